/*
 * Input handling for the registration-call web screen: Back closes it, Menu is consumed with no
 * action, and the click switch has no cases.
 */
package com.garvevo.ui.service.regcall.main;

import android.view.KeyEvent;
import android.view.View;

public class EventActivity {

	public RegCallMainActivity m_context = null;

	public EventActivity(RegCallMainActivity context) {
		m_context = context;
	}
	/** 点击按钮 **/
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}
	/** 按键处理函数 **/
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				m_context.finish();
				return true;
			case KeyEvent.KEYCODE_MENU: // do nothing
				return true;
		}
		// Any other key returns false, meaning this handler did not consume it.
		return false;
	}

}
