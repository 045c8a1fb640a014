/*
 * Hosts the order-settings screen, with InitActivity setting up the views and EventActivity
 * receiving each click, key press and spinner selection. The static instance lets other screens
 * finish this one.
 */
package com.garvevo.ui.service.pregnancyr.setting;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class PregnancyrSettingActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener
{

	public InitActivity m_initactivity=null;
	public EventActivity m_eventactivity=null;
	/**
	 * Set at the end of onCreate and read by other screens, such as the success screen's go-back
	 * handler, to close this one.
	 */
	public static PregnancyrSettingActivity instance=null;
	@Override
	protected int getLayoutId()
	{
		return R.layout.pregnancyrsetting;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		m_initactivity=new InitActivity(PregnancyrSettingActivity.this);
		m_eventactivity=new EventActivity(PregnancyrSettingActivity.this);
		instance=PregnancyrSettingActivity.this;
	}

	@Override
	protected void onDestroy()
	{
		// Cleared only if it still points here, so destroying an older copy does not erase a newer
		// screen's reference.
		if(instance==PregnancyrSettingActivity.this)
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
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		m_eventactivity.onItemSelected(parent, view, position, id);
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
	}

}
