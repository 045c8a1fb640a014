/*
 * Sets up the consult list screen and loads its data. The constructor finds the list view, creates
 * its adapter and wires listeners. UpdatePhoneCallConsultList fetches records on a worker thread
 * and leaves its outcome in result, info and consultList. The handler reads those fields on the
 * main thread once the activity sends PhoneCallConsultRecord_UpdatePhoneCallConsultList. A success
 * with rows shows the list and hides the empty layout, a success with no rows does the reverse,
 * and a failure only toasts info when the server sent one.
 */
package com.garvevo.ui.my.consultrecord.phonecall.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.adapters.PhoneCallConsultListAdapter;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity {

	public PhoneCallConsultRecordActivity m_context = null;
	public ListView m_listview = null;
	public PhoneCallConsultListAdapter pcladapter = null;

	/**
	 * Written by the worker thread and read by handleMessage; the message is posted only after the
	 * fetch returns, so the reads see finished values.
	 */
	public String result = null;
	public String info = null;
	public JSONArray consultList = null;

	@SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case ConstDefault.HandlerMessage.PhoneCallConsultRecord_UpdatePhoneCallConsultList:
				// 通话预约图文咨询列表
				CommonMethod.SystemOutLog(
						"-----PhoneCallConsultRecord_UpdatePhoneCallConsultList-----",
						null);
				if (result != null && result.equals("success")) {
					if (consultList != null && consultList.length() > 0) {
						m_listview.setAdapter(pcladapter);
						m_context.LayoutShowOrHide(
								R.id.phonecallconsultrecord_lv_listview, true);
						m_context
								.LayoutShowOrHide(
										R.id.phonecallconsultrecord_rl_listviewimglayout,
										false);
					} else {
						m_context.LayoutShowOrHide(
								R.id.phonecallconsultrecord_lv_listview, false);
						m_context
								.LayoutShowOrHide(
										R.id.phonecallconsultrecord_rl_listviewimglayout,
										true);
					}
				} else {
					if (info != null) {
						Toast.makeText(m_context, info, Toast.LENGTH_SHORT)
								.show();
					}
				}
				// 加载等待框
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			}
		}
	};

	/**
	 * InitData must find the list view before InitListener attaches the item listener to it.
	 */
	public InitActivity(PhoneCallConsultRecordActivity c) {
		m_context = c;
		InitData();
		InitListener();
		InitAdapter();
	}

	/**
	 * 初始化数据
	 */
	private void InitData() {
		pcladapter = new PhoneCallConsultListAdapter(m_context);
		m_listview = (ListView) m_context
				.findViewById(R.id.phonecallconsultrecord_lv_listview);
	}

	/**
	 * 初始化监听
	 */
	private void InitListener() {
		SetOnClickListener(R.id.phonecallconsultrecord_iv_back);
		// Row taps go to the activity, which forwards them to EventActivity.onItemClick.
		m_listview.setOnItemClickListener(m_context);
	}

	/**
	 * 初始化适配器
	 */
	private void InitAdapter() {
	}

	/**
	 * 通话预约图文咨询列表
	 */
	public void UpdatePhoneCallConsultList() {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "getExpertUserRel");
		// No null check here; onResume starts this call only when loginUser and its USER_ID are
		// non-null.
		param.put("userId", ApplicationConfig.loginUser.get("USER_ID") + "");
		CommonMethod.SystemOutLog("userId",
				ApplicationConfig.loginUser.get("USER_ID") + "");
		param.put("relType", 2 + "");
		param.put("status", 4 + "");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		// Cleared first, so a null or unparsable response leaves result null. The handler then
		// takes the failure path and, with info null, shows no toast.
		result = null; info = null;
		try {
			if (resultMap != null) {
				JSONObject jsonObject = new JSONObject(resultMap);
				// Appending "" turns a missing key into the text "null", so the equals test runs
				// without a null check.
				result = jsonObject.opt("result") + "";
				if (result.equals("success")) {
					CommonMethod.SystemOutLog("result", result);
					// optJSONArray gives null when rels is absent or not an array; the handler
					// then takes the empty-list path.
					consultList = jsonObject.optJSONArray("rels");
					CommonMethod.SystemOutLog("consultList", consultList);
				} else {
					// JSONObject.NULL is checked too, so an explicit JSON null is not shown as the
					// text "null".
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) {
						info = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("info", info);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void SetOnClickListener(int id) {
		View v = (View) m_context.findViewById(id);
		// Views that are missing or not clickable are skipped without any error.
		if (v != null && v.isClickable()) {
			v.setOnClickListener(m_context);
		}
	}
}
