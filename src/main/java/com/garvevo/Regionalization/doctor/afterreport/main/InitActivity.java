/*
 * Fills the after-report main screen from the doctor passed in the launching intent, loads the
 * logged-in user's related users on a background thread, and on request checks existing clinic
 * records before opening AfterReportInfoActivity. Network callbacks only store results in fields
 * and post an empty message. The handler then reads those fields, updates views and dismisses the
 * loading indicator. Before the info screen starts, the doctor and the chosen patient's id are
 * handed over through static fields of the info package's InitActivity.
 */
package com.garvevo.Regionalization.doctor.afterreport.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.afterreport.info.AfterReportInfoActivity;
import com.garvevo.Regionalization.doctor.bean.result.RelUserResult;
import com.garvevo.Regionalization.doctor.clinic.result.ConsultResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.CommonMethod;
import com.garvevo.config.ConstDefault;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the views and request state for AfterReportMainActivity. Network replies come back through
 * handler messages AfterReportMain_UpdateMyFriendsList (related users) and AfterReportMain_UpdateClinic (clinic records).
 */
public class InitActivity {
	/**
	 * Used as the Context for toasts, dialogs and images, and for findViewById, getData and
	 * startActivity.
	 */
	public AfterReportMainActivity m_context = null;
	//医生员工信息
	public static DoctorsBean m_staff = null;
	//显示用户集合
	public ArrayList<String> usershowList = null;
	//用户表位置
	public int userpostion = 0;

	//选择预约人
	public TextView m_userchoose = null;
	
	//员工头像
	public ImageView m_staffimg = null;
	//员工姓名
	public TextView m_staffname = null;
	//员工等级
	public TextView m_stafflevel = null;
	//员工科室
	public TextView m_staffdep = null;
	//员工医院
	public TextView m_stafforg = null;

	public ImageLoader imageLoader = null;
	/**
	 * Image options built in InitData: a placeholder drawable while loading, for an empty URI and
	 * on failure, cached in memory and on disk.
	 */
	public DisplayImageOptions options = null;

	//获取好友列表是否成功
	public String getrelresult = null;
	/**
	 * Set only when the related-user reply is not success; shown as a toast by the handler.
	 */
	public String getrelinfo = null;
	/**
	 * Related users in server order; entry i matches usershowList entry i+1 and picker index i+1.
	 */
	public List<RelUserResult> getrelpartyrel = null;

	//预约返回成功
	public String clinicresult = null;
	/**
	 * Set only when a clinic reply is not success, and shown as a toast when the handler sees no
	 * success.
	 */
	public String clinicinfo = null;
	/**
	 * Clinic records for the chosen patient and doctor; read only when clinicresult is success,
	 * and set to null on network errors.
	 */
	public List<ConsultResult.ConsultBean> cliniclist = null;


