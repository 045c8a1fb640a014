/*
 * Handles the QR screen's back button and back key. Both clear the static hisuserid before
 * closing, so a later opening without a new id encodes an empty string; the menu key is consumed.
 */
package com.garvevo.ui.my.regrecord.qrcodeshow;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

public class EventActivity
{
	public QRCodeShowActivity m_context = null;
	
	public EventActivity(QRCodeShowActivity context)
	{
		this.m_context = context;
	}
	
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.qrcodeshow_iv_back:
			m_context.m_initactivity.hisuserid = "";
			m_context.finish();
			break;
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch(keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			m_context.m_initactivity.hisuserid = "";
			m_context.finish();
			return true;
		case KeyEvent.KEYCODE_MENU:
			return true;
		}
		return false;
	}

}
