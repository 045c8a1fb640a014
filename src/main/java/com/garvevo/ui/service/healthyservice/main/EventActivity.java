/*
 * Routes clicks and keys for the health service menu screen. HealthyServiceMainActivity forwards
 * each click here, and the clicked view's id picks the destination screen, which is opened through
 * go. Accompaniment and insurance need a signed-in user and send guests to the login screen
 * instead. The three reminder entries share one screen and differ only in the mode value stored
 * before it opens.
 */
package com.garvevo.ui.service.healthyservice.main;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.doctoraccompany.DoctorAccompanyActivity;
import com.garvevo.ui.service.healthyservice.assurance.AssuranceActivity;
import com.garvevo.ui.service.healthyservice.healthreminder.HealthReminderActivity;
import com.garvevo.ui.service.healthyservice.healthyvedio.HealthyVedioActivity;
import com.garvevo.ui.service.healthyservice.overseas.OverSeasActivity;
import com.garvevo.ui.service.triage.bodychoose.TriageActivity;
import com.garvevo.ui.userlogin.UserLoginActivity;

public class EventActivity{

	public HealthyServiceMainActivity m_context = null;

	public EventActivity(HealthyServiceMainActivity context)
    {
		m_context = context;
    }
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.healthyservicemain_iv_back:
		{
			m_context.finish();
			break;
		}
		case R.id.healthyservicemain_rl_accompanylayout:
		{
			CommonMethod.SystemOutLog("-----医陪诊-----",null);
			if( ApplicationConfig.loginUser != null )
			{
				m_context.go(DoctorAccompanyActivity.class);
			}else{
				m_context.go(UserLoginActivity.class);
			}
			break;
		}
		case R.id.healthyservicemain_rl_inoculationlayout:
		{
			CommonMethod.SystemOutLog("-----疫苗提醒-----",null);
			// inway is a static field on the reminder package's InitActivity and is set before go,
			// so it already holds this entry's value when the reminder screen opens: 2 here, 1 for
			// pregnancy and 0 for registration reminders.
			com.garvevo.ui.service.healthyservice.healthreminder.InitActivity.inway = 2;
			m_context.go(HealthReminderActivity.class);
			break;
		}
		case R.id.healthyservicemain_rl_overseamedicalayout:
		{
			CommonMethod.SystemOutLog("-----海外医疗-----",null);
			m_context.go(OverSeasActivity.class);
			break;
		}
		case R.id.healthyservicemain_rl_pregnancyrlayout:
		{
			CommonMethod.SystemOutLog("-----孕婴提醒-----",null);
			com.garvevo.ui.service.healthyservice.healthreminder.InitActivity.inway = 1;
			m_context.go(HealthReminderActivity.class);
			break;
		}
		case R.id.healthyservicemain_rl_regreminderlayout:
		{
			CommonMethod.SystemOutLog("-----号源提醒-----",null);
			com.garvevo.ui.service.healthyservice.healthreminder.InitActivity.inway = 0;
			m_context.go(HealthReminderActivity.class);
			break;
		}
		case R.id.healthyservicemain_rl_triagelayout:
		{
			CommonMethod.SystemOutLog("-----疾病导诊-----",null);
			m_context.go(TriageActivity.class);
			break;
		}
		case R.id.healthyservicemain_rl_healthvediolayout:
		{
			CommonMethod.SystemOutLog("-----健康视频-----",null);
			m_context.go(HealthyVedioActivity.class);
			break;
		}
		case R.id.healthyservicemain_rl_assurancelayout:
		{
			CommonMethod.SystemOutLog("-----保险服务-----",null);
			if( ApplicationConfig.loginUser != null )
			{
				m_context.go(AssuranceActivity.class);
			}else{
				m_context.go(UserLoginActivity.class);
			}
			break;
		}
		default :
			break;
		}
	}

	/**
	 * Menu is consumed with no action and back closes the screen directly. Returning false for
	 * other keys tells the caller the key was not handled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode) 
		{
		case KeyEvent.KEYCODE_MENU:
		{
			return true;
		}
		case KeyEvent.KEYCODE_BACK:
		{
			m_context.finish();
			return true;
		}
		default:
			break;
		}

		return false;
	}

	
	
}
