/*
 * Screen that shows the details of one insurance order. onCreate creates an InitActivity, which
 * fills the views from a background request, and then an EventActivity. Clicks and key presses are
 * forwarded to the EventActivity, which also drives the claim pop-up layout.
 */
package com.garvevo.ui.my.myorders.assuranceorder;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class AssuranceOrderActivity extends BaseActivity implements View.OnClickListener {

	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	@Override
	protected int getLayoutId() {
		return R.layout.assuranceorder;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// [START] 初始化内容

		m_initactivity = new InitActivity(this);
		// Created second because its handlers read the orderList held by m_initactivity.
		m_eventactivity = new EventActivity(this);

		// [END] 初始化内容
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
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
