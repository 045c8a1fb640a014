/*
 * Handles the user events of the registration reminder settings screen that the owning
 * RegReminderSettingActivity forwards here: clicks, spinner selections, hardware keys and the
 * start-date picker. Choosing an org, division or department loads the next list on a background
 * thread and then posts a handler message. The chosen positions are stored in this object's
 * fields. The order button validates the form, copies the choices into a confirmation popup and
 * shows it. Confirming copies the popup values and the list IDs into static fields of the payway
 * InitActivity, then opens the payment screen.
 */
package com.garvevo.ui.service.regreminder.setting;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.service.regreminder.payway.RegReminderPayWayActivity;
import com.garvevo.utils.RegUtil;
import com.garvevo.utils.ValUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * 设置预约事件
 */
public class EventActivity {

	/**
	 * The owning screen; every handler reaches views, JSON lists and the handler through its
	 * m_initactivity.
	 */
	public RegReminderSettingActivity m_context = null;

	/**
	 * Spinner index of the chosen org, used as the index into orglist. UpdatePopOrder rejects
	 * index 0, so the list's entry 0 lines up with that spinner row.
	 */
	public int	orgpos = 0;

	/**
	 * Index into divlist, set by the division spinner.
	 */
	public int	divpos = 0;

	/**
	 * Index into deplist, set by the department spinner.
	 */
	public int	deppos = 0;

	/**
	 * Index into stafflist, set by the staff spinner.
	 */
	public int	staffpos = 0;

	/**
	 * Stored only; the fee math uses m_initactivity.times instead.
	 */
	public int	timespos = 0;

	public EventActivity(RegReminderSettingActivity context) {
		m_context = context;
	}

