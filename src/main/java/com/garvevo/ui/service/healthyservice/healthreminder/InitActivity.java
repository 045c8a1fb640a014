/*
 * Fetches three reminder products from a web service one after another and fills each product's
 * list price and computed sale price into TextViews of the HealthReminderActivity it is built
 * with. The constructor looks up the views, shows the activity's loading dialog and starts a
 * worker thread for the first product. Each fetch method stores its outcome in this object's
 * fields, then posts a message to handler, which formats the prices on the handler's thread and,
 * on success, starts the next fetch. After the third message, the static inway picks which of
 * three middle layouts is shown, and the dialog is dismissed. Clicks on the back, title and order
 * views are routed to the activity.
 */
package com.garvevo.ui.service.healthyservice.healthreminder;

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
	
	/**
	 * Activity that owns the views and the loading dialog; every findViewById and listener call
	 * goes through it, so it must already have its content view set when the constructor runs.
	 */
	public HealthReminderActivity m_context = null;
	
	/**
	 * Static, so it is shared by every instance; only the last handler step reads it, and values
	 * 0, 1 and 2 select the matching tab while any other value leaves the three layouts as they
	 * were.
	 */
	public static int inway = 0;
	
	public TextView m_regremindercommonprice = null;
	public TextView m_regremindersaleprice = null;
	
	/**
	 * Written by UpdateRegReminderProduct on the worker thread: the raw result text, a message
	 * shown as a toast on failure, and the product array read on success. All stay null when the
	 * call returns null, which the handler treats as a failure with no toast.
	 */
	public String regreminderproductresult = null;
	public String regreminderproductinfo = null;
	public JSONArray regreminderproductlist = null;
	/**
	 * List price from the first array element and the derived sale price; both stay 0 until a
	 * parse succeeds.
	 */
	public double regremindercommonprice = 0;
	public double regremindersaleprice = 0;
	
	public TextView m_pregnancyrcommonprice = null;
	public TextView m_pregnancyrsaleprice = null;
	
	/**
	 * Same roles as the regreminder fields, for the pregnancy product, filled by
	 * UpdatePregnancyrProduct.
	 */
	public String pregnancyrproductresult = null;
	public String pregnancyrproductinfo = null;
	public JSONArray pregnancyrproductlist = null;
	public double pregnancyrcommonprice = 0;
	public double pregnancyrsaleprice = 0;
	
	public TextView m_inoculationcommonprice = null;
	public TextView m_inoculationsaleprice = null;
	
	/**
	 * Same roles again, for the inoculation product, filled by UpdateInoculationProduct.
	 */
	public String inoculationproductresult = null;
	public String inoculationproductinfo = null;
	public JSONArray inoculationproductlist = null;
	public double inoculationcommonprice = 0;
	public double inoculationsaleprice = 0;
	
	/**
	 * The handler field is initialized before this body runs, so the thread started in InitData
	 * can post to it; new Handler() binds to the calling thread's Looper, so the constructor must
	 * be called on a thread that has one, normally the UI thread.
	 */
	public InitActivity(HealthReminderActivity healthreminder){
		m_context = healthreminder;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData(){
		m_regremindercommonprice = (TextView)m_context.findViewById(R.id.healthreminder_tv_regremindercommonprice);
		m_regremindersaleprice = (TextView)m_context.findViewById(R.id.healthreminder_tv_regremindersaleprice);
		
		m_pregnancyrcommonprice = (TextView)m_context.findViewById(R.id.healthreminder_tv_pregnancyrcommonprice);
		m_pregnancyrsaleprice = (TextView)m_context.findViewById(R.id.healthreminder_tv_pregnancyrsaleprice);
		
		m_inoculationcommonprice = (TextView)m_context.findViewById(R.id.healthreminder_tv_inoculationcommonprice);
		m_inoculationsaleprice = (TextView)m_context.findViewById(R.id.healthreminder_tv_inoculationsaleprice);
		
		// The dialog stays up across the whole chain of three loads and is dismissed either at the
		// first failure or after the third message.
		m_context.m_dataloading.show();
    	// The network call runs off the calling thread, and the message is sent even when the call
    	// fails, so the handler always gets exactly one message for this step.
    	new Thread(){
    		@Override
    		public void run() {
    			UpdateRegReminderProduct();
    			handler.sendEmptyMessage(ConstDefault.HandlerMessage.HealthReminder_UpdateRegReminderProduct);
    		}
    	}.start();
	}
	
	/**
	 * Each id goes through SetOnClickListener, so a missing or non-clickable view is skipped
	 * without error.
	 */
	private void InitListener(){
		SetOnClickListener(R.id.healthreminder_iv_back);
		
		SetOnClickListener(R.id.healthreminder_rl_regremindertitlelayout);
		SetOnClickListener(R.id.healthreminder_rl_pregnancyrtitlelayout);
		SetOnClickListener(R.id.healthreminder_rl_inoculationtitlelayout);
		
		SetOnClickListener(R.id.healthreminder_bu_regreminderorderbutton);
		SetOnClickListener(R.id.healthreminder_bu_pregnancyrorderbutton);
		SetOnClickListener(R.id.healthreminder_bu_inoculationorderbutton);
	}
	
	private void InitAdapter(){
		
	}
	
	// Loads the three products one after another, then shows the tab selected by inway.
	@SuppressLint("HandlerLeak") public Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Runs on the thread that built this object; the worker thread filled the
				// regreminder fields before posting HealthReminder_UpdateRegReminderProduct, so they are complete when read here.
				case ConstDefault.HandlerMessage.HealthReminder_UpdateRegReminderProduct:
					CommonMethod.SystemOutLog("-----" + "HealthReminder_UpdateRegReminderProduct" + "-----", null);
					// The next product is loaded only on success. On failure the chain stops, the
					// loading dialog is dismissed and the tab selection in HealthReminder_UpdateInoculationProduct never runs.
					if(regreminderproductresult != null && regreminderproductresult.equals("success") && regreminderproductlist != null && regreminderproductlist.length() > 0){
						try {
						// opt on a missing key yields null, which concatenates to "null" and makes
						// parseDouble throw; the catch below swallows that, leaving the previous
						// prices and texts, and the next load still starts.
						regremindercommonprice = Double.parseDouble(""+((JSONObject)regreminderproductlist.opt(0)).opt("PRICE_AMOUNT"));
						CommonMethod.SystemOutLog("regremindercommonprice", regremindercommonprice);
						double percent = Double.parseDouble(""+((JSONObject)regreminderproductlist.opt(0)).opt("PRICE_PERCENT"));
						CommonMethod.SystemOutLog("percent", percent);
						m_regremindercommonprice.setText(String.format("%.2f",regremindercommonprice) + "元");
						double tempprice = 0;
						// A percent of 0 means the full list price; otherwise the sale price is
						// that percent of it, e.g. 200 with PRICE_PERCENT 85 gives 200 * 85 / 100
						// = 170, shown as 170.00.
						if(percent == 0){
							tempprice = regremindercommonprice;
						}else{
							tempprice = regremindercommonprice * percent / 100;
						}
						// new BigDecimal(double) keeps the exact binary value, so HALF_UP rounding
						// to two places works on that value rather than on its printed decimal
						// form.
						BigDecimal bd = new BigDecimal(tempprice);
						bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
						regremindersaleprice = bd.doubleValue();
						CommonMethod.SystemOutLog("regremindersaleprice", regremindersaleprice);
						// Unlike the list price, the sale price is written without the currency
						// suffix.
						m_regremindersaleprice.setText(String.format("%.2f",regremindersaleprice));
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
						// Only now is the second fetch started, so the requests never overlap and
						// each step's fields are complete when its message arrives.
						new Thread(){
				    		@Override
				    		public void run() {
				    			UpdatePregnancyrProduct();
				    			handler.sendEmptyMessage(ConstDefault.HandlerMessage.HealthReminder_UpdatePregnancyrProduct);
				    		}
				    	}.start();
					} else {
						// info is set only for a non-success result that carries a non-null info
						// or for a JSON parse error, so a null response or a bare failure
						// dismisses the dialog without a toast.
						if(regreminderproductinfo != null){
	        				Toast.makeText(m_context, regreminderproductinfo, Toast.LENGTH_SHORT).show();
						}
			            if(m_context.m_dataloading.isShowing()){
			            	m_context.m_dataloading.dismiss();
				        }
					}
					break;
				// This case mirrors HealthReminder_UpdateRegReminderProduct for the pregnancy product and only arrives after the
				// regreminder load succeeded.
				case ConstDefault.HandlerMessage.HealthReminder_UpdatePregnancyrProduct:
					CommonMethod.SystemOutLog("-----" + "HealthReminder_UpdatePregnancyrProduct" + "-----", null);
					if(pregnancyrproductresult != null && pregnancyrproductresult.equals("success") && pregnancyrproductlist != null && pregnancyrproductlist.length() > 0){
						try {
						pregnancyrcommonprice = Double.parseDouble(""+((JSONObject)pregnancyrproductlist.opt(0)).opt("PRICE_AMOUNT"));
						CommonMethod.SystemOutLog("pregnancyrcommonprice", pregnancyrcommonprice);
						double percent = Double.parseDouble(""+((JSONObject)pregnancyrproductlist.opt(0)).opt("PRICE_PERCENT"));
						CommonMethod.SystemOutLog("percent", percent);
						m_pregnancyrcommonprice.setText(String.format("%.2f",pregnancyrcommonprice) + "元");
						double tempprice = 0;
						if(percent == 0){
							tempprice = pregnancyrcommonprice;
						}else{
							tempprice = pregnancyrcommonprice * percent / 100;
						}
						BigDecimal bd = new BigDecimal(tempprice);
						bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
						pregnancyrsaleprice = bd.doubleValue();
						CommonMethod.SystemOutLog("pregnancyrsaleprice", pregnancyrsaleprice);
						m_pregnancyrsaleprice.setText(String.format("%.2f",pregnancyrsaleprice));
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
						// Starts the third and last fetch; its message is handled by the
						// HealthReminder_UpdateInoculationProduct case.
						new Thread(){
				    		@Override
				    		public void run() {
				    			UpdateInoculationProduct();
				    			handler.sendEmptyMessage(ConstDefault.HandlerMessage.HealthReminder_UpdateInoculationProduct);
				    		}
				    	}.start();
					} else {
						if(pregnancyrproductinfo != null){
	        				Toast.makeText(m_context, pregnancyrproductinfo, Toast.LENGTH_SHORT).show();
						}
			            if(m_context.m_dataloading.isShowing()){
			            	m_context.m_dataloading.dismiss();
				        }
					}
					break;
				// Unlike the two earlier steps, a failure here still falls through to the tab
				// selection and the dialog dismissal below, so the page is laid out even when the
				// last price is missing.
				case ConstDefault.HandlerMessage.HealthReminder_UpdateInoculationProduct:
					CommonMethod.SystemOutLog("-----" + "HealthReminder_UpdateInoculationProduct" + "-----", null);
					if(inoculationproductresult != null && inoculationproductresult.equals("success") && inoculationproductlist != null && inoculationproductlist.length() > 0){
						try {
						inoculationcommonprice = Double.parseDouble(""+((JSONObject)inoculationproductlist.opt(0)).opt("PRICE_AMOUNT"));
						CommonMethod.SystemOutLog("inoculationcommonprice", inoculationcommonprice);
						double percent = Double.parseDouble(""+((JSONObject)inoculationproductlist.opt(0)).opt("PRICE_PERCENT"));
						CommonMethod.SystemOutLog("percent", percent);
						m_inoculationcommonprice.setText(String.format("%.2f",inoculationcommonprice) + "元");
						double tempprice = 0;
						if(percent == 0){
							tempprice = inoculationcommonprice;
						}else{
							tempprice = inoculationcommonprice * percent / 100;
						}
						BigDecimal bd = new BigDecimal(tempprice);
						bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
						inoculationsaleprice = bd.doubleValue();
						CommonMethod.SystemOutLog("inoculationsaleprice", inoculationsaleprice);
						m_inoculationsaleprice.setText(String.format("%.2f",inoculationsaleprice));
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
					} else {
						if(inoculationproductinfo != null){
	        				Toast.makeText(m_context, inoculationproductinfo, Toast.LENGTH_SHORT).show();
						}
					}
					// Each branch highlights one tab through the activity's m_eventactivity and
					// makes exactly one of the three middle layouts visible.
					if(inway == 0){
						m_context.m_eventactivity.SetTabChangeShow(R.id.healthreminder_tv_regreminder);
						m_context.LayoutShowOrHide(R.id.healthreminder_ll_regremindermiddlelayout, true);
						m_context.LayoutShowOrHide(R.id.healthreminder_ll_pregnancyrmiddlelayout, false);
						m_context.LayoutShowOrHide(R.id.healthreminder_ll_inoculationmiddlelayout, false);
					}else if(inway == 1){
						m_context.m_eventactivity.SetTabChangeShow(R.id.healthreminder_tv_pregnancyr);
						m_context.LayoutShowOrHide(R.id.healthreminder_ll_regremindermiddlelayout, false);
						m_context.LayoutShowOrHide(R.id.healthreminder_ll_pregnancyrmiddlelayout, true);
						m_context.LayoutShowOrHide(R.id.healthreminder_ll_inoculationmiddlelayout, false);
					}else if(inway == 2){
						m_context.m_eventactivity.SetTabChangeShow(R.id.healthreminder_tv_inoculation);
						m_context.LayoutShowOrHide(R.id.healthreminder_ll_regremindermiddlelayout, false);
						m_context.LayoutShowOrHide(R.id.healthreminder_ll_pregnancyrmiddlelayout, false);
						m_context.LayoutShowOrHide(R.id.healthreminder_ll_inoculationmiddlelayout, true);
					}
					// The isShowing check guards the dismiss because an earlier step or the user
					// may already have closed the dialog.
					if(m_context.m_dataloading.isShowing()){
	            		m_context.m_dataloading.dismiss();
	        		}
					break;
				default:
        			break;
			}
		}
	};
	
	/**
	 * Runs on the worker thread and returns nothing; results reach the handler only through the
	 * regreminder fields. The map names the service, method, product code and organisation passed
	 * to RegAction.callMethod, whose string result may be null.
	 */
	public void UpdateRegReminderProduct(){
    	Map<String,Object> paramMap = new HashMap<String,Object>();
    	paramMap.put("service", "dzService");
    	paramMap.put("method", "getTcProduct");
    	paramMap.put("productCode", "DZ_TS_TX");
    	paramMap.put("orgCode", "garvevo");
    	String resultMap = RegAction.callMethod(paramMap);
    	CommonMethod.SystemOutLog("resultMap", resultMap);
		if (null != resultMap) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				// Appending "" turns a missing key into the text "null", so the equals test below
				// fails instead of throwing.
				regreminderproductresult = jsonObject.opt("result") + "";
				if(regreminderproductresult.equals("success")){
					CommonMethod.SystemOutLog("regreminderproductresult", regreminderproductresult);
					// The list is read only on success, so on failure this field keeps whatever
					// value it had before.
					regreminderproductlist = (JSONArray)jsonObject.opt("list");
					CommonMethod.SystemOutLog("regreminderproductlist", regreminderproductlist);
				} else {
					// opt returns JSONObject.NULL for an explicit JSON null, so both checks are
					// needed to avoid storing the text "null" as the message.
					if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL){
						regreminderproductinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("regreminderproductinfo", regreminderproductinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// A parse error is reported through the same info field, so the handler shows it
				// as a toast like any server message.
				regreminderproductinfo = "数据解析失败";
			}
		}
    }
	
	/**
	 * Same flow as UpdateRegReminderProduct with another product code, writing the pregnancyr
	 * fields instead.
	 */
	public void UpdatePregnancyrProduct(){
    	Map<String,Object> paramMap = new HashMap<String,Object>();
    	paramMap.put("service", "dzService");
    	paramMap.put("method", "getTcProduct");
    	paramMap.put("productCode", "DZ_TS_YQ");
    	paramMap.put("orgCode", "garvevo");
    	String resultMap = RegAction.callMethod(paramMap);
    	CommonMethod.SystemOutLog("resultMap", resultMap);
		if (null != resultMap) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				pregnancyrproductresult = jsonObject.opt("result") + "";
				if(pregnancyrproductresult.equals("success")){
					CommonMethod.SystemOutLog("pregnancyrproductresult", pregnancyrproductresult);
					pregnancyrproductlist = (JSONArray)jsonObject.opt("list");
					CommonMethod.SystemOutLog("pregnancyrproductlist", pregnancyrproductlist);
				} else {
					if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL){
						pregnancyrproductinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("pregnancyrproductinfo", pregnancyrproductinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				pregnancyrproductinfo = "数据解析失败";
			}
		}
    }
	
	/**
	 * Same flow again with a third product code, writing the inoculation fields.
	 */
	public void UpdateInoculationProduct(){
    	Map<String,Object> paramMap = new HashMap<String,Object>();
    	paramMap.put("service", "dzService");
    	paramMap.put("method", "getTcProduct");
    	paramMap.put("productCode", "DZ_TS_YM");
    	paramMap.put("orgCode", "garvevo");
    	String resultMap = RegAction.callMethod(paramMap);
    	CommonMethod.SystemOutLog("resultMap", resultMap);
		if (null != resultMap) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				inoculationproductresult = jsonObject.opt("result") + "";
				if(inoculationproductresult.equals("success")){
					CommonMethod.SystemOutLog("inoculationproductresult", inoculationproductresult);
					inoculationproductlist = (JSONArray)jsonObject.opt("list");
					CommonMethod.SystemOutLog("inoculationproductlist", inoculationproductlist);
				} else {
					if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL){
						inoculationproductinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("inoculationproductinfo", inoculationproductinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				inoculationproductinfo = "数据解析失败";
			}
		}
    }
	
	/**
	 * Attaches the activity itself as the listener, so it must implement View.OnClickListener;
	 * views absent from the layout or not clickable get no listener.
	 */
	private void SetOnClickListener(int viewid){
		View pview = m_context.findViewById(viewid);
		if(pview != null && pview.isClickable()){
			pview.setOnClickListener(m_context);
		}
	}
}
