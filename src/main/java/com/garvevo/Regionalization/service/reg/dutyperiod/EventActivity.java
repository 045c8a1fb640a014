package com.garvevo.Regionalization.service.reg.dutyperiod;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

/**
 * Handles clicks and hardware keys for RegDutyPeriodListActivity, which forwards them here.
 */
public class EventActivity {

	public RegDutyPeriodListActivity m_context = null;
	
	public EventActivity(RegDutyPeriodListActivity context){
		m_context = context;
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.regdutyperiodlist_iv_back:
			m_context.closeSoftInput();
			m_context.finish();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Back and menu return true; unlisted keys return false and reach the default Activity
	 * handling. Back hides the keyboard before finishing.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean ret = false;
		switch(keyCode){
		case KeyEvent.KEYCODE_BACK:
			m_context.closeSoftInput();
			m_context.finish();
			ret = true;
			break;
		case KeyEvent.KEYCODE_MENU:
			ret = true;
			break;
		default:
			break;
		}
		return ret;
	}
}
