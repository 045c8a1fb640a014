/*
 * Screen that lists the bookable periods of one duty. It builds InitActivity for views and data
 * and EventActivity for input, and forwards click, item-click and key callbacks to the latter.
 * Each onResume reloads the periods on a worker thread whenever a duty is set, then signals
 * InitActivity's handler.
 */
package com.garvevo.ui.service.reg.dutyperiod;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.value.ConstDefault;

/**
 * 选择时间段界面所在类
 * 
 */
public class RegDutyPeriodListActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
	
	/**
	 * Set after both helpers exist. onDestroy clears it only if it still points at this instance,
	 * so a newer instance is not erased.
	 */
	public static RegDutyPeriodListActivity instance=null;
	
	public InitActivity m_initactivity = null; //初始化类
	
	public EventActivity m_eventactivity = null; //事件控件类
	
	protected int getLayoutId() {
		return R.layout.regdutyperiodlistlayout;
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.m_initactivity = new InitActivity(this);
		this.m_eventactivity = new EventActivity(this);
		instance = this;
	}
	
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
	
	protected void onResume() {
		super.onResume();
		
		// With no duty set, nothing is loaded.
		if(InitActivity.m_duty!=null){
			//更新出诊信息
			m_dataloading.show();
			
			// The message is sent whatever the call's outcome, so the handler always gets to
			// dismiss the loading dialog.
			new Thread(){
				public void run() {
					// A missing DUTY_ID is sent as the string "null".
					m_initactivity.UpdateDutyPeriod(""+InitActivity.m_duty.opt("DUTY_ID"));
					m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegDutyPeriodList_UpdateDutyPeriod);
				};
			}.start();
			
		}
	};
	
	protected void onStop() {
	    super.onStop();
	}

	public void go(Class des){
		super.go(des);
	}
	
	public void onClick(View v){
		m_eventactivity.onClick(v);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event){
		return m_eventactivity.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		m_eventactivity.onItemClick(parent, view, position, id);
	}
}
