/*
 * Handles input for the service message list screen; the activity forwards its clicks, item clicks
 * and key presses here. The back arrow and the BACK key both finish the activity, while item
 * clicks are accepted but lead to no action.
 */
package com.garvevo.ui.message.servicemessage.main;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;

public class EventActivity
{
	public ServiceMessageMainActivity m_context = null;     // 父类上下文
	
	public int pos = 0;
	
	public EventActivity(ServiceMessageMainActivity m_context)
	{
		this.m_context = m_context;
	}
	
	public void onClick(View view)
	{
		int id = view.getId();
		switch (id)
		{
			// Only the back arrow's id is matched; any other id falls through with no effect.
			case R.id.servicemessagemain_iv_back:
				m_context.finish();
				break;
			default:
				break;
		}
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position,long id)
	{

	}
	
	/**
	 * MENU and BACK are reported as handled, so MENU is swallowed; other keys reach default key
	 * handling.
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
