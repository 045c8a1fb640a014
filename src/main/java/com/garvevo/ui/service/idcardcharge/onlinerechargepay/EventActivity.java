/*
 * Drives the online recharge of a visit card in three asynchronous stages: check the amount and
 * create an order on the server, ask the server for an Alipay order string for that order, then
 * run the Alipay SDK payment. Each blocking call runs on its own worker thread, writes its outcome
 * into public fields, and posts a message to handler, which runs on the thread that built this
 * object and picks the next stage from those fields. isclick and the grey button colour lock the
 * recharge button from the first tap until a stage fails or payment succeeds.
 * OnlineRechargePayActivity feeds onClick and onKeyDown.
 */
package com.garvevo.ui.service.idcardcharge.onlinerechargepay;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alipaysdk.PayResult;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.service.idcardcharge.success.ChargeSuccessActivity;
import com.garvevo.webservice.RegAction;
import com.alipay.sdk.app.PayTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventActivity {

	/**
	 * Owning activity, used for the form views held by m_initactivity, toasts, the loading dialog,
	 * navigation and finish().
	 */
	public OnlineRechargePayActivity m_context = null;

	public EventActivity(OnlineRechargePayActivity onlinerechargepayactivity) {
		m_context = onlinerechargepayactivity;
	}

	/**
	 * 点击事件方法
	 */
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.onlinerechargepay_iv_back: //返回
			m_context.finish();

			break;

		case R.id.onlinerechargepay_bu_rechargebutton: //充值
			CommonMethod.SystemOutLog("-----充值-----", null);

			Recharge();

			break;
			
		default:
			break;
		}
	}

	/**
	 * 判断输入金额，调充值方法
	 */
	public void Recharge() {
		// The trimmed text itself, not the parsed number, is what AddRechargeRecord sends, so
		// "007" passes the check as 7 but goes to the server as "007".
		String amountstr = m_context.m_initactivity.m_price.getText().toString().trim();
		
		if (TextUtils.isEmpty(amountstr)) {
			Toast.makeText(this.m_context, "请输入充值金额，最低1元，最高3000", Toast.LENGTH_SHORT).show();
		} else {
			int amount;
			try {
				// Non-integer input such as "12.5" or "abc" throws here and becomes -1, which
				// fails the 1 to 3000 range check below just as "0" or "3001" would.
				amount = Integer.valueOf(amountstr).intValue();
			} catch (NumberFormatException e) {
				amount = -1;
			}
			CommonMethod.SystemOutLog("amount", amount);
			
			if (amount >= 1 && amount <= 3000) {
				// Taps while isclick is false are ignored with no message; handler sets it back to
				// true on each failure branch and on a failed payment result.
				if (isclick) {
					isclick = false;

					// Grey marks the locked state; every unlock in handler restores the blue
					// rgb(53, 138, 228).
					m_context.m_initactivity.m_rechargebutton.setBackgroundColor(Color.rgb(123, 123, 123));

					// Set before the worker starts so this thread and the later payUrl stage send
					// the same payment method code.
					payway = "fyzfbapp";

					// The blocking call runs on a worker thread; results are left in the fields
					// below and read by handler on message OnLineRechargePay_AddRechargeRecord.
					new Thread() {
						@Override
						public void run() {
							AddRechargeRecord(payway, amountstr);

							handler.sendEmptyMessage(ConstDefault.HandlerMessage.OnLineRechargePay_AddRechargeRecord);
						}
					}.start();
				}
			} else {
				Toast.makeText(this.m_context, "请输入正确的充值金额，最低1元，最高3000", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Filled by AddRechargeRecord, which clears orderresult first; a null response leaves the others unchanged.
	 */
	public String payway = "";

	public String orderresult = null;

	public String orderinfo = null;

	public String orderpaynum = null;

	public String orderpayprice = null;

	public String orderuuid = null;

	public String ordertjid = null;

	/**
	 * 充值记录添加接口
	 */
	public void AddRechargeRecord(String payway, String amount) {
		// Without this reset, a null response would leave an earlier "success" in place and
		// handler would go on with the previous order's fields.
		orderresult = null;

		Map<String, Object> params = new HashMap<String, Object>();

		params.put("service", "productService");

		params.put("method", "order");

		// opt returns null for a missing key and string concatenation turns that into the text
		// "null", so a card record without "phone" sends callPhone as "null".
		params.put("idCard", InitActivity.cardinfo.opt("idCard") + ""); //身份证号

		params.put("jzCardId", InitActivity.cardinfo.opt("jzCardId") + ""); //就诊卡主键

		params.put("rechargeAmount", amount); //充值金额

		params.put("regWayCode", "YSTADR");

		params.put("callPhone", InitActivity.cardinfo.opt("phone") + ""); //呼叫电话

		params.put("tcId", "3176");

		params.put("orgName", InitActivity.cardinfo.opt("orgName") + ""); //院区名

		params.put("payWayCode", payway); //支付方式编码

		params.put("opUserId", ApplicationConfig.loginUser.get("USER_ID") + ""); //操作人id

		params.put("orgId", InitActivity.cardinfo.opt("orgId") + ""); //院区id

		params.put("userId", ApplicationConfig.loginUser.get("USER_ID") + ""); //用户id

		params.put("userName", InitActivity.cardinfo.opt("name") + ""); //患者姓名

		params.put("sendWay", "1");

		params.put("quantity", "1");

		// Blocking network call, which is why Recharge runs this method on a worker thread; a null
		// response skips parsing and leaves orderresult null.
		String resultMap = RegAction.callMethod(params);
		CommonMethod.SystemOutLog("resultMap", resultMap);

		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);

				orderresult = (String) jsonObject.opt("result");

				// On success the order fields are kept as strings: payNum, amount and transSrc
				// feed AddZFBPayUrl in the next stage, and orderId is later handed to the success
				// page.
				if (orderresult.equals("success")) {
					CommonMethod.SystemOutLog("orderresult", orderresult);

					orderpaynum = jsonObject.opt("payNum") + ""; //支付流水号
					CommonMethod.SystemOutLog("orderpaynum", orderpaynum);

					orderpayprice = jsonObject.opt("amount") + ""; //支付金额
					CommonMethod.SystemOutLog("orderpayprice", orderpayprice);

					orderuuid = jsonObject.opt("transSrc") + ""; //UUID
					CommonMethod.SystemOutLog("orderuuid", orderuuid);
					
					ordertjid = jsonObject.opt("orderId") + ""; //订单id
					CommonMethod.SystemOutLog("ordertjid", ordertjid);
				} else {
					// This text becomes the toast message in handler's failure branch.
					orderinfo = (String) jsonObject.opt("info");
					CommonMethod.SystemOutLog("orderinfo", orderinfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public String payurlresult = null;

	public String payurlinfo = null;

	public String payurlorderstr = null;

	/**
	 * 支付宝支付接口
	 */
	public void AddZFBPayUrl(String payway, String transsrc, String paynumber, String amount) {
		// Builds the payService/payUrl request from the order's transSrc, payNum and amount; on
		// success the returned orderStr is passed unchanged to PayTask.payV2.
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("service", "payService");

		params.put("method", "payUrl");

		params.put("payWayCode", payway); //支付方式编码

		params.put("transSrcType", "JZKCZ");

		params.put("transSrc", transsrc); //UUID

		params.put("payNum", paynumber); //支付流水号

		params.put("amount", amount); //支付金额

		params.put("returnUrl", "http://www.payhost.example/pay/alipayNotify.do");

		params.put("subject", "就诊卡充值费");

		params.put("body", "就诊卡充值费");

		String resultMap = RegAction.callMethod(params);
		CommonMethod.SystemOutLog("resultMap", resultMap);

		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);

				payurlresult = (String) jsonObject.opt("result");

				if (payurlresult.equals("success")) {
					CommonMethod.SystemOutLog("payurlresult", payurlresult);

					payurlorderstr = (String) jsonObject.opt("orderStr");
					CommonMethod.SystemOutLog("payurlorderstr", payurlorderstr);
				} else {
					// The "" + prefix turns a missing info into the text "null", so the failure
					// toast always gets a string.
					payurlinfo = "" + jsonObject.opt("info");
					CommonMethod.SystemOutLog("payurlinfo", payurlinfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	//支付宝标志
	public static final String TAG = "alipay-sdk";

	//RQF的支付值
	private static final int RQF_PAY = 3529;

	/**
	 * Created when EventActivity is constructed during onCreate, so it is bound to that thread's
	 * looper and handleMessage may touch views; the worker threads only post messages to it.
	 */
	@SuppressLint("HandlerLeak") 
	public Handler handler = new Handler() {
		@SuppressWarnings("unchecked") 
		public void handleMessage(Message msg) {
			switch (msg.what) {
				//充值记录添加完成后获取支付信息
				case ConstDefault.HandlerMessage.OnLineRechargePay_AddRechargeRecord:
					CommonMethod.SystemOutLog("---------OnLineRechargePay_AddRechargeRecord------------", null);
	
					// Order creation failed: unlock the button, show the server's info and close
					// the loading dialog; no payment request is made.
					if (((orderresult == null) || (!orderresult.equals("success")))) {
						isclick = true;
	
						m_context.m_initactivity.m_rechargebutton.setBackgroundColor(Color.rgb(53, 138, 228));
	
						Toast.makeText(m_context, orderinfo, Toast.LENGTH_SHORT).show();
	
						if (m_context.m_dataloading.isShowing()) {
							m_context.m_dataloading.dismiss();
						}
					} else {
						// Second stage: the loading dialog stays up until message OnLineRechargePay_ZFBPayUrl.
						new Thread() {
							@Override
							public void run() {
								AddZFBPayUrl(payway, orderuuid, orderpaynum, orderpayprice);
	
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.OnLineRechargePay_ZFBPayUrl);
							}
						}.start();
					}
	
					break;
	
				//获取支付信息后调起支付宝支付
				case ConstDefault.HandlerMessage.OnLineRechargePay_ZFBPayUrl:
					// Whichever branch runs, the loading dialog is closed after it.
					if ((payurlresult == null) || (!payurlresult.equals("success"))) {
						isclick = true;
	
						m_context.m_initactivity.m_rechargebutton.setBackgroundColor(Color.rgb(53, 138, 228));
	
						Toast.makeText(m_context, payurlinfo, Toast.LENGTH_SHORT).show();
					} else {
						CommonMethod.SystemOutLog("---------支付宝钱包支付------------", null);
	
						// Copied into a final local so the worker thread gets the order string as
						// it is now.
						final String orderInfo = payurlorderstr;
						CommonMethod.SystemOutLog("orderInfo", orderInfo);
	
						try {
							new Thread() {
								public void run() {
									// payV2 blocks until the user finishes or leaves the Alipay
									// flow, so it runs on its own thread; its result map comes
									// back to handler under the RQF_PAY message code.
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
						} catch (Exception e) {
							isclick = true;
	
							m_context.m_initactivity.m_rechargebutton.setBackgroundColor(Color.rgb(53, 138, 228));
	
							e.printStackTrace();
							
							CommonMethod.SystemOutLog("failed", R.string.remote_call_failed);
						}
					}
					
					if (m_context.m_dataloading.isShowing()) {
						m_context.m_dataloading.dismiss();
					}
					
					break;
	
				case RQF_PAY:
					CommonMethod.SystemOutLog("----------------RQF_PAY-------------", null);
	
					// Only resultStatus "9000" counts as success; any other value, null included,
					// just unlocks the button with no message.
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
	
					String resultStatus = payResult.getResultStatus();
					CommonMethod.SystemOutLog("resultStatus", resultStatus);
	
					if (TextUtils.equals(resultStatus, "9000")) {
						CommonMethod.SystemOutLog("-----支付成功-----", null);
						
						// The order id and card record reach the success page through static
						// fields set before go() opens it; finishing here keeps back from
						// returning to the paid form.
						com.garvevo.ui.service.idcardcharge.success.InitActivity.tjid = ordertjid; //订单id
						
						com.garvevo.ui.service.idcardcharge.success.InitActivity.cardinfo = InitActivity.cardinfo;
						
						m_context.go(ChargeSuccessActivity.class); //打开成功页面
						
						m_context.finish();
					} else {
						CommonMethod.SystemOutLog("-----支付失败-----", null);
						
						isclick = true;
	
						m_context.m_initactivity.m_rechargebutton.setBackgroundColor(Color.rgb(53, 138, 228));
					}
					break;
	
				default:
					break;
			}
		};
	};

	//判断按钮是否可点击
	public boolean isclick = true;

	/**
	 * 按键方法
	 */
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// MENU and BACK are reported as handled; other keys return false in the default case.
		boolean flag = true;
		
		// MENU is swallowed with no action, while BACK closes the screen directly.
		switch (keyCode) { 
			case KeyEvent.KEYCODE_MENU:
				flag = true;
	
				break;
	
			case KeyEvent.KEYCODE_BACK:
				flag = true;
	
				m_context.finish();
	
				break;
			default:
				return false;
		}

		return flag;
	}
}
