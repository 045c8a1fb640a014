/*
 * Hosts the pay-way screen. onCreate builds an InitActivity for view setup and an EventActivity,
 * and routes every click and key press to the EventActivity. A static instance reference lets
 * other screens finish this one. onDestroy clears that reference only while it still points here,
 * so a newer instance is not dropped.
 */
package com.garvevo.ui.staff.phonecall.payway;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.value.ConstDefault;

public class PhoneCallPayWayActivity extends BaseActivity implements View.OnClickListener {

	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	/**
	 * Other screens read this to close the pay-way screen when the flow moves on.
	 */
	public static PhoneCallPayWayActivity instance = null;
	
	@Override
	protected int getLayoutId() {
		return R.layout.phonecallpayway;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		
		instance = this;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This check keeps an older instance's teardown from erasing the reference to a newer
		// instance.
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
		// Runs only for a logged-in user. Every resume enables the pay button again and reloads
		// the balance on a worker thread, with the result delivered through message PhoneCallPayWay_UpdateAccount.
		if (ApplicationConfig.loginUser != null && ApplicationConfig.loginUser.get("USER_ID") != null) {
			m_eventactivity.isclick = true;
			// Paints the pay button with RGB 53, 138, 228 on each resume.
			m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
			Thread thread = new Thread() {
				@Override
				public void run() {
					m_initactivity.UpdateAccount();
					m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.PhoneCallPayWay_UpdateAccount);
				}
			};
			thread.start();
		}
	}
	
	@Override
	public void go(Class destination) {
		super.go(destination);
	}
	
	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key. Returning false leaves it to default handling.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
