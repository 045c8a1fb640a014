/*
 * Handles input for the agreement screen on behalf of YstAgreementActivity, which forwards its
 * clicks and key presses here. The back icon and the Back key both end the screen by calling
 * finish on the stored activity.
 */
package com.garvevo.ui.staff.agreement;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

public class EventActivity
{
	public YstAgreementActivity m_context = null;
	
	public EventActivity(YstAgreementActivity context)
	{
		this.m_context=context;
	}
	
	public void onClick(View v) 
	{
		switch (v.getId())
		{
			// Only the back icon is handled; a click on any other view falls through with no
			// effect.
			case R.id.ystagreement_iv_back:
				m_context.finish();
				break;
		}
	}
	
	/**
	 * Menu is swallowed and Back closes the screen; any other key
	 * returns false.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{  
			case KeyEvent.KEYCODE_MENU:
				return true;
			case KeyEvent.KEYCODE_BACK:
				m_context.finish(); 
				return true;
		}
		return false;
	}
}
