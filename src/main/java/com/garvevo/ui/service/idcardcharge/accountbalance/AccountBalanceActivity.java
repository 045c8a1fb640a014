/*
 * Hosts the card balance screen and splits its work between two helpers: InitActivity fills the
 * views from the card JSON once, and EventActivity handles every click and key press that this
 * activity receives and forwards.
 */
package com.garvevo.ui.service.idcardcharge.accountbalance;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class AccountBalanceActivity extends BaseActivity implements View.OnClickListener
{
	public static AccountBalanceActivity instance = null;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	@Override 
	protected int getLayoutId()
	{
		return R.layout.accountbalance;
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
		// Clearing only when the static still points here means an older instance's late destroy
		// cannot wipe a newer instance that its own onCreate registered.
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
