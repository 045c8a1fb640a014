/*
 * Hosts the reward-success screen. It builds InitActivity for setup and advert loading and
 * EventActivity for taps and keys, and forwards clicks and key presses to EventActivity.
 */
package com.garvevo.ui.reward.success;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class RewardSuccessActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * Set once both helpers are built. onDestroy clears it only while it still refers to this
	 * object.
	 */
	public static RewardSuccessActivity instance = null;
	
	public InitActivity m_initactivity = null;
	
	public EventActivity m_eventactivity = null;
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.rewardsuccess;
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
		if (instance == this)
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
		// EventActivity's return value decides whether the key counts as handled: back and menu
		// return true, other keys false.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
