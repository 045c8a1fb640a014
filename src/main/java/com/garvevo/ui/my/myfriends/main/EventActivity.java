/*
 * Handles events for the friends screen. The back arrow and the hardware back key finish the
 * screen, and the add button opens AddFriendsActivity. Tapping a list row hands that friend's JSON
 * object to the update screen and then opens it.
 */
package com.garvevo.ui.my.myfriends.main;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.my.myfriends.addfrineds.AddFriendsActivity;
import com.garvevo.ui.my.myfriends.updatefriend.UpdateFriendActivity;

import org.json.JSONObject;

public class EventActivity
{
	public MyFriendsActivity m_context = null;

	public EventActivity(MyFriendsActivity context)
	{
		m_context = context;
	}
	/**
	 * 监听控件事件
	 * @param view
	 */
	public void onClick(View view)
	{
		switch(view.getId())
		{
			case R.id.myfriendsmain_iv_back:

				m_context.finish();

				break;
			case R.id.myfriendsmain_tv_add:	//添加亲友

				m_context.go(AddFriendsActivity.class);

				break;
		}
	}
	/**
	 * 列表选择：修改该亲友
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The position indexes straight into users, because the adapter is built from users in the
		// same order.
		if(parent.getId() == R.id.myfriendsmain_lv_friendlist && m_context.m_initactivity.users != null)
		{
			JSONObject obj = m_context.m_initactivity.users.optJSONObject(position);
			if(obj != null)
			{
				// 修改页创建时读取 myfreind，须在 go 之前赋值
				com.garvevo.ui.my.myfriends.updatefriend.InitActivity.myfreind = obj;
				m_context.go(UpdateFriendActivity.class);
			}
		}
	}
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			m_context.finish();
			return true;
		}
		// Other keys return false, so they are not consumed here.
		return false;
	}
}
