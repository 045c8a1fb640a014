/*
 * Screen that lists recommended doctors. It creates the InitActivity that holds data and views and
 * the EventActivity that handles input, forwards clicks and keys to the latter, and supplies user
 * info to RongIM from a friend list.
 */
package com.garvevo.ui.service.consultdotor.quick.seekdoctor;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.control.Friend;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class SeekDoctorActivity extends BaseActivity implements View.OnClickListener,RongIM.UserInfoProvider {
	/**
	 * Static handle to the live screen, set in onCreate and cleared in onDestroy.
	 */
	public static SeekDoctorActivity instance = null;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	@Override
	protected int getLayoutId() {
		return R.layout.seekdoctor;
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//初始化对象实例
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		
		instance = this;
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Recommendations are reloaded on every resume, but only for a logged-in user with
		// USER_ID. The load runs off the UI thread and reports back with message SeekDoctor_UpdateRecoStaff.
		if (ApplicationConfig.loginUser != null && ApplicationConfig.loginUser.get("USER_ID")!=null) {
			m_dataloading.show();
			new Thread(){
				@Override
				public void run() {
					m_initactivity.UpdateRecoStaff();
					m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.SeekDoctor_UpdateRecoStaff);
				}
			}.start();
		}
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
	protected void onDestroy() {
		// Cleared only if it still points here, so a newer screen created before this one is
		// destroyed keeps its handle.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	
	@Override
	public void go(Class des) {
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


	@Override
	public UserInfo getUserInfo(String userId) {
		// Linear search of userIdList by exact id. The first match becomes a UserInfo with its
		// image text parsed as a Uri, and an unknown id is logged and yields null.
		for (Friend f : m_initactivity.userIdList) {
			if (f.getUserid().equals(userId)) {
				return new UserInfo(f.getUserid(), f.getUsername(), Uri.parse(f.getUserimg()));
			}
		}
		CommonMethod.SystemOutLog("userid", userId);
		return null;
	}

	
}
