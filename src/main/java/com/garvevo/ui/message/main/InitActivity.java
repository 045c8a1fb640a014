/*
 * Fetches the user's system and service messages and shows a one-line preview of each on the
 * message home screen. MessageMainActivity starts a thread that calls UpdateSystemMessageList and
 * then posts to handler. The handler renders the system preview, then starts a second thread for
 * UpdateServiceMessageList, whose message renders the service preview and dismisses the loading
 * dialog. The result fields are written on worker threads, read on the handler's thread, and kept
 * for EventActivity to pass on.
 */
package com.garvevo.ui.message.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity {
	public MessageMainActivity m_context = null;
	public TextView m_systemmessageinfotime = null;
	public TextView m_systemmessageinfocontent = null;
	public TextView m_servicemessageinfotime = null;
	public TextView m_servicemessageinfocontent = null;

	public String systemmessageresult = null;
	public String systemmessageinfo = null;
	public JSONArray systemmessagelist = null;

	public String servicemessageresult = null;
	public String servicemessageinfo = null;
	public JSONArray servicemessagelist = null;

	public InitActivity(MessageMainActivity context) {
		m_context = context;

		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		m_systemmessageinfotime = (TextView) m_context.findViewById(R.id.messagemain_tv_systemmessageinfotime);
		m_systemmessageinfocontent = (TextView) m_context.findViewById(R.id.messagemain_tv_systemmessageinfocontent);
		
		m_servicemessageinfotime = (TextView) m_context.findViewById(R.id.messagemain_tv_servicemessageinfotime);
		m_servicemessageinfocontent = (TextView) m_context.findViewById(R.id.messagemain_tv_servicemessageinfocontent);
	}

	private void InitListener() {
		SetOnClickListener(R.id.messagemain_iv_back);
		SetOnClickListener(R.id.messagemain_rl_systemmessagelayout);
		SetOnClickListener(R.id.messagemain_rl_servicemessagelayout);
		
	}

	private void InitAdapter() {
	}
	
	/**
	 * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
	 * constructs InitActivity. The system case starts the service fetch, so the two previews
	 * always fill in that order.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ConstDefault.HandlerMessage.MessageMain_UpdateSystemMessageList:
				if (systemmessageresult != null && systemmessageresult.equals("success")) {
					if (systemmessagelist != null && systemmessagelist.length() > 0) {
						// isread ends as the index of the first message whose STATUS is "C", or -1
						// if there is none. A missing STATUS becomes the string "null", which
						// never matches. Example: statuses other, C, C give 1, so the second
						// message is previewed with the indicator shown.
						int isread = -1;
						//判断用户是否有没有读的消息，有就显示有 没有就显示没有 有多条消息时只显示一条
						for (int i = 0; i < systemmessagelist.length(); i++) {
							JSONObject o = (JSONObject) systemmessagelist.opt(i);
							if((o.opt("STATUS") + "").equals("C")){
								isread = i;
								break;
							}
						}
						//没有未读的消息
						if(isread == -1){
							// With no "C" message, the indicator is hidden and the first message
							// in the list is previewed.
							m_context.LayoutShowOrHide(R.id.messagemain_iv_systemmessageinforeadstatus, false);
							JSONObject o = (JSONObject) systemmessagelist.opt(0);
							m_systemmessageinfocontent.setText(o.opt("MSG_CONTENT") + "");
							// The time is cut to its first 16 characters, and Math.min keeps
							// substring in range. A 19-character value shows 16 characters, while
							// a 10-character value shows all 10.
							m_systemmessageinfotime.setText((o.opt("CREATE_TIME") + "").substring(0, Math.min(16, (o.opt("CREATE_TIME") + "").length())));
						}else{
							m_context.LayoutShowOrHide(R.id.messagemain_iv_systemmessageinforeadstatus, true);
							JSONObject o = (JSONObject) systemmessagelist.opt(isread);
							m_systemmessageinfocontent.setText(o.opt("MSG_CONTENT") + "");
							m_systemmessageinfotime.setText((o.opt("CREATE_TIME") + "").substring(0, Math.min(16, (o.opt("CREATE_TIME") + "").length())));
						}
					}else {
						m_context.LayoutShowOrHide(R.id.messagemain_iv_systemmessageinforeadstatus, false);
						m_systemmessageinfocontent.setText("暂无消息");
						m_systemmessageinfotime.setText("");
					}
				} else {
					// A failed or absent result toasts the info text if there is any, then falls
					// back to the empty placeholder.
					if(systemmessageinfo != null){
						Toast.makeText(m_context, systemmessageinfo, Toast.LENGTH_SHORT).show();
					}
					m_context.LayoutShowOrHide(R.id.messagemain_iv_systemmessageinforeadstatus, false);
					m_systemmessageinfocontent.setText("暂无消息");
					m_systemmessageinfotime.setText("");
				}
				// The service fetch starts only after the system preview is drawn, on a new thread
				// so that the RegAction call stays off the handler's thread.
				new Thread(){
					@Override
					public void run() {
						UpdateServiceMessageList();
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.MessageMain_UpdateServiceMessageList);
					};
				}.start();
				break;
			case ConstDefault.HandlerMessage.MessageMain_UpdateServiceMessageList:
				if (servicemessageresult != null && servicemessageresult.equals("success")) {
					if (servicemessagelist != null && servicemessagelist.length() > 0) {
						int isread = -1;
						//判断用户是否有没有读的消息，有就显示有 没有就显示没有 有多条消息时只显示一条
						for (int i = 0; i < servicemessagelist.length(); i++) {
							JSONObject o = (JSONObject) servicemessagelist.opt(i);
							if((o.opt("STATUS") + "").equals("C")){
								isread = i;
								break;
							}
						}
						//没有未读的消息
						if(isread == -1){
							m_context.LayoutShowOrHide(R.id.messagemain_iv_servicemessageinforeadstatus, false);
							JSONObject o = (JSONObject) servicemessagelist.opt(0);
							m_servicemessageinfocontent.setText(o.opt("MSG_CONTENT") + "");
							m_servicemessageinfotime.setText((o.opt("CREATE_TIME") + "").substring(0, Math.min(16, (o.opt("CREATE_TIME") + "").length())));
						}else{
							m_context.LayoutShowOrHide(R.id.messagemain_iv_servicemessageinforeadstatus, true);
							JSONObject o = (JSONObject) servicemessagelist.opt(isread);
							m_servicemessageinfocontent.setText(o.opt("MSG_CONTENT") + "");
							m_servicemessageinfotime.setText((o.opt("CREATE_TIME") + "").substring(0, Math.min(16, (o.opt("CREATE_TIME") + "").length())));
						}
					}else {
						m_context.LayoutShowOrHide(R.id.messagemain_iv_servicemessageinforeadstatus, false);
						m_servicemessageinfocontent.setText("暂无消息");
						m_servicemessageinfotime.setText("");
					}
				}else{
					if(servicemessageinfo != null){
						Toast.makeText(m_context, servicemessageinfo, Toast.LENGTH_SHORT).show();
					}
					m_context.LayoutShowOrHide(R.id.messagemain_iv_servicemessageinforeadstatus, false);
					m_servicemessageinfocontent.setText("暂无消息");
					m_servicemessageinfotime.setText("");
				}
				// This is the last step of the chain, so the loading dialog shown in onResume is
				// dismissed here.
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			}
		}
	};

	/**
	 * 获取系统消息
	 */
	public void UpdateSystemMessageList() {
		// Runs on a worker thread. The response is parsed only when it is non-null, and a null
		// response leaves all three system fields unchanged.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "getMsgs");
		param.put("userId", ApplicationConfig.loginUser.get("USER_ID") + "");
		param.put("srcType", "SYSTEM,4");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				// A missing result key yields the string "null", which fails the success test.
				systemmessageresult = jsonObject.opt("result") + "";
				if (systemmessageresult.equals("success")) {
					CommonMethod.SystemOutLog("systemmessageresult", systemmessageresult);
					// An absent msgs key leaves the list null, which the handler shows as the
					// empty placeholder.
					systemmessagelist = (JSONArray) jsonObject.opt("msgs");
					CommonMethod.SystemOutLog("systemmessagelist", systemmessagelist);
				} else {
					// info is stored only when present and not JSON null; otherwise
					// systemmessageinfo keeps its earlier value.
					if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL){
						systemmessageinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("systemmessageinfo", systemmessageinfo);
					}
				}
			} catch (JSONException e) {
				// A parse failure is only printed. The handler still runs with whatever the fields
				// currently hold.
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 获取服务消息
	 */
	public void UpdateServiceMessageList() {
		// Sends the same request as UpdateSystemMessageList, except that the filter is sent as
		// srcTypeList "1,2". Results go to the service fields under the same rules.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "getMsgs");
		param.put("userId", ApplicationConfig.loginUser.get("USER_ID") + "");
		param.put("srcTypeList", "1,2");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				servicemessageresult = jsonObject.opt("result") + "";
				if (servicemessageresult.equals("success")) {
					CommonMethod.SystemOutLog("servicemessageresult", servicemessageresult);
					servicemessagelist = (JSONArray) jsonObject.opt("msgs");
					CommonMethod.SystemOutLog("servicemessagelist", servicemessagelist);
				} else {
					if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL){
						servicemessageinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("servicemessageinfo", servicemessageinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	private void SetOnClickListener(int id) {
		// Registers the activity itself as the listener, so clicks reach EventActivity.onClick
		// through MessageMainActivity.onClick. Views that are missing or not clickable are
		// skipped.
		View v = (View) m_context.findViewById(id);
		if (v != null && v.isClickable()) {
			v.setOnClickListener(m_context);
		}
	}

}
