/*
 * Hosts the registration-success screen. After the base class sets the layout, afterCreate builds
 * InitActivity, which fills the views and starts the requests, then EventActivity, which receives
 * the forwarded clicks and key presses. The static instance lets other code reach the open screen.
 * The banner's auto-play is stopped in onStop and restarted in onResume.
 */
package com.garvevo.Regionalization.service.reg.regsuccess;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

public
class RegSuccessActivity extends BaseActivity implements View.OnClickListener
{
	public static RegSuccessActivity instance = null;

	public InitActivity				m_initactivity	     = null;//初始化的对象
	public EventActivity			m_eventactivity      = null; //事件处理对象

	@Override
	protected int getLayoutId() { //获取内容页
		return R.layout.regsuccesslayout;
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		// Order matters: InitActivity registers this activity as click listener, and onClick uses
		// m_eventactivity, assigned on the next line.
		m_initactivity  = new InitActivity(this);
		m_eventactivity = new EventActivity(this);//事件处理对象

		instance = this;//给它自己类的指向 ，实例化

	}
	@Override
	protected void onDestroy(){
		// Clears the reference only if it still points here, so a newer instance registered later
		// is kept.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Stops the banner timer while the screen is hidden; onResume starts it again.
		m_initactivity.m_advertimg.stopAutoPlay();
	}
	@Override
	protected void onResume() {
		super.onResume();
		m_initactivity.m_advertimg.startAutoPlay();
	}

	@Override
	public void
	onPause()
	{
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);

	}

	@Override
	public boolean
	onKeyDown(int keyCode, KeyEvent event)
	{
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
