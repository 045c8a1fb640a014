/*
 * Handles input on the duty-period list screen; RegDutyPeriodListActivity passes its click,
 * item-click and key callbacks here. A tapped period goes first through a login check and then a
 * remaining-slots check. If it passes, the selected org, staff, duty and period are copied from
 * this package's InitActivity statics into the userinfo InitActivity statics, and UserInfoActivity
 * is opened. GetRegDate builds the date, weekday and period label that is handed over with them.
 * An item click relies on m_context.m_initactivity.showlist having been filled by an earlier load.
 */
package com.garvevo.ui.service.reg.dutyperiod;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.service.reg.userinfo.UserInfoActivity;
import com.garvevo.ui.userlogin.UserLoginActivity;
import com.common.design.MaterialDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * 选择时间段事件控制类
 * 
 */
public class EventActivity {
	
	public RegDutyPeriodListActivity m_context = null; //引用RegDutyPeriodListActivity控制类
	
	/**
	 * Every handler dereferences m_context, so it must be non-null.
	 */
	public EventActivity(RegDutyPeriodListActivity context){
		this.m_context = context;
	}
	
	public void onClick(View v){
		switch (v.getId()) {
			case R.id.regdutyperiodlist_iv_back: { // 返回按钮
				m_context.finish();
				break;
			}
			default:
				break;
		}
	}
	
	/**
	 * 切换到下一页面
	 */
	private void GoNextActivity(JSONObject info){
		//判断用户是否登录
		if(ApplicationConfig.loginUser!=null){
			
			//先判断剩余号数，若剩余号数小于或等于0，则不进行跳转下一页面
			if(info.opt("regNumRemain")!=null &&
					   Integer.parseInt(""+info.opt("regNumRemain"))<=0){
				
				// regNumRemain is turned into a string and parsed, so "0" or "-1" lands here. A
				// non-numeric value throws NumberFormatException. A missing key skips the check
				// and proceeds to booking. The dialog cannot be dismissed by touch or back, only
				// by its button.
				MaterialDialog.Builder builder = new MaterialDialog.Builder(m_context);
				builder.setCanceledOnTouchOutside(false);
				builder.setCancelable(false);
				builder.setTitle("号源已满");
				builder.setMessage("请选择医生其他时段的号源");
				builder.setPositiveButton("确定", new MaterialDialog.OnClickListener() {
					
					@Override
					public boolean onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						return false;
					}
				});
				builder.show();
				
			}else{ //否则进行跳转下一页面
				
				//跳转前数据传输
				com.garvevo.ui.service.reg.userinfo.InitActivity.staff = InitActivity.m_staff;
				// Together with staff just above, these static fields hand the whole selection
				// over, and all are assigned before go opens the next screen.
				com.garvevo.ui.service.reg.userinfo.InitActivity.org_2 = InitActivity.m_org;
				com.garvevo.ui.service.reg.userinfo.InitActivity.duty = InitActivity.m_duty;
				com.garvevo.ui.service.reg.userinfo.InitActivity.dutystr = GetRegDate(InitActivity.m_duty);
				com.garvevo.ui.service.reg.userinfo.InitActivity.dutyperiod = info;
				com.garvevo.ui.service.reg.userinfo.InitActivity.notes = true;
				
				m_context.go(UserInfoActivity.class);
			}
		}else{
			// When not logged in, the tapped period is not kept anywhere here.
			m_context.go(UserLoginActivity.class);
		}
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id){
		// The position indexes the filtered showlist directly, so list rows must line up with its
		// entries.
		GoNextActivity((JSONObject)m_context.m_initactivity.showlist.opt(position));
	}

	public boolean onKeyDown(int keyCode, KeyEvent event){
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK: { //返回按键
				m_context.finish();
				return true;
			}
				
			case KeyEvent.KEYCODE_MENU: { //菜单按键
				// The menu key is consumed with no action, which keeps the default menu handling
				// from running.
				return true;
			}
			
			default:
				break;
		}
		// Other keys reach the default handling.
		return false;
	}
	
	/**
	 * For example, with no DUTY_DATE, WEEKDAY_ID 2 and PERIOD_NAME "X", the result is "  星期二  X".
	 */
	public String GetRegDate(JSONObject m_duty){
		String daystr = "";
		
		if(m_duty.opt("DUTY_DATE")!=null){
			// If parsing fails, no date is shown.
			Date date = null;
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	        try {  
	        	// parse reads only a leading yyyy-MM-dd, so any time part after it is dropped by
	        	// the format that follows.
	        	date=dateFormat.parse(""+m_duty.opt("DUTY_DATE"));  
	        } catch (ParseException e) {
	        	e.printStackTrace();  
	        }
	        if(date!=null){
	        	daystr=daystr+dateFormat.format(date);
	        }
	        
		}
		// WEEKDAY_ID must be present and numeric, because a missing key becomes "null" and
		// parseInt throws. Values outside 0–6 add nothing.
		if(Integer.parseInt(""+m_duty.opt("WEEKDAY_ID"))>=0){
			
			switch (Integer.parseInt(""+m_duty.opt("WEEKDAY_ID"))) {
				case 0:
					daystr=daystr+"  "+"星期日"+"  ";
					break;
				case 1:
					daystr=daystr+"  "+"星期一"+"  ";
					break;
				case 2:
					daystr=daystr+"  "+"星期二"+"  ";
					break;
				case 3:
					daystr=daystr+"  "+"星期三"+"  ";
					break;
				case 4:
					daystr=daystr+"  "+"星期四"+"  ";
					break;
				case 5:
					daystr=daystr+"  "+"星期五"+"  ";
					break;
				case 6:
					daystr=daystr+"  "+"星期六"+"  ";
					break;

				default:
					break;
			}
		}
		
		if(m_duty.opt("PERIOD_NAME")!=null){
			daystr=daystr+m_duty.opt("PERIOD_NAME");
		}
		
		return daystr;
	} 
}
