/*
 * Handles clicks and key presses for the department-list screen on behalf of RegDepListActivity,
 * which forwards both to it. The back icon and the hardware Back key close the soft keyboard and
 * finish the screen, the organization row opens the organization-info screen, and Menu is consumed
 * without action.
 */
package com.garvevo.Regionalization.service.reg.deplist;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.Regionalization.service.reg.orginfo.main.OrgInfoMainActivity;

public class EventActivity
{
	public RegDepListActivity m_context = null;
	
	public EventActivity(RegDepListActivity context)
	{
		m_context = context;
	}
	
	public void onClick(View view)
	{
		int id = view.getId();
		switch (id) 
		{
		case R.id.regdeplist_iv_back:
		{
			m_context.closeSoftInput();
			m_context.finish();
		}
			break;
		case R.id.regdeplist_rl_orglayout:
		{
			Intent intent = new Intent(m_context, OrgInfoMainActivity.class);
			// Reads the org from the setup helper, which RegDepListActivity creates before this
			// one.
			intent.putExtra("org", m_context.m_initactivity.m_org);
			m_context.startActivity(intent);
		}
			break;
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// result starts false and only Back and Menu set it true, so other keys are reported
		// unhandled and get default processing.
		boolean result = false;
		switch (keyCode) 
		{
		case KeyEvent.KEYCODE_BACK:
		{
			result = true;
			m_context.closeSoftInput();
			m_context.finish();
		}
			break;
		case KeyEvent.KEYCODE_MENU:
		{
			result = true;
		}
			break;
		default:
			break;
		}
		return result;
	}
}
