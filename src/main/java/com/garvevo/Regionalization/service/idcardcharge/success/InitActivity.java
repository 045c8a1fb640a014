/*
 * Fills the recharge-success page. It reads the card and the transaction id from the launching
 * intent, finds the detail text views, and queries the order by that id. The reply's first order
 * record fills each view, with empty text or 0.00元 where a value is missing. The constructor's
 * order matters because InitData uses the tjid set by InitOutSideInPutData, and the views it finds
 * are the ones the reply callback writes to.
 */
package com.garvevo.Regionalization.service.idcardcharge.success;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.service.idcardcharge.main.bean.CardChargeInfoBean;
import com.garvevo.Regionalization.service.idcardcharge.success.bean.GetOrderInfoResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;

import java.util.HashMap;

import org.json.JSONArray;

public class InitActivity {
	public ChargeSuccessActivity m_context = null;
	
	public String tjid = null;
	public CardChargeInfoBean cardinfo = null;
	
	public TextView m_orgname = null;
	public TextView m_cardname = null;
	public TextView m_cardno = null;
	public TextView m_amount = null;
	public TextView m_accesspayno = null;
	public TextView m_chargetime = null;
	public TextView m_paysource = null;
	
	public String result = null;
	public String info = null;
	public JSONArray orderlist = null;	
		
	public InitActivity(ChargeSuccessActivity context){		
		this.m_context = context;
		
		InitOutSideInPutData();
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitOutSideInPutData() {
		Intent intent = m_context.getIntent();
		if(intent != null){
			cardinfo = intent.getParcelableExtra("card");
			// The id is read under the key "tid" but sent as "tjId"; a missing extra leaves it
			// null, and null is then put under tjId.
			tjid = intent.getStringExtra("tid");
			CommonMethod.SystemOutLog("cardinfo", cardinfo);
			CommonMethod.SystemOutLog("tjid", tjid);
		}
	}

	@SuppressLint("NewApi")
	private void InitData() {	
		CommonMethod.SystemOutLog("tjid", tjid);
		m_orgname = (TextView)m_context.findViewById(R.id.chargesuccess_tv_orgname);
		m_cardname = (TextView)m_context.findViewById(R.id.chargesuccess_tv_cardname);
		m_cardno = (TextView)m_context.findViewById(R.id.chargesuccess_tv_cardno);
		m_amount = (TextView)m_context.findViewById(R.id.chargesuccess_tv_amount);
		m_accesspayno = (TextView)m_context.findViewById(R.id.chargesuccess_tv_accesspayno);
		m_chargetime = (TextView)m_context.findViewById(R.id.chargesuccess_tv_chargetime);
		m_paysource = (TextView)m_context.findViewById(R.id.chargesuccess_tv_paysource);
		
		UpdateOrderInfo(tjid);
	}
	
	private void InitListener() {
		SetOnClickListener(R.id.chargesuccess_tv_success);
	}

	private void InitAdapter() {
		
	}
	
	/**
	 * 获取缴费详细信息
	 */
	public void UpdateOrderInfo(String tjid){
		LoadingUtils.show(m_context);
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("service", "productService");
		map.put("method", "getProductOrderByCondition");
		map.put("tjId", tjid);

		m_context.getData(map, new BaseActivity.onNetworkListener() {

			@Override
			public void onSuccess(String result) {	
				LoadingUtils.cancel();
				GetOrderInfoResult getOrderInfoResult = GsonUtil.toGson(result, GetOrderInfoResult.class);
				if(getOrderInfoResult.getResult() != null && getOrderInfoResult.getResult().equals("success")){//返回结果 
					if((getOrderInfoResult.getResultMapList() != null) && (getOrderInfoResult.getResultMapList().size() > 0)){
						// Only the first order record is shown; any further records in the list
						// are ignored.
						GetOrderInfoResult.ResultMapListBean obj = getOrderInfoResult.getResultMapList().get(0);
						if(obj != null){
							//医院名称
							if(obj.getSERVICE_ORG_NAME() != null){
								m_orgname.setText(obj.getSERVICE_ORG_NAME());
							}else{
								m_orgname.setText("");	
							}
							//卡类型
							if(obj.getCARD_TYPE_NAME() != null){
								m_cardname.setText(obj.getCARD_TYPE_NAME());
							}else{
								m_cardname.setText("");	
							}
							
							//缴费卡号
							if(obj.getCARD_NO() != null){
								m_cardno.setText(obj.getCARD_NO());
							}else{
								m_cardno.setText("");	
							}
							
							//缴费金额
							if(obj.getPAY_PRICE() > 0){
								double price = Double.valueOf(obj.getPAY_PRICE() + "");
								m_amount.setText(String.format("%.2f", price)  + "元");
							}else{
								m_amount.setText("0.00元");
							}
							
							//缴费流水号
							if(obj.getTJ_ID() > 0){
								m_accesspayno.setText(obj.getTJ_ID() + "");
							}else{
								m_accesspayno.setText("");	
							}
							
							//缴费时间
							if(obj.getCREATE_TIME() != null){
								// Keeps the first 16 characters, so a time like yyyy-MM-dd
								// HH:mm:ss is cut to minutes. A string shorter than 16 characters
								// would throw StringIndexOutOfBoundsException.
								m_chargetime.setText(obj.getCREATE_TIME().substring(0, 16));
							}else{
								m_chargetime.setText("");	
							}
							
							m_paysource.setText("支付宝");
						}
					}
				}else{//错误信息
					// A failed reply only shows the server's message, and the views keep their
					// layout text; a success reply with no record also leaves them unchanged.
					if(!TextUtils.isEmpty(getOrderInfoResult.getInfo())){
						Toast.makeText(m_context, getOrderInfoResult.getInfo(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable ex) {
				// An error only closes the loading indicator and leaves the views as they were.
				LoadingUtils.cancel();
			}
    	});
	}
	
	private void SetOnClickListener(int id) {
		View v = m_context.findViewById(id);
		// The activity is the listener, and it is attached only to a view that exists and is
		// clickable.
		if (v != null && v.isClickable()) {
			v.setOnClickListener(m_context);
		}
	}
}
