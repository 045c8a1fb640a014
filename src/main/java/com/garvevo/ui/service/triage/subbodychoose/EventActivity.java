/*
 * Handles input for the sub-body-part chooser screen. The back image and the back key close the
 * screen, and the menu key is swallowed. A list tap copies the stored org object and the tapped
 * sub-part into the illness chooser's static fields, then navigates to that screen.
 */
package com.garvevo.ui.service.triage.subbodychoose;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.service.triage.illchoose.IllChooseActivity;

import org.json.JSONObject;

/**
 * @Description: 事件处理
 */
public class EventActivity 
{
	public SubBodyChooseActivity m_context = null;
	public int subbodypos = 0;
	
	public EventActivity(SubBodyChooseActivity context)
	{
		m_context = context;
	}
	
	/**
	 * @Description: 重写点击事件
	 */
	public void onClick(View v) 
	{
		switch(v.getId())
		{
		case R.id.subbodychoose_iv_back:
			m_context.finish();
			break;
		}
	}
	
	/**
	 * @Description: 列表条目点击事件
	 */
	public void onItemClick( AdapterView<?> parent, View view, int position, long id ) 
	{
		// The list id check keeps taps from other lists from navigating.
		switch(parent.getId())
		{
		case R.id.subbodychoose_lv_subbodylistview:
			com.garvevo.ui.service.triage.illchoose.InitActivity.m_org = InitActivity.m_org;
			// position indexes m_subbodyList directly, which holds because
			// InitSubBodyListViewAdapter builds exactly one row per array element, in array order.
			com.garvevo.ui.service.triage.illchoose.InitActivity.m_subbodypart = (JSONObject) m_context.m_initactivity.m_subbodyList.opt(position);
			m_context.go(IllChooseActivity.class);
			break;
		}
	}
	
	/**
	 * @Description: 重写按键事件
	 */
	public boolean onKeyDown( int keyCode, KeyEvent event ) 
	{
		// Back and menu are reported as handled; other keys return false in the default case.
		boolean returnValue = true;
		switch(keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			returnValue = true;
			break;
		case KeyEvent.KEYCODE_MENU:
			returnValue = true;
			break;
		default:
			return false;
		}
		return returnValue;
	}
}
