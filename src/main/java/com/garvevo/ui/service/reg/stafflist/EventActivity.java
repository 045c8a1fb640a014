/*
 * Drives the doctor schedule list screen: it switches between the date tab and the expert tab, and
 * opens the next screen for a tapped row. A tapped date row goes through GoNextActivity. That
 * checks the pause flag, the remaining count and the department's HAS_FSD value, then starts a
 * worker thread that calls UptdateStaff or UptdateFsdStaff. Those methods store the reply in this
 * object's fields and post a message to handler. Running on the thread that built this object,
 * handler reads those fields and the row at curpostion, fills static fields of the next screen's
 * InitActivity, and calls go. The file also handles the back and menu keys and builds the date
 * text that the booking screen is given.
 */
package com.garvevo.ui.service.reg.stafflist;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.service.reg.dutylist.RegDutyListActivity;
import com.garvevo.ui.service.reg.dutyperiod.RegDutyPeriodListActivity;
import com.garvevo.ui.service.reg.userinfo.UserInfoActivity;
import com.garvevo.ui.userlogin.UserLoginActivity;
import com.garvevo.webservice.RegAction;
import com.common.design.MaterialDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**  
 * 类描述：预约医生列表界面事件处理
 */
public class EventActivity {

	/**
	 * 对象：预约医生列表界面
	 */
	public RegStaffListActivity m_context = null;
	
	/**
	 * Index of the last tapped date row; handler reads dutylistlist at this index when the reply
	 * arrives, so it is set before the worker thread starts.
	 */
	public int curpostion = 0;
	/**
	 * Set by UptdateStaff on the worker thread and read by handler case RegStaffList_UptdateStaff, which opens the
	 * booking screen only on "success" with a non-empty array.
	 */
	public String stafflistresult = null;
	/**
	 * The reply's "info" text, shown as a toast when result is not "success"; stays null when the
	 * reply has no info or an explicit JSON null.
	 */
	public String stafflistinfo = null;
	/**
	 * The reply's "doctors" array; only its first element is used.
	 */
	public JSONArray stafflist = null;

	/**
	 * Set by UptdateFsdStaff and read by handler case RegStaffList_UptdateFsdStaff.
	 */
	public String stafffsdlistresult = null;
	/**
	 * Same role as stafflistinfo, for the time-period request.
	 */
	public String stafffsdlistinfo = null;
	/**
	 * Same role as stafflist, for the time-period request.
	 */
	public JSONArray stafffsdlist = null;
	
	/**
	 * 构造函数
	 * @param context：预约医生列表界面
	 */
	public EventActivity(RegStaffListActivity context) {
		//获取预约医生列表界面对象
		this.m_context = context;
	}
	
