/*
 * Handles clicks and key presses for the registration-reminder success screen, which
 * RegReminderSuccessActivity forwards here. The go-back button finishes each earlier screen of the
 * flow that is still published through its static instance, then finishes this one. The advert
 * image opens the first advert row that InitActivity loaded.
 */
package com.garvevo.ui.service.regreminder.success;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.service.healthyservice.healthreminder.HealthReminderActivity;
import com.garvevo.ui.service.healthyservice.main.HealthyServiceMainActivity;
import com.garvevo.ui.service.regreminder.main.RegReminderMainActivity;
import com.garvevo.ui.service.regreminder.payway.RegReminderPayWayActivity;
import com.garvevo.ui.service.regreminder.setting.RegReminderSettingActivity;

import org.json.JSONObject;

/**
 * 登记提醒提交成功界面,事件类
 */

public class EventActivity {

	/**
	 * Owning activity, used to finish the screen and to reach the advert list held by its
	 * InitActivity.
	 */
	public RegReminderSuccessActivity m_context=null;

	public EventActivity(RegReminderSuccessActivity context) {
		super();
		this.m_context = context;
	}
	//***************************点击事件部分*************************
	/**
	 * 响应OnClick函数
	 * @param view 被点击的View
	 */
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.regremindersuccess_tv_goback ://返回
			// Each screen is finished only when its static instance is set. A null instance is
			// skipped, so screens that are already gone cause no error.
			if(HealthReminderActivity.instance !=null){//关闭健康提醒设置界面
				HealthReminderActivity.instance.finish();
			}
	    	if(HealthyServiceMainActivity.instance !=null){//关闭健康提醒主页界面
	    		HealthyServiceMainActivity.instance.finish();
			}
	    	if(RegReminderSettingActivity.instance!=null){//返回到科室设置界面
	    		RegReminderSettingActivity.instance.finish();
	    	}
	    	if(RegReminderPayWayActivity.instance!=null){//返回到支付方式界面
	    		RegReminderPayWayActivity.instance.finish();
			}
	    	if(RegReminderMainActivity.instance!=null){//返回到登记主界面
	    		RegReminderMainActivity.instance.finish();
	    	}
			// This screen is finished last, after every earlier screen that was still open.
			m_context.finish();
			break;
		case R.id.regremindersuccess_iv_advertimg:
			//广告未加载成功时列表为空
			if(m_context.m_initactivity.commoditylist!=null){
				// opt(0) returns null for an empty rows array, so the check below also covers an
				// advert list with no entries.
				JSONObject commodity =(JSONObject) m_context.m_initactivity.commoditylist.opt(0);
				if(commodity!=null){
					m_context.AdViewGoTo(commodity);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 响应按键事件
	 * @param {int} keyCode
	 * @param {KeyEvent} event
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and Menu are consumed, so this screen can only be left through
		// the go-back button.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			return true;
		case KeyEvent.KEYCODE_MENU:
			return true;
		default:
			break;
		}
		// Any key other than Back and Menu is reported as not handled.
		return false;
	}
}
