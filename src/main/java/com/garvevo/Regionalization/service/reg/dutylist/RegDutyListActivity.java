/*
 * Hosts the doctor duty-list screen: afterCreate builds InitActivity and EventActivity, and every
 * click and key press is forwarded to EventActivity. onResume refreshes the schedule by staff code
 * once InitActivity holds a staff object.
 */
package com.garvevo.Regionalization.service.reg.dutylist;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

public class RegDutyListActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Static handle to the live screen; onDestroy clears it only when it still refers to this
	 * object, so an instance assigned later is not wiped.
	 */
	public static RegDutyListActivity	instance		= null;

	public InitActivity					m_initactivity	= null;
	public EventActivity				m_eventactivity	= null;

	@Override
	protected int getLayoutId() {
		return R.layout.regdutylistlayout;
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);

		instance = this;

	}

	@Override
	protected void onResume() {
		super.onResume();
		
		if(m_initactivity.m_staff!=null){
			m_initactivity.UpdateStaffList(m_initactivity.m_staff.getSTAFF_CODE()); //刷新医生排班信息
		}
		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {// 界面控件事件响应回调函数

		m_eventactivity.onClick(v);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return m_eventactivity.onKeyDown(keyCode, event);
	}

}
