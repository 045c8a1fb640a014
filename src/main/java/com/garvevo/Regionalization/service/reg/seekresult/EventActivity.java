/*
 * Handles click and key input for the SeekResultActivity passed to its constructor, which it keeps
 * in m_context and calls back to close the soft keyboard and finish the page.
 */
package com.garvevo.Regionalization.service.reg.seekresult;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

public class EventActivity {
	public SeekResultActivity m_context = null;
	
	public  EventActivity(SeekResultActivity _context)
	{
		m_context=_context;
	}


	/**
	 * 点击事件
     */
	public void	onClick(View v)
	{
	    switch (v.getId())
	    {
	        case R.id.seekresult_iv_back:
	        {//返回
	            // Same two steps in the same order as the back key in onKeyDown, so both ways out
	            // close the keyboard before the page finishes.
	            m_context.closeSoftInput();
	            m_context.finish();
	            break;
	        }
	        default:
	            break;
	    }
	}


	/**
	 * 按键事件，返回键和菜单键被消费
     */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	    // Back and menu return true; other keys reach the default key handling. Menu does nothing.
	    switch (keyCode)
	    {
	        case KeyEvent.KEYCODE_MENU:
	            return true;
	        case KeyEvent.KEYCODE_BACK:
	        {
	            m_context.closeSoftInput();
	            m_context.finish();
	            return true;
	        }
	    }

	    return false;
	}


}
