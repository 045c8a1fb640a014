/*
 * Hosts the payment record list screen. InitActivity fetches the records on a worker thread, fills
 * the list, and registers this activity as the listener for the back button and list items. Each
 * click, item click and key press is then forwarded to EventActivity, which closes the screen or
 * opens the detail screen for the chosen record.
 */
package com.garvevo.ui.my.consumerecord.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class ConsumeRecordMainActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{
	public static ConsumeRecordMainActivity instance = null;
	
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	/**
	 * 获取Main Layout对应的ID
	 */
	@Override
	protected int getLayoutId() 
	{
		return R.layout.consumerecordmain;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		m_initactivity = new InitActivity(this);
		// Assigned after InitActivity registers the listeners; no click can reach onClick before
		// onCreate returns, because both run on the main thread.
		m_eventactivity = new EventActivity(this);
		
		instance = this;
	}
	protected void onDestroy() 
	{
		if (instance == this)
		{
			instance = null;
		}
		super.onDestroy();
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
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		m_eventactivity.onItemClick(parent, view, position, id);
	}
	/**
	 * 键盘监听事件主线
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return m_eventactivity.onKeyDown(keyCode, event);
	}

}
