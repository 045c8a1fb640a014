package com.garvevo.ui.userprotocol;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

/**
 * Only the back image and the back key close this screen.
 */
public class EventActivity {

	public UserProtocolActivity m_context = null;

	public EventActivity(UserProtocolActivity context) {
		this.m_context = context;
	}

	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.userprotocol_iv_back:
			m_context.finish();
			break;
		}
	}
	/**
	 * Returns true for back and menu, so menu is swallowed; other keys are not.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event){
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			break;
		case KeyEvent.KEYCODE_MENU:
			break;
		default:
			return false;
		}
		return true;
	}
}
