/*
 * Activity for the phone-call detail screen. It builds InitActivity, which fills the views, and
 * EventActivity, to which it forwards every click and key press. On each resume it starts a worker
 * thread that fetches the call periods again and then messages InitActivity's handler to display
 * them.
 */
package com.garvevo.ui.staff.phonecall.detail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.value.ConstDefault;

public class PhoneCallDetailActivity extends BaseActivity implements android.view.View.OnClickListener
{
	/**
	 * Points to the current screen. onDestroy clears it only if it still refers to this instance,
	 * so destroying an older instance does not wipe a newer instance's reference.
	 */
	public static PhoneCallDetailActivity instance = null;
	
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.phonecalldetail;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// InitActivity looks up views with findViewById in its constructor, so the layout must
		// already be in place when it is created. instance is published only after both helpers
		// exist.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance = this;
	}
	
	@Override
	protected void  onDestroy()
	{
		if (instance == this)
		{
			instance = null;
		}
		super.onDestroy();
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// The periods are fetched again on every resume. The fetch runs off the main thread, and
		// message PhoneCallDetail_UpdateCallPeriod hands the results to the handler.
		if(InitActivity.consultdetail != null && InitActivity.consultdetail.opt("STAFF_ID") != null)
		{
			new Thread()
			{
				@Override
				public void run()
				{
					m_initactivity.UpdatePhoneCallPeriodList();
					// Sent only after the fetch returns on this same thread, so the handler reads
					// the fields that this fetch has just written.
					m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.PhoneCallDetail_UpdateCallPeriod);
				}
			}.start();
		}
	}

	@Override
	public void go(Class des)
	{
		super.go(des);
	}

	@Override
	public void onClick(View v)
	{
		m_eventactivity.onClick(v);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
