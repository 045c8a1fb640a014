/*
 * Handles keys for the payment screen: it consumes the menu key, and the back key walks back
 * through web history or closes the screen.
 */
package com.garvevo.ui.my.outpatientpayment;

import android.view.KeyEvent;
import android.view.View;

public class EventActivity {
	
	public OutPatientPaymentActivity m_context	=	null ;
	
	public EventActivity(OutPatientPaymentActivity context){
		this.m_context	=	context ;
	}
	
	public void onClick(View v) {
		v.getId() ;
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			return true;
		case KeyEvent.KEYCODE_BACK:
			// Back closes the screen only when the web view has no earlier page.
			if(m_context.m_initactivity.m_webview.canGoBack()){
				m_context.m_initactivity.m_webview.goBack();
			}else {
				m_context.finish() ;
			}
			return true;
		}
		return	false ;
	}
}
