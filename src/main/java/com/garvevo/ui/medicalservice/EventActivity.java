/*
 * Handles keys for the medical service screen. Back steps through the shared WebView's history and
 * closes the activity only when no earlier page remains. Menu is consumed.
 */
package com.garvevo.ui.medicalservice;

import android.view.KeyEvent;
import android.view.View;

public class EventActivity {
	public MedicalServiceActivity m_context = null;

	public EventActivity(MedicalServiceActivity context) {
		m_context = context;
	}

	public void onClick(View v) {
		v.getId();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			break;
		case KeyEvent.KEYCODE_BACK:
			if (m_context.m_initactivity.m_webview.canGoBack()) {
				m_context.m_initactivity.m_webview.goBack(); // goBack()表示返回WebView的上一页面
			} else {
				m_context.finish();
			}
			break;
		default:
			return false;
		}
		return true;
	}

}
