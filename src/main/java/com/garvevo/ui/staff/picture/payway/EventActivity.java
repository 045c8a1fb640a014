/*
 * Runs the payment flow of a picture-consultation order screen. It handles the screen's clicks and
 * keys for a PicturePayWayActivity and keeps the four payment choices mutually exclusive. A
 * confirm tap greys out the pay button and runs UpdateOrder on a worker thread. Each later step
 * posts a message to the shared handler, which starts the next background call for the chosen
 * payway: getting payment parameters, then handing off to the Alipay SDK, the WeChat SDK, a
 * union-pay web page, or completing a coin payment directly. Worker threads write results into the
 * public fields before posting, and the handler reads them on its own thread.
 */
package com.garvevo.ui.staff.picture.payway;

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
import com.garvevo.ui.staff.picture.success.PictureSuccessActivity;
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

public class EventActivity
{
	/**
	 * Message code for the Alipay SDK result. It shares the handler's switch with the ConstDefault
	 * codes, so it must stay distinct from them; a duplicate case label would not compile.
	 */
	private final static int  RQF_PAY      = 3529;			//支付宝返回结果
	public static final String TAG = "alipay-sdk";						// 支付宝支付日志标签
	
	/**
	 * Set on the UI thread in onClick to one of "zfbapp", "wxappzf", "YST_COIN" or "ylzf", then
	 * read by the worker threads and the handler to choose the next step.
	 */
	public String payway = "";							//支付方式
	/**
	 * Guards against a second submission. It drops to false on a confirm tap and returns to true,
	 * with the blue button colour restored, only on a failure or rejection path.
	 */
	public boolean isclick = true;						//点击确认支付
	private IWXAPI api;									//调用微信支付API
	
	/**
	 * Written by UpdateOrder on a worker thread, and read by the handler after the
	 * PicturePayWay_UpdateOrder message; only the exact string "success" moves the flow on.
	 */
	public String orderresult = null;					//提交订单是否成功
	public String orderinfo = null;					//提交订单返回信息
	public String orderpaynum = null;					//提交订单号
	public String orderpayprice = null;				//提交订单价格
	public String orderuuid = null;							//提交订单流水
	
	public String payurlresult = null;					//支付宝返回结果
	public String payurlinfo = null;					//支付宝返回信息
	public String payurlorderstr = null;				//支付宝支付信息
	
	public String wxappzfpayurlresult = null;				//微信支付返回结果
	public String wxappzfpayurlinfo = null;			//微信支付返回信息
	public JSONObject wxappzfpayurldate = null;		//微信支付信息
	
	public String ystcoinpayurlresult = null;				//健康币支付返回结果
	public String ystcoinpayurlinfo = null;			//健康币支付返回信息
	public JSONObject ystcoinpayurldate = null;		//健康币支付信息
	
	public String ylzfpayurlresult = null;				//银联支付返回结果
	public String ylzfpayurlinfo = null;				//银联支付返回信息
	public String ylzfpayurldate = null;				//银联支付信息
	
	public String result = "";
	public String endtime = null;
	public String totalp = null;

	/**
	 * Owning screen, used for its checkboxes, its pay button, its loading dialog, navigation and
	 * as the Android Context.
	 */
	public PicturePayWayActivity m_context = null;
	public EventActivity(PicturePayWayActivity context)
	{
		m_context = context;
	}
	
