/*
 * Hosts the setting screen. onCreate builds InitActivity, which finds the views and registers this
 * activity as click listener, and then builds EventActivity, to which every click and key press is
 * forwarded. The static instance lets another screen finish this one.
 */
package com.garvevo.ui.service.inoculation.setting;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class InoculationSettingActivity extends BaseActivity implements
		View.OnClickListener {
	public static InoculationSettingActivity instance = null;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId() {
		return R.layout.inoculationsetting;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);

		// This reference is static so the success screen can finish this activity. onDestroy
		// clears it.
		instance = this;
	}

	@Override
	protected void onDestroy() {
		// The static is cleared only if it still points here, so destroying an older instance
		// never wipes out a newer one.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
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
		// super.onKeyDown is never called, so keys that EventActivity rejects get false with no
		// default handling here.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
