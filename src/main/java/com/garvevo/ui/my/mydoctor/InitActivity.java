/*
 * Backs the "my doctor" screen. The constructor shows the loading dialog and fetches the user's
 * clinics (clinicService/getClinic) on a worker thread, then posts MyDoctor_UpdateClinic; the
 * handler shows either the list or the empty layout. After a row tap, UpdateTokenId fetches the
 * staff account (consultService/ryAcct) and MyDoctor_UpdateYtxStaffAcct connects RongIM, fills
 * userIdList and opens a private conversation. Worker threads write the result, info, clinics and
 * ytx fields, and the handler reads them after the matching message.
 */
package com.garvevo.ui.my.mydoctor;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.adapters.OneExpandAdapter;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.control.Friend;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *	InitActivity
 *	我的医生
 */
public class InitActivity {
	/** Activity */
	public MyDoctorActivity m_context = null;
	
	/** View */
	public ListView m_listview = null;
	
	/** data */
	public String result = null;
	public String info = null;
	/**
	 * Index of the row last tapped, set by EventActivity before the account request and read again
	 * in onSuccess.
	 */
	public int pos = 0;
	
	/**
	 * Assigned only on a success response, so it stays null when the request fails.
	 */
	public JSONArray clinics = null;
	
	/** adapter */
	public OneExpandAdapter adapter = null;
	/**
	 * Null until the first successful RongIM connect; read by MyDoctorActivity.getUserInfo.
	 */
	public List<Friend> userIdList ;
	
	/** 一问诊 */
	public String ytxstaffacctresult = null;
	public String ytxstaffacctinfo = null;
	public String ytxstaffuserid = null;
	public String ytxstafftoken = null;
	
	/**构造方法 */
	public InitActivity(MyDoctorActivity instance){
		this.m_context = instance;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	/** 初始化数据 */
	private void InitData(){
		m_listview = (ListView) m_context.findViewById(R.id.mydoctor_lv_listview);
		adapter=new OneExpandAdapter(m_context);
		// Shown before the request; the MyDoctor_UpdateClinic branch dismisses it whether or not the request
		// succeeded.
		m_context.m_dataloading.show();	
		new Thread(){
			@Override
			public void run() {
				UpdateClinic();
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyDoctor_UpdateClinic);
			}
		}.start();
	}
	
	/** 初始化监听 */
	private void InitListener(){
		SetOnClickListener(R.id.mydoctor_iv_back);
		// Row taps go to the activity, which forwards them to EventActivity.onItemClick.
		m_listview.setOnItemClickListener(m_context);
	}
	
	/** 初始化适配器 */
	private void InitAdapter(){
		
		
	}
	
