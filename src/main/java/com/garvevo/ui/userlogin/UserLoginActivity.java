/*
 * Hosts the login screen: onCreate builds InitActivity, which binds views and runs the login
 * request, then EventActivity, which reads InitActivity's fields. Clicks and key presses are
 * forwarded to EventActivity unchanged.
 */
package com.garvevo.ui.userlogin;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class UserLoginActivity extends BaseActivity implements View.OnClickListener {

	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId() {
		return R.layout.userloginlayout;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
	}
	@Override
	protected void onResume(){
		super.onResume();
	}
	@Override
	public void go(Class des) {
		super.go(des);
	}
	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		return m_eventactivity.onKeyDown(keyCode,event);
	}
}
