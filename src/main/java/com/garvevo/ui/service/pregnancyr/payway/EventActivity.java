/*
 * Runs the payment step of a PregnancyrPayWayActivity screen. Taps on the four option rows keep
 * only one payment method checked. A confirm tap greys out the pay button and starts a background
 * thread that registers the order with the web service. Each worker thread stores its parsed reply
 * in the public fields and then posts a message code. The handler reads those fields and starts
 * the next step: fetch payment parameters, then open the Alipay SDK, the WeChat SDK or a UnionPay
 * web page, or go straight to the success screen. UpdateOrder must succeed before any Add*PayUrl
 * call, because those calls take the order uuid, number and price that it stores.
 */
package com.garvevo.ui.service.pregnancyr.payway;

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
import com.garvevo.ui.service.pregnancyr.success.PregnancyrSuccessActivity;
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

public class EventActivity {
	public static final String TAG = "alipay-sdk";
	/**
	 * Host screen, set once by the constructor. It serves as the Android Context for toasts, SDKs
	 * and intents, and it gives access to the pay button, the check boxes and the loading dialog
	 * through m_initactivity and m_dataloading.
	 */
	public PregnancyrPayWayActivity m_context = null;
	// 支付方式
	public String payway = "";
	// 确认支付按钮是否可点击
	public boolean isclick = true;
	// 更新订单返回结果
	public String orderresult = null;
	// 更新订单返回信息
	public String orderinfo = null;
	// 订单编号
	public String orderpaynum = null;
	// 订单金额
	public String orderpayprice = null;
	// 订单id
	public String orderuuid = null;
	// 支付宝钱包支付返回结果
	public String payurlresult = null;
	// 支付宝钱包支付返回信息
	public String payurlinfo = null;
	// 支付宝钱包支付返回参数
	public String payurlorderstr = null;
	// 微信APP支付返回结果
	public String wxappzfpayurlresult = null;
	// 微信APP支付返回信息
	public String wxappzfpayurlinfo = null;
	// 微信APP支付参数
	public JSONObject wxappzfpayurldate = null;
	// 云商通币支付返回结果
	public String ystcoinpayurlresult = null;
	// 云商通币支付返回信息
	public String ystcoinpayurlinfo = null;
	// 云商通币支付参数
	public JSONObject ystcoinpayurldate = null;
	// 银联支付返回结果
	public String ylzfpayurlresult = null;
	// 银联支付返回信息
	public String ylzfpayurlinfo = null;
	// 银联支付参数
	public String ylzfpayurldate = null;

	/**
	 * The Alipay worker thread posts its payV2 result map as msg.obj under this code, and the
	 * RQF_PAY case of the handler unwraps it.
	 */
	private static final int RQF_PAY = 3529; // 支付宝结果回调标识

	// 支付结果
	public String result = "";
	public String endtime = null;
	public String totalp = null;

