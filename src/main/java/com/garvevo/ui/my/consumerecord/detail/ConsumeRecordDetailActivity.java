/*
 * Hosts the detail screen for one payment record. InitActivity fills the views from the record in
 * its static order field and wires the back button to this activity; clicks and key presses are
 * then forwarded to EventActivity, which closes the screen on the back button or back key.
 */
package com.garvevo.ui.my.consumerecord.detail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class ConsumeRecordDetailActivity extends BaseActivity implements View.OnClickListener
{
	public static ConsumeRecordDetailActivity instance = null;
	
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	/**
	 * 获取Main Layout对应的ID
	 */
	@Override
	protected int getLayoutId() 
	{
		return R.layout.consumerecorddetail;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		
		instance = this;
	}
	protected void onDestroy() 
	{
		// Clears instance only when it still refers to this screen, so a newer screen's reference
		// survives.
		if (instance == this)
		{
			instance = null;
		}
		super.onDestroy();
		if (instance == this)
		{
			instance = null;
		}
	}
	protected void onStop() 
	{
		super.onStop();
	}
    @Override
	protected void onResume() 
	{
    	super.onResume();
	}
	@Override
	public void go(Class des) 
	{
		super.go(des);
	}
    /**
     * 事件触发活动
     * @param view
     */
    public void onClick(View view) 
    {
    	m_eventactivity.onClick(view);
    }
	/**
	 * 键盘监听事件主线
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
