/*
 * Runs the pay-method screen for a phone consultation with a staff member. Tapping a method row
 * ticks that checkbox and clears the other three, and the pay button starts a two-step server
 * exchange. The order is created first on a worker thread, then a per-method pay request runs on
 * another worker thread, and each step hands its outcome to the main thread by posting a message
 * to the shared handler. The handler then launches WeChat, Alipay or the UnionPay web screen, or
 * for the coin method goes straight to the success screen. Result fields are written by a worker
 * before its message is posted and read by the handler afterwards, while isclick and the grey
 * button colour block a second submission until a failure path restores them.
 */
package com.garvevo.ui.staff.phonecall.payway;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alipaysdk.PayResult;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.staff.phonecall.success.PhoneCallSuccessActivity;
import com.garvevo.ui.unionpaysdk.UnionPayWebActivity;
import com.garvevo.webservice.RegAction;
import com.garvevo.wxapi.WXPayEntryActivity;
import com.garvevo.ui.common.value.ConstDefault;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * It is not an Activity itself: it holds the click, key and message logic for the
 * PhoneCallPayWayActivity passed to the constructor, and reaches that screen's views through its
 * m_initactivity.
 */
public class EventActivity
{	
	/**
	 * The owning screen is the Context for toasts, intents and the payment SDKs, and it is
	 * finished on back or after a completed payment.
	 */
	public PhoneCallPayWayActivity m_context = null;
	
	/**
	 * Message code for the Alipay result posted from the PayTask thread; it is matched in the same
	 * switch as the ConstDefault codes, so it has to differ from all of them.
	 */
	private static final int RQF_PAY = 3529;
	
	public static final String TAG = "alipay-sdk";
	
	/**
	 * Assigned only when the WeChat pay data comes back successfully; the worker thread that sends
	 * the PayReq reads it afterwards.
	 */
	private IWXAPI api;
	
	/**
	 * Method code chosen in onClick ("zfbapp", "wxappzf", "YST_COIN" or "ylzf"); it stays set
	 * after the order call so the handler can pick the matching pay request and pass the same code
	 * on as payWayCode.
	 */
	public String payway = "";
	
	
	/**
	 * True while the pay button accepts a tap; onClick clears it and every failure branch sets it
	 * back together with the blue button colour.
	 */
	public boolean isclick = true;
	
	/**
	 * Filled by UpdateOrder: on success the order's pay number, price and uuid, which become
	 * paynumber, amount and transsrc of the pay request; otherwise the server's info text shown in
	 * a toast.
	 */
	public String orderresult = null;
	public String orderinfo = null;
	public String orderpaynum = null;
	public String orderpayprice = null;
	public String orderuuid = null;
	
	/**
	 * Alipay pay request outcome; on success payurlorderstr holds the order string handed to
	 * PayTask.payV2.
	 */
	public String payurlresult = null;
	public String payurlinfo = null;
	public String payurlorderstr = null;
	
	/**
	 * WeChat pay request outcome; on success the "date" object carries the fields copied into the
	 * PayReq.
	 */
	public String wxappzfpayurlresult = null;
	public String wxappzfpayurlinfo = null;
	public JSONObject wxappzfpayurldate = null;
	
	/**
	 * Coin pay request outcome; a success here is treated as a finished payment and leads straight
	 * to the success screen.
	 */
	public String ystcoinpayurlresult = null;
	public String ystcoinpayurlinfo = null;
	public JSONObject ystcoinpayurldate = null;
	
	/**
	 * UnionPay pay request outcome; on success ylzfpayurldate holds the "url" value passed to
	 * UnionPayWebActivity as "PayUrl".
	 */
	public String ylzfpayurlresult = null;
	public String ylzfpayurlinfo = null;
	public String ylzfpayurldate = null;
	
