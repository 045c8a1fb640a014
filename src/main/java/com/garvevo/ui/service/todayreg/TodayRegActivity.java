/*
 * Shows the same-day registration web page in a web view set up by InitActivity, and forwards
 * clicks and key presses to EventActivity. On every resume it checks InitActivity's islogin flag.
 * If that flag is set and a user is now logged in, it clears the flag and reloads the registration
 * page with that user's unique id in the query string.
 */
package com.garvevo.ui.service.todayreg;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseActivity;

/**
 * 当日挂号（网页），以及待回复的秒医快诊提示
 */
public class TodayRegActivity extends BaseActivity implements View.OnClickListener
{
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId()
	{
		return R.layout.todayreg;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		m_initactivity = new InitActivity(TodayRegActivity.this);
		m_eventactivity = new EventActivity(TodayRegActivity.this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// 网页要求登录后回到本界面：带上用户重新打开当日挂号
		if(m_initactivity.islogin && ApplicationConfig.loginUser != null)
		{
			// The flag is cleared before loading so that later resumes of a logged-in user do not
			// reload the page again.
			m_initactivity.islogin = false;
			m_initactivity.m_webview.loadUrl("http://www.regportal.example/RegToday/hospital.aspx?regWayCode=YSTADR&userUniqueId=" + ApplicationConfig.loginUser.get("USER_UNIQUE_ID"));
		}
	}

	@Override
	public void go(Class des)
	{
		super.go(des);
	}

	@Override
	public void onClick(View view)
	{
		m_eventactivity.onClick(view);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
