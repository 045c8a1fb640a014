/*
 * Runs the system-message list screen's setup and its mark-as-read round trip. The constructor
 * finds the list view, builds the adapter and registers the owning activity as click and
 * item-click listener before attaching the adapter. ChangeMsg is called off the main thread to
 * post the update request and leaves its outcome in changemsgresult and changemsginfo. The handler
 * reads those fields when SystemMessageMain_ChangeMsg arrives, updates the tapped row and moves on
 * to the detail or live screen.
 */
package com.garvevo.ui.message.systemmessage.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.adapters.SystemItemListAdapter;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.message.systemmessage.detail.SystemMessageDetailActivity;
import com.garvevo.ui.service.live.LiveActivity;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 系统消息 */
public class InitActivity{
	public SystemMessageMainActivity m_context=null;
	
	/** 系统消息 组件 */
	public ListView m_listview=null;
	
	/** 系统消息列表 */
	public static JSONArray m_list=null;
	
	/**
	 * Written by the worker thread in ChangeMsg and read on the main thread when message SystemMessageMain_ChangeMsg
	 * arrives. changemsgresult is cleared at the start of each call; changemsginfo is kept across calls.
	 */
	public String changemsgresult=null;
	public String changemsginfo=null;
	
	/** ListView 适配器 系统消息*/
	public SystemItemListAdapter liladapter=null;
	
	/** 自定义构造函数  */
	public InitActivity(SystemMessageMainActivity context){
		this.m_context=context;
		InitData();
		InitListener();
		InitAdapter();
	}
	/**  初始化 相关的数据 */
	private void InitData(){
		m_listview=(ListView)m_context.findViewById(R.id.systemmessagemain_lv_listview);
		CommonMethod.SystemOutLog("m_list", m_list);
		liladapter=new SystemItemListAdapter(m_context);
	}
	/*** 初始化 监听器 */
	private void InitListener(){
		SetOnClickListener(R.id.systemmessagemain_iv_back);
		/** 系统消息 监听  ListView 事件 进入消息详情*/
		m_listview.setOnItemClickListener(m_context);
	}
	private void InitAdapter(){
		m_listview.setAdapter(liladapter);
	}
	/** 设置消息已读事件 */
	public void ChangeMsg(String srcid){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("service", "consultService");
		params.put("method", "updateMsg");
		params.put("msgId", srcid);
		// Cleared before the request, so a failed or unparsable call leaves null and the handler
		// takes its failure branch.
		changemsgresult=null;
		String resultMap=RegAction.callMethod(params);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap!=null){
			try {
				JSONObject jsonObject=new JSONObject(resultMap);
				// opt returns null for a missing key, and ""+null gives the string "null", so a
				// response without result counts as failure rather than throwing.
				changemsgresult=""+jsonObject.opt("result");
				if(changemsgresult.equals("success")){/* 成功 */
					CommonMethod.SystemOutLog("changemsgresult", changemsgresult);
				}else{/* 失败 */
					if((jsonObject.opt("info")!=null) && (jsonObject.opt("info")!=JSONObject.NULL)){
						changemsginfo=""+jsonObject.opt("info");
						CommonMethod.SystemOutLog("changemsginfo", changemsginfo);
					}
				}
			} catch (JSONException e) {e.printStackTrace();}
		}
	}
	
	/** 设置 事件  */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The no-argument Handler binds to the looper of the thread that builds this object,
			// the main thread via onCreate, so these UI updates run there even though the message
			// is sent from a worker thread.
			switch (msg.what) {
				case ConstDefault.HandlerMessage.SystemMessageMain_ChangeMsg:
					CommonMethod.SystemOutLog("-----SystemMessageMain_ChangeMsg-----", null);
					if((changemsgresult!=null) && (changemsgresult.equals("success"))){
						/** 修改成功 */
						JSONObject obj= (JSONObject) m_list.opt(m_context.m_eventactivity.pos);
						// Flips the row from unread "C" to "U", so after notifyDataSetChanged a
						// second tap on it takes the direct branch in EventActivity.onItemClick.
						obj.remove("STATUS");
						try {
							obj.put("STATUS","U");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						liladapter.notifyDataSetChanged();
						
						JSONObject mcnews= (JSONObject) m_list.opt(m_context.m_eventactivity.pos);
						if(mcnews!=null){
							// Same routing as for read rows: SRC_TYPE "4" opens the live screen,
							// anything else is handed to the detail screen through its static
							// m_mcnews before starting it.
							if((""+mcnews.opt("SRC_TYPE")).equals("4")){
								m_context.go(LiveActivity.class);
							}else{
								com.garvevo.ui.message.systemmessage.detail.InitActivity.m_mcnews= mcnews;
								m_context.go(SystemMessageDetailActivity.class);
							}	
						}
					}else{
						if(changemsginfo!=null){
							Toast.makeText(m_context, changemsginfo, Toast.LENGTH_SHORT).show();
						}
					}
					// Runs on both outcomes, so the dialog shown before the worker started is
					// closed either way.
					if(m_context.m_dataloading.isShowing()){
						m_context.m_dataloading.dismiss();
					}
					break;
			}
		}
	};

	/**  监听器 设置 */
	private void SetOnClickListener(int id){
		View view=m_context.findViewById(id);
		// Views that are missing or not clickable get no listener.
		if((view!=null) && (view.isClickable())){
			view.setOnClickListener(m_context);
		}
	}
}
