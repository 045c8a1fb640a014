/*
 * Hosts the staff evaluation screen: BaseActivity takes the layout from getLayoutId, and onCreate
 * builds InitActivity, which binds the views and reads the static staff data, before
 * EventActivity. Clicks and key presses are forwarded to EventActivity, and the other overrides
 * only call the BaseActivity versions.
 */
package com.garvevo.ui.staff.evaluate;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class StaffEvaluateActivity extends BaseActivity implements View.OnClickListener
{	
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId()
	{
		return R.layout.staffevaluate;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// InitActivity dereferences its static m_staff while constructing, so that field must be
		// set before this screen starts.
		m_initactivity=new InitActivity(this);	
		m_eventactivity=new EventActivity(this);	
	}

	
	@Override
	protected void onResume()
	{
		super.onResume();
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
	public void onClick(View v)
	{
		m_eventactivity.onClick(v);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back and menu are consumed here; Back closes the screen.
		return m_eventactivity.onKeyDown(keyCode, event);  	
	}
}
