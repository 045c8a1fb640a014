/*
 * Screen that lists a doctor's duties for registration. Setup is delegated to InitActivity and
 * input handling to EventActivity, and the click, item-click and key callbacks here only forward
 * to EventActivity. The static instance points at this screen from onCreate until its own
 * onDestroy.
 */
package com.garvevo.ui.service.reg.dutylist;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.value.ConstDefault;

public class RegDutyListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	public static RegDutyListActivity instance = null;
	@Override
	protected int getLayoutId() {
		return R.layout.regdutylistlayout;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// InitActivity is built first because its constructor registers this activity as the
		// listener, and EventActivity reads m_initactivity whenever a row is tapped.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance = this;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so counts are current after returning. The call runs on a
		// worker thread; message RegDutyList_UpdateDuty returns the result to the UI thread. With no staff nothing
		// loads.
		if(InitActivity.m_staff != null){
			m_dataloading.show();
			new Thread() {
				@Override
				public void run() {
					m_initactivity.UpdateDuty(""+ InitActivity.m_staff.opt("STAFF_ID"));
					// 通知handler刷新排班数据
					m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegDutyList_UpdateDuty);
				};
			}.start();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// instance is cleared only while it still points at this object, so a later screen's
		// onCreate value is not wiped when an older screen is destroyed.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	/** 页面跳转 */
	@Override
	@SuppressWarnings("rawtypes")
	public void go(Class des)
	{
		super.go(des);
	}

	/** 按钮点击事件 */
	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}

	/** 手机返回按钮和菜单按钮 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The return value tells the system whether the key was handled here; false lets the
		// default handling run.
		return m_eventactivity.onKeyDown(keyCode, event);
	}

	/** 列表点击事件 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		m_eventactivity.onItemClick(parent, view, position, id);
	}
	
}
