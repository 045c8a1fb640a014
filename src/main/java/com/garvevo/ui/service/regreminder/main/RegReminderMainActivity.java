/*
 * Hosts the reminder main screen and splits its work between two helpers. InitActivity loads and
 * shows the product prices, and EventActivity handles input. The activity registers itself as the
 * click listener and forwards each click and key press to EventActivity.
 */
package com.garvevo.ui.service.regreminder.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class RegReminderMainActivity extends BaseActivity implements View.OnClickListener {
	
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	public static RegReminderMainActivity instance = null;
	
	protected int getLayoutId() {
		return R.layout.regremindermain;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// EventActivity reads m_initactivity's fields on a click, so InitActivity is created
		// first.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		
		// This static field holds the last created screen and is cleared when that screen is destroyed.
		instance = this;
	}
	
	protected void onDestroy() {
		// A newer instance may already have replaced the static reference, so it is cleared only
		// while it still points to this screen.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
	
	protected void onStop() {
		super.onStop();
	}
	
	protected void onResume() {
		super.onResume();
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
