/*
 * Handles the back button, the all-read button, list item taps and hardware keys on behalf of a
 * ServiceMsgActivity. All message actions go through that activity's m_initactivity and its
 * m_msgsListResult list. A tap on all-read toggles a popup: InitPopuWindowView builds it, the
 * dropdown is shown, and a second tap dismisses it and clears the reference. The popup's readall
 * entry calls UpdateAllMsg, but only when some message has STATUS "C".
 */
package com.garvevo.Regionalization.message.serivcemsg;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.config.CommonMethod;

public class EventActivity {
	
	public ServiceMsgActivity m_context = null; 
	/**
	 * Null until InitPopuWindowView runs, and reset to null after each dismiss from the all-read
	 * paths.
	 */
	public PopupWindow popupwindow;
	
	public EventActivity(ServiceMsgActivity mcontext)
	{
		m_context = mcontext;
	}

	public void onClick(View v) 
	{
		int id = v.getId();
		switch (id) 
		{
		case R.id.servicemsg_iv_back:
			if (popupwindow != null && popupwindow.isShowing()) popupwindow.dismiss();
			m_context.closeSoftInput();
			m_context.finish();
			break;
			
		case R.id.servicemsg_tv_allread:
			CommonMethod.SystemOutLog("-----全部已读-----", null);
			
			if (popupwindow != null && popupwindow.isShowing()) {
				popupwindow.dismiss();
				popupwindow = null;
			} else {
				// Must run before showAsDropDown, because that call relies on the popupwindow this
				// method assigns.
				InitPopuWindowView();
				View parent = m_context.findViewById(R.id.servicemsg_tv_allread);
				popupwindow.showAsDropDown(parent);
			}

			break;
		default:
			break;
		}
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		if (m_context.m_initactivity.m_msgsListResult != null
				&& m_context.m_initactivity.m_msgsListResult.size() > 0) {
			// Uses position directly as an index into m_msgsListResult, so the adapter rows must
			// keep the same order as that list.
			m_context.m_initactivity.UpdateMsg(m_context.m_initactivity.m_msgsListResult.get(position));
		}
	}
	
	public void InitPopuWindowView()
	{
		View view = m_context.getLayoutInflater().inflate(R.layout.message_popall, null,
				false);
		// PopupWindow takes its width and height in pixels, so this popup is a fixed 270 by 140
		// whatever the screen density.
		popupwindow = new PopupWindow(view, 270, 140);
		
		TextView readall = (TextView) view.findViewById(R.id.readall);
		readall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				if (m_context.m_initactivity.m_msgsListResult != null) {
					
					// only mark all as read when at least one message is still unread ("C")
					boolean bCAll = true;
					for (int i = 0; i < m_context.m_initactivity.m_msgsListResult.size(); i++) 
					{
						if (m_context.m_initactivity.m_msgsListResult.get(i).getSTATUS().equals("C")) 
						{
							bCAll = false;
							break;
						}
					}
					
					if (!bCAll) 
					{
						m_context.m_initactivity.UpdateAllMsg();
					}
					
					// Dismissing sits inside the null check, so if m_msgsListResult is null the
					// popup stays open after the tap.
					popupwindow.dismiss();
					popupwindow = null;
				}
			}
		});
	}
	
	
	/**
	 * Returns true for back and menu; other keys reach the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			if (popupwindow != null && popupwindow.isShowing()) popupwindow.dismiss();
			m_context.closeSoftInput();
			m_context.finish();
			return true;
			
		case KeyEvent.KEYCODE_MENU:
			break;
		default:
			return false;
		}

		return true;
	}
}
