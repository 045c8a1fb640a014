/*
 * Screen for topping up a visit card online: it supplies the layout, builds an InitActivity for
 * the views and an EventActivity for the behaviour, and forwards clicks and key presses to the
 * latter. InitActivity is built first because EventActivity reads the views it holds.
 */
package com.garvevo.ui.service.idcardcharge.onlinerechargepay;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class OnlineRechargePayActivity extends BaseActivity implements
	View.OnClickListener {	//就诊卡在线充值

	/**
	 * onDestroy clears this only while it still points at this screen, so an older instance being
	 * destroyed does not wipe a newer one.
	 */
	public static OnlineRechargePayActivity instance = null;

	@Override
	protected int getLayoutId() {
		return R.layout.onlinerechargepay;
	}

	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		m_initactivity = new InitActivity(this);

		m_eventactivity = new EventActivity(this);

		instance = this;
	}

	@Override
	protected void onDestroy() {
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
	public void go(Class des) {

		super.go(des);
	}

	/**
	 * 页面点击的事件，如 按钮事件，控件事件等
	 */
	public void onClick(View v) {

		// m_eventactivity is set in onCreate, before any click can be delivered.
		m_eventactivity.onClick(v);
	}

	/**
	 *  点击返回键，或者菜单键，执行按键的处理事件
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// EventActivity returns true for back and menu; other keys reach the default handling.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
