/*
 * Loads the pregnancy product and shows its list price and sale price. InitData shows the loading
 * dialog and starts a worker thread that calls UpdateProduct, which fills productresult and
 * productlist, or productinfo, from the web service reply. The thread then posts a message to
 * handler. On the main thread, handler parses the first product's prices into commonprice and
 * saleprice and updates the two text views; on failure it shows a toast instead. In every case it
 * closes the dialog. EventActivity reads productlist and both prices when an order is placed.
 */
package com.garvevo.ui.service.pregnancyr.main;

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

	public PregnancyrMainActivity m_context = null;
	public TextView m_commonprice = null;
	public TextView m_saleprice = null;
	
	public String productresult = null;
	public String productinfo = null;
	public JSONArray productlist = null;
	public double commonprice = 0.00;
	public double saleprice = 0.00;
	
	public InitActivity(PregnancyrMainActivity context){

	      this.m_context = context;
	      
	      InitData();
	      
	      InitListener();
	      
	      InitAdapter();
	    }
	
	private void InitData(){
		m_commonprice = (TextView) m_context.findViewById(R.id.pregnancyrmain_tv_commonprice);
		m_saleprice = (TextView) m_context.findViewById(R.id.pregnancyrmain_tv_saleprice);
		
		// The dialog is dismissed in handler once the result message arrives, whatever the
		// outcome.
		m_context.m_dataloading.show();
		new Thread(){
			public void run() {
				
				UpdateProduct();
				
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.PregnancyrMain_UpdateProduct);
				
			}
		}.start();
	}
	
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ConstDefault.HandlerMessage.PregnancyrMain_UpdateProduct:
				CommonMethod.SystemOutLog("-----PregnancyrMain_UpdateProduct-----", null);
				if(productresult != null&&productresult.equals("success")&&productlist != null&&productlist.length() > 0){
					try {
					commonprice = Double.parseDouble(""+((JSONObject) productlist.opt(0)).opt("PRICE_AMOUNT"));
					CommonMethod.SystemOutLog("commonprice", commonprice);
					// PRICE_PERCENT is a percentage of the list price, and zero means no discount.
					double percent = Double.parseDouble(""+((JSONObject) productlist.opt(0)).opt("PRICE_PERCENT"));
					CommonMethod.SystemOutLog("percent", percent);
					m_commonprice.setText(String.format("%.2f", commonprice)+"元");
					double tempprice = 0.00;
					if(percent == 0){//无折扣时按原价
						tempprice = commonprice;
					}else{
						// Example: a commonprice of 199.00 with a percent of 85 gives 169.15,
						// which is then rounded half-up to two places.
						tempprice = commonprice*percent/100;
					}
					BigDecimal b = new BigDecimal(tempprice).setScale(2, BigDecimal.ROUND_HALF_UP);
					saleprice = b.doubleValue();
					CommonMethod.SystemOutLog("saleprice", saleprice);
					m_saleprice.setText(String.format("%.2f", saleprice)+"元");//String.format("%.2f", x)会四舍五入
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}else{
					if(productinfo != null){
						Toast.makeText(m_context, productinfo, Toast.LENGTH_SHORT).show();
					}
				}
				if(m_context.m_dataloading.isShowing()){
					m_context.m_dataloading.dismiss();
				}
				break;
			}
		}
	};
	
	private void InitListener(){

		SetOnClickListener(R.id.pregnancyrmain_iv_back);
		SetOnClickListener(R.id.pregnancyrmain_bu_orderbutton);
		
	}
	
	private void InitAdapter(){
		
	}
	
	public void UpdateProduct(){
		
		Map<String, Object> soapparams = new HashMap<String, Object>();
		soapparams.put("service", "dzService");
		soapparams.put("method", "getTcProduct");
		soapparams.put("productCode", "DZ_TS_YQ");//产品编码
		soapparams.put("orgCode", "garvevo");//机构编码
		
		// This runs on the worker thread. A null reply leaves every result field null, so handler
		// shows no toast but still closes the dialog.
		String resultMap = RegAction.callMethod(soapparams);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap != null){
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				// Concatenating with an empty string turns a missing result into "null" instead of
				// a null reference, so the equals call cannot throw.
				productresult = ""+jsonObject.opt("result");
				if(productresult.equals("success")){
					CommonMethod.SystemOutLog("productresult", productresult);
					productlist = (JSONArray) jsonObject.opt("list");
					CommonMethod.SystemOutLog("productlist", productlist);
				}else{
					// info is kept only when it is present and not JSON null; otherwise
					// productinfo stays null and no toast appears.
					if(jsonObject.opt("info") != null&&jsonObject.opt("info") != JSONObject.NULL){
						productinfo = ""+jsonObject.opt("info");
						CommonMethod.SystemOutLog("productinfo", productinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// This text is shown as the toast when the reply is not valid JSON.
				productinfo = "数据解析失败";
			}
		}
	}
	
	private void SetOnClickListener(int id){
		View view = ((View)m_context.findViewById(id));
		if(view != null&&view.isClickable()){
			view.setOnClickListener(m_context);
			}
		}
}