	/**
	 * Created with no Looper argument, so it runs on the looper of the thread that builds this
	 * object; the background callbacks post here to touch views.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

				// 相关用户列表返回
				case ConstDefault.HandlerMessage.AfterReportMain_UpdateMyFriendsList: {
					// The list is rebuilt on each reply, so a repeated reply never duplicates
					// names.
					if (usershowList!=null){
						usershowList = null;
					}
					usershowList = new ArrayList<String>();
					// The logged-in user always goes first, with "匿名" for a null or blank name;
					// related users A and an unnamed one give [self, A, 匿名].
					if (UserUtil.get(m_context).getNAME_CN()!=null&&!TextUtils.isEmpty(""+UserUtil.get(m_context).getNAME_CN())){
						usershowList.add(""+UserUtil.get(m_context).getNAME_CN());
					}else {
						usershowList.add("匿名");
					}
					// The label is reset to match entry 0, the logged-in user.
					m_userchoose.setText("本人");
					if (getrelresult != null && getrelresult.equals("success")) {
						if (getrelpartyrel != null && getrelpartyrel.size() > 0) {
							for (int i = 0; i < getrelpartyrel.size();i++){
								RelUserResult obj = getrelpartyrel.get(i);
								// A null or unnamed related user still adds a placeholder, so the
								// name list stays aligned with getrelpartyrel.
								if (obj!=null&&obj.getNAME_CN()!=null&&!TextUtils.isEmpty(""+obj.getNAME_CN())){
									usershowList.add(""+obj.getNAME_CN());
								}else {
									usershowList.add("匿名");
								}
							}
						}
					}else {
						// Error callbacks send AfterReportMain_UpdateMyFriendsList without setting any field, so a failed first
						// request arrives here with getrelresult null. The list then holds only
						// the logged-in user.
						Toast.makeText(m_context, getrelinfo, Toast.LENGTH_SHORT).show();
					}
					LoadingUtils.cancel();
					break;
				}
				// 诊后报到记录返回
				case ConstDefault.HandlerMessage.AfterReportMain_UpdateClinic: {
					if (clinicresult != null && clinicresult.equals("success")) {
						if (cliniclist != null && cliniclist.size() > 0) {
							boolean result = true;
							// Any record with status "1" or "2" blocks a new report; appending ""
							// compares numbers and strings alike. Statuses [3, 1] set result false
							// and show the toast.
							for(int i =0; i<cliniclist.size();i++){
								ConsultResult.ConsultBean obj = cliniclist.get(i);
								if((obj.getSTATUS()+"").equals("1")||(obj.getSTATUS()+"").equals("2")){
									result = false;
									break;
								}
							}
							if(result){
								// Picker index 0 sends the logged-in user's id; otherwise related
								// user userpostion-1 is sent.
								if(m_context.m_initactivity.userpostion==0){
									com.garvevo.Regionalization.doctor.afterreport.info.InitActivity.m_staff = m_staff;
									com.garvevo.Regionalization.doctor.afterreport.info.InitActivity.m_userid=UserUtil.get(m_context).getUSER_ID() +"";
									Intent i =new Intent(m_context, AfterReportInfoActivity.class);
									// 已存在的界面移到前台
									i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
									m_context.startActivity(i);
								}else {
									RelUserResult obj = getrelpartyrel.get(userpostion-1);
									com.garvevo.Regionalization.doctor.afterreport.info.InitActivity.m_staff = m_staff;
									com.garvevo.Regionalization.doctor.afterreport.info.InitActivity.m_userid= obj.getUSER_ID() +"";
									Intent i =new Intent(m_context, AfterReportInfoActivity.class);
									// 已存在的界面移到前台
									i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
									m_context.startActivity(i);
								}
							}else {
								Toast.makeText(m_context, "您已经向该医生申请了诊后报到,请在我的医生里面查看！", Toast.LENGTH_SHORT).show();
							}
						}else{
							// A null or empty list means no earlier records, so the info screen
							// opens with no status check.
							if(m_context.m_initactivity.userpostion==0){
								com.garvevo.Regionalization.doctor.afterreport.info.InitActivity.m_staff = m_staff;
								com.garvevo.Regionalization.doctor.afterreport.info.InitActivity.m_userid=UserUtil.get(m_context).getUSER_ID() +"";
								Intent i =new Intent(m_context, AfterReportInfoActivity.class);
								// 已存在的界面移到前台
								i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
								m_context.startActivity(i);
							}else {
								RelUserResult obj = getrelpartyrel.get(userpostion-1);
								com.garvevo.Regionalization.doctor.afterreport.info.InitActivity.m_staff = m_staff;
								com.garvevo.Regionalization.doctor.afterreport.info.InitActivity.m_userid= obj.getUSER_ID() +"";
								Intent i =new Intent(m_context, AfterReportInfoActivity.class);
								// 已存在的界面移到前台
								i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
								m_context.startActivity(i);
							}
						}
					}else {
						Toast.makeText(m_context, clinicinfo, Toast.LENGTH_SHORT).show();
					}
					LoadingUtils.cancel();
					break;
				}
				default:
					break;
			}
		};
	};


	/**
	 * Reads the "staff" parcelable before InitData, which uses m_staff at once to fill the doctor
	 * views.
	 */
	public InitActivity(AfterReportMainActivity context) {
		super();
		this.m_context = context;
		m_staff = (DoctorsBean)m_context.getIntent().getParcelableExtra("staff");
		// InitData finds the views and starts the related-user request before InitListener
		// attaches the click handlers.
		InitData();
		InitListener();
		InitAdapter();
	}

