/*
 * Handles the duty-list screen's button clicks, key presses and row taps, which
 * RegDutyListActivity forwards here. A tapped row is read from InitActivity.dutylistlist and is
 * either blocked with a dialog (stopped or full) or routed by the organisation's HAS_FSD flag.
 * HAS_FSD "0" goes to the user-info screen when a user is logged in and to login otherwise; "1" or
 * "2" goes to the duty-period list. Each route hands over data by writing static fields on the
 * next screen's InitActivity class before calling go, so those fields must be set before that
 * screen reads them.
 */
package com.garvevo.ui.service.reg.dutylist;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.service.reg.dutyperiod.RegDutyPeriodListActivity;
import com.garvevo.ui.service.reg.userinfo.UserInfoActivity;
import com.garvevo.ui.staff.main.StaffActivity;
import com.garvevo.ui.userlogin.UserLoginActivity;
import com.common.design.MaterialDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class EventActivity {
	public RegDutyListActivity m_context = null;
	/**
	 * Index of the last tapped row. The login and period branches of GoNextActivity read the duty
	 * back from dutylistlist at this index rather than using the item passed in.
	 */
	public int curpostion = 0;
	public EventActivity(RegDutyListActivity _context) {
		this.m_context = _context;
	}

	/** 按钮点击事件 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.regdutylist_iv_back:// 点击返回键
			m_context.finish();
			break;
		case R.id.regdutylist_tv_staffhomgpage:// 点击医生主页
			CommonMethod.SystemOutLog("-----医生主页-----", null);
			// Copies this screen's static staff and organisation into the staff module's
			// InitActivity statics and sets its regin flag before StaffActivity starts.
			com.garvevo.ui.staff.main.InitActivity.m_staff = InitActivity.m_staff;
			com.garvevo.ui.staff.main.InitActivity.m_org = InitActivity.m_org;
			com.garvevo.ui.staff.main.InitActivity.regin = true;
			m_context.go(StaffActivity.class);
			break;
		}
	}

	/** 列表点击事件 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Stored before routing because GoNextActivity's later branches depend on curpostion
		// matching the row just tapped.
		curpostion = position;
		GoNextActivity((JSONObject) m_context.m_initactivity.dutylistlist.opt(position));
	}

	/** 手机返回按钮和菜单按钮 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Starts as true for back and menu; the default case returns false.
		boolean result = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:// 返回按钮
			m_context.finish();
			result = true;
			break;
		case KeyEvent.KEYCODE_MENU:// 菜单按钮
			result = true;
			break;
		default:
			// Returning false leaves every other key to the system's default handling.
			return false;
		}
		return result;
	}
	
	/** 跳转到下一个界面 */
	private void GoNextActivity(JSONObject item){
		// Order matters: a stopped duty is reported before a full one, and only then is HAS_FSD
		// used to route. A REG_NUM_REMAIN that is missing, JSON null or not a number does not
		// count as full.
		if (item.opt("HAS_STOP") != null && (""+item.opt("HAS_STOP")).equals("Y")) {
			// The dialog can't be closed by touching outside it or by the back key; only the
			// confirm button closes it, and the user stays on the list.
			MaterialDialog.Builder messageDialog = new MaterialDialog.Builder(m_context);
			messageDialog.setCanceledOnTouchOutside(false);
			messageDialog.setCancelable(false);
			messageDialog.setTitle("暂停排班");
			messageDialog.setMessage("该时段排班已暂停");
			messageDialog.setPositiveButton("确定", new MaterialDialog.OnClickListener() {
				@Override
				public boolean onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					return false;
				}
			});
			messageDialog.show();
		}else if (item.optInt("REG_NUM_REMAIN", 1) <= 0) {
			MaterialDialog.Builder messageDialog = new MaterialDialog.Builder(m_context);
			messageDialog.setCanceledOnTouchOutside(false);
			messageDialog.setCancelable(false);
			messageDialog.setTitle("号源已满");
			messageDialog.setMessage("请选择医生其他时段的号源");
			messageDialog.setPositiveButton("确定", new MaterialDialog.OnClickListener() {
				@Override
				public boolean onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					return false;
				}
			});
			messageDialog.show();
		}
		else if("0".equals(""+InitActivity.m_org.opt("HAS_FSD")))
		{
			// With a logged-in user, the duty, its display text from GetRegDate, the staff and the
			// organisation go to the user-info screen with no period selected. Without one, only
			// the login screen opens and nothing is stored.
			if(ApplicationConfig.loginUser!=null ){
				com.garvevo.ui.service.reg.userinfo.InitActivity.duty =(JSONObject) m_context.m_initactivity.dutylistlist.opt(curpostion);
				com.garvevo.ui.service.reg.userinfo.InitActivity.dutystr = GetRegDate((JSONObject) m_context.m_initactivity.dutylistlist.opt(curpostion));
				com.garvevo.ui.service.reg.userinfo.InitActivity.staff =InitActivity.m_staff;
				com.garvevo.ui.service.reg.userinfo.InitActivity.org_2 =InitActivity.m_org;
				com.garvevo.ui.service.reg.userinfo.InitActivity.dutyperiod = null;
				com.garvevo.ui.service.reg.userinfo.InitActivity.notes=true;
				m_context.go(UserInfoActivity.class);
			}else{
				m_context.go(UserLoginActivity.class);	
			}
		}
		else if("1".equals(""+InitActivity.m_org.opt("HAS_FSD"))||"2".equals(""+InitActivity.m_org.opt("HAS_FSD")))
		{
			// Any other HAS_FSD value, including a missing key (concatenated as "null"), matches
			// no branch, so the tap does nothing.
			com.garvevo.ui.service.reg.dutyperiod.InitActivity.m_duty = (JSONObject) m_context.m_initactivity.dutylistlist.opt(curpostion);
			com.garvevo.ui.service.reg.dutyperiod.InitActivity.m_staff = InitActivity.m_staff;
			com.garvevo.ui.service.reg.dutyperiod.InitActivity.m_org = InitActivity.m_org;
			m_context.go(RegDutyPeriodListActivity.class);
		}
	}
	
	// 获得排班的时间
	public String GetRegDate(JSONObject m_duty) {
		// Concatenates the formatted DUTY_DATE, then the weekday name padded with two spaces on
		// each side, then PERIOD_NAME. For example, WEEKDAY_ID 2 adds "  星期二  " after the date.
		// Each part is skipped when its value is absent.
		String Value = "";
		if (m_duty.opt("DUTY_DATE") != null) {
			Date dutydate = null;
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			try {
				// parse stops after yyyy-MM-dd and ignores any trailing time. On a parse failure
				// no date is shown.
				dutydate = sdf.parse(m_duty.opt("DUTY_DATE") + "");
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if (dutydate != null) {
				Value = Value + sdf.format(dutydate);
			}
		}
		// WEEKDAY_ID is parsed as an int; a missing key becomes "null" and, like any non-numeric
		// value, throws NumberFormatException. 0 maps to Sunday through 6 for Saturday, and values
		// above 6 add nothing.
		if (Integer.parseInt("" + m_duty.opt("WEEKDAY_ID")) >= 0) {
			switch (Integer.parseInt("" + m_duty.opt("WEEKDAY_ID"))) {
			case 0:
				Value = Value + "  星期日  ";
				break;
			case 1:
				Value = Value + "  星期一  ";
				break;
			case 2:
				Value = Value + "  星期二  ";
				break;
			case 3:
				Value = Value + "  星期三  ";
				break;
			case 4:
				Value = Value + "  星期四  ";
				break;
			case 5:
				Value = Value + "  星期五  ";
				break;
			case 6:
				Value = Value + "  星期六  ";
				break;
			default:
				break;
			}
		}
		if (m_duty.opt("PERIOD_NAME") != null) {
			Value = Value + m_duty.opt("PERIOD_NAME");
		}
		return Value;
	}
	
}
