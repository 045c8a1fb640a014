/*
 * Hosts the recharge record screen and hands its work to two helpers: InitActivity loads and shows
 * the records, and EventActivity handles the back and menu keys and the rechargerecord_iv_back
 * click. The static instance field points at the live screen.
 */
package com.garvevo.ui.service.idcardcharge.rechargerecord;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class RechargeRecordActivity extends BaseActivity implements View.OnClickListener {
	public static RechargeRecordActivity instance = null;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId() {
		return R.layout.rechargerecord;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// InitActivity is built first; clicks and the load result arrive only after onCreate
		// returns, so m_eventactivity is set before anything uses it.
		m_initactivity = new InitActivity(RechargeRecordActivity.this);
		m_eventactivity = new EventActivity(RechargeRecordActivity.this);
		
		instance = this;
	}
	
	@Override
	protected void onDestroy() {
		// Cleared only if it still points here, so an older screen being destroyed does not wipe a
		// newer one.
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
		// Returns true for back and menu, which EventActivity consumes.
		return m_eventactivity.onKeyDown(keyCode, event);
	}

}
