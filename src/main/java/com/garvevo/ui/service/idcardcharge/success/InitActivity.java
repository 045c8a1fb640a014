/*
 * Fetches the order identified by the static tjid and shows its details on the charge result
 * screen. The constructor finds the seven text views, shows the loading dialog and starts a worker
 * thread running UpdateOrderInfo, which stores result, orderlist and info. The worker then posts a
 * message, and the handler fills the views from the first order on the main thread and dismisses
 * the dialog. tjid has to be set before the screen is created.
 */
package com.garvevo.ui.service.idcardcharge.success;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity {
	/**
	 * Never assigned in this class; its value at construction time is the one sent as tjId.
	 */
	public static String tjid = null;
	public static JSONObject cardinfo = null;
	public ChargeSuccessActivity m_context = null;
	//结算机构
	public TextView m_orgname = null;
	//充值卡型号
	public TextView m_cardname = null;
	//充值卡卡号
	public TextView m_cardno = null;
	//金额
	public TextView m_amount = null;
	//交易流水号
	public TextView m_accesspayno = null;
	//交易时间
	public TextView m_chargetime = null;
	//支付来源
	public TextView m_paysource = null;
	//订单信息返回结果
	public String result = null;
	//订单信息返回描述
	public String info = null;
	//订单记录
	public JSONArray orderlist = null;
	
	/**
	 * The handler field is initialized before this body runs, so it exists when InitData starts
	 * the worker.
	 */
	public InitActivity(ChargeSuccessActivity activity) {
		m_context = activity;
		InitData();
		InitListener();
		InitAdapter();
	}

	@SuppressLint("NewApi")
	private void InitData() {
		CommonMethod.SystemOutLog("tjid", tjid);
		
		m_orgname = (TextView) m_context.findViewById(R.id.chargesuccess_tv_orgname);
		m_cardname = (TextView) m_context.findViewById(R.id.chargesuccess_tv_cardname);
		m_cardno = (TextView) m_context.findViewById(R.id.chargesuccess_tv_cardno);
		m_amount = (TextView) m_context.findViewById(R.id.chargesuccess_tv_amount);
		m_accesspayno = (TextView) m_context.findViewById(R.id.chargesuccess_tv_accesspayno);
		m_chargetime = (TextView) m_context.findViewById(R.id.chargesuccess_tv_chargetime);
		m_paysource = (TextView) m_context.findViewById(R.id.chargesuccess_tv_paysource);
		
		
		m_context.m_dataloading.show();
		new Thread(){
			public void run() {
				UpdateOrderInfo(tjid);
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.ChargeSuccess_UpdateOrderInfo);
			};
		}.start();
	}

	private void InitListener() {
		SetOnClickListener(R.id.chargesuccess_tv_success);
	}

	private void InitAdapter() {
		
	}
	/*
	 * 功能：订单详情
	 */
	public void UpdateOrderInfo(String tjId) {
		// Runs on the worker thread with a request naming the service, the method and the order
		// id; a null tjId is still put into the map.
		Map<String, Object> param = new HashMap<String, Object>();
        param.put("service", "productService");
        param.put("method", "getProductOrderByCondition");
        param.put("tjId", tjId);
        String resultMap = RegAction.callMethod(param);
        CommonMethod.SystemOutLog("resultMap", resultMap);
        if(resultMap != null) {
        	try {
				JSONObject jsonObject = new JSONObject(resultMap);
				// A missing result key becomes the text "null" and lands in the error branch.
				result = "" + jsonObject.opt("result");
				if(result.equals("success")) {
					CommonMethod.SystemOutLog("result", result);
					// When resultMapList is absent or JSON null, orderlist stays null and the
					// handler shows blank fields.
					if(jsonObject.opt("resultMapList") != null && jsonObject.opt("resultMapList") != JSONObject.NULL) {
						orderlist = (JSONArray) jsonObject.opt("resultMapList");
						CommonMethod.SystemOutLog("orderlist", orderlist);
					}
				} else {
					if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL) {
						info = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("info", info);
					}
				}
			} catch (JSONException e) {
				// Only parsing can throw here, before result is set, so the handler takes its
				// failure branch.
				e.printStackTrace();
			}
        }
	}
	
	/**
	 * handler函数
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch(msg.what) {
			case ConstDefault.HandlerMessage.ChargeSuccess_UpdateOrderInfo:
				CommonMethod.SystemOutLog("---------ChargeSuccess_UpdateOrderInfo------------", null);
				// Only the first order in the list is shown; an empty list or a failed reply sets
				// every view to blank, with 0.00元 as the amount.
				if(result != null && result.equals("success")) {
					JSONObject obj = null;
					if(orderlist != null && orderlist.length() > 0) {
						obj = (JSONObject) orderlist.opt(0);
						if(obj != null){
							if(obj.opt("SERVICE_ORG_NAME") != null) {
								m_orgname.setText("" + obj.opt("SERVICE_ORG_NAME"));
							} else {
								m_orgname.setText("");
							}
							if(obj.opt("CARD_TYPE_NAME") != null) {
								m_cardname.setText("" + obj.opt("CARD_TYPE_NAME"));
							} else {
								m_cardname.setText("");
							}
							if(obj.opt("CARD_NO") != null) {
								m_cardno.setText("" + obj.opt("CARD_NO"));
							} else {
								m_cardno.setText("");
							}
							// The value is turned into text and parsed, then shown with two
							// decimals, so 12.5 becomes 12.50元 in a locale that uses a dot.
							if(obj.opt("PAY_PRICE") != null && obj.opt("PAY_PRICE") != JSONObject.NULL) {
								double price = Double.valueOf("" + obj.opt("PAY_PRICE"));
								m_amount.setText(String.format("%.2f", price) + "元");
							} else {
								m_amount.setText("0.00元");
							}
							if(obj.opt("TJ_ID") != null) {
								m_accesspayno.setText("" + obj.opt("TJ_ID"));
							} else {
								m_accesspayno.setText("");
							}
							if(obj.opt("CREATE_TIME") != null && obj.opt("CREATE_TIME") != JSONObject.NULL) {
								// At most the first 16 characters of CREATE_TIME are shown.
								String createTime = "" + obj.opt("CREATE_TIME");
								// Math.min keeps the end index in range, so a 10-character value
								// is shown whole instead of throwing.
								m_chargetime.setText(createTime.substring(0, Math.min(16, createTime.length())));
							} else {
								m_chargetime.setText("");
							}
							// The payment source is a fixed label, not read from the order.
							m_paysource.setText("支付宝");
						}
					} else{
						m_orgname.setText("");
						m_cardname.setText("");
						m_cardno.setText("");
						m_amount.setText("0.00元");
						m_accesspayno.setText("");
						m_chargetime.setText("");
						m_paysource.setText("");
					}
				} else {
					// The toast needs a non-empty info text; a failed call or parse blanks the
					// views without one.
					if(info != null && !TextUtils.isEmpty(info)) {
						Toast.makeText(m_context, info, Toast.LENGTH_SHORT).show();
					}
					m_orgname.setText("");
					m_cardname.setText("");
					m_cardno.setText("");
					m_amount.setText("0.00元");
					m_accesspayno.setText("");
					m_chargetime.setText("");
					m_paysource.setText("");
				}
				// Every branch above reaches this point, so the dialog shown in InitData is
				// dismissed whatever the outcome.
				if(m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			default:
				break;
			}
		};
	};
	/*
	 * 功能：设置控件监听
	 */
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		if(view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}

}
