/*
 * Verify-code screen of the forgot-password flow. It builds InitActivity and EventActivity in
 * onCreate and forwards clicks and keys to the latter. It publishes itself in the static instance
 * so that the reset screen can close it after a successful reset. onDestroy clears that field only
 * while it still points here, so a newer instance is not wiped.
 */
package com.garvevo.ui.forgetpassword.verify;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.function.ExitApplication;

/**
 * 忘记密码
 */
public class ForgetPasswordVerifyActivity extends BaseActivity implements View.OnClickListener{

	public static ForgetPasswordVerifyActivity instance = null;
	
	public InitActivity m_initactivity = null;						//初始化
	
	public EventActivity m_eventactivity = null;					//事件
	
	@Override
	protected int getLayoutId() {
		return R.layout.forgetpasswordverify;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		ForgetPasswordVerifyActivity.instance = this;
		ExitApplication.getInstance().addActivity(this);
	}
	
	@Override
	protected void onDestroy() {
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

	/**
	 * 事件点击
	 */
	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}
	/**
	 * 
	 * @param keycode
	 * @return boolean
	 */
	public boolean onKeyDown(int keycode, KeyEvent event) {
		// True means the event helper consumed the key (back or menu).
		boolean bool = m_eventactivity.onKeyDown(keycode, event);
		
		return bool;
	}



}
