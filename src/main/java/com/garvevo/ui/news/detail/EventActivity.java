/*
 * Handles keys for the news detail screen. Back steps through the page history of InitActivity's
 * WebView and finishes the screen only when there is no history left. Menu is consumed, and any
 * other key returns false. Clicks are not acted on.
 */
package com.garvevo.ui.news.detail;

import android.view.KeyEvent;
import android.view.View;

/**
 * 说明:资讯详情
 */
public class EventActivity {
	/** 主Context */
	public NewsDetailActivity m_context = null;
	
	/** 构造方法 */
	public EventActivity(NewsDetailActivity context) {
		m_context = context;
	}
	
	/** 点击事件 */
	public void onClick(View view) {
		switch(view.getId()){
			
		}
	}
	
	/** 返回按键事件 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		switch(keyCode){
			case KeyEvent.KEYCODE_MENU:
				
				result = true;
				break;
				
			case KeyEvent.KEYCODE_BACK:
				if (m_context.m_initactivity.m_webview.canGoBack()) {
					m_context.m_initactivity.m_webview.goBack();
				} else {
					m_context.finish();
				}

				result = true;
				break;
			default:
				return false;
		}
		
		return result;
	}
}
