package com.garvevo.ui.my.consultrecord.free.defuate;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

public class EventActivity
{
	public FreeDefuateActivity m_context = null;
	
	public EventActivity(FreeDefuateActivity context)
	{
		super();
	
		this.m_context = context;
	}
	
	/**
	 * 单击
	 * @param view
	 */
	public void onClick(View view)
	{
		int id = view.getId();
		switch (id)
		{
			case R.id.freedefuate_iv_back: //返回
				m_context.finish();
				break;
	
			default:
				break;
		}
	}
	
	/**
	 * 按键事件
	 * 
	 * @param keyCode
	 * @param event
	 * @return
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Menu and Back return true, so Menu does nothing and other keys return false and reach
		// the system; Back closes the screen.
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_MENU: //菜单键
				return true;
			case KeyEvent.KEYCODE_BACK: //返回键
				m_context.finish();
				return true;
		}
		return false;
	}
}
