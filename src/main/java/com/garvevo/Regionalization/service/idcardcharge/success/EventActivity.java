/*
 * Handles input on the recharge-success page. The finish button closes the account balance and
 * online recharge pay screens when their static instances exist, then hides the keyboard and
 * closes this page.
 */
package com.garvevo.Regionalization.service.idcardcharge.success;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.Regionalization.service.idcardcharge.accountbalance.AccountBalanceActivity;
import com.garvevo.Regionalization.service.idcardcharge.onlinerechargepay.OnlineRechargePayActivity;
import com.garvevo.config.CommonMethod;

public class EventActivity {
	public ChargeSuccessActivity m_context = null;
	public EventActivity(ChargeSuccessActivity context){
		this.m_context = context;
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.chargesuccess_tv_success:
				CommonMethod.SystemOutLog("-----完成-----", null);
				if(AccountBalanceActivity.instance != null)
					AccountBalanceActivity.instance.finish();
				if(OnlineRechargePayActivity.instance != null)
					OnlineRechargePayActivity.instance.finish();
				m_context.closeSoftInput();
				m_context.finish();
				
				break;
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event){
		switch (keyCode) {
			case KeyEvent.KEYCODE_MENU:
				return true;
			// Back is consumed without closing anything, so the finish button is the only exit
			// this class provides.
			case KeyEvent.KEYCODE_BACK:
				return true;
		}
		return false;
	}

}
