/*
 * Hosts the reward screen. onCreate builds InitActivity, which handles the views and requests, and
 * EventActivity, which receives every click and key press. Each resume shows the loading dialog
 * and starts the chain of requests, but only when a staff record is set. The static instance
 * points at the live activity.
 */
package com.garvevo.ui.reward.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.value.ConstDefault;

public class RewardMainActivity extends BaseActivity implements View.OnClickListener
{
	public static RewardMainActivity instance = null;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;


	@Override
	protected int getLayoutId()
	{
		return R.layout.rewardmain;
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
		// Clears the field only if it still points at this object, so a newer instance is not
		// wiped out when an older one is destroyed.
		if (instance == this)
		{
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		
		// Reward options reload on every resume. The worker posts RewardMain_UpdateRewardData, which in turn starts the
		// reward list fetch.
		if (InitActivity.m_staff != null)
		{
			// The dialog is shown before the worker starts. Only the handler cases close it.
			m_dataloading.show();
			Thread t = new Thread()
			{
				@Override
				public void run()
				{
					m_initactivity.UpdateRewardData();
					
					m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.RewardMain_UpdateRewardData);
				}
			};
			t.start();
		}
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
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
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
