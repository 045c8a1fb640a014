/*
 * Shows today's registration by parsing the "data" intent extra into m_todayregrecord. It then
 * builds the InitActivity and EventActivity helpers, forwards clicks and key presses to
 * EventActivity, and keeps the latest screen in a static field.
 */
package com.garvevo.Regionalization.mine.recordlist.todaydetaillist;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class TodayRegDetailActivity extends BaseActivity implements View.OnClickListener {
	public static TodayRegDetailActivity instance= null;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	public JSONObject m_todayregrecord = null;
	
	@Override
	protected int getLayoutId() {
		return R.layout.todayregdetail;
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		
		try {
			// If the extra is not valid JSON, m_todayregrecord stays null and the helpers built
			// next see no record.
			m_todayregrecord = new JSONObject(getIntent().getStringExtra("data"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The helpers are created after parsing, so the record is set before they receive this
		// screen.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		
		// The static instance keeps the most recently created screen and is cleared in
		// onDestroy.
		instance = this;
		
	}
	
	@Override
    protected void onDestroy() {
		
		super.onDestroy();
		// Cleared after super.onDestroy, and only when it still points here, so a newer screen
		// keeps its reference.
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
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Key handling is fully delegated without calling super, so the helper's return value
	    // decides whether the key counts as handled.
	    return m_eventactivity.onKeyDown(keyCode, event);  
	}


}
