package com.garvevo.Regionalization.service.idcardcharge.rechargerecord;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

public class EventActivity {
	public RechargeRecordActivity m_context = null;
	public EventActivity(RechargeRecordActivity context){
		this.m_context = context;
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rechargerecord_iv_back:
				m_context.closeSoftInput();
				m_context.finish();
				break;
		}
	}
	
	/**
	 * Returns true for back and menu; other keys reach the default handling. Only back closes the keyboard and the
	 * page.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event){
		switch (keyCode) {
			case KeyEvent.KEYCODE_MENU:
				return true;
			case KeyEvent.KEYCODE_BACK:
				m_context.closeSoftInput();
				m_context.finish();
				return true;
		}
		return false;
	}

}
