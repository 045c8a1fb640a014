/*
 * Handles clicks and keys on the success screen. Tapping the advert image opens the first advert
 * row. The go-back view finishes each flow screen that still holds a static instance and then
 * finishes this one.
 */
package com.garvevo.ui.service.inoculation.success;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.service.healthyservice.healthreminder.HealthReminderActivity;
import com.garvevo.ui.service.healthyservice.main.HealthyServiceMainActivity;
import com.garvevo.ui.service.inoculation.main.InoculationMainActivity;
import com.garvevo.ui.service.inoculation.payway.InoculationPayWayActivity;
import com.garvevo.ui.service.inoculation.setting.InoculationSettingActivity;

import org.json.JSONObject;

public class EventActivity {
	public InoculationSuccessActivity m_context = null;

	public EventActivity(InoculationSuccessActivity context) {
		this.m_context = context;
	}

	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.inoculationsuccess_iv_advertimg:
			// commoditylist stays null until a background load succeeds, so a tap before that, or
			// after a failed load, is ignored.
			if (m_context.m_initactivity.commoditylist == null) {
				break;
			}
			JSONObject m_jsonobject = (JSONObject) m_context.m_initactivity.commoditylist
					.opt(0);
			if (m_jsonobject != null) {
				m_context.AdViewGoTo(m_jsonobject);
			}
			break;
		case R.id.inoculationsuccess_tv_goback:
			//关闭健康服务所有页面
			if (HealthyServiceMainActivity.instance != null) {
				HealthyServiceMainActivity.instance.finish();
			}
			if (HealthReminderActivity.instance != null) {
				HealthReminderActivity.instance.finish();
			}
			if (InoculationSettingActivity.instance != null) {
				InoculationSettingActivity.instance.finish();
			}
			if (InoculationMainActivity.instance != null) {
				InoculationMainActivity.instance.finish();
			}
			if (InoculationPayWayActivity.instance != null) {
				InoculationPayWayActivity.instance.finish();
			}
			// This screen is finished last, after the other flow screens.
			m_context.finish();
			break;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		switch (keyCode) {
		// Menu and back both return true with no action, so the hardware back key cannot leave
		// this screen; only the go-back view closes it.
		case KeyEvent.KEYCODE_MENU:
			break;
		case KeyEvent.KEYCODE_BACK:
			break;
		default:
			flag = false;
			break;
		}
		return flag;
	}

}
