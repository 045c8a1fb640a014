package com.garvevo.ui.service.regreminder.payway;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.value.ConstDefault;

public class RegReminderPayWayActivity extends BaseActivity implements View.OnClickListener {

	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	public static RegReminderPayWayActivity instance = null;
	
	protected int getLayoutId() {
		return R.layout.regreminderpayway;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		
		// This static field holds the last created screen and is cleared when that screen is destroyed.
		instance = this;
	}
	
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
	
	protected void onStop() {
		super.onStop();
	}
	
	/**
	 * Runs on every resume, including a return from login, so the balance refreshes each time.
	 */
	protected void onResume() {
		super.onResume();
		
		// Paying is enabled and the balance loaded only when a user with USER_ID is present.
		// UpdateAccount depends on this check.
		if (ApplicationConfig.loginUser != null && ApplicationConfig.loginUser.get("USER_ID") != null) {
			m_eventactivity.isclick = true;
			
			m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
			
			// The network call runs off the UI thread, and the result comes back through the
			// handler on message RegReminderPayWay_UpdateAccount.
			new Thread() {
	            public void run() {
	            	m_initactivity.UpdateAccount();
	            	m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegReminderPayWay_UpdateAccount);
	            }
	        }.start();
		}
	}
	
	public void go(Class des) {
		super.go(des);
	}
	// 点击事件
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	} 
	
	// 监听按键事件
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
