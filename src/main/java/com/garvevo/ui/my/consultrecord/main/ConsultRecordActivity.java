/*
 * Hosts the consultation record menu. onCreate builds an InitActivity that makes this activity the
 * click listener for the back button and the three record entries, then an EventActivity that
 * receives the forwarded clicks and key presses, and finally publishes this activity in the static
 * instance field.
 */
package com.garvevo.ui.my.consultrecord.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

/**
 * 咨询记录界面
 * 
 */

public class ConsultRecordActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * 初始化类
	 */
	public InitActivity m_initactivity = null;

	/**
	 * 事件类
	 */
	public EventActivity m_eventactivity = null;

	/**
	 * Set in onCreate and cleared in onDestroy.
	 */
	public static ConsultRecordActivity instance = null;

	@Override
	protected int getLayoutId() {
		return R.layout.consultrecord;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 初始化
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance = this;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared only while it still points to this object, so a newer record screen created
		// before this one is destroyed stays registered.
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
	public void go(Class des) {
		// 过渡
		super.go(des);
	}

	@Override
	public void onClick(View view) {
		// 单击
		m_eventactivity.onClick(view);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按键事件
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
