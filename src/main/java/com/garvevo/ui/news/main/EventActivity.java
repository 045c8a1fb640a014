/*
 * Handles the clicks and key presses that NewsMainActivity forwards. Back steps back through the
 * WebView's history, or finishes the activity when there is none. Back and Menu are reported as
 * consumed, and any other key returns false.
 */
package com.garvevo.ui.news.main;

import android.view.KeyEvent;
import android.view.View;

public class EventActivity {
	public NewsMainActivity m_context = null;
	public EventActivity(NewsMainActivity context)
	{
		m_context = context;
	}
	public void onClick(View v)
	{
		v.getId();
	}
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean flag = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
            if (m_context.m_initactivity.m_webview.canGoBack()) { 
                m_context.m_initactivity.m_webview.goBack();
            }else{
            	m_context.finish();
            }
			flag = true;
			break;
		case KeyEvent.KEYCODE_MENU:
			flag = true;
			break;

		default:
			break;
		}
		return flag;
	}
}
