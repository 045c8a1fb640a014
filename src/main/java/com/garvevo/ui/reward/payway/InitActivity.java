/*
 * Sets up the payment-method screen of a RewardPayWayActivity and fetches the user's coin balance
 * for it. The constructor looks up the views, shows the total from the static totalprice, and
 * routes taps on the back icon, pay button and four method rows to the activity. UpdateAccount
 * runs on a worker thread and leaves its outcome in updateaccountresult, updateaccountinfo and
 * updateaccount. The handler then reads those fields on the thread that built this object, and
 * either shows the balance or shows a toast. The static fields are shared by every instance, and
 * totalprice must be set before construction.
 */
package com.garvevo.ui.reward.payway;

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

public class InitActivity
{
	public static String staffuserid = null;
	
	public static int inway = 0;
	
	/**
	 * Must hold decimal text before the constructor runs: InitData parses it, and null or
	 * non-numeric text throws there.
	 */
	public static String totalprice = null;
	
	public static String rewardsid = null;
	
	public RewardPayWayActivity m_context = null;
	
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
	
	
	/**
	 * The context's views must already exist, since InitData casts and uses each findViewById
	 * result without a null check.
	 */
	public InitActivity(RewardPayWayActivity context)
	{
		m_context = context;
		
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData()
	{
		m_totalprice = (TextView)m_context.findViewById(R.id.rewardpayway_tv_pricetotal);
		
		m_currencyleftmoney = (TextView)m_context.findViewById(R.id.rewardpayway_tv_currencyleftmoney);
		
		m_zfbcheck = (RadioButton)m_context.findViewById(R.id.rewardpayway_rb_zfb);
		
		m_weixincheck = (RadioButton)m_context.findViewById(R.id.rewardpayway_rb_weixin);
		
		m_unionpaycheck = (RadioButton)m_context.findViewById(R.id.rewardpayway_rb_unionpay);
		
		m_currencycheck = (RadioButton)m_context.findViewById(R.id.rewardpayway_rb_currency);
		
		m_gopay = (Button)m_context.findViewById(R.id.rewardpayway_bu_gopay);
		
		// "%.2f" rounds to two decimals, so totalprice "12.5" is shown as "12.50元".
		m_totalprice.setText(String.format("%.2f", Double.parseDouble(totalprice))+"元");
	}
	
	private void InitListener()
	{
		// Each registered tap reaches RewardPayWayActivity.onClick, which hands it to that
		// package's EventActivity.
		SetOnClickListener(R.id.rewardpayway_iv_back);
		
		SetOnClickListener(R.id.rewardpayway_bu_gopay);
		
		SetOnClickListener(R.id.rewardpayway_rl_zfblayout);
		
		SetOnClickListener(R.id.rewardpayway_rl_weixinlayout);
		
		SetOnClickListener(R.id.rewardpayway_rl_currencylayout);
		
		SetOnClickListener(R.id.rewardpayway_rl_unionpaylayout);
	}
	
	private void InitAdapter()
	{
		
	}
	
	/**
	 * The listener is attached only to a view that is found and already clickable, so the layout
	 * must mark these views clickable. A missing id is skipped silently, and its taps never reach
	 * onClick.
	 */
	private void SetOnClickListener(int id)
	{
		View view = m_context.findViewById(id);
		
		if(view != null)
		{
			if(view.isClickable())
			{
				view.setOnClickListener(m_context);
			}
		}
	}
	
	/**
	 * The no-argument Handler binds to the Looper of the creating thread. Because it is built
	 * during onCreate, handleMessage runs on the UI thread, where views may be changed.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) 
		{
			switch (msg.what) 
			{
				// account balance loaded
				case ConstDefault.HandlerMessage.RewardPayWay_UpdateAccount:
				{
					// UpdateAccount sets this before message RewardPayWay_UpdateAccount is sent. It stays null when the
					// request returned nothing.
					if(updateaccountresult != null && updateaccountresult.equals("success"))
					{
						CommonMethod.SystemOutLog("updateaccount", updateaccount);
						
						if (updateaccount != null)
						{
							// If the CURRENT_MONEY key is absent, opt returns null, and the
							// concatenation shows it as the text "null".
							m_currencyleftmoney.setText("(余额:"+updateaccount.opt("CURRENT_MONEY")+")");
						}
					}
					else
					{
						if(updateaccountinfo != null)
						{
							Toast.makeText(m_context, updateaccountinfo, Toast.LENGTH_SHORT).show();
						}
					}
					
					// The loading dialog is dismissed after both success and failure, but only if
					// it is showing.
					if(m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.dismiss();
					}
				}
				break;
			}
		};
	};
	
	/**
	 * Waits for RegAction.callMethod to return, so callers run it on a worker thread. It sends no
	 * message itself; the caller posts RewardPayWay_UpdateAccount once it returns. The user id
	 * comes from ApplicationConfig.loginUser, which the caller checks for null first.
	 */
	public void UpdateAccount()
	{
		Map<String, Object> param = new HashMap<String, Object>();
		
		param.put("service", "orderService"); 
		
		param.put("method", "getAccountCoin");
		
		param.put("userId", ""+ApplicationConfig.loginUser.get("USER_ID"));
		
		String resultMap = RegAction.callMethod(param);
		
    	CommonMethod.SystemOutLog("resultMap", resultMap);
		
		// Both fields are reset before parsing. A null response therefore reaches the handler as a
		// failure with the fixed failure text, not with a leftover from an earlier call.
		updateaccountresult = null;
		updateaccountinfo = "获取余额失败";
		
		if(resultMap != null)
		{
			JSONObject jsonObject;
			
			try 
			{
				jsonObject = new JSONObject(resultMap);
				
				// Prefixing "" turns a missing key into the string "null", which never equals
				// "success", so equals needs no null check.
				updateaccountresult = ""+jsonObject.opt("result");
				
				if(updateaccountresult.equals("success"))
				{
					CommonMethod.SystemOutLog("updateaccountresult", updateaccountresult);
					
					// optJSONObject gives null when accountCoin is absent or is not an object, and
					// the handler checks for that.
					updateaccount = jsonObject.optJSONObject("accountCoin");
					
					CommonMethod.SystemOutLog("updateaccount", updateaccount);
				}
				else 
				{
					// The fixed failure text is kept when info is absent or JSON null.
					if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)
					{
						updateaccountinfo = ""+jsonObject.opt("info");
						
						CommonMethod.SystemOutLog("updateaccountinfo", updateaccountinfo);
					}
				}
			} 
			catch (JSONException e) 
			{
				// On malformed JSON the result is cleared and the info tells the user, and the
				// handler still runs.
				e.printStackTrace();
				
				updateaccountresult = null;
				
				updateaccountinfo = "获取余额失败";
			}
		}
	}
}
