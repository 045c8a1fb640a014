/*
 * Runs the consult-doctor home screen. onCreate builds an InitActivity and an EventActivity around
 * this activity, and every click, key and list-item callback is handed straight to the
 * EventActivity. The two fields stay null until onCreate has run, so these listeners rely on
 * onCreate having completed first.
 */
package com.garvevo.ui.service.consultdotor.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

/**
 * 网络问诊---首页
 */
public class ConsultDoctorMainActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	@Override
	protected int getLayoutId() {
		return R.layout.consultdoctormain;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// InitActivity is created before EventActivity because EventActivity's handlers reach
		// m_initactivity's lists and handler through this activity.
		m_initactivity =new  InitActivity(this);
		m_eventactivity = new EventActivity(this);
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
	 * 界面控件监听
	 */
	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	
	}
	/**
	 * 默认按键监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// EventActivity.onKeyDown consumes MENU and BACK and passes other keys on.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
	/**
	 * 列表点击监听
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		m_eventactivity.onItemClick(parent,view,position,id);
		
	}
}
