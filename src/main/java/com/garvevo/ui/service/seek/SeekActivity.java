/*
 * Hosts the search screen and hands its work to two helpers: InitActivity finds the views and
 * registers listeners, and EventActivity handles clicks, item clicks and key presses. The activity
 * implements the click and item-click interfaces itself, so the helpers can register it directly
 * and it simply forwards each event. The newest instance is also kept in a static field.
 */
package com.garvevo.ui.service.seek;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class SeekActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	public static SeekActivity instance = null;//界面实例
	
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	@Override
	protected int getLayoutId() {
		return R.layout.seek;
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
		// The static field is cleared only if it still points to this instance, so a newer screen
		// created before this one is destroyed keeps its reference.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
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
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		m_eventactivity.onItemClick(parent, view, position, id);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The return value comes straight from EventActivity, so EventActivity decides whether the
		// key is consumed or passed on to the system.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
	
}
