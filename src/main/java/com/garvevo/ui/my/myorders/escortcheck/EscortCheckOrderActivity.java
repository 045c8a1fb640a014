/*
 * Hosts the escort-order detail screen. onCreate first builds InitActivity, which fills the views
 * from the static order, and then EventActivity, which handles the click and key events this class
 * forwards to it.
 */
package com.garvevo.ui.my.myorders.escortcheck;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class EscortCheckOrderActivity extends BaseActivity implements
		View.OnClickListener {
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId() {
		return R.layout.escortcheckorder;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// InitActivity looks up the layout's views by id and registers this activity as the back
		// button's click listener.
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
		return m_eventactivity.onKeyDown(keyCode, event);
	}

}
