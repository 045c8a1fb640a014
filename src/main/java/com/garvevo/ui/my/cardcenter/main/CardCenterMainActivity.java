/*
 * A card center screen that builds its InitActivity and EventActivity helpers in onCreate and
 * passes clicks, list item clicks and key presses on to the EventActivity. The static instance
 * field points at the live screen from the end of onCreate until onDestroy, so other code can
 * reach it.
 */
package com.garvevo.ui.my.cardcenter.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

/**
 * <ul>
 * <li>页面名称：卡券中心</li>
 * <li>页面描述：登录用户的卡券列表（每页10条，滑到底部加载下一页），点击进入卡券详情</li>
 * </ul>
 */
public class CardCenterMainActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{
	public static CardCenterMainActivity instance = null;

	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	/**
	 * 获取Main Layout对应的ID
	 */
	@Override
	protected int getLayoutId()
	{
		return R.layout.cardcentermain;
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
		// The field is cleared only if it still points at this object, so a newer instance created
		// before this one is destroyed keeps its reference.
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
