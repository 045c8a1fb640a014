/*
 * Routes user input from SystemMsgActivity: back actions close the screen, a list tap marks that
 * message through the activity's InitActivity, and the all-read control toggles a popup whose
 * button sends a bulk update. The popupwindow field is shared by onClick, InitPopuWindowView, the
 * popup's button and onKeyDown. It is null until a popup is built, and again after the toggle or
 * the button has closed it.
 */
package com.garvevo.Regionalization.message.systemmsg;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.config.CommonMethod;

public class EventActivity {
	public SystemMsgActivity m_context				= null;
	public EventActivity(SystemMsgActivity context){
		this.m_context	= context ;
	}
	
	public void onClick(View v) {
		int id	= v.getId();
		switch (id) {
			case R.id.systemmsg_iv_back:
				// Dismissed before finish so no popup stays attached to the finishing activity's
				// window.
				if (popupwindow != null && popupwindow.isShowing()) popupwindow.dismiss();
				m_context.closeSoftInput() ;
				m_context.finish() ;
				break ;
			case R.id.systemmsg_tv_allread:
				CommonMethod.SystemOutLog("-----全部已读-----", null);
				// Toggle: a showing popup is closed and dropped; otherwise a fresh one is built
				// and anchored under the same control, so each opening creates a new PopupWindow.
				if(null!=popupwindow) {
					if (popupwindow.isShowing()) {
						popupwindow.dismiss();
						popupwindow = null;
					} else {
						InitPopuWindowView();
						View view = m_context.findViewById(R.id.systemmsg_tv_allread);
						popupwindow.showAsDropDown(view);
					}
				}else{
					InitPopuWindowView();
					View view = m_context.findViewById(R.id.systemmsg_tv_allread);
					popupwindow.showAsDropDown(view);
				}
				break;
			default:
				break;
		}
		
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The size check keeps an empty list from being indexed; position indexes the same list
		// the adapter displays.
		if(null!=m_context.m_initactivity.m_msgsListResult && m_context.m_initactivity.m_msgsListResult.size()>0) {
			m_context.m_initactivity.UpdateMsg(m_context.m_initactivity.m_msgsListResult.get(position));
		}
	}

	public PopupWindow popupwindow;
	public void InitPopuWindowView(){
		View customView = m_context.getLayoutInflater().inflate(R.layout.message_popall,null,false);
		// Width 270 and height 140 go straight to PopupWindow, which takes pixels, so the popup's
		// size does not follow screen density.
		popupwindow = new PopupWindow(customView,270,140);
		TextView readall =(TextView) customView.findViewById(R.id.readall);
		readall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(null!=m_context.m_initactivity.m_msgsListResult) {
					// The bulk update is sent only if at least one message has STATUS "C";
					// otherwise the popup just closes.
					boolean allread = true;
					for (int i = 0; i < m_context.m_initactivity.m_msgsListResult.size(); i++) {
						if (m_context.m_initactivity.m_msgsListResult.get(i).getSTATUS().equals("C")) {
							allread = false;
							break;
						}
					}
					if(!allread)
						m_context.m_initactivity.UpdateAllMsg();
					popupwindow.dismiss();
					popupwindow = null;
				}
			}
		});
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// True for the menu key and the back key, which are consumed here and never reach the
		// default handling.
		boolean result			= true ;
		switch(keyCode) {
			case KeyEvent.KEYCODE_MENU:
				break;
			case KeyEvent.KEYCODE_BACK:
				if (popupwindow != null && popupwindow.isShowing()) popupwindow.dismiss();
				m_context.closeSoftInput() ;
				m_context.finish() ;
				break;
			default:
				// Other keys return false so the default handling still sees them.
				return false;
		}
		return result;
	}

}
