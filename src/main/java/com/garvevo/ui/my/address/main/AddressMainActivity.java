/*
 * Hosts the receiving-address list screen, inflating layout addressmain. onCreate builds
 * InitActivity, which holds the list data and its own handler. It then builds EventActivity, which
 * receives every click, key press, row tap and in-row button callback from the adapter. Each time
 * the screen resumes with a logged-in user, the list is reset and reloaded, so changes made on the
 * add or edit screens appear on return.
 */
package com.garvevo.ui.my.address.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.adapters.AddressAdapter;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.value.ConstDefault;

import org.json.JSONArray;

public class AddressMainActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,AddressAdapter.Callback{
	
	/***变量***/
	public static AddressMainActivity instance = null;
	public InitActivity m_initactivity=null;
	public EventActivity m_eventactivity=null;
	
	/***重载***/
	@Override
	protected int getLayoutId() {
		return R.layout.addressmain;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance=this;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static reference only when it still names this object, so a newer screen
		// keeps its own reference.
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
		// Without a logged-in user id, no reload starts and the list keeps its current contents.
		if(ApplicationConfig.loginUser != null && ApplicationConfig.loginUser.get("USER_ID") != null){
			m_initactivity.addressresult = null;
			m_initactivity.addressinfo = null;
			m_initactivity.addressList = null;
			m_initactivity.addresscount = null;
			// A null list stays null. An existing one is replaced with an empty array, so rows
			// from the previous load are dropped before paging restarts at startp 0.
			if(m_initactivity.addressshowlist != null){
				m_initactivity.addressshowlist = null;
				m_initactivity.addressshowlist = new JSONArray();
			}
			m_initactivity.startp=0;
			// The network call runs off the main thread. Message AddressMain_UpdateAddressList hands the result to
			// InitActivity's handler.
			new Thread() {
				@Override
				public void run() {
					m_initactivity.UpdateAddressList(m_initactivity.startp);
					m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.AddressMain_UpdateAddressList);
				}
			}.start();
		}
	}
	
	@Override
	public void go(Class des){
		super.go(des);
		
	}

	/***控件点击事件***/
	@Override
	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}
	
	//按键事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}
	
	/***列表的项目点击事件***/
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		m_eventactivity.onItemClick(parent, view,position, id);
	}
	
	/***列表的内部按钮点击事件***/
	@Override
	public void click(View v) {
		m_eventactivity.click(v);
	}
}
