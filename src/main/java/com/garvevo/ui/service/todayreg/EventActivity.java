/*
 * Handles clicks and key presses for the same-day registration screen, mostly around a popup about
 * a pending consultation. Choosing to end that consultation calls UpdateEndConsult on a worker
 * thread, and InitActivity's handler then acts on the result; the other choices close the popup or
 * move on to the consultation record list. Back first closes the popup, then steps back through
 * the web view's history, and finishes the activity when there is no history or the current page
 * has set isfinish.
 */
package com.garvevo.ui.service.todayreg;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.my.consultrecord.free.consultlist.FreeConsultRecordActivity;
import com.garvevo.ui.userlogin.UserLoginActivity;

import org.json.JSONObject;

public class EventActivity {
	
	public TodayRegActivity m_context = null;
	
	public EventActivity(TodayRegActivity context) {
		this.m_context = context;
	}
	
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.todayreg_rl_popwindowbglayout:
			CommonMethod.SystemOutLog("-----秒医快诊背景-----", null);
			m_context.LayoutShowOrHide(R.id.todayreg_rl_popwindowlayout, false);
			break;
			
		case R.id.todayreg_tv_popwindowgonew:
			CommonMethod.SystemOutLog("-----秒医快诊否-----", null);
			// Without a logged-in user, the login screen is opened and the popup is closed
			// instead.
			if(ApplicationConfig.loginUser != null) {
				//结束待回复咨询
				if(m_context.m_initactivity.noreplyconsultList != null) {
					// Only the first entry of the pending list is ended.
					final JSONObject object = (JSONObject)m_context.m_initactivity.noreplyconsultList.opt(0);
					if(object != null) {
						// The request runs off the main thread; the message is sent only after
						// UpdateEndConsult returns, so the handler reads endresult and endinfo as
						// that call left them.
						new Thread() {
							public void run() {
								m_context.m_initactivity.UpdateEndConsult("" + object.opt("CONSULT_ID"));
								// TodayRegSuccess_UpdateEndConsult
								m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.TodayRegSuccess_UpdateEndConsult);
							}
						}.start();
					}
				}
			} else {
				m_context.go(UserLoginActivity.class);
				m_context.LayoutShowOrHide(R.id.todayreg_rl_popwindowlayout, false);
			}
			break;
			
		case R.id.todayreg_tv_popwindowgoon:
			CommonMethod.SystemOutLog("-----秒医快诊是-----", null);
			m_context.LayoutShowOrHide(R.id.todayreg_rl_popwindowlayout, false);
			m_context.go(FreeConsultRecordActivity.class);
			m_context.finish();
			break;
			
		default:
			break;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if(m_context.findViewById(R.id.todayreg_rl_popwindowlayout).getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(R.id.todayreg_rl_popwindowlayout, false);
				flag = true;
			} else {
				if(m_context.m_initactivity.m_webview.canGoBack()) {
					// isfinish is set by the web client on payment-success or hospital pages, so
					// Back on those pages closes the screen instead of going back a page.
					if(m_context.m_initactivity.isfinish) {
						m_context.finish();
					} else {
						m_context.m_initactivity.m_webview.goBack();
					}
				} else {
					m_context.finish();
				}
				flag = true;
			}
			break;

		// Menu is consumed with no action, while any other key returns false so the system handles
		// it.
		case KeyEvent.KEYCODE_MENU:
			flag = true;
			break;

		default:
			return false;
		}
		return flag;
	}
}