	/**
	 * Created again each time a successful WeChat pay-parameter reply reaches the handler. The
	 * same instance is then used by the worker thread that sends the PayReq.
	 */
	private IWXAPI api;

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs this object. Each
	 * case reads only the result fields that the posting worker thread filled in just before it
	 * called sendEmptyMessage, so the field writes come before the message is sent.
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()// 定义Handler
	{
		@Override
		public void handleMessage(Message msg)// 处理信息
		{
			switch (msg.what) {
			// The order reply picks the next request from payway. The order uuid goes out as
			// transSrc, together with the pay number and price stored by UpdateOrder.
			case ConstDefault.HandlerMessage.PregnancyrPayWay_UpdateOrder:
				if (orderresult != null && orderresult.equals("success")) {
					if (payway == "zfbapp") {
						new Thread() {
							public void run() {
								AddZFBPayUrl(payway, orderuuid, orderpaynum,
										orderpayprice);
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.PregnancyrPayWay_ZFBPayUrl);
							}
						}.start();
					} else if (payway == "wxappzf") {
						new Thread() {
							public void run() {
								AddWXAppZFPayUrl(payway, orderuuid,
										orderpaynum, orderpayprice);
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.PregnancyrPayWay_WXAPPZFPayUrl);
							}
						}.start();
					} else if (payway == "YST_COIN") {
						new Thread() {
							public void run() {
								AddYstCoinPayUrl(payway, orderuuid,
										orderpaynum, orderpayprice);
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.PregnancyrPayWay_YstCoinPayUrl);
							}
						}.start();
					} else if (payway == "ylzf") {
						new Thread() {
							public void run() {
								AddYLZFPayUrl(payway, orderuuid, orderpaynum,
										orderpayprice);
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.PregnancyrPayWay_YLZFPayUrl);
							}
						}.start();
					}
				} else {
					// Order registration failed, or got no reply, which leaves orderresult null.
					// The button is re-enabled: isclick goes back to true and the blue colour
					// replaces the grey set by the confirm tap. The server's info text is shown if
					// any was stored.
					isclick = true;
					m_context.m_initactivity.m_gopay.setBackgroundColor(Color
							.rgb(53, 138, 228));
					if (orderinfo != null) {
						Toast.makeText(m_context, orderinfo,
								Toast.LENGTH_SHORT).show();
					}
					// The loading dialog is closed here only on failure. On success it stays up
					// until the pay-parameter case that follows dismisses it.
					if (m_context.m_dataloading.isShowing()) {
						m_context.m_dataloading.dismiss();
					}
				}
				break;
			case ConstDefault.HandlerMessage.PregnancyrPayWay_ZFBPayUrl:
				if (payurlresult != null && payurlresult.equals("success")) {
					CommonMethod.SystemOutLog("---------支付宝钱包支付------------",
							null);
					// Copying to a final local lets the anonymous thread capture the order string
					// as it is at this moment.
					final String orderInfo = payurlorderstr;
					CommonMethod.SystemOutLog("orderInfo", orderInfo);
					try {
						// payV2 blocks until the Alipay flow ends, so it runs on its own thread.
						// Its result map comes back to this handler through RQF_PAY rather than
						// being handled inline.
						new Thread() {
							public void run() {
								// 构造PayTask 对象
								PayTask alipay = new PayTask(m_context);
								// 调用支付接口
								Map<String, String> result = alipay.payV2(
										orderInfo, true);
								CommonMethod.SystemOutLog("result", result);
								String resultstr = result.toString();
								CommonMethod.SystemOutLog("resultstr",
										resultstr);
								Message msg = new Message();
								msg.what = RQF_PAY;
								msg.obj = result;
								handler.sendMessage(msg);
							}
						}.start();

					} catch (Exception ex) {
						// This only covers exceptions thrown while the thread is created and
						// started. Exceptions raised inside run() are not caught here.
						isclick = true;
						m_context.m_initactivity.m_gopay
								.setBackgroundColor(Color.rgb(53, 138, 228));
						ex.printStackTrace();
						CommonMethod.SystemOutLog("failed",
								R.string.remote_call_failed);
					}
				} else {
					isclick = true;
					m_context.m_initactivity.m_gopay.setBackgroundColor(Color
							.rgb(53, 138, 228));
					if (payurlinfo != null) {
						Toast.makeText(m_context, payurlinfo,
								Toast.LENGTH_SHORT).show();
					}
				}
				// In both branches the dialog closes right after the SDK thread is started or the
				// error is shown. The payment outcome itself arrives later through RQF_PAY.
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			case ConstDefault.HandlerMessage.PregnancyrPayWay_WXAPPZFPayUrl:
				if (wxappzfpayurlresult != null
						&& wxappzfpayurlresult.equals("success")) {
					CommonMethod.SystemOutLog("wxappzfpayurldate",
							wxappzfpayurldate);
					// The false argument turns off the SDK's signature check. The installed-client
					// and API-level checks below both need this instance.
					api = WXAPIFactory.createWXAPI(m_context, "YOUR_WX_APP_ID",
							false);
					if (!api.isWXAppInstalled()) {
						isclick = true;
						m_context.m_initactivity.m_gopay
								.setBackgroundColor(Color.rgb(53, 138, 228));
						Toast.makeText(m_context, "没有安装微信", Toast.LENGTH_SHORT).show();
					} else {
						CommonMethod.SystemOutLog("api",
								api.getWXAppSupportAPI());
						// A client that reports a supported API level below 0x22000001 is refused
						// with a toast, and the button is re-enabled.
						if (api.getWXAppSupportAPI() < 0x22000001) {
							isclick = true;
							m_context.m_initactivity.m_gopay
									.setBackgroundColor(Color
											.rgb(53, 138, 228));
							Toast.makeText(m_context, "当前版本不支持支付功能",
									Toast.LENGTH_SHORT).show();
						} else {
							// The static flag in WXPayEntryActivity is set on the handler thread
							// before the send thread starts, so it is already in place when
							// sendReq runs.
							WXPayEntryActivity.inway = 2;
							new Thread() {
								public void run() {
									try {
										// Each PayReq field is built as "" plus opt(...), so a
										// missing key becomes the text "null" rather than a null
										// reference.
										PayReq req = new PayReq();
										req.appId = ""
												+ wxappzfpayurldate
														.opt("appid");
										CommonMethod.SystemOutLog("req.appId",
												req.appId);
										req.partnerId = ""
												+ wxappzfpayurldate
														.opt("partnerid");
										CommonMethod.SystemOutLog(
												"req.partnerId", req.partnerId);
										req.prepayId = ""
												+ wxappzfpayurldate
														.opt("prepayid");
										CommonMethod.SystemOutLog(
												"req.prepayId", req.prepayId);
										req.nonceStr = ""
												+ wxappzfpayurldate
														.opt("noncestr");
										CommonMethod.SystemOutLog(
												"req.nonceStr", req.nonceStr);
										req.timeStamp = ""
												+ wxappzfpayurldate
														.opt("timestamp");
										CommonMethod.SystemOutLog(
												"req.timeStamp", req.timeStamp);
										req.packageValue = ""
												+ wxappzfpayurldate
														.opt("package");
										CommonMethod.SystemOutLog(
												"req.packageValue",
												req.packageValue);
										req.sign = ""
												+ wxappzfpayurldate
														.opt("sign");
										CommonMethod
												.SystemOutLog("req.sign",
														req.sign);
										req.extData = "app data"; // optional
										// The result of the WeChat payment is not delivered to
										// this handler. On this path nothing here re-enables the
										// button or opens the success screen.
										api.sendReq(req);
									} catch (Exception e) {
										// Any exception while building or sending the request is
										// only logged. No toast appears and isclick stays false.
										Log.e("PAY_GET",
												"异常：" + e.getMessage());
									}
								}
							}.start();
						}
					}
				} else {
					isclick = true;
					m_context.m_initactivity.m_gopay.setBackgroundColor(Color
							.rgb(53, 138, 228));
					if (wxappzfpayurlinfo != null) {
						Toast.makeText(m_context, wxappzfpayurlinfo,
								Toast.LENGTH_SHORT).show();
					}
				}
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			// The coin payment is completed by the payService call itself. Success therefore goes
			// directly to the success screen and closes this one, with no external SDK involved.
			case ConstDefault.HandlerMessage.PregnancyrPayWay_YstCoinPayUrl:
				if (ystcoinpayurlresult != null
						&& ystcoinpayurlresult.equals("success")) {
					CommonMethod.SystemOutLog("ystcoinpayurldate",
							ystcoinpayurldate);
					m_context.go(PregnancyrSuccessActivity.class);
					m_context.finish();
				} else {
					isclick = true;
					m_context.m_initactivity.m_gopay.setBackgroundColor(Color
							.rgb(53, 138, 228));
					if (ystcoinpayurlinfo != null) {
						Toast.makeText(m_context, ystcoinpayurlinfo,
								Toast.LENGTH_SHORT).show();
					}
				}
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			case ConstDefault.HandlerMessage.PregnancyrPayWay_YLZFPayUrl:
				if (ylzfpayurlresult != null
						&& ylzfpayurlresult.equals("success")) {
					if (ylzfpayurldate != null) {
						CommonMethod.SystemOutLog("ylzfpayurldate",
								ylzfpayurldate);
						// The static flag is set to 2 before the UnionPay page starts, matching
						// the value the WeChat path gives WXPayEntryActivity.inway.
						com.garvevo.ui.unionpaysdk.InitActivity.unionpayinway = 2;
						Bundle bundle = new Bundle();
						// The web activity receives the URL under the "PayUrl" key.
						bundle.putString("PayUrl", ylzfpayurldate);
						Intent intent = new Intent(m_context,
								UnionPayWebActivity.class);
						intent.putExtras(bundle);
						m_context.startActivity(intent);
					} else {
						isclick = true;
						m_context.m_initactivity.m_gopay
								.setBackgroundColor(Color.rgb(53, 138, 228));
						Toast.makeText(m_context, "支付地址不存在", Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					isclick = true;
					m_context.m_initactivity.m_gopay.setBackgroundColor(Color
							.rgb(53, 138, 228));
					if (ylzfpayurlinfo != null) {
						Toast.makeText(m_context, ylzfpayurlinfo,
								Toast.LENGTH_SHORT).show();
					}
				}
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			// The payV2 map posted by the Alipay thread is wrapped in PayResult so its
			// resultStatus can be read.
			case RQF_PAY:
				CommonMethod.SystemOutLog("----------------RQF_PAY-------------",
						null);
				@SuppressWarnings("unchecked")
				PayResult payResult = new PayResult((Map<String, String>) msg.obj);
				// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
				String resultStatus = payResult.getResultStatus();
				CommonMethod.SystemOutLog("resultStatus", resultStatus);
				// 判断resultStatus 为"9000"则代表支付成功，具体状态码代表含义可参考接口文档
				if (TextUtils.equals(resultStatus, "9000")) {
					CommonMethod.SystemOutLog("-----支付成功-----", null);
					m_context.go(PregnancyrSuccessActivity.class);
					m_context.finish();
				} else {
					// Any other status, including the user cancelling, re-enables the button
					// quietly, with no toast.
					CommonMethod.SystemOutLog("-----支付失败-----", null);
					isclick = true;
					m_context.m_initactivity.m_gopay.setBackgroundColor(Color
							.rgb(53, 138, 228));
				}
				break;
			}
		}
	};

	public EventActivity(PregnancyrPayWayActivity context) {
		this.m_context = context;
	}

	/**
	 * 点击事件监听
	 * 
	 * @param view
	 *            被点击的控件
	 */
	public void onClick(View view) {
		final int id = view.getId();
		// Dispatches on the id of the tapped view. Ids that are not listed fall through to default
		// and are ignored.
		switch (id) {
		case R.id.pregnancyrpayway_iv_back:
			m_context.finish();
			break;
		// Together with the next three cases, this keeps the four check boxes working like a radio
		// group by hand. Tapping a row that is already checked does nothing, so one option can
		// never be unchecked that way.
		case R.id.pregnancyrpayway_rl_zfblayout:
			CommonMethod.SystemOutLog("-----选择支付宝支付-----", null);
			if (!m_context.m_initactivity.m_zfbcheck.isChecked()) {
				m_context.m_initactivity.m_zfbcheck.setChecked(true);
				m_context.m_initactivity.m_weixincheck.setChecked(false);
				m_context.m_initactivity.m_currencycheck.setChecked(false);
				m_context.m_initactivity.m_unionpaycheck.setChecked(false);
			}
			break;
		case R.id.pregnancyrpayway_rl_weixinlayout:
			CommonMethod.SystemOutLog("-----选择微信支付-----", null);
			if (!m_context.m_initactivity.m_weixincheck.isChecked()) {
				m_context.m_initactivity.m_zfbcheck.setChecked(false);
				m_context.m_initactivity.m_weixincheck.setChecked(true);
				m_context.m_initactivity.m_currencycheck.setChecked(false);
				m_context.m_initactivity.m_unionpaycheck.setChecked(false);
			}
			break;
		case R.id.pregnancyrpayway_rl_currencylayout:
			CommonMethod.SystemOutLog("-----选择健康币支付-----", null);
			if (!m_context.m_initactivity.m_currencycheck.isChecked()) {
				m_context.m_initactivity.m_zfbcheck.setChecked(false);
				m_context.m_initactivity.m_weixincheck.setChecked(false);
				m_context.m_initactivity.m_currencycheck.setChecked(true);
				m_context.m_initactivity.m_unionpaycheck.setChecked(false);
			}
			break;
		case R.id.pregnancyrpayway_rl_unionpaylayout:
			CommonMethod.SystemOutLog("-----银联支付-----", null);
			if (!m_context.m_initactivity.m_unionpaycheck.isChecked()) {
				m_context.m_initactivity.m_zfbcheck.setChecked(false);
				m_context.m_initactivity.m_weixincheck.setChecked(false);
				m_context.m_initactivity.m_currencycheck.setChecked(false);
				m_context.m_initactivity.m_unionpaycheck.setChecked(true);
			}
			break;
		case R.id.pregnancyrpayway_bu_gopay:
			CommonMethod.SystemOutLog("-----确认支付-----", null);
			// isclick blocks double submission. It is cleared and the button greyed before any
			// thread starts. Every failure path, here and in the handler, sets it back to true and
			// restores the blue colour.
			if (isclick) {
				isclick = false;
				m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(
						123, 123, 123));
				// The check boxes are tested in a fixed order: Alipay, WeChat, coin, UnionPay. The
				// first checked one sets payway.
				if (m_context.m_initactivity.m_zfbcheck.isChecked()) {
					payway = "zfbapp";
					new Thread() {
						public void run() {
							UpdateOrder(payway);
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.PregnancyrPayWay_UpdateOrder);
						}
					}.start();
				} else if (m_context.m_initactivity.m_weixincheck.isChecked()) {
					payway = "wxappzf";
					new Thread() {
						public void run() {
							UpdateOrder(payway);
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.PregnancyrPayWay_UpdateOrder);
						}
					}.start();
				} else if (m_context.m_initactivity.m_currencycheck.isChecked()) {
					payway = "YST_COIN";
					// Both values are parsed as doubles. A balance value that is missing or not
					// numeric, such as the text "null", makes parseDouble throw
					// NumberFormatException.
					double total = Double
							.parseDouble(InitActivity.totelprice);
					double currencyleft = Double.parseDouble(""
							+ m_context.m_initactivity.updateaccount
									.opt("CURRENT_MONEY"));
					CommonMethod.SystemOutLog("total", total);
					CommonMethod.SystemOutLog("currencyleft", currencyleft);
					// A balance of zero or less is always refused, even when the total is 0. For
					// example, with total 30.0, a balance of 25.5 shows "余额不足" and re-enables the
					// button. A balance of exactly 30.0 passes, because only a strictly lower
					// balance is refused.
					if (currencyleft > 0) {
						if (currencyleft < total) {
							Toast.makeText(m_context, "余额不足",
									Toast.LENGTH_SHORT).show();
							isclick = true;
							m_context.m_initactivity.m_gopay
									.setBackgroundColor(Color.rgb(53, 138, 228));
						} else {
							new Thread() {
								public void run() {
									UpdateOrder(payway);
									handler.sendEmptyMessage(ConstDefault.HandlerMessage.PregnancyrPayWay_UpdateOrder);
								}
							}.start();
						}
					} else {
						Toast.makeText(m_context, "余额不足", Toast.LENGTH_SHORT)
								.show();
						isclick = true;
						m_context.m_initactivity.m_gopay
								.setBackgroundColor(Color.rgb(53, 138, 228));
					}
				} else if (m_context.m_initactivity.m_unionpaycheck
						.isChecked()) {
					payway = "ylzf";
					new Thread() {
						public void run() {
							UpdateOrder(payway);
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.PregnancyrPayWay_UpdateOrder);
						}
					}.start();
				}
			}
			break;
		default:
			break;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen and menu is consumed with no action; both return true. Any other
		// key returns false, so the caller can run its default handling.
		boolean result = false;
		switch (keyCode) {
		// 点击返回键 关闭页面
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			result = true;
			break;
		// 点击菜单键
		case KeyEvent.KEYCODE_MENU:
			result = true;
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * 更新服务订单
	 * 
	 */
	public void UpdateOrder(String payway) {
		CommonMethod.SystemOutLog("-----UpdateOrder-----", null);
		// orderresult is cleared first, so a null reply or a parse error leaves it null. The
		// handler then takes its failure branch instead of reusing an earlier success.
		orderresult = null;
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "dzService");
		param.put("method", "order");
		param.put("payWayCode", payway);
		param.put("regWayCode", "YSTADR");
		param.put("dzCode", "DZ_TS_YQ");
		param.put("productId", InitActivity.productId);
		CommonMethod.SystemOutLog("productId", InitActivity.productId);
		param.put("userName", InitActivity.userName);
		CommonMethod.SystemOutLog("userName", InitActivity.userName);
		// USER_ID must be stored in ApplicationConfig.loginUser as an Integer. Any other type
		// makes this cast throw ClassCastException.
		param.put("userId",
				String.valueOf((Integer) ApplicationConfig.loginUser
						.get("USER_ID")));
		CommonMethod.SystemOutLog("userId",
				String.valueOf((Integer) ApplicationConfig.loginUser
						.get("USER_ID")));
		param.put("opUserId",
				String.valueOf((Integer) ApplicationConfig.loginUser
						.get("USER_ID")));
		CommonMethod.SystemOutLog("opUserId",
				String.valueOf((Integer) ApplicationConfig.loginUser
						.get("USER_ID")));
		param.put("mobile", InitActivity.callPhone);
		CommonMethod.SystemOutLog("mobile", InitActivity.callPhone);
		param.put("startTime", InitActivity.startTime);
		CommonMethod.SystemOutLog("startTime", InitActivity.startTime);
		param.put("endTime", InitActivity.endtime);
		param.put("times", "1");
		param.put("bornTime", InitActivity.pregnanttime);
		CommonMethod.SystemOutLog("bornTime", InitActivity.pregnanttime);
		// RegAction.callMethod is called synchronously and returns the raw JSON reply, or null.
		// Every call site in this class runs UpdateOrder on a new thread, never on the handler
		// thread.
		final String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				// Writing "" plus opt(...) turns a missing key into the text "null", so the equals
				// call below never meets a null reference.
				orderresult = "" + jsonObject.opt("result");
				if (orderresult.equals("success")) {
					CommonMethod.SystemOutLog("orderresult", orderresult);
					orderpaynum = "" + jsonObject.opt("payNum");
					CommonMethod.SystemOutLog("orderpaynum", orderpaynum);
					orderpayprice = "" + jsonObject.opt("price");
					CommonMethod.SystemOutLog("orderpayprice", orderpayprice);
					orderuuid = "" + jsonObject.opt("uuid");
					CommonMethod.SystemOutLog("orderuuid", orderuuid);
				} else {
					// info is stored only when the key exists and is not JSON null. Otherwise any
					// earlier text in orderinfo stays as it was.
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) {
						orderinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("orderinfo", orderinfo);
					}
				}
			} catch (JSONException e) {
				// A malformed reply is only logged. orderresult stays null from the reset above,
				// so the handler reports a failure.
				e.printStackTrace();
			}
		}
	}

	/**
	 * 支付宝钱包交易
	 * 
	 */
	public void AddZFBPayUrl(String payway, String transsrc, String paynumber,
			String amount) {
		// The reply's orderStr is the signed string that the handler passes unchanged to
		// PayTask.payV2. transsrc carries the order uuid from UpdateOrder.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "payService");
		param.put("method", "payUrl");
		param.put("payWayCode", payway);
		param.put("transSrcType", "DZ");
		param.put("transSrc", transsrc);
		param.put("payNum", paynumber);
		param.put("amount", amount);
		param.put("returnUrl", "http://pay.example/pay/alipayNotify.do");
		param.put("subject", "孕婴提醒");
		param.put("body", "孕婴提醒");
		final String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				payurlresult = "" + jsonObject.opt("result");
				if (payurlresult.equals("success")) {
					CommonMethod.SystemOutLog("payurlresult", payurlresult);
					payurlorderstr = "" + jsonObject.opt("orderStr");
					CommonMethod.SystemOutLog("payurlorderstr", payurlorderstr);
				} else {
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) {
						payurlinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("payurlinfo", payurlinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 微信APP交易
	 * 
	 */
	public void AddWXAppZFPayUrl(String payway, String transsrc,
			String paynumber, String amount) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "payService");
		param.put("method", "payUrl");
		param.put("payWayCode", payway);
		param.put("transSrcType", "DZ");
		param.put("transSrc", transsrc);
		param.put("payNum", paynumber);
		param.put("amount", amount);
		param.put("appId", "YOUR_WX_APP_ID");
		param.put("subject", "孕婴提醒");
		param.put("body", "孕婴提醒");
		final String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				wxappzfpayurlresult = "" + jsonObject.opt("result");
				if (wxappzfpayurlresult.equals("success")) {
					CommonMethod.SystemOutLog("wxappzfpayurlresult",
							wxappzfpayurlresult);
					// The date field must be a JSON object. The handler copies its appid,
					// partnerid, prepayid, noncestr, timestamp, package and sign entries into the
					// PayReq.
					wxappzfpayurldate = (JSONObject) jsonObject.opt("date");
					CommonMethod.SystemOutLog("wxappzfpayurldate",
							wxappzfpayurldate);
				} else {
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) {
						wxappzfpayurlinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("wxappzfpayurlinfo",
								wxappzfpayurlinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 云商通币交易
	 * 
	 */
	public void AddYstCoinPayUrl(String payway, String transsrc,
			String paynumber, String amount) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "payService");
		param.put("method", "payUrl");
		param.put("payWayCode", payway);
		param.put("transSrcType", "DZ");
		param.put("transSrc", transsrc);
		param.put("payNum", paynumber);
		param.put("amount", amount);
		// The user's USER_ID, as text, names the coin account to be charged. The date object in
		// the reply is only logged by the handler.
		param.put("acctNum",
				"" + ApplicationConfig.loginUser.get("USER_ID"));// 获取用户账户
		param.put("subject", "孕婴提醒");
		param.put("body", "孕婴提醒");
		final String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				ystcoinpayurlresult = "" + jsonObject.opt("result");
				if (ystcoinpayurlresult.equals("success")) {
					CommonMethod.SystemOutLog("ystcoinpayurlresult",
							ystcoinpayurlresult);
					ystcoinpayurldate = (JSONObject) jsonObject.opt("date");
					CommonMethod.SystemOutLog("ystcoinpayurldate",
							ystcoinpayurldate);
				} else {
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) {
						ystcoinpayurlinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("ystcoinpayurlinfo",
								ystcoinpayurlinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 银联交易
	 * 
	 */
	public void AddYLZFPayUrl(String payway, String transsrc, String paynumber,
			String amount) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "payService");
		param.put("method", "payUrl");
		param.put("payWayCode", payway);
		param.put("transSrcType", "DZ");
		param.put("transSrc", transsrc);
		param.put("payNum", paynumber);
		param.put("amount", amount);
		param.put("returnUrl", "http://pay.example");
		param.put("subject", "孕婴提醒");
		param.put("body", "孕婴提醒");
		final String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				ylzfpayurlresult = "" + jsonObject.opt("result");
				if (ylzfpayurlresult.equals("success")) {
					CommonMethod.SystemOutLog("ylzfpayurlresult",
							ylzfpayurlresult);
					// The url in the reply is passed as "PayUrl" to UnionPayWebActivity. A missing
					// key becomes the text "null" rather than a null reference.
					ylzfpayurldate = "" + jsonObject.opt("url");
					CommonMethod.SystemOutLog("ylzfpayurldate", ylzfpayurldate);
				} else {
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) {
						ylzfpayurlinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("ylzfpayurlinfo",
								ylzfpayurlinfo);
					}
				}
			} catch (JSONException e) {
				// A parse failure is only logged. The handler then falls back on whatever
				// ylzfpayurlresult held before this call.
				e.printStackTrace();
			}
		}
	}

}
