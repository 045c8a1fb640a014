/*
 * A web-page screen for the medical service page. onCreate builds the InitActivity and
 * EventActivity helpers after super.onCreate, and clicks and key presses are then passed to the
 * EventActivity, whose return value decides whether a key counts as handled.
 */
package com.garvevo.ui.medicalservice;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.WebPageActivity;

/**
 * 医疗服务界面（家庭医生）：医疗服务网页
 */
public class MedicalServiceActivity extends WebPageActivity implements View.OnClickListener {
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	@Override
	protected int getLayoutId()
	{
		return R.layout.medicalservice;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
	}
	@Override
	public void go(Class des)
	{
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
