/*
 * Handles input for the health management page: the back key steps back through the WebView's
 * history and closes the page once there is none, and the menu key is swallowed.
 */
package com.garvevo.ui.my.healthymanagement;

import android.view.KeyEvent;
import android.view.View;

/**
* 名称     ：健康管理页
* 描述     ：事件处理类
*
*/
public class EventActivity {

	/** 所属页面 */
	public HealthyManagementActivity m_context;
	
	public EventActivity(HealthyManagementActivity context){
		m_context = context;
	}
	
	/**
	 * 控件点击事件
	 * 
	 * @param v
	 */
	public void onClick(View v) {
		v.getId();
	}
	
	/**
	 * 按键事件
	 * @param keyCode
	 * @param msg
	 * @return
	 */
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
    	// Only back and menu set this to true, so every other key is reported as unhandled.
    	boolean flag = false;
        switch (keyCode){
        	case KeyEvent.KEYCODE_BACK:
        		if (m_context.m_initactivity.m_webview.canGoBack()) {
        			m_context.m_initactivity.m_webview.goBack();
				}else{
        			m_context.finish();
        		}
        		flag = true;
        		break;
        	case KeyEvent.KEYCODE_MENU:
        		flag = true;
        		break;
        }
		return flag;
    }
}
