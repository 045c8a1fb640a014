/*
 * Fills the card detail screen for the card placed in the static m_product before the screen
 * opens. The constructor finds the six text views, wires the back button to the activity, and
 * starts a thread that calls UpdateCardInfo with the card's USER_TJ_ID. That call leaves its
 * outcome in cardresult, cardinfo and card. A message then passes control to handler on the main
 * thread, which writes each field or a placeholder into the views, or shows the failure text as a
 * toast.
 */
package com.garvevo.ui.my.cardcenter.detail;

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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity {
	public CardCenterDetailActivity m_context = null;
	/**
	 * Static so the list screen can set the chosen item before this object is built; InitData
	 * reads it straight away, and it is not cleared here.
	 */
	public static JSONObject m_product = null;
	
	public TextView m_productname = null;
	public TextView m_orgname = null;
	public TextView m_address = null;
	public TextView m_code = null;
	public TextView m_desc = null;
	public TextView m_time = null;
	
	/**
	 * Written by the worker thread in UpdateCardInfo and read by handler only after the message is
	 * sent, so they hold the reply by the time the views are filled.
	 */
	public String	cardresult = null;
	public String	cardinfo = null;
	public JSONObject card = null;
	public InitActivity(CardCenterDetailActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData() {
		CommonMethod.SystemOutLog("m_product", m_product);
		m_productname = (TextView) m_context.findViewById(R.id.cardcenterdetail_tv_productname);
		m_orgname = (TextView) m_context.findViewById(R.id.cardcenterdetail_tv_orgname);
		m_address = (TextView) m_context.findViewById(R.id.cardcenterdetail_tv_address);
		m_code = (TextView) m_context.findViewById(R.id.cardcenterdetail_tv_code);
		m_desc = (TextView) m_context.findViewById(R.id.cardcenterdetail_tv_desc);
		m_time = (TextView) m_context.findViewById(R.id.cardcenterdetail_tv_time);
		
		// The request runs off the main thread. Its results go into the fields below, and message
		// CardCenterDetail_UpdateCardInfo then tells the handler to show them.
		new Thread() {
			public void run() {
				// String concatenation turns the id value into text; a missing key gives the text
				// null.
				UpdateCardInfo("" + m_product.opt("USER_TJ_ID"));
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.CardCenterDetail_UpdateCardInfo); 
			}
		}.start();
	}
	
	private void InitListener() {
		SetOnClickListener(R.id.cardcenterdetail_iv_back);
	}
	private void InitAdapter() {
	}
	
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@SuppressLint("UseValueOf")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ConstDefault.HandlerMessage.CardCenterDetail_UpdateCardInfo:
				CommonMethod.SystemOutLog("-----CardCenterMain_UpdateCardList-----",null);
				if(cardresult != null && cardresult.equals("success")){ //信息拉取成功了，获取信息成功
					if (card != null) {
						if (card.opt("PRODUCT_NAME") != null) {
							m_productname.setText(""+card.opt("PRODUCT_NAME"));
						}else {
							m_productname.setText("暂无");}
						if (card.opt("ORG_NAME") != null) {
							m_orgname.setText(""+card.opt("ORG_NAME"));
						}else {
							m_orgname.setText("暂无");}
						if (card.opt("ORG_ADDR") != null) {
							m_address.setText("地址：" + card.opt("ORG_ADDR"));
						}else {
							m_address.setText("地址：暂无");}
						if (card.opt("USE_CODE") != null) {
							m_code.setText("消费码：" + card.opt("USE_CODE"));
						}else {
							m_code.setText("消费码：暂无");}
						if (card.opt("EFFECTIVE_DESC") != null) {
							m_desc.setText("使用限制：" + card.opt("EFFECTIVE_DESC"));
						}else {
							m_desc.setText("使用限制：暂无");}
						// isNull is true for a missing key or JSON null, so each end of the date
						// range falls back to the placeholder on its own; present values keep only
						// their first ten characters.
						if (!card.isNull("EFFECTIVE_TIME")) {
							if (!card.isNull("FAILURE_TIME")){
								String efftime = "" + card.opt("EFFECTIVE_TIME");
									efftime = efftime.substring(0, 10);
								String facttime = "" + card.opt("FAILURE_TIME");
									facttime = facttime.substring(0, 10);
									m_time.setText("使用时间：" + efftime + " - " + facttime);
							}else {
								String efftime = "" + card.opt("EFFECTIVE_TIME");
									efftime = efftime.substring(0, 10);
									m_time.setText("使用时间：" + efftime + " - 暂无");
							}
						}else {
							if (!card.isNull("FAILURE_TIME")){
								String facttime = "" + card.opt("FAILURE_TIME");
								facttime = facttime.substring(0, 10);
									m_time.setText("使用时间：暂无 - " + facttime);
							}else {
								m_time.setText("使用时间：暂无 - 暂无");}
						}
					}else {
						m_productname.setText("暂无");
						m_orgname.setText("暂无");
						m_address.setText("地址：暂无");
						m_code.setText("消费码：暂无");
						m_desc.setText("使用限制：暂无");
						m_time.setText("使用时间：暂无-暂无");
					}
				}else {
					// cardinfo is only set when the reply had a non-null info field, so a null
					// reply or an unparsable body closes the loading dialog without a toast.
					if (cardinfo != null) { //信息拉取失败了，返回失败的原因
						Toast.makeText(m_context, cardinfo, Toast.LENGTH_SHORT).show();
					}
					//卡券信息拉取完成 关闭等待提示
					if (m_context.m_dataloading.isShowing()) {
						m_context.m_dataloading.dismiss();
					}
				}
				break;
			default:
				break;
			}
		}
    };
    
    //根据卡券的TJID 拉去卡券信息
  	public void UpdateCardInfo(String tjid){
  		Map<String,Object> params = new HashMap<String,Object>();
  		params.put("service","productService");
  		params.put("method",  "getVirtualProductByID");
  		params.put("utrId", tjid);
  		String resultMap = RegAction.callMethod(params);
  		CommonMethod.SystemOutLog("resultMap", resultMap);
  		if(resultMap != null){
  			try {
  				JSONObject jsonObject = new JSONObject(resultMap);
  				// A missing result key becomes the text null here, which fails the success check
  				// and goes on to the info branch.
  				cardresult = "" + jsonObject.opt("result");
  				if(cardresult.equals("success") ){ //信息拉取成功了，获取信息成功
  					CommonMethod.SystemOutLog("cardresult",cardresult);
  					// resultMap is used only when it is a JSON object. Anything else leaves card null.
  					card= jsonObject.optJSONObject("resultMap");
  					CommonMethod.SystemOutLog("card",card);
  				}else if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL){ //信息拉取失败了，返回失败的原因
  					cardinfo = "" + jsonObject.opt("info");
  					CommonMethod.SystemOutLog("cardinfo",cardinfo);
  				}
  			} catch (JSONException e) {
  				e.printStackTrace();
  			}
  		}
  	}
    
	private void SetOnClickListener(int resId){
		View view = m_context.findViewById(resId);
		if(view != null && view.isClickable()){
			view.setOnClickListener(m_context);
		}
	}
}