	/**
	 * 获取我的医生信息
	 */
	public void UpdateClinic(){
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("service","clinicService");
		params.put("method", "getClinic");
		// String concatenation turns a missing USER_ID into the text "null".
		params.put("opUserId",ApplicationConfig.loginUser.get("USER_ID")+"");
		String resultMap = RegAction.callMethod(params);
		CommonMethod.SystemOutLog("resultMap",resultMap);
		if(resultMap!=null){
			try{
				JSONObject jsonObject = new JSONObject(resultMap);				
				// Appending "" turns a missing key into "null", so the equals check fails instead
				// of throwing.
				result = jsonObject.opt("result") + "";
				if(result.equals("success")){
					CommonMethod.SystemOutLog("result",result);
					// A missing, null or non-array "clinics" leaves clinics null: the empty layout.
					clinics = jsonObject.optJSONArray("clinics");
					CommonMethod.SystemOutLog("clinics",clinics);
				}else{
					// info changes only when the key holds a real value; otherwise it keeps its
					// earlier value and the handler shows no toast.
					if(jsonObject.opt("info")!=null&&jsonObject.opt("info")!=JSONObject.NULL){
						info = jsonObject.opt("info")+"";
						CommonMethod.SystemOutLog("info",info);
					}
				}
			}catch(JSONException e){
				// If parsing fails, result keeps its earlier value, which is null on the first
				// load, so the handler takes the failure branch.
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 获取RongYun TokenId
	 * @param position
	 */
	public void UpdateTokenId(int position){
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("service","consultService");
		params.put("method", "ryAcct");
		// Sends the staff user ID of the tapped clinic row.
		params.put("userId",((JSONObject)m_context.m_initactivity.clinics.opt(position)).opt("STAFF_USER_ID")+"");
		// Cleared first so that a null or unparsable reply reads as failure instead of reusing the
		// previous call's success.
		ytxstaffacctresult = null;
		String resultMap = RegAction.callMethod(params);
		if(resultMap!=null){
			try{
				JSONObject jsonObject = new JSONObject(resultMap);				
				ytxstaffacctresult = jsonObject.opt("result") + "";
				if(ytxstaffacctresult.equals("success")){
					CommonMethod.SystemOutLog("ytxstaffacctresult",ytxstaffacctresult);
					ytxstaffuserid = jsonObject.opt("userId")+"";
					CommonMethod.SystemOutLog("ytxstaffuserid",ytxstaffuserid);
					// RongIM.connect below uses ApplicationConfig.ryinfo's token, while
					// ytxstaffuserid is used as the conversation target and the staff entry's ID.
					ytxstafftoken = jsonObject.opt("token")+"";
				}else{
					if(jsonObject.opt("info")!=null&&jsonObject.opt("info")!=JSONObject.NULL){
						ytxstaffacctinfo = jsonObject.opt("info")+"";
						CommonMethod.SystemOutLog("ytxstaffacctinfo",ytxstaffacctinfo);
					}
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * The no-argument Handler binds to the looper of the thread that creates it. InitActivity is
	 * built in onCreate, so messages posted from the worker threads are handled on the main
	 * thread.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler(){
		public void handleMessage(Message msg){
			switch (msg.what) {
			case ConstDefault.HandlerMessage.MyDoctor_UpdateClinic:
				CommonMethod.SystemOutLog("-----MyDoctor_UpdateClinic-----",null);
				if(result!=null&&result.equals("success")){
					// An empty array is treated like a missing one and shows the empty-list
					// layout.
					if(clinics!=null&&clinics.length()>0){
						m_listview.setAdapter(adapter);
						m_context.LayoutShowOrHide(R.id.mydoctor_lv_listview, true);
						m_context.LayoutShowOrHide(R.id.mydoctor_rl_listviewimglayout, false);
					}else{
						m_context.LayoutShowOrHide(R.id.mydoctor_lv_listview, false);
						m_context.LayoutShowOrHide(R.id.mydoctor_rl_listviewimglayout, true);
					}
				}else{
					if(info!=null){
						Toast.makeText(m_context,info, Toast.LENGTH_SHORT).show();
					}
				}
				// Reached on both success and failure, so the dialog shown in InitData is always
				// dismissed.
				if(m_context.m_dataloading.isShowing()){
					m_context.m_dataloading.dismiss();
				}
				break;
			/** 一问诊 */
			case ConstDefault.HandlerMessage.MyDoctor_UpdateYtxStaffAcct:
				if(ytxstaffacctresult!=null&&ytxstaffacctresult.equals("success")){
					// connect is asynchronous: the dismiss just below runs at once, before any
					// callback fires.
					RongIM.connect(ApplicationConfig.ryinfo.get("token")+"", new RongIMClient.ConnectCallback() {
						@Override
						public void onTokenIncorrect() {

						}
						@Override
						public void onSuccess(String userId){
							
							// Uses pos, the row stored by EventActivity before the request.
							JSONObject obj = (JSONObject)m_context.m_initactivity.clinics.opt(pos);
							userIdList = new ArrayList<Friend>();
							
							// Two entries: the staff member first, then the logged-in user. Each
							// falls back to a default image path when its icon key is missing.
							if(obj.opt("STAFF_ICON_URL")!=null){
								userIdList.add(new Friend(ytxstaffuserid,obj.opt("STAFF_NAME")+"","http://www.medportal.example"+obj.opt("STAFF_ICON_URL")));
							}else{
								userIdList.add(new Friend(ytxstaffuserid,obj.opt("STAFF_NAME")+"","http://www.medportal.example"+"/ystresource/img/common_staffimg.png"));
							}
							
							if(ApplicationConfig.loginUser.get("ICON_URL")!=null){
								userIdList.add(new Friend(ApplicationConfig.ryinfo.get("userId")+"",ApplicationConfig.loginUser.get("NAME_CN")+"","http://www.medportal.example"+ApplicationConfig.loginUser.get("ICON_URL")));
							}else{
								userIdList.add(new Friend(ApplicationConfig.ryinfo.get("userId")+"",ApplicationConfig.loginUser.get("NAME_CN")+"","http://www.medportal.example"+"/ystresource/img/common_userimg.png"));
							}
							
							// Registers the activity as RongIM's user-info source, answered from
							// userIdList, with caching enabled. It is registered only after
							// userIdList is filled.
							RongIM.setUserInfoProvider(m_context, true);
							// Both static fields are set before startConversation, so the chat's
							// detail screen can read the clinic row and the entry mode.
							com.garvevo.ui.my.consultrecord.picture.detail.InitActivity.m_clinicconsult = (JSONObject) m_context.m_initactivity.clinics.opt(pos);
							com.garvevo.ui.my.consultrecord.picture.detail.InitActivity.inway = ConstDefault.Constant.ConversationClinicReport;
							RongIM.getInstance().startConversation(m_context, Conversation.ConversationType.PRIVATE, ytxstaffuserid, "聊天标题");
						}
						@Override
						public void onError(RongIMClient.ErrorCode arg0) {
							Toast.makeText(m_context,"连接失败",Toast.LENGTH_SHORT).show();
						}
					});
					if(m_context.m_dataloading.isShowing()){
						m_context.m_dataloading.dismiss();
					}
				}else{
					// A toast appears only when the server supplied an info message.
					if(ytxstaffacctinfo!=null){
						Toast.makeText(m_context,ytxstaffacctinfo,Toast.LENGTH_SHORT).show();
					}
					if(m_context.m_dataloading.isShowing()){
						m_context.m_dataloading.dismiss();
					}
				}
				break;
			default:
				break;
			}
		}
	};
	
	/** 控件监听 */
	private void SetOnClickListener(int id){
		View v = m_context.findViewById(id);
		if (v != null && v.isClickable()) {
			v.setOnClickListener(m_context);
		}
	}

}
