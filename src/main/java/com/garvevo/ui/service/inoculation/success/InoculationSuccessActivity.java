/*
 * Hosts the success screen. onCreate builds InitActivity, which finds the views, registers this
 * activity for clicks and starts the advert load. It then builds EventActivity, which receives
 * every forwarded click and key press.
 */
package com.garvevo.ui.service.inoculation.success;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class InoculationSuccessActivity extends BaseActivity implements View.OnClickListener {
	public static InoculationSuccessActivity instance = null;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId() {
		return R.layout.inoculationsuccess;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		
		// This static reference is cleared in onDestroy.
		instance = this;
	}

	@Override
	protected void onDestroy() {
		// The static is cleared only if it still points here, so destroying an older instance
		// never wipes out a newer one.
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

	@Override
	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// EventActivity answers every key alone; it returns true for back and menu, so back never
		// finishes this screen.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
