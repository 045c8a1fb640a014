/*
 * Hosts the consult list screen. onCreate builds an InitActivity, which finds views and wires this
 * activity as the click and item listener, then an EventActivity that receives every click, row
 * tap and key press. On each resume with a logged-in user it refetches the list on a background
 * thread, so coming back from the detail screen shows fresh data. The static instance refers to
 * the live screen and is cleared on destroy only while it still points at this object.
 */
package com.garvevo.ui.my.consultrecord.phonecall.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.value.ConstDefault;

/**
 * 我的-问诊信息-通话预约图文咨询列表
 */
public class PhoneCallConsultRecordActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	protected int getLayoutId() {
		return R.layout.phonecallconsultrecord;
	}

	public static PhoneCallConsultRecordActivity instance = null;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// InitActivity comes first: its constructor registers this activity as a listener, and
		// EventActivity later reads m_initactivity.consultList.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance = this;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Without a user that has a USER_ID nothing is fetched, and the list keeps whatever it
		// showed before.
		if (ApplicationConfig.loginUser != null
				&& ApplicationConfig.loginUser.get("USER_ID") != null) {
			// PhoneCallConsultRecord_UpdatePhoneCallConsultList is sent only after the request returns, so the handler reads finished data. No
			// loading dialog is shown here, though the handler dismisses one if it is showing.
			new Thread() {

				public void run() {
					m_initactivity.UpdatePhoneCallConsultList();
					m_initactivity.handler
							.sendEmptyMessage(ConstDefault.HandlerMessage.PhoneCallConsultRecord_UpdatePhoneCallConsultList);
				}
			}.start();
		}
	}

	@Override
	public void go(Class des) {
		super.go(des);
	}

	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		m_eventactivity.onItemClick(parent, view, position, id);
	}
}
