/*
 * Hosts the vaccine order screen. onCreate builds InitActivity, which loads and shows the product,
 * and then EventActivity, which receives every onClick and onKeyDown; instance points at the most
 * recently created screen.
 */
package com.garvevo.ui.service.inoculation.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

/**
 * 疫苗订购页面
 * @Description: 疫苗订购页面
 */
public class InoculationMainActivity extends BaseActivity implements View.OnClickListener{
	
	public static InoculationMainActivity instance = null;

	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId() {
		return R.layout.inoculationmain;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// InitActivity's constructor calls findViewById and shows m_dataloading, so it is built
		// after super.onCreate.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		
		instance = this;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears instance only while it still points here, so destroying an older screen leaves a
		// newer one registered.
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
	public void go(@SuppressWarnings("rawtypes") Class clazz) {
		super.go(clazz);
	}
	
	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
