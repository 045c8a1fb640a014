/*
 * Handles input for the consult list screen. The back icon and the back key close it. A tap on a
 * list row hands that row's JSON object to the detail screen through a static field and then opens
 * PhoneCallDetailRecordActivity.
 */
package com.garvevo.ui.my.consultrecord.phonecall.main;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.my.consultrecord.phonecall.detail.PhoneCallDetailRecordActivity;

import org.json.JSONObject;

public class EventActivity {

	public PhoneCallConsultRecordActivity m_context = null;
	public int pos = 0;

	public EventActivity(PhoneCallConsultRecordActivity c) {
		m_context = c;
	}

	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.phonecallconsultrecord_iv_back:
			// 返回
			m_context.finish();
			break;
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int iid = parent.getId();
		switch (iid) {
		case R.id.phonecallconsultrecord_lv_listview:
			// 通话预约图文咨询列表
			com.garvevo.ui.my.consultrecord.phonecall.detail.InitActivity.consultdetail = (JSONObject) m_context.m_initactivity.consultList
					.opt(position);
			m_context.go(PhoneCallDetailRecordActivity.class);
			break;
		}
	}

	/**
	 * Back and menu are reported as handled; keys with no branch here are left to the system.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean res = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			break;

		case KeyEvent.KEYCODE_MENU:
			break;

		default:
			res = false;
			break;
		}
		return res;
	}

}
