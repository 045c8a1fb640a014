/*
 * Address-update screen whose layout comes from getLayoutId. onCreate builds an InitActivity and
 * an EventActivity around it and publishes itself in the static instance field. Clicks and key
 * presses are passed on to the EventActivity.
 */
package com.garvevo.ui.my.address.update;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class UpdateAddressActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Set in onCreate and cleared in onDestroy only while it still refers to the same object, so a
	 * newer screen that has replaced it stays registered.
	 */
	public static UpdateAddressActivity instance = null;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	@Override
	protected int getLayoutId() {
		return R.layout.updateaddress;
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
	public void go(@SuppressWarnings("rawtypes") Class des) {
		super.go(des);
	}
	
	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
