/*
 * Hosts the system message list and hands its work to two helpers: InitActivity sets up views and
 * the adapter, EventActivity reacts to the back view, keys and row taps, and this activity
 * forwards each of those callbacks to it.
 */
package com.garvevo.ui.message.systemmessage.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class SystemMessageMainActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{

	public InitActivity m_initactivity=null;
	public EventActivity m_eventactivity=null;
	
	/** 获得页面布局文件 id */
	@Override
	protected int getLayoutId() {
		return R.layout.systemmessagemain;}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// InitActivity is built first because its setup registers this activity as listener; the
		// events it forwards only arrive after onCreate returns, when m_eventactivity is set.
		m_initactivity=new InitActivity(this);
		m_eventactivity=new EventActivity(this);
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
	
	@Override
	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The delegate's return value is passed through, so back and menu are consumed here.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		m_eventactivity.onItemClick(parent, view, position, id);
	}
}
