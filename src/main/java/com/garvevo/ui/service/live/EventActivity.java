/*
 * Handles input for the live-video screen: clicks do nothing, MENU is swallowed, and BACK walks
 * back through the web view's page history before closing the activity.
 */
package com.garvevo.ui.service.live;

import android.view.KeyEvent;
import android.view.View;

public class EventActivity {

	public LiveActivity m_context = null;
	
	public EventActivity(LiveActivity context){

	      this.m_context = context;
	    }
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		
		
		default:
			break;
		}
	}
	//按键事件
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
    	case KeyEvent.KEYCODE_MENU:
    		return true;
    	case KeyEvent.KEYCODE_BACK:
    		if(m_context.m_initactivity.m_webview.canGoBack()){
    			m_context.m_initactivity.m_webview.goBack();
    		}else{
    			m_context.finish();
    		}
    		return true;
    	}
		// Any other key returns false, which reports it as unhandled.
		return false;
	}
}
