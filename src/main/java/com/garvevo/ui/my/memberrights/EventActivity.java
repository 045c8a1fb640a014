/*
 * Handles input for the member services page: back moves back in the WebView's history or finishes
 * the page when there is no history, and menu is swallowed.
 */
package com.garvevo.ui.my.memberrights;

import android.view.KeyEvent;
import android.view.View;

/**
 * 名称 ：会员服务页
 * 
 */
public class EventActivity {

	/** 所属页面 */
	public MemberRightsActivity m_context;

	public EventActivity(MemberRightsActivity context) {

		m_context = context;
	}

	/**
	 * 控件点击事件
	 * 
	 * @param v
	 */
	public void onClick(View v) {
		v.getId();
	}

	/**
	 * 按键事件
	 * 
	 * @param keyCode
	 * @param msg
	 * @return
	 */
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// Only back and menu return true; every other key is left unhandled.
		boolean flag = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (m_context.m_initactivity.m_webview.canGoBack()) {
				m_context.m_initactivity.m_webview.goBack();
			} else {
				m_context.finish();
				
			}
			flag = true;
			break;
		case KeyEvent.KEYCODE_MENU:
			flag = true;
			break;
		}
		return flag;
	}
}