	/**
	 * 单击事件
	 */
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.regremindersetting_iv_back:
			// Back closes the confirmation popup first if it is showing, and only finishes the
			// screen when no popup is visible.
			if (m_context.findViewById(R.id.regremindersetting_rl_payinfopoplayout).getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(R.id.regremindersetting_rl_payinfopoplayout, false);
			} else {
				m_context.finish();
			}
			break;
		case R.id.regremindersetting_tv_starttimecontent:
			// The picker always opens at today's date, not at the start time already shown.
			Calendar c = Calendar.getInstance();
			setDateTime(R.id.regremindersetting_tv_starttimecontent, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH));
			break;
		case R.id.regremindersetting_bu_orderbutton:
			UpdatePopOrder();
			break;
		case R.id.regremindersetting_rl_payinfopoplayout:
			m_context.LayoutShowOrHide(R.id.regremindersetting_rl_payinfopoplayout, false);
			break;
		case R.id.regremindersetting_tv_cencal:
			m_context.LayoutShowOrHide(R.id.regremindersetting_rl_payinfopoplayout, false);
			break;
		case R.id.regremindersetting_tv_order:
			// The names, phone and start time are read from the popup views that UpdatePopOrder
			// filled, not from the editable fields. The IDs are looked up by the stored positions.
			// All static fields must be set before go(), because the payway screen reads them from
			// there.
			com.garvevo.ui.service.regreminder.payway.InitActivity.productId = InitActivity.product.opt("PRODUCT_ID") + "";
			com.garvevo.ui.service.regreminder.payway.InitActivity.userName = m_context.m_initactivity.m_popuser.getText()
				.toString().trim();
			com.garvevo.ui.service.regreminder.payway.InitActivity.callPhone = m_context.m_initactivity.m_popmobile
				.getText().toString().trim();
			com.garvevo.ui.service.regreminder.payway.InitActivity.startTime = m_context.m_initactivity.m_popstarttime
				.getText().toString().trim();
			com.garvevo.ui.service.regreminder.payway.InitActivity.times = m_context.m_initactivity.times + "";

			com.garvevo.ui.service.regreminder.payway.InitActivity.orgId = ((JSONObject) m_context.m_initactivity.orglist.opt(
				m_context.m_eventactivity.orgpos)).opt("ORG_ID")
				+ "";
			com.garvevo.ui.service.regreminder.payway.InitActivity.orgName = m_context.m_initactivity.m_poporg.getText()
				.toString().trim();

			com.garvevo.ui.service.regreminder.payway.InitActivity.depId = ((JSONObject) m_context.m_initactivity.deplist.opt(
				m_context.m_eventactivity.deppos)).opt("DEP_ID")
				+ "";
			com.garvevo.ui.service.regreminder.payway.InitActivity.depName = m_context.m_initactivity.m_popdep.getText()
				.toString().trim();

			com.garvevo.ui.service.regreminder.payway.InitActivity.staffId = ((JSONObject) m_context.m_initactivity.stafflist.opt(
				m_context.m_eventactivity.staffpos)).opt("STAFF_ID")
				+ "";
			com.garvevo.ui.service.regreminder.payway.InitActivity.staffName = m_context.m_initactivity.m_popstaff
				.getText().toString().trim();

			// Example: a saleprice of 2.5 and times of 3 give "7.50".
			com.garvevo.ui.service.regreminder.payway.InitActivity.totalprice = String.format("%.2f",
				(InitActivity.saleprice * m_context.m_initactivity.times));
			// 跳转支付
			m_context.go(RegReminderPayWayActivity.class);
			break;
		default:
			break;
		}
	}

	// 开始时间选择对话框
	private void setDateTime(int viewid, int year, int month, int day) {
		switch (viewid) {
		case R.id.regremindersetting_tv_starttimecontent:
			// A fresh listener is passed each time; the picked date is written back through
			// updateBornTimeDisplay.
			new DatePickerDialog(m_context, new borntimelistener(), year, month, day).show();
			break;
		default:
			break;
		}
	}

	private class borntimelistener implements DatePickerDialog.OnDateSetListener {
		/**
		 * params：view：该事件关联的组件 params：year：当前选择的年 params：month:当前选择的月
		 * params：day：当前选择的日
		 */
		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			updateBornTimeDisplay(year, month, day);
		}
	}

	// 开始时间显示内容设置
	private void updateBornTimeDisplay(int year, int month, int day) {
		// The month from DatePicker is zero-based, so 1 is added, and single digits get a leading
		// zero. Month index 2 and day 5 give "<year>-03-05", which matches the yyyy-MM-dd pattern
		// that CompareDate parses.
		m_context.m_initactivity.m_starttime.setText(new StringBuilder().append(year).append("-")
			.append((month + 1) < 10 ? "0" + (month + 1) : (month + 1)).append("-")
			.append((day < 10) ? "0" + day : day));
	}

	private void UpdatePopOrder() {
		// The checks run in this order. The first one that fails shows a short toast and returns,
		// so the popup opens only when every check passes.
		if (m_context.m_initactivity.m_org.getSelectedItemPosition() == 0) {
			Toast.makeText(m_context, "请选择所在医院！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (m_context.m_initactivity.m_division.getSelectedItemPosition() == 0) {
			Toast.makeText(m_context, "请选择所在科别！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (m_context.m_initactivity.m_dep.getSelectedItemPosition() == 0) {
			Toast.makeText(m_context, "请选择所在科室！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (m_context.m_initactivity.m_staff.getSelectedItemPosition() == 0) {
			Toast.makeText(m_context, "请选择医生！", Toast.LENGTH_SHORT).show();
			return;
		}

		String usernamestr = m_context.m_initactivity.m_user.getText().toString().trim();
		
		if (TextUtils.isEmpty(usernamestr)) {
			Toast.makeText(m_context, "请输入姓名！", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// The limit counts Java chars of the trimmed text, so a five-character name is rejected.
		if(usernamestr.length()>4){
			Toast.makeText(m_context, "中文姓名不能超过4个字符长度,请修改信息！", Toast.LENGTH_SHORT).show();
			return;
		}
		
		String mobilestr = m_context.m_initactivity.m_mobile.getText().toString().trim();
		CommonMethod.SystemOutLog("mobilestr", mobilestr);
		if (TextUtils.isEmpty(mobilestr)) {
			Toast.makeText(m_context, "请输入接收手机！", Toast.LENGTH_SHORT).show();
			return;
		}
		// ValUtil.isMobile decides the accepted phone format; an empty value has already been
		// caught above.
		if (!ValUtil.isMobile(mobilestr)) {
			Toast.makeText(m_context, "请输入正确的接收手机！", Toast.LENGTH_SHORT).show();
			return;
		}

		if (m_context.m_initactivity.m_starttime == null || m_context.m_initactivity.m_starttime.getText().length() < 1
			|| m_context.m_initactivity.m_starttime.getText().toString().equals("")) {
			Toast.makeText(m_context, "请选择开始时间", Toast.LENGTH_SHORT).show();
			return;
		}

		// Both strings are parsed to midnight, so a start date equal to today gives 0 and is
		// accepted; only earlier days fail.
		if (CompareDate(m_context.m_initactivity.m_starttime.getText().toString(), RegUtil.formatDate(new Date())) < 0) {
			Toast.makeText(m_context, "开始时间不能小于当前时间", Toast.LENGTH_SHORT).show();
			return;
		}

		// The popup shows the same list entries that the stored positions point to, so what the
		// user confirms matches the IDs taken later in onClick.
		m_context.m_initactivity.m_poporg.setText(((JSONObject) m_context.m_initactivity.orglist.opt(orgpos)).opt("ORG_NAME") + "");
		m_context.m_initactivity.m_popdiv.setText(((JSONObject) m_context.m_initactivity.divlist.opt(divpos)).opt("DEP_NAME") + "");
		m_context.m_initactivity.m_popdep.setText(((JSONObject) m_context.m_initactivity.deplist.opt(deppos)).opt("DEP_NAME") + "");
		m_context.m_initactivity.m_popstaff.setText(((JSONObject) m_context.m_initactivity.stafflist.opt(staffpos)).opt(
			"STAFF_NAME") + "");
		m_context.m_initactivity.m_popuser.setText(usernamestr);
		m_context.m_initactivity.m_popmobile.setText(mobilestr);
		m_context.m_initactivity.m_popstarttime.setText(m_context.m_initactivity.m_starttime.getText().toString()
			.trim());
		m_context.m_initactivity.m_poptimes.setText(m_context.m_initactivity.times + "次");
		// The popup fee uses the same saleprice times count formula as the order total, so both
		// show the same figure.
		m_context.m_initactivity.m_popfee.setText(String.format("%.2f", (InitActivity.saleprice * m_context.m_initactivity.times))
			+ "元");

		// The popup becomes visible only after all fields are filled.
		m_context.LayoutShowOrHide(R.id.regremindersetting_rl_payinfopoplayout, true);
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {
		case R.id.regremindersetting_sp_orgcontent:
			// The division list is fetched off the calling thread. The handler message is sent
			// after UpdateDivision returns, so the UI refresh runs on the handler's thread with
			// the new list.
			orgpos = position;
			new Thread() {

				@Override
				public void run() {
					m_context.m_initactivity.UpdateDivision(((JSONObject) m_context.m_initactivity.orglist.opt(position)).opt(
						"ORG_ID")
						+ "");
					m_context.m_initactivity.handler
						.sendEmptyMessage(ConstDefault.HandlerMessage.RegReminderSetting_UpdateDivision);
				}
			}.start();
			break;
		case R.id.regremindersetting_sp_divisioncontent:
			// Selecting a division loads its departments by DEP_ID, following the same
			// thread-then-message pattern.
			divpos = position;
			new Thread() {

				@Override
				public void run() {
					m_context.m_initactivity.UpdateDep(((JSONObject) m_context.m_initactivity.divlist.opt(position)).opt("DEP_ID")
						+ "");
					m_context.m_initactivity.handler
						.sendEmptyMessage(ConstDefault.HandlerMessage.RegReminderSetting_UpdateDep);
				}
			}.start();
			break;
		case R.id.regremindersetting_sp_depcontent:
			// Staff are loaded by the selected department's DEP_ID.
			deppos = position;
			new Thread() {

				@Override
				public void run() {
					m_context.m_initactivity.UpdateStaff(((JSONObject) m_context.m_initactivity.deplist.opt(position))
						.opt("DEP_ID")
						+ "");
					m_context.m_initactivity.handler
						.sendEmptyMessage(ConstDefault.HandlerMessage.RegReminderSetting_UpdateStaff);
				}
			}.start();
			break;
		case R.id.regremindersetting_sp_staffcontent:
			// Staff selection ends the chain, so no loading is needed.
			staffpos = position;
			break;
		case R.id.regremindersetting_sp_timescontent:
			timespos = position;
			// Spinner position 0 means one reminder, so times is position + 1. The label then
			// shows the unit price and the total for that count.
			m_context.m_initactivity.times = position + 1;
			m_context.m_initactivity.m_saleprice.setText("每次提醒收费"
				+ String.format("%.2f", InitActivity.saleprice) + "元,共计："
				+ String.format("%.2f", (InitActivity.saleprice * m_context.m_initactivity.times)) + "元");
			break;
		default:
			break;
		}
	}

	/**
	 * 返回键与菜单键事件
	 */

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu and back keys return true and are consumed here; other keys return false.
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			return true;
		case KeyEvent.KEYCODE_BACK:
			// Same behaviour as the on-screen back button in onClick.
			if (m_context.findViewById(R.id.regremindersetting_rl_payinfopoplayout).getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(R.id.regremindersetting_rl_payinfopoplayout, false);
			} else {
				m_context.finish();
			}
			return true;

		}
		return false;
	}

	// 时间比较方法
	private int CompareDate(String targettime, String comparetime) {
		// A new formatter is built on each call; SimpleDateFormat is not thread-safe, so it is not
		// shared.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		try {
			c1.setTime(df.parse(targettime));
			c2.setTime(df.parse(comparetime));
		} catch (ParseException e) {
			CommonMethod.SystemOutLog("格式不正确", null);
		}
		// The result is negative when targettime is earlier than comparetime, zero when equal, and
		// positive when later.
		return c1.compareTo(c2);
	}
}
