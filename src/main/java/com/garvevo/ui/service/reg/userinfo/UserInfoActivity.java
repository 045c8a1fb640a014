/*
 * A staff-information screen that hands its setup to an InitActivity and forwards every click,
 * key, item-selection and item-click callback to an EventActivity. onResume refreshes the
 * organisation, department, name, staff-type and duty-time fields from m_initactivity's staff,
 * org_2, dutystr and dutyperiod data. It then resets the person selection, shows the loading
 * dialog and calls UpdateOrgRecoupWay on a background thread. When that call returns, the thread
 * posts a message to m_initactivity.handler.
 */
package com.garvevo.ui.service.reg.userinfo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.value.ConstDefault;

/**
 * 个人信息
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener{
	
	/**
	 * Holds the most recently created screen; onDestroy clears it only while it still points to
	 * this one, so a newer instance is not wiped.
	 */
	public static UserInfoActivity instance = null;
	/** 初始化对象 **/
	public InitActivity m_initactivity = null;
	/** 事件处理对象 **/
	public EventActivity m_eventactivity = null;
	@Override
	protected int getLayoutId() {
		return R.layout.userinfo;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance = this;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}
	@Override
	protected void onStop(){
		super.onStop();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// The refresh is skipped while either the ID-card or phone-verify pop-up layout is
		// visible, so the fields and the selection list are not reset behind an open pop-up.
		if(findViewById(R.id.userinfo_rl_idcardpopwindowlayout).getVisibility()!=View.VISIBLE && findViewById(R.id.userinfo_rl_phoneverifypopwindowlayout).getVisibility()!=View.VISIBLE)
		{
			if(m_initactivity.staff!=null && m_initactivity.staff.opt("ORG_NAME")!=null)
				m_initactivity.m_org.setText(m_initactivity.staff.opt("ORG_NAME")+"");
			if(m_initactivity.staff!=null && m_initactivity.staff.opt("DEP_NAME")!=null)
				m_initactivity.m_dep.setText(m_initactivity.staff.opt("DEP_NAME")+"");
			if(m_initactivity.staff!=null && m_initactivity.staff.opt("STAFF_NAME")!=null)
				m_initactivity.m_doc.setText(m_initactivity.staff.opt("STAFF_NAME")+"");
			// Falls back to "暂无" when staff is null, the key is absent, or its string form is
			// empty.
			if(m_initactivity.staff!=null && m_initactivity.staff.opt("STAFF_TYPE_NAME")!=null && !(m_initactivity.staff.opt("STAFF_TYPE_NAME")+"").equals("") && (m_initactivity.staff.opt("STAFF_TYPE_NAME")+"").length()>0){
				m_initactivity.m_level.setText(m_initactivity.staff.opt("STAFF_TYPE_NAME")+"");
			}else
				m_initactivity.m_level.setText("暂无");
			
			if(m_initactivity.org_2!=null && m_initactivity.org_2.opt("HAS_FSD")!=null)
			{
				// For HAS_FSD "0" only the duty string is shown. For "1" or "2", characters 10 to
				// 15 of startTime and endTime are appended; for a value shaped yyyy-MM-dd HH:mm:ss
				// that is the separating space plus HH:mm, so each value needs at least 16
				// characters. For "99", regTime is appended whole, and any other value leaves the
				// field unchanged.
				if("0".equals(m_initactivity.org_2.opt("HAS_FSD")+"") )
				{
					m_initactivity.m_time.setText(m_initactivity.dutystr);
				}else if("1".equals(m_initactivity.org_2.opt("HAS_FSD")+"") || "2".equals(m_initactivity.org_2.opt("HAS_FSD")+""))
				{
					m_initactivity.m_time.setText(m_initactivity.dutystr+"  "+(m_initactivity.dutyperiod.opt("startTime")+"").substring(10, 16)+"~"+(m_initactivity.dutyperiod.opt("endTime")+"").substring(10, 16));
				}else if("99".equals(m_initactivity.org_2.opt("HAS_FSD")+"") )
				{
					m_initactivity.m_time.setText(m_initactivity.dutystr+"  "+(m_initactivity.dutyperiod.opt("regTime")+""));
				}
			}
			if(m_initactivity.staff!=null)
			{
				// The selected position and chosen-person list are cleared before the reload, so
				// the new data starts from position 0.
				m_initactivity.chooseitempos=0;
				m_initactivity.choosepersionlist.clear();
				// The dialog is not shown when the activity is already finishing.
				if(!isFinishing())
					m_dataloading.show();
				new Thread()
				{
					@Override
					public void run()
					{
						// The update runs off the main thread. The empty message then hands the
						// result back to the handler, tagged UserInfo_UpdateOrgRecoupWay.
						m_initactivity.UpdateOrgRecoupWay(m_initactivity.staff.opt("ORG_ID")+"",m_initactivity.staff.opt("DEP_ID")+"");
						m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.UserInfo_UpdateOrgRecoupWay);
					}
				}.start();
			}
		}
	}
	
	/** 跳转 **/
	@Override
	public void go(Class des){
		super.go(des);
	}
	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}
	/** 按键处理函数 **/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		m_eventactivity.onItemSelected(parent, view, pos, id);
		
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		m_eventactivity.onNothingSelected(parent);
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		m_eventactivity.onItemClick(parent, view, pos, id);
	}
}
