/*
 * Handles clicks and keys for the health reminder screen, which shows three services, each with a
 * title tab, a middle layout and an order button. A tab click changes which middle layout is shown
 * and restyles the tabs through SetTabChangeShow. An order click sends a logged-out user to the
 * login screen. Otherwise it copies the first product and two prices from InitActivity into static
 * fields of the matching setting screen's InitActivity, then opens that screen.
 */
package com.garvevo.ui.service.healthyservice.healthreminder;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.service.inoculation.setting.InoculationSettingActivity;
import com.garvevo.ui.service.pregnancyr.setting.PregnancyrSettingActivity;
import com.garvevo.ui.service.regreminder.setting.RegReminderSettingActivity;
import com.garvevo.ui.userlogin.UserLoginActivity;

import org.json.JSONObject;

/**
 *@用于处理view点击事件
 *
 */
public class EventActivity {

	public HealthReminderActivity m_context = null;//用于保存类对象
	
	public EventActivity(HealthReminderActivity context){
		this.m_context = context;
	}
	
	//响应点击的选项
	public void onClick(View view){
		int viewid = view.getId();
		switch (viewid) {
		case R.id.healthreminder_iv_back:
			m_context.finish();
			break;
		case R.id.healthreminder_bu_pregnancyrorderbutton:
			CommonMethod.SystemOutLog("-----孕婴订购服务-----", null);
			if(ApplicationConfig.loginUser == null){
				m_context.go(UserLoginActivity.class);
			}else{
				// If the product list is missing or empty, the click does nothing, so the setting
				// screen is not opened without a product. Only the first entry, opt(0), is passed
				// on.
				if(m_context.m_initactivity.pregnancyrproductlist == null || m_context.m_initactivity.pregnancyrproductlist.length() == 0){
					break;
				}
				// These static fields are filled before go(), so they already hold this product
				// when the setting screen opens.
				com.garvevo.ui.service.pregnancyr.setting.InitActivity.product = (JSONObject) m_context.m_initactivity.pregnancyrproductlist.opt(0);
				com.garvevo.ui.service.pregnancyr.setting.InitActivity.marketprice = m_context.m_initactivity.pregnancyrcommonprice;
				com.garvevo.ui.service.pregnancyr.setting.InitActivity.favorableprice = m_context.m_initactivity.pregnancyrsaleprice;
				m_context.go(PregnancyrSettingActivity.class);
			}
			break;
		case R.id.healthreminder_bu_regreminderorderbutton:
			CommonMethod.SystemOutLog("-----号源订购服务-----", null);
			if(ApplicationConfig.loginUser == null){
				m_context.go(UserLoginActivity.class);
			}else{
				if(m_context.m_initactivity.regreminderproductlist == null || m_context.m_initactivity.regreminderproductlist.length() == 0){
					break;
				}
				com.garvevo.ui.service.regreminder.setting.InitActivity.product = (JSONObject) m_context.m_initactivity.regreminderproductlist.opt(0);
				// The reg-reminder setting class names its price fields commonprice and saleprice,
				// where the other two setting classes use marketprice and favorableprice.
				com.garvevo.ui.service.regreminder.setting.InitActivity.commonprice = m_context.m_initactivity.regremindercommonprice;
				com.garvevo.ui.service.regreminder.setting.InitActivity.saleprice = m_context.m_initactivity.regremindersaleprice;
				m_context.go(RegReminderSettingActivity.class);
			}
			break;
		case R.id.healthreminder_bu_inoculationorderbutton:
			CommonMethod.SystemOutLog("-----接种订购服务-----", null);
			if(ApplicationConfig.loginUser == null){
				m_context.go(UserLoginActivity.class);
			}else{
				if(m_context.m_initactivity.inoculationproductlist == null || m_context.m_initactivity.inoculationproductlist.length() == 0){
					break;
				}
				com.garvevo.ui.service.inoculation.setting.InitActivity.product = (JSONObject) m_context.m_initactivity.inoculationproductlist.opt(0);
				com.garvevo.ui.service.inoculation.setting.InitActivity.marketprice = m_context.m_initactivity.inoculationcommonprice;
				com.garvevo.ui.service.inoculation.setting.InitActivity.favorableprice = m_context.m_initactivity.inoculationsaleprice;
				m_context.go(InoculationSettingActivity.class);
			}
			break;
		case R.id.healthreminder_rl_regremindertitlelayout:
			CommonMethod.SystemOutLog("-----号源提醒-----", null);
			TextView checktext = (TextView) m_context.findViewById(R.id.healthreminder_tv_regreminder);
			// A tag of "0" marks an unselected tab, because SetTabChangeShow sets "1" only on the
			// chosen one. Clicking the tab that is already selected therefore does nothing.
			if(checktext.getTag().equals("0")){
				SetTabChangeShow(R.id.healthreminder_tv_regreminder);
				// Only the middle layout of the chosen service is passed true; the other two are
				// passed false.
				m_context.LayoutShowOrHide(R.id.healthreminder_ll_regremindermiddlelayout, true);
				m_context.LayoutShowOrHide(R.id.healthreminder_ll_pregnancyrmiddlelayout, false);
				m_context.LayoutShowOrHide(R.id.healthreminder_ll_inoculationmiddlelayout, false);
			}
			break;
		case R.id.healthreminder_rl_pregnancyrtitlelayout:
			CommonMethod.SystemOutLog("-----孕婴提醒-----", null);
			TextView checktext2 = (TextView) m_context.findViewById(R.id.healthreminder_tv_pregnancyr);
			if(checktext2.getTag().equals("0")){
				SetTabChangeShow(R.id.healthreminder_tv_pregnancyr);
				m_context.LayoutShowOrHide(R.id.healthreminder_ll_regremindermiddlelayout, false);
				m_context.LayoutShowOrHide(R.id.healthreminder_ll_pregnancyrmiddlelayout, true);
				m_context.LayoutShowOrHide(R.id.healthreminder_ll_inoculationmiddlelayout, false);
			}
			break;
		// Same pattern as the two tabs above, for the inoculation service.
		case R.id.healthreminder_rl_inoculationtitlelayout:
			CommonMethod.SystemOutLog("-----接种提醒-----", null);
			TextView checktext3 = (TextView) m_context.findViewById(R.id.healthreminder_tv_inoculation);
			if(checktext3.getTag().equals("0")){
				SetTabChangeShow(R.id.healthreminder_tv_inoculation);
				m_context.LayoutShowOrHide(R.id.healthreminder_ll_regremindermiddlelayout, false);
				m_context.LayoutShowOrHide(R.id.healthreminder_ll_pregnancyrmiddlelayout, false);
				m_context.LayoutShowOrHide(R.id.healthreminder_ll_inoculationmiddlelayout, true);
			}
			break;
		default:
			break;
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//返回true表示这里处理了按键
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			return true;
		case KeyEvent.KEYCODE_BACK:
			// Back simply closes the screen, menu is swallowed, and any other key returns false as
			// not handled.
			m_context.finish();
			return true;
		default:
			break;
		}
		return false;
	}

