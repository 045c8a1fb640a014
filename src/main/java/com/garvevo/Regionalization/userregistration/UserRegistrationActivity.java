/*
 * Registration screen that hands its work to two helpers. afterCreate builds InitActivity before
 * EventActivity, because the event code reads the mobile field through m_initactivity. Clicks and
 * key presses are then forwarded to EventActivity.
 */
package com.garvevo.Regionalization.userregistration;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

/**
 * 用户注册
 */
public class UserRegistrationActivity extends BaseActivity implements View.OnClickListener {

	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId() {
		return R.layout.userregistration;
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 处理点击事件
	 */
	@Override
	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}

	/**
	 * 处理按键事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// EventActivity's return value decides whether the key counts as consumed; super.onKeyDown
		// is not called.
		return m_eventactivity.onKeyDown(keyCode,event);
	}
}
