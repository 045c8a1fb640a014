/*
 * Hosts the agreement screen: BaseActivity takes the layout from getLayoutId, and onCreate builds
 * InitActivity to bind the views, then EventActivity to handle input. Clicks and key presses are
 * forwarded to EventActivity, and the remaining lifecycle and go overrides only call the
 * BaseActivity versions.
 */
package com.garvevo.ui.staff.agreement;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class YstAgreementActivity extends BaseActivity implements View.OnClickListener
{	
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.ystagreement;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);			
		// InitActivity binds the views as it is constructed, so it is created after
		// super.onCreate.
		m_initactivity=new InitActivity(this);	
		m_eventactivity=new EventActivity(this);
	}
	
	@Override
	protected void onDestroy()
	{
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
	public void onClick(View v)
	{
		// m_eventactivity is assigned in onCreate, so this forwarding relies on clicks arriving
		// after creation.
		m_eventactivity.onClick(v);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Returns true for back and menu; other keys get the framework's default key handling.
		return m_eventactivity.onKeyDown(keyCode, event);  	
	}
}
