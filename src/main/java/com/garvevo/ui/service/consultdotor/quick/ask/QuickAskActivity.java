/*
 * Hosts the ask-a-doctor screen: onCreate builds the init and event helpers around this activity,
 * and clicks and key presses go straight to the event helper. The static instance points at the
 * most recently created activity, and onDestroy clears it only if no newer one has replaced it.
 */
package com.garvevo.ui.service.consultdotor.quick.ask;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

/**
 * 向医生提问界面
 * 
 */
public class QuickAskActivity extends BaseActivity implements View.OnClickListener
{
	public static QuickAskActivity instance = null;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId()
	{
		return R.layout.quickask;
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance = this;
	};

	protected void onDestroy()
	{
		super.onDestroy();
		if (instance == this)
		{
			instance = null;
		}
	};

	protected void onPause()
	{
		super.onPause();
	};

	protected void onResume()
	{
		super.onResume();
		if (m_initactivity.hotdepList != null)
		{
			// depchoosetitle[1] holds the department id that the chooser's second-level click
			// wrote before it finished, so returning here applies that choice.
			m_initactivity.SetChooseDep(InitActivity.depchoosetitle[1]);
		}
	};

	protected void onStop()
	{
		super.onStop();

	};

	public void go(Class des)
	{
		super.go(des);
	}

	public void onClick(View view)
	{
		m_eventactivity.onClick(view);
	};

	/**
	 * 物理键的监听事件
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return m_eventactivity.onKeyDown(keyCode, event);
	}

}
