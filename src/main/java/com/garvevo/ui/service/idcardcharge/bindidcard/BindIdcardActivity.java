/*
 * Hosts the bind-card screen, where an entered card number is checked against the user's existing
 * cards and then bound. InitActivity owns the views, the network results and the result handler,
 * and EventActivity receives every click and key press.
 */
package com.garvevo.ui.service.idcardcharge.bindidcard;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class BindIdcardActivity extends BaseActivity implements View.OnClickListener
{
	public static BindIdcardActivity instance = null;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	@Override 
	protected int getLayoutId()
	{
		return R.layout.bindidcard;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// InitActivity is built first because EventActivity's confirm path reads m_initactivity
		// for the entered number and the handler.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance = this;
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
