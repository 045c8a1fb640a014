/*
 * Hosts the detail view for one of today's bookings. onCreate builds an InitActivity helper for
 * the view state and an EventActivity helper, and clicks and key presses are passed straight to
 * that EventActivity. A static instance points at the live screen and is cleared only by that same
 * screen's onDestroy.
 */
package com.garvevo.ui.my.regrecord.todaydetaillist;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class TodayRegDetailActivity extends BaseActivity implements View.OnClickListener{
	
	
	public static TodayRegDetailActivity instance = null;
	
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId() {
		return R.layout.todayregdetail;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built after super.onCreate so the handlers exist before any click or key press is
		// forwarded.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance=this;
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
		// EventActivity consumes back and menu.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
	
}
