/*
 * Hosts the coin-task screen. onCreate builds InitActivity, which loads the web page, then
 * EventActivity. Each onResume reapplies the status bar style through ImmersionBar. Click and key
 * events are passed to EventActivity.
 */
package com.garvevo.ui.my.mycurrency;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

/**
 *	MyCurrencyActivity
 *	金币任务
 */
public class MyCurrencyActivity extends BaseActivity implements View.OnClickListener{
	/** Activity */
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId() {
		return R.layout.mycurrency;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		/** 初始化 */
		m_initactivity = new InitActivity(MyCurrencyActivity.this);
		m_eventactivity = new EventActivity(MyCurrencyActivity.this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Re-run on every resume, so the blue status bar with light icons is restored whenever the
		// screen returns to the foreground.
		ImmersionBar.with(this)
		.statusBarDarkFont(false)
		.statusBarColor(R.color.common_bluebg)
		.init();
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
		// EventActivity finishes the activity on Back and returns true for Back and Menu.
		return m_eventactivity.onKeyDown(keyCode,event);
	}
}