	public String result = "";
	public String endtime = null;
	public String totalp = null;
	
	
	public EventActivity(PhoneCallPayWayActivity context)
	{
		m_context = context;
	}
	
	
	/**
	 * Routes taps by view id; the four row cases only change checkbox state, while the pay-button
	 * case reads which box is ticked to start the order for that method.
	 */
	public void onClick(View v)
	{
		int viewid = v.getId();
	    
		switch(viewid)
		{
		 	//选择支付宝支付
         	case R.id.phonecallpayway_rl_zfblayout:
        		CommonMethod.SystemOutLog("-----选择支付宝支付-----", null); 
        		
        		// Acts only when this box is unticked, so tapping the row that is already chosen
        		// changes nothing; ticking it clears the other three so no two methods are ticked
        		// together.
        		if(m_context.m_initactivity.m_zfbcheck.isChecked() == false)
        		{
        			m_context.m_initactivity.m_zfbcheck.setChecked(true);
            		m_context.m_initactivity.m_weixincheck.setChecked(false);
            		m_context.m_initactivity.m_currencycheck.setChecked(false);
            		m_context.m_initactivity.m_unionpaycheck.setChecked(false);
        		}
        		
        		break;
        	//选择微信支付
        	case R.id.phonecallpayway_rl_weixinlayout:
        		CommonMethod.SystemOutLog("-----选择微信支付-----", null); 
        		
        		if(m_context.m_initactivity.m_weixincheck.isChecked() == false)
        		{
		            m_context.m_initactivity.m_zfbcheck.setChecked(false);
            		m_context.m_initactivity.m_weixincheck.setChecked(true);
            		m_context.m_initactivity.m_currencycheck.setChecked(false);
            		m_context.m_initactivity.m_unionpaycheck.setChecked(false);
        		}
        		
        		break;
        	//选择健康币支付
        	case R.id.phonecallpayway_rl_currencylayout:
        		CommonMethod.SystemOutLog("-----选择健康币支付-----", null); 
    
        			if(m_context.m_initactivity.m_currencycheck.isChecked() == false)
        			{
        				m_context.m_initactivity.m_zfbcheck.setChecked(false);
                		m_context.m_initactivity.m_weixincheck.setChecked(false);
                		m_context.m_initactivity.m_currencycheck.setChecked(true);
                		m_context.m_initactivity.m_unionpaycheck.setChecked(false); 		
        			}
        			
        	
        		break;
        		
        	//选择银联支付
        	case R.id.phonecallpayway_rl_unionpaylayout:
        		CommonMethod.SystemOutLog("-----银联支付-----", null); 
        		if(m_context.m_initactivity.m_unionpaycheck.isChecked() == false)
        		{
		            m_context.m_initactivity.m_zfbcheck.setChecked(false);
            		m_context.m_initactivity.m_weixincheck.setChecked(false);
            		m_context.m_initactivity.m_currencycheck.setChecked(false);
            		m_context.m_initactivity.m_unionpaycheck.setChecked(true);
        		}
        		
        		break;
        		
        	//返回
        	case R.id.phonecallpayway_iv_back:
        		m_context.finish();
        		
        		break;
        		
        	//确定支付
        	case R.id.phonecallpayway_bu_gopay:
        		CommonMethod.SystemOutLog("-----确认支付-----", null); 
        		// Double-tap guard: the first tap clears isclick and greys the button, and later
        		// taps do nothing until a failure path resets both.
        		if(isclick == true)
        		{
        			isclick = false;
            		
            		m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(123, 123, 123));
            					    		
    	    		// Boxes are tested in the order Alipay, WeChat, coin, UnionPay; if none is
    	    		// ticked no branch runs and the button stays grey with isclick false.
    	    		if(m_context.m_initactivity.m_zfbcheck.isChecked() == true)
					{
    	    			payway = "zfbapp";
    	    			
    	    			// UpdateOrder makes a blocking network call, so it runs on a worker
    	    			// thread. Message PhoneCallPayWay_UpdateOrder is posted whatever the outcome, and the handler
    	    			// decides from orderresult.
    	    			new Thread(){
							public void run() {
								UpdateOrder(payway);
								
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.PhoneCallPayWay_UpdateOrder);
							};
    	    			}.start();

					}
            		else if(m_context.m_initactivity.m_weixincheck.isChecked() == true)
					{
            			payway = "wxappzf";
            			
            			// Same order flow as Alipay; only payway differs, and the handler uses it
            			// to request the WeChat pay data.
            			new Thread(){
							public void run() {
								UpdateOrder(payway);
								
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.PhoneCallPayWay_UpdateOrder);
							};
    	    			}.start();
            			
            			
					}
            		else if(m_context.m_initactivity.m_currencycheck.isChecked() == true)
					{
            			// The coin method checks the balance locally before any order is created,
            			// so a short balance never reaches the server.
            			payway = "YST_COIN";
            			
            			// Both values must parse as numbers; for example a price of 50 with a
            			// balance of 30 shows the toast, while a balance of exactly 50 passes
            			// because the test is a strict less-than.
            			double total = Double.parseDouble(InitActivity.totalprice);
            			// opt returns an Object, and appending "" turns a missing CURRENT_MONEY
            			// into the text "null", which parseDouble rejects with
            			// NumberFormatException.
            			double currencyleft = Double.parseDouble(m_context.m_initactivity.updateaccount.opt("CURRENT_MONEY")+"");
            			
            			CommonMethod.SystemOutLog("total", total);
            			CommonMethod.SystemOutLog("currencyleft", currencyleft);
            			
            			// A zero or negative balance is refused in the outer else without
            			// comparing it to the price.
            			if(currencyleft > 0)
                		{        				
                				if(currencyleft < total)
                        		{
                					Toast.makeText(m_context, "余额不足", Toast.LENGTH_SHORT).show();
                					
                					// Re-enables the button because no order thread was started on
                					// this path.
                					isclick = true;
                		    		
                		    		m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));           				
                		    		
                		    		// This break leaves the whole switch, skipping the thread
                		    		// start below.
                		    		break;
                        		}
                				else
                				{
                					new Thread(){
        								public void run() {
        									UpdateOrder(payway);
        									
        									handler.sendEmptyMessage(ConstDefault.HandlerMessage.PhoneCallPayWay_UpdateOrder);
        								};
        		    	    		}.start();
                				}
                		}
            			else
            			{
            				Toast.makeText(m_context, "余额不足", Toast.LENGTH_SHORT).show();
            				
        					isclick = true;
        		    		
        		    		m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));           				
        		    		
        		    		break;
            			}
					}
            		else if(m_context.m_initactivity.m_unionpaycheck.isChecked() == true)
					{
            			// UnionPay order; the handler later opens the returned URL in
            			// UnionPayWebActivity.
            			payway = "ylzf";
            			
            			new Thread(){
							public void run() {
								UpdateOrder(payway);
								
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.PhoneCallPayWay_UpdateOrder);
							};
    	    			}.start();
					}
        		}
        		        		
        		break;
        		
			default:
					
				break;
		}
	}
	
	/**
	 * Menu and back are consumed. Menu is swallowed, and back closes the screen.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
	    switch (keyCode) 
	    {
	        case KeyEvent.KEYCODE_MENU:
	        {
	            return true;
	        }
	        case KeyEvent.KEYCODE_BACK:
	        {
	        	m_context.finish();
	        	
	        	return true;
	        }
	    }
	    
	    // Keys other than menu and back are not consumed, so the caller's default handling applies
	    // to them.
	    return false;
	}
	
	//--------------------------业务函数-------------------------------//
		public void UpdateOrder(String payway)
		{
			// Creates the order with a blocking RegAction call, so it must run off the main
			// thread; it returns nothing and reports through orderresult, orderinfo and the three
			// order fields, which the handler reads once PhoneCallPayWay_UpdateOrder arrives.
			CommonMethod.SystemOutLog("-----UpdateOrder-----", null); 
			   
		    Map<String, Object> param = new HashMap<String,Object>();
		    param.put("service", "dzService");
			param.put("method", "order");
			// Product and staff ids come from the static staff record InitActivity.m_staff, which
			// has to be set before this screen pays.
			param.put("productId", InitActivity.m_staff.opt("PRODUCT_ID_1")+"");
			CommonMethod.SystemOutLog("productId", InitActivity.m_staff.opt("PRODUCT_ID_1")+"");
			// USER_ID must be stored as an Integer in loginUser, because this cast throws
			// ClassCastException for any other type.
			param.put("userId", String.valueOf((Integer) ApplicationConfig.loginUser.get("USER_ID")));
			CommonMethod.SystemOutLog("userId", String.valueOf((Integer) ApplicationConfig.loginUser.get("USER_ID")));
			param.put("regWayCode", "YSTADR");
			param.put("staffId", InitActivity.m_staff.opt("STAFF_ID")+"");
			CommonMethod.SystemOutLog("staffId", InitActivity.m_staff.opt("STAFF_ID")+"");
			param.put("mobile", (String) ApplicationConfig.loginUser.get("MOBILE"));
			CommonMethod.SystemOutLog("mobile", (String) ApplicationConfig.loginUser.get("MOBILE"));
			// Start time is the device's local clock at the moment of the call, formatted with a
			// four-digit year down to seconds.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			param.put("startTime", sdf.format(new Date()));
			CommonMethod.SystemOutLog("startTime", sdf.format(new Date()));
			// times is read from InitActivity's static field and sent as text.
			param.put("times", String.valueOf(InitActivity.times));
			// Carries the method code from onClick; the server gets the same code on both the
			// order and the pay request.
			param.put("payWayCode", payway);
			
			String resultMap = RegAction.callMethod(param);
			CommonMethod.SystemOutLog("resultMap", resultMap);	 
			
			// If the call returns null, the other order fields keep the values from any earlier
			// attempt; only the result is cleared before the handler reads it.
			orderresult = null;
			try
			{
				if(resultMap != null)
			 	{
					JSONObject jsonObject = new JSONObject(resultMap);
					
					orderresult = (String) jsonObject.opt("result");
					
					// Expects the response to have a "result" string; any text other than
					// "success" stores the info message instead of the order data.
					if(orderresult.equals("success") == true)
					{
						CommonMethod.SystemOutLog("orderresult", orderresult);
						
						// Appending "" turns a missing key into the text "null" rather than null,
						// so these three fields are never null after a success.
						orderpaynum = jsonObject.opt("payNum")+"";
						CommonMethod.SystemOutLog("orderpaynum", orderpaynum);
						
						orderpayprice = jsonObject.opt("price")+"";
						CommonMethod.SystemOutLog("orderpayprice", orderpayprice);
						
						orderuuid = jsonObject.opt("uuid")+"";
						CommonMethod.SystemOutLog("orderuuid", orderuuid);
					}
			 		else
			 		{
			 			// Kept for the failure toast; it becomes null when the response has no
			 			// info.
			 			orderinfo = (String) jsonObject.opt("info");
						CommonMethod.SystemOutLog("orderinfo", orderinfo);
			 		}
			 	}
			}
			catch(JSONException e)
			{
				e.printStackTrace();
			}
			
		}
		
		/**
		 * Requests the Alipay order string for an order already created by UpdateOrder, with
		 * transsrc as the order uuid, paynumber as its pay number and amount as its price. It
		 * blocks on a worker thread and reports through payurlresult, payurlorderstr and
		 * payurlinfo.
		 */
		public void AddZFBPayUrl(String payway, String transsrc, String paynumber, String amount)
		{			
			Map<String, Object> param = new HashMap<String,Object>();
			param.put("service", "payService");
			param.put("method", "payUrl");
			param.put("payWayCode", payway);
			param.put("transSrcType", "DZ");
			param.put("transSrc", transsrc);
			param.put("payNum", paynumber);
			param.put("amount", amount);
			// Only this parameter differs between the four pay-request methods: Alipay sends this
			// returnUrl, WeChat an appId, coin an acctNum and UnionPay its own returnUrl.
			param.put("returnUrl", "http://www.shop.example/pay/alipayNotify.do");
			param.put("subject", "电话咨询费");
			param.put("body", "电话咨询费");
			
			// A null response leaves all three payurl fields as they were, so the handler may read
			// values from an earlier tap.
			String resultMap = RegAction.callMethod(param);
			CommonMethod.SystemOutLog("resultMap", resultMap);
			
			try
			{
				if(resultMap != null)
			 	{
					JSONObject jsonObject = new JSONObject(resultMap);
					
					payurlresult = (String) jsonObject.opt("result");
					
					// Failure info is stored with +"", so a missing info key appears as the text
					// "null" in the toast.
					if(payurlresult.equals("success"))
					{
						CommonMethod.SystemOutLog("payurlresult", payurlresult);
								
						payurlorderstr = (String) jsonObject.opt("orderStr");
						CommonMethod.SystemOutLog("payurlorderstr", payurlorderstr);
					}
			 		else
			 		{
			 			payurlinfo = jsonObject.opt("info")+"";
			 			CommonMethod.SystemOutLog("payurlinfo", payurlinfo);
			 		}
			 	}
			}
			catch(JSONException e)
			{
				e.printStackTrace();
			}
			
		}
		
		/**
		 * WeChat variant; on success wxappzfpayurldate holds the "date" JSON object whose appid,
		 * partnerid, prepayid, noncestr, timestamp, package and sign fields fill the PayReq.
		 */
		public void AddWXAppZFPayUrl(String payway, String transsrc, String paynumber, String amount)
		{			
			Map<String, Object> param = new HashMap<String,Object>();
			param.put("service", "payService");
			param.put("method", "payUrl");
			param.put("payWayCode", payway);
			param.put("transSrcType", "DZ");
			param.put("transSrc", transsrc);
			param.put("payNum", paynumber);
			param.put("amount", amount);
			param.put("appId", "YOUR_WECHAT_APP_ID");
			param.put("subject", "电话咨询费");
			param.put("body", "电话咨询费");
			
			String resultMap = RegAction.callMethod(param);
			CommonMethod.SystemOutLog("resultMap", resultMap);
			
			try
			{
				if(resultMap != null)
			 	{
					JSONObject jsonObject = new JSONObject(resultMap);
					
					wxappzfpayurlresult = (String) jsonObject.opt("result");
					
					if(wxappzfpayurlresult.equals("success"))
					{
						CommonMethod.SystemOutLog("wxappzfpayurlresult", wxappzfpayurlresult);
								
						// The cast needs "date" to be a JSON object; a missing key gives null
						// here.
						wxappzfpayurldate = (JSONObject) jsonObject.opt("date");
						CommonMethod.SystemOutLog("wxappzfpayurldate", wxappzfpayurldate);
					}
			 		else
			 		{
			 			wxappzfpayurlinfo = jsonObject.opt("info")+"";
				 		CommonMethod.SystemOutLog("wxappzfpayurlinfo", wxappzfpayurlinfo);
			 		}
			 	}
			}
			catch(JSONException e)
			{
				e.printStackTrace();
			}
			
		}
		
		/**
		 * Coin variant; it sends the logged-in user's id as acctNum along with the order data.
		 */
		public void AddYstCoinPayUrl(String payway, String transsrc, String paynumber, String amount)
		{			
			Map<String, Object> param = new HashMap<String,Object>();
			param.put("service", "payService");
			param.put("method", "payUrl");
			param.put("payWayCode", payway);
			param.put("transSrcType", "DZ");
			param.put("transSrc", transsrc);
			param.put("payNum", paynumber);
			param.put("amount", amount);
			param.put("acctNum", ApplicationConfig.loginUser.get("USER_ID")+"");
			param.put("subject", "电话咨询费");
			param.put("body", "电话咨询费");
			
			String resultMap = RegAction.callMethod(param);
			CommonMethod.SystemOutLog("resultMap", resultMap);
			
			try
			{
				if(resultMap != null)
			 	{
					JSONObject jsonObject = new JSONObject(resultMap);
					
					ystcoinpayurlresult = (String) jsonObject.opt("result");
					
					if(ystcoinpayurlresult.equals("success"))
					{
						CommonMethod.SystemOutLog("ystcoinpayurlresult", ystcoinpayurlresult);
								
						ystcoinpayurldate = (JSONObject) jsonObject.opt("date");
						CommonMethod.SystemOutLog("ystcoinpayurldate", ystcoinpayurldate);
					}
			 		else
			 		{
			 			ystcoinpayurlinfo = jsonObject.opt("info")+"";
			 			CommonMethod.SystemOutLog("ystcoinpayurlinfo", ystcoinpayurlinfo);
			 		}
			 	}
			}
			catch(JSONException e)
			{
				e.printStackTrace();
			}
			
		}
		
		/**
		 * UnionPay variant; on success the "url" value is kept as text in ylzfpayurldate.
		 */
		public void AddYLZFPayUrl(String payway, String transsrc, String paynumber, String amount)
		{			
			Map<String, Object> param = new HashMap<String,Object>();
			param.put("service", "payService");
			param.put("method", "payUrl");
			param.put("payWayCode", payway);
			param.put("transSrcType", "DZ");
			param.put("transSrc", transsrc);
			param.put("payNum", paynumber);
			param.put("amount", amount);
			param.put("returnUrl", "http://www.shop.example");
			param.put("subject", "电话咨询费");
			param.put("body", "电话咨询费");
			
			String resultMap = RegAction.callMethod(param);
			CommonMethod.SystemOutLog("resultMap", resultMap);
			
			
			try
			{
				if(resultMap != null)
			 	{
					JSONObject jsonObject = new JSONObject(resultMap);
					
					ylzfpayurlresult = (String) jsonObject.opt("result");
					
					if(ylzfpayurlresult.equals("success"))
					{
						CommonMethod.SystemOutLog("ylzfpayurlresult", ylzfpayurlresult);
								
						// A missing url becomes the text "null", not null.
						ylzfpayurldate = jsonObject.opt("url")+"";
						CommonMethod.SystemOutLog("ylzfpayurldate", ylzfpayurldate);
					}
			 		else
			 		{
			 			ylzfpayurlinfo = jsonObject.opt("info")+"";
			 			CommonMethod.SystemOutLog("ylzfpayurlinfo", ylzfpayurlinfo);
			 		}
			 	}
			}
			catch(JSONException e)
			{
				e.printStackTrace();
			}
			
		}
		
		
		/**
		 * new Handler() with no Looper binds to the thread that runs this field initialiser, so
		 * EventActivity has to be constructed on the main thread for handleMessage to touch views
		 * and show toasts.
		 */
		@SuppressLint("HandlerLeak")
		public Handler  handler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				switch(msg.what)
				{
					// Second stage: on a successful order it starts the pay request for the chosen
					// method on a new thread, which posts its own message when done; the loading
					// dialog stays open until that message is handled.
					case ConstDefault.HandlerMessage.PhoneCallPayWay_UpdateOrder:
						if(orderresult != null &&orderresult.equals("success"))
						{
							// payway was set in onClick before the order thread started, and is
							// passed along so the pay request carries the same method code.
							if(payway == "zfbapp")
							{
								new Thread(){
									public void run() {
										AddZFBPayUrl(payway,orderuuid,orderpaynum,orderpayprice);
											
										handler.sendEmptyMessage(ConstDefault.HandlerMessage.PhoneCallPayWay_ZFBPayUrl);
									};
				    	    	}.start();
							}
							else if(payway == "wxappzf")
							{
								new Thread(){
									public void run() {
										AddWXAppZFPayUrl(payway,orderuuid,orderpaynum,orderpayprice);
											
										handler.sendEmptyMessage(ConstDefault.HandlerMessage.PhoneCallPayWay_WXAPPZFPayUrl);
									};
				    	    	}.start();
							}
							else if(payway == "YST_COIN")
							{
								new Thread(){
									public void run() {
										AddYstCoinPayUrl(payway,orderuuid,orderpaynum,orderpayprice);
											
										handler.sendEmptyMessage(ConstDefault.HandlerMessage.PhoneCallPayWay_YstCoinPayUrl);
									};
				    	    	}.start();
							}
							else if(payway == "ylzf")
							{
								new Thread(){
									public void run() {
										AddYLZFPayUrl(payway,orderuuid,orderpaynum,orderpayprice);
											
										handler.sendEmptyMessage(ConstDefault.HandlerMessage.PhoneCallPayWay_YLZFPayUrl);
									};
				    	    	}.start();
							}
						}
						else
						{
							// The order failed or returned nothing, so the button is enabled again
							// and the server's info text is shown.
							isclick = true;
				    		
				    		m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
							
							Toast.makeText(m_context, orderinfo, Toast.LENGTH_SHORT).show();
							
							//数据加载对话框
				            if(m_context.m_dataloading.isShowing() == true)
				            {
				            	m_context.m_dataloading.dismiss();
				            }
				            
						}
						break;
						
					// With the WeChat pay data in hand, it checks that WeChat is installed and
					// that its supported API level is at least the constant below; otherwise the
					// button is enabled again with a toast.
					case ConstDefault.HandlerMessage.PhoneCallPayWay_WXAPPZFPayUrl:
						if(wxappzfpayurlresult != null && wxappzfpayurlresult.equals("success"))
						{	
							CommonMethod.SystemOutLog("wxappzfpayurldate", wxappzfpayurldate);
							
							boolean flag;
							// The api instance is kept in the field so the worker thread below can
							// send the request with it.
							api = WXAPIFactory.createWXAPI(m_context, "YOUR_WECHAT_APP_ID",false);
							
							flag = api.isWXAppInstalled();
							
							if(flag == false)
							{
								isclick = true;
					    		
					    		m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
								
								Toast.makeText(m_context, "没有安装微信", Toast.LENGTH_SHORT).show();								
							}
							else
							{
								CommonMethod.SystemOutLog("api", api.getWXAppSupportAPI());
								// Levels below 0x22000001 are refused; the check runs on the main
								// thread before any request is built.
								int wxSdkVersion = api.getWXAppSupportAPI();
								
								if(wxSdkVersion < 0x22000001)
								{
									isclick = true;
						    		
						    		m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
									
									Toast.makeText(m_context, "当前版本不支持支付功能", Toast.LENGTH_SHORT).show();
								}
								else
								{
									// Hands inway 6 and the staff record to WXPayEntryActivity
									// through its static fields before the request is sent.
									WXPayEntryActivity.inway = 6;
		    						WXPayEntryActivity.staff = InitActivity.m_staff;
		    						
		    						// The request is built and sent on a worker thread; any
		    						// exception there is only logged, and on this path isclick
		    						// stays false and the button grey.
		    						new Thread()
		    						{
		    		    				public void run() 
		    		    				{

		    		    					try
		    		    					{       
												PayReq req = new PayReq();
												
		    		    					    // Each field is copied as text from the pay data, so
		    		    					    // a missing key turns into the text "null".
		    		    					    req.appId = wxappzfpayurldate.opt("appid")+"";
		    		    					    CommonMethod.SystemOutLog("req.appId", req.appId);
		    		    					    req.partnerId = wxappzfpayurldate.opt("partnerid")+"";
		    		    					    CommonMethod.SystemOutLog("req.partnerId", req.partnerId);
		    		    					    req.prepayId = wxappzfpayurldate.opt("prepayid")+"";
		    		    					    CommonMethod.SystemOutLog("req.prepayId", req.prepayId);
		    		    					    req.nonceStr = wxappzfpayurldate.opt("noncestr")+"";
		    		    					    CommonMethod.SystemOutLog("req.nonceStr", req.nonceStr);
		    		    					    req.timeStamp = wxappzfpayurldate.opt("timestamp")+"";
		    		    					    CommonMethod.SystemOutLog("req.timeStamp", req.timeStamp);
		    		    					    req.packageValue = wxappzfpayurldate.opt("package")+"";
		    		    					    CommonMethod.SystemOutLog("req.packageValue", req.packageValue);
		    		    					    req.sign = wxappzfpayurldate.opt("sign")+"";
		    		    					    CommonMethod.SystemOutLog("req.sign", req.sign);
		    		    					    req.extData = "app data";
		    		    					    
		    		    					    // This handler gets no follow-up message for the
		    		    					    // WeChat request; the branch ends once sendReq is
		    		    					    // called.
		    		    					    api.sendReq(req);
		    		    						
		    		    		        	}
		    		    		            catch(Exception e)
		    		    		        	{
		    		    		        		Log.e("PAY_GET", "异常："+e.getMessage());
		    		    		        		
		    		    		        	}
		    		    				};
		    		    			}.start();
								}
							}
						}
						else
						{
							isclick = true;
				    		
				    		m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
							
							Toast.makeText(m_context, wxappzfpayurlinfo, Toast.LENGTH_SHORT).show();
						}
						
						//数据加载对话框
			            if(m_context.m_dataloading.isShowing() == true)
			            {
			            	// Dismissed after every outcome of the pay-request stage, including
			            	// the WeChat branch.
			            	m_context.m_dataloading.dismiss();
			            }
			            
						break;
						
					// Coin payment needs no outside app: a successful pay request leads straight
					// to the success screen.
					case ConstDefault.HandlerMessage.PhoneCallPayWay_YstCoinPayUrl:
						if(ystcoinpayurlresult != null && ystcoinpayurlresult.equals("success"))
						{	
							CommonMethod.SystemOutLog("ystcoinpayurldate", ystcoinpayurldate);
							
							//传递给支付成功界面
							com.garvevo.ui.staff.phonecall.success.InitActivity.m_staff = InitActivity.m_staff;
							
							// The success screen's static m_staff was set just before, so it holds
							// the staff record when that screen starts; this screen then finishes.
							m_context.go(PhoneCallSuccessActivity.class);
							m_context.finish();
														
						}
						else
						{
							isclick = true;
				    		
				    		m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
							
							Toast.makeText(m_context, ystcoinpayurlinfo, Toast.LENGTH_SHORT).show();
						}
						
						//数据加载对话框
			            if(m_context.m_dataloading.isShowing() == true)
			            {
			            	m_context.m_dataloading.dismiss();
			            }
			            
						break;
						
					// UnionPay: on success the pay URL goes to UnionPayWebActivity under the key
					// "PayUrl", and this screen is not finished here.
					case ConstDefault.HandlerMessage.PhoneCallPayWay_YLZFPayUrl:
						if(ylzfpayurlresult != null && ylzfpayurlresult.equals("success"))
						{	
							if(ylzfpayurldate != null)
							{
								CommonMethod.SystemOutLog("ylzfpayurldate", ylzfpayurldate);
								
								// Static fields of the UnionPay InitActivity receive inway 6 and
								// the staff record before the web screen starts.
								com.garvevo.ui.unionpaysdk.InitActivity.unionpayinway = 6;
								com.garvevo.ui.unionpaysdk.InitActivity.staff = InitActivity.m_staff;
								
								Bundle bundle = new Bundle();
								bundle.putString("PayUrl", ylzfpayurldate);
								Intent intent = new Intent(m_context,UnionPayWebActivity.class);
								intent.putExtras(bundle);

								m_context.startActivity(intent);
							}
							else
							{
								isclick = true;
					    		
					    		m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
								
								Toast.makeText(m_context, "支付地址不存在", Toast.LENGTH_SHORT).show();
							}
						}
						else
						{
							isclick = true;
				    		
				    		m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
							
							Toast.makeText(m_context, ylzfpayurlinfo, Toast.LENGTH_SHORT).show();
						}
						
						//数据加载对话框
			            if(m_context.m_dataloading.isShowing() == true)
			            {
			            	m_context.m_dataloading.dismiss();
			            }
			            
						break;
						
					// Alipay: the order string from the server goes to PayTask on a worker thread,
					// because payV2 blocks until the Alipay flow ends.
					case ConstDefault.HandlerMessage.PhoneCallPayWay_ZFBPayUrl:
						if(payurlresult != null && payurlresult.equals("success"))
						{
							CommonMethod.SystemOutLog("---------支付宝钱包支付------------", null);
														
							final String orderInfo = payurlorderstr;  //完整的符合支付宝参数规范的订单信息
				    	    CommonMethod.SystemOutLog("orderInfo", orderInfo);
				    	    
				    	      // This catch covers only building and starting the thread; anything
				    	      // thrown inside run stays on the worker thread.
				    	      try
				    	      {				    	    	  
				    	    	  new Thread()
				    	    	  {
				    	              public void run() 
				    	              {
				    	            	  PayTask alipay = new PayTask(m_context);
				    	            	  
				    	            	  // payV2 returns a map of result fields, which PayResult
				    	            	  // turns into a status when the message is handled.
				    	            	  Map<String, String> result = alipay.payV2(orderInfo, true);
				    	            	  CommonMethod.SystemOutLog("result", result);
				    	            	  String resultstr = result.toString();
				    	            	  CommonMethod.SystemOutLog("resultstr", resultstr);
				    	            	  
				    	            	
                                          // Posting the map under RQF_PAY brings the result back
                                          // to the main thread, where it can change views and
                                          // finish the screen.
                                          Message msg = new Message();
                                          msg.what = RQF_PAY;
                                          msg.obj = result;
                                          handler.sendMessage(msg);
                                          
				    	              }
				    	            }.start();
				    	      }
				    	      catch(Exception e)
				    	      {
				    	    	  isclick = true;
					    		  
					    		  m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
					    		  
				    	    	  e.printStackTrace();
								  CommonMethod.SystemOutLog("failed",R.string.remote_call_failed);
				    	      }
						}
						else
						{
							isclick = true;
				    		
				    		m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
							
							Toast.makeText(m_context, payurlinfo, Toast.LENGTH_SHORT).show();
						}
						
						//数据加载对话框
			            if(m_context.m_dataloading.isShowing() == true)
			            {
			            	m_context.m_dataloading.dismiss();
			            }
			            
						break;
						
					// Alipay's final result, posted by the PayTask thread.
					case RQF_PAY:
						
						CommonMethod.SystemOutLog("----------------RQF_PAY-------------", null); 
						// The cast matches the map placed in msg.obj by the PayTask thread.
						Map<String, String> result = (Map<String,String>) msg.obj;
						PayResult payResult = new PayResult(result);
						String resultStatus = payResult.getResultStatus();
						CommonMethod.SystemOutLog("resultStatus", resultStatus); 

						// Only status "9000" leads to the success screen. Any other status is
						// logged and the pay button is enabled again.
						if (TextUtils.equals(resultStatus, "9000"))
	                    {
	                    	CommonMethod.SystemOutLog("-----支付成功-----", null); 	                    	
	                    	
	                    	//传递给支付成功界面
	                        com.garvevo.ui.staff.phonecall.success.InitActivity.m_staff = InitActivity.m_staff;
																			
							m_context.go(PhoneCallSuccessActivity.class);
							m_context.finish();
	                    }
	                    else
	                    {
	                    	CommonMethod.SystemOutLog("-----支付失败-----", null); 
	                    	isclick = true;
	                    	m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
	                    }
						
						break;
						
					default:
						
						break;
				}
			}
		};
				
	}
