/*
 * Screen built on depchannellayout. afterCreate creates an InitActivity and an EventActivity
 * around this activity, then stores the activity in the static instance field. Clicks and key
 * presses go straight to the EventActivity. Resume and stop start and stop auto-play on the
 * InitActivity's ad view, which exists only after afterCreate has run.
 */
package com.garvevo.Regionalization.service.reg.depchannel;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

public class DepChannelActivity extends BaseActivity implements View.OnClickListener{

	public static DepChannelActivity instance = null;

	public InitActivity m_initactivity;
	public EventActivity m_eventactivity;

	public DepChannelActivity() {
		m_initactivity = null;
		m_eventactivity = null;
	}
	@Override
	protected int getLayoutId() {
		return R.layout.depchannellayout;
	}
	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		m_initactivity = new InitActivity(DepChannelActivity.this);
		m_eventactivity = new EventActivity(DepChannelActivity.this);
		instance = DepChannelActivity.this;
	}
	@Override
	protected void onResume() {
		super.onResume();
		m_initactivity.m_specialAdView.startAutoPlay();
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	protected void onStop() {
		super.onStop();
		m_initactivity.m_specialAdView.stopAutoPlay();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the static reference only while it still points here, so a newer screen stored
		// there is kept.
		if (instance == DepChannelActivity.this) {
			instance = null;
		}
	}
	//事件监听方法
	@Override
	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}
	//重写返回键方法
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
