/*
 * Hosts the "my doctor" screen. onCreate builds InitActivity, which starts loading the clinics,
 * then EventActivity; clicks, keys and list taps are forwarded to EventActivity. The activity also
 * serves as RongIM's UserInfoProvider, answering lookups from InitActivity.userIdList.
 */
package com.garvevo.ui.my.mydoctor;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.control.Friend;
import com.garvevo.ui.common.method.CommonMethod;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * MyDoctorActivity
 * 我的医生
 */
public class MyDoctorActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,RongIM.UserInfoProvider
{

	/** Activity */
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	@Override
	protected int getLayoutId() {
		return R.layout.mydoctor;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		/** 初始化 */
		m_initactivity = new InitActivity(MyDoctorActivity.this);
		m_eventactivity = new EventActivity(MyDoctorActivity.this);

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
	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode,event);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		m_eventactivity.onItemClick(parent,view,position,id);
	}
	
	@Override
	public UserInfo getUserInfo(String userId) {
		Friend userInfo = null;
		// Linear search by user ID that stops at the first match. userIdList is non-null here
		// because InitActivity registers this provider only after filling it.
		for (int i = 0; i < m_initactivity.userIdList.size(); i++) {
			if (m_initactivity.userIdList.get(i).getUserid().equals(userId)) {
				userInfo = m_initactivity.userIdList.get(i);
				break;
			}
		}
		if (userInfo != null) {
			// The matching Friend becomes a RongIM UserInfo, with its image string parsed into a
			// Uri.
			return new UserInfo(userInfo.getUserid(),userInfo.getUsername(), Uri.parse(userInfo.getUserimg()));
		}else{
			// An unknown ID is logged and null is returned.
			CommonMethod.SystemOutLog("userid", userId);
		}
		return null;
	}
	
}
