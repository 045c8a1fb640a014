/*
 * Hosts the doctor-list screen. It builds InitActivity for views and loading and EventActivity for
 * input, hands every click, key press and list-item click to EventActivity, and restarts the load
 * chain on each resume.
 */
package com.garvevo.ui.service.reg.stafflist;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.value.ConstDefault;

public class RegStaffListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Cleared in onDestroy only while it still points at this activity, so a newer instance that
	 * has replaced it stays set.
	 */
	public static RegStaffListActivity instance = null;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	@Override
	protected int getLayoutId() {
		return R.layout.regstafflist;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// InitActivity finds its views with findViewById, so it is created only after
		// super.onCreate.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		
		instance = this;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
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
		// Nothing is loaded without both the organization and the department, since each request
		// reads m_dep. Every resume reloads the lists from the start.
		if(InitActivity.m_org!=null&&InitActivity.m_dep!=null) {
			m_initactivity.InitPageInfo();
			m_dataloading.show();
			// The network call runs off the main thread, and its result returns to the UI through
			// message RegStaffList_UpdateExpertList.
			new Thread() {
				public void run() {
					m_initactivity.UpdateExpertList();
					m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegStaffList_UpdateExpertList);
				}
			}.start();
		}
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public void go(Class des) {
		super.go(des);
	}
	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// EventActivity's return value decides whether the key event counts as consumed.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		m_eventactivity.onItemClick(parent, view, position, id);
	}
	
	
}
