/*
 * Drives the screen where a user picks a baby's birth date and enters a nickname before ordering.
 * Clicks and key presses are forwarded here from the host activity, and the view fields they read
 * belong to the setting InitActivity. Submitting the form checks the date first, then the
 * nickname, and then fills and shows a confirmation popup. Confirming copies the popup values into
 * static fields of the payment screen's InitActivity and then opens that screen. Back, whether the
 * icon or the hardware key, hides the popup if it is visible and otherwise finishes the screen.
 */
package com.garvevo.ui.service.inoculation.setting;

import android.app.DatePickerDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.service.inoculation.payway.InoculationPayWayActivity;

import java.util.Calendar;

public class EventActivity {
	public InoculationSettingActivity m_context = null;

	public EventActivity(InoculationSettingActivity context) {
		this.m_context = context;
	}

	/**
	 * Receives every click the host activity forwards to it; any id not listed here is ignored.
	 */
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.inoculationsetting_iv_back:
			// The popup counts as an open layer, so the first back hides it and only a second back
			// finishes the screen, the same rule onKeyDown applies.
			if (m_context.findViewById(
					R.id.inoculationsetting_rl_payinfopoplayout)
					.getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(
						R.id.inoculationsetting_rl_payinfopoplayout, false);
			} else {
				m_context.finish();
			}
			break;
		case R.id.inoculationsetting_tv_cencal:
			CommonMethod.SystemOutLog("-----弹出信息取消-----", null);
			m_context.LayoutShowOrHide(
					R.id.inoculationsetting_rl_payinfopoplayout, false);
			break;
		case R.id.inoculationsetting_tv_order:
			CommonMethod.SystemOutLog("-----弹出信息提交订单-----", null);
			// Order data reaches the payment screen only through these static fields, so all of
			// them must be set before go starts it. PRODUCT_ID is read from this package's
			// InitActivity.product, and concatenating with "" turns a missing key into the text
			// "null".
			com.garvevo.ui.service.inoculation.payway.InitActivity.productId = ""
					+ InitActivity.product.opt("PRODUCT_ID");
			com.garvevo.ui.service.inoculation.payway.InitActivity.userName = m_context.m_initactivity.popnickname
					.getText().toString().trim();
			com.garvevo.ui.service.inoculation.payway.InitActivity.callPhone = m_context.m_initactivity.popmobile
					.getText().toString().trim();
			// Both startTime and bornTime take the birth date shown in the popup.
			com.garvevo.ui.service.inoculation.payway.InitActivity.startTime = m_context.m_initactivity.popborntime
					.getText().toString().trim();
			com.garvevo.ui.service.inoculation.payway.InitActivity.bornTime = m_context.m_initactivity.popborntime
					.getText().toString().trim();
			// The total is favorableprice with two decimals, so 99.5 becomes "99.50", the popup
			// price without its 元 suffix.
			com.garvevo.ui.service.inoculation.payway.InitActivity.totelprice = String.format("%.2f",
					InitActivity.favorableprice);
			m_context.go(InoculationPayWayActivity.class);
			break;

		case R.id.inoculationsetting_bu_orderbutton:
			CommonMethod.SystemOutLog("-----提交订单-----", null);
			SubmitOrder();
			break;
		case R.id.inoculationsetting_tv_birthday:
			CommonMethod.SystemOutLog("-----选择您宝宝的出生日期-----", null);
			// The picker opens on today's date; Calendar months start at 0, which is the same base
			// DatePickerDialog uses.
			final Calendar c = Calendar.getInstance();
			setDateTime(R.id.inoculationsetting_tv_birthday,
					c.get(Calendar.YEAR), c.get(Calendar.MONTH),
					c.get(Calendar.DAY_OF_MONTH));
			break;
		case R.id.inoculationsetting_rl_payinfopoplayout:
			CommonMethod.SystemOutLog("-----支付弹出信息-----", null);
			m_context.LayoutShowOrHide(
					R.id.inoculationsetting_rl_payinfopoplayout, false);
			break;
		}
	}

	/**
	 * Only when both checks pass are the popup fields filled and the popup shown; each failure
	 * shows a toast and leaves the popup hidden.
	 */
	private void SubmitOrder() {
		// borntime gets text only through updateBornTimeDisplay, so this check means a date has
		// been picked.
		if (m_context.m_initactivity.borntime != null
				&& m_context.m_initactivity.borntime.getText().length() >= 1
				&& !m_context.m_initactivity.borntime.getText().toString()
						.equals("")) {
			if (m_context.m_initactivity.nickname != null
					&& !(m_context.m_initactivity.nickname.getTextSize() < 1.0f) && !m_context.m_initactivity.nickname.getText().toString().equals("")) {
				m_context.m_initactivity.popborntime
						.setText(m_context.m_initactivity.borntime.getText()
								.toString());
				m_context.m_initactivity.popnickname
						.setText(m_context.m_initactivity.nickname.getText()
								.toString());
				// The mobile number comes from ApplicationConfig.loginUser rather than from
				// anything typed on this screen.
				m_context.m_initactivity.popmobile
						.setText("" + ApplicationConfig.loginUser.get("MOBILE"));

				m_context.m_initactivity.popprice
						.setText(String.format("%.2f",
								InitActivity.favorableprice)
								+ "元");

				m_context.LayoutShowOrHide(
						R.id.inoculationsetting_rl_payinfopoplayout, true);
			} else {
				Toast.makeText(m_context, "请输入宝宝昵称", Toast.LENGTH_SHORT).show();

				// Focus moves to the empty nickname field so the user can type straight away.
				m_context.m_initactivity.nickname.requestFocus();
			}
		} else {
			Toast.makeText(m_context, "请选择出生日期", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 打开日期选择对话框，month 从 0 开始
	 */
	private void setDateTime(final int viewid, int year, int month, int day) {
		// Only the birthday view opens a picker; any other id does nothing.
		switch (viewid) {
		case R.id.inoculationsetting_tv_birthday:
			new DatePickerDialog(m_context, new borntimelistener(), year,
					month, day).show();
			break;
		}
	}

	/**
	 * 日期控件的监听器
	 * 
	 */
	private class borntimelistener implements DatePickerDialog.OnDateSetListener {
		@Override
		public void onDateSet(DatePicker dp, int year, int month, int day) {
			updateBornTimeDisplay(year, month, day); // 更新日期
		}
	}

	/**
	 * 更新日期显示
	 */
	private void updateBornTimeDisplay(int year, int month, int day) {
		// Writes year-MM-DD with zero padding, adding 1 first because the picker's months are
		// 0-based; for example, month 2 and day 5 give year-03-05.
		m_context.m_initactivity.borntime
				.setText(new StringBuilder().append(year).append("-")
						.append((month + 1) < 10 ? "0" + (month + 1) : (month + 1))
						.append("-").append((day < 10) ? "0" + day : day));
	}

	/**
	 * This method returns true for back and menu, which are consumed here and
	 * never reach the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// flag stays true for menu and back, so both are consumed; menu does nothing else.
		boolean flag = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			break;
		case KeyEvent.KEYCODE_BACK:
			if (m_context.findViewById(
					R.id.inoculationsetting_rl_payinfopoplayout)
					.getVisibility() == View.VISIBLE) {
				m_context.LayoutShowOrHide(
						R.id.inoculationsetting_rl_payinfopoplayout, false);
			} else {
				m_context.finish();
			}
			break;
		// Every other key returns false, and the host activity passes that value back unchanged.
		default:
			return false;
		}
		return flag;
	}
}
