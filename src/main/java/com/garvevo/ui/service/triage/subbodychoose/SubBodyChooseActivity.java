/*
 * Screen for choosing a sub-part of the body in triage. onCreate builds this package's
 * InitActivity and then its EventActivity around this activity. Clicks, list item clicks and key
 * presses are each forwarded to the EventActivity. go only calls the base implementation.
 */
package com.garvevo.ui.service.triage.subbodychoose;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

/**
 * 智能导诊：选择子部位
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
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		m_initactivity = new InitActivity(SubBodyChooseActivity.this);
		m_eventactivity = new EventActivity(SubBodyChooseActivity.this);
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
