/*
 * Hosts the free-consultation detail screen. onCreate first builds an InitActivity, which finds
 * and fills the views and registers this activity as their click listener, and then builds an
 * EventActivity; onClick and onKeyDown forward every click and key press to that EventActivity.
 */
package com.garvevo.ui.my.consultrecord.free.defuate;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

/**
 * 免费咨询详情页
 *
 */
public class FreeDefuateActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * 初始化类
	 */
	public InitActivity m_initactivity = null;
	
	/**
	 * 事件类
	 */
	public EventActivity m_eventactivity = null;
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.freedefuate;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		//初始化
		m_initactivity = new InitActivity(this);
		// Clicks registered by InitActivity are dispatched only after onCreate returns, and by
		// then this field is set.
		m_eventactivity = new EventActivity(this);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
	}
	
	@Override
	public void go(Class des)
	{
		super.go(des);
	}
	
	@Override
	public void onClick(View view)
	{
		//单击
		m_eventactivity.onClick(view);
	}
	
	/**
	 * The helper returns true for back and menu; other keys reach the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		//按键事件
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
