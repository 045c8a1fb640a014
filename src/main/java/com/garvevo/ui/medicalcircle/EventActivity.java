package com.garvevo.ui.medicalcircle;

import android.view.KeyEvent;
import android.view.View;

public class EventActivity{
	
	public MedicalCircleMainActivity m_context=null;
	
	public EventActivity(MedicalCircleMainActivity context) {
		m_context=context;
	}
	
	public void onClick(View v){
		switch (v.getId()) {
		default:
			break;
		}
	}

	/**
	 * Back walks web history first and finishes only when none is left; back and menu return true.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (m_context.m_initactivity.m_webview.canGoBack()) {
				m_context.m_initactivity.m_webview.goBack();
			}else{
				m_context.finish();			
			}
			return true;
		case KeyEvent.KEYCODE_MENU:
			return true;
		default:
			break;
		}
		return false;
	}


}
