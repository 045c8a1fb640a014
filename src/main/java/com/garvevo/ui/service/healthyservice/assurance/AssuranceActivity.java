/*
 * Hosts the assurance web screen. An InitActivity built in onCreate sets up the WebView and
 * progress bar, and every click and key is handed to an EventActivity. Both helpers keep a
 * reference back to this activity, and the event helper reads the init helper's WebView and
 * isfinish flag when back is pressed.
 */
package com.garvevo.ui.service.healthyservice.assurance;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class AssuranceActivity extends BaseActivity implements View.OnClickListener{

	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId() {
		return R.layout.assurance ;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// InitActivity looks up views in this activity as soon as it is built, so it is created
		// after super.onCreate and before the event helper that depends on it.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();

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
		//响应事件公用方法
		m_eventactivity.onClick(view);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//按键交给事件类处理
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
