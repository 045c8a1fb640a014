/*
 * Drives the card recharge history page. It reads the card passed in the launching intent, finds
 * the list view, sends a rechargeList query built from the card's fields, and binds the returned
 * records to the list through an adapter. The constructor's order matters: the card must be read
 * before the query is built, and InitAdapter creates the adapter that the reply callback
 * refreshes. A successful non-empty reply refills the shared record list and shows the list; an
 * empty or failed reply shows the empty-state layout instead.
 */
package com.garvevo.Regionalization.service.idcardcharge.rechargerecord;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.service.idcardcharge.main.bean.CardChargeInfoBean;
import com.garvevo.Regionalization.service.idcardcharge.rechargerecord.bean.GetRechargeRecordResult;
import com.garvevo.Regionalization.service.idcardcharge.rechargerecord.bean.GetRechargeRecordResult.ListBean;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseActivity;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InitActivity {
	public RechargeRecordActivity m_context = null;
	
	public CardChargeInfoBean cardinfo = null;
	
	public ListView m_listview = null;
	
	/**
	 * The adapter reads from this same list instance, so the reply handler clears and refills it
	 * in place and then notifies the adapter, rather than replacing it.
	 */
	public List<ListBean> m_rechargeRecordResult = new ArrayList<ListBean>();
	public CommonAdapter<ListBean> m_rechargeRecordAdapter = null;
	
	public InitActivity(RechargeRecordActivity context){		
		this.m_context = context;
		
		InitOutSideInPutData();
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitOutSideInPutData() {
		Intent intent = m_context.getIntent();
		if(intent != null){
			// UpdateRechargeList reads cardinfo without a null check, so the page needs this
			// "card" extra to be present.
			cardinfo = intent.getParcelableExtra("card");
			CommonMethod.SystemOutLog("cardinfo", cardinfo);
		}
	}

	private void InitData() {	
		m_context.SetImmersionBar();
		CommonMethod.SystemOutLog("cardinfo", cardinfo);
		m_listview = (ListView)m_context.findViewById(R.id.rechargerecord_lv_list);
		
		UpdateRechargeList();
	}
	
	private void InitListener() {
		SetOnClickListener(R.id.rechargerecord_iv_back);
	}

	private void InitAdapter() {
		m_rechargeRecordAdapter = new CommonAdapter<GetRechargeRecordResult.ListBean>(m_context, m_rechargeRecordResult, R.layout.list_rechargerecordlist) {
			@Override
			public void convert(ViewHolder helper, ListBean item,
					int position) {
				helper.setText(R.id.cardtype, "就诊卡");
				
				if(item != null && item.getCardNum() != null){
					helper.setText(R.id.cardnumber, item.getCardNum());
				}else{
					helper.setText(R.id.cardnumber, "");	
				}
				
				if(item != null && item.getAmount() != null){
					// The amount text must parse as a double. It is shown with two decimals, so
					// "12.5" becomes "12.50元".
					double price = Double.valueOf(item.getAmount());
					helper.setText(R.id.amount, String.format("%.2f", price) + "元");
				}else{
					helper.setText(R.id.amount, "0.00元");
				}
				
				if(item != null && item.getTradeState() != null){
					// The trade state is turned into text whatever its type, so 1 and "1" both
					// show as in progress, 2 shows as paid, and any other value shows blank.
					if(("" + item.getTradeState()).equals("1")){
						helper.setText(R.id.tradestate, "受理中");
					}else if(("" + item.getTradeState()).equals("2")){
						helper.setText(R.id.tradestate, "支付成功");
					}else{
						helper.setText(R.id.tradestate, "");
					}
				}else{
					helper.setText(R.id.tradestate, "");
				}
				
				if(item != null && item.getAccessPayNo() != null){
					helper.setText(R.id.accesspayno, item.getAccessPayNo());
				}else{
					helper.setText(R.id.accesspayno, "");	
				}
				
				if(item != null && item.getChargeTime() != null){
					helper.setText(R.id.chargetime, item.getChargeTime());
				}else{
					helper.setText(R.id.chargetime, "");	
				}
				
				// The payment source and the card type label are fixed texts, not read from the
				// record.
				helper.setText(R.id.paysouce, "支付宝");	
			}
		};
		m_listview.setAdapter(m_rechargeRecordAdapter);
	}
	
	/**
	 * 查询就诊卡充值记录
	 */
	public void UpdateRechargeList(){
		LoadingUtils.show(m_context);
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("service", "hisService");
		map.put("method", "rechargeList");
		
		map.put("channel", "check");
		
		// Only non-null card fields are put in the request, so the server sees missing keys rather
		// than null values.
		if(cardinfo.getOrgCode() != null){
			map.put("orgCode", cardinfo.getOrgCode());
		}
		if(cardinfo.getIdCard() != null){
			map.put("idCard", cardinfo.getIdCard());
		}
		if(cardinfo.getName() != null){
			map.put("name", cardinfo.getName());
		}
		if(cardinfo.getPhone() != null){
			map.put("phone", cardinfo.getPhone());
		}
		if(cardinfo.getCardType() != null){
			map.put("cardType", cardinfo.getCardType());
		}
		if(cardinfo.getCardNum() != null){
			map.put("cardNum", cardinfo.getCardNum());
		}
		m_context.getData(map, new BaseActivity.onNetworkListener() {

			@Override
			public void onSuccess(String result) {	
				LoadingUtils.cancel();
				GetRechargeRecordResult getRechargeRecordResult = GsonUtil.toGson(result, GetRechargeRecordResult.class);
				if(getRechargeRecordResult.getResult() != null && getRechargeRecordResult.getResult().equals("success")){//返回结果 
					// Only a non-empty list replaces the records held for the adapter; an empty
					// one just switches the visible layout.
					if((getRechargeRecordResult.getList() != null) && (getRechargeRecordResult.getList().size() > 0)){
						if(m_rechargeRecordResult != null)
							m_rechargeRecordResult.clear();
						m_rechargeRecordResult.addAll(getRechargeRecordResult.getList());
							m_rechargeRecordAdapter.notifyDataSetChanged();
						m_context.LayoutShowOrHide(R.id.rechargerecord_lv_list, true);
						m_context.LayoutShowOrHide(R.id.rechargerecord_rl_listviewimglayout, false);
					}else{
						m_context.LayoutShowOrHide(R.id.rechargerecord_lv_list, false);
						m_context.LayoutShowOrHide(R.id.rechargerecord_rl_listviewimglayout, true);	
					}
				}else{//错误信息
					m_context.LayoutShowOrHide(R.id.rechargerecord_lv_list, false);
					m_context.LayoutShowOrHide(R.id.rechargerecord_rl_listviewimglayout, true);	
					if(!TextUtils.isEmpty(getRechargeRecordResult.getInfo())){
						Toast.makeText(m_context, getRechargeRecordResult.getInfo(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable ex) {
				// On a network error only the loading indicator is closed; the list and
				// empty-state layouts keep their current visibility.
				LoadingUtils.cancel();
			}
    	});
	}
	
	private void SetOnClickListener(int id) {
		View v = m_context.findViewById(id);
		// The activity itself is registered as the listener, and only for a view that exists and
		// is clickable.
		if (v != null && v.isClickable()) {
			v.setOnClickListener(m_context);
		}
	}
}
