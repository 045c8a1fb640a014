/*
 * Sets up the payment-method screen and fetches the user's coin balance. Callers fill the static
 * fields before the screen opens, and InitData shows totelprice. On each resume,
 * InoculationPayWayActivity runs UpdateAccount on a worker thread and then posts
 * InoculationPayWay_UpdateAccount. Its handler shows the balance or a toast, and dismisses the
 * loading dialog if it is showing.
 */
package com.garvevo.ui.service.inoculation.payway;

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
	/**
	 * Static, so the values keep their last assignment across screen instances until overwritten.
	 */
	public static String productId = null;
	public static String userName = null;
	public static String callPhone = null;
	public static String startTime = null;
	public static String bornTime = null;
	public static String totelprice = null;
	
	public InoculationPayWayActivity m_context = null;
	public TextView m_totalprice = null;
	public TextView m_currencyleftmoney = null;
	public RadioButton m_zfbcheck = null;
	public RadioButton m_weixincheck = null;
	public RadioButton m_currencycheck = null;
	public RadioButton m_unionpaycheck = null;
	
	public String updateaccountresult = null;
	public String updateaccountinfo = null; 
	public JSONObject updateaccount = null;
	
	public Button m_gopay = null;
	
	public InitActivity(InoculationPayWayActivity context){
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	/**
	 * Created on the UI thread during onCreate, so handleMessage runs there and may update
	 * m_currencyleftmoney.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler(){
		public void handleMessage(Message msg){
			switch(msg.what){
				case ConstDefault.HandlerMessage.InoculationPayWay_UpdateAccount:
					//更新账户余额
					if(updateaccountresult != null && updateaccountresult.equals("success")){
						CommonMethod.SystemOutLog("updateaccount", updateaccount);
						if (updateaccount != null) {
							// A missing CURRENT_MONEY is concatenated as "null"; a null
							// updateaccount leaves the label unchanged.
							m_currencyleftmoney.setText("(余额:" + updateaccount.opt("CURRENT_MONEY") + ")");
						}
					}else{
						// After UpdateAccount, updateaccountinfo is never null, so every failed
						// fetch shows a toast.
						if(updateaccountinfo!=null)
							Toast.makeText(m_context, updateaccountinfo, Toast.LENGTH_SHORT).show();
					}
					
					if(m_context.m_dataloading.isShowing()){
						m_context.m_dataloading.dismiss();
					}
					break;
			}
		}
	};
	
	private void InitData(){
		
		m_totalprice = (TextView) m_context.findViewById(R.id.inoculationpayway_tv_pricetotal);
		m_currencyleftmoney = (TextView) m_context.findViewById(R.id.inoculationpayway_tv_currencyleftmoney);
		m_zfbcheck = (RadioButton) m_context.findViewById(R.id.inoculationpayway_rb_zfb);
		m_weixincheck = (RadioButton) m_context.findViewById(R.id.inoculationpayway_rb_weixin);
		m_unionpaycheck = (RadioButton) m_context.findViewById(R.id.inoculationpayway_rb_unionpay);
		m_currencycheck = (RadioButton) m_context.findViewById(R.id.inoculationpayway_rb_currency);
		
		m_gopay = (Button) m_context.findViewById(R.id.inoculationpayway_bu_gopay);
	
		// A totelprice left null is shown as "null元".
		m_totalprice.setText(totelprice + "元");
	}
	
	private void InitListener(){
		SetOnClickListener(R.id.inoculationpayway_iv_back);
		SetOnClickListener(R.id.inoculationpayway_bu_gopay);
		SetOnClickListener(R.id.inoculationpayway_rl_zfblayout);
		SetOnClickListener(R.id.inoculationpayway_rl_weixinlayout);
		SetOnClickListener(R.id.inoculationpayway_rl_currencylayout);
		SetOnClickListener(R.id.inoculationpayway_rl_unionpaylayout);
	}
	
	private void InitAdapter(){
		
	}
	
	/**
	 * Attaches the activity as listener only to views that exist and are clickable.
	 */
	private void SetOnClickListener(int resid){
		View view = m_context.findViewById(resid);		
		if(view != null && view.isClickable())
			view.setOnClickListener(m_context);
	}
	
	/**
	 * Requires ApplicationConfig.loginUser to be non-null, which onResume checks first. No
	 * response or unparsable JSON leaves the result null with the default message. A non-success
	 * result keeps that message unless the server sent a non-null info. Success stores
	 * accountCoin.
	 */
	public void UpdateAccount(){
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("service", "orderService");
		paramsMap.put("method", "getAccountCoin");
		paramsMap.put("userId", ""+ApplicationConfig.loginUser.get("USER_ID"));
		final String resultMap = RegAction.callMethod(paramsMap);
		CommonMethod.SystemOutLog("resultMap", resultMap);	
		// Reset before parsing so a result or message from an earlier resume is not shown again.
		updateaccountresult = null;
		updateaccountinfo = "获取余额失败";
		if(resultMap != null){
			JSONObject jsonresult;
			try {
				jsonresult = new JSONObject(resultMap);
				
				updateaccountresult = ""+jsonresult.opt("result");
				if(updateaccountresult.equals("success")){
					CommonMethod.SystemOutLog("updateaccountresult", updateaccountresult);
					// optJSONObject yields null when accountCoin is absent or not an object, which
					// the handler checks.
					updateaccount = jsonresult.optJSONObject("accountCoin");
					CommonMethod.SystemOutLog("updateaccount", updateaccount);
				}else{
					if(jsonresult.opt("info")!=null&&jsonresult.opt("info")!=JSONObject.NULL){
						updateaccountinfo = ""+jsonresult.opt("info");
						CommonMethod.SystemOutLog("updateaccountinfo", updateaccountinfo);
					}
						
				}
			} catch (JSONException e) {
				e.printStackTrace();
				updateaccountresult = null;
				updateaccountinfo = "获取余额失败";
			}
		} 
	}
}
