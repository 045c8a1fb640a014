/*
 * Main staff screen: it delegates setup to InitActivity and clicks, keys and list item clicks to
 * EventActivity. It also supplies user profiles to the RongIM chat library. Each time the screen
 * resumes, it refreshes the staff record on a worker thread, which then posts
 * Staff_UpdateStaffInfo to m_initactivity.handler. getUserInfo answers RongIM lookups from
 * m_initactivity.userIdList. The static instance points to the live activity from onCreate until
 * that same activity is destroyed.
 */
package com.garvevo.ui.staff.main;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.control.Friend;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class StaffActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, RongIM.UserInfoProvider
{
	//-----------------------------------------------------------------页面初始化---------------------------------------------------------------

	/** 初始化监听 */
	public InitActivity m_initactivity = null;
	/** 页面事件监听 */
	public EventActivity m_eventactivity = null;

	/** 实例化 */
	public static StaffActivity instance = null;
	//--------------------------------------------------------------------------------------------------------------------------------------

	@Override
	protected int getLayoutId()
	{
		return R.layout.staff;
	}

	//--------------------------------------------------------------------------------------------------------------------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);

		instance = this;
	}

	/**
	 * 结束
	 */
	@Override
	protected void onDestroy()
	{
		// Cleared only if it still points to this activity, so a newer instance created before
		// this one is destroyed keeps its reference.
		if (instance == this) instance = null;
		super.onDestroy();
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
	 * 启动
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		// A refresh needs both a staff record and its STAFF_ID. Without them, neither the loading
		// dialog nor a thread is started.
		if ((InitActivity.m_staff != null) && (InitActivity.m_staff.opt("STAFF_ID") != null))
		{
			m_dataloading.show();

			new Thread()
			{
				@Override
				public void run()
				{
					// UpdateStaff runs on this worker thread. Message Staff_UpdateStaffInfo hands the result to the
					// handler on the main thread.
					m_initactivity.UpdateStaff("" + InitActivity.m_staff.opt("STAFF_ID"));
					m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.Staff_UpdateStaffInfo);
				}
			}.start();
		}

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
		m_eventactivity.onClick(view);
	}

	/**
	 * 按键事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return m_eventactivity.onKeyDown(keyCode, event);
	}

	/**
	 * 单击选中事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// List item clicks are handled entirely by the event helper.
		m_eventactivity.onItemClick(parent, view, position, id);
	}

	//--------------------------------------------------------------------------------------------------------------------------------------

	/**
	 * 获取用户信息
	 */
	@Override
	public UserInfo getUserInfo(String s)
	{
		// Searches userIdList in order by exact user id, and the first match wins. A match
		// refreshes RongIM's cache and returns a new UserInfo built from that friend's id, name
		// and image URI. No match, including an empty list, returns null.
		UserInfo userInfo = null;
		CommonMethod.SystemOutLog("s", s);
		for (Friend i : m_initactivity.userIdList)
		{
			if (i.getUserid().equals(s))
			{
				RongIM.getInstance().refreshUserInfoCache(new UserInfo(i.getUserid(), i.getUsername(), Uri.parse(i.getUserimg())));
				CommonMethod.SystemOutLog("userid", i.getUserid());
				CommonMethod.SystemOutLog("Username", i.getUsername());
				CommonMethod.SystemOutLog("Uri", Uri.parse(i.getUserimg()));
				userInfo = new UserInfo(i.getUserid(), i.getUsername(), Uri.parse(i.getUserimg()));
				return userInfo;
			}
		}
		CommonMethod.SystemOutLog("userid", s);
		return userInfo;
	}
}
