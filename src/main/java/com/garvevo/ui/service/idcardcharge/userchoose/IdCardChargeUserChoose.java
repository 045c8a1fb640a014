/*
 * Hosts the patient-choice screen and hands its work to two helpers: InitActivity owns the views,
 * list data and handler, and EventActivity receives the click, key and item-click callbacks. On
 * each resume with a logged-in user, earlier fetch results are cleared and the loading dialog is
 * shown. A worker thread then fetches the relatives and posts a message that rebuilds the list on
 * the UI thread.
 */
package com.garvevo.ui.service.idcardcharge.userchoose;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.value.ConstDefault;

import org.json.JSONArray;

public class IdCardChargeUserChoose extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
	
	/**
	 * onDestroy clears this static only if it still points at this instance, so a newer screen is
	 * not wiped.
	 */
	public static IdCardChargeUserChoose instance = null;
	
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// InitActivity's constructor calls findViewById and registers listeners, so it is created
		// after super.onCreate.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance = this;
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.idcardchargeuserchoose;
	}

	@Override
	protected void onDestroy() {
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
		if(ApplicationConfig.loginUser != null && ApplicationConfig.loginUser.get("USER_ID") != null){
			// These are cleared so a failed fetch is not read as an earlier success, and the list
			// is emptied because InitMyFriendList appends rows to it.
			m_initactivity.getrelresult = null;
			m_initactivity.getrelinfo = null;
			m_initactivity.getrelpartyrel = null;
			if (m_initactivity.userchooselist !=null) {
				m_initactivity.userchooselist = null;
				m_initactivity.userchooselist = new JSONArray();
			}else {
				m_initactivity.userchooselist = new JSONArray();
			}
			m_dataloading.show();
			// The network call runs off the UI thread. Message IdCardChargeUserChoose_UpdateFriends then makes the handler rebuild
			// the list and dismiss the loading dialog.
			new Thread(){
				@Override
				public void run() {
					m_initactivity.UpdateMyFriendsList();
					m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.IdCardChargeUserChoose_UpdateFriends);
				}
			}.start();
		}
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
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		m_eventactivity.onItemClick(parent, view, position, id);
	}	
}
