/*
 * Hosts the charge result screen, which shows the finished order: InitActivity fetches the order
 * and fills in its details, and EventActivity handles the done button and the keys. The static
 * instance field tracks the live screen and is cleared only by that same screen on destroy.
 */
package com.garvevo.ui.service.idcardcharge.success;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class ChargeSuccessActivity extends BaseActivity implements View.OnClickListener {
	public static ChargeSuccessActivity instance = null;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId() {
		return R.layout.chargesuccess;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built before EventActivity; the order details and any click are handled only after
		// onCreate returns, when both helpers exist.
		m_initactivity = new InitActivity(ChargeSuccessActivity.this);
		m_eventactivity = new EventActivity(ChargeSuccessActivity.this);
		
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
	 * <页面点击事件>
	 */
	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}

	/**
	 * <事件监听>
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true for back and menu. The back key is swallowed, so the done button is the only
		// way to leave.
		return m_eventactivity.onKeyDown(keyCode, event);
	}

}
