/*
 * Loads the reminder product for the main screen and shows its regular and sale prices. The
 * constructor binds the price views, shows the loading dialog and starts a worker thread that
 * calls UpdateProduct and then posts RegRemindermain_UpdateProduct. The handler then parses the
 * first product's prices on the main thread, fills the views and dismisses the dialog.
 * EventActivity later reads productlist, commonprice and saleprice when the order button is
 * tapped.
 */
package com.garvevo.ui.service.regreminder.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity {
	
	public RegReminderMainActivity m_context = null;
	
	public TextView m_commonprice = null; 
	public TextView m_saleprice = null;
	
	public String productresult = null;
	public String productinfo = null;
	
	public JSONArray productlist = null;
	
	public double commonprice = 0;
	public double saleprice = 0;
	
	public InitActivity(RegReminderMainActivity context) {
		m_context = context;
		
		InitData();
		// Click listeners are attached after the load has started, so the order button can be
		// tapped while productlist is still null; EventActivity checks for that.
		InitListener();
		InitAdapter();
	}
	
	// 初始化界面数据
	private void InitData() {
		m_commonprice = (TextView) m_context.findViewById(R.id.regremindermain_tv_commonprice);
		m_saleprice = (TextView) m_context.findViewById(R.id.regremindermain_tv_saleprice);
		
		// Dismissed by the handler on message RegRemindermain_UpdateProduct, whether or not the load succeeded.
		m_context.m_dataloading.show();
		
		// The network call runs off the UI thread. Its results go into fields that the handler
		// reads on the main thread after RegRemindermain_UpdateProduct arrives.
		new Thread() {
            public void run() {
            	UpdateProduct();
            	handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegRemindermain_UpdateProduct);
            }
        }.start();
	}
	
	// 事件监听
	private void InitListener() {
		SetOnClickListener(R.id.regremindermain_iv_back);
		SetOnClickListener(R.id.regremindermain_bu_orderbutton);
	}
	
	// 适配器
	private void InitAdapter() {
		
	}
	
	// 处理消息
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ConstDefault.HandlerMessage.RegRemindermain_UpdateProduct:
				CommonMethod.SystemOutLog("-----RegRemindermain_UpdateProduct-----", null);
				
				// Prices are parsed only when the result is "success" and the list is non-empty.
				// Otherwise a toast shows the info text if one was set. The dialog is dismissed in
				// every case.
				if ((productresult != null) && (productresult.equals("success")) && (productlist != null) && (productlist.length() > 0)) {	
					try {
					
					// Adding an empty string turns a numeric or string JSON value into text. A
					// missing key gives "null", which fails parsing and lands in the catch with
					// the views left unchanged.
					commonprice = Double.parseDouble(""+((JSONObject)productlist.opt(0)).opt("PRICE_AMOUNT"));
					CommonMethod.SystemOutLog("commonprice", commonprice);
					
					double percent = Double.parseDouble(""+((JSONObject)productlist.opt(0)).opt("PRICE_PERCENT"));
					CommonMethod.SystemOutLog("percent", percent);
					
					m_commonprice.setText(String.format("%.2f", commonprice) + "元");
					
					double tempprice = 0;
					
					// A percent of 0 is treated as the full price. Any other value takes that
					// percentage of the regular price, e.g. 30 at 80 gives 24.00.
					if(percent == 0){
						tempprice = commonprice;
					}else{
						tempprice = (commonprice * percent) / 100;
					}
					
					// Rounds half-up to two decimals, so the stored saleprice matches the two
					// decimals shown, e.g. 10 at 33.33 gives 3.333, stored as 3.33.
					BigDecimal bd = new BigDecimal(tempprice);
					bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
					
					saleprice = bd.doubleValue();
					
					CommonMethod.SystemOutLog("saleprice", saleprice);
					
					m_saleprice.setText(String.format("%.2f", saleprice) + "元");
					
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				} else if (productinfo != null) {
					 Toast.makeText(m_context, productinfo, Toast.LENGTH_SHORT).show();
				} 
				
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				
				break;
				
			default:
				break;
			}
		}
	};
	
	// 获取套餐数据
	public void UpdateProduct() {
		Map<String , Object> params = new HashMap<String, Object>();
		params.put("service", "dzService");
		params.put("method", "getTcProduct");
		params.put("productCode", "DZ_TS_TX");
		params.put("orgCode", "garvevo");
		
		// Blocks until the service answers, so it must run on the worker thread. A null response
		// leaves productresult and productinfo unset, so the handler shows no message.
		String resultMap = RegAction.callMethod(params);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		try {
			if (resultMap != null) {
				JSONObject jsonObject = new JSONObject(resultMap);
				// A missing "result" becomes the text "null", which fails the success check below.
				productresult = jsonObject.opt("result") + "";
				
				if ((productresult != null) && (productresult.equals("success"))) {	
					CommonMethod.SystemOutLog("productresult", productresult);
					// Stored for the handler and for EventActivity, which both use only its first
					// entry.
					productlist = (JSONArray)jsonObject.opt("list");
					CommonMethod.SystemOutLog("productlist", productlist);
					
				} else if ((jsonObject.opt("info") != null) && (jsonObject.opt("info") != JSONObject.NULL)) {
					productinfo = jsonObject.opt("info") + "";
					CommonMethod.SystemOutLog("productinfo", productinfo);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A parse failure leaves productresult unset, so the handler shows this text as a
			// toast.
			productinfo = "数据解析失败";
		}
	}
	
	// 设置点击事件
	private void SetOnClickListener(int nResId) {
		View v = (View) m_context.findViewById(nResId);
		// Views that are missing from the layout or not clickable get no listener. Clicks go to
		// the activity, which passes them on to EventActivity.
		if (v != null && v.isClickable()) {
			v.setOnClickListener(m_context);
		}
	}
}
