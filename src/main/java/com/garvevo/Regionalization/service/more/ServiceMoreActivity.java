/*
 * Shell for the more-services screen. It supplies the servicemore layout, creates its two helpers
 * in afterCreate, and passes every click and key press on to EventActivity.
 */
package com.garvevo.Regionalization.service.more;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

/**
 * 更多服务列表页：各项服务的广告入口。
 */
public class ServiceMoreActivity extends BaseActivity implements View.OnClickListener
{
	public InitActivity m_initactivity = null;

	public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId()
	{
		return R.layout.servicemore;
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState)
	{
		m_initactivity = new InitActivity(this);

		m_eventactivity = new EventActivity(this);
	}

	/**
	 * Forwarding relies on afterCreate having run, because m_eventactivity starts as null.
	 */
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
