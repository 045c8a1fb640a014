/*
 * Handles the health video screen's clicks and keys for HealthyVedioActivity: clicks do nothing,
 * menu is swallowed, and back steps through the web view's page history before it closes the
 * screen.
 */
package com.garvevo.ui.service.healthyservice.healthyvedio;

import android.view.KeyEvent;
import android.view.View;

public class EventActivity{

	public HealthyVedioActivity m_context = null;

	public EventActivity(HealthyVedioActivity context)
    {
		m_context = context;
    }
	
	public void onClick(View v) {
		switch (v.getId()) {
		default :
			break;
		}
	}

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
			if( m_context.m_initactivity.m_webview.canGoBack() )
			{
				m_context.m_initactivity.m_webview.goBack();
			}else{
				m_context.finish();
			}
			return true;
		}
		default:
			break;
		}

		return false;
	}
}
