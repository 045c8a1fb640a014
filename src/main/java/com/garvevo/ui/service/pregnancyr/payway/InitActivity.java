/*
 * Shows the payment-method screen's order total and the user's account balance. It reads order
 * values that the settings screen's order step writes into the static fields before opening this
 * screen. The constructor looks up the views, prints the total and registers the owning activity
 * as click listener for the back button, the pay button and the four payment-option rows.
 * UpdateAccount fetches the balance on a worker thread and leaves its outcome in three fields. The
 * handler then reads those fields on the thread that created it and either updates the balance
 * text or shows a toast.
 */
package com.garvevo.ui.service.pregnancyr.payway;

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
	/**
	 * These are set by the settings screen's order step before this screen opens; because they are
	 * static, each new order overwrites the previous one.
	 */
	public static String productId = null;
	public static String userName = null;
	public static String callPhone = null;
	public static String startTime = null;
	public static String endtime = null;
	public static String pregnanttime = null;
	public static String totelprice = null;
	public PregnancyrPayWayActivity m_context = null;
	
	public TextView m_totalprice=null;
	public TextView m_currencyleftmoney = null;
	
	public RadioButton m_zfbcheck = null;
	public RadioButton m_weixincheck = null;
	public RadioButton m_currencycheck=null;
	public RadioButton m_unionpaycheck = null;
	
	public String updateaccountresult = null;
	public String updateaccountinfo = null;
	public JSONObject updateaccount = null;
	
	public Button m_gopay = null;
	
	public InitActivity(PregnancyrPayWayActivity context)
	{
		this.m_context=context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	/**
	 * 初始化界面数据信息
	 */
	private void InitData() 
	{
		m_totalprice = (TextView)m_context.findViewById(R.id.pregnancyrpayway_tv_pricetotal);
		m_currencyleftmoney = (TextView)m_context.findViewById(R.id.pregnancyrpayway_tv_currencyleftmoney);
		
		m_zfbcheck = (RadioButton)m_context.findViewById(R.id.pregnancyrpayway_rb_zfb);
		m_weixincheck = (RadioButton)m_context.findViewById(R.id.pregnancyrpayway_rb_weixin);
		m_unionpaycheck = (RadioButton)m_context.findViewById(R.id.pregnancyrpayway_rb_unionpay);
		m_currencycheck = (RadioButton)m_context.findViewById(R.id.pregnancyrpayway_rb_currency);
		
		m_gopay = (Button)m_context.findViewById(R.id.pregnancyrpayway_bu_gopay);
		
		// totelprice must already hold a number string, or parsing fails here; a value such as
		// "29.7" is shown as "29.70元".
		m_totalprice.setText(String.format("%.2f", Double.parseDouble(totelprice))+"元");
	}
	
	/**
	 * 初始化界面事件监听
	 */
	private void InitListener() {
		SetOnClickListener(R.id.pregnancyrpayway_iv_back);
		SetOnClickListener(R.id.pregnancyrpayway_bu_gopay);
		SetOnClickListener(R.id.pregnancyrpayway_rl_zfblayout);
		SetOnClickListener(R.id.pregnancyrpayway_rl_weixinlayout);
		SetOnClickListener(R.id.pregnancyrpayway_rl_currencylayout);
		SetOnClickListener(R.id.pregnancyrpayway_rl_unionpaylayout);
		
	}

	/**
	 * 初始化界面数据绑定
	 */
	private void InitAdapter() {

	}

	private void SetOnClickListener(int id) 
	{
		View view = m_context.findViewById(id);
		// A view that is missing from the layout or not clickable gets no listener, and its clicks
		// never reach the activity's onClick.
		if (view != null && view.isClickable()) 
			view.setOnClickListener(m_context);
	}
	
	/**
	 * The handler is created while the activity builds this object in onCreate, so handleMessage
	 * runs on the UI thread and may touch views.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
				case ConstDefault.HandlerMessage.PregnancyrPayWay_UpdateAccount:
					// Success needs the exact string "success" as set by UpdateAccount; any other
					// value, including null, goes to the toast branch.
					if(updateaccountresult!=null&&updateaccountresult.equals("success"))
					{
						CommonMethod.SystemOutLog("updateaccount", updateaccount);
						if (updateaccount != null)
						{
							// opt gives null for a missing key, which string concatenation shows
							// as "null".
							m_currencyleftmoney.setText("(余额:"+updateaccount.opt("CURRENT_MONEY")+")");
						}
					}
					else
					{
						if(updateaccountinfo!=null)
							Toast.makeText(m_context, updateaccountinfo, Toast.LENGTH_SHORT).show();
					}
					// The loading dialog is dismissed after both branches, so a failed fetch also
					// closes it.
					if(m_context.m_dataloading.isShowing())
						m_context.m_dataloading.dismiss();
					break;
			}
		}
	};
	
	/**
	 * Blocking network call, so it must run off the UI thread; its fields are read later by
	 * handler case PregnancyrPayWay_UpdateAccount. If the response is null or not JSON, the result is cleared and info
	 * tells of the failure.
	 */
	public void UpdateAccount()
	{
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("service", "orderService");
		param.put("method", "getAccountCoin");
		// ""+ turns a missing USER_ID into "null"; onResume calls this method only when USER_ID is
		// set.
		param.put("userId", ""+ApplicationConfig.loginUser.get("USER_ID"));
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		// These are reset first, so the handler cannot read a stale success from an earlier call
		// after this call fails.
		updateaccountresult = null;
		updateaccountinfo = "获取余额失败";
		if (resultMap != null) 
		{
			try
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				// ""+ turns a missing result key into the text "null", which then fails the
				// success check below.
				updateaccountresult = ""+jsonObject.opt("result");
				if(updateaccountresult.equals("success"))
				{
					CommonMethod.SystemOutLog("updateaccountresult",updateaccountresult);
					updateaccount = jsonObject.optJSONObject("accountCoin");
					CommonMethod.SystemOutLog("updateaccount", updateaccount);
				}
				else if(jsonObject.opt("info")!=null&&jsonObject.opt("info")!=JSONObject.NULL)
				{
					// The server's info replaces the default message only when it is present and
					// not JSON null.
					updateaccountinfo=""+jsonObject.opt("info");
					CommonMethod.SystemOutLog("updateaccountinfo", updateaccountinfo);
				}
			}
			catch (JSONException e) 
			{
				e.printStackTrace();
				// A parse error restores the same failure state that was set before the try.
				updateaccountresult = null;
				updateaccountinfo = "获取余额失败";
			}	
		}
	}
	
	
}