	/**
	 * 初始化数据
	 */
	private void InitData() {
		imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.common_staffimg) // resource
				.showImageForEmptyUri(R.drawable.common_staffimg) // resource
				.showImageOnFail(R.drawable.common_staffimg) // resource
				.considerExifParams(true).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100).build();
		m_staffimg = (ImageView)m_context.findViewById(R.id.afterreportmain_iv_staffimg);
		m_staffname = (TextView)m_context.findViewById(R.id.afterreportmain_tv_staffname);
		m_stafflevel = (TextView)m_context.findViewById(R.id.afterreportmain_tv_stafflevel);
		m_staffdep = (TextView)m_context.findViewById(R.id.afterreportmain_tv_staffdep);
		m_stafforg = (TextView)m_context.findViewById(R.id.afterreportmain_tv_stafforg);
		//选择预约人
		m_userchoose = (TextView)m_context.findViewById(R.id.afterreportmain_tv_userchoose);
		// The doctor's icon is drawn as a circle, with the same placeholder drawable as the
		// fallback.
		GlideUtils.loadCircleImage(m_context, m_staff.getSTAFF_ICON(), true, m_staffimg, R.drawable.common_staffimg);
		m_staffname.setText(m_staff.getSTAFF_NAME());
		m_stafflevel.setText(m_staff.getSTAFF_TYPE_NAME());
		m_stafforg.setText(m_staff.getORG_NAME());
		m_staffdep.setText(m_staff.getDEP_NAME());
		// The related-user request starts on a new thread, and its reply returns through message
		// AfterReportMain_UpdateMyFriendsList.
		new Thread(){
			@Override
			public void run() {
				UpdateMyFriendsList();
			}
		}.start();
	}

	//获取所有相关用户收否成功
	public void UpdateMyFriendsList(){
		// Request map: service and method name the call, and userId is the logged-in user.
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("service",  "userService");
		param.put("method", "getRelUser");
		param.put("userId", UserUtil.get(m_context).getUSER_ID());
		// The result class tells getData how to parse the reply; one of the three callbacks then
		// runs.
		m_context.getData(param, RelUserResult.class, new BaseActivity.onNetworkObjListener() {
			@Override
			public void onSuccess(BaseResult successResult) {
				RelUserResult mRelResult = (RelUserResult) successResult;
				//相关用户返回结果
				getrelresult = mRelResult.getResult();
				// Only "success" stores the user list; any other value stores the server's message
				// instead.
				if (getrelresult.equals("success")) {
					CommonMethod.SystemOutLog("getrelresult",getrelresult);
					//相关用户集合
					getrelpartyrel = mRelResult.getUsers();
					CommonMethod.SystemOutLog("getrelpartyrel" , getrelpartyrel);
				} else {
					//失败消息
					getrelinfo = mRelResult.getInfo();
					CommonMethod.SystemOutLog("getrelinfo",getrelinfo);
				}
				// Each of the three callback paths posts this same message, so the handler always
				// runs and dismisses the loading indicator.
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.AfterReportMain_UpdateMyFriendsList);
			}
			@Override
			public void onError(Throwable e) {
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.AfterReportMain_UpdateMyFriendsList);
			}
			@Override
			public void onError() {
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.AfterReportMain_UpdateMyFriendsList);
			}
		});
	}

	/**
	 * userid is the patient (the logged-in user or a related user) and staffuserid is the doctor's
	 * user id. The reply is handled by message AfterReportMain_UpdateClinic.
	 */
	public void UpdateClinic(String userid, String staffuserid){
		// Queries clinic records for one patient and one doctor; both ids arrive as strings.
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("service",  "clinicService");
		param.put("method", "getClinic");
		param.put("userId", userid);
		param.put("staffUserId", staffuserid);
		m_context.getData(param, ConsultResult.class, new BaseActivity.onNetworkObjListener() {
			@Override
			public void onSuccess(BaseResult successResult) {
				ConsultResult consultResult = (ConsultResult) successResult;
				//诊后报到返回结果
				clinicresult = consultResult.getResult();
				if (clinicresult.equals("success")) {
					CommonMethod.SystemOutLog("clinicresult",clinicresult);
					//诊后报到集合
					cliniclist = consultResult.getClinics();
					CommonMethod.SystemOutLog("getrelpartyrel" , getrelpartyrel);
				} else {
					//失败消息
					clinicinfo = ""+consultResult.getInfo();
					CommonMethod.SystemOutLog("clinicinfo",clinicinfo);
				}
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.AfterReportMain_UpdateClinic);
			}
			@Override
			public void onError(Throwable e) {
				// Both error paths clear the result and list, so the handler takes its failure
				// branch and still dismisses the loading indicator.
				clinicresult = null;
				cliniclist = null;
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.AfterReportMain_UpdateClinic);
			}
			@Override
			public void onError() {
				clinicresult = null;
				cliniclist = null;
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.AfterReportMain_UpdateClinic);
			}
		});
	}
	

	/**
	 * 初始化监听事件
	 */
	private void InitListener() {
		// Back, patient chooser and next buttons; their clicks go to the activity, which must
		// implement View.OnClickListener.
		SetOnClickListener(R.id.afterreportmain_iv_back);
		//选择预约人
		SetOnClickListener(R.id.afterreportmain_tv_userchoose);
		//下一步
		SetOnClickListener(R.id.afterreportmain_bu_next);
	}

	private void InitAdapter() {
	}


	/**
	 * 设置view的点击事件
	 */
	private void SetOnClickListener(int i_id) {
		View view = m_context.findViewById(i_id);
		// A missing view or one that is not clickable gets no listener and stays inert.
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
}
