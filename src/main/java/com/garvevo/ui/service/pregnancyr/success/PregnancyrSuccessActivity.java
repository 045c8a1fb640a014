/*
 * Hosts the payment-success screen, with InitActivity loading the advert and EventActivity
 * handling clicks and keys. The static instance lets other code find the live screen.
 */
package com.garvevo.ui.service.pregnancyr.success;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class PregnancyrSuccessActivity extends BaseActivity implements View.OnClickListener
{
	public InitActivity m_initactivity=null;
	public EventActivity m_eventactivity=null;
	public static PregnancyrSuccessActivity instance=null;
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.pregnancyrsuccess;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Built after super.onCreate and before EventActivity, whose advert handler reads
		// m_initactivity.commoditylist.
		m_initactivity=new InitActivity(PregnancyrSuccessActivity.this);
		m_eventactivity=new EventActivity(PregnancyrSuccessActivity.this);
		instance=PregnancyrSuccessActivity.this;
	}

	@Override
	protected void onDestroy()
	{
		// Cleared only if it still points here, so destroying an older copy keeps a newer screen's
		// reference.
		if(instance==PregnancyrSuccessActivity.this)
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
		// Every click on a view registered by InitActivity arrives here.
		m_eventactivity.onClick(view);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
