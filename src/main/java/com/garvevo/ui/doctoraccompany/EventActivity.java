/*
 * Handles input for DoctorAccompanyActivity: clicks fall through with no action, menu is consumed,
 * and back either steps the WebView one page back or finishes the activity, based on
 * InitActivity's history and isfinish flag.
 */
package com.garvevo.ui.doctoraccompany;

import android.view.KeyEvent;
import android.view.View;

public class EventActivity {

	public DoctorAccompanyActivity m_context = null;;

	public EventActivity(DoctorAccompanyActivity context) {
		m_context = context;
	}

	public void onClick(View v) {

		switch (v.getId()) {
		default:
			break;
		}

	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean keycode = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			keycode = true;
			break;
		case KeyEvent.KEYCODE_BACK:

			// Back finishes when there is no history or when the last page requested set isfinish;
			// otherwise it goes back one page, and true is returned in each case.
			if (m_context.m_initactivity.m_webview.canGoBack()) {
				if (m_context.m_initactivity.isfinish) {
					m_context.finish();
				} else {
					m_context.m_initactivity.m_webview.goBack(); // goBack()表示返回WebView的上一页面
				}
			} else {
				m_context.finish();
			}
			keycode = true;
			break;
		}
		return keycode;
	}
}
