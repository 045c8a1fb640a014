/*
 * Hosts the activity-center advert list. onCreate builds InitActivity, which starts the load, then
 * EventActivity, and the click, key and row-tap callbacks are all forwarded to EventActivity.
 */
package com.garvevo.ui.my.activecenter.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

/** 活动中心 */
public class ActiveCenterMainActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{

	public InitActivity m_initactivity=null;
	public EventActivity m_eventactivity=null;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activecentermain;}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// InitActivity must come first, since EventActivity reads its list when a row is tapped.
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
		// The delegate returns true for back and menu; other keys reach the default handling.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		m_eventactivity.onItemClick(parent, view, position, id);
	}
	
}
