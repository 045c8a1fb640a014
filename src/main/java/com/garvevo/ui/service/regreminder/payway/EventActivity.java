/*
 * Runs the payment step for a reminder order placed from RegReminderPayWayActivity. A tap on the
 * pay button picks the checked payment method, and a background thread places the order and posts
 * a message to handler. On success, handler starts a second background request for that method's
 * payment data. Handler then passes control to the WeChat SDK, the Alipay PayTask or
 * UnionPayWebActivity, or goes straight to RegReminderSuccessActivity for the balance method;
 * Alipay's outcome comes back as one more message. Worker threads and the main thread share the
 * public result fields: each worker writes them before posting its message, and handler reads them
 * only after that. isclick and the grey button colour block repeat taps while requests run, and
 * the failure branches restore both so the user can retry.
 */
package com.garvevo.ui.service.regreminder.payway;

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
import com.garvevo.ui.service.regreminder.success.RegReminderSuccessActivity;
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
	
	//日志标签
	public static final String TAG = "alipay-sdk";
	//支付宝支付结果消息
	private static final int RQF_PAY = 0x0DC9;
	
	/**
	 * Created on the main thread once WeChat payment data arrives, then used by the worker thread
	 * that sends the PayReq.
	 */
	private IWXAPI api;
	
	//创建RegReminderPayWayActivity上下文Context
	public RegReminderPayWayActivity m_context = null;
	//创建支付方式
	public String payway = "";
	//创建是否可以点击的判断变量
	public boolean isclick = true;
	//创建支付订单结果
	public String orderresult = null;
	/**
	 * Set from the server's info field only when the order call fails; handler shows it as a toast
	 * when it is not null.
	 */
	public String orderinfo = null;
	/**
	 * This field and the next two are written by UpdateOrder on success and are then passed to the
	 * chosen Add*PayUrl method as payNum, amount and transSrc.
	 */
	public String orderpaynum = null;
	public String orderpayprice = null;
	public String orderuuid = null;
	//创建支付宝钱包支付地址
	public String payurlresult = null;
	/**
	 * Server message for a failed Alipay payment-data request; handler shows it when it is not
	 * null.
	 */
	public String payurlinfo = null;
	/**
	 * Order string from the server, passed unchanged to PayTask.payV2.
	 */
	public String payurlorderstr = null;
	//创建微信钱包支付地址
	public String wxappzfpayurlresult = null;
	public String wxappzfpayurlinfo = null;
	/**
	 * The server's date object; its appid, partnerid, prepayid, noncestr, timestamp, package and
	 * sign fields fill the WeChat PayReq.
	 */
	public JSONObject wxappzfpayurldate = null;
	//创建余额支付地址
	public String ystcoinpayurlresult = null;
	public String ystcoinpayurlinfo = null;
	/**
	 * Only logged by handler; the balance path needs nothing from it beyond success.
	 */
	public JSONObject ystcoinpayurldate = null;
	//创建银联钱包支付地址
	public String ylzfpayurlresult = null;
	public String ylzfpayurlinfo = null;
	/**
	 * Payment page address, handed to UnionPayWebActivity as the PayUrl extra.
	 */
	public String ylzfpayurldate = null;
	//创建result
	public String result = "";
	//创建endtime
	public String endtime = null;
	//创建totalp
	public String totalp = null;
	
	//初始化方法
	public EventActivity(RegReminderPayWayActivity context) {
		//将RegReminderPayWayActivity上下文Context赋值给本类中的上下文Context
		m_context = context;
	}
	
	//处理点击事件
	public void onClick(View view) {
		// Pay button, back arrow and the four method rows all route through this one listener,
		// keyed by view id.
		switch (view.getId()) {
		//监听点击立即支付事件
		case R.id.regreminderpayway_bu_gopay:
			// The flag is cleared before any thread starts, so a second tap during the order and
			// payment-data requests does nothing until a failure branch or a user-facing error
			// sets it back.
			if(isclick == true){
				//设置按钮无法点击
				isclick = false;
				//设置按钮背景颜色
				m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(123,123,123));
				//判断复选框是否选中
				if(m_context.m_initactivity.m_zfbcheck.isChecked()){
					// The method code is stored in the field before the thread starts, because
					// both the thread and handler read it from the field rather than from a
					// parameter.
					payway = "zfbapp";
					
					// The order call is a blocking network request, so it runs off the main
					// thread; the empty message hands control back to handler, which reads the
					// fields UpdateOrder wrote.
					new Thread(){
						public void run(){
							//调用插入订单接口
							UpdateOrder(payway);
							//通知更新主线程
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegReminderPayWay_UpdateOrder);
						}
					}.start();
					
					
				}else if(m_context.m_initactivity.m_weixincheck.isChecked()){
					payway = "wxappzf";
					new Thread(){
						public void run(){
							//调用插入订单接口
							UpdateOrder(payway);
							//通知更新主线程
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegReminderPayWay_UpdateOrder);
						}
					}.start();
				}else if(m_context.m_initactivity.m_currencycheck.isChecked()){
					// Unlike the other methods, the balance path checks funds locally before
					// placing any order.
					payway = "YST_COIN";
					// Both values go through parseDouble, so non-numeric text throws
					// NumberFormatException. That includes the text "null" that concatenation
					// produces from a null.
					double total = Double.parseDouble(m_context.m_initactivity.totalprice);
					double currencyleft = Double.parseDouble(m_context.m_initactivity.updateaccount.opt("CURRENT_MONEY")+"");
					CommonMethod.SystemOutLog("total", total);
					CommonMethod.SystemOutLog("currencyleft", currencyleft);
					// The order is placed only when the balance is positive and at least the
					// total. For a total of 30: a balance of 20.5 gets the toast, 30 passes, and 0
					// takes the outer else.
					if(currencyleft > 0.0){
						if(currencyleft < total){
							Toast.makeText(m_context,"余额不足",Toast.LENGTH_SHORT).show();
							// Re-enabling here matters because no thread was started, so handler
							// will never reset the button.
							isclick = true;
							m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53,138,228));
						}else{
							new Thread(){
								public void run(){
									//调用插入订单接口
									UpdateOrder(payway);
									//通知更新主线程
									handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegReminderPayWay_UpdateOrder);
								}
							}.start();
						}
					}else{
						Toast.makeText(m_context,"余额不足",Toast.LENGTH_SHORT).show();
						isclick = true;
						m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53,138,228));
					}
				}else if(m_context.m_initactivity.m_unionpaycheck.isChecked()){
					payway = "ylzf";
					new Thread(){
						public void run(){
							//调用插入订单接口
							UpdateOrder(payway);
							//通知更新主线程
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegReminderPayWay_UpdateOrder);
						}
					}.start();
				}
			}
			break;
		//监听返回事件
		case R.id.regreminderpayway_iv_back:
			//调用本界面的finish方法，返回上一层界面
			m_context.finish();
			break;
		//监听点击余额支付layout事件
		case R.id.regreminderpayway_rl_currencylayout:
			// The four row handlers make the checkboxes behave as one radio group. Tapping the row
			// that is already selected leaves it selected instead of clearing it.
			if(m_context.m_initactivity.m_currencycheck.isChecked())
			{
				//不加处理
			}else{
				//只选中余额支付复选框
				m_context.m_initactivity.m_zfbcheck.setChecked(false);
				m_context.m_initactivity.m_weixincheck.setChecked(false);
				m_context.m_initactivity.m_currencycheck.setChecked(true);
				m_context.m_initactivity.m_unionpaycheck.setChecked(false);
			}
			break;
		//监听点击银联支付layout事件
		case R.id.regreminderpayway_rl_unionpaylayout:
			CommonMethod.SystemOutLog("-----银联支付-----", null);
			// Same single-selection pattern as the balance row, with only the union pay box left
			// checked.
			if(m_context.m_initactivity.m_unionpaycheck.isChecked())
			{
				//不加处理
			}else{
				//只选中银联支付复选框
				m_context.m_initactivity.m_zfbcheck.setChecked(false);
				m_context.m_initactivity.m_weixincheck.setChecked(false);
				m_context.m_initactivity.m_currencycheck.setChecked(false);
				m_context.m_initactivity.m_unionpaycheck.setChecked(true);
			}
			break;
		//监听点击微信支付layout事件
		case R.id.regreminderpayway_rl_weixinlayout:
			// Selecting the WeChat row clears the other three boxes.
			if(m_context.m_initactivity.m_weixincheck.isChecked())
			{
				//不加处理
			}else{
				//只选中微信支付复选框
				m_context.m_initactivity.m_zfbcheck.setChecked(false);
				m_context.m_initactivity.m_weixincheck.setChecked(true);
				m_context.m_initactivity.m_currencycheck.setChecked(false);
				m_context.m_initactivity.m_unionpaycheck.setChecked(false);
			}
			break;
		//监听点击支付宝支付layout事件
		case R.id.regreminderpayway_rl_zfblayout:
			// Selecting the Alipay row clears the other three boxes.
			if(m_context.m_initactivity.m_zfbcheck.isChecked())
			{
				//不加处理
			}else{
				//只选中支付宝支付复选框
				m_context.m_initactivity.m_zfbcheck.setChecked(true);
				m_context.m_initactivity.m_weixincheck.setChecked(false);
				m_context.m_initactivity.m_currencycheck.setChecked(false);
				m_context.m_initactivity.m_unionpaycheck.setChecked(false);
			}
			break;
		//除此之外的其他按钮
		default:
			break;
		}
	}
	
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs this
	 * EventActivity; the toasts and view changes below require that to be the main thread.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler(){
		public void handleMessage(Message msg){
			// Each case reads fields written by the worker thread that posted its message, so each
			// message is handled only after its request has finished.
			switch (msg.what){
			//主线程处理下单结果
			case ConstDefault.HandlerMessage.RegReminderPayWay_UpdateOrder:
				// A null result covers both a null response and malformed JSON, because
				// UpdateOrder resets orderresult and assigns it only after parsing succeeds.
				if(orderresult == null || !orderresult.equals("success")){
					isclick = true;
					//设置按钮背景颜色
					m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53,138,228));
					if(orderinfo != null){
						Toast.makeText(m_context,orderinfo,Toast.LENGTH_SHORT).show();
					}
					// The loading dialog is closed here only on failure; on success it stays open
					// through the payment-data request and is closed in that request's case.
					if(m_context.m_dataloading.isShowing()){
						//关闭对话框
						m_context.m_dataloading.dismiss();
					}
				}else {
					// These == checks match because payway is only ever assigned from these same
					// string literals in onClick, and Java interns string literals.
					if(payway == "zfbapp"){
						new Thread(){
							public void run(){
								//调用支付宝钱包支付本地接口
								AddZFBPayUrl(payway,orderuuid,orderpaynum,orderpayprice);
								//通知更新主线程
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegReminderPayWay_ZFBPayUrl);
							}
						}.start();
						
						
					}else if(payway == "wxappzf"){
						new Thread(){
							public void run(){
								//调用微信钱包支付本地接口
								AddWXAppZFPayUrl(payway,orderuuid,orderpaynum,orderpayprice);
								//通知更新主线程
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegReminderPayWay_WXAPPZFPayUrl);
							}
						}.start();
					}else if(payway == "YST_COIN"){
						new Thread(){
							public void run(){
								//调用余额支付本地接口
								AddYstCoinPayUrl(payway,orderuuid,orderpaynum,orderpayprice);
								//通知更新主线程
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegReminderPayWay_YstCoinPayUrl);
							}
						}.start();
					}else if(payway == "ylzf"){
						new Thread(){
							public void run(){
								//调用银联支付本地接口
								AddYLZFPayUrl(payway,orderuuid,orderpaynum,orderpayprice);
								//通知更新主线程
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegReminderPayWay_YLZFPayUrl);
							}
						}.start();
					}
				}
				break;
			//主线程处理微信支付地址结果
			case ConstDefault.HandlerMessage.RegReminderPayWay_WXAPPZFPayUrl:
				// Same success test as the order step, applied to the WeChat payment-data request.
				if(wxappzfpayurlresult== null || !wxappzfpayurlresult.equals("success")){
					isclick = true;
					//设置按钮背景颜色
					m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53,138,228));
					if(wxappzfpayurlinfo != null){
						Toast.makeText(m_context,wxappzfpayurlinfo,Toast.LENGTH_SHORT).show();
					}
				}else {
					CommonMethod.SystemOutLog("wxappzfpayurldate", wxappzfpayurldate);
					// The app id passed here must match the appId sent to the server in
					// AddWXAppZFPayUrl.
					api = WXAPIFactory.createWXAPI(m_context,"YOUR_WX_APP_ID",false);
					if(!api.isWXAppInstalled()){
						isclick = true;
						m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53,138,228));
						Toast.makeText(m_context, "没有安装微信", Toast.LENGTH_SHORT).show();
						break;
					}else{
						CommonMethod.SystemOutLog("api", api.getWXAppSupportAPI());
						// When the installed WeChat reports a support level below this constant,
						// payment is not attempted and the button is re-enabled.
						if(api.getWXAppSupportAPI() < 0x22000001){
							isclick = true;
							m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53,138,228));
							Toast.makeText(m_context, "当前版本不支持支付功能", Toast.LENGTH_SHORT).show();
							break;
						}else{
							// This static is written on the main thread before the send thread
							// starts.
							WXPayEntryActivity.inway = 3;
							new Thread(){
								public void run(){
									try {  
										PayReq req = new PayReq();  
										// opt plus "" turns a missing key into the text "null". If
										// wxappzfpayurldate itself is null, the resulting
										// NullPointerException is caught below and only logged.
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
										req.extData			= "app data";
										// sendReq only hands the request to WeChat; the payment
										// outcome is not returned here, and isclick stays false on
										// this path.
										api.sendReq(req);  
									} catch (Exception e) {  
										Log.e("PAY_GET", "异常："+e.getMessage());  
									}  
								}
							}.start();
						}
					}
				}
				if(m_context.m_dataloading.isShowing()){
					//关闭对话框
					m_context.m_dataloading.dismiss();
				}
				break;
			//主线程处理银联支付地址结果
			case ConstDefault.HandlerMessage.RegReminderPayWay_YLZFPayUrl:
				// A null or non-success result re-enables the button and shows the server's
				// message, if there is one.
				if(ylzfpayurlresult== null || !ylzfpayurlresult.equals("success")){
					isclick = true;
					//设置按钮背景颜色
					m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53,138,228));
					if(ylzfpayurlinfo != null){
						Toast.makeText(m_context,ylzfpayurlinfo,Toast.LENGTH_SHORT).show();
					}
				}else {
					// Because AddYLZFPayUrl builds this value by concatenation, a missing url key
					// gives the text "null", which passes this check.
					if(ylzfpayurldate != null){
						CommonMethod.SystemOutLog("ylzfpayurldate", ylzfpayurldate);
						//设置银联支付入口
						com.garvevo.ui.unionpaysdk.InitActivity.unionpayinway = 3;
						// 跳转到银联支付网页
						Bundle bundle = new Bundle();
						// The page address reaches UnionPayWebActivity only through this Bundle
						// extra.
						bundle.putString("PayUrl",ylzfpayurldate);
						Intent intent = new Intent(m_context,UnionPayWebActivity.class);
						intent.putExtras(bundle);
						m_context.startActivity(intent);
					}else{
						isclick = true;
						//设置按钮背景颜色
						m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53,138,228));
						Toast.makeText(m_context,"支付地址不存在",Toast.LENGTH_SHORT).show();
					}
				}
				if(m_context.m_dataloading.isShowing()){
					//关闭对话框
					m_context.m_dataloading.dismiss();
				}
				break;
			//主线程处理余额支付结果
			case ConstDefault.HandlerMessage.RegReminderPayWay_YstCoinPayUrl:
				// A null or non-success result from the balance request re-enables the button and
				// shows the server's message.
				if(ystcoinpayurlresult== null || !ystcoinpayurlresult.equals("success")){
					isclick = true;
					//设置按钮背景颜色
					m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53,138,228));
					if(ystcoinpayurlinfo != null){
						Toast.makeText(m_context,ystcoinpayurlinfo,Toast.LENGTH_SHORT).show();
					}
				}else {
					CommonMethod.SystemOutLog("ystcoinpayurldate", ystcoinpayurldate);
					// For the balance method, server success is the payment itself, so the success
					// screen opens and this screen closes.
					m_context.go(RegReminderSuccessActivity.class);
					m_context.finish();
				}
				if(m_context.m_dataloading.isShowing()){
					//关闭对话框
					m_context.m_dataloading.dismiss();
				}
				break;
			//主线程处理支付宝钱包支付地址结果
			case ConstDefault.HandlerMessage.RegReminderPayWay_ZFBPayUrl:
				// A null or non-success result re-enables the button and shows the server's
				// message; otherwise the Alipay SDK is started.
				if(payurlresult== null || !payurlresult.equals("success")){
					isclick = true;
					//设置按钮背景颜色
					m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53,138,228));
					if(payurlinfo != null){
						Toast.makeText(m_context,payurlinfo,Toast.LENGTH_SHORT).show();
					}
				}else {
					//---------支付宝钱包支付---------
					CommonMethod.SystemOutLog("---------支付宝钱包支付------------", null);
					
					// Copied into a final local so the anonymous Runnable can capture it.
					final String orderInfo = payurlorderstr;
					CommonMethod.SystemOutLog("orderInfo", orderInfo);
					
					// payV2 blocks until the Alipay flow ends, so it runs on its own thread; its
					// result map comes back through handler as an RQF_PAY message.
					Runnable payRunnable = new Runnable() { 
					    @Override 
					    public void run() { 
					        // 构造PayTask 对象 
					        PayTask alipay = new PayTask(m_context); 
					        // 调用支付接口，获取支付结果
					        Map<String,String> result = alipay.payV2(orderInfo, true);
					        CommonMethod.SystemOutLog("result", result);
					        String resultstr = result.toString();
					        CommonMethod.SystemOutLog("resultstr", resultstr);
					        // msg.obj carries the SDK's map unchanged, and the RQF_PAY case casts
					        // it back.
					        Message msg = new Message();
					        msg.what = RQF_PAY;
					        msg.obj = result;
					        handler.sendMessage(msg);
					    } 
					};
	
					// 必须异步调用
					try {
						// Thread start failures are the only errors caught here; errors inside
						// payV2 happen later, on the new thread.
						Thread payThread = new Thread(payRunnable);
						payThread.start();
					} catch (Exception e) {
						isclick = true;
						//设置按钮背景颜色
						m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53,138,228));
	                    e.printStackTrace();
	                    CommonMethod.SystemOutLog("failed", R.string.remote_call_failed);
	                }
				}
				// This runs right after the pay thread starts, so the loading dialog closes before
				// the Alipay flow begins rather than after it ends.
				if(m_context.m_dataloading.isShowing()){
					//关闭对话框
					m_context.m_dataloading.dismiss();
				}
				break;
			//处理支付宝支付结果
			case RQF_PAY:
				CommonMethod.SystemOutLog("----------------RQF_PAY-------------", null);
				// The cast holds because payRunnable is the only code that posts RQF_PAY, and it
				// always sets obj to the map from payV2.
				PayResult payResult = new PayResult((Map<String,String>) msg.obj);
				// 获取结果状态
				String resultStatus = payResult.getResultStatus();
				CommonMethod.SystemOutLog("resultStatus", resultStatus);
				// 判断resultStatus 为“9000”则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					CommonMethod.SystemOutLog("-----支付成功-----", null);
					m_context.go(RegReminderSuccessActivity.class);
					m_context.finish();
				} else {
					// Any status other than the success code, including a user cancel, re-enables
					// the pay button so the user can try again.
					CommonMethod.SystemOutLog("-----支付失败-----", null);
					isclick = true;
					m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53,138,228));
				}
				break;
			default:
				break;
			}
		}
	};
	
	//调用UpdateOrder方法进行数据请求
	public void UpdateOrder(String payway) {
		CommonMethod.SystemOutLog("-----UpdateOrder-----", null);
		// Clearing the result first means a null response or a parse failure leaves it null, which
		// handler treats as failure.
		orderresult = null;
		// The service, method, regWayCode and dzCode values are fixed; the rest come from the
		// screen's InitActivity and the logged-in user.
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("service", "dzService");
		param.put("method", "order");
		param.put("payWayCode", payway);//支付方式
		CommonMethod.SystemOutLog("payWayCode", "zfb");
		param.put("regWayCode", "YSTADR");
		param.put("dzCode", "DZ_TS_TX");
		param.put("productId",m_context.m_initactivity.productId);//产品ID
		CommonMethod.SystemOutLog("productId", m_context.m_initactivity.productId);
		param.put("userName",m_context.m_initactivity.userName);//用户名
		CommonMethod.SystemOutLog("userName", m_context.m_initactivity.userName);
		// USER_ID must be an Integer or the cast throws ClassCastException; a null value becomes
		// the text "null" through String.valueOf.
		param.put("userId",String.valueOf((Integer) ApplicationConfig.loginUser.get("USER_ID")));//用户ID
		CommonMethod.SystemOutLog("userId", String.valueOf((Integer) ApplicationConfig.loginUser.get("USER_ID")));
		param.put("opUserId",String.valueOf((Integer) ApplicationConfig.loginUser.get("USER_ID")));//操作用户ID
		CommonMethod.SystemOutLog("opUserId", String.valueOf((Integer) ApplicationConfig.loginUser.get("USER_ID")));
		param.put("mobile",m_context.m_initactivity.callPhone);//电话号码
		CommonMethod.SystemOutLog("mobile", m_context.m_initactivity.callPhone);
		param.put("startTime",m_context.m_initactivity.startTime);//开始时间
		CommonMethod.SystemOutLog("startTime", m_context.m_initactivity.startTime);
		// Concatenating with "" turns times into a string, like the other parameters.
		param.put("times",m_context.m_initactivity.times+"");
		CommonMethod.SystemOutLog("times", m_context.m_initactivity.times+"");
		param.put("orgId",m_context.m_initactivity.orgId);//机构ID
		CommonMethod.SystemOutLog("orgId", m_context.m_initactivity.orgId);
		param.put("orgName",m_context.m_initactivity.orgName);//机构名
		CommonMethod.SystemOutLog("orgName", m_context.m_initactivity.orgName);
		param.put("depId",m_context.m_initactivity.depId);//科室ID
		CommonMethod.SystemOutLog("depId", m_context.m_initactivity.depId);
		param.put("depName",m_context.m_initactivity.depName);//科室名
		CommonMethod.SystemOutLog("depName", m_context.m_initactivity.depName);
		param.put("staffId",m_context.m_initactivity.staffId);//医生ID
		CommonMethod.SystemOutLog("staffId", m_context.m_initactivity.staffId);
		param.put("staffName",m_context.m_initactivity.staffName);//医生名
		CommonMethod.SystemOutLog("staffName", m_context.m_initactivity.staffName);
		// Runs on the calling worker thread; a null response skips parsing, so orderresult stays
		// null.
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		//对resultmap进行解析
		if (resultMap!= null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				//获取result
				orderresult = jsonObject.opt("result")+ "";
				//判断result是否为成功
				if (orderresult.equals("success")) {
					//获取到result
					CommonMethod.SystemOutLog("orderresult", orderresult);
					// 获取支付流水号
					orderpaynum = jsonObject.opt("payNum") + "";
					CommonMethod.SystemOutLog("orderpaynum", orderpaynum);
					// 获取支付流水金额
					orderpayprice = jsonObject.opt("price") + "";
					CommonMethod.SystemOutLog("orderpayprice", orderpayprice);
					// 获取订单uuid
					orderuuid = jsonObject.opt("uuid") + "";
					CommonMethod.SystemOutLog("orderuuid", orderuuid);
				} else {
					// 获取信息
					if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL) {
						orderinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("orderinfo", orderinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
	}
	
	//调用AddZFBPayUrl方法进行数据请求
	public void AddZFBPayUrl(String payway,String transsrc,String paynumber,String amount) {
		// Uses the order's uuid, pay number and price from UpdateOrder; the success response
		// supplies orderStr for the Alipay SDK.
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("service", "payService");
		param.put("method", "payUrl");
		param.put("payWayCode", payway);//支付方式
		param.put("transSrcType","DZ");//业务类型
		param.put("transSrc", transsrc);//业务ID
		param.put("payNum", paynumber);//支付流水号
		param.put("amount",amount);//支付金额
		param.put("returnUrl", "http://www.merchant.example/pay/alipayNotify.do");//支付宝回调地址
		param.put("subject","新号源提醒");//订单标题
		param.put("body","新号源提醒");//订单内容
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		//对resultmap进行解析
		if (resultMap!= null) {
			try {
				// This parse follows the same rules as UpdateOrder: a null response or malformed
				// JSON leaves payurlresult as it was.
				JSONObject jsonObject = new JSONObject(resultMap);
				//获取result
				payurlresult = jsonObject.opt("result")+ "";
				//判断result是否为成功
				if (payurlresult.equals("success")) {
					//获取到result
					CommonMethod.SystemOutLog("payurlresult", payurlresult);
					// 获取支付宝订单信息
					payurlorderstr = jsonObject.opt("orderStr") + "";
					CommonMethod.SystemOutLog("payurlorderstr", payurlorderstr);
				} else {
					// 获取信息
					if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL) {
						payurlinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("payurlinfo", payurlinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
	}
	
	//调用AddWXAppZFPayUrl方法进行数据请求
	public void AddWXAppZFPayUrl(String payway,String transsrc,String paynumber,String amount) {
		// Same request shape as the Alipay one, but the app id is sent instead of a return
		// address, and the reply carries a date object.
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("service", "payService");
		param.put("method", "payUrl");
		param.put("payWayCode", payway);//支付方式
		param.put("transSrcType","DZ");//业务类型
		param.put("transSrc", transsrc);//业务ID
		param.put("payNum", paynumber);//支付流水号
		param.put("amount",amount);//支付金额
		param.put("appId", "YOUR_WX_APP_ID");//微信钱包appId
		param.put("subject","新号源提醒");//商品描述
		param.put("body","新号源提醒");//商品内容
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		//对resultmap进行解析
		if (resultMap!= null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				//获取result
				wxappzfpayurlresult = jsonObject.opt("result")+ "";
				//判断result是否为成功
				if (wxappzfpayurlresult.equals("success")) {
					//获取到result
					CommonMethod.SystemOutLog("wxappzfpayurlresult", wxappzfpayurlresult);
					// 获取信息
					wxappzfpayurldate = (JSONObject) jsonObject.opt("date");
					CommonMethod.SystemOutLog("wxappzfpayurldate", wxappzfpayurldate);
				} else {
					// 获取信息
					if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL) {
						wxappzfpayurlinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("wxappzfpayurlinfo", wxappzfpayurlinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
	}
	
	//调用AddYstCoinPayUrl方法进行数据请求
	public void AddYstCoinPayUrl(String payway,String transsrc,String paynumber,String amount) {
		// The balance request identifies the account to charge through acctNum, built from the
		// logged-in user's USER_ID.
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("service", "payService");
		param.put("method", "payUrl");
		param.put("payWayCode", payway);//支付方式
		param.put("transSrcType","DZ");//业务类型
		param.put("transSrc", transsrc);//业务ID
		param.put("payNum", paynumber);//支付流水号
		param.put("amount",amount);//支付金额
		// Plain concatenation is used here, so any USER_ID type is accepted and null becomes the
		// text "null".
		param.put("acctNum", ApplicationConfig.loginUser.get("USER_ID")+"");//账户ID
		param.put("subject","新号源提醒");//商品描述
		param.put("body","新号源提醒");//商品内容
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		//对resultmap进行解析
		if (resultMap!= null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				//获取result
				ystcoinpayurlresult = jsonObject.opt("result")+ "";
				//判断result是否为成功
				if (ystcoinpayurlresult.equals("success")) {
					//获取到result
					CommonMethod.SystemOutLog("ystcoinpayurlresult", ystcoinpayurlresult);
					// 获取信息
					ystcoinpayurldate = (JSONObject) jsonObject.opt("date");
					CommonMethod.SystemOutLog("ystcoinpayurldate", ystcoinpayurldate);
				} else {
					// 获取信息
					if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL) {
						ystcoinpayurlinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("ystcoinpayurlinfo", ystcoinpayurlinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
	}
	
	//调用AddYLZFPayUrl方法进行数据请求
	public void AddYLZFPayUrl(String payway,String transsrc,String paynumber,String amount) {
		// Same request shape as the other payment-data calls; the reply is expected to carry a url
		// field.
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("service", "payService");
		param.put("method", "payUrl");
		param.put("payWayCode", payway);//支付方式
		param.put("transSrcType","DZ");//业务类型
		param.put("transSrc", transsrc);//业务ID
		param.put("payNum", paynumber);//支付流水号
		param.put("amount",amount);//支付金额
		param.put("returnUrl", "http://www.merchant.example");//银联支付回调地址
		param.put("subject","新号源提醒");//商品描述
		param.put("body","新号源提醒");//商品内容
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		//对resultmap进行解析
		if (resultMap!= null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				//获取result
				ylzfpayurlresult = jsonObject.opt("result")+ "";
				//判断result是否为成功
				if (ylzfpayurlresult.equals("success")) {
					//获取到result
					CommonMethod.SystemOutLog("ylzfpayurlresult", ylzfpayurlresult);
					// 获取支付地址
					ylzfpayurldate = jsonObject.opt("url") + "";
					CommonMethod.SystemOutLog("ylzfpayurldate", ylzfpayurldate);
				} else {
					// 获取信息
					if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL) {
						ylzfpayurlinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("ylzfpayurlinfo", ylzfpayurlinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
	}
	
	//处理按键事件
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key so the system default does not also run; false passes
		// other keys on.
		switch (keyCode) {
		//监听点击返回键事件
		case KeyEvent.KEYCODE_BACK:
			// Back closes this screen, the same as the back arrow in onClick.
			m_context.finish();
			return true;
		//监听点击菜单键事件
		case KeyEvent.KEYCODE_MENU:
			// The menu key is consumed and does nothing.
			return true;
		default:
			break;
		}
		return false;
	}
}
