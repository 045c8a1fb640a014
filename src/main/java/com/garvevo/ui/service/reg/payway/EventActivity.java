/*
 * Runs the payment step of a booking. A click on the pay button disables it, records the chosen
 * pay method, and calls AddRegRecord on a background thread, which then posts PayWay_AddRegRecord.
 * If the booking is created, the handler starts a second thread that requests pay data for that
 * method and posts that method's message. Each reply passes control to Alipay's PayTask, WeChat's
 * IWXAPI, UnionPayWebActivity or RegSuccessActivity. Worker threads and the handler share state
 * only through the public result, info and payload fields: each thread writes them before sending
 * its message, and the handler reads them on the main thread.
 */
package com.garvevo.ui.service.reg.payway;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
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
import com.garvevo.ui.service.reg.dutylist.RegDutyListActivity;
import com.garvevo.ui.service.reg.dutyperiod.RegDutyPeriodListActivity;
import com.garvevo.ui.service.reg.regsuccess.RegSuccessActivity;
import com.garvevo.ui.service.reg.userinfo.UserInfoActivity;
import com.garvevo.ui.staff.main.StaffActivity;
import com.garvevo.ui.unionpaysdk.UnionPayWebActivity;
import com.garvevo.webservice.RegAction;
import com.garvevo.wxapi.WXPayEntryActivity;
import com.alipay.sdk.app.PayTask;
import com.common.design.MaterialDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no views of its own. Every widget it touches is reached through m_context.m_initactivity, so
 * the owning PayWayActivity must set that up before any click or message arrives.
 */
public class EventActivity{
	public PayWayActivity m_context=null;
	public EventActivity(PayWayActivity context){
		m_context=context;
	}
	
	/**
	 * Local message id for the Alipay result, handled in the same switch as the ConstDefault
	 * message ids; a value equal to one of them would be a duplicate case label and would not
	 * compile.
	 */
	private static final int RQF_PAY = 3529;
	/**
	 * Set by onClick to "zfbapp", "wxappzf", "YST_COIN" or "ylzf". It is sent as payWayCode in
	 * both requests, and the handler uses it to choose the second request.
	 */
	public String payway="";
	/**
	 * Written by AddRegRecord on a worker thread. On success it stores the result, payNum,
	 * regUniqueId and amount; on failure it stores info and code instead. The handler reads them
	 * after PayWay_AddRegRecord arrives.
	 */
	public String addregresult=null;public String addregpaynum=null;public String addregreguniqueid=null;public String addregamount=null;public String addreginfo=null;public String addcode=null;
	/**
	 * WeChat pay request state: the result string, the failure info, and the "date" object that
	 * becomes the PayReq fields.
	 */
	public String wxappzfpayurlresult=null;public String wxappzfpayurlinfo=null;public JSONObject wxappzfpayurldate=null;
	/**
	 * Coin pay request state; on success the handler only logs the payload before treating the
	 * booking as paid.
	 */
	public String ystcoinpayurlresult=null;public String ystcoinpayurlinfo=null;public JSONObject ystcoinpayurldate=null;
	/**
	 * Union pay request state; the payload here is the URL string handed to UnionPayWebActivity.
	 */
	public String ylzfpayurlresult=null;public String ylzfpayurlinfo=null;public String ylzfpayurldate=null;
	/**
	 * Alipay request state; payurlorderstr is the order string passed unchanged to PayTask.payV2.
	 */
	public String payurlresult=null;public String payurlinfo=null;public String payurlorderstr=null;
	public String result="";public String endtime=null;public String totalp=null;
	/**
	 * Created in the WeChat branch of the handler and then used by the thread that sends the
	 * PayReq.
	 */
	private IWXAPI api;
	/**
	 * Guards against a double submission. A click is acted on only while this is true; onClick
	 * clears it, and each retryable failure sets it back together with the blue button colour.
	 */
	public boolean isclick=true;
	
