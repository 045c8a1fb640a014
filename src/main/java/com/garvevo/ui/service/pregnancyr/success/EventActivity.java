/*
 * Handles the success screen's clicks. The advert image opens the first loaded advert, and the
 * go-back view closes whichever health-service and pregnancy screens are still alive, then this
 * screen.
 */
package com.garvevo.ui.service.pregnancyr.success;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.service.healthyservice.healthreminder.HealthReminderActivity;
import com.garvevo.ui.service.healthyservice.main.HealthyServiceMainActivity;
import com.garvevo.ui.service.pregnancyr.main.PregnancyrMainActivity;
import com.garvevo.ui.service.pregnancyr.payway.PregnancyrPayWayActivity;
import com.garvevo.ui.service.pregnancyr.setting.PregnancyrSettingActivity;

import org.json.JSONObject;

public class EventActivity
{
	public PregnancyrSuccessActivity m_context=null;
	public EventActivity(PregnancyrSuccessActivity context)
	{
		m_context=context;
	}
	public void onClick(View view)
	{
		int id=view.getId();
		switch (id)
		{
		case R.id.pregnancyrsuccess_iv_advertimg:
		{
			// Nothing happens until the advert list has loaded. On an empty list opt(0) returns
			// null, which the next check skips.
			if(m_context.m_initactivity.commoditylist==null)
			{
				break;
			}
			JSONObject obj=(JSONObject)m_context.m_initactivity.commoditylist.opt(0);
			if(obj!=null)
			{
				m_context.AdViewGoTo(obj);
			}
		}
			break;
		case R.id.pregnancyrsuccess_tv_goback:
		{
			// Each screen is finished only if its static instance is set, so screens that were
			// never opened or were already destroyed are skipped.
			if(HealthyServiceMainActivity.instance!=null)
			{
				HealthyServiceMainActivity.instance.finish();
			}
			if(HealthReminderActivity.instance!=null)
			{
				HealthReminderActivity.instance.finish();
			}
			if(PregnancyrSettingActivity.instance!=null)
			{
				PregnancyrSettingActivity.instance.finish();
			}
			if(PregnancyrPayWayActivity.instance!=null)
			{
				PregnancyrPayWayActivity.instance.finish();
			}
			if(PregnancyrMainActivity.instance!=null)
			{
				PregnancyrMainActivity.instance.finish();
			}
			// This screen closes last, after all earlier screens in the flow.
			m_context.finish();
		}
			break;
		}
	}
	/**
	 * Back and menu return true and are consumed. The goback view is the only way
	 * to leave this screen.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
		{
			return true;
		}
		case KeyEvent.KEYCODE_MENU:
		{
			return true;
		}
		}
		// Every other key falls through to false, leaving it unhandled here.
		return false;
	}
}
