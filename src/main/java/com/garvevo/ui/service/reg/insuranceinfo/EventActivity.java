/*
 * Handles input for the insurance info screen on behalf of its activity: the back icon and the
 * system back key both finish it, and the menu key is swallowed without any action.
 */
package com.garvevo.ui.service.reg.insuranceinfo;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

public class EventActivity {

	public InsuranceInfoActivity m_context = null;

	public EventActivity(InsuranceInfoActivity context) {
		this.m_context = context;
	}

	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.insuranceinfo_iv_back:
			m_context.finish();
			break;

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
			m_context.finish();
			onkeydown = true;
			break;
		case KeyEvent.KEYCODE_MENU:
			onkeydown = true;
			break;
		default:
			break;
		}
		// False tells the system that any other key was not handled here.
		return onkeydown;
	}

}
