/*
 * Hosts the registration-reminder settings screen. onCreate builds an InitActivity and then an
 * EventActivity around this activity. Clicks, key presses and spinner item selections are all
 * forwarded to that EventActivity. The activity also publishes itself in a static field so other
 * code can reach the live screen.
 */
package com.garvevo.ui.service.regreminder.setting;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

/**
 * 号源提醒设置。点击、按键和下拉选择交给 EventActivity，控件由 InitActivity 初始化。
 */
public class RegReminderSettingActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener
{

	public InitActivity m_initactivity=null;
	public EventActivity m_eventactivity=null;
	/**
	 * Set in onCreate and cleared in onDestroy only while it still points at this object, so an
	 * older copy being destroyed after a newer one was created does not wipe the newer reference.
	 */
	public static RegReminderSettingActivity instance=null;
	@Override
	protected int getLayoutId()
	{
		return R.layout.regremindersetting;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		m_initactivity=new InitActivity(RegReminderSettingActivity.this);
		m_eventactivity=new EventActivity(RegReminderSettingActivity.this);
		instance=RegReminderSettingActivity.this;
	}

	@Override
	protected void onDestroy()
	{
		if(instance==RegReminderSettingActivity.this)
		{
			instance=null;
		}
		super.onDestroy();
	}

	@Override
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

	@Override
	public void onClick(View view)
	{
		m_eventactivity.onClick(view);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return m_eventactivity.onKeyDown(keyCode, event);
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		m_eventactivity.onItemSelected(parent, view, position, id);
	}
	/**
	 * Left empty, so clearing a spinner selection changes nothing.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
	}

}
