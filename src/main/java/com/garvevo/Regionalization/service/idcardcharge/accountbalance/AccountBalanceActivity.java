/*
 * The activity supplies its layout and hands the rest of its work to two helpers. afterCreate
 * builds an InitActivity and an EventActivity on itself and publishes itself in the static
 * instance, and clicks and key presses are forwarded to the EventActivity.
 */
package com.garvevo.Regionalization.service.idcardcharge.accountbalance;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

/**
 * 就诊卡余额页：显示查询到的卡余额，可进入充值记录与在线充值。
 */
public class AccountBalanceActivity extends BaseActivity implements View.OnClickListener
{
	public InitActivity m_initactivity = null;

	public EventActivity m_eventactivity = null;

	public static AccountBalanceActivity instance = null;

	@Override
	protected int getLayoutId()
	{
		return R.layout.accountbalance;
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState)
	{
		m_initactivity = new InitActivity(this);

		m_eventactivity = new EventActivity(this);

		instance = this;
	}

	@Override
	protected void onDestroy()
	{
		// The field is cleared only when it still points here, so a newer instance's reference
		// survives this one's destruction.
		if (instance == this)
		{
			instance = null;
		}
		super.onDestroy();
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
