/*
 * Handles clicks and key presses for the reminder main screen, which forwards them here. The order
 * button needs a logged-in user. It copies the first loaded product and the two prices computed by
 * this package's InitActivity into static fields of the setting package's InitActivity, then opens
 * the setting screen, so those fields are set before that screen starts.
 */
package com.garvevo.ui.service.regreminder.main;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.service.regreminder.setting.RegReminderSettingActivity;
import com.garvevo.ui.userlogin.UserLoginActivity;

import org.json.JSONObject;

public class EventActivity {

	public RegReminderMainActivity m_context = null;

	public EventActivity(RegReminderMainActivity context) {
		this.m_context = context;
	}

	// 点击事件
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.regremindermain_iv_back:
			m_context.finish();
			break;
		case R.id.regremindermain_bu_orderbutton:

			// 立即订购按钮
			CommonMethod.SystemOutLog("-----立即订购-----", null);
			
			// With no logged-in user, the login screen opens and nothing is copied.
			if (ApplicationConfig.loginUser == null) {

				// 跳到登录页面
				m_context.go(UserLoginActivity.class);

			} else if (ApplicationConfig.loginUser != null) {

				// Stays on this screen if the product load failed or returned an empty list, or if
				// the button is tapped before the background load has stored a list.
				if (m_context.m_initactivity.productlist == null || m_context.m_initactivity.productlist.length() == 0) {
					break;
				}
				// Only the first list entry is passed on, matching the entry whose prices the main
				// screen shows.
				com.garvevo.ui.service.regreminder.setting.InitActivity.product = (JSONObject) m_context.m_initactivity.productlist.opt(0);

				// Both prices stay 0 until the handler has processed the product message.
				com.garvevo.ui.service.regreminder.setting.InitActivity.commonprice = m_context.m_initactivity.commonprice;
				com.garvevo.ui.service.regreminder.setting.InitActivity.saleprice = m_context.m_initactivity.saleprice;

				// 跳到提醒设置页面
				m_context.go(RegReminderSettingActivity.class);

			}
			break;
		default:
			break;
		}
	}

	// 监听按键事件
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only Back and Menu are reported handled; other keys reach the default handling.
		boolean f = false;
		switch (keyCode)
		{
			// Back closes the screen here and returns true, so the default Back handling does not
			// run.
			case KeyEvent.KEYCODE_BACK:
			{
				// 退出
				m_context.finish();
				f = true;
				break;
			}
			case KeyEvent.KEYCODE_MENU:
			{
				// menu
				f = true;
				break;
			}
		}
		return f;
	}
}
