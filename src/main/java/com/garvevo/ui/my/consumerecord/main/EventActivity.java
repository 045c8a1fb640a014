/*
 * Handles input for the payment list screen: the back image and back key finish the activity, and
 * a list item tap hands the matching record to the detail screen.
 */
package com.garvevo.ui.my.consumerecord.main;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.my.consumerecord.detail.ConsumeRecordDetailActivity;

import org.json.JSONObject;

public class EventActivity 
{
	public ConsumeRecordMainActivity m_context = null;
	
	public EventActivity(ConsumeRecordMainActivity context)
	{
		m_context = context;
	}
	/**
	 * 监听控件事件
	 * @param view
	 */
	public void onClick(View view) 
	{
		int id = view.getId();
		switch(id)
		{
			case R.id.consumerecordmain_iv_back:
				
				m_context.finish();
				
				break;
	    }
	}
	/**
	 * 列表选择
	 * @param parent
	 * @param view
	 * @param position
	 * @param id
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		int iid = parent.getId();
		switch(iid)
		{
			case R.id.consumerecordmain_lv_recordlist:
				
				// position indexes recs directly because InitConsumeListApater adds one row per
				// record, in recs order.
				JSONObject obj = (JSONObject) m_context.m_initactivity.recs.opt(position);
				if(obj != null)
				{
					// The record travels through the detail InitActivity's static order field,
					// which its constructor reads, so it is set before go is called; a null entry
					// opens nothing.
					com.garvevo.ui.my.consumerecord.detail.InitActivity.order = obj;
					m_context.go(ConsumeRecordDetailActivity.class);
				}
				
				break;
        }
	}
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean flag = true;
		switch(keyCode)
		{
	        // Menu and back keys are reported as handled. Only the back key also closes the screen.
	        case KeyEvent.KEYCODE_MENU:
	        	
	        	flag = true;
	        	
	        	break;
			case KeyEvent.KEYCODE_BACK:
				
				m_context.finish();
				
        		flag = true;
				
        		break;
        	default:
        		flag = false;
        		break;
		}
		return flag;
	}
}
