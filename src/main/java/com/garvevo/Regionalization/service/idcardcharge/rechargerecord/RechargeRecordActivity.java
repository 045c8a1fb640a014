/*
 * Shell for the recharge record screen. afterCreate builds an InitActivity and then an
 * EventActivity around this page, and every click and key press is forwarded to the EventActivity.
 */
package com.garvevo.Regionalization.service.idcardcharge.rechargerecord;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

/**
 * 就诊卡充值记录页。
 */
public class RechargeRecordActivity extends BaseActivity implements View.OnClickListener
{
	public InitActivity m_initactivity = null;

	public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId()
	{
		return R.layout.rechargerecord;
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState)
	{
		m_initactivity = new InitActivity(this);

		m_eventactivity = new EventActivity(this);
	}

	/**
	 * Forwarding assumes afterCreate has already run. Before that, m_eventactivity is null and
	 * this call would throw.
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
