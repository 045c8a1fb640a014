package com.garvevo.ui.my.myorders.escortcheck;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

public class EventActivity {

	public EscortCheckOrderActivity m_context = null;

	public EventActivity(EscortCheckOrderActivity context) {
		m_context = context;
	}

	/**
	 * 按钮点击
	 * 
	 * @param v
	 */
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// 返回
		case R.id.escortcheckorder_iv_back:
			m_context.finish();
			break;
		}
	}

	/**
	 * 监听手机键
	 * 
	 * @param keyCode
	 * @param event
	 * @return
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// BACK closes the screen and MENU only returns true; all other keys return false
		// and reach default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			return true;
		case KeyEvent.KEYCODE_MENU:
			return true;
		}
		return false;
	}
}
