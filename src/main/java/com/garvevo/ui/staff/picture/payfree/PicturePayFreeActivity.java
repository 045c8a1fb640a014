/*
 * Confirmation screen for the free picture or video consult path. onCreate builds an InitActivity
 * and an EventActivity with this activity as their context, and hands every click and key press to
 * the EventActivity. The static instance lets other screens close this page.
 */
package com.garvevo.ui.staff.picture.payfree;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseActivity;

/**
 * 视频图文免费确认界面(主页面)
 */
public class PicturePayFreeActivity extends BaseActivity implements
		View.OnClickListener {
	
	//本页面
	public static PicturePayFreeActivity instance =null; 
	
	public InitActivity m_initactivity=null;//初始化Activity
	public EventActivity m_eventactivity=null;//事件Activity

	@Override
	protected int getLayoutId() {
		return R.layout.picturepayfree;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		// instance is set only after both helpers exist. onDestroy clears it only while it still
		// points here, so an older copy being destroyed cannot unregister a newer one.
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
	
	//再次返回该页面
	@Override
	protected void onResume() {
		super.onResume();
		// With a logged-in user that has a USER_ID, each resume sets the event helper's isclick to
		// true and paints the pay button blue (RGB 53, 138, 228).
		if (ApplicationConfig.loginUser != null&&ApplicationConfig.loginUser .get("USER_ID")!=null) {
			m_eventactivity.isclick = true;
			m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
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
