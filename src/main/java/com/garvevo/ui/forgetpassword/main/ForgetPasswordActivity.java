/*
 * Screen that hosts the account lookup: after super.onCreate it builds InitActivity, which wires
 * the back and OK views to this listener, and EventActivity, which receives every click and key
 * press. It also records itself in the static instance field and registers with ExitApplication.
 */
package com.garvevo.ui.forgetpassword.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.function.ExitApplication;

public class ForgetPasswordActivity extends BaseActivity implements
		View.OnClickListener {

	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	public static ForgetPasswordActivity instance = null;

	@Override
	protected int getLayoutId() {
		return R.layout.forgetpassword;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		m_initactivity = new InitActivity(ForgetPasswordActivity.this);
		m_eventactivity = new EventActivity(ForgetPasswordActivity.this);
		instance = this;
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared only if it still points here, so a newer instance created before this one is
		// destroyed keeps its reference.
		if (instance == this) {
			instance = null;
		}
	}

	@Override
	public void go(@SuppressWarnings("rawtypes") Class des) {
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
