/*
 * Routes clicks and keys for the message home screen. Tapping the service or system message row
 * hands the list that was already fetched to the target screen through a static field and opens
 * that screen. If the list is null or empty, a toast is shown instead. Back, from either the icon
 * or the key, finishes the activity.
 */
package com.garvevo.ui.message.main;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.message.servicemessage.main.ServiceMessageMainActivity;
import com.garvevo.ui.message.systemmessage.main.SystemMessageMainActivity;

public class EventActivity {
	public MessageMainActivity m_context = null;

	public EventActivity(MessageMainActivity context) {
		m_context = context;
	}

	public void onClick(View v) {
		int id = v.getId();
		switch(id) {
		case R.id.messagemain_iv_back:
			m_context.finish();
			break;
		case R.id.messagemain_rl_servicemessagelayout:
			CommonMethod.SystemOutLog("-----服务消息-----", null);
			if(m_context.m_initactivity.servicemessagelist != null && m_context.m_initactivity.servicemessagelist.length() > 0){
				// The static list is assigned before go() starts the service message screen. The
				// system branch below follows the same order with m_list.
				com.garvevo.ui.message.servicemessage.main.InitActivity.m_servicelist = m_context.m_initactivity.servicemessagelist;
				m_context.go(ServiceMessageMainActivity.class);
			}else{
				Toast.makeText(m_context, "暂无服务消息", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.messagemain_rl_systemmessagelayout:
			CommonMethod.SystemOutLog("-----系统消息-----", null);
			if(m_context.m_initactivity.systemmessagelist != null && m_context.m_initactivity.systemmessagelist.length() > 0){
				com.garvevo.ui.message.systemmessage.main.InitActivity.m_list = m_context.m_initactivity.systemmessagelist;
				m_context.go(SystemMessageMainActivity.class);
			}else{
				Toast.makeText(m_context, "暂无系统消息", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Menu is consumed with no action. Any other key returns false so it is reported as unhandled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			break;
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			break;
		default:
			return false;
		}
		return true;
	}

}
