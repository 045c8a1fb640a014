/*
 * Reset-password screen whose work is split between two helpers: InitActivity wires the views when
 * constructed, and EventActivity handles clicks and keys, to which this class forwards onClick and
 * onKeyDown. It registers itself with ExitApplication along with the other screens.
 */
package com.garvevo.ui.forgetpassword.reset;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.function.ExitApplication;

/**
 * 重置密码
 */
public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener{

	
	public InitActivity m_initactivity = null;						//初始化
	public EventActivity m_eventactivity = null;					//事件
	
	@Override
	protected int getLayoutId() {
		return R.layout.resetpassword;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// InitActivity finds views when constructed, so it is created after super.onCreate and
		// before any click can arrive.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		ExitApplication.getInstance().addActivity(this);
	}
	@Override
	protected void onResume() {
		super.onResume();

	}
	@Override
	protected void onStop() {
		super.onStop();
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