	public static final String TAG = "alipay-sdk";
	@SuppressLint("HandlerLeak")
	public Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			switch(msg.what){
			case ConstDefault.HandlerMessage.PayWay_AddRegRecord://-----PayWay_AddRegRecord-----
				CommonMethod.SystemOutLog("-----PayWay_AddRegRecord-----", null);
				// On success the booking's regUniqueId is sent as transSrc, and payNum and amount
				// are passed through. The loading dialog stays up on this path and is dismissed by
				// the follow-up message's case.
				if(addregresult!=null&&addregresult.equals("success")){//处理成功
					//下面判断 进行处理
					if(payway=="zfbapp"){
						new Thread(){
							public void run() {
								AddZFBPayUrl(payway,addregreguniqueid,addregpaynum,addregamount);
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.PayWay_ZFBPayUrl);
							}
						}.start();
					}else if(payway=="wxappzf"){
						new Thread(){
							public void run() {
								AddWXAppZFPayUrl(payway,addregreguniqueid,addregpaynum,addregamount);
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.PayWay_WXAPPZFPayUrl);
							}
						}.start();
					}else if(payway=="YST_COIN"){
						new Thread(){
							public void run() {
								AddYstCoinPayUrl(payway,addregreguniqueid,addregpaynum,addregamount);
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.PayWay_YstCoinPayUrl);
							}
						}.start();
					}else if(payway=="ylzf"){
						new Thread(){
							public void run() {
								AddYLZFPayUrl(payway,addregreguniqueid,addregpaynum,addregamount);
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.PayWay_YLZFPayUrl);
							}
						}.start();
					}
				}else{
					// A failed booking leaves the button disabled and grey, so the user cannot
					// retry from this screen.
					isclick=false;
					m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(123, 123, 123));
					// DUTY_OUT and PERIOD_OUT show the server's info in a dialog that cannot be
					// dismissed without pressing its button; that button closes the booking
					// screens.
					if(addcode!=null&&addcode.equals("DUTY_OUT")){
						MaterialDialog.Builder messageDialog = new MaterialDialog.Builder(m_context);
						messageDialog.setCanceledOnTouchOutside(false);
						messageDialog.setCancelable(false);
						messageDialog.setTitle("挂号失败");
						messageDialog.setMessage(addreginfo);
						messageDialog.setPositiveButton("确定", new MaterialDialog.OnClickListener() {
							@Override
							public boolean onClick(DialogInterface dialog, int which) {
								// From the staff flow, only the user info screen is closed, and
								// the staff InitActivity.regin flag is set before this screen
								// finishes. Otherwise the period list and duty list screens are
								// finished as well.
								if (StaffActivity.instance != null) {
									if (UserInfoActivity.instance != null) {
										UserInfoActivity.instance.finish();
									}
									com.garvevo.ui.staff.main.InitActivity.regin = true;
									m_context.finish();
								}else {
									if (UserInfoActivity.instance != null) {
										UserInfoActivity.instance.finish();
									}
									if (RegDutyPeriodListActivity.instance != null) {
										RegDutyPeriodListActivity.instance.finish();
									}
									if (RegDutyListActivity.instance != null) {
										RegDutyListActivity.instance.finish();
									}
									m_context.finish();
								}
								return false;
							}
						});
						messageDialog.show();
					}else if(addcode!=null&&addcode.equals("PERIOD_OUT")){
						MaterialDialog.Builder messageDialog = new MaterialDialog.Builder(m_context);
						messageDialog.setCanceledOnTouchOutside(false);
						messageDialog.setCancelable(false);
						messageDialog.setTitle("挂号失败");
						messageDialog.setMessage(addreginfo);
						messageDialog.setPositiveButton("确定", new MaterialDialog.OnClickListener() {
							@Override
							public boolean onClick(DialogInterface dialog, int which) {
								if (StaffActivity.instance != null) {
									if (UserInfoActivity.instance != null) {
										UserInfoActivity.instance.finish();
									}
									com.garvevo.ui.staff.main.InitActivity.regin = true;
									m_context.finish();
								}else {
									if (UserInfoActivity.instance != null) {
										UserInfoActivity.instance.finish();
									}
									if (RegDutyPeriodListActivity.instance != null) {
										RegDutyPeriodListActivity.instance.finish();
									}
									if (RegDutyListActivity.instance != null) {
										RegDutyListActivity.instance.finish();
									}
									m_context.finish();
								}
								m_context.finish();
								return false;
							}
						});
						messageDialog.show();
					}else{
						// Any other failure only shows a toast. addreginfo starts as a default
						// message in AddRegRecord, so this is normally non-null.
						if(addreginfo!=null)
							Toast.makeText(m_context, addreginfo, Toast.LENGTH_SHORT).show();
					}
					// Dismissed here because a failed booking sends no follow-up message that
					// would dismiss it.
					if(m_context.m_dataloading.isShowing())
						m_context.m_dataloading.dismiss();
				}
				break;
			case ConstDefault.HandlerMessage.PayWay_WXAPPZFPayUrl://-----PayWay_AddWXAppZFPayUrl-----
				if(wxappzfpayurlresult!=null&&wxappzfpayurlresult.equals("success")){
					//下面判断 进行处理
					CommonMethod.SystemOutLog("wxappzfpayurldate", wxappzfpayurldate);
					// A new API object is created for each WeChat pay message; the installed check
					// and the support level check below both have to pass before any request is
					// sent.
					api = WXAPIFactory.createWXAPI(m_context, "YOUR_WX_APP_ID", false);//注册APP_ID
					boolean isPaySupported = api.isWXAppInstalled();
		    		if (!isPaySupported) {
		    			isclick=true;
		    			m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
						Toast.makeText(m_context, "没有安装微信", Toast.LENGTH_SHORT).show();
						break;
		    		}else{
		    			CommonMethod.SystemOutLog("api", api.getWXAppSupportAPI());
						// If the WeChat app reports a support level below this constant, payment
						// is treated as unsupported and the button is re-enabled.
						if (api.getWXAppSupportAPI() < 0x22000001) {//微信是否支持支付API
							isclick=true;
							m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
							Toast.makeText(m_context, "当前版本不支持支付功能", Toast.LENGTH_SHORT).show();
							break;
			            } else {
			            	// The booking details are copied into WXPayEntryActivity's static
			            	// fields before the request leaves, since this screen is not finished
			            	// on the WeChat path.
			            	WXPayEntryActivity.inway=4;
			            	WXPayEntryActivity.regorg=m_context.m_initactivity.org_2;
			        		WXPayEntryActivity.regduty=m_context.m_initactivity.duty;
			        		WXPayEntryActivity.regdutyperiod=m_context.m_initactivity.dutyperiod;
			        		WXPayEntryActivity.regstaff=m_context.m_initactivity.staff;
			        		WXPayEntryActivity.regdutystr=m_context.m_initactivity.dutystr;
			        		WXPayEntryActivity.user=m_context.m_initactivity.user;
			            	// 把一个请求发送给微信
			            	new Thread(){
			    				public void run(){
			    					try{
			    						PayReq req = new PayReq();
				    					req.appId = wxappzfpayurldate.opt("appid")+"";  
				                        CommonMethod.SystemOutLog("req.appId", req.appId);
				                        req.partnerId = wxappzfpayurldate.opt("partnerid")+"";  
				                        CommonMethod.SystemOutLog("req.partnerId", req.partnerId);
				       				 
				                        req.prepayId = wxappzfpayurldate.opt("prepayid")+"";
				                        CommonMethod.SystemOutLog("req.prepayId", req.prepayId);
				                         
				                        req.nonceStr =wxappzfpayurldate.opt("noncestr")+"";
				                        CommonMethod.SystemOutLog("req.nonceStr", req.nonceStr);
				                        req.timeStamp = wxappzfpayurldate.opt("timestamp")+"";
				                        CommonMethod.SystemOutLog("req.timeStamp", req.timeStamp);
				                        req.packageValue = wxappzfpayurldate.opt("package")+"";

				                        CommonMethod.SystemOutLog("req.packageValue", req.packageValue);
				       				 
				                        req.sign = wxappzfpayurldate.opt("sign")+"";
				                        CommonMethod.SystemOutLog("req.sign", req.sign);
				                        req.extData     = "app data"; // optional
			                              
				       					api.sendReq(req);
			    					}catch(Exception e){
			    						Log.e("PAY_GET", "异常：" + e.getMessage());
			    					}
			    				}
			    			}.start();
			            }
		    		}
				}else{
					// The server refused the WeChat pay request: the button is re-enabled and the
					// server's info, if any, is shown.
					isclick=true;
					m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
					if(wxappzfpayurlinfo!=null){
						Toast.makeText(m_context, wxappzfpayurlinfo, Toast.LENGTH_SHORT).show();
					}
				}
				if(m_context.m_dataloading.isShowing())
					m_context.m_dataloading.dismiss();
				break;
			case ConstDefault.HandlerMessage.PayWay_YstCoinPayUrl://-----PayWay_AddYstCoinPayUrl-----
				if(ystcoinpayurlresult!=null&&ystcoinpayurlresult.equals("success")){
					//下面判断 进行处理
					CommonMethod.SystemOutLog("ystcoinpayurldate", ystcoinpayurldate);
					// Coin payment has no external step, so a successful request counts as paid.
					// The booking details are copied into the success screen's static fields, then
					// RegSuccessActivity opens and this screen closes.
					com.garvevo.ui.service.reg.regsuccess.InitActivity.regorg=m_context.m_initactivity.org_2;
					com.garvevo.ui.service.reg.regsuccess.InitActivity.regduty=m_context.m_initactivity.duty;
					com.garvevo.ui.service.reg.regsuccess.InitActivity.regdutyperiod=m_context.m_initactivity.dutyperiod;
					com.garvevo.ui.service.reg.regsuccess.InitActivity.regstaff=m_context.m_initactivity.staff;
					com.garvevo.ui.service.reg.regsuccess.InitActivity.regdutystr=m_context.m_initactivity.dutystr;
					com.garvevo.ui.service.reg.regsuccess.InitActivity.user=m_context.m_initactivity.user;
					m_context.go(RegSuccessActivity.class);
					m_context.finish();
				}else{
					isclick=true;
					m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
					if(ystcoinpayurlinfo!=null){
						Toast.makeText(m_context, ystcoinpayurlinfo, Toast.LENGTH_SHORT).show();
					}
				}
				if(m_context.m_dataloading.isShowing())
					m_context.m_dataloading.dismiss();
				break;
			case ConstDefault.HandlerMessage.PayWay_YLZFPayUrl://-----PayWay_AddYlziPayUrl-----
				if(ylzfpayurlresult!=null&&ylzfpayurlresult.equals("success")){
					//下面判断 进行处理
					if(ylzfpayurldate!=null){
						CommonMethod.SystemOutLog("ylzfpayurldate", ylzfpayurldate);
						// The booking details and the entry mode are copied into the union pay
						// InitActivity's static fields. The web page is then started with the URL
						// under the extra key "PayUrl", and this screen stays open beneath it.
						com.garvevo.ui.unionpaysdk.InitActivity.regorg=m_context.m_initactivity.org_2;
						com.garvevo.ui.unionpaysdk.InitActivity.regduty=m_context.m_initactivity.duty;
						com.garvevo.ui.unionpaysdk.InitActivity.regdutyperiod=m_context.m_initactivity.dutyperiod;
						com.garvevo.ui.unionpaysdk.InitActivity.regstaff=m_context.m_initactivity.staff;
						com.garvevo.ui.unionpaysdk.InitActivity.regdutystr=m_context.m_initactivity.dutystr;
						com.garvevo.ui.unionpaysdk.InitActivity.user=m_context.m_initactivity.user;
						com.garvevo.ui.unionpaysdk.InitActivity.unionpayinway=4;
						Bundle bundle=new Bundle();
						bundle.putString("PayUrl", ylzfpayurldate);
						Intent intent=new Intent(m_context, UnionPayWebActivity.class); 
						intent.putExtras(bundle);
						m_context.startActivity(intent);
					}else{
						isclick=true;
						m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
						Toast.makeText(m_context, "支付地址不存在", Toast.LENGTH_SHORT).show();
					}
				}else{
					isclick=true;
					m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
					if(ylzfpayurlinfo!=null){
						Toast.makeText(m_context, ylzfpayurlinfo, Toast.LENGTH_SHORT).show();
					}
				}
				if(m_context.m_dataloading.isShowing())
					m_context.m_dataloading.dismiss();
				break;
			case ConstDefault.HandlerMessage.PayWay_ZFBPayUrl://-----PayWay_AddZFBPayUrl-----
				if(payurlresult!=null&&payurlresult.equals("success")){
					//下面判断 进行处理
					CommonMethod.SystemOutLog("---------支付宝钱包支付------------", null);
					// Captured by the runnable below; the order string is passed to the SDK
					// exactly as the server returned it.
					String orderInfo =payurlorderstr;   // 订单信息
			        CommonMethod.SystemOutLog("orderInfo", orderInfo);
			        try {
			            Runnable payRunnable = new Runnable() {
		
			            	@Override
			            	public void run() {
			            		// payV2 blocks until the user finishes in Alipay, so it runs on
			            		// its own thread; its result map comes back to this handler as
			            		// RQF_PAY.
			            		PayTask alipay = new PayTask(m_context);
			            		Map<String, String> result = alipay.payV2(orderInfo, true);
			                    CommonMethod.SystemOutLog("result", result);
			                    String resultstr=result.toString();
			                    CommonMethod.SystemOutLog("resultstr", resultstr);
			                    
			                    Message msg = new Message();
			                    msg.what = RQF_PAY;
			                    msg.obj = result;
			                    handler.sendMessage(msg);
			            	}
			            };
	
			            Thread payThread = new Thread(payRunnable);
			            payThread.start();
			        } catch (Exception e) {
			            e.printStackTrace();
			            CommonMethod.SystemOutLog("failed", R.string.remote_call_failed);
			            isclick=true;
						m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
			        }
				}else{
					isclick=true;
					m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
					if(payurlinfo!=null){
						Toast.makeText(m_context, payurlinfo, Toast.LENGTH_SHORT).show();
					}
				}
				if(m_context.m_dataloading.isShowing())
					m_context.m_dataloading.dismiss();
				break;
			case RQF_PAY:
				CommonMethod.SystemOutLog("----------------RQF_PAY-------------", null);
		    	// The cast holds because the only sender of RQF_PAY in this class puts the payV2
		    	// result map in obj.
		    	PayResult payResult = new PayResult((Map<String, String>) msg.obj);
		    	String resultStatus = payResult.getResultStatus();
		    	CommonMethod.SystemOutLog("resultStatus", resultStatus);
		    	// 判断resultStatus 为9000则代表支付成功
		    	if (TextUtils.equals(resultStatus, "9000")) {
		    		CommonMethod.SystemOutLog("-----支付成功-----", null);
		    		com.garvevo.ui.service.reg.regsuccess.InitActivity.regorg=m_context.m_initactivity.org_2;
					com.garvevo.ui.service.reg.regsuccess.InitActivity.regduty=m_context.m_initactivity.duty;
					com.garvevo.ui.service.reg.regsuccess.InitActivity.regdutyperiod=m_context.m_initactivity.dutyperiod;
					com.garvevo.ui.service.reg.regsuccess.InitActivity.regstaff=m_context.m_initactivity.staff;
					com.garvevo.ui.service.reg.regsuccess.InitActivity.regdutystr=m_context.m_initactivity.dutystr;
					com.garvevo.ui.service.reg.regsuccess.InitActivity.user=m_context.m_initactivity.user;
					
		    		m_context.go(RegSuccessActivity.class);
		    		m_context.finish();
		    	} else {
		    		CommonMethod.SystemOutLog("-----支付失败-----", null);
		    		isclick=true;
		    		m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
		    	}
				break;
			}
		}
	};
	
	public void onClick(View view) {
    	switch(view.getId()){
    	case R.id.payway_bu_gopay://确认支付
    		CommonMethod.SystemOutLog("-----确认支付-----", null);
    		// While a booking is in flight isclick is false, so repeated taps start no extra
    		// requests.
    		if(isclick){
    			isclick=false;
    			m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(123, 123, 123));
    			// The boxes are tested in this order and the first checked one wins. If none is
    			// checked, the button stays disabled and grey and nothing is sent.
    			if(m_context.m_initactivity.m_zfbcheck.isChecked()){//支付宝
    				payway="zfbapp";
    				new Thread(){
    					public void run(){
    						AddRegRecord(payway);
    						handler.sendEmptyMessage(ConstDefault.HandlerMessage.PayWay_AddRegRecord);
    					}
    				}.start();
    			}else if(m_context.m_initactivity.m_weixincheck.isChecked()){//微信
    				payway="wxappzf";
    				new Thread(){
    					public void run(){
    						AddRegRecord(payway);
    						handler.sendEmptyMessage(ConstDefault.HandlerMessage.PayWay_AddRegRecord);
    					}
    				}.start();
    			}else if(m_context.m_initactivity.m_currencycheck.isChecked()){//健康币
    				payway="YST_COIN";
    				// The coin balance is checked locally before any booking is made. Example:
    				// total 15 and balance 10 gives a toast and re-enables the button, while
    				// balance 20 proceeds. A balance of 0 is refused whatever the total is. A
    				// missing CURRENT_MONEY becomes "null", and parseDouble throws on it.
    				double total=InitActivity.totalprice;
					double currencyleft=Double.parseDouble(m_context.m_initactivity.updateaccount.opt("CURRENT_MONEY")+"");
					CommonMethod.SystemOutLog("total", total);
					CommonMethod.SystemOutLog("currencyleft", currencyleft);
					if(currencyleft>0){
						if(currencyleft<total){
							Toast.makeText(m_context, "余额不足", Toast.LENGTH_SHORT).show();
							isclick=true;
			    			m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
			    			return;
						}else{
							new Thread(){
								public void run(){
									AddRegRecord(payway);
									handler.sendEmptyMessage(ConstDefault.HandlerMessage.PayWay_AddRegRecord);
								}
							}.start();
						}
					}else{
						Toast.makeText(m_context, "余额不足", Toast.LENGTH_SHORT).show();
						isclick=true;
		    			m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));
		    			return;
					}
    			}else if(m_context.m_initactivity.m_unionpaycheck.isChecked()){//银联支付
    				payway="ylzf";
    				new Thread(){
    					public void run(){
    						AddRegRecord(payway);
    						handler.sendEmptyMessage(ConstDefault.HandlerMessage.PayWay_AddRegRecord);
    					}
    				}.start();
    			}
    		}
    		break;
    	case R.id.payway_iv_back:
    		m_context.finish();
    		break;
    	case R.id.payway_rl_zfblayout://支付宝点击事件
    		CommonMethod.SystemOutLog("-----支付宝选择-----", null);
    		// The four rows behave like radio buttons: tapping a row checks its box and clears the
    		// other three. Tapping the row that is already checked changes nothing, so a choice
    		// cannot be cleared.
    		if(!m_context.m_initactivity.m_zfbcheck.isChecked()){
    			m_context.m_initactivity.m_zfbcheck.setChecked(true);
    			m_context.m_initactivity.m_weixincheck.setChecked(false);
    			m_context.m_initactivity.m_currencycheck.setChecked(false);
    			m_context.m_initactivity.m_unionpaycheck.setChecked(false);
    		}
    		break;
    	case R.id.payway_rl_weixinlayout://微信点击事件
    		CommonMethod.SystemOutLog("-----微信选择-----", null);
    		if(!m_context.m_initactivity.m_weixincheck.isChecked()){
    			m_context.m_initactivity.m_zfbcheck.setChecked(false);
    			m_context.m_initactivity.m_weixincheck.setChecked(true);
    			m_context.m_initactivity.m_currencycheck.setChecked(false);
    			m_context.m_initactivity.m_unionpaycheck.setChecked(false);
    		}
    		break;
    	case R.id.payway_rl_currencylayout://健康币点击事件
    		CommonMethod.SystemOutLog("-----健康币选择-----", null);
    		if(!m_context.m_initactivity.m_currencycheck.isChecked()){
    			m_context.m_initactivity.m_zfbcheck.setChecked(false);
    			m_context.m_initactivity.m_weixincheck.setChecked(false);
    			m_context.m_initactivity.m_currencycheck.setChecked(true);
    			m_context.m_initactivity.m_unionpaycheck.setChecked(false);
    		}
    		break;
    	case R.id.payway_rl_unionpaylayout://银联支付点击事件
    		CommonMethod.SystemOutLog("-----银联支付-----", null);
    		if(!m_context.m_initactivity.m_unionpaycheck.isChecked()){
    			m_context.m_initactivity.m_zfbcheck.setChecked(false);
    			m_context.m_initactivity.m_weixincheck.setChecked(false);
    			m_context.m_initactivity.m_currencycheck.setChecked(false);
    			m_context.m_initactivity.m_unionpaycheck.setChecked(true);
    		}
    		break;
    	}
	}
	/*监听*/
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen and Menu is swallowed; both return true so the system does
		// nothing more, and other keys return false so they get default handling.
		boolean ret = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			ret = true;
			break;
		case KeyEvent.KEYCODE_MENU:
			ret = true;
			break;
		default:
			break;
		}
		return ret;
	}
	/**
	 * Builds and sends the regNew request. It blocks on RegAction.callMethod, so callers run it on
	 * a worker thread and post PayWay_AddRegRecord when it returns.
	 */
	public void AddRegRecord(String payway){
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "regNew");
		param.put("regWayCode", "YSTADR");
		param.put("payWayCode", payway);
		param.put("dutyId", ""+m_context.m_initactivity.duty.opt("DUTY_ID"));
		// The time slot fields are sent only when a duty period was chosen; a missing key inside
		// it is sent as the text "null".
		if(m_context.m_initactivity.dutyperiod!=null){
			param.put("startTime", ""+m_context.m_initactivity.dutyperiod.opt("startTime"));
			param.put("endTime", ""+m_context.m_initactivity.dutyperiod.opt("endTime"));
			param.put("regNum", ""+m_context.m_initactivity.dutyperiod.opt("regNum"));
			param.put("periodUniqueId", ""+m_context.m_initactivity.dutyperiod.opt("periodUniqueID"));
			param.put("regTime", ""+m_context.m_initactivity.dutyperiod.opt("regTime"));
		}
		CommonMethod.SystemOutLog("isbuymiss", m_context.m_initactivity.isbuymiss);
		// bxCode is added only when isbuymiss is set, and recoupWay only when isrecoupway is set;
		// otherwise those keys are left out of the request.
		if(m_context.m_initactivity.isbuymiss)
			param.put("bxCode", "SYX");
		if(m_context.m_initactivity.isrecoupway){
			param.put("recoupWay", m_context.m_initactivity.recoupway);
			CommonMethod.SystemOutLog("recoupWay", m_context.m_initactivity.recoupway);
		}
		param.put("userId", ""+m_context.m_initactivity.user.get("userid"));
		// cardNum is sent only when it is non-null and non-empty; otherwise the key is omitted.
		if(m_context.m_initactivity.cardNum!=null&&m_context.m_initactivity.cardNum.length()>0&&!m_context.m_initactivity.cardNum.equals(""))
			param.put("cardNum", m_context.m_initactivity.cardNum);
		param.put("opUserId", ""+ApplicationConfig.loginUser.get("USER_ID"));
		// These are reset before every call so that an earlier attempt cannot leak into this one.
		// For example, a null reply or unparsable JSON leaves addregresult null and addcode null,
		// and the handler then shows the default addreginfo as a toast.
		addregresult=null;
		addcode=null;
		addreginfo="预约失败，请稍后再试！";
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap!=null){
			try {
				JSONObject jsonObject=new JSONObject(resultMap);
				// A missing "result" becomes the text "null" and is handled as a failure. In that
				// case a missing "info" also replaces the default message with "null".
				addregresult=""+jsonObject.opt("result");
				if(addregresult.equals("success")){
					CommonMethod.SystemOutLog("addregresult", addregresult);
					addregpaynum=""+jsonObject.opt("payNum");
					CommonMethod.SystemOutLog("addregpaynum", addregpaynum);
					addregreguniqueid=""+jsonObject.opt("regUniqueId");
					CommonMethod.SystemOutLog("addregreguniqueid", addregreguniqueid);
					addregamount=""+jsonObject.opt("amount");
					CommonMethod.SystemOutLog("addregamount", addregamount);
				}else{
					addreginfo=""+jsonObject.opt("info");
					CommonMethod.SystemOutLog("addreginfo", addreginfo);
					addcode=""+jsonObject.opt("code");
					CommonMethod.SystemOutLog("addcode", addcode);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Asks payService for Alipay pay data for the booking, with a notify returnUrl. On success it
	 * keeps orderStr for PayTask; on failure it keeps only a real info message.
	 */
	public void AddZFBPayUrl(String payway,String transsrc,String paynumber,String amount){
		Map<String, Object> param=new HashMap<String,Object>();
		param.put("service", "payService");
		param.put("method", "payUrl");
		param.put("payWayCode", payway);
		param.put("transSrcType", "REG");
		param.put("transSrc", transsrc);
		param.put("payNum", paynumber);
		param.put("amount", amount);
		param.put("returnUrl", "http://www.payhost.example/pay/alipayNotify.do");
		param.put("subject", "医院挂号费");
		param.put("body", "医院挂号费");
		
		String resultMap=RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap!=null){
			try {
				JSONObject jsonObject=new JSONObject(resultMap);
				payurlresult=""+jsonObject.opt("result");
				if(payurlresult.equals("success")){
					CommonMethod.SystemOutLog("payurlresult", payurlresult);
					payurlorderstr=""+jsonObject.opt("orderStr");
					CommonMethod.SystemOutLog("payurlorderstr", payurlorderstr);
				}else{
					// Both checks are needed because opt returns JSONObject.NULL, not null, for an
					// explicit JSON null, and that would otherwise be stored as the text "null".
					if(jsonObject.opt("info")!=null&&jsonObject.opt("info")!=JSONObject.NULL){
						payurlinfo=""+jsonObject.opt("info");
						CommonMethod.SystemOutLog("payurlinfo", payurlinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Same payUrl request as the Alipay one, but it sends the WeChat appId and keeps the "date"
	 * object whose keys become the PayReq fields.
	 */
	public void AddWXAppZFPayUrl(String payway,String transsrc,String paynumber,String amount){
		Map<String, Object> param=new HashMap<String,Object>();
		param.put("service", "payService");
		param.put("method", "payUrl");
		param.put("payWayCode", payway);
		param.put("transSrcType", "REG");
		param.put("transSrc", transsrc);
		param.put("payNum", paynumber);
		param.put("amount", amount);
		param.put("appId", "YOUR_WX_APP_ID");
		param.put("subject", "医院挂号费");
		param.put("body", "医院挂号费");
		
		String resultMap=RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap!=null){
			try {
				JSONObject jsonObject=new JSONObject(resultMap);
				wxappzfpayurlresult=""+jsonObject.opt("result");
				if(wxappzfpayurlresult.equals("success")){
					CommonMethod.SystemOutLog("wxappzfpayurlresult", wxappzfpayurlresult);
					wxappzfpayurldate=(JSONObject)jsonObject.opt("date");
					CommonMethod.SystemOutLog("wxappzfpayurldate", wxappzfpayurldate);
				}else{
					if(jsonObject.opt("info")!=null&&jsonObject.opt("info")!=JSONObject.NULL){
						wxappzfpayurlinfo=""+jsonObject.opt("info");
						CommonMethod.SystemOutLog("wxappzfpayurlinfo", wxappzfpayurlinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Coin version of the payUrl request: the account debited is the logged-in user's USER_ID,
	 * sent as acctNum, and a success reply means the payment is done.
	 */
	public void AddYstCoinPayUrl(String payway,String transsrc,String paynumber,String amount){
		Map<String, Object> param=new HashMap<String,Object>();
		param.put("service", "payService");
		param.put("method", "payUrl");
		param.put("payWayCode", payway);
		param.put("transSrcType", "REG");
		param.put("transSrc", transsrc);
		param.put("payNum", paynumber);
		param.put("amount", amount);
		param.put("acctNum", ""+ApplicationConfig.loginUser.get("USER_ID"));
		param.put("subject", "医院挂号费");
		param.put("body", "医院挂号费");
		
		String resultMap=RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap!=null){
			try {
				JSONObject jsonObject=new JSONObject(resultMap);
				ystcoinpayurlresult=""+jsonObject.opt("result");
				if(ystcoinpayurlresult.equals("success")){
					CommonMethod.SystemOutLog("ystcoinpayurlresult", ystcoinpayurlresult);
					ystcoinpayurldate=(JSONObject)jsonObject.opt("date");
					CommonMethod.SystemOutLog("ystcoinpayurldate", ystcoinpayurldate);
				}else{
					if(jsonObject.opt("info")!=null&&jsonObject.opt("info")!=JSONObject.NULL){
						ystcoinpayurlinfo=""+jsonObject.opt("info");
						CommonMethod.SystemOutLog("ystcoinpayurlinfo", ystcoinpayurlinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Union pay version of the payUrl request: on success it stores the "url" value as a string,
	 * which the handler opens in UnionPayWebActivity.
	 */
	public void AddYLZFPayUrl(String payway,String transsrc,String paynumber,String amount){
		Map<String, Object> param=new HashMap<String,Object>();
		param.put("service", "payService");
		param.put("method", "payUrl");
		param.put("payWayCode", payway);
		param.put("transSrcType", "REG");
		param.put("transSrc", transsrc);
		param.put("payNum", paynumber);
		param.put("amount", amount);
		param.put("returnUrl", "http://www.payhost.example");
		param.put("subject", "医院挂号费");
		param.put("body", "医院挂号费");
		
		String resultMap=RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap!=null){
			try {
				JSONObject jsonObject=new JSONObject(resultMap);
				ylzfpayurlresult=""+jsonObject.opt("result");
				if(ylzfpayurlresult.equals("success")){
					CommonMethod.SystemOutLog("ylzfpayurlresult", ylzfpayurlresult);
					ylzfpayurldate=""+jsonObject.opt("url");
					CommonMethod.SystemOutLog("ylzfpayurldate", ylzfpayurldate);
				}else{
					if(jsonObject.opt("info")!=null&&jsonObject.opt("info")!=JSONObject.NULL){
						ylzfpayurlinfo=""+jsonObject.opt("info");
						CommonMethod.SystemOutLog("ylzfpayurlinfo", ylzfpayurlinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
