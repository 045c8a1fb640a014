/*
 * Handles the clicks and key presses that ReportCheckMainActivity forwards to it; no view id has a
 * click action.
 */
package com.garvevo.ui.service.reportcheck.main;

import android.view.KeyEvent;
import android.view.View;

public class EventActivity {
	
	public ReportCheckMainActivity m_context = null;
	
	public EventActivity(ReportCheckMainActivity context) {
		m_context = context;
	}

	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		default:
			break;
		}
	}
	
	/**
	 * Back closes the screen and Menu is consumed; any other key returns false, so it is reported
	 * as unhandled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		switch(keyCode) {
			case KeyEvent.KEYCODE_BACK:
				m_context.finish();
				result = true;
				break;
			case KeyEvent.KEYCODE_MENU:
				result = true;
				break;
			default:
				return false;
		}
		return result;
	}
	
}