	//高亮选中的标签，其余标签恢复默认样式
	public void SetTabChangeShow(int checkid){
		// The two arrays are parallel: index i pairs a tab's text view with its underline view, so
		// their order must stay matched.
		int[] arrayid = new int[]{R.id.healthreminder_tv_regreminder,R.id.healthreminder_tv_pregnancyr,R.id.healthreminder_tv_inoculation};
		int[] arrayline = new int[]{R.id.healthreminder_v_regreminderline,R.id.healthreminder_v_pregnancyrline,R.id.healthreminder_v_inoculationline};
		for(int i=0;i<arrayid.length;i++){
			// For example, with checkid healthreminder_tv_pregnancyr, index 1 gets text color
			// rgb(53,138,229), tag "1" and an underline of the same color. Indexes 0 and 2 get
			// text color rgb(102,102,102), tag "0" and an underline of rgb(227,227,227). An id not
			// in the array resets all three tabs.
			if(arrayid[i] == checkid){
				TextView checktextview = (TextView) m_context.findViewById(arrayid[i]);
				checktextview.setTextColor(Color.rgb(53, 138, 229));
				checktextview.setTag("1");
				View checkview = m_context.findViewById(arrayline[i]);
				checkview.setBackgroundColor(Color.rgb(53, 138, 229));
			}else{
				TextView checktextview = (TextView) m_context.findViewById(arrayid[i]);
				checktextview.setTextColor(Color.rgb(102, 102, 102));
				checktextview.setTag("0");
				View checkview = m_context.findViewById(arrayline[i]);
				checkview.setBackgroundColor(Color.rgb(227, 227, 227));
			}
		}

	}
}
