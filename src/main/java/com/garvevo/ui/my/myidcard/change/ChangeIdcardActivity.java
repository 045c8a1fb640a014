/*
 * The card change and unbind screen creates an InitActivity and an EventActivity in onCreate, both
 * given this activity. It forwards every click and key press to EventActivity. The helpers are
 * public fields, so each can reach the other through this activity.
 */
package com.garvevo.ui.my.myidcard.change;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

/**-----------------------------
 * 卡证修改解绑Activity
 * 
 *----------------------------*/
public class ChangeIdcardActivity extends BaseActivity implements OnClickListener {

	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	@Override
	protected int getLayoutId() {
		return R.layout.changeidcard;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// InitActivity is built before EventActivity. EventActivity's handlers dereference
		// m_initactivity, so both must be set before any click or key arrives.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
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
	// 点击
	@Override
	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}
	// 捕获返回键按钮
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// EventActivity.onKeyDown returns true for back and menu; other keys reach default
		// handling.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
