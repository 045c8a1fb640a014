/*
 * Shows the registration-success screen and hands setup to an InitActivity and input to an
 * EventActivity: every click and key-down is forwarded to the EventActivity. The static instance
 * field gives access to the live screen.
 */
package com.garvevo.ui.service.reg.regsuccess;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

/**
 * 挂号成功页面
 */
public class RegSuccessActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Points to the most recently created screen until that screen is destroyed.
	 */
	public static RegSuccessActivity instance = null;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId() {
		return R.layout.regsuccess;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		// InitActivity is built first, and its constructor sets this activity as click listener
		// before m_eventactivity exists.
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
	
	/** 跳转页面 **/
	@Override
	public void go(Class des) {
		super.go(des);
	}

	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {//接收按下键盘事件
		return m_eventactivity.onKeyDown(keyCode,event);
	}
}
