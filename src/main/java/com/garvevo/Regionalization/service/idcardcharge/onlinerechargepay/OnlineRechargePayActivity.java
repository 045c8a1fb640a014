/*
 * Shell for the card top-up payment screen. afterCreate builds an InitActivity and then an
 * EventActivity around this page, and every click and key press is handed to the EventActivity.
 * The live page is also published in a static field so that other code can reach it.
 */
package com.garvevo.Regionalization.service.idcardcharge.onlinerechargepay;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

/**
 * 就诊卡在线充值页：输入金额，下充值订单并通过支付宝支付。
 */
public class OnlineRechargePayActivity extends BaseActivity implements View.OnClickListener
{
	public InitActivity m_initactivity = null;

	public EventActivity m_eventactivity = null;

	/**
	 * Points at the most recently created page. Only that same page clears it, in onDestroy.
	 */
	public static OnlineRechargePayActivity instance = null;

	@Override
	protected int getLayoutId()
	{
		return R.layout.onlinerechargepay;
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
		// The identity check keeps an older page that is being destroyed from wiping a reference a
		// newer page has already set.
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
