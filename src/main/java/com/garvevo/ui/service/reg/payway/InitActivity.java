/*
 * Binds the pay-way screen's views and click listeners for PayWayActivity, and fetches the user's
 * account balance. The constructor runs InitData, InitListener and InitAdapter in that order, so
 * the views are looked up before listeners are attached. UpdateAccount is called from a worker
 * thread and writes updateaccountresult, updateaccountinfo and updateaccount. The caller then
 * sends PayWay_UpdateAccount to handler, which reads those fields to show the balance or a toast
 * and always closes the loading dialog.
 */
package com.garvevo.ui.service.reg.payway;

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

public class InitActivity
{
	public static double totalprice = 0;
	public static boolean isbuymiss = true;
	public static boolean isrecoupway = true;
	public static String recoupway = "";
	public static String cardNum = null;
	public static JSONObject duty = null;// 医生排班日期相关数据
	public static JSONObject dutyperiod = null;// 医生排班时间段相关数据
	public static JSONObject org_2 = null;// 机构相关数据
	public static JSONObject staff = null;
	public static String dutystr = null;
	public static Map<String, Object> user = null;
	
	public PayWayActivity m_context = null;
	
	public Button m_gopay = null;
	
	public TextView m_totalprice = null;
	public TextView m_currencyleftmoney = null;
	public RadioButton m_zfbcheck = null;
	public RadioButton m_weixincheck = null;
	public RadioButton m_currencycheck = null;
	public RadioButton m_unionpaycheck = null;
	
	// 更新普通账户
	public String updateaccountresult = null;
	public String updateaccountinfo = null;
	public JSONObject updateaccount = null;
	
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case ConstDefault.HandlerMessage.PayWay_UpdateAccount:
					// UpdateAccount fills these fields before message PayWay_UpdateAccount is sent. Any result
					// other than "success", including no response at all, goes to the toast
					// branch.
					if (updateaccountresult != null && updateaccountresult.equals("success"))
					{
						CommonMethod.SystemOutLog("updateaccount", updateaccount);
						// 普通账户
						if (updateaccount != null)
						{
							m_currencyleftmoney.setText("(余额:" + updateaccount.opt("CURRENT_MONEY") + ")");
						}
					}
					else
					{
						if (updateaccountinfo != null)
						{
							Toast.makeText(m_context, updateaccountinfo, Toast.LENGTH_SHORT).show();
						}
					}
					// The loading dialog is closed on every outcome, so a failed lookup does not
					// leave it on screen.
					if (m_context.m_dataloading.isShowing())
						m_context.m_dataloading.dismiss();
					break;
			}
		};
	};
	
	public InitActivity(PayWayActivity context)
	{
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData()
	{
		m_totalprice = (TextView) m_context.findViewById(R.id.payway_tv_pricetotal);
		m_currencyleftmoney = (TextView) m_context.findViewById(R.id.payway_tv_currencyleftmoney);
		m_zfbcheck = (RadioButton) m_context.findViewById(R.id.payway_rb_zfb);
		m_weixincheck = (RadioButton) m_context.findViewById(R.id.payway_rb_weixin);
		// 银联
		m_unionpaycheck = (RadioButton) m_context.findViewById(R.id.payway_rb_unionpay);
		m_currencycheck = (RadioButton) m_context.findViewById(R.id.payway_rb_currency);
		// 支付按钮
		m_gopay = (Button) m_context.findViewById(R.id.payway_bu_gopay);
		// Two decimals plus a yuan suffix: a totalprice of 12.5 becomes "12.50元". totalprice is
		// read only here, so later changes to it do not update the label.
		m_totalprice.setText(String.format("%.2f", totalprice) + "元");
	}
	
	private void InitListener()
	{
		SetOnClickListener(R.id.payway_iv_back);
		SetOnClickListener(R.id.payway_bu_gopay);
		SetOnClickListener(R.id.payway_rl_zfblayout);
		SetOnClickListener(R.id.payway_rl_weixinlayout);
		SetOnClickListener(R.id.payway_rl_currencylayout);
		SetOnClickListener(R.id.payway_rl_unionpaylayout);
	}
	
	private void InitAdapter()
	{
		
	}
	
	/**
	 * Views that are missing from the layout or not clickable are skipped without error. Every
	 * attached click goes to the activity.
	 */
	private void SetOnClickListener(int id)
	{
		View v = m_context.findViewById(id);
		if (v != null && v.isClickable())
		{
			v.setOnClickListener(m_context);
		}
	}
	
	// 查询普通账户余额
	public void UpdateAccount()
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("service", "orderService");
		map.put("method", "getAccountCoin");
		map.put("userId", ApplicationConfig.loginUser.get("USER_ID") + "");
		// Both are cleared first so a reply from an earlier call is not shown for this one. If
		// callMethod returns null they stay null, and the handler shows nothing.
		updateaccountresult = null;
		updateaccountinfo = null;
		String resultMap = RegAction.callMethod(map);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null)
		{
			try
			{
				JSONObject result = new JSONObject(resultMap);
				// A missing "result" key gives the string "null", which fails the success check
				// and falls to the info branch.
				updateaccountresult = result.opt("result") + "";
				if (updateaccountresult.equals("success"))
				{
					CommonMethod.SystemOutLog("updateaccountresult", updateaccountresult);
					updateaccount = result.optJSONObject("accountCoin");
					CommonMethod.SystemOutLog("updateaccount", updateaccount);
				}
				else
				{
					// An explicit JSON null in "info" is skipped too, so the toast never shows the
					// text "null".
					if (result.opt("info") != null && result.opt("info") != JSONObject.NULL)
					{
						updateaccountinfo = result.opt("info") + "";
						CommonMethod.SystemOutLog("updateaccountinfo", updateaccountinfo);
					}
				}
			}
			catch (JSONException e)
			{
				// A reply that cannot be parsed gets a fixed message, so the handler still shows a
				// toast.
				e.printStackTrace();
				updateaccountresult = null;
				updateaccountinfo = "获取余额失败";
			}
		}
	}
}
