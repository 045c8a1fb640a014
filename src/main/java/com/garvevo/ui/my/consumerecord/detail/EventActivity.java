package com.garvevo.ui.my.consumerecord.detail;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

public class EventActivity 
{
	public ConsumeRecordDetailActivity m_context = null;

	public EventActivity(ConsumeRecordDetailActivity context)
	{
		m_context = context;
	}
	public void onClick(View view) 
	{
		int id = view.getId();
		switch(id)
		{
			case R.id.consumerecorddetail_iv_back:
				
				m_context.finish();
				
				break;
	    }
	}
	/**
	 * Keys 82 and 4 are reported as handled; other keys fall through to default handling. Only keyCode
	 * 4 also closes the screen.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean flag = true;
		switch(keyCode)
		{
	        case KeyEvent.KEYCODE_MENU:
	        	
	        	flag = true;
	        	
	        	break;
			case KeyEvent.KEYCODE_BACK:
				
				m_context.finish();
				
        		flag = true;
				
        		break;
        	default:
        		flag = false;
        		break;
		}
		return flag;
	}
}
