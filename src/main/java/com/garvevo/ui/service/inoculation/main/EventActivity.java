/*
 * Routes the clicks and key presses that InoculationMainActivity forwards. A logged-out user who
 * taps the order button goes to UserLoginActivity. For a logged-in user, it copies the first
 * loaded product and both prices into static fields of the setting package's InitActivity, then
 * opens InoculationSettingActivity.
 */
package com.garvevo.ui.service.inoculation.main;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.service.inoculation.setting.InoculationSettingActivity;
import com.garvevo.ui.userlogin.UserLoginActivity;

import org.json.JSONObject;

public class EventActivity {
	public InoculationMainActivity m_context = null;
	
	public EventActivity(InoculationMainActivity context){
		m_context = context;
	}
	
	public void onClick(View v){
		int res = v.getId();
		switch(res){
			case R.id.inoculationmain_iv_back:
				m_context.finish();
				break;
				
			case R.id.inoculationmain_bu_orderbutton:
				CommonMethod.SystemOutLog("-----立即订购-----", null);
				if(ApplicationConfig.loginUser == null){
					m_context.go(UserLoginActivity.class);
				}else{
					// With no product list, because the request failed or has not returned yet,
					// the tap does nothing.
					if(m_context.m_initactivity.productlist == null || m_context.m_initactivity.productlist.length() == 0){
						break;
					}
					// These statics are written before go(), and saleprice is still 0 if the price
					// fields could not be parsed.
					com.garvevo.ui.service.inoculation.setting.InitActivity.product = (JSONObject) m_context.m_initactivity.productlist.opt(0);
					com.garvevo.ui.service.inoculation.setting.InitActivity.marketprice = m_context.m_initactivity.commonprice;
					com.garvevo.ui.service.inoculation.setting.InitActivity.favorableprice = m_context.m_initactivity.saleprice;
				
					m_context.go(InoculationSettingActivity.class);
				}
				break;
				
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event){
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			return true;
		// Menu is consumed by returning true; any other key returns false without asking
		// super.onKeyDown.
		case KeyEvent.KEYCODE_MENU:
			return true;
		}
		return false;
	}
}
