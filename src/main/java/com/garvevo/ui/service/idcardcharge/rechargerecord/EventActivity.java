package com.garvevo.ui.service.idcardcharge.rechargerecord;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

/**
 * Handles clicks and keys for the recharge record screen. The back icon and the back key both only
 * close this screen.
 */
public class EventActivity {
	public RechargeRecordActivity m_context = null;
	
	public EventActivity(RechargeRecordActivity activity) {
		m_context = activity;
	}
	
	public void onClick(View v) {
		int id = v.getId();
		switch(id) {
		case R.id.rechargerecord_iv_back:
			m_context.finish();
			break;
		default:
			break;
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode) {
		case KeyEvent.KEYCODE_MENU:
			return true;
		// The menu and back keys return true and are consumed; other keys return false and reach
		// default handling.
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			return true;
		}
		return false;
	}
}
