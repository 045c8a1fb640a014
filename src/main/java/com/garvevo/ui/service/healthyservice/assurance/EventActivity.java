/*
 * Handles clicks and keys for the assurance screen. Clicks match no view id and do nothing, menu
 * is swallowed, and back either moves back through the WebView history or leaves the screen.
 */
package com.garvevo.ui.service.healthyservice.assurance;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.ui.home.main.ServiceMainActivity;
import com.garvevo.ui.service.healthyservice.main.HealthyServiceMainActivity;

/**
 *@用于处理view点击事件
 *
 */
public class EventActivity {

	public AssuranceActivity m_context = null;//用于保存类对象
	
	public EventActivity(AssuranceActivity context){
		this.m_context = context;
	}
	
	//响应点击的选项
	public void onClick(View view){
		int viewid = view.getId();
		switch (viewid) {
		default:
			break;
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//返回true表示这里处理了按键
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			return true;
		case KeyEvent.KEYCODE_BACK:
			if(m_context.m_initactivity.m_webview.canGoBack()){
				// isfinish is set once the WebView client has routed a payment result link. In
				// that case back closes the healthy-service main screen and this one and opens the
				// service main screen with gobacktoservice set, rather than stepping back into the
				// payment pages.
				if(m_context.m_initactivity.isfinish){
					if(HealthyServiceMainActivity.instance!=null){
						HealthyServiceMainActivity.instance.finish();
					}
					
					ServiceMainActivity.gobacktoservice = true;			
					m_context.go(ServiceMainActivity.class);
					m_context.finish();
					
				}else{
					m_context.m_initactivity.m_webview.goBack();
				}
			}else{
				// With no history to go back to, back just closes this screen.
				m_context.finish();
			}
			return true;
		default:
			break;
		}
		// Any other key is reported as not handled.
		return false;
	}

}
