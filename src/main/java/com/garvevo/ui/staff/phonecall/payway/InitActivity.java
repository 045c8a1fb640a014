/*
 * Binds the pay-way screen's views, registers click handling and loads the user's account balance.
 * InitData looks up every view by id through the host activity and formats the static totalprice,
 * which must already hold a parseable number or parseDouble throws. UpdateAccount runs on a worker
 * thread that the host's onResume starts, and leaves its outcome in three shared fields. The
 * handler then reads those fields on its own thread to show the balance or a failure toast, and
 * closes the host's loading dialog.
 */
package com.garvevo.ui.staff.phonecall.payway;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity {

	public PhoneCallPayWayActivity m_context = null;
	
	// 界面Params
	public TextView m_totalprice = null;
	public TextView m_currencyleftmoney = null;
	public RadioButton m_zfbcheck = null;
	public RadioButton m_weixincheck = null;
	public RadioButton m_currencycheck = null;
	public RadioButton m_unionpaycheck = null;
	public Button m_gopay = null;
	
	// 数据Params
	public static String totalprice = null;
	public static JSONObject m_staff = null;
	public static int times = 0;
	
	/**
	 * Set to "success" when the balance call succeeds, to the server's result string when it does
	 * not, and to null when the call returns nothing or its JSON fails to parse. The worker thread
	 * writes it and the handler reads it.
	 */
	public String updateaccountresult = null;
	public String updateaccountinfo = null;
	/**
	 * UpdateAccount never clears this. A failed reload therefore leaves the balance object from an
	 * earlier successful call in place.
	 */
	public JSONObject updateaccount = null;
	
	
	public InitActivity(PhoneCallPayWayActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	
	private void InitData() {
		m_totalprice = (TextView) m_context.findViewById(R.id.phonecallpayway_tv_pricetotal);
		m_currencyleftmoney = (TextView) m_context.findViewById(R.id.phonecallpayway_tv_currencyleftmoney);

		m_zfbcheck = (RadioButton) m_context.findViewById(R.id.phonecallpayway_rb_zfb);
		m_weixincheck = (RadioButton) m_context.findViewById(R.id.phonecallpayway_rb_weixin);
		m_unionpaycheck = (RadioButton) m_context.findViewById(R.id.phonecallpayway_rb_unionpay);
		m_currencycheck = (RadioButton) m_context.findViewById(R.id.phonecallpayway_rb_currency);

		m_gopay = (Button) m_context.findViewById(R.id.phonecallpayway_bu_gopay);
		
		// Shows two decimals plus the currency suffix. For example, "12.5" becomes "12.50元". A
		// null totalprice throws before anything is shown.
		m_totalprice.setText(String.format("%.2f", Double.parseDouble(totalprice))+"元");
	}
	
	private void InitListener() {
		SetOnClickListener(R.id.phonecallpayway_iv_back);
		SetOnClickListener(R.id.phonecallpayway_bu_gopay);
		SetOnClickListener(R.id.phonecallpayway_rl_zfblayout);
		SetOnClickListener(R.id.phonecallpayway_rl_weixinlayout);
		SetOnClickListener(R.id.phonecallpayway_rl_currencylayout);
		SetOnClickListener(R.id.phonecallpayway_rl_unionpaylayout);
	}
	
	private void InitAdapter() {
		
	}
	
	/**
	 * Only views that are already clickable get the host as their listener. A view that the layout
	 * leaves non-clickable, or an id that finds no view, is skipped without error.
	 */
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
	
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// PhoneCallPayWay_UpdateAccount is sent by the worker thread started in onResume once UpdateAccount returns.
			// This code then runs on the thread that created the handler.
			case ConstDefault.HandlerMessage.PhoneCallPayWay_UpdateAccount:
				// This comparison is null-safe, so a null result from a network or parse failure
				// takes the failure branch.
				if (updateaccountresult != null && updateaccountresult.equals("success")) {
					CommonMethod.SystemOutLog("updateaccount", updateaccount);
					if (updateaccount != null) {
						m_currencyleftmoney.setText("(余额:"+updateaccount.opt("CURRENT_MONEY")+")");
					}
				}
				else {	//	fail
					// Shows the server's info text, or the default failure text that UpdateAccount
					// set before the call.
					Toast.makeText(m_context, updateaccountinfo, Toast.LENGTH_SHORT).show();
				}
				// The dialog is closed whether the load succeeded or failed.
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			default:
				break;
			}
		}
		
	};
	
	/**
	 * 获取账户余额
	 */
	public void UpdateAccount() {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "orderService");
		param.put("method", "getAccountCoin");
		// Concatenating with "" turns a missing USER_ID into the text "null" rather than a null
		// parameter.
		param.put("userId", ""+ApplicationConfig.loginUser.get("USER_ID"));
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		// Both fields are reset before parsing, so a result left over from an earlier resume
		// cannot count as this call's success.
		updateaccountresult = null;
		updateaccountinfo = "获取余额失败";
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				updateaccountresult = (String) jsonObject.opt("result");
				// Written this way round, the check stays null-safe when "result" is absent.
				if ("success".equals(updateaccountresult)) {
					CommonMethod.SystemOutLog("updateaccountresult", updateaccountresult);
					// optJSONObject yields null when "accountCoin" is missing or is not an object.
					// The handler checks for that null.
					updateaccount = jsonObject.optJSONObject("accountCoin");
					CommonMethod.SystemOutLog("updateaccount", updateaccount);
				}
				else {	//	fail
					updateaccountinfo = (String) jsonObject.opt("info");
					CommonMethod.SystemOutLog("updateaccountinfo", updateaccountinfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// A parse failure is reported the same way as a missing response.
				updateaccountresult = null;
				updateaccountinfo = "获取余额失败";
			}
		}
	}
}
