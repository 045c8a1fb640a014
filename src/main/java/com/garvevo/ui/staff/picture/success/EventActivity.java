/*
 * Handles events on the consult success page. Back closes the page, and the ad image opens the
 * first item of commoditylist. The records link closes every open screen of the booking flow and
 * opens the consult record list. The consult link first checks the name and ID card when the
 * user-info section is visible, then sends them to updateUser on a worker thread. The handler
 * stores the returned user and takes the same close-and-navigate path on success. Results pass
 * between the thread and the handler through the updateuser fields.
 */
package com.garvevo.ui.staff.picture.success;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.my.consultrecord.picture.main.PictureConsultRecordActivity;
import com.garvevo.ui.service.consultdotor.expert.choosedoctor.ExpertChooseDoctorActivity;
import com.garvevo.ui.service.consultdotor.quick.ask.QuickAskActivity;
import com.garvevo.ui.service.consultdotor.quick.seekdoctor.SeekDoctorActivity;
import com.garvevo.ui.staff.main.StaffActivity;
import com.garvevo.ui.staff.picture.pay.PicturePayActivity;
import com.garvevo.ui.staff.picture.payfree.PicturePayFreeActivity;
import com.garvevo.ui.staff.picture.payway.PicturePayWayActivity;
import com.garvevo.utils.SerializeUtil;
import com.garvevo.utils.ValUtil;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventActivity {

	public PictureSuccessActivity m_context = null;// 外部Activity对象
	
	// 用户信息更新相关,返回结果result和提示信息info,线程更新
	public String updateuserresult = null;
	public String updateuserinfo = null;
	// 返回的用户信息
	public JSONObject updateuser = null;
	
	
	/**
	 * 构造方法
	 */
	public EventActivity(PictureSuccessActivity TrackApp) {
		m_context = TrackApp;
	}// EventActivity

	
	public void onClick(View v) {
		int id = v.getId();
		String name=null;
		String idcard=null;
		// TempUser is filled only in the consult branch, where it is handed to the worker thread.
		Map<String,Object> TempUser=new HashMap<String,Object>();
		
		switch (id) {
		
			case R.id.picturesuccess_iv_back:// 返回
				m_context.finish();
				break;
				
			case R.id.picturesuccess_iv_advertimg:// 活动广告点击事件
				// A null commoditylist, or one whose first entry is missing, leads to no
				// navigation.
				JSONObject obj=m_context.m_initactivity.commoditylist==null ? null : (JSONObject) m_context.m_initactivity.commoditylist.opt(0);				
				if(obj!=null){
					m_context.AdViewGoTo(obj);
				}
				break;
				
			case R.id.picturesuccess_tv_consultrecords:// 进入图文咨询记录
				CommonMethod.SystemOutLog("-----咨询记录-----", null);
				
				//清空所有历史界面,进入咨询记录页面
				if (StaffActivity.instance!=null) {//要求清空的
					StaffActivity.instance.finish();
				} if (SeekDoctorActivity.instance!=null) {//要求清空的
					SeekDoctorActivity.instance.finish();
				} if (QuickAskActivity.instance!=null) {//要求清空的
					QuickAskActivity.instance.finish();
				} if (ExpertChooseDoctorActivity.instance!=null) {//要求清空的
					ExpertChooseDoctorActivity.instance.finish();
				} if (PicturePayActivity.instance!=null) {//要求清空的
					PicturePayActivity.instance.finish();
				} if (PicturePayWayActivity.instance!=null) {//要求清空的
					PicturePayWayActivity.instance.finish();
				} if (PicturePayFreeActivity.instance!=null) {//要求清空的
					PicturePayFreeActivity.instance.finish();
				} if (PictureSuccessActivity.instance!=null) {//要求清空的
					PictureSuccessActivity.instance.finish();
				} 
				m_context.finish();
				
				m_context.go(PictureConsultRecordActivity.class);
				break;
				
			case R.id.picturesuccess_tv_goconsult:// 立即咨询
				CommonMethod.SystemOutLog("-----立即咨询-----", null);
				
				// The name and ID card are checked only when the user-info title is visible.
				// Otherwise the click goes straight to the navigation below.
				if(m_context.findViewById(R.id.picturesuccess_tv_userinfotitle).getVisibility()==View.VISIBLE){
					name=m_context.m_initactivity.m_name.getText().toString().trim();
					idcard=m_context.m_initactivity.m_idcard.getText().toString().trim();
					// Length is counted in chars, so a five-character name is rejected. break
					// leaves the switch without navigating.
					if(name.length()>4){
						Toast.makeText(m_context, "中文姓名不能超过4个字符长度！", Toast.LENGTH_SHORT).show();
						break;
					}else if(idcard.length()>0 && !ValUtil.isIdCard(idcard)){
						Toast.makeText(m_context, "身份证号有误！", Toast.LENGTH_SHORT).show();
						break;
					}else{
						//为了在线程中访问更新
						final Map<String, Object> TempUser1 = TempUser;
						TempUser1.put("USER_ID", ""+ApplicationConfig.loginUser.get("USER_ID"));
						TempUser1.put("NAME_CN", name);
						TempUser1.put("ID_CARD", idcard);
					
						new Thread(){
							@Override
							public void run() {
								UpdateUserInfo(TempUser1);
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.PictureSuccess_UpdateAmsUser);
								}
						}.start();
						// On this path navigation waits for the handler, and it happens only after
						// the update succeeds.
						break;
					}	
				}
				
				//清空所有历史界面,进入咨询记录页面
				
				if (StaffActivity.instance!=null) {//要求清空的
					StaffActivity.instance.finish();
				} if (SeekDoctorActivity.instance!=null) {//要求清空的
					SeekDoctorActivity.instance.finish();
				} if (QuickAskActivity.instance!=null) {//要求清空的
					QuickAskActivity.instance.finish();
				} if (ExpertChooseDoctorActivity.instance!=null) {//要求清空的
					ExpertChooseDoctorActivity.instance.finish();
				} if (PicturePayActivity.instance!=null) {//要求清空的
					PicturePayActivity.instance.finish();
				} if (PicturePayWayActivity.instance!=null) {//要求清空的
					PicturePayWayActivity.instance.finish();
				} if (PicturePayFreeActivity.instance!=null) {//要求清空的
					PicturePayFreeActivity.instance.finish();
				} if (PictureSuccessActivity.instance!=null) {//要求清空的
					PictureSuccessActivity.instance.finish();
				} 
				m_context.finish();
				
				m_context.go(PictureConsultRecordActivity.class);
				
				break;
				
		}
	}// click

	
	
	/**
	 * 更新用户基本信息
	 * @param user
	 */
	public void UpdateUserInfo(Map<String, Object> user){
		// This is a blocking web-service call. onClick calls it only from its worker thread.
		final Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "userService");
		param.put("method", "updateUser");
		param.put("userId", user.get("USER_ID"));
		param.put("nameCn", user.get("NAME_CN"));
		param.put("idCard", user.get("ID_CARD"));
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		// The result fields are not reset before the call. A null response or a parse failure
		// therefore leaves the values from any earlier call in place.
		if (resultMap != null) {//防止没网抛出异常
			try {
				JSONObject jsonObject= new JSONObject(resultMap);
				updateuserresult = (String) jsonObject.opt("result");
				if (updateuserresult.equals("success")) {
					CommonMethod.SystemOutLog("updateuserresult", updateuserresult);
					updateuser = (JSONObject)jsonObject.opt("user");
					CommonMethod.SystemOutLog("updateuser", updateuser);
				} else {
					updateuserinfo = (String) jsonObject.opt("info");
					CommonMethod.SystemOutLog("updateuserinfo", updateuserinfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}//UpdateUserInfo
	
	
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			
			case ConstDefault.HandlerMessage.PictureSuccess_UpdateAmsUser:// 账户更新(身份证和姓名)
				if (updateuserresult==null||!updateuserresult.equals("success")) {
					Toast.makeText(m_context, updateuserinfo, Toast.LENGTH_SHORT).show();
				} else {
					// On success the cached login user is replaced. The saved file is deleted, the
					// map is rebuilt from the returned user, and it is saved to the same path, so
					// later USER_ID checks and reads see the new name and ID card.
					SerializeUtil.delObject(PictureSuccessActivity.filedir
							+"loginUser.obj");// 先删除
					ApplicationConfig.loginUser = null;
					ApplicationConfig.loginUser = CommonMethod.toHashMap(updateuser);
					CommonMethod.SystemOutLog("loginuser", ApplicationConfig.loginUser);
					SerializeUtil.saveObject(ApplicationConfig.loginUser, PictureSuccessActivity.filedir+ "loginUser.obj");
						
					//清空所有历史界面,进入咨询记录页面
					
					if (StaffActivity.instance!=null) {//要求清空的
						StaffActivity.instance.finish();
					} if (SeekDoctorActivity.instance!=null) {//要求清空的
						SeekDoctorActivity.instance.finish();
					} if (QuickAskActivity.instance!=null) {//要求清空的
						QuickAskActivity.instance.finish();
					} if (ExpertChooseDoctorActivity.instance!=null) {//要求清空的
						ExpertChooseDoctorActivity.instance.finish();
					} if (PicturePayActivity.instance!=null) {//要求清空的
						PicturePayActivity.instance.finish();
					} if (PicturePayWayActivity.instance!=null) {//要求清空的
						PicturePayWayActivity.instance.finish();
					} if (PicturePayFreeActivity.instance!=null) {//要求清空的
						PicturePayFreeActivity.instance.finish();
					} if (PictureSuccessActivity.instance!=null) {//要求清空的
						PictureSuccessActivity.instance.finish();
					} 
					m_context.finish();
					
					m_context.go(PictureConsultRecordActivity.class);
				}
				
				//关闭进度条
				if(m_context.m_dataloading.isShowing()){
					m_context.m_dataloading.dismiss();
				}
			default:
				break;
			}
		}
	};
	

	/**
	 * 按键监听
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			break;
			
		case KeyEvent.KEYCODE_BACK:// 监控返回键
			m_context.finish();
			break;
		// Keys other than Menu and Back return false and are left to the system's default
		// handling.
		default:
			return false;
		}
		// Returns true for Menu and Back. Menu does nothing and back
		// only finishes this page.
		return true;
	}// onKeyDown

	

}
