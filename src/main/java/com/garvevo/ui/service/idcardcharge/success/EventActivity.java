/*
 * Handles input for the charge result screen: the done view closes the remaining screens of the
 * charge flow and then this one, and menu and back presses are consumed without any action.
 */
package com.garvevo.ui.service.idcardcharge.success;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.service.idcardcharge.accountbalance.AccountBalanceActivity;
import com.garvevo.ui.service.idcardcharge.onlinerechargepay.OnlineRechargePayActivity;

public class EventActivity {
	public ChargeSuccessActivity m_context = null;
	
	public EventActivity(ChargeSuccessActivity activity) {
		m_context = activity;
	}
	
	public void onClick(View v) {
		int id = v.getId();
		switch(id) {
		case R.id.chargesuccess_tv_success:
			//完成：关闭充值流程中的界面
			CommonMethod.SystemOutLog("-----完成-----", null);
			// A null instance is skipped, so finishing works whichever of the two earlier screens
			// are still open.
			if(AccountBalanceActivity.instance != null) {
				AccountBalanceActivity.instance.finish();
			}
			if(OnlineRechargePayActivity.instance != null) {
				OnlineRechargePayActivity.instance.finish();
			}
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
		case KeyEvent.KEYCODE_BACK:
			return true;
		}
		return false;
	}
}
