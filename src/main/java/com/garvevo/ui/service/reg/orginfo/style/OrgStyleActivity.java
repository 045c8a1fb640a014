/*
 * Shows one organisation's detail page. onCreate builds an InitActivity, which fills the views
 * from the static org object, and then an EventActivity, to which this activity delegates clicks
 * and key presses.
 */
package com.garvevo.ui.service.reg.orginfo.style;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class OrgStyleActivity extends BaseActivity implements View.OnClickListener {

	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId() {
		return R.layout.orgstyle;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// InitActivity registers this activity as the back button's listener. Clicks are forwarded
		// to m_eventactivity, which is assigned on the next line, before onCreate returns.
		this.m_initactivity = new InitActivity(this);
		this.m_eventactivity = new EventActivity(this);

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
	public void go(Class des) {
		super.go(des);
	}

	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and menu are consumed here; other keys reach the default handling.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
