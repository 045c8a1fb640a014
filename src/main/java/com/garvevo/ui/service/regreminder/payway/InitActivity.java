/*
 * Sets up the payment-method screen for a reminder order. It shows the total price, binds the four
 * payment-option radio buttons and the pay button, and fetches the logged-in user's account
 * balance. The order details arrive through static fields, and totalprice must hold a number
 * before the screen is created. The hosting activity runs UpdateAccount on a worker thread, where
 * it stores its outcome in fields; after RegReminderPayWay_UpdateAccount, the handler shows the
 * balance or an error toast on the main thread.
 */
package com.garvevo.ui.service.regreminder.payway;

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
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity {
	
	public RegReminderPayWayActivity m_context = null;
	
	public TextView m_totalprice = null;
	public TextView m_currencyleftmoney = null;
	
	public RadioButton m_zfbcheck = null;
	public RadioButton m_weixincheck = null;
	public RadioButton m_currencycheck = null;
	public RadioButton m_unionpaycheck = null;
	
	public String updateaccountresult = null;
	public String updateaccountinfo = null;
	
	/**
	 * Static, so these values are shared across instances and keep whatever was last assigned
	 * until overwritten.
	 */
	public static String productId = null;
	public static String userName = null;
	public static String callPhone = null;
	public static String startTime = null;
	public static String times = null;
	public static String orgId = null;
	public static String orgName = null;
	public static String depId = null;
	public static String depName = null;
	public static String staffId = null;
	public static String staffName = null;
	
	public static String totalprice = null;
	/**
	 * Holds the accountCoin object from the last successful balance call. A later failed call does
	 * not clear it.
	 */
	public JSONObject updateaccount = null;
	
	public Button m_gopay = null;
	
	public InitActivity(RegReminderPayWayActivity context) {
		m_context = context;
		
		InitData();
		InitListener();
		InitAdapter();
	}
	
	// 初始化界面数据
	private void InitData() {
		
		m_totalprice = (TextView) m_context.findViewById(R.id.regreminderpayway_tv_pricetotal);
		m_currencyleftmoney = (TextView) m_context.findViewById(R.id.regreminderpayway_tv_currencyleftmoney);
		
		m_zfbcheck = (RadioButton) m_context.findViewById(R.id.regreminderpayway_rb_zfb);
		m_weixincheck = (RadioButton) m_context.findViewById(R.id.regreminderpayway_rb_weixin);
		m_unionpaycheck = (RadioButton) m_context.findViewById(R.id.regreminderpayway_rb_unionpay);
		m_currencycheck = (RadioButton) m_context.findViewById(R.id.regreminderpayway_rb_currency);
		
		m_gopay = (Button) m_context.findViewById(R.id.regreminderpayway_bu_gopay);
		
		// Formatted to two decimals with the 元 suffix, e.g. "25" shows as 25.00元. A null or
		// non-numeric totalprice throws here.
		m_totalprice.setText(String.format("%.2f", Double.parseDouble(totalprice)) + "元");
	}
	
	// 事件监听
	private void InitListener() {
		SetOnClickListener(R.id.regreminderpayway_iv_back);
		SetOnClickListener(R.id.regreminderpayway_bu_gopay);
		
		// Each payment option's row layout is registered for clicks; the radio buttons themselves
		// are not registered here.
		SetOnClickListener(R.id.regreminderpayway_rl_zfblayout);
		SetOnClickListener(R.id.regreminderpayway_rl_weixinlayout);
		SetOnClickListener(R.id.regreminderpayway_rl_currencylayout);
		SetOnClickListener(R.id.regreminderpayway_rl_unionpaylayout);
	}
	
	// 适配器
	private void InitAdapter() {
		
	}
	
	// 处理消息
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ConstDefault.HandlerMessage.RegReminderPayWay_UpdateAccount:
				// The balance appears only when the call succeeded and accountCoin was a JSON
				// object. Its value is inserted as the service sent it, without number formatting.
				if ((updateaccountresult != null) && (updateaccountresult.equals("success"))) {	
					CommonMethod.SystemOutLog("updateaccount", updateaccount);
					
					if (updateaccount != null) {
						m_currencyleftmoney.setText("(余额:" + updateaccount.opt("CURRENT_MONEY") + ")");
					}
					
				} else if (updateaccountinfo != null) {
					// After a failed call this holds either the server's info or the default text,
					// so a toast is shown.
					Toast.makeText(m_context, updateaccountinfo, Toast.LENGTH_SHORT).show();
				}
				
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				
				break;
				
			default:
				break;
			}
		}
	};
	
	// 设置点击事件
	private void SetOnClickListener(int nResId) {
		View v = (View) m_context.findViewById(nResId);
		if (v != null && v.isClickable()) {
			v.setOnClickListener(m_context);
		}
	}
	
	// 获取账户余额
	public void UpdateAccount() {
		Map<String , Object> params = new HashMap<String, Object>();
		
		params.put("service", "orderService");
		params.put("method", "getAccountCoin");
		// Requires a logged-in user. The activity starts this call only when loginUser and its
		// USER_ID are present.
		params.put("userId", ApplicationConfig.loginUser.get("USER_ID") + "");
		
		String resultMap = RegAction.callMethod(params);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		// Both fields are reset before each call, so an earlier success from a previous resume
		// does not carry over. The default text covers a null response.
		updateaccountresult = null;
		updateaccountinfo = "获取余额失败";
		
		try {
			if (resultMap != null) {
				JSONObject jsonObject = new JSONObject(resultMap);
				// A missing "result" becomes the text "null" and takes the failure path.
				updateaccountresult = jsonObject.opt("result") + "";
				
				if ((updateaccountresult != null) && (updateaccountresult.equals("success"))) {	
					CommonMethod.SystemOutLog("updateaccountresult", updateaccountresult);
					// Becomes null when accountCoin is missing or not a JSON object.
					updateaccount = jsonObject.optJSONObject("accountCoin");
					CommonMethod.SystemOutLog("updateaccount", updateaccount);
					
				} else if ((jsonObject.opt("info") != null) && (jsonObject.opt("info") != JSONObject.NULL)) {
					updateaccountinfo = jsonObject.opt("info") + "";
					CommonMethod.SystemOutLog("updateaccountinfo", updateaccountinfo);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A malformed response is reported with the same default text as a missing one.
			updateaccountresult = null;
			updateaccountinfo = "获取余额失败";
		}
	}
}
