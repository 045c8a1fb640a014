/*
 * Hosts the news web page. onCreate builds InitActivity, which finds the WebView and loads the
 * page, and then EventActivity, which handles the clicks and key presses this activity forwards to
 * it. A static field holds the live instance.
 */
package com.garvevo.ui.news.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class NewsMainActivity extends BaseActivity implements View.OnClickListener {
	public static NewsMainActivity instance = null;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	@Override
	protected int getLayoutId()
	{
		return R.layout.newsmain;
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
		// The static instance is cleared only if it still points here. A newer instance created
		// before this one is destroyed stays registered.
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
