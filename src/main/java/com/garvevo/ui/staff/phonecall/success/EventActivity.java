/*
 * Handles clicks and key presses for the call-success screen. Going to the consult-record list
 * finishes the detail-record, pay, pay-way and staff screens through their static instance fields,
 * then this screen, and opens the record list. That sequence appears in three places. When the
 * user-info block is visible, the call button checks the name and ID card, then sends them through
 * UpdateUserInfo on a worker thread. The handler reads the result fields and, on success, replaces
 * the cached login user before navigating.
 */
package com.garvevo.ui.staff.phonecall.success;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.my.consultrecord.phonecall.detail.PhoneCallDetailRecordActivity;
import com.garvevo.ui.my.consultrecord.phonecall.main.PhoneCallConsultRecordActivity;
import com.garvevo.ui.staff.main.StaffActivity;
import com.garvevo.ui.staff.phonecall.pay.PhoneCallPayActivity;
import com.garvevo.ui.staff.phonecall.payway.PhoneCallPayWayActivity;
import com.garvevo.utils.SerializeUtil;
import com.garvevo.utils.ValUtil;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventActivity {

	public PhoneCallSuccessActivity m_context = null;
	
	/**
	 * UpdateUserInfo writes these three fields on the worker thread and the handler reads them.
	 * They are never reset, so when the call returns null they keep what a previous call left, or
	 * null on the first call.
	 */
	public String updateuserresult = null;
	public String updateuserinfo = null;
	public JSONObject updateuser = null;
	
	
	public EventActivity(PhoneCallSuccessActivity context) {
		m_context = context;
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.phonecallsuccess_iv_back:
			m_context.finish();
			break;
			
		case R.id.phonecallsuccess_tv_consultrecords:
			CommonMethod.SystemOutLog("-----咨询记录-----", null);
			
			// Each screen is finished only if its instance is set, because any of them may not be
			// open. finish() only requests closing, so the go() call below still runs.
			if (PhoneCallDetailRecordActivity.instance != null) {
				PhoneCallDetailRecordActivity.instance.finish();
			}
			if (PhoneCallPayActivity.instance != null) {
				PhoneCallPayActivity.instance.finish();
			}
			if (PhoneCallPayWayActivity.instance != null) {
				PhoneCallPayWayActivity.instance.finish();
			}
			if (StaffActivity.instance != null) {
				StaffActivity.instance.finish();
			}
			m_context.finish();
			m_context.go(PhoneCallConsultRecordActivity.class);
			break;
			
		case R.id.phonecallsuccess_tv_gocall:
			CommonMethod.SystemOutLog("-----立即拨打-----", null);
			
			// The visibility of the user-info title decides whether the name and ID card must be
			// sent before leaving.
			if (m_context.findViewById(R.id.phonecallsuccess_tv_userinfotitle).getVisibility() == View.VISIBLE) {
				String chinesename = m_context.m_initactivity.m_name.getText().toString().trim();
				String idcard = m_context.m_initactivity.m_idcard.getText().toString().trim();
				// Length counts chars. A 5-character name is rejected, while an empty name passes.
				if (chinesename.length() > 4) {
					Toast.makeText(m_context, "中文姓名不能超过4个字符长度！", Toast.LENGTH_SHORT).show();
					break;
				}
				// A blank ID card skips validation. Only a non-empty value must pass
				// ValUtil.isIdCard.
				if (idcard.length() > 0 && !ValUtil.isIdCard(idcard)) {
					Toast.makeText(m_context, "身份证号有误！", Toast.LENGTH_SHORT).show();
					break;
				}
				// The map is final so that the worker thread below can capture it. USER_ID is
				// stored as text, and a missing ID becomes "null".
				final Map<String, Object> TempUser = new HashMap<String, Object>();
				TempUser.put("USER_ID", ""+ApplicationConfig.loginUser.get("USER_ID"));
				TempUser.put("NAME_CN", chinesename);
				TempUser.put("ID_CARD", idcard);
				// The network call runs off the thread that created the handler. The result comes
				// back as message PhoneCallSuccess_UpdateAmsUser.
				Thread thread = new Thread() {
					@Override
					public void run() {
						UpdateUserInfo(TempUser);
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.PhoneCallSuccess_UpdateAmsUser);
					}
				};
				thread.start();
			} else {
				if (PhoneCallDetailRecordActivity.instance != null) {
					PhoneCallDetailRecordActivity.instance.finish();
				}
				if (PhoneCallPayActivity.instance != null) {
					PhoneCallPayActivity.instance.finish();
				}
				if (PhoneCallPayWayActivity.instance != null) {
					PhoneCallPayWayActivity.instance.finish();
				}
				if (StaffActivity.instance != null) {
					StaffActivity.instance.finish();
				}
				m_context.finish();
				m_context.go(PhoneCallConsultRecordActivity.class);
			}
			break;
			
		case R.id.phonecallsuccess_iv_advertimg:
			// Only the first commodity entry is used. When the list is null or opt(0) yields null,
			// the click does nothing.
			JSONObject advert = m_context.m_initactivity.commoditylist == null ? null
					: (JSONObject) m_context.m_initactivity.commoditylist.opt(0);
			if (advert != null) {
				m_context.AdViewGoTo(advert);
			}
			break;
		
			
		default:
			break;
		}
	}
	
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// PhoneCallSuccess_UpdateAmsUser is sent after UpdateUserInfo returns. On success, the cached login user is
			// replaced both in memory and on disk, then the flow closes and the records screen
			// opens.
			case ConstDefault.HandlerMessage.PhoneCallSuccess_UpdateAmsUser:
				if (updateuserresult != null && updateuserresult.equals("success")) {
					// The saved login user is deleted and then rewritten from the server's
					// returned user. Memory and disk are both replaced before navigation.
					SerializeUtil.delObject(PhoneCallSuccessActivity.filedir+"loginUser.obj");
					ApplicationConfig.loginUser = null;
					ApplicationConfig.loginUser = CommonMethod.toHashMap(updateuser);
					CommonMethod.SystemOutLog("loginuser", ApplicationConfig.loginUser);
					SerializeUtil.saveObject(ApplicationConfig.loginUser, PhoneCallSuccessActivity.filedir+"loginUser.obj");
					
					if (PhoneCallDetailRecordActivity.instance != null) {
						PhoneCallDetailRecordActivity.instance.finish();
					}
					if (PhoneCallPayActivity.instance != null) {
						PhoneCallPayActivity.instance.finish();
					}
					if (PhoneCallPayWayActivity.instance != null) {
						PhoneCallPayWayActivity.instance.finish();
					}
					if (StaffActivity.instance != null) {
						StaffActivity.instance.finish();
					}
					// The flow closes only on success. A failure leaves the user on this screen
					// with the toast.
					m_context.finish();
					m_context.go(PhoneCallConsultRecordActivity.class);
				}
				else {	//	fail
					Toast.makeText(m_context, updateuserinfo, Toast.LENGTH_SHORT).show();
				}
				// The dialog is closed on both success and failure.
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			default:
				break;
			}
		}
		
	};
	
	/**
	 * 更新用户姓名和身份证号
	 */
	public void UpdateUserInfo(Map<String, Object> user) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "userService");
		param.put("method", "updateUser");
		// Maps the user map's keys onto the service's parameter names: USER_ID to userId, NAME_CN
		// to nameCn and ID_CARD to idCard.
		param.put("userId", user.get("USER_ID"));
		param.put("nameCn", user.get("NAME_CN"));
		param.put("idCard", user.get("ID_CARD"));
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				updateuserresult = (String) jsonObject.opt("result");
				if (updateuserresult.equals("success")) {
					CommonMethod.SystemOutLog("updateuserresult", updateuserresult);
					// The returned "user" object feeds CommonMethod.toHashMap in the handler,
					// where it becomes the new login user.
					updateuser = (JSONObject) jsonObject.opt("user");
					CommonMethod.SystemOutLog("updateuser", updateuser);
				}
				else {	//	fail
					updateuserinfo = (String) jsonObject.opt("info");
					CommonMethod.SystemOutLog("updateuserinfo", updateuserinfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Menu is taken with no action and back finishes the screen. Every other key returns
	 * false, so it reaches default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			
			return true;
			
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			return true;
		}
		
		return false;
	}
}
