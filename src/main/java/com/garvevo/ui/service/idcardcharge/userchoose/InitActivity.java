/*
 * Builds and shows the list of people to pick from for a charge: the logged-in user plus the
 * relatives returned by the user service. UpdateMyFriendsList runs on a worker thread and only
 * stores the response fields. The handler then calls InitMyFriendList on the UI thread, which
 * appends one JSON row per person to userchooselist, marks the selected row with "isCheck" = "1"
 * and installs a new adapter. The static userid carries the previous choice between visits so the
 * same person is preselected. userchoosepos holds the index that EventActivity reads on confirm.
 */
package com.garvevo.ui.service.idcardcharge.userchoose;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.adapters.IdCardUserChooseAdapter;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.views.ListViewExtend;
import com.garvevo.views.ScrollViewExtend;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity {
	
	public IdCardChargeUserChoose m_context = null;
	
	public IdCardUserChooseAdapter icucadapter = null; //我的亲友列表适配器
	
	public ListViewExtend m_friendslist = null; //我的亲友列表
	public ScrollViewExtend m_scrollview = null; //自定义的滚动视图
	
	/**
	 * Static, so it outlives this screen; each row's userId is compared with it when the list is
	 * rebuilt, to preselect that person.
	 */
	public static String userid = ""; //当前被选中的用户
	
	public JSONArray userchooselist = null;
	/**
	 * Index of the marked row in userchooselist, or -1 when none is selected.
	 */
	public int userchoosepos = -1;
	/**
	 * Written by the worker thread in UpdateMyFriendsList and read by the handler after the update
	 * message; onResume nulls them before each fetch.
	 */
	public String getrelresult = null;
	public String getrelinfo = null;
	public JSONArray getrelpartyrel = null;
	
	public InitActivity(IdCardChargeUserChoose context){
		this.m_context = context;
		// Order matters: InitData must look up the list view before InitListener attaches the
		// item-click listener to it.
		InitData();
		InitListener();
		InitAdapter();
	}
	
	@SuppressLint("NewApi")
	private void InitData() {
	    userchooselist = new JSONArray();
		icucadapter = new IdCardUserChooseAdapter(m_context);
		m_friendslist = (ListViewExtend)m_context.findViewById(R.id.idcardchargeuserchoose_lv_friendslist);
		m_scrollview = (ScrollViewExtend)m_context.findViewById(R.id.idcardchargeuserchoose_sve_scrollview);
		// Asks the scroll view's parents not to intercept its touch events.
		m_scrollview.requestDisallowInterceptTouchEvent(true);
	}
	
	private void InitListener() {
		SetOnClickListener(R.id.idcardchargeuserchoose_iv_back);
		SetOnClickListener(R.id.idcardchargeuserchoose_tv_addidcard);
		SetOnClickListener(R.id.idcardchargeuserchoose_bu_checkbutton);
		m_friendslist.setOnItemClickListener(m_context);
	}
	
	private void InitAdapter() {
		
	}
	
	/**
	 * Created when InitActivity is constructed during onCreate, so it is bound to the main
	 * thread's Looper and may touch views.
	 */
	@SuppressLint({ "HandlerLeak", "CutPasteId" })
	public Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
			case ConstDefault.HandlerMessage.IdCardChargeUserChoose_UpdateFriends:
				CommonMethod.SystemOutLog("-----IdCardChargeUserChoose_UpdateFriends-----", null);
				// A missing response, a parse failure or any result other than "success" builds no
				// rows and shows a toast; the loading dialog is dismissed either way.
				if(getrelresult != null && getrelresult.equals("success")){
					InitMyFriendList();
				}else{
					Toast.makeText(m_context, "亲友信息读取异常，请返回重试！", Toast.LENGTH_SHORT).show();
				}
				if(m_context.m_dataloading.isShowing()){
					m_context.m_dataloading.dismiss();
				}
				break;
			}
		}
	};
	
	/**
	 * Called on the worker thread. It only fills getrelresult, getrelpartyrel or getrelinfo for
	 * the handler to read after message IdCardChargeUserChoose_UpdateFriends.
	 */
	public void UpdateMyFriendsList(){
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("service", "userService");
		param.put("method", "getRelUser");
		param.put("userId", ApplicationConfig.loginUser.get("USER_ID")+"");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap != null){
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				// A missing "result" key becomes the string "null" here, which then fails the
				// success check.
				getrelresult = jsonObject.opt("result")+"";
				if(getrelresult.equals("success")){
					CommonMethod.SystemOutLog("getrelresult", getrelresult);
					getrelpartyrel = jsonObject.optJSONArray("users");
					CommonMethod.SystemOutLog("getrelpartyrel", getrelpartyrel);
				}else{
					// The server's info text is kept only when it is present and not JSON null.
					if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL){
						getrelinfo = jsonObject.opt("info")+"";
						CommonMethod.SystemOutLog("getrelinfo", getrelinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void InitMyFriendList(){
		boolean ischeck = false;
		// Row 0 is always the logged-in user and relatives follow it, so when no null entries are
		// skipped, relative i sits at row i+1.
		if(getrelpartyrel != null && getrelpartyrel.length() > 0){
			JSONObject usermap = new JSONObject();
			try {
				usermap.put("userId", ApplicationConfig.loginUser.get("USER_ID")+"");
				// Name and ID card fall back to placeholder text when they are missing or empty.
				if(ApplicationConfig.loginUser.get("NAME_CN") != null && (""+ApplicationConfig.loginUser.get("NAME_CN")).length() > 0){
					usermap.put("userName", ApplicationConfig.loginUser.get("NAME_CN")+"");
				}else{
					usermap.put("userName", "本人");
				}
				usermap.put("userSex", ApplicationConfig.loginUser.get("SEX")+"");
				if(ApplicationConfig.loginUser.get("ID_CARD") != null && (""+ApplicationConfig.loginUser.get("ID_CARD")).length() > 0){
					usermap.put("userIdCard", ApplicationConfig.loginUser.get("ID_CARD")+"");
				}else{
					usermap.put("userIdCard", "暂无");
				}
				// Preselect this row if it matches the previously chosen userid.
				if(userid.equals(ApplicationConfig.loginUser.get("USER_ID")+"")){
					userchoosepos = 0;
					usermap.put("isCheck", "1");
					ischeck = true;
				}else{
					usermap.put("isCheck", "0");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			userchooselist.put(usermap);
			for(int i = 0; i < getrelpartyrel.length(); i++){
				JSONObject obj = (JSONObject)getrelpartyrel.opt(i);
				if(obj != null){
					JSONObject relmap = new JSONObject();
					try {
						relmap.put("userId", obj.opt("USER_ID")+"");
						relmap.put("userName", obj.opt("NAME_CN")+"");
						relmap.put("userSex", obj.opt("SEX")+"");
						relmap.put("userIdCard", obj.opt("ID_CARD")+"");
						if(userid.equals(obj.opt("USER_ID")+"")){
							// Offset by one for the self row: if userid matches users[1],
							// userchoosepos becomes 2.
							userchoosepos = i+1;
							relmap.put("isCheck", "1");
							ischeck = true;
						}else{
							relmap.put("isCheck", "0");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					userchooselist.put(relmap); 
				}
			}
			CommonMethod.SystemOutLog("userchooselist", userchooselist);
		}else{
			// With no relatives, the list holds only the self row.
			JSONObject usermap = new JSONObject();
			try {
				usermap.put("userId", ApplicationConfig.loginUser.get("USER_ID")+"");
				if(ApplicationConfig.loginUser.get("NAME_CN") != null && (""+ApplicationConfig.loginUser.get("NAME_CN")).length() > 0){
					usermap.put("userName", ApplicationConfig.loginUser.get("NAME_CN")+"");
				}else{
					usermap.put("userName", "本人");
				}
				usermap.put("userSex", ApplicationConfig.loginUser.get("SEX")+"");
				if(ApplicationConfig.loginUser.get("ID_CARD") != null && (""+ApplicationConfig.loginUser.get("ID_CARD")).length() > 0){
					usermap.put("userIdCard", ApplicationConfig.loginUser.get("ID_CARD")+"");
				}else{
					usermap.put("userIdCard", "暂无");
				}
				if(userid.equals(ApplicationConfig.loginUser.get("USER_ID")+"")){
					userchoosepos = 0;
					usermap.put("isCheck", "1");
					ischeck = true;
				}else{
					usermap.put("isCheck", "0");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			userchooselist.put(usermap);
			CommonMethod.SystemOutLog("userchooselist", userchooselist);
		}
		if(!ischeck){
			for(int i = 0; i < m_context.m_initactivity.userchooselist.length(); i++){
				JSONObject obj = (JSONObject)m_context.m_initactivity.userchooselist.opt(i);
				if(obj != null && obj.opt("isCheck") != null && (""+obj.opt("isCheck")).equals("1")){
					ischeck = true;
					break;
				}
			}
		}
		// no entry selected: select the first one
		if(!ischeck){
			for(int i = 0; i < m_context.m_initactivity.userchooselist.length(); i++){
				JSONObject chooseobj = (JSONObject)m_context.m_initactivity.userchooselist.opt(i);
				chooseobj.remove("isCheck");
			}
			for(int i = 0; i < m_context.m_initactivity.userchooselist.length(); i++){
				JSONObject adobj = (JSONObject)m_context.m_initactivity.userchooselist.opt(i);
				if(i == 0){
					m_context.m_initactivity.userchoosepos = i;
					// When a previous choice exists but matched no row, the main charge screen's
					// userid is switched to the first row's userId; with an empty userid it is
					// left unchanged.
					if (!TextUtils.isEmpty(InitActivity.userid) && m_context.m_initactivity.userchooselist != null) {
						JSONObject obj = (JSONObject)m_context.m_initactivity.userchooselist.opt(m_context.m_initactivity.userchoosepos);
						if (obj != null && obj.opt("userId") !=null) {
							com.garvevo.ui.service.idcardcharge.main.InitActivity.userid = ""+obj.opt("userId");
						}
					}
					try {
						adobj.put("isCheck", "1");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}else{
					try {
						adobj.put("isCheck", "0");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// Each rebuild builds a new adapter and sets it on the list instead of notifying the old
		// one.
		if(icucadapter != null){
			icucadapter = null;
			icucadapter = new IdCardUserChooseAdapter(m_context);
		}else{
			icucadapter = new IdCardUserChooseAdapter(m_context);
		}
		m_friendslist.setAdapter(icucadapter);
	}
	
	private void SetOnClickListener(int id){
        View view = m_context.findViewById(id);
        // Views that are missing from the layout or not clickable get no listener.
        if (view!=null && view.isClickable())
        	view.setOnClickListener(m_context);
    }
}
