package com.garvevo.ui.mall.main;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.ui.common.method.CommonMethod;

public class EventActivity{
	
	public MallMainActivity m_context=null;
	
	public EventActivity(MallMainActivity context) {
		m_context=context;
	}
	
	public void onClick(View v){
		switch (v.getId()) {
		default:
			break;
		}
	}

	/**
	 * Back steps through web history and closes the activity only when none remains; back and menu
	 * return true, other keys fall through.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			CommonMethod.SystemOutLog("11111111111111111111111111", null);
			if (m_context.m_initactivity.m_webview.canGoBack()) {
				m_context.m_initactivity.m_webview.goBack();
			}else{
				m_context.finish();
			}
			return true;
		case KeyEvent.KEYCODE_MENU:
			return true;
		default:
			break;
		}
		return false;
	}


}
