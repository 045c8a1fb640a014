/*
 * Loads the vaccine product for the order screen and shows its prices. The constructor shows the
 * loading dialog and starts a worker thread that runs UpdateProduct, which fills productresult,
 * productlist and productinfo from the web service. The thread then posts
 * InoculationMain_UpdateProduct to handler. On the main thread, handler fills commonprice,
 * saleprice and the two price views, or shows productinfo as a toast, and then dismisses the
 * dialog.
 */
package com.garvevo.ui.service.inoculation.main;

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
	public InoculationMainActivity m_context = null;
	public TextView m_commonprice = null;
	public TextView m_saleprice = null;
	
	public String productresult = null;
	public String productinfo = null;
	
	public JSONArray productlist = null;
	
	public double commonprice = 0;
	public double saleprice = 0;
		
	public InitActivity(InoculationMainActivity context){
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	/**
	 * Java runs field initializers before the constructor body, so the handler exists when
	 * InitData starts the thread. It is built on the UI thread during onCreate, so handleMessage
	 * runs there and may touch views.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler(){
		public void handleMessage(Message msg){
			switch(msg.what){
				case ConstDefault.HandlerMessage.InoculationMain_UpdateProduct:
					//更新疫苗信息
					CommonMethod.SystemOutLog("-----InoculationMain_UpdateProduct-----", null);
					if(productresult != null && productresult.equals("success") && productlist != null && productlist.length() > 0){
							try {
							// A missing PRICE_AMOUNT becomes the string "null", which makes
							// parseDouble throw, and the catch then skips the rest of the update.
							commonprice = Double.parseDouble(""+((JSONObject)productlist.opt(0)).opt("PRICE_AMOUNT"));
							CommonMethod.SystemOutLog("commonprice", commonprice);
							double percent = Double.parseDouble(""+((JSONObject)productlist.opt(0)).opt("PRICE_PERCENT"));
							CommonMethod.SystemOutLog("percent", percent);
							
							m_commonprice.setText(String.format("%.2f", commonprice)+"元");
							
							//折扣比例为0时按原价
							double tempprice;
							// Example: price 200 with percent 85 gives 170.00, and percent 0 gives
							// 200.00.
							if(percent == 0){
								tempprice = commonprice;
							}else{
								tempprice = commonprice*percent/100;
							}
							// HALF_UP at scale 2 turns 12.5*33/100 = 4.125 into 4.13, so the
							// stored saleprice matches the displayed text.
							BigDecimal bd = new  BigDecimal(tempprice);
							bd = bd.setScale(2 , BigDecimal.ROUND_HALF_UP);
							saleprice = bd.doubleValue();
							CommonMethod.SystemOutLog("saleprice", saleprice);
							m_saleprice.setText(String.format("%.2f", saleprice)+"元");
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
					}else{
						// If the call returned nothing, productinfo is null and only the dialog is
						// dismissed.
						if(productinfo!=null)
							Toast.makeText(m_context, productinfo, Toast.LENGTH_SHORT).show();
					}
					
					if(m_context.m_dataloading.isShowing()){
						m_context.m_dataloading.dismiss();
					}
					break;
			}
		}
	};
	
	private void InitData(){
		
		m_commonprice = (TextView) m_context.findViewById(R.id.inoculationmain_tv_commonprice);
		m_saleprice = (TextView) m_context.findViewById(R.id.inoculationmain_tv_saleprice);
		
		m_context.m_dataloading.show();
		new Thread(){
			public void run(){
				UpdateProduct();
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.InoculationMain_UpdateProduct);
			}
		}.start();
	}
	
	private void InitListener(){
		
		SetOnClickListener(R.id.inoculationmain_iv_back);
		SetOnClickListener(R.id.inoculationmain_bu_orderbutton);
	}
	
	private void InitAdapter(){
		
	}
	
	/**
	 * A view is given the activity as its listener only if it exists and is clickable; the
	 * activity passes the click on to EventActivity.
	 */
	private void SetOnClickListener(int resid){
		View view = m_context.findViewById(resid);		
		if(view != null && view.isClickable())
			view.setOnClickListener(m_context);
	}
	
	public void UpdateProduct(){
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("service", "dzService");
		paramsMap.put("method", "getTcProduct");
		paramsMap.put("productCode", "DZ_TS_YM");
		paramsMap.put("orgCode", "garvevo");
		final String resultMap = RegAction.callMethod(paramsMap);
		CommonMethod.SystemOutLog("resultMap", resultMap);	
		if(resultMap != null){
			JSONObject jsonresult;
			try {
				jsonresult = new JSONObject(resultMap);
				
				// Concatenation turns a missing result into the string "null", so equals is never
				// called on null.
				productresult = ""+jsonresult.opt("result");
				if(productresult.equals("success")){
					CommonMethod.SystemOutLog("productresult", productresult);
					productlist = (JSONArray)jsonresult.opt("list");
					CommonMethod.SystemOutLog("productlist", productlist);
					
				}else{
					// opt returns JSONObject.NULL for an explicit JSON null, so both checks keep
					// "null" from being shown.
					if(jsonresult.opt("info")!=null&&jsonresult.opt("info")!=JSONObject.NULL){
						productinfo = ""+jsonresult.opt("info");
						CommonMethod.SystemOutLog("productinfo", productinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				productinfo = "数据解析失败";
			}
		} 
	}
}
