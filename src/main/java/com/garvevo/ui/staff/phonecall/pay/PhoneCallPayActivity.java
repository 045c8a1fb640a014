/*
 * Hosts the phone-call payment screen and splits its work between InitActivity, which binds views
 * and loads data, and EventActivity, which handles taps and keys. A static instance field points
 * to the live screen while it exists.
 */
package com.garvevo.ui.staff.phonecall.pay;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseActivity;

/**
 * 电话咨询支付
 */
public class PhoneCallPayActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * 本类对象
	 */
	public static PhoneCallPayActivity instance = null;
	
	/**
	 * InitActivity对象 负责初始化
	 */
	public InitActivity m_initactivity = null;
	
	/**
	 * EventActivity对象 负责事件响应
	 */
	public EventActivity m_eventactivity = null;
	
	@Override
	protected int getLayoutId() {
		return R.layout.phonecallpay;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// InitActivity is built before EventActivity, whose handlers read m_initactivity fields.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance = this;

	}

	@Override
	protected void onDestroy() {
		// Only this screen clears the pointer, so destroying an older screen does not drop a newer
		// one.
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
		// When a logged-in user id exists, the pay button is re-enabled and turned blue again;
		// otherwise it stays as the last tap left it.
		if(ApplicationConfig.loginUser!=null&&ApplicationConfig.loginUser.get("USER_ID")!=null){
			m_eventactivity.isclick = true;
			m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53,138,228));
		}
    }
	
	@Override
	public void go(Class des){
		super.go(des); 
	}
	
	/**
	 * All taps registered by InitActivity land here and go to EventActivity.
	 */
	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event){
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
