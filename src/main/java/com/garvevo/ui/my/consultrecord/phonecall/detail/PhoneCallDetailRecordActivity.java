/*
 * Hosts the call-record detail screen: it builds an InitActivity and an EventActivity around
 * itself and forwards clicks and key presses to the EventActivity. On each resume it reloads the
 * call periods in the background, but only when a consult record with a STAFF_ID has been
 * selected. That record is the static InitActivity.consultdetail, which the list screen's row tap
 * fills in before opening this activity.
 */
package com.garvevo.ui.my.consultrecord.phonecall.detail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.function.ExitApplication;
import com.garvevo.ui.common.value.ConstDefault;

/**
 * 通话详情咨询记录
 */
public class PhoneCallDetailRecordActivity extends BaseActivity implements
		View.OnClickListener {

	protected int getLayoutId() {
		return R.layout.phonecalldetailrecord;
	}

	/**
	 * Points at the live screen; onDestroy clears it only while it still refers to this object, so
	 * a newer instance is not wiped by an older one.
	 */
	public static PhoneCallDetailRecordActivity instance = null;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance = this;
		// Only this screen registers with ExitApplication; the list screen does not.
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// opt gives null for a missing key, so without a STAFF_ID neither the dialog nor the fetch
		// starts.
		if (InitActivity.consultdetail != null
				&& InitActivity.consultdetail.opt("STAFF_ID") != null) {
			m_dataloading.show();
			// The network call runs off the main thread. PhoneCallDetailRecord_UpdateCallPeriod is sent only after
			// UpdatePhoneCallPeriodList returns, so the handler sees its results.
			new Thread() {

				public void run() {
					m_initactivity.UpdatePhoneCallPeriodList();
					m_initactivity.handler
							.sendEmptyMessage(ConstDefault.HandlerMessage.PhoneCallDetailRecord_UpdateCallPeriod);
				}
			}.start();
		}
	}

	@Override
	public void go(Class des) {
		super.go(des);
	}

	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}

}
