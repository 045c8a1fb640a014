/*
 * Card detail screen. onCreate first builds InitActivity, which reads the selected card, fetches
 * its details and fills the views, then EventActivity, which handles clicks and keys. The activity
 * stores itself in instance and forwards onClick and onKeyDown to the EventActivity.
 */
package com.garvevo.ui.my.cardcenter.detail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class CardCenterDetailActivity extends BaseActivity implements View.OnClickListener {
	public static CardCenterDetailActivity instance = null;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	@Override
	protected int getLayoutId() {
		return R.layout.cardcenterdetail;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created after super.onCreate returns, because its constructor looks up this screen's
		// views with findViewById and starts the detail request right away.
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
		// EventActivity returns true for back and menu; other keys reach the default handling.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
