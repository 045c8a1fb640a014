/*
 * Handles clicks and key presses for the registration-success screen; RegSuccessActivity forwards
 * its onClick and onKeyDown calls here. Both buttons first finish each earlier booking-flow screen
 * that is still held in its static instance field, then start the next screen, hide the keyboard
 * and finish this one. The finish button passes on the chosen staff and department, read from the
 * context's InitActivity. RegSuccessActivity builds InitActivity before this object, so those
 * fields are in place before any click arrives.
 */
package com.garvevo.Regionalization.service.reg.regsuccess;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.recordlist.RegRecordActivity;
import com.garvevo.Regionalization.service.reg.deplist.RegDepListActivity;
import com.garvevo.Regionalization.service.reg.dutylist.RegDutyListActivity;
import com.garvevo.Regionalization.service.reg.dutyperiod.RegDutyPeriodListActivity;
import com.garvevo.Regionalization.service.reg.orglist.RegOrgListActivity;
import com.garvevo.Regionalization.service.reg.regrecommend.RegRecommendActivity;
import com.garvevo.Regionalization.service.reg.stafflist.StaffListActivity;
import com.garvevo.Regionalization.service.reg.userinfo.UserInfoActivity;
import com.garvevo.config.CommonMethod;

public
class EventActivity
{
	/**
	 * Owning activity; its m_initactivity provides the objects passed on to the recommendation
	 * screen.
	 */
	public RegSuccessActivity m_context	= null; // 上下文环境 
	
	public
	EventActivity(RegSuccessActivity context)
	{
		super();
		
		m_context = context;
	}
	
	public void
	onClick(View v)
	{
		// Ids with no case fall to default and do nothing.
		int id = v.getId();
		
		switch(id)
		{
		case R.id.regsuccess_tv_gofinish:
			CommonMethod.SystemOutLog("-----完成-----", null);
			// A null instance means that screen is not recorded as open, so it is skipped; the
			// same six checks repeat in both branches.
			if(UserInfoActivity.instance != null)
			{
				UserInfoActivity.instance.finish();
			}
			if(RegDutyPeriodListActivity.instance != null)
			{
				RegDutyPeriodListActivity.instance.finish();
			}
			if(RegDutyListActivity.instance != null)
			{
				RegDutyListActivity.instance.finish();
			}
			if(StaffListActivity.instance != null)
			{
				StaffListActivity.instance.finish();
			}
			if(RegDepListActivity.instance != null)
			{
				RegDepListActivity.instance.finish();
			}
			if(RegOrgListActivity.instance != null)
			{
				RegOrgListActivity.instance.finish();
			}
			Intent intent = new Intent(m_context, RegRecommendActivity.class);
			// These come from the launching intent's extras, read in InitActivity, so they are
			// null if the caller did not pass them.
			intent.putExtra("staff",m_context.m_initactivity.m_regStaff);
			intent.putExtra("dep",m_context.m_initactivity.m_regDep);
			m_context.startActivity(intent);
			m_context.closeSoftInput();
			m_context.finish();
			break;
		case R.id.regsuccess_tv_goregrecord:
			CommonMethod.SystemOutLog("-----挂号记录-----", null);
			if(UserInfoActivity.instance != null)
			{
				UserInfoActivity.instance.finish();
			}
			if(RegDutyPeriodListActivity.instance != null)
			{
				RegDutyPeriodListActivity.instance.finish();
			}
			if(RegDutyListActivity.instance != null)
			{
				RegDutyListActivity.instance.finish();
			}
			if(StaffListActivity.instance != null)
			{
				StaffListActivity.instance.finish();
			}
			if(RegDepListActivity.instance != null)
			{
				RegDepListActivity.instance.finish();
			}
			if(RegOrgListActivity.instance != null)
			{
				RegOrgListActivity.instance.finish();
			}
			// The record list is opened without extras.
			Intent intent1 = new Intent(m_context, RegRecordActivity.class);
			m_context.startActivity(intent1);
			m_context.closeSoftInput();
			m_context.finish();
			break;
		default:
			break;
		}
	}
	
	// 监听状态条上的返回键按钮  
	public boolean
	onKeyDown(int keyCode, 
	          KeyEvent event)
	{
		// Back and menu are reported as handled, so the back key does not close this screen; it is
		// left through the two buttons. Other keys are left to the system.
		switch(keyCode)
		{
		case KeyEvent.KEYCODE_BACK:// 返回键处理
			return true;
		case KeyEvent.KEYCODE_MENU:// 菜单键处理
			return true;
		}
		
		return false;
	}
}
