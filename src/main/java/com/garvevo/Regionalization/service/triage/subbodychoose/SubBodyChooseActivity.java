/*
 * Shell for the sub body part screen. afterCreate builds an InitActivity and then an
 * EventActivity, and clicks, list item taps and key presses are all forwarded to the
 * EventActivity.
 */
package com.garvevo.Regionalization.service.triage.subbodychoose;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

/**
 * 智能导诊第二步：选择身体部位下的细分部位。
 */
public class SubBodyChooseActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{
	public InitActivity m_initactivity = null;

	public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId()
	{
		return R.layout.subbodychoose;
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState)
	{
		m_initactivity = new InitActivity(this);

		m_eventactivity = new EventActivity(this);
	}

	@Override
	public void onClick(View view)
	{
		m_eventactivity.onClick(view);
	}

	/**
	 * Item taps reach the same EventActivity as clicks, with the parent, view, position and id
	 * passed as received.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		m_eventactivity.onItemClick(parent, view, position, id);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
