/*
 * Hosts the payment-method screen. onCreate builds InitActivity, then EventActivity, which
 * receives forwarded clicks and key presses; onResume refreshes the balance.
 */
package com.garvevo.ui.service.inoculation.payway;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.value.ConstDefault;

/**
 * 疫苗支付方式页面
 * @Description: 疫苗支付方式页面
 */
public class InoculationPayWayActivity extends BaseActivity implements View.OnClickListener{
	
	public static InoculationPayWayActivity instance = null;
	
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	

	@Override
	protected int getLayoutId() {
		return R.layout.inoculationpayway;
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
		super.onDestroy();
		// Clears instance only if no newer screen has replaced it.
		if(instance == this){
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
		//更新账户余额
		if(ApplicationConfig.loginUser != null){
			if(ApplicationConfig.loginUser.get("USER_ID") != null){
				m_eventactivity.isclick = true;
				m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
				// Each resume starts a new thread, which blocks in UpdateAccount and then lets the
				// handler update views on the UI thread.
				new Thread(){
					public void run(){
						m_initactivity.UpdateAccount();
						m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.InoculationPayWay_UpdateAccount);
					}
				}.start();
			}
		}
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
