package com.garvevo.ui.message.systemmessage.detail;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

public class EventActivity
{
	public SystemMessageDetailActivity m_context = null;     // 父类上下文
	
	public EventActivity(SystemMessageDetailActivity m_context)
	{
		this.m_context = m_context;
	}
	
	public void onClick(View view)
	{
		int id = view.getId();
		switch (id)
		{
			// Only the back icon is handled.
			case R.id.systemmessagedetail_iv_back:
				m_context.finish();
				break;
			default:
				break;
		}
	}
	
	/**
	 * MENU and BACK are consumed; other keys are not. MENU does nothing and BACK closes the detail screen.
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
