/*
 * Sets up the system-message screen for SystemMsgActivity and holds its message list. The
 * constructor looks up the list view and sends the first list request, then wires click listeners
 * and binds an adapter to m_msgsListResult. UpdateSystemMessage refills that list from a getMsgs
 * request. UpdateMsg and UpdateAllMsg send update requests and, on success, call
 * UpdateSystemMessage again so the list shows the new state. Every request shows a loading
 * indicator that both its success and error callbacks cancel.
 */
package com.garvevo.Regionalization.message.systemmsg;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.message.detailmsg.MessageDetailActivity;
import com.garvevo.Regionalization.message.systemmsg.bean.GetMessageListResult;
import com.garvevo.Regionalization.message.systemmsg.bean.GetMsgUpdateResult;
import com.garvevo.adapters.SystemMsgAdapter;
import com.garvevo.base.BaseActivity;
import com.garvevo.config.CommonConfig;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InitActivity {
	public SystemMsgActivity	m_context			= null ;
	/**
	 * The same list object is handed to the adapter and read by EventActivity, so it is cleared
	 * and refilled in place here rather than replaced.
	 */
	public List<GetMessageListResult.MsgsBean> m_msgsListResult =new ArrayList<GetMessageListResult.MsgsBean>();
	public ListView	            m_systemMsgListView = null;
	public SystemMsgAdapter         m_smAdapter  = null;


	/**
	 * InitData must run first because InitListener uses the list view it looks up. The request
	 * InitData sends relies on InitAdapter having set m_smAdapter before its success callback
	 * runs.
	 */
	public InitActivity(SystemMsgActivity context) {
		this.m_context		= context ;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	@SuppressLint("NewApi") 
	private void InitData() {
		//---设置沉浸式通知栏---
		m_context.SetImmersionBar();
		m_systemMsgListView= (ListView) m_context.findViewById(R.id.systemmsg_cv_listview);

		//---获取数据----
		UpdateSystemMessage() ;
	}
	
	private void InitListener() {
		//---点击事件---
		SetOnClickListener(R.id.systemmsg_iv_back);
		SetOnClickListener(R.id.systemmsg_tv_allread);
		//---点击事件---
		m_systemMsgListView.setOnItemClickListener(m_context);
	}
	
	private void InitAdapter() {
		m_smAdapter = new SystemMsgAdapter(m_context,m_msgsListResult) ;
		m_systemMsgListView.setAdapter(m_smAdapter);

	}
	
	public void UpdateSystemMessage(){
		LoadingUtils.show(m_context);
		HashMap<String, Object> parameters = new HashMap<>();
		parameters.put("service", "consultService");
		parameters.put("method", "getMsgs");
		parameters.put("userId", UserUtil.get(m_context).getUSER_ID());
		// Same source-type list as UpdateAllMsg, so the bulk update covers exactly the types this
		// list shows.
		parameters.put("srcTypeList", "SYSTEM,14,20");
		m_context.getData(parameters, new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String json) {
				LoadingUtils.cancel();
				GetMessageListResult getMessageListResult = GsonUtil.toGson(json, GetMessageListResult.class);
				if(null!=getMessageListResult.getResult()&&getMessageListResult.getResult().equals("success")){
					// A success with messages replaces the rows and shows the list, and a success
					// with none shows the empty-state views. Any other result leaves the rows as
					// they were and only shows info as a toast, if info is present.
					if(null!=getMessageListResult.getMsgs()&&getMessageListResult.getMsgs().size()>0) {
						if(null!=m_msgsListResult)
							m_msgsListResult.clear();
						//-----设置数据-----
						m_msgsListResult.addAll(getMessageListResult.getMsgs());
						m_smAdapter.notifyDataSetChanged();
						//--布局过度---
						m_context.LayoutShowOrHide(R.id.systemmsg_rl_allmsgnulllayout, false);
						m_context.LayoutShowOrHide(R.id.systemmsg_iv_allmsgnullimg, false);
						m_context.LayoutShowOrHide(R.id.systemmsg_iv_allmsgnull, false);
						m_context.LayoutShowOrHide(R.id.systemmsg_cv_listview, true);
					}else{
						// An empty result hides the list view and clears the old rows from
						// m_msgsListResult.
						m_msgsListResult.clear();
						m_smAdapter.notifyDataSetChanged();
						m_context.LayoutShowOrHide(R.id.systemmsg_rl_allmsgnulllayout, true);
						m_context.LayoutShowOrHide(R.id.systemmsg_iv_allmsgnullimg, true);
						m_context.LayoutShowOrHide(R.id.systemmsg_iv_allmsgnull, true);
						m_context.LayoutShowOrHide(R.id.systemmsg_cv_listview, false);
					}
				}else{
					if(!TextUtils.isEmpty(getMessageListResult.getInfo()))
						Toast.makeText(m_context,getMessageListResult.getInfo(),Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onError(Throwable ex) {

				// Errors only cancel the loading indicator; the current rows and views stay as
				// they were.
				LoadingUtils.cancel();
			}
		});
	}

	/**
	 * Marks one message by its MSG_ID, then reloads the list and opens a screen chosen by its
	 * SRC_TYPE; msg is final so the anonymous callback can read it.
	 */
	public void UpdateMsg(final GetMessageListResult.MsgsBean msg){
		LoadingUtils.show(m_context);
		HashMap<String, Object> parameters = new HashMap<>();
		parameters.put("service", "consultService");
		parameters.put("method", "updateMsg");
		parameters.put("msgId", msg.getMSG_ID());
		m_context.getData(parameters, new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String json) {
				LoadingUtils.cancel();
				GetMsgUpdateResult getMsgUpdateResult = GsonUtil.toGson(json, GetMsgUpdateResult.class);
				if(null!=getMsgUpdateResult.getResult()&&getMsgUpdateResult.getResult().equals("success")){
					// The reload starts before the next screen opens, so the list is refreshed
					// behind it. For example, SRC_TYPE "SYSTEM" opens MessageDetailActivity, "20"
					// opens WebViewActivity, and "14" opens nothing.
					UpdateSystemMessage();
					if(msg.getSRC_TYPE().equals("SYSTEM")) {
						Intent intent = new Intent(m_context, MessageDetailActivity.class);
						intent.putExtra("head","系统通知");
						intent.putExtra("title", msg.getMSG_TITLE());
						intent.putExtra("name", msg.getSEND_USER_NAME());
						intent.putExtra("time", msg.getCREATE_TIME());
						intent.putExtra("con", msg.getMSG_CONTENT());
						m_context.startActivity(intent);
					}else if(msg.getSRC_TYPE().equals("20")){
						Intent intent = new Intent(m_context, WebViewActivity.class);
						// The page address carries CommonConfig.REGWAYCODELOGGER, the user's
						// unique id and the message's SRC_ID as query values.
						intent.putExtra("ex_url", "http://staff-service.example/yst_staff_service/questionnaire?regWayCode="+ CommonConfig.REGWAYCODELOGGER+"&userUniqueId="+UserUtil.get(m_context).getUSER_UNIQUE_ID()+"&id="+msg.getSRC_ID());
						m_context.startActivity(intent);
					}
				}else{
					if(!TextUtils.isEmpty(getMsgUpdateResult.getInfo()))
						Toast.makeText(m_context,getMsgUpdateResult.getInfo(),Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onError(Throwable ex) {

				LoadingUtils.cancel();
			}
		});
	}

	/**
	 * Sends one bulk update for every source type in srcTypeList for the current user;
	 * EventActivity calls it only when some message still has STATUS "C".
	 */
	public void UpdateAllMsg(){
		LoadingUtils.show(m_context);
		HashMap<String, Object> parameters = new HashMap<>();
		parameters.put("service", "consultService");
		parameters.put("method", "updateMsgBySrcType");
		parameters.put("userId", UserUtil.get(m_context).getUSER_ID());
		parameters.put("srcTypeList", "SYSTEM,14,20");
		m_context.getData(parameters, new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String json) {
				LoadingUtils.cancel();
				GetMsgUpdateResult getMsgUpdateResult = GsonUtil.toGson(json, GetMsgUpdateResult.class);
				if(null!=getMsgUpdateResult.getResult()&&getMsgUpdateResult.getResult().equals("success")){
					UpdateSystemMessage();
				}else{
					if(!TextUtils.isEmpty(getMsgUpdateResult.getInfo()))
						Toast.makeText(m_context,getMsgUpdateResult.getInfo(),Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onError(Throwable ex) {

				LoadingUtils.cancel();
			}
		});
	}
	//-----------------监听---------------------
	
	private void SetOnClickListener(int id) {
		View view			= m_context.findViewById(id) ;
		// Views missing from the layout or not clickable get no listener, so a click on them never
		// reaches SystemMsgActivity.
		if (view != null && view.isClickable())
			view.setOnClickListener(m_context);
	}

}
