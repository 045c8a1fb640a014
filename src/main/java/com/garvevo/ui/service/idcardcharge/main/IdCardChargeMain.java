/*
 * Activity for the ID card charge main screen that builds InitActivity and EventActivity around
 * itself and forwards every click and key press to EventActivity. On each resume, unless flagged
 * as a return from recharging, it redraws the patient section from the static InitActivity.userid.
 * When a patient is set, it also loads that patient's info on a background thread that reports to
 * the handler.
 */
package com.garvevo.ui.service.idcardcharge.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.value.ConstDefault;

public class IdCardChargeMain extends BaseActivity implements View.OnClickListener{
	public InitActivity m_initactivity=null;
	public EventActivity m_eventactivity=null;
	/**
	 * Static handle to the live screen, set in onCreate.
	 */
	public static IdCardChargeMain instance = null;
	@Override
	protected int getLayoutId() {
		return R.layout.idcardchargemain;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_initactivity=new InitActivity(this);
		m_eventactivity=new EventActivity(this);
		instance=this;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared only when it still refers to this activity, so an older instance being destroyed
		// does not wipe a newer one set in onCreate.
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
		/**从充值功能返回时  不执行以下代码*/
		if(m_initactivity.rechargeback){
			// The flag is consumed once, so the next resume refreshes the screen again.
			m_initactivity.rechargeback=false;
		}else{
			if(TextUtils.isEmpty(InitActivity.userid)){// 没有选择用户的就诊人
				m_initactivity.idcardposition=0;
				LayoutShowOrHide(R.id.idcardchargemain_rl_nouserinfolayout, true);
				LayoutShowOrHide(R.id.idcardchargemain_rl_hasuserinfolayout, false);
			}else{//有选择用户的就诊人
				m_initactivity.idcardposition=0;
				LayoutShowOrHide(R.id.idcardchargemain_rl_nouserinfolayout, false);
				LayoutShowOrHide(R.id.idcardchargemain_rl_hasuserinfolayout, true);
				m_dataloading.show();
				// User info loads off the UI thread; message IdCardChargeMain_UpdateUserInfo hands the result back to the
				// handler.
				new Thread() {
					@Override
					public void run() {
						m_initactivity.UpdateUserInfo(InitActivity.userid);
						m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.IdCardChargeMain_UpdateUserInfo);
					}
				}.start();
			}
			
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
	
}
