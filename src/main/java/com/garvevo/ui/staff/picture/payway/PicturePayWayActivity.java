/*
 * Screen where the user picks a payment channel for a picture or video consult. onCreate builds an
 * InitActivity for views and data and an EventActivity for clicks and the Back key. The static
 * instance lets later screens close this page.
 */
package com.garvevo.ui.staff.picture.payway;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.value.ConstDefault;

/**
 * 视频图文支付渠道选择界面(主页面)
 */
public class PicturePayWayActivity extends BaseActivity implements
		View.OnClickListener {
	
	//本页面
	public static PicturePayWayActivity instance =null; 
	
	public InitActivity m_initactivity=null;//初始化Activity
	public EventActivity m_eventactivity=null;//事件Activity

	@Override
	protected int getLayoutId() {
		return R.layout.picturepayway;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance =this; 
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

	//更新付款页面金额
	@Override
	protected void onResume() {
		super.onResume();
		if (ApplicationConfig.loginUser != null&&ApplicationConfig.loginUser .get("USER_ID")!=null) {
			m_eventactivity.isclick = true;
			m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
			// UpdateAccount blocks on the network, so it runs on a new thread. Its result reaches
			// the UI only through the handler message, which is handled on the main thread after
			// the fields are written.
			new Thread(){
				@Override
				public void run() {
					m_initactivity.UpdateAccount();
					m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.PicturePayWay_UpdateAccount);
				}
			}.start();
		}
	}

	//页面跳转
	@Override
	public void go(Class des) {
		super.go(des);
	}

	//点击事件
	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}

	//返回键监听
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}

}
