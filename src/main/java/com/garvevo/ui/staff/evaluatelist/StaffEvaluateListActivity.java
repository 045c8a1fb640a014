/*
 * Screen that lists a staff member's evaluations and splits its work between two helper objects
 * that share this activity. onCreate builds InitActivity first, which looks up views, starts the
 * load and registers this activity as the click listener. It then builds EventActivity, which
 * handles clicks and keys. Both callbacks below forward to it, and that works because events are
 * only delivered after onCreate has returned.
 */
package com.garvevo.ui.staff.evaluatelist;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class StaffEvaluateListActivity extends BaseActivity implements View.OnClickListener
{
	//-----------------------------------------------------------页面初始化--------------------------------------------------------------------

	/** 初始化监听 */
	public InitActivity m_initactivity = null;
	/** 页面事件监听 */
	public EventActivity m_eventactivity = null;

	//--------------------------------------------------------------------------------------------------------------------------------------

	@Override
	protected int getLayoutId()
	{
		return R.layout.staffevaluatelist;
	}

	//--------------------------------------------------------------------------------------------------------------------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// InitActivity calls findViewById, so it has to be built after super.onCreate.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
	}

	/**
	 * 启动
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
	}

	/**
	 * 停止
	 */
	@Override
	protected void onStop()
	{
		super.onStop();
	}

	/**
	 * 核心方法 跳转页面
	 *
	 * @param des
	 *            目标页面
	 */
	@Override
	public void go(Class des)
	{
		super.go(des);
	}

	//--------------------------------------------------------------------事件处理------------------------------------------------------------------

	/**
	 * 单击事件
	 */
	@Override
	public void onClick(View view)
	{
		// Every click registered by InitActivity, which is only the back image, is passed on to
		// the event helper.
		m_eventactivity.onClick(view);
	}

	/**
	 * 按键事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The delegate's result is returned as-is: Back and Menu count as handled, other keys do
		// not.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
