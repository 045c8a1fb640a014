/*
 * Handles input for the evaluation screen: the back key steps back through the WebView's history
 * and finishes the activity only when no earlier page remains, and the menu key is consumed.
 */
package com.garvevo.ui.service.reg.orginfo.degree;

import android.view.KeyEvent;
import android.view.View;

public class EventActivity {

	public DegreeActivity m_context = null;

	public EventActivity(DegreeActivity context) {
		this.m_context = context;
	}

	public void onClick(View v) {

		// No view ids are matched, so every click falls to default.
		switch (v.getId()) {

		default:
			break;
		}

	}

	/**
	 * 功能：系统返回键（KeyCode=4） 菜单键（KeyCode=82）
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean onkeydown = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The back key is reported as handled whether it moved back a page or closed the
			// screen.
			if (m_context.m_initactivity.m_webview.canGoBack()) {
				m_context.m_initactivity.m_webview.goBack();
			} else {
				m_context.finish();
			}
			onkeydown = true;
			break;
		case KeyEvent.KEYCODE_MENU:
			onkeydown = true;
			break;
		default:
			break;
		}
		return onkeydown;
	}

}
