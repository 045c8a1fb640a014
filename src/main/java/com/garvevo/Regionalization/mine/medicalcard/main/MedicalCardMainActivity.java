/*
 * Hosts the medical card screen and passes its work to two helpers: InitActivity owns the views,
 * data and network loading, and EventActivity handles clicks and keys. Results from the add and
 * edit screens come back through onActivityResult. It stores the returned flag and userId in
 * InitActivity and then reloads the cardholder and card lists.
 */
package com.garvevo.Regionalization.mine.medicalcard.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;
import com.garvevo.config.CommonMethod;

/**
 * 就诊卡管理主界面Activity
 */
public class MedicalCardMainActivity extends BaseActivity implements View.OnClickListener {

	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	// 界面
	@Override
	protected int getLayoutId() {
		return R.layout.medicalcardmainlayout;
	}

	// 继承自Activity的onCreate后调用
	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		//初始化数据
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
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}

	/**
	 * 修改就诊卡状态回调参数
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result is used only when its code matches the code last set for the launch (0 add, 1
		// edit) and it carries an Intent. A return with no data does nothing.
		if (requestCode == m_initactivity.m_requestCode && data != null) {
			if (m_initactivity.m_requestCode == 0) {
				// m_idCardBack and m_userIdBack must be set before UpdateMyFriendsList so
				// InitUserList can reselect the returned user.
				m_initactivity.m_idCardBack = data.getBooleanExtra("idcardback", false);
				CommonMethod.SystemOutLog("m_idCardBack",m_initactivity.m_idCardBack);
				m_initactivity.m_userIdBack = data.getStringExtra("useridback");
				CommonMethod.SystemOutLog("m_userIdBack",m_initactivity.m_userIdBack);
				m_initactivity.UpdateMyFriendsList();
			}else if (m_initactivity.m_requestCode == 1) {
				m_initactivity.m_idCardBack = data.getBooleanExtra("idcardback", false);
				CommonMethod.SystemOutLog("m_idCardBack",m_initactivity.m_idCardBack);
				m_initactivity.m_userIdBack = data.getStringExtra("useridback");
				CommonMethod.SystemOutLog("m_userIdBack",m_initactivity.m_userIdBack);
				m_initactivity.UpdateMyFriendsList();
			}
		}
	}
}
