/*
 * Order list screen that wires its layout to an InitActivity for setup and an EventActivity for
 * clicks, list item clicks and keys. It keeps the latest created instance in a static field so
 * other code can reach it.
 */
package com.garvevo.ui.my.myorders.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

/**
 * <ul>
 * <li>页面名称：我的订单</li>
 * <li>页面描述：登录用户的商品订单（可按类型筛选，每页10条），点击按商品类型进入订单详情</li>
 * </ul>
 */
public class MyOrdersMainActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{
	public static MyOrdersMainActivity instance = null;

	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	/**
	 * 获取Main Layout对应的ID
	 */
	@Override
	protected int getLayoutId()
	{
		return R.layout.myordersmain;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The helpers exist only after onCreate, so the delegating callbacks below assume onCreate
		// has run.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);

		instance = this;
	}
	@Override
	protected void onDestroy()
	{
		// Cleared only if it still points here, so destroying an older screen never wipes a newer
		// screen's reference.
		if (instance == this)
		{
			instance = null;
		}
		super.onDestroy();
	}
	@Override
	public void go(Class des)
	{
		super.go(des);
	}
	/**
	 * 事件触发活动
	 * @param view
	 */
	public void onClick(View view)
	{
		m_eventactivity.onClick(view);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		m_eventactivity.onItemClick(parent, view, position, id);
	}
	/**
	 * 键盘监听事件主线
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
