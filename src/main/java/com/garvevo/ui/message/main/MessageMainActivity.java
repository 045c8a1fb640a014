/*
 * Message home screen activity. It inflates the messagemain layout and builds InitActivity and
 * then EventActivity in onCreate. It forwards clicks and key presses to EventActivity, whose
 * return value decides whether a key counts as handled.
 */
package com.garvevo.ui.message.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.value.ConstDefault;

public class MessageMainActivity extends BaseActivity implements View.OnClickListener{
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	
	@Override
	protected int getLayoutId() {
		return R.layout.messagemain;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		m_initactivity = new InitActivity(this);	
		m_eventactivity = new EventActivity(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Each resume refetches both lists, but only when the logged-in user has a USER_ID. The
		// loading dialog shown here is dismissed by InitActivity's handler after the service
		// preview is rendered.
		if(ApplicationConfig.loginUser != null && ApplicationConfig.loginUser.get("USER_ID") != null){
			m_dataloading.show();
			new Thread(){
				@Override
				public void run() {
					m_initactivity.UpdateSystemMessageList();
					m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.MessageMain_UpdateSystemMessageList);
				}
			}.start();
		}
	}
	
	
	
	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 界面跳转
	 * @param des
	 */
	@Override
	public void go(Class des){
		super.go(des);
	}

	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return  m_eventactivity.onKeyDown(keyCode, event);
	}
	

	
}