	/**
	 * The four payment rows act as a radio group: tapping an unchecked row checks it and clears
	 * the other three, and tapping a checked row does nothing, so exactly one stays selected once
	 * one has been chosen.
	 */
	public void onClick(View view) 
	{
		int id = view.getId();
		switch (id) 
		{
		case R.id.picturepayway_iv_back://返回
			m_context.finish();
			break;
		case R.id.picturepayway_rl_zfblayout://支付宝支付选择
			CommonMethod.SystemOutLog("-----选择支付宝支付-----", null);
			if(!m_context.m_initactivity.m_zfbcheck.isChecked())
			{
				m_context.m_initactivity.m_zfbcheck.setChecked(true);
				m_context.m_initactivity.m_weixincheck.setChecked(false);
				m_context.m_initactivity.m_currencycheck.setChecked(false);
				m_context.m_initactivity.m_unionpaycheck.setChecked(false);
			}
			break;
		case R.id.picturepayway_rl_weixinlayout://微信支付选择
			CommonMethod.SystemOutLog("-----选择微信支付-----", null);
			if(!m_context.m_initactivity.m_weixincheck.isChecked())
			{
				m_context.m_initactivity.m_zfbcheck.setChecked(false);
				m_context.m_initactivity.m_weixincheck.setChecked(true);
				m_context.m_initactivity.m_currencycheck.setChecked(false);
				m_context.m_initactivity.m_unionpaycheck.setChecked(false);
			}
			break;
		case R.id.picturepayway_rl_currencylayout://健康币支付选择
			CommonMethod.SystemOutLog("-----选择健康币支付-----", null);
			if(!m_context.m_initactivity.m_currencycheck.isChecked())
			{
				m_context.m_initactivity.m_zfbcheck.setChecked(false);
				m_context.m_initactivity.m_weixincheck.setChecked(false);
				m_context.m_initactivity.m_currencycheck.setChecked(true);
				m_context.m_initactivity.m_unionpaycheck.setChecked(false);
			}
			break;
		case R.id.picturepayway_rl_unionpaylayout://银联支付选择
			CommonMethod.SystemOutLog("-----银联支付-----", null);
			if(!m_context.m_initactivity.m_unionpaycheck.isChecked())
			{
				m_context.m_initactivity.m_zfbcheck.setChecked(false);
				m_context.m_initactivity.m_weixincheck.setChecked(false);
				m_context.m_initactivity.m_currencycheck.setChecked(false);
				m_context.m_initactivity.m_unionpaycheck.setChecked(true);
			}
			break;
		// The button is disabled before any work starts. If no row is checked, none of the
		// branches below runs, and isclick stays false with the button grey.
		case R.id.picturepayway_bu_gopay://确认支付
			CommonMethod.SystemOutLog("-----确认支付-----", null);
			if(isclick)
			{
				isclick = false;
				m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(123, 123, 123));
				
				if(m_context.m_initactivity.m_zfbcheck.isChecked())//支付宝支付
				{
					payway = "zfbapp";
					// The order is submitted off the UI thread because UpdateOrder makes a
					// blocking remote call. The message is sent only after it returns, so the
					// order fields are already written when the handler reads them.
					new Thread()
					{
						public void run()
						{
							UpdateOrder(payway);
							
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.PicturePayWay_UpdateOrder);
						}
					}.start();
				}
				else if(m_context.m_initactivity.m_weixincheck.isChecked())//微信支付
				{
					payway = "wxappzf";
					new Thread()
					{
						public void run()
						{
							UpdateOrder(payway);
							
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.PicturePayWay_UpdateOrder);
						}
					}.start();
				}
				else if(m_context.m_initactivity.m_currencycheck.isChecked())//健康币支付
				{
					payway = "YST_COIN";
					
					// Pre-check against the account's CURRENT_MONEY. For example, a total of 50
					// with 30 left shows "余额不足" and re-enables the button, a balance of 0 or less
					// always does the same, and 80 left submits the order. Both values must parse
					// as numbers, or parseDouble throws.
					double total = Double.parseDouble(InitActivity.totalprice);
					double currencyleft = Double.parseDouble(""+ m_context.m_initactivity.updateaccount.opt("CURRENT_MONEY"));
					
					CommonMethod.SystemOutLog("total", total);
					CommonMethod.SystemOutLog("currencyleft", currencyleft);
					
					if(currencyleft > 0)
					{
						if(currencyleft < total)//余额不足
						{
							Toast.makeText(m_context, "余额不足", Toast.LENGTH_SHORT).show();
							isclick = true;
							m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53,138,228));
						}
						else
						{
							new Thread()
							{
								public void run()
								{
									UpdateOrder(payway);
									
									handler.sendEmptyMessage(ConstDefault.HandlerMessage.PicturePayWay_UpdateOrder);
								}
							}.start();
						}
					}
					else//余额不足
					{
						Toast.makeText(m_context, "余额不足", Toast.LENGTH_SHORT).show();
						isclick = true;
						m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53,138,228));
					}
				}
				else if(m_context.m_initactivity.m_unionpaycheck.isChecked())//银联支付
				{
					payway = "ylzf";
					new Thread()
					{
						public void run()
						{
							UpdateOrder(payway);
							
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.PicturePayWay_UpdateOrder);
						}
					}.start();
				}
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * BACK closes the screen and MENU is swallowed; both return true to consume the key. Every
	 * other key returns false, so the caller can fall back to default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean flag = true;
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			flag = true;
			break;
		case KeyEvent.KEYCODE_MENU:
			flag = true;
			break;
		default:
			return false;
		}
		return flag;
	}
	
	/**
	 * Central state machine of the payment flow. Worker threads post message codes here, and
	 * handleMessage runs on the thread whose Looper the handler bound to when it was created, so
	 * the UI work below is done there.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{
			switch (msg.what)
			{
				case RQF_PAY://支付宝支付结果
				{
					CommonMethod.SystemOutLog("----------------RQF_PAY-------------", null);
					// msg.obj holds the Map that payV2 returned, as posted from the
					// PicturePayWay_ZFBPayUrl branch. The code treats only resultStatus "9000" as
					// success.
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					String resultStatus = payResult.getResultStatus();
					CommonMethod.SystemOutLog("resultStatus", resultStatus);
					if (TextUtils.equals(resultStatus, "9000"))//支付宝支付成功
					{
						CommonMethod.SystemOutLog("-----支付成功-----", null);
						
						// The staff record is passed to the success screen through its static
						// field before navigating, and this screen is then closed.
						com.garvevo.ui.staff.picture.success.InitActivity.m_staff = InitActivity.m_staff;
	    				m_context.go(PictureSuccessActivity.class);
						
						m_context.finish();
					} 
					else
					{
						CommonMethod.SystemOutLog("-----支付失败-----", null);
						isclick = true;
						m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53,138,228));
					}
					break;
				}
				case ConstDefault.HandlerMessage.PicturePayWay_UpdateOrder://提交订单
				{
					// A null orderresult also covers the case where the call returned nothing or
					// the JSON failed to parse, because UpdateOrder resets the field first. The
					// toast then shows whatever orderinfo currently holds.
					if(orderresult == null || !orderresult.equals("success"))
					{
						isclick = true;
						m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53,138,228));
						Toast.makeText(m_context, orderinfo, Toast.LENGTH_SHORT).show();
						if(m_context.m_dataloading.isShowing())
						{
							m_context.m_dataloading.dismiss();
						}
					}
					else
					{
						// These are reference comparisons. They match because payway was assigned
						// from these same string literals in onClick. Each branch fetches payment
						// parameters on a worker thread, passing the order's uuid, pay number and
						// price.
						if(payway == "zfbapp")
						{
							new Thread()
					    	{
					    		public void run()
					    		{
					    			AddZFBPayUrl(payway, orderuuid, orderpaynum, orderpayprice);
					    			handler.sendEmptyMessage(ConstDefault.HandlerMessage.PicturePayWay_ZFBPayUrl);
								}
					    	}.start();
						}
						else if(payway == "wxappzf")
						{
							new Thread()
					    	{
					    		public void run()
					    		{
					    			AddWXAppZFPayUrl(payway, orderuuid, orderpaynum, orderpayprice);
					    			handler.sendEmptyMessage(ConstDefault.HandlerMessage.PicturePayWay_WXAPPZFPayUrl);
								}
					    	}.start();
						}
						else if(payway == "YST_COIN")
						{
							new Thread()
					    	{
					    		public void run()
					    		{
					    			AddYstCoinPayUrl(payway, orderuuid, orderpaynum, orderpayprice);
					    			handler.sendEmptyMessage(ConstDefault.HandlerMessage.PicturePayWay_YstCoinPayUrl);
								}
					    	}.start();
						}
						else if(payway == "ylzf")
						{
							new Thread()
					    	{
					    		public void run()
					    		{
					    			AddYLZFPayUrl(payway, orderuuid, orderpaynum, orderpayprice);
					    			handler.sendEmptyMessage(ConstDefault.HandlerMessage.PicturePayWay_YLZFPayUrl);
								}
					    	}.start();
						}
					}
					break;
				}
				case ConstDefault.HandlerMessage.PicturePayWay_YLZFPayUrl://银联支付
				{
					if(ylzfpayurlresult == null || !ylzfpayurlresult.equals("success"))
					{
						isclick = true;
						m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53,138,228));
						Toast.makeText(m_context, ylzfpayurlinfo, Toast.LENGTH_SHORT).show();
					}
					else
					{
						// Opens the union-pay web page only when a url string has been stored.
						// Flow code 5 and the staff record are first handed over through that
						// SDK's static fields. isclick stays false on this path.
						if(ylzfpayurldate != null)
						{
							CommonMethod.SystemOutLog("ylzfpayurldate", ylzfpayurldate);
							
							com.garvevo.ui.unionpaysdk.InitActivity.unionpayinway = 5;		//进入银联支付方式
				    		com.garvevo.ui.unionpaysdk.InitActivity.picstaff= InitActivity.m_staff;
				    		
				    		Bundle bundle = new Bundle();
					        bundle.putString("PayUrl", ylzfpayurldate);
					        Intent it=new Intent(m_context, UnionPayWebActivity.class);
					        it.putExtras(bundle);
					        m_context.startActivity(it);
						}
						else
						{
							isclick = true;
							m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53,138,228));
							Toast.makeText(m_context, "支付地址不存在", Toast.LENGTH_SHORT).show();
						}
					}
					if(m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.dismiss();
					}
					break;
				}
				case ConstDefault.HandlerMessage.PicturePayWay_WXAPPZFPayUrl://微信APP支付
				{
					if(wxappzfpayurlresult == null || !wxappzfpayurlresult.equals("success"))
					{
						isclick = true;
						m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53,138,228));
						Toast.makeText(m_context, wxappzfpayurlinfo, Toast.LENGTH_SHORT).show();
						if(m_context.m_dataloading.isShowing())
						{
							m_context.m_dataloading.dismiss();
						}
					}
					else
					{
						CommonMethod.SystemOutLog("wxappzfpayurldate", wxappzfpayurldate);
						
						// Uses the same app id string that AddWXAppZFPayUrl sends to the server.
						// Payment stops with a toast when the client is missing or reports a
						// supported-API level below the threshold used here.
						api = WXAPIFactory.createWXAPI(m_context, "YOUR_WECHAT_APP_ID", false);
						
						if(!api.isWXAppInstalled())
						{
							isclick = true;
							m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53,138,228));
							Toast.makeText(m_context, "没有安装微信", Toast.LENGTH_SHORT).show();
						}
						else
						{
							CommonMethod.SystemOutLog("api", api.getWXAppSupportAPI());
							
							if(api.getWXAppSupportAPI() < 570425345)
							{
								isclick = true;
								m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53,138,228));
								Toast.makeText(m_context, "当前版本不支持支付功能", Toast.LENGTH_SHORT).show();
							}
							else
							{
								// Flow code 5 and the staff record are handed to
								// WXPayEntryActivity through its static fields; they must be set
								// before the request is sent.
								WXPayEntryActivity.inway = 5;		//进入微信支付方式
					    		WXPayEntryActivity.picstaff= InitActivity.m_staff;
					    		
					    		// The request is built and sent on a worker thread, and exceptions
					    		// are only logged. On this path isclick is not reset, so the
					    		// button stays disabled while the WeChat client handles the
					    		// payment.
					    		new Thread()
									{
									      public void run()
									      {
									              try
									              {
									                      PayReq req = new PayReq();
									                      // Each field is read from the "date" object stored
									                      // by AddWXAppZFPayUrl. Concatenating with "" turns a
									                      // missing key into the text "null" instead of
									                      // throwing.
									                      req.appId = "" + wxappzfpayurldate.opt("appid");
									                      CommonMethod.SystemOutLog("req.appId", req.appId);
									                      req.partnerId = "" + wxappzfpayurldate.opt("partnerid");
									                      CommonMethod.SystemOutLog("req.partnerId", req.partnerId);
									                      req.prepayId = "" + wxappzfpayurldate.opt("prepayid");
									                      CommonMethod.SystemOutLog("req.prepayId", req.prepayId);
									                      req.nonceStr = "" + wxappzfpayurldate.opt("noncestr");
									                      CommonMethod.SystemOutLog("req.nonceStr", req.nonceStr);
									                      req.timeStamp = "" + wxappzfpayurldate.opt("timestamp");
									                      CommonMethod.SystemOutLog("req.timeStamp", req.timeStamp);
									                      req.packageValue = "" + wxappzfpayurldate.opt("package");
									                      CommonMethod.SystemOutLog("req.packageValue", req.packageValue);
									                      req.sign = "" + wxappzfpayurldate.opt("sign");
									                      CommonMethod.SystemOutLog("req.sign", req.sign);
									                      req.extData = "app data";

									                      api.sendReq(req);
									              }
									              catch(Exception e)
									              {
									                      Log.e("PAY_GET", "异常：" + e.getMessage());
									              }
									      }
								    }.start();
								if(m_context.m_dataloading.isShowing())
								{
									m_context.m_dataloading.dismiss();
								}
							}
						}
					}
					break;
				}
				// For coin payments, the server's success reply is itself the payment, so no SDK
				// hand-off follows and the flow goes straight to the success screen.
				case ConstDefault.HandlerMessage.PicturePayWay_YstCoinPayUrl://健康币支付
				{
					if(ystcoinpayurlresult == null || !ystcoinpayurlresult.equals("success"))
					{
						isclick = true;
						m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53,138,228));
						Toast.makeText(m_context, ystcoinpayurlinfo, Toast.LENGTH_SHORT).show();
					}
					else
					{
						CommonMethod.SystemOutLog("ystcoinpayurldate", ystcoinpayurldate);
						
						com.garvevo.ui.staff.picture.success.InitActivity.m_staff = InitActivity.m_staff;
	    				m_context.go(PictureSuccessActivity.class);
						
						m_context.finish();
					}
					if(m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.dismiss();
					}
					break;
				}
				// The loading dialog is dismissed at the end of this branch while payV2 is still
				// running on its thread. The outcome arrives later as an RQF_PAY message.
				case ConstDefault.HandlerMessage.PicturePayWay_ZFBPayUrl://支付宝钱包支付
				{
					if(payurlresult == null || !payurlresult.equals("success"))
					{
						isclick = true;
						m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53,138,228));
						Toast.makeText(m_context, payurlinfo, Toast.LENGTH_SHORT).show();
					}
					else
					{
						CommonMethod.SystemOutLog("---------支付宝钱包支付------------", null);
						
						final String orderInfo = payurlorderstr;
						CommonMethod.SystemOutLog("orderInfo", orderInfo);
						try 
						{
							new Thread()
							{
								public void run()
								{
									// payV2 blocks until the Alipay flow ends, which is why it
									// runs off the handler thread. Its result map is then posted
									// back as RQF_PAY and read by the case above.
									PayTask alipay = new PayTask(m_context);
									Map<String, String> result = alipay.payV2(orderInfo, true);
									
									CommonMethod.SystemOutLog("result", result);
									String resultstr = result.toString();
									CommonMethod.SystemOutLog("resultstr", resultstr);
									
									Message msg = new Message();
									msg.what = RQF_PAY;
									msg.obj = result;
									handler.sendMessage(msg);
								}
							}.start();
						} 
						catch (Exception ve) 
						{
							isclick = true;
							m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53,138,228));
							ve.printStackTrace();
							CommonMethod.SystemOutLog("failed", R.string.remote_call_failed);
						}
					}
					if(m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.dismiss();
					}
					break;
				}
				default:
					break;
			}
		};
	};
	/**
	 * Submits the order for the current staff member's product, with the chosen payWayCode,
	 * through RegAction.callMethod. On a "success" reply it stores payNum, price and uuid for the
	 * pay-parameter call; otherwise it stores the reply's info text.
	 */
	public void UpdateOrder(String payway)//提交订单
    {
    	CommonMethod.SystemOutLog("-----UpdateOrder-----", null);
    	// Reset so that a null or unparsable reply leaves the handler on its failure branch.
    	orderresult = null;
    	Map<String, Object> param = new HashMap<String, Object>();
    	param.put("service", "dzService");
    	param.put("method", "order");
    	param.put("productId", ""+ InitActivity.m_staff.opt("PRODUCT_ID_2"));//产品id
    	CommonMethod.SystemOutLog("productId", ""+ InitActivity.m_staff.opt("PRODUCT_ID_2"));
    	// Expects loginUser's USER_ID to be an Integer and MOBILE a String; any other stored type
    	// throws ClassCastException on this worker thread.
    	param.put("userId", String.valueOf((Integer)ApplicationConfig.loginUser.get("USER_ID")));
    	CommonMethod.SystemOutLog("userId",String.valueOf((Integer)ApplicationConfig.loginUser.get("USER_ID")));
		param.put("regWayCode", "YSTADR");
		param.put("staffId", ""+ InitActivity.m_staff.opt("STAFF_ID"));
		CommonMethod.SystemOutLog("staffId",""+ InitActivity.m_staff.opt("STAFF_ID"));
		param.put("mobile", (String)ApplicationConfig.loginUser.get("MOBILE"));
		CommonMethod.SystemOutLog("mobile",(String)ApplicationConfig.loginUser.get("MOBILE"));
		// The start time is formatted in local time to the second.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		param.put("startTime", sdf.format(new Date()));
		CommonMethod.SystemOutLog("startTime",sdf.format(new Date()));
		// srcId is sent only when the screen has one; times is always sent.
		if(InitActivity.m_srcid != null)
		{
			param.put("srcId", InitActivity.m_srcid);
	    	CommonMethod.SystemOutLog("srcId",InitActivity.m_srcid);
		}
		param.put("times",String.valueOf(InitActivity.times));
		param.put("payWayCode", payway);
		
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap != null)
		{
			JSONObject jsonObject;
			try 
			{
				jsonObject = new JSONObject(resultMap);
				orderresult = (String) jsonObject.opt("result");
				// The reply must include a "result" key, because equals is called on the value
				// directly.
				if(orderresult.equals("success"))
				{
					CommonMethod.SystemOutLog("orderresult", orderresult);
					orderpaynum = ""+ jsonObject.opt("payNum");
					CommonMethod.SystemOutLog("orderpaynum", orderpaynum);
					orderpayprice = ""+ jsonObject.opt("price");
					CommonMethod.SystemOutLog("orderpayprice", orderpayprice);
					orderuuid = ""+ jsonObject.opt("uuid");
					CommonMethod.SystemOutLog("orderuuid", orderuuid);
				}
				else
				{
					orderinfo = (String) jsonObject.opt("info");
					CommonMethod.SystemOutLog("orderinfo", orderinfo);
				}
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}
    }
    /**
     * Requests the Alipay order string for the submitted order. The transSrc, payNum and amount
     * come from UpdateOrder's uuid, payNum and price. On success orderStr is kept for PayTask, and
     * otherwise info is kept for the toast.
     */
    public void AddZFBPayUrl(String payway, String transsrc, String paynumber, String amount)//支付宝
    {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "payService");
		param.put("method", "payUrl");
		param.put("payWayCode", payway);
		param.put("transSrcType", "DZ");
		param.put("transSrc", transsrc);
		param.put("payNum", paynumber);
		param.put("amount", amount);
		param.put("returnUrl", "http://www.payhost.example/pay/alipayNotify.do");
		param.put("subject", "图文咨询费");
		param.put("body", "图文咨询费");
		
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap != null)
		{
			JSONObject jsonObject;
			try 
			{
				jsonObject = new JSONObject(resultMap);
				payurlresult = (String) jsonObject.opt("result");
				if(payurlresult.equals("success"))
				{
					CommonMethod.SystemOutLog("payurlresult", payurlresult);
					payurlorderstr = (String) jsonObject.opt("orderStr");
					CommonMethod.SystemOutLog("payurlorderstr", payurlorderstr);
				}
				else
				{
					payurlinfo = "" + jsonObject.opt("info");
					CommonMethod.SystemOutLog("payurlinfo", payurlinfo);
				}
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}
    }
    
    /**
     * Requests WeChat payment parameters for the submitted order. On success the reply's "date"
     * object is kept, and the handler later copies it field by field into a PayReq.
     */
    public void AddWXAppZFPayUrl(String payway, String transsrc, String paynumber, String amount)//微信APP
    {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "payService");
		param.put("method", "payUrl");
		param.put("payWayCode", payway);
		param.put("transSrcType", "DZ");
		param.put("transSrc", transsrc);
		param.put("payNum", paynumber);
		param.put("amount", amount);
		param.put("appId", "YOUR_WECHAT_APP_ID");
		param.put("subject", "图文咨询费");
		param.put("body", "图文咨询费");
		
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap != null)
		{
			JSONObject jsonObject;
			try 
			{
				jsonObject = new JSONObject(resultMap);
				wxappzfpayurlresult = (String) jsonObject.opt("result");
				if(wxappzfpayurlresult.equals("success"))
				{
					CommonMethod.SystemOutLog("wxappzfpayurlresult", wxappzfpayurlresult);
					// The "date" value must be a JSON object, because a string here would throw
					// ClassCastException rather than JSONException.
					wxappzfpayurldate = (JSONObject) jsonObject.opt("date");
					CommonMethod.SystemOutLog("wxappzfpayurldate", wxappzfpayurldate);
				}
				else
				{
					wxappzfpayurlinfo = "" + jsonObject.opt("info");
					CommonMethod.SystemOutLog("wxappzfpayurlinfo", wxappzfpayurlinfo);
				}
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}
    }
    
    /**
     * Requests the coin payment for the submitted order and charges the account numbered by the
     * logged-in USER_ID. The handler treats a "success" reply as a completed payment.
     */
    public void AddYstCoinPayUrl(String payway, String transsrc, String paynumber, String amount)//健康币
    {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "payService");
		param.put("method", "payUrl");
		param.put("payWayCode", payway);
		param.put("transSrcType", "DZ");
		param.put("transSrc", transsrc);
		param.put("payNum", paynumber);
		param.put("amount", amount);
		param.put("acctNum", ""+ ApplicationConfig.loginUser.get("USER_ID"));
		param.put("subject", "图文咨询费");
		param.put("body", "图文咨询费");
		
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap != null)
		{
			JSONObject jsonObject;
			try 
			{
				jsonObject = new JSONObject(resultMap);
				ystcoinpayurlresult = (String) jsonObject.opt("result");
				if(ystcoinpayurlresult.equals("success"))
				{
					CommonMethod.SystemOutLog("ystcoinpayurlresult", ystcoinpayurlresult);
					ystcoinpayurldate = (JSONObject) jsonObject.opt("date");
					CommonMethod.SystemOutLog("ystcoinpayurldate", ystcoinpayurldate);
				}
				else
				{
					ystcoinpayurlinfo = "" + jsonObject.opt("info");
					CommonMethod.SystemOutLog("ystcoinpayurlinfo", ystcoinpayurlinfo);
				}
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}
    }
    
    /**
     * Requests the union-pay page for the submitted order. On success the reply's "url" is stored
     * as text, and the handler passes it to UnionPayWebActivity as the "PayUrl" extra.
     */
    public void AddYLZFPayUrl(String payway, String transsrc, String paynumber, String amount)//银联支付
    {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "payService");
		param.put("method", "payUrl");
		param.put("payWayCode", payway);
		param.put("transSrcType", "DZ");
		param.put("transSrc", transsrc);
		param.put("payNum", paynumber);
		param.put("amount", amount);
		param.put("returnUrl", "http://www.payhost.example");
		param.put("subject", "图文咨询费");
		param.put("body", "图文咨询费");
		
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap != null)
		{
			JSONObject jsonObject;
			try 
			{
				jsonObject = new JSONObject(resultMap);
				ylzfpayurlresult = (String) jsonObject.opt("result");
				if(ylzfpayurlresult.equals("success"))
				{
					CommonMethod.SystemOutLog("ylzfpayurlresult", ylzfpayurlresult);
					ylzfpayurldate = "" + jsonObject.opt("url");
					CommonMethod.SystemOutLog("ylzfpayurldate", ylzfpayurldate);
				}
				else
				{
					ylzfpayurlinfo = "" + jsonObject.opt("info");
					CommonMethod.SystemOutLog("ylzfpayurlinfo", ylzfpayurlinfo);
				}
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}
    }
	
}
