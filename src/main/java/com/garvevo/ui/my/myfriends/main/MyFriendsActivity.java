/*
 * Friends management screen. onCreate builds the InitActivity helper, which finds the list and
 * attaches listeners, and the EventActivity that receives every click, row tap and key press
 * passed on from here. onResume runs after onCreate too, so the friend list loads on first display
 * and again on each return.
 */
package com.garvevo.ui.my.myfriends.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

/**
 * <ul>
 * <li>页面名称：亲友管理</li>
 * <li>页面描述：登录用户的亲友列表，点击亲友进入修改，添加按钮进入添加亲友</li>
 * </ul>
 */
public class MyFriendsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{
	public static MyFriendsActivity instance = null;

	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	/**
	 * 获取Main Layout对应的ID
	 */
	@Override
	protected int getLayoutId()
	{
		return R.layout.myfriendsmain;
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
		// The field is cleared only when it still refers to this screen, so a newer instance's
		// reference stays in place.
		if (instance == this)
		{
			instance = null;
		}
		super.onDestroy();
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		// 添加、修改、删除亲友后回到本页时重新加载列表
		m_initactivity.LoadFriendList();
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
