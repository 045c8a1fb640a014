/*
 * Hosts the edit-friend screen on layout R.layout.updatefriend and keeps the running screen in the
 * static instance field. onCreate builds InitActivity before EventActivity, and every click or key
 * press is passed on to EventActivity.
 */
package com.garvevo.ui.my.myfriends.updatefriend;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

/**
 * 
 * <ul>
 * <li>页面名称：更新亲友</li>
 * <li>页面描述：更新亲友主页面</li>
 * </ul>
 * 
 */
public class UpdateFriendActivity extends BaseActivity implements
		View.OnClickListener {
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	public static UpdateFriendActivity instance = null;

	@Override
	protected int getLayoutId() {
		return R.layout.updatefriend;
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
		// Clears instance only when it still points to this screen, so a newer screen's reference
		// is kept.
		if (instance == this) {
			instance = null;
		}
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
	}

	@Override
	public void go(Class des) {
		super.go(des);
	}

	@Override
	public void onClick(View v) {
		// This is the listener InitActivity binds to its views, so every bound view's click ends
		// up here.
		m_eventactivity.onClick(v);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}

}
