package com.garvevo.ui.my.cardcenter.detail;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

public class EventActivity {
	public CardCenterDetailActivity m_context = null;
	public EventActivity(CardCenterDetailActivity context) {
		m_context = context;
	}
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cardcenterdetail_iv_back:
			m_context.finish();
			break;
		default:
			break;
		}
	}
	/**
	 * Back and menu count as handled. Back closes the screen, menu is swallowed, and the rest are
	 * left to default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isKeyDealed = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			isKeyDealed = true;
			m_context.finish();
			break;
		case KeyEvent.KEYCODE_MENU:
			isKeyDealed = true;
			break;
		default:
			break;
		}
		return isKeyDealed;
	}
}
