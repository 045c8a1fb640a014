/*
 * Overseas medical screen: BaseActivity loads its layout, InitActivity does the setup, and
 * EventActivity handles clicks and keys; go only forwards to the base class.
 */
package com.garvevo.ui.service.healthyservice.overseas;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

/**
 * 国际医疗（网页）
 */
public class OverSeasActivity extends BaseActivity implements View.OnClickListener
{
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId()
	{
		return R.layout.overseas;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Both helpers are created after super.onCreate; the delegating callbacks rely on
		// m_eventactivity being set.
		m_initactivity = new InitActivity(OverSeasActivity.this);
		m_eventactivity = new EventActivity(OverSeasActivity.this);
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
