/*
 * Handles input for the about screen for AboutOursActivity. The back icon and the hardware back
 * key both finish it, the menu key is consumed with no action, and any other key returns false so
 * it is not marked handled.
 */
package com.garvevo.ui.my.systemset.aboutours;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

/**
 * 说明:关于我们
 */
public class EventActivity {
	/** 主Context */
	public AboutOursActivity m_context = null;
	
	/** 构造方法 */
	public EventActivity(AboutOursActivity context) {
		m_context = context;
	}
	
	/** 点击事件 */
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.aboutours_iv_back:
				m_context.finish();
				break;
		}
	}
	
	/** 返回按键事件 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		
		switch(keyCode){
			case KeyEvent.KEYCODE_MENU:
				
				result = true;
				break;
				
			case KeyEvent.KEYCODE_BACK:
				m_context.finish();
				result = true;
				break;
		}
		
		return result;
	}
}
