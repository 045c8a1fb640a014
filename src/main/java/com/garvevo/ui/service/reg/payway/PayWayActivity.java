/*
 * Hosts the payment-method screen. onCreate hands view setup to InitActivity and click and key
 * handling to EventActivity. Each onResume with a logged-in user starts a new worker thread that
 * refreshes the account balance and reports back through InitActivity's handler.
 */
package com.garvevo.ui.service.reg.payway;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.value.ConstDefault;

public class PayWayActivity extends BaseActivity implements View.OnClickListener
{
	public static PayWayActivity instance = null;
	
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.payway;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance = this;
	}
	
	@Override
	protected void onDestroy()
	{
		// Clears the static reference only while it still points to this activity, so destroying
		// an older screen does not drop a newer one.
		if (instance == this) {
			instance = null;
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
		// 已经登录
		if (ApplicationConfig.loginUser != null && ApplicationConfig.loginUser.get("USER_ID") != null)
		{
			m_eventactivity.isclick = true;
			m_initactivity.m_gopay.setBackgroundColor(0xff358ae4);
			// 获取网络数据
			new Thread()
			{
				@Override
				public void run()
				{
					m_initactivity.UpdateAccount();
					m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.PayWay_UpdateAccount);
				}
			}.start();
		}
	}
	
	@Override
	public void go(Class des)
	{
		super.go(des);
	}
	
	@Override
	public void onClick(View v)
	{
		m_eventactivity.onClick(v);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
