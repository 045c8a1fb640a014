/*
 * Hosts the phone-call success screen. onCreate builds InitActivity for views and data, then
 * EventActivity, which handles every click and key press forwarded here. The static instance
 * points to the live screen.
 */
package com.garvevo.ui.staff.phonecall.success;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

/**
 * 电话预约成功界面
 */
public class PhoneCallSuccessActivity extends BaseActivity implements View.OnClickListener{
	
	public InitActivity m_initactivity = null;//初始化
	public EventActivity m_eventactivity = null;//事件响应
	
	public static PhoneCallSuccessActivity instance = null;//当前实例
	
	@Override
	protected int getLayoutId() {
		return R.layout.phonecallsuccess;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance = this;
	}
	
	@Override
	protected void onDestroy() {
		// Clearing only when the reference still points to this activity keeps an older instance
		// being destroyed from clearing a newer one's reference.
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
	public void go(Class des){
		super.go(des);
	}
	
	@Override
	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}
	
	/**
	 * 重写返回键
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}
	
}
