/*
 * Hosts the duty-period list screen and passes the work to two helpers: InitActivity sets up views
 * and loads data, and EventActivity handles clicks and keys. Data reloads in onResume, so
 * returning from a later screen refreshes the periods.
 */
package com.garvevo.Regionalization.service.reg.dutyperiod;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

public class RegDutyPeriodListActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Points at the most recently created screen. onDestroy clears it only while it still points
	 * at this one, so an older screen's teardown does not null out a newer one.
	 */
	public static RegDutyPeriodListActivity instance = null;

	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;


	@Override
	protected int getLayoutId() {
		return R.layout.regdutyperiodlistlayout;
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);

		instance = RegDutyPeriodListActivity.this;
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Skips loading when the launching Intent carried no duty.
		if(m_initactivity.m_duty != null){
			m_initactivity.UpdateDutyPeriod(""+m_initactivity.m_duty.getDUTY_ID());
		}
	}


	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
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
