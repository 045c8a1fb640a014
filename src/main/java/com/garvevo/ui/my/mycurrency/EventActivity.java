package com.garvevo.ui.my.mycurrency;

import android.view.KeyEvent;
import android.view.View;

/**
 *	EventActivity
 *	金币任务
 */
public class EventActivity {
	/** Activity */
	public MyCurrencyActivity m_context = null;
	
	/** 构造方法 */
	public EventActivity(MyCurrencyActivity instance){
		this.m_context = instance;
	}
	
	/**
	 * 控件事件
	 */
	public void onClick(View v){
		int id = v.getId();
		switch(id)
		{
			default:
				break;
		}
	}
	
	/**
	 * 键盘事件
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and menu return true and other keys return false; Back also finishes the
		// activity.
		boolean flag = true;
		switch(keyCode)
		{
			case KeyEvent.KEYCODE_MENU:
				flag = true;
				break;
			case KeyEvent.KEYCODE_BACK:
				flag = true;
				m_context.finish();
				break;
			default:
				return false;
		}
		return flag;
	}
}
