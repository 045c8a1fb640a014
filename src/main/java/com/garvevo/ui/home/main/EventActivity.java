package com.garvevo.ui.home.main;

import android.view.KeyEvent;
import android.view.View;

/**
 * Forwards clicks and key presses for ServiceMainActivity, which it reaches through m_context.
 */
public class EventActivity 
{
	public ServiceMainActivity m_context = null;
	
	public EventActivity( ServiceMainActivity context )
	{
		m_context = context;
	}
	
	public void onClick( View view )
	{
		final int id = view.getId();
		
		switch( id )
		{
		
		}
	}
	
	// Back and menu are reported as handled; back asks the activity to exit on a second press.
	public boolean onKeyDown( final int keyCode, final KeyEvent event )
	{
		boolean bRet = true;
		
		switch ( keyCode )
		{
			// Menu is consumed with no action of its own.
			case KeyEvent.KEYCODE_MENU:
				bRet = true;
				break;
			case KeyEvent.KEYCODE_BACK:
				m_context.exitBy2Click();
				bRet = true;
				break;
			default:
				return false;	
		}
		
		return bRet;
	}
}
