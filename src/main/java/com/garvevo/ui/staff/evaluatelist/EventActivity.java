package com.garvevo.ui.staff.evaluatelist;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

/**
 * Receives the clicks and key presses that StaffEvaluateListActivity forwards, and acts on that
 * screen.
 */
public class EventActivity
{
	//--------------------------------------------------------------页面初始化------------------------------------------------------------------

	public StaffEvaluateListActivity m_context = null;

	//--------------------------------------------------------------构造函数---------------------------------------------------------------------

	public EventActivity(StaffEvaluateListActivity context)
	{
		this.m_context = context;
	}

	//--------------------------------------------------------------事件处理----------------------------------------------------------------------

	/**
	 * 单击事件处理
	 */
	public void onClick(View view)
	{
		int id = view.getId();
		switch (id)
		{
			case R.id.staffevaluatelist_iv_back:
			{
				m_context.finish();
			}
			break;
		}
	}

	//--------------------------------------------------------按键事件处理--------------------------------------------------------------------

	/**
	 * 按键事件处理
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only Back and Menu are reported as handled: Back finishes the screen, and Menu is
		// swallowed. Any other key returns false and is left to the system.
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
			{
				m_context.finish();
			}
			return true;

			case KeyEvent.KEYCODE_MENU:
			{

			}
			return true;
		}
		return false;
	}
}
