/*
 * Screen for adding a card to a user. onCreate builds an InitActivity, which finds the views,
 * starts the organisation lookup and wires the buttons, and an EventActivity, which handles input.
 * The activity forwards onClick and onKeyDown to that EventActivity and keeps itself in the static
 * instance while alive.
 */
package com.garvevo.ui.service.reg.addnewcard;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

/**
 * 新增就诊卡、医保卡、账户
 */
public class AddNewCardActivity extends BaseActivity implements View.OnClickListener{

	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	public static AddNewCardActivity instance = null;
	
	@Override
	protected int  getLayoutId() {
		return R.layout.addnewcard;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance = this;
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
	protected void onDestroy() {
		super.onDestroy();
		// Clears instance only if it still points here, so a newer screen already registered is
		// left in place.
		if (instance == this) {
			instance = null;
		}
	}
	
	public void go(@SuppressWarnings("rawtypes") Class des) {
		super.go(des);
	}
	
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode,event);
	}
}
