/*
 * Hosts the department-list screen: it supplies the layout, builds the setup helper that binds
 * views and starts loading, then builds the event helper, and forwards every click and key press
 * to the event helper.
 */
package com.garvevo.Regionalization.service.reg.deplist;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

public class RegDepListActivity extends BaseActivity implements View.OnClickListener
{
	public InitActivity m_initactivity = null;

	public EventActivity m_eventactivity = null;
	
	/**
	 * Set after both helpers exist; it keeps the most recently created screen until that screen
	 * is destroyed.
	 */
	public static RegDepListActivity instance = null;
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.regdeplist_layout;
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState)
	{
		// InitActivity must come first, since EventActivity's org-row click reads
		// m_initactivity.m_org.
		m_initactivity = new InitActivity(this);
	
		m_eventactivity = new EventActivity(this);
		
		instance = this;
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
	}

	@Override
	protected void onStop() 
	{
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		if (instance == this)
		{
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View view) 
	{
		m_eventactivity.onClick(view);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// The helper's result is returned as is and super.onKeyDown is not called, so Back and
		// Menu report handled and other keys report false.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
