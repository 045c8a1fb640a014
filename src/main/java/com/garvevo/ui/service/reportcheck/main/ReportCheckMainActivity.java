/*
 * Hosts the report-check screen. onCreate hands the activity to InitActivity, which sets up and
 * loads the web view, and to EventActivity, which receives every click and key-down this activity
 * gets. The static instance field points to the activity from creation until destruction.
 */
package com.garvevo.ui.service.reportcheck.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class ReportCheckMainActivity extends BaseActivity implements View.OnClickListener {
	
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	public static ReportCheckMainActivity instance = null;
	
	@Override
	protected int getLayoutId() {
		return R.layout.reportcheckmain;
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
		// Clears instance only while it still points to this object, so a newer screen that has
		// already replaced it is not wiped out.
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

	@SuppressWarnings("rawtypes")
	@Override
	public void go(Class des) {
		super.go(des);
	}
	
	@Override  
    public void onClick(View view) {
		m_eventactivity.onClick(view);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// super is not called, so EventActivity's answer alone decides whether the key counts as
		// handled.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
	
}
