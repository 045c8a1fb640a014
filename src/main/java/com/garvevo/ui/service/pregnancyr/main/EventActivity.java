/*
 * Handles clicks and keys for the pregnancy product screen. The back icon and the BACK key close
 * it, and MENU is swallowed. The order button sends a user who is not logged in to the login
 * screen. For a logged-in user it passes the loaded product and its two prices to the settings
 * screen through static fields, then opens that screen.
 */
package com.garvevo.ui.service.pregnancyr.main;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.service.pregnancyr.setting.PregnancyrSettingActivity;
import com.garvevo.ui.userlogin.UserLoginActivity;

import org.json.JSONObject;

public class EventActivity {

	public PregnancyrMainActivity m_context = null;
	
	public EventActivity(PregnancyrMainActivity context){

	      this.m_context = context;
	    }
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.pregnancyrmain_iv_back:
			m_context.finish();
			break;
		
		case R.id.pregnancyrmain_bu_orderbutton:
			CommonMethod.SystemOutLog("-----提交订单-----", null);
			if(ApplicationConfig.loginUser == null){//未登录
				m_context.go(UserLoginActivity.class);
			}else{
				// If no product list is loaded, for example after a failed request, the click does
				// nothing.
				if(m_context.m_initactivity.productlist == null || m_context.m_initactivity.productlist.length() == 0){
					break;
				}
				// The settings screen reads these static fields, so they are set before go()
				// starts it; only the first product is passed.
				com.garvevo.ui.service.pregnancyr.setting.InitActivity.product = (JSONObject) m_context.m_initactivity.productlist.opt(0);
				com.garvevo.ui.service.pregnancyr.setting.InitActivity.marketprice = m_context.m_initactivity.commonprice;
				com.garvevo.ui.service.pregnancyr.setting.InitActivity.favorableprice = m_context.m_initactivity.saleprice;
				m_context.go(PregnancyrSettingActivity.class);
			}
			
			break;
		
		default:
			break;
		}
	}
	//按键事件
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
    	case KeyEvent.KEYCODE_MENU:
    		return true;
    	case KeyEvent.KEYCODE_BACK:
    		m_context.finish();
    		return true;
    	}
		return false;
	}
}
