/*
 * Hosts the system settings screen. onCreate builds InitActivity, which wires the clicks and
 * exposes the logout handler, and then EventActivity, which gets all clicks and key presses.
 * m_initactivity is public because EventActivity's logout thread calls it. instance is cleared in
 * onDestroy only while it still refers to this screen.
 */
package com.garvevo.ui.my.systemset.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

/**
 * 说明:系统设置
 */
public class SystemSetActivity extends BaseActivity implements View.OnClickListener{
	public static SystemSetActivity instance = null;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId() {
		return R.layout.systemset;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// InitActivity looks views up in its constructor, so it follows super.onCreate.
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
	}

	@Override
	public void go(Class des) {
		super.go(des);
	}

	@Override
	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
