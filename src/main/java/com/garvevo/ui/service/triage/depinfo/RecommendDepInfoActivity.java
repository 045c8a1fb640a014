/*
 * Screen for the recommended department's details. onCreate builds InitActivity, which fills in
 * the names and registers this activity as click listener, and then EventActivity. Clicks and key
 * presses are forwarded to EventActivity, and go just calls the base implementation.
 */
package com.garvevo.ui.service.triage.depinfo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

/**
 * 智能导诊：推荐科室详情，可进入该科室的挂号医生列表
 */
public class RecommendDepInfoActivity extends BaseActivity implements View.OnClickListener
{
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId()
	{
		return R.layout.recommenddepinfo;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		m_initactivity = new InitActivity(RecommendDepInfoActivity.this);
		m_eventactivity = new EventActivity(RecommendDepInfoActivity.this);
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
