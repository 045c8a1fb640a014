/*
 * Handles clicks and key presses forwarded by AssuranceClauseActivity: the top-left icon closes
 * the screen, and the back key steps back through the WebView's history before closing.
 */
package com.garvevo.ui.my.myorders.assuranceclause;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

public class EventActivity {
	
	/**
	 * @CLASSNAME : EventActivity
	 * @DESCRIPTION : (事件方法Activity)
	 */
	
	public AssuranceClauseActivity m_context = null;
	
	public EventActivity(AssuranceClauseActivity context) {
		m_context = context;
	}
	
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.assuranceclause_iv_back: // 左上角返回
				m_context.finish();
				break;
			default:
				break;
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		switch (keyCode) {
			case KeyEvent.KEYCODE_MENU:
				break;
			case KeyEvent.KEYCODE_BACK:
				if (m_context.m_initactivity.m_webview.canGoBack()) {
					m_context.m_initactivity.m_webview.goBack();
				} else {
					m_context.finish();
				}
				break;
			default:
				// Other keys return false, while the menu key returns true with no action, so the
				// press is consumed.
				result = false;
				break;
		}
		return result;
	}
	
}
