/*
 * A web-page screen that builds its InitActivity and EventActivity helpers in onCreate and then
 * hands clicks and key presses to the EventActivity. When the static InitActivity.isartin or
 * isstaffin flag is set, onCreate clears it and loads arturl or staffurl into the helper's web
 * view. isartin is checked first, so it wins when both are set.
 */
package com.garvevo.ui.medicalcircle;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.WebPageActivity;

/**
 * 医生圈界面：圈子网页；从医生主页进入时打开 InitActivity.arturl（帖子）或 staffurl（医生圈子）
 */
public class MedicalCircleMainActivity extends WebPageActivity implements View.OnClickListener {
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	@Override
	protected int getLayoutId()
	{
		return R.layout.medicalcirclemain;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		// Each flag is reset before loading, so a later creation of this screen does not open the
		// same URL again.
		if (InitActivity.isartin) {
			InitActivity.isartin = false;
			m_initactivity.m_webview.loadUrl(InitActivity.arturl);
		} else if (InitActivity.isstaffin) {
			InitActivity.isstaffin = false;
			m_initactivity.m_webview.loadUrl(InitActivity.staffurl);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// 登录返回后以登录用户重新打开圈子
		if (m_initactivity.isuserlogonback && ApplicationConfig.loginUser != null) {
			// A fresh helper replaces the old one, and the check reads isuserlogonback from the
			// helper being replaced.
			m_initactivity = new InitActivity(this);
		}
	}
	@Override
	public void go(Class des)
	{
		super.go(des);
	}
	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
