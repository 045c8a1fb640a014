/*
 * Hosts the payment-method screen, with setup in InitActivity and tap and key handling in
 * EventActivity. Each resume refreshes the coin balance for a logged-in user, and the static
 * instance lets other screens finish this one.
 */
package com.garvevo.ui.reward.payway;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.value.ConstDefault;

public class RewardPayWayActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * Set once both helpers exist. onDestroy clears it only while it still points here, so
	 * destroying an older instance never clears a newer one. The success screen calls finish
	 * through it.
	 */
	public static RewardPayWayActivity instance = null;
	
	public InitActivity m_initactivity = null;
	
	public EventActivity m_eventactivity = null;
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.rewardpayway;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		
		instance = this;
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		if(instance == this)
		{
			instance = null;
		}
		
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
		
		// The balance is fetched on every resume, only for a logged-in user. The call runs off the
		// UI thread, and message RewardPayWay_UpdateAccount hands the result back.
		if(ApplicationConfig.loginUser != null && ApplicationConfig.loginUser.get("USER_ID") != null)
		{
			// Sets EventActivity's isclick flag and gives the pay button a fixed RGB background
			// each time a logged-in user resumes.
			m_eventactivity.isclick = true;
			
			m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53,138,228));
			
			new Thread() 
			{
				@Override
				public void run() 
				{
					m_initactivity.UpdateAccount();
					// Sent only after UpdateAccount returns, so the handler sees the fields that
					// call has just set.
					m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.RewardPayWay_UpdateAccount);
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
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The returned value decides whether the key counts as consumed.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
