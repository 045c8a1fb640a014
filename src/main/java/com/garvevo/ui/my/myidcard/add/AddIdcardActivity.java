/*
 * Hosts the add-card screen on layout R.layout.addidcard. onCreate builds InitActivity and then
 * EventActivity. Clicks and key presses go to EventActivity, whose handlers read views and
 * positions from m_initactivity, so that object must exist first.
 */
package com.garvevo.ui.my.myidcard.add;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

/**
 * <ul>
 * <li>页面名称：新增就诊卡页面</li>
 * <li>页面描述：新增就诊卡页面</li>
 * </ul>
 * 
 */
public class AddIdcardActivity extends BaseActivity implements View.OnClickListener {

	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.addidcard;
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

	/*
	 * 
	 * 监听按键的事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The returned value decides whether the key's default handling still runs.
		return m_eventactivity.onKeyDown(keyCode, event);
	}

}