	/**
	 * 函数名称：OnClick
	 * 功能说明：点击事件处理
	 * 参数说明：v ： 事件对象
	 */
	public void onClick(View v) {
		CommonMethod.SystemOutLog("id", v.getId());
		switch (v.getId()) {
		case R.id.regstafflist_iv_back:
			m_context.finish();
			break;
		case R.id.regstafflist_tv_datefliter:
			CommonMethod.SystemOutLog("-----按日期预约-----", null);
			// Tag "1" marks the active tab, so a tap on the tab already active does nothing; each
			// switch sets the other tab's tag to "0", keeping exactly one active.
			if (!(m_context.m_initactivity.m_dateFliter.getTag().toString()).equals("1")) {
				m_context.m_initactivity.m_tabDetailLayout.setBackgroundResource(R.drawable.regstafflist_datechooseimg);
				m_context.m_initactivity.m_dateFliter.setTextColor(Color.rgb(255, 255, 255));
				m_context.m_initactivity.m_dateFliter.setTag("1");
				// The inactive tab is drawn in blue, and the active one in white over the selected
				// background.
				m_context.m_initactivity.m_expertFliter.setTextColor(Color.rgb(53, 138, 228));
				m_context.m_initactivity.m_expertFliter.setTag("0");
				// 隐藏专家预约筛选列表布局元素
				m_context.LayoutShowOrHide(R.id.regstafflist_rl_expertfliterlayout, false);
				// 显示日期预约筛选列表布局元素
				m_context.LayoutShowOrHide(R.id.regstafflist_rl_datefliterlayout, true);
			}
			break;
		case R.id.regstafflist_tv_expertfliter:
			CommonMethod.SystemOutLog("-----按专家预约-----", null);
			// Mirror of the date case, with the roles of the two tabs swapped.
			if (!(m_context.m_initactivity.m_expertFliter.getTag().toString()).equals("1")) {
				m_context.m_initactivity.m_tabDetailLayout.setBackgroundResource(R.drawable.regstafflist_expertchooseimg);
				m_context.m_initactivity.m_expertFliter.setTextColor(Color.rgb(255, 255, 255));
				m_context.m_initactivity.m_expertFliter.setTag("1");
				m_context.m_initactivity.m_dateFliter.setTextColor(Color.rgb(53, 138, 228));
				m_context.m_initactivity.m_dateFliter.setTag("0");
				// 显示专家预约筛选列表布局元素
				m_context.LayoutShowOrHide(R.id.regstafflist_rl_expertfliterlayout, true);
				// 隐藏日期预约筛选列表布局元素
				m_context.LayoutShowOrHide(R.id.regstafflist_rl_datefliterlayout, false);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 函数名称：OnItemClick
	 * 功能说明：选项事件处理
	 * 参数说明：parent ： 事件对象
	 * 参数说明：view ： 视图对象
	 * 参数说明：position ： 事件位置
	 * 参数说明：id ： 选项id
	 */
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		switch (parent.getId()) {
		case R.id.regstafflist_lv_datefliterlistview:
			// opt returns null for a position outside the array.
			final JSONObject item = (JSONObject) (m_context.m_initactivity.dutylistlist).opt(position);
			curpostion = position;
			GoNextActivity(item);
			break;
		case R.id.regstafflist_lv_expertfliterlistview:
			// 当前科室数据
			com.garvevo.ui.service.reg.dutylist.InitActivity.m_org = InitActivity.m_org;
			// 当前专家数据
			com.garvevo.ui.service.reg.dutylist.InitActivity.m_staff = (JSONObject) (m_context.m_initactivity.expertlist).opt(position);
			// 转到指定专家的排班列表
			m_context.go(RegDutyListActivity.class);
			break;
		}
	}
	
	/**
	 * 函数名称：GoNextActivity
	 * 功能说明：跳转选项事件处理
	 * 参数说明：item ： 事件对象
	 */
	private void GoNextActivity(final JSONObject item) {
		// 判断暂停排班标示，如果暂停就提示界面
		if (item.opt("HAS_STOP") != null && (item.opt("HAS_STOP") + "").equals("Y")) {
			// Reached when HAS_STOP, turned into text, is exactly "Y"; the row is not opened, and
			// the dialog closes only through its button.
			final MaterialDialog.Builder messageDialog = new MaterialDialog.Builder(m_context);
			messageDialog.setCanceledOnTouchOutside(false);//点击外部不可取消
			messageDialog.setCancelable(false);
			messageDialog.setTitle("暂停排班");
			messageDialog.setMessage("该时段排班已暂停");
			messageDialog.setPositiveButton("确定", new MaterialDialog.OnClickListener() {
				public boolean onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					return false;
				}
			});	
			messageDialog.show();
		// 判断剩余号源数量，如果没有就提示界面
		} else if (item.optInt("REG_NUM_REMAIN", 1) <= 0) {
			// A remaining count of zero or below means full; a missing or non-numeric value does
			// not.
			final MaterialDialog.Builder messageDialog = new MaterialDialog.Builder(m_context);
			messageDialog.setCanceledOnTouchOutside(false);//点击外部不可取消
			messageDialog.setCancelable(false);
			messageDialog.setTitle("号源已满");
			messageDialog.setMessage("请选择医生其他时段的号源");
			messageDialog.setPositiveButton("确定", new MaterialDialog.OnClickListener() {
				public boolean onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					return false;
				}
			});	
			messageDialog.show();
		} else {
			// HAS_FSD "0" is plain booking and needs a logged-in user, else the login screen
			// opens; "1" or "2" is time-period booking with no login check here. Any other value,
			// including a missing one that becomes "null", does nothing.
			if ("0".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
				if (ApplicationConfig.loginUser != null) {
					// The loading dialog is shown before the thread starts; each handler case
					// dismisses it.
					m_context.m_dataloading.show();
					new Thread() {
						public void run() {
							// A missing STAFF_ID is sent as the text "null"; the message is posted
							// only after the fields are filled, so handler sees this reply.
							UptdateStaff(item.opt("STAFF_ID") + "");
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegStaffList_UptdateStaff);
						}
					}.start();
				} else {
					m_context.go(UserLoginActivity.class);
				}
			} else if ("1".equals(InitActivity.m_org.opt("HAS_FSD") + "") || "2".equals(InitActivity.m_org.opt("HAS_FSD") + "")) {
				m_context.m_dataloading.show();
				new Thread() {
					public void run() {
						UptdateFsdStaff(item.opt("STAFF_ID") + "");
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegStaffList_UptdateFsdStaff);
					}
				}.start();
			}
		}		
	}
	
	/**
	 * Both cases dismiss the loading dialog; on success with an empty list, nothing else happens
	 * and no toast is shown.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ConstDefault.HandlerMessage.RegStaffList_UptdateStaff:
				CommonMethod.SystemOutLog("-----RegStaffList_UptdateStaff-----", null);
				if (stafflistresult != null && stafflistresult.equals("success")) {
					if (stafflist != null && stafflist.length() > 0) {
						// The row is read again at curpostion rather than taken from the tapped
						// item, so curpostion must still point at that row.
						com.garvevo.ui.service.reg.userinfo.InitActivity.duty = (JSONObject) m_context.m_initactivity.dutylistlist.opt(curpostion);
						com.garvevo.ui.service.reg.userinfo.InitActivity.dutystr = GetRegDate((JSONObject) m_context.m_initactivity.dutylistlist.opt(curpostion));
						com.garvevo.ui.service.reg.userinfo.InitActivity.staff = (JSONObject) stafflist.opt(0);
						com.garvevo.ui.service.reg.userinfo.InitActivity.org_2 = InitActivity.m_org;
						// Plain booking carries no time period, so any period from an earlier
						// time-period booking is cleared.
						com.garvevo.ui.service.reg.userinfo.InitActivity.dutyperiod = null;
						com.garvevo.ui.service.reg.userinfo.InitActivity.notes = true;	
						// 转到预约界面
						m_context.go(UserInfoActivity.class);
					}
				} else if (stafflistinfo != null) {
					Toast.makeText(m_context, stafflistinfo, Toast.LENGTH_SHORT).show();			
				}
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			case ConstDefault.HandlerMessage.RegStaffList_UptdateFsdStaff:
				CommonMethod.SystemOutLog("-----RegStaffList_UptdateFsdStaff-----", null);
				if (stafffsdlistresult != null && stafffsdlistresult.equals("success")) {
					if (stafffsdlist != null && stafffsdlist.length() > 0) {
						// Time-period booking gets the duty, the first doctor and the department,
						// then opens the period list instead of the booking screen.
						com.garvevo.ui.service.reg.dutyperiod.InitActivity.m_duty = (JSONObject) m_context.m_initactivity.dutylistlist.opt(curpostion);
						com.garvevo.ui.service.reg.dutyperiod.InitActivity.m_staff = (JSONObject) stafffsdlist.opt(0);
						com.garvevo.ui.service.reg.dutyperiod.InitActivity.m_org = InitActivity.m_org;	
						// 转到排班时段列表界面
						m_context.go(RegDutyPeriodListActivity.class);
					}
				} else if (stafffsdlistinfo != null) {
					Toast.makeText(m_context, stafffsdlistinfo, Toast.LENGTH_SHORT).show();			
				}
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			}
		}
	};
	
	/**
	 * 函数名称：UptdateStaff
	 * 功能说明：获取医生信息
	 * 参数说明：staffid ： 医生id
	 */
	public void UptdateStaff(String staffid) {
		// Both fetch methods send the same request; they differ only in which fields they fill and
		// which handler case reads them.
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "getDoctorList");
		param.put("staffId", staffid);
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		// Cleared first, so a null or unreadable reply takes the failure path.
		stafflistresult = null;
		stafflistinfo = null;
		stafflist = null;
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				// A missing result becomes the text "null", which is not "success", so the info
				// branch runs.
				stafflistresult = jsonObject.opt("result") + "";
				if (stafflistresult.equals("success")) {
					CommonMethod.SystemOutLog("stafflistresult", stafflistresult);
					stafflist = jsonObject.optJSONArray("doctors");
					CommonMethod.SystemOutLog("stafflist", stafflist);
				} else if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL) {
					stafflistinfo = jsonObject.opt("info") + "";
					CommonMethod.SystemOutLog("stafflistinfo", stafflistinfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 函数名称：UptdateFsdStaff
	 * 功能说明：获取分时段预约的医生信息
	 * 参数说明：staffid ： 医生id
	 */
	public void UptdateFsdStaff(String staffid) {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "getDoctorList");
		param.put("staffId", staffid);
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		// Cleared first for the same reason as in UptdateStaff, so a stale reply is never shown.
		stafffsdlistresult = null;
		stafffsdlistinfo = null;
		stafffsdlist = null;
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				stafffsdlistresult = jsonObject.opt("result") + "";
				if (stafffsdlistresult.equals("success")) {
					CommonMethod.SystemOutLog("stafffsdlistresult", stafffsdlistresult);
					stafffsdlist = jsonObject.optJSONArray("doctors");
					CommonMethod.SystemOutLog("stafffsdlist", stafffsdlist);
				} else if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL) {
					stafffsdlistinfo = jsonObject.opt("info") + "";
					CommonMethod.SystemOutLog("stafffsdlistinfo", stafffsdlistinfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
   /**
    * 函数名称：OnKeyDown
    * 功能说明：按键事件控制菜单
    * 参数说明：keyCode ： 操作码
    * 参数说明：event ： 操作动作对象
    */
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    // The back and menu keys are reported as handled; any other key is left to the system.
    boolean onKeyDown = true;
    // Returning false for other keys leaves them to the system's default handling.
    switch (keyCode) {
    case KeyEvent.KEYCODE_BACK:
      m_context.finish();
      onKeyDown = true;
      break;
    case KeyEvent.KEYCODE_MENU:
      onKeyDown = true;
      break;
    default:
      onKeyDown = false;
      break;
    }
    return onKeyDown;
  }

  /**
   * 预约日期的处理
   * @param m_duty
   * @return
   */
  public String GetRegDate(JSONObject m_duty) {
    // The text joins three parts in order: the date as yyyy-MM-dd, the weekday padded with two
    // spaces on each side, and PERIOD_NAME. For example, WEEKDAY_ID 3 adds "  星期三  " between the
    // date and the period name.
    String str = "";

    // opt is null only for a missing key; an explicit JSON null passes this check, becomes "null",
    // fails to parse and adds no date.
    if (m_duty.opt("DUTY_DATE") != null) {
      Date dutydate = null;
      // If parsing fails, no date is shown. Because parse reads only the leading date part,
      // trailing text after it is dropped.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
      try {
        dutydate = sdf.parse(m_duty.opt("DUTY_DATE") + "");
      } catch (ParseException e) {
        e.printStackTrace();
      }
      
      if (dutydate != null) {
        str += sdf.format(dutydate);
      }
    }
    // WEEKDAY_ID must be numeric text, since parseInt throws NumberFormatException on a missing
    // value ("null"); 0 is Sunday and 6 Saturday, and numbers outside 0 to 6 add nothing.
    if (Integer.parseInt(m_duty.opt("WEEKDAY_ID") + "") >= 0) {
      switch (Integer.parseInt(m_duty.opt("WEEKDAY_ID") + "")) {
      case 0:
        str += "  星期日  ";
        break;
      case 1:
        str += "  星期一  ";
        break;
      case 2:
        str += "  星期二  ";
        break;
      case 3:
        str += "  星期三  ";
        break;
      case 4:
        str += "  星期四  ";
        break;
      case 5:
        str += "  星期五  ";
        break;
      case 6:
        str += "  星期六  ";
        break;
      default:
        break;
      }
    }
    // The value is appended as it stands; an explicit JSON null would add the text "null".
    if (m_duty.opt("PERIOD_NAME") != null) {
      str += m_duty.opt("PERIOD_NAME");
    }
    return str;
  }
}
