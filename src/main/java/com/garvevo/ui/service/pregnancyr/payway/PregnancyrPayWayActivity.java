/*
 * Hosts the payment-method screen. onCreate builds the InitActivity helper, which wires views and
 * click listeners, and an EventActivity to which all clicks and key presses are forwarded. Each
 * onResume with a logged-in user refreshes the balance through InitActivity.
 */
package com.garvevo.ui.service.pregnancyr.payway;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.value.ConstDefault;

public class PregnancyrPayWayActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * Points at the live screen; onDestroy clears it only while it still refers to this object, so
	 * a newer instance keeps its reference.
	 */
	public static PregnancyrPayWayActivity instance = null;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	@Override
	protected int getLayoutId() 
	{
		return R.layout.pregnancyrpayway;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// InitActivity registers this activity as click listener, and onClick forwards to
		// m_eventactivity, so both must be built here in onCreate before any click arrives.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		
		instance = PregnancyrPayWayActivity.this;
	}
	
	@Override
	protected void onDestroy()
	{
		if(instance==PregnancyrPayWayActivity.this)
		{
			instance=null;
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
		// Only with a logged-in user is the pay button enabled and the balance refreshed. The
		// network call runs on a new thread, and the result returns to the UI thread as message
		// PregnancyrPayWay_UpdateAccount.
		if(ApplicationConfig.loginUser!=null&&ApplicationConfig.loginUser.get("USER_ID")!=null)
		{
			m_eventactivity.isclick = true;
			m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
			new Thread(){
				public void run()
				{
					m_initactivity.UpdateAccount();
					m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.PregnancyrPayWay_UpdateAccount);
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
	public void onClick(View view) 
	{
		m_eventactivity.onClick(view);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent)
	{
		return m_eventactivity.onKeyDown(keyCode, keyEvent);
	}
}
