/*
 * Runs the payment step of an inoculation order screen for the InoculationPayWayActivity passed
 * in. onClick keeps the four pay options exclusive, and the pay button starts a worker thread that
 * registers the order and posts a message. The handler, on the UI thread, chains the steps: each
 * blocking call runs on a new thread, writes its outcome into the public fields, then posts the
 * next message code. The chain goes from UpdateOrder to the pay-way request, then to the Alipay
 * SDK, the WeChat SDK, UnionPayWebActivity or straight to InoculationSuccessActivity. The isclick
 * flag and the grey button block a second submit until a failure branch restores both.
 */
package com.garvevo.ui.service.inoculation.payway;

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
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.service.inoculation.success.InoculationSuccessActivity;
import com.garvevo.ui.unionpaysdk.UnionPayWebActivity;
import com.garvevo.webservice.RegAction;
import com.garvevo.wxapi.WXPayEntryActivity;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventActivity 
{
	/**
	 * Owning activity, set once by the constructor. Every view, the loading dialog and the order
	 * inputs (productId, userName, prices) are reached through it, so it must not be null when a
	 * click or message arrives.
	 */
	public InoculationPayWayActivity m_context = null;
	//不同支付类型标识
	public String payway = "";
	//判断支付是否可以点击
	public boolean isclick = true;
	//参数中获取到的订单返回结果
	public String orderresult = null;
	//参数中获取的订单返回说明
	public String orderinfo = null;
	//参数中获取的交易流水号
	public String orderpaynum = null;
	//参数中获取的支付订单金额
	public String orderpayprice = null;
	//参数中获取的业务编号
	public String orderuuid = null;
	//支付宝支付url返回结果
	public String zfbpayurlresult = null;
	//支付宝支付url返回说明
	public String zfbpayurlinfo = null;
	//支付宝支付订单信息
	public String zfbpayurlorderstr = null;
	
	//微信支付url返回结果
	public String wxappzfpayurlresult = null;
	//微信支付url返回说明
	public String wxappzfpayurlinfo = null;
	//微信支付订单信息
	public JSONObject wxappzfpayurldate = null;
	
	//钱包支付url返回结果
	public String ystcoinpayurlresult = null;
	//钱包支付url返回说明
	public String ystcoinpayurlinfo = null;
	//钱包订单信息
	public JSONObject ystcoinpayurldate = null;
	//银联支付url返回结果
	public String ylzfpayurlresult = null;
	//银联支付url返回说明
	public String ylzfpayurlinfo = null;
	//银联支付订单信息
	public String ylzfpayurldate = null;
	//支付宝标识
	public static final String TAG = "alipay-sdk";
	//支付宝支付标识
	private static final int RQF_PAY = 3529;
	//结果
	public String result = "";
	//结束时间
	public String endtime = null;
	//总金额
	public String totalp = null;
	//api
	private IWXAPI api;

	/**
	 * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
	 * creates this object. That has to be the UI thread, because every case touches views, Toasts
	 * or the loading dialog. Each case reads fields that the posting worker thread wrote just
	 * before sendEmptyMessage or sendMessage.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{

		@Override
		public void handleMessage(Message msg) 
		{
			// Codes handled: the order result, the four pay-request results, and RQF_PAY, which
			// carries the Alipay SDK result map in msg.obj.
			switch(msg.what)
			{
			//更新
			case ConstDefault.HandlerMessage.InoculationPayWay_UpdateOrder:
				// Moves on only on "success". orderuuid, orderpaynum and orderpayprice were filled
				// by that same UpdateOrder call and become transSrc, payNum and amount below. On
				// this path the loading dialog stays up until the next case dismisses it.
				if(orderresult != null && orderresult.equals("success"))
				{
					// Compared by reference. This matches because onClick assigns these exact
					// string literals, which Java interns, so payway must only be set from those
					// literals.
					if(payway == "zfbapp")
					{
						//支付宝支付
						new Thread()
						{

							@Override
							public void run() 
							{
								// The blocking request runs here, off the UI thread. The message
								// goes out only after AddZFBPayUrl has stored its result fields.
								AddZFBPayUrl(payway, orderuuid, orderpaynum, orderpayprice);
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.InoculationPayWay_ZFBPayUrl);
							}
						}.start();
					}
					else if(payway == "wxappzf")
					{
						//微信支付
						new Thread()
						{

							@Override
							public void run() 
							{
								// Same pattern: the fields are written first, then the WeChat case
								// is signalled.
								AddWXAppZFPayUrl(payway, orderuuid, orderpaynum, orderpayprice);
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.InoculationPayWay_WXAPPZFPayUrl);
							}
						}.start();
					}
					else if(payway == "YST_COIN")
					{
						//钱包支付
						new Thread()
						{

							@Override
							public void run() 
							{
								// Same pattern for the balance payment request.
								AddYstCoinPayUrl(payway, orderuuid, orderpaynum, orderpayprice);
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.InoculationPayWay_YstCoinPayUrl);
							}
						}.start();
					}
					else if(payway == "ylzf")
					{
						//中国银联
						new Thread()
						{

							@Override
							public void run() 
							{
								// Same pattern for the URL used by UnionPayWebActivity.
								AddYLZFPayUrl(payway, orderuuid, orderpaynum, orderpayprice);
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.InoculationPayWay_YLZFPayUrl);
							}
						}.start();
					}
				}
				else
				{
					// Failure path: the button is re-enabled and set back to its blue colour.
					// orderresult is null when the response was null or unparsable. orderinfo is
					// overwritten only by failure responses that carry an info value, so otherwise
					// it keeps earlier text or stays null and no Toast appears.
					isclick = true;
					m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
					if(orderinfo!=null)
					{
						Toast.makeText(m_context,orderinfo , Toast.LENGTH_SHORT).show();
					}
					if(m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.dismiss();
					}
				}
				break;
			//支付宝支付url
			case ConstDefault.HandlerMessage.InoculationPayWay_ZFBPayUrl:
				if(zfbpayurlresult != null && zfbpayurlresult.equals("success"))
				{
					CommonMethod.SystemOutLog("---------支付宝钱包支付------------", null);
					// Final copy so the anonymous thread can capture the order string as it is at
					// this moment.
					final String orderInfo = zfbpayurlorderstr;
					CommonMethod.SystemOutLog("orderInfo", orderInfo);
					
					try
					{
						new Thread() 
						{
							@Override
							public void run() 
							{
								// payV2 blocks until the Alipay flow returns, so it runs on its
								// own thread. Its result map goes back to this handler as msg.obj
								// under RQF_PAY.
								PayTask alipay = new PayTask(m_context);
								//调用支付宝sdk支付
					            Map<String, String> result = alipay.payV2(orderInfo, true);
					            CommonMethod.SystemOutLog("result", result);
					            String resultstr= result.toString();
					            CommonMethod.SystemOutLog("resultstr", resultstr);
					            //封装消息
					            Message msg = new Message();
					            msg.what = RQF_PAY;
					            msg.obj = result;
					            handler.sendMessage(msg);
							}
						}.start();
					}
					catch (Exception e) 
					{
						// Only exceptions from creating or starting the thread land here. Anything
						// thrown inside run() is not caught by this block.
						isclick = true;
						m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
						e.printStackTrace();
						
						CommonMethod.SystemOutLog("failed", R.string.remote_call_failed);
					}
				}
				else
				{
					isclick = true;
					m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
					if(zfbpayurlinfo!=null)
					{
						Toast.makeText(m_context,zfbpayurlinfo , Toast.LENGTH_SHORT).show();
					}
				}
				// Dismissed in both branches, while the Alipay flow may still be running.
				if(m_context.m_dataloading.isShowing())
				{
					m_context.m_dataloading.dismiss();
				}
				break;
			//微信支付url
			case ConstDefault.HandlerMessage.InoculationPayWay_WXAPPZFPayUrl:
				if(wxappzfpayurlresult != null && wxappzfpayurlresult.equals("success"))
				{
					CommonMethod.SystemOutLog("wxappzfpayurldate", wxappzfpayurldate);
					// Uses the same app id string that AddWXAppZFPayUrl sent to the server.
					api = WXAPIFactory.createWXAPI(m_context, "YOUR_WX_APP_ID", false);
					//判断是否安装微信
					if (!api.isWXAppInstalled()) 
					{
						isclick = true;
						m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
						Toast.makeText(m_context,"没有安装微信",Toast.LENGTH_SHORT).show();
						// Returning here leaves handleMessage before the loading-dialog dismiss at
						// the end of this case.
						return;
					}
					
					// The reported support level is checked against a fixed minimum next. Below
					// it, the button is reset and the request is not sent.
					CommonMethod.SystemOutLog("api", api.getWXAppSupportAPI());
					//判断是否支持支付功能
					if(api.getWXAppSupportAPI()< 0x21020001)
					{ 
						isclick = true;
						m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
						Toast.makeText(m_context,"当前版本不支持支付功能",Toast.LENGTH_SHORT).show();
						return;
					}
					
					// Static flag on WXPayEntryActivity, set on the UI thread before the request
					// thread starts.
					WXPayEntryActivity.inway = 1;
					new Thread()
					{

						@Override
						public void run() 
						{
							try 
							{
								//封装请求参数
								PayReq req = new PayReq();
								// Each value is read with opt and prefixed with "". A missing key
								// therefore becomes the text "null" instead of a null reference.
								// If wxappzfpayurldate itself is null, the first opt throws
								// NullPointerException, which the catch below logs.
								req.appId =  ""+wxappzfpayurldate.opt("appid");
								CommonMethod.SystemOutLog("req.appId", req.appId);
								req.partnerId = ""+wxappzfpayurldate.opt("partnerid");
								CommonMethod.SystemOutLog("req.partnerId", req.partnerId);
								req.prepayId = ""+wxappzfpayurldate.opt("prepayid");
								CommonMethod.SystemOutLog("req.prepayId", req.prepayId);
								req.nonceStr = ""+wxappzfpayurldate.opt("noncestr");
								CommonMethod.SystemOutLog("req.nonceStr", req.nonceStr);
								req.timeStamp = ""+wxappzfpayurldate.opt("timestamp");
								CommonMethod.SystemOutLog("req.timeStamp", req.timeStamp);
								req.packageValue = ""+wxappzfpayurldate.opt("package");
								CommonMethod.SystemOutLog("req.packageValue", req.packageValue);
								req.sign = ""+wxappzfpayurldate.opt("sign");
								CommonMethod.SystemOutLog("req.sign", req.sign);
								// Fixed extra data sent along with the request.
								req.extData= "app data";
								//调起微信支付
								api.sendReq(req);
							} 
							catch (Exception e) 
							{
								// Errors are only logged. isclick stays false, so the pay button
								// remains disabled.
								Log.e("PAY_GET", "异常：" + e.getMessage());
							}
						}
						
					}.start();
				}
				else
				{
					isclick = true;
					m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
					if(wxappzfpayurlinfo != null)
					{
						Toast.makeText(m_context,wxappzfpayurlinfo , Toast.LENGTH_SHORT).show();
					}
				}
				if(m_context.m_dataloading.isShowing())
				{
					m_context.m_dataloading.dismiss();
				}
				break;
			//钱包支付url
			case ConstDefault.HandlerMessage.InoculationPayWay_YstCoinPayUrl:
				// A balance payment needs no SDK step. Server success alone counts as paid, and
				// ystcoinpayurldate is only logged.
				if(ystcoinpayurlresult != null && ystcoinpayurlresult.equals("success"))
				{
					CommonMethod.SystemOutLog("ystcoinpayurldate", ystcoinpayurldate);
					// Hands off to InoculationSuccessActivity and closes this screen. The dismiss
					// below still runs on the dialog object.
					m_context.go(InoculationSuccessActivity.class);
					m_context.finish();
				}
				else
				{
					isclick = true;
					m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
					if(ystcoinpayurlinfo != null)
					{
						Toast.makeText(m_context,ystcoinpayurlinfo , Toast.LENGTH_SHORT).show();
					}
				}
				if(m_context.m_dataloading.isShowing())
				{
					m_context.m_dataloading.dismiss();
				}
				break;
			//支付宝支付结果
			case RQF_PAY:
				// msg.obj is cast to Map unchecked. Only the Alipay thread posts RQF_PAY, and it
				// always puts the payV2 map there.
				CommonMethod.SystemOutLog("----------------RQF_PAY-------------", null);
				//实例化支付宝支付结果对象
				PayResult payResult = new PayResult((Map<String,String>)msg.obj);

				//返回结果码
				String resultStatus = payResult.getResultStatus();
				// Only status "9000" counts as paid. Any other status, such as a cancel, just
				// re-enables the button, with no Toast.
				CommonMethod.SystemOutLog("resultStatus", resultStatus);
				//判断是都支付成功 resultStatus= 9000代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) 
				{
					CommonMethod.SystemOutLog("-----支付成功-----", null);
					m_context.go(InoculationSuccessActivity.class);
					m_context.finish();
				} 
				else 
				{
					CommonMethod.SystemOutLog("-----支付失败-----", null);
					isclick = true;
					m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
				}
				break;
			//中国银联支付url
			case ConstDefault.HandlerMessage.InoculationPayWay_YLZFPayUrl:
				if(ylzfpayurlresult != null && ylzfpayurlresult.equals("success"))
				{
					// Set with ""+opt("url") on success, so a missing url key yields the text
					// "null", which passes this check. It is null only if no success response has
					// ever set it.
					if(ylzfpayurldate!=null)
					{
						CommonMethod.SystemOutLog("ylzfpayurldate", ylzfpayurldate);
						//标识
						com.garvevo.ui.unionpaysdk.InitActivity.unionpayinway=1;
						//获取银联支付url
						String url = ylzfpayurldate;
						// The URL travels under the "PayUrl" extra. Unlike the other success
						// paths, this screen is not finished and isclick stays false.
						Bundle bundle = new Bundle();
						//传递支付url
						bundle.putString("PayUrl", url);
						//跳转到银联支付页面
						Intent intent = new Intent(m_context,UnionPayWebActivity.class);
						intent.putExtras(bundle);
						m_context.startActivity(intent);
					}
					else
					{
						isclick = true;
						m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
						Toast.makeText(m_context,"支付地址不存在", Toast.LENGTH_SHORT).show();
					}
				}
				else
				{
					isclick = true;
					m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
					if(ylzfpayurlinfo != null)
					{
						Toast.makeText(m_context,ylzfpayurlinfo , Toast.LENGTH_SHORT).show();
					}
				}
				if(m_context.m_dataloading.isShowing())
				{
					m_context.m_dataloading.dismiss();
				}
				break;
			}
		}
		
	};
	
	/**
	 * Only stores the activity. Nothing else is set up here, so api stays null until the WeChat
	 * case creates it.
	 */
	public EventActivity(InoculationPayWayActivity context)
	{
		this.m_context=context;
	}

	/**
	 * Dispatches by view id. The four layout rows behave as a radio group, and the pay button
	 * starts the chain.
	 */
	public void onClick(View v) 
	{
		switch(v.getId())
		{
		case R.id.inoculationpayway_iv_back:
			m_context.finish();
			break;
		// Tapping an unchecked row checks it and clears the other three. Tapping the checked row
		// does nothing, so a choice can't be cleared by tapping it again.
		case R.id.inoculationpayway_rl_zfblayout:
			//选择支付宝
			if(m_context.m_initactivity.m_zfbcheck.isChecked()==false)
			{
				m_context.m_initactivity.m_zfbcheck.setChecked(true);
				m_context.m_initactivity.m_weixincheck.setChecked(false);
				m_context.m_initactivity.m_currencycheck.setChecked(false);
				m_context.m_initactivity.m_unionpaycheck.setChecked(false);
			}
			break;
		case R.id.inoculationpayway_rl_weixinlayout:
			//选择微信
			if(m_context.m_initactivity.m_weixincheck.isChecked()==false)
			{
				m_context.m_initactivity.m_zfbcheck.setChecked(false);
				m_context.m_initactivity.m_weixincheck.setChecked(true);
				m_context.m_initactivity.m_currencycheck.setChecked(false);
				m_context.m_initactivity.m_unionpaycheck.setChecked(false);
			}
			break;
		case R.id.inoculationpayway_rl_currencylayout:
			//选择钱包
			if(m_context.m_initactivity.m_currencycheck.isChecked()==false)
			{
				m_context.m_initactivity.m_zfbcheck.setChecked(false);
				m_context.m_initactivity.m_weixincheck.setChecked(false);
				m_context.m_initactivity.m_currencycheck.setChecked(true);
				m_context.m_initactivity.m_unionpaycheck.setChecked(false);
			}
			break;
		case R.id.inoculationpayway_rl_unionpaylayout:
			//选择银联支付
			if(m_context.m_initactivity.m_unionpaycheck.isChecked()==false)
			{
				m_context.m_initactivity.m_zfbcheck.setChecked(false);
				m_context.m_initactivity.m_weixincheck.setChecked(false);
				m_context.m_initactivity.m_currencycheck.setChecked(false);
				m_context.m_initactivity.m_unionpaycheck.setChecked(true);
			}
			break;
		case R.id.inoculationpayway_bu_gopay:
			// Guards against double submission. The button turns grey until a failure branch sets
			// isclick back to true and restores the blue. If none of the four boxes is checked, no
			// branch runs and the button stays grey and disabled.
			if(isclick)
			{
				isclick = false;
				m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(123, 123, 123));
				if(m_context.m_initactivity.m_zfbcheck.isChecked())
				{
					//支付宝支付
					payway = "zfbapp";
					new Thread()
					{

						@Override
						public void run() 
						{
							// UpdateOrder reads the payway field when the thread runs, and payway
							// was assigned just before start().
							UpdateOrder(payway);
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.InoculationPayWay_UpdateOrder);
						}
					}.start();
				}
				else if(m_context.m_initactivity.m_weixincheck.isChecked())
				{
					//微信支付
					payway = "wxappzf";
					new Thread()
					{
						@Override
						public void run() 
						{
							UpdateOrder(payway);
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.InoculationPayWay_UpdateOrder);
						}
					}.start();
				}
				else if(m_context.m_initactivity.m_currencycheck.isChecked())
				{
					//钱包支付
					payway = "YST_COIN";
					// Both values are parsed as doubles. A non-numeric price or balance, including
					// the text "null" produced by ""+ when CURRENT_MONEY is absent, throws
					// NumberFormatException on the UI thread.
					double total = Double.parseDouble(m_context.m_initactivity.totelprice);
					CommonMethod.SystemOutLog("total", total);
					double currencyleft = Double.parseDouble(m_context.m_initactivity.updateaccount.opt("CURRENT_MONEY")+"");
					CommonMethod.SystemOutLog("currencyleft", currencyleft);
					//先判断获取的余额
					if(currencyleft>0)
					{
						//再比较是否够支付
						if(currencyleft<total)
						{
							Toast.makeText(m_context, "余额不足", Toast.LENGTH_SHORT).show();
							isclick=true;
							m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
							return;
						}
						else
						{
							// Reached only when the balance is positive and at least the total.
							// The server still decides the outcome in AddYstCoinPayUrl.
							new Thread()
							{

								@Override
								public void run() 
								{
									UpdateOrder(payway);
									handler.sendEmptyMessage(ConstDefault.HandlerMessage.InoculationPayWay_UpdateOrder);
								}
							}.start();
						}
					}
					else
					{
						Toast.makeText(m_context, "余额不足", Toast.LENGTH_SHORT).show();
						isclick=true;
						m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
						return;
					}
				}
				else if(m_context.m_initactivity.m_unionpaycheck.isChecked())
				{
					//中国银联支付
					payway = "ylzf";
					new Thread()
					{
						@Override
						public void run() 
						{
							UpdateOrder(payway);
							// Same order-update thread as the other options; only payway differs.
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.InoculationPayWay_UpdateOrder);
						}
					}.start();
				}
			}
			break;
		}
	}
	
	//封装参数，更新订单
	public void UpdateOrder(String payway)
	{
		// Blocking; run only from worker threads. It builds the order request from the screen
		// inputs and the logged-in user, sends it through RegAction.callMethod, and stores the
		// parsed outcome in the order fields that the UpdateOrder handler case reads.
		CommonMethod.SystemOutLog("-----UpdateOrder-----", null);
		// Reset first, so a null response or a JSON parse failure leaves it null, which the
		// handler treats as failure.
		orderresult = null;
		Map<String,Object> param = new HashMap<String, Object>();
		param.put("service", "dzService");
		param.put("method", "order");
		param.put("payWayCode", payway);
		param.put("regWayCode", "YSTADR");
		param.put("dzCode", "DZ_TS_YM");
		param.put("productId", m_context.m_initactivity.productId);
		CommonMethod.SystemOutLog("productId", m_context.m_initactivity.productId);
		param.put("userName", m_context.m_initactivity.userName);
		CommonMethod.SystemOutLog("userName", m_context.m_initactivity.userName);
		// USER_ID is cast to Integer, so any other stored type throws ClassCastException, which is
		// not caught here. The same id fills both userId and opUserId.
		param.put("userId", String.valueOf((Integer) ApplicationConfig.loginUser.get("USER_ID")));
		CommonMethod.SystemOutLog("userId", String.valueOf((Integer) ApplicationConfig.loginUser.get("USER_ID")));
		param.put("opUserId", String.valueOf((Integer) ApplicationConfig.loginUser.get("USER_ID")));
		CommonMethod.SystemOutLog("opUserId", String.valueOf((Integer) ApplicationConfig.loginUser.get("USER_ID")));
		param.put("mobile", m_context.m_initactivity.callPhone);
		CommonMethod.SystemOutLog("mobile", m_context.m_initactivity.callPhone);
		param.put("startTime", m_context.m_initactivity.startTime);
		CommonMethod.SystemOutLog("startTime", m_context.m_initactivity.startTime);
		param.put("times", "1");
		param.put("bornTime", m_context.m_initactivity.bornTime);
		CommonMethod.SystemOutLog("bornTime", m_context.m_initactivity.bornTime);
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		try 
		{
			if(resultMap!=null)
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				// The ""+ prefix turns a missing result into "null", so equals can't throw here.
				orderresult = ""+jsonObject.opt("result");
				if(orderresult.equals("success"))
				{
					CommonMethod.SystemOutLog("orderresult", orderresult);
					orderpaynum = ""+jsonObject.opt("payNum");
					CommonMethod.SystemOutLog("orderpaynum", orderpaynum);
					orderpayprice = ""+jsonObject.opt("price");
					CommonMethod.SystemOutLog("orderpayprice", orderpayprice);
					orderuuid = ""+jsonObject.opt("uuid");
					CommonMethod.SystemOutLog("orderuuid", orderuuid);
				}
				else
				{
					// Taken only when info is present and not JSON null; otherwise orderinfo keeps
					// its previous value.
					if(jsonObject.opt("info")!=null && jsonObject.opt("info")!=JSONObject.NULL)
					{
						orderinfo = ""+jsonObject.opt("info");
						CommonMethod.SystemOutLog("orderinfo", orderinfo);
					}
				}
			}
		}
		catch (JSONException e)
		{
			// After a parse failure orderresult can still be null or "null", and the handler then
			// takes the failure path.
			e.printStackTrace();
		}
	}
	
	//封装参数，调起支付宝支付
	public void AddZFBPayUrl(String payway,String transsrc,String paynumber,String amount)
	{
		// Requests an Alipay order string for the order just created. transsrc is the order uuid,
		// paynumber the pay number and amount the price, all as text from UpdateOrder.
		Map<String,Object> param = new HashMap<String, Object>();
		param.put("service", "payService");
		param.put("method", "payUrl");
		param.put("payWayCode", payway);
		param.put("transSrcType", "DZ");
		param.put("transSrc", transsrc);
		param.put("payNum", paynumber);
		param.put("amount", amount);
		param.put("returnUrl", "http://www.payhost.example/pay/alipayNotify.do");
		param.put("subject", "疫苗接种提醒");
		param.put("body", "疫苗接种提醒");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		try 
		{
			if(resultMap!=null)
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				zfbpayurlresult = ""+jsonObject.opt("result");
				if(zfbpayurlresult.equals("success"))
				{
					CommonMethod.SystemOutLog("zfbpayurlresult", zfbpayurlresult);
					// A plain cast: an absent orderStr leaves the field null, and a non-string
					// value throws ClassCastException, which the JSONException catch does not
					// handle.
					zfbpayurlorderstr = (String) jsonObject.opt("orderStr");
					CommonMethod.SystemOutLog("zfbpayurlorderstr", zfbpayurlorderstr);
				}
				else
				{
					if(jsonObject.opt("info")!=null && jsonObject.opt("info")!=JSONObject.NULL)
					{
						zfbpayurlinfo = ""+jsonObject.opt("info");
						CommonMethod.SystemOutLog("zfbpayurlinfo", zfbpayurlinfo);
					}
				}
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	//封装参数，调起微信支付
	public void AddWXAppZFPayUrl(String payway,String transsrc,String paynumber,String amount)
	{
		// Same request shape as the Alipay one, with appId in place of returnUrl. On success, the
		// "date" object holds the keys the handler copies into PayReq.
		Map<String,Object> param = new HashMap<String, Object>();
		param.put("service", "payService");
		param.put("method", "payUrl");
		param.put("payWayCode", payway);
		param.put("transSrcType", "DZ");
		param.put("transSrc", transsrc);
		param.put("payNum", paynumber);
		param.put("amount", amount);
		param.put("appId", "YOUR_WX_APP_ID");
		param.put("subject", "疫苗接种提醒");
		param.put("body", "疫苗接种提醒");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		try 
		{
			if(resultMap!=null)
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				wxappzfpayurlresult = ""+jsonObject.opt("result");
				if(wxappzfpayurlresult.equals("success"))
				{
					CommonMethod.SystemOutLog("wxappzfpayurlresult", wxappzfpayurlresult);
					// An absent "date" stores null here, which later makes the PayReq thread throw
					// and log.
					wxappzfpayurldate = (JSONObject) jsonObject.opt("date");
					CommonMethod.SystemOutLog("wxappzfpayurldate", wxappzfpayurldate);
				}
				else
				{
					if(jsonObject.opt("info")!=null && jsonObject.opt("info")!=JSONObject.NULL)
					{
						wxappzfpayurlinfo = ""+jsonObject.opt("info");
						CommonMethod.SystemOutLog("wxappzfpayurlinfo", wxappzfpayurlinfo);
					}
				}
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	//钱包支付
	public void AddYstCoinPayUrl(String payway,String transsrc,String paynumber,String amount)
	{
		// Same request shape with acctNum. It is built with ""+ rather than a cast, so any USER_ID
		// type becomes text.
		Map<String,Object> param = new HashMap<String, Object>();
		param.put("service", "payService");
		param.put("method", "payUrl");
		param.put("payWayCode", payway);
		param.put("transSrcType", "DZ");
		param.put("transSrc", transsrc);
		param.put("payNum", paynumber);
		param.put("amount", amount);
		param.put("acctNum", ""+ApplicationConfig.loginUser.get("USER_ID"));
		param.put("subject", "疫苗接种提醒");
		param.put("body", "疫苗接种提醒");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		try 
		{
			if(resultMap!=null)
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				ystcoinpayurlresult = ""+jsonObject.opt("result");
				if(ystcoinpayurlresult.equals("success"))
				{
					CommonMethod.SystemOutLog("ystcoinpayurlresult", ystcoinpayurlresult);
					// The stored object is only logged by the handler; success alone triggers the
					// jump.
					ystcoinpayurldate = (JSONObject) jsonObject.opt("date");
					CommonMethod.SystemOutLog("ystcoinpayurldate", ystcoinpayurldate);
				}
				else
				{
					if(jsonObject.opt("info")!=null && jsonObject.opt("info")!=JSONObject.NULL)
					{
						ystcoinpayurlinfo = ""+jsonObject.opt("info");
						CommonMethod.SystemOutLog("ystcoinpayurlinfo", ystcoinpayurlinfo);
					}
				}
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	//获取中国银联支付WEBURL
	public void AddYLZFPayUrl(String payway,String transsrc,String paynumber,String amount)
	{
		// Asks for a payment page URL; the success response's "url" is kept as text for
		// UnionPayWebActivity.
		Map<String,Object> param = new HashMap<String, Object>();
		param.put("service", "payService");
		param.put("method", "payUrl");
		param.put("payWayCode", payway);
		param.put("transSrcType", "DZ");
		param.put("transSrc", transsrc);
		param.put("payNum", paynumber);
		param.put("amount", amount);
		param.put("returnUrl", "http://www.payhost.example");
		param.put("subject", "疫苗接种提醒");
		param.put("body", "疫苗接种提醒");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		try 
		{
			if(resultMap!=null)
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				ylzfpayurlresult = ""+jsonObject.opt("result");
				if(ylzfpayurlresult.equals("success"))
				{
					CommonMethod.SystemOutLog("ylzfpayurlresult", ylzfpayurlresult);
					ylzfpayurldate = ""+jsonObject.opt("url");
					CommonMethod.SystemOutLog("ylzfpayurldate", ylzfpayurldate);
				}
				else
				{
					if(jsonObject.opt("info")!=null && jsonObject.opt("info")!=JSONObject.NULL)
					{
						ylzfpayurlinfo = ""+jsonObject.opt("info");
						CommonMethod.SystemOutLog("ylzfpayurlinfo", ylzfpayurlinfo);
					}
				}
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * 监听按键
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Back closes the screen and menu is swallowed, both reported as handled. Any other key
		// returns false.
		boolean flag = false;
		switch (keyCode) 
		{
			case KeyEvent.KEYCODE_BACK:
				m_context.finish();
				flag = true;
				break;
			case KeyEvent.KEYCODE_MENU:
				flag = true;
				break;
		}
		return flag;
	}
}
