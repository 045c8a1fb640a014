/*
 * Hosts the health reminder screen and forwards every click and key to its EventActivity. An
 * InitActivity created in onCreate prepares the screen and holds the product lists and prices that
 * the event helper reads. A static instance field points at the live screen while it exists.
 */
package com.garvevo.ui.service.healthyservice.healthreminder;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class HealthReminderActivity extends BaseActivity implements View.OnClickListener{

	public static HealthReminderActivity instance = null;
	
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId() {
		return R.layout.healthreminder ;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		// instance is set only after both helpers exist, so anything reaching the screen through
		// it finds them built.
		instance = this;
	}
	
	@Override
	protected void onDestroy() {
		// The field is cleared only if it still points at this activity, so a newer instance
		// registered in the meantime is not wiped.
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
	}

	@Override
	public void go(Class des) {
		super.go(des);
	}
	
	@Override
	public void onClick(View view) {
		//响应事件公用方法
		m_eventactivity.onClick(view);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//按键交给事件类处理
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
