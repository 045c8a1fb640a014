/*
 * Handles click, list-item and key events for RegMsgActivity and owns the mark-all-read popup.
 * onClick toggles that popup, InitPopuWindowView builds it, and the popup's button asks
 * InitActivity to mark every message read. Item taps go through the activity's m_initactivity. The
 * popupwindow field is the one piece of state that all these handlers share.
 */
package com.garvevo.Regionalization.message.regmsg;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.config.CommonMethod;

public class EventActivity {
	public RegMsgActivity m_context = null;
	/**
	 * Non-null while a popup has been built. The toggle and the read-all button set it back to
	 * null after dismissing, and onClick checks it to decide whether to open or close the popup.
	 */
	public PopupWindow popupwindow;

	public EventActivity(RegMsgActivity context) {
		m_context = context;
	}

	public void onClick(View v) {
		
			
			switch (v.getId()) {

				//返回键
				case R.id.regmsg_iv_back:
					// The popup is dismissed before finish so it is not left attached to a closing
					// activity.
					if(popupwindow!=null) popupwindow.dismiss();
					m_context.closeSoftInput();
					m_context.finish();
				break;

				//全部已读
				case R.id.regmsg_tv_allread:
					CommonMethod.SystemOutLog("-----全部已读-----", null);
					// A tap while the popup is showing closes it. Otherwise a new popup is built
					// on every open and anchored below the same read-all view.
					if(popupwindow !=null&&popupwindow.isShowing()){
						popupwindow.dismiss();
						popupwindow = null;
					}else {
						InitPopuWindowView();
						View vw2 = (View) m_context.findViewById(R.id.regmsg_tv_allread);
						popupwindow.showAsDropDown(vw2);
					}

				break;
			default:
				break;
		}
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position,long id)
	{
		if(m_context.m_initactivity.m_msgsListResult!=null && m_context.m_initactivity.m_msgsListResult.size()>0)
		{
			// position indexes the same list that the adapter displays, so it picks the tapped
			// message.
			m_context.m_initactivity.UpdateMsg(m_context.m_initactivity.m_msgsListResult.get(position));
		}
	}

	public void  InitPopuWindowView(){

		// 获取自定义布局文件message_popall.xml的视图
		View customView = m_context.getLayoutInflater().inflate(R.layout.message_popall, null,false);
		// 创建PopupWindow实例,270,140分别是宽度和高度
		popupwindow = new PopupWindow(customView, 270, 140);
		TextView readall= (TextView)customView.findViewById(R.id.readall);
		readall.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(m_context.m_initactivity.m_msgsListResult!=null)
				{
					boolean allread = true;
					for (int i =0; i<m_context.m_initactivity.m_msgsListResult.size();i++)
					{
						// Any message with status C makes allread false. For example, statuses A,
						// C, A stop the scan at index 1 and call UpdateAllMsg, while A, A only
						// closes the popup and sends no request.
						if(m_context.m_initactivity.m_msgsListResult.get(i).getSTATUS().equals("C"))
						{
							allread=false;
							break;
						}
					}
					//全部已读点击后的处理
					if(!allread)
					{
						m_context.m_initactivity.UpdateAllMsg();
					}
					popupwindow.dismiss();
					popupwindow = null;
				}
			}
		});
	}

	//捕获返回事件按钮
	public boolean onKeyDown(int keyCode, KeyEvent event){
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if(popupwindow!=null) popupwindow.dismiss();
				m_context.closeSoftInput();
				m_context.finish();
				break;

			case KeyEvent.KEYCODE_MENU:
				break;
			default:
				return false;
		}
		// BACK and MENU are reported as handled; keys not listed above return false.
		return true;
	}

}
