/*
 * Screen that shows a product's web page in a WebView. onCreate first builds an InitActivity,
 * which finds the views, configures and loads the WebView and registers this activity as the back
 * icon's click listener. It then builds an EventActivity, and every click and key press is
 * forwarded to it.
 */
package com.garvevo.ui.my.myorders.assuranceclause;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class AssuranceClauseActivity extends BaseActivity implements View.OnClickListener {
	
	public InitActivity m_initactivity = null; // 初始化Activity
	public EventActivity m_eventactivity = null; // 事件方法Activity
	
	@Override
	protected int getLayoutId() {
		return R.layout.assuranceclause;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// [START] 初始化内容
		
		m_initactivity = new InitActivity(this);
		// Created after m_initactivity because EventActivity's back-key handling reads the WebView
		// that InitActivity holds.
		m_eventactivity = new EventActivity(this);
		
		// [END] 初始化内容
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
