/*
 * Hosts the screen for entering a new receiving address, inflating layout addaddress. onCreate
 * builds InitActivity first, which looks up the input views and registers this activity as their
 * click listener. It then builds EventActivity, which receives every click and key press. The
 * static instance points at the live screen from onCreate until onDestroy.
 */
package com.garvevo.ui.my.address.add;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class AddAddressActivity extends BaseActivity implements View.OnClickListener{
	
	/***变量***/
	public static AddAddressActivity instance = null;
	public InitActivity m_initactivity=null;
	public EventActivity m_eventactivity=null;
	
	/***重载***/
	@Override
	protected int getLayoutId() {
		return R.layout.addaddress;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance=this;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static reference only when it still names this object, so a newer screen
		// created before this one is destroyed keeps its own reference.
		if (instance == this) {
			instance = null;
		}
		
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

	/***控件点击事件***/
	@Override
	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}
	
	//按键事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}
	
}
