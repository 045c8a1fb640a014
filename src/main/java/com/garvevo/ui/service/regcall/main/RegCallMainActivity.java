/*
 * An activity hosting the registration-call web page. onCreate builds InitActivity, which finds
 * the views and loads the page, then builds EventActivity and records itself as the static
 * instance. Clicks and key presses are forwarded to EventActivity, so Back finishes the screen.
 */
package com.garvevo.ui.service.regcall.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class RegCallMainActivity extends BaseActivity implements View.OnClickListener{
	
	public static RegCallMainActivity instance = null;
	/** 初始化对象 **/
	public InitActivity m_initactivity = null;
	/** 事件处理对象 **/
	public EventActivity m_eventactivity = null;
	@Override
	protected int getLayoutId() {
		return R.layout.regcallmain;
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
		// The static reference is cleared only if it still points to this instance, so a newer
		// screen keeps its reference.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
	@Override
	protected void onStop(){
		super.onStop();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
	}
	
	/** 跳转 **/
	@Override
	public void go(Class des){
		super.go(des);
	}
	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}
	/** 按键处理函数 **/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The delegate's result is returned as is: true for Back and Menu, false for other keys.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
