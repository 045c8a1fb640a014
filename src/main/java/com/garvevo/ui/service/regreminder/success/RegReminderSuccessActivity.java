/*
 * Activity for the registration-reminder success screen. It hands setup to InitActivity and input
 * handling to EventActivity, and publishes itself through a static instance.
 */
package com.garvevo.ui.service.regreminder.success;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

/**
 * 科室登记提醒设置成功界面
 */
public class RegReminderSuccessActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Set at the end of onCreate and cleared in onDestroy.
	 */
	public static RegReminderSuccessActivity instance=null;
	public InitActivity m_initactivity=null;//初始化界面
	public EventActivity m_eventactivity = null;//事件监听

	@Override
	protected int getLayoutId() {
		return R.layout.regremindersuccess;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// InitActivity registers this activity as click listener. The clicks only reach
		// m_eventactivity once the next line has set it.
		m_initactivity=new InitActivity(this);//数据的初始化
		m_eventactivity=new EventActivity(this);//事件的监听
		instance =this;
	}

	@Override
	protected void onDestroy() {
		// The guard keeps a newer instance's reference from being cleared when an older instance
		// is destroyed.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void go(Class des) {
		super.go(des);
	}

	@Override
	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// EventActivity's answer is returned without calling super.
		return m_eventactivity.onKeyDown(keyCode, event);
	};
}
