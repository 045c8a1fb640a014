/*
 * Looks up the recharge form's views on the owning activity, fills the hospital name and card
 * number from the static cardinfo JSON, and registers the activity as click listener for the back
 * and recharge controls. All of this runs from the constructor. EventActivity later reads m_price
 * and m_rechargebutton from here.
 */
package com.garvevo.ui.service.idcardcharge.onlinerechargepay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;

import org.json.JSONObject;

public class InitActivity { //就诊卡在线充值

	public OnlineRechargePayActivity m_context = null;

	public InitActivity(OnlineRechargePayActivity onlinerechargepayactivity) {
		m_context = onlinerechargepayactivity;

		InitData();
		InitListener();
		InitAdapter();
	}

	//院区名
	public TextView m_orgname = null;

	//卡类型
	public TextView m_cardtype = null;

	//就诊卡号
	public TextView m_cardnumber = null;

	//充值金额
	public EditText m_price = null;

	//充值按钮
	public Button m_rechargebutton = null;

	/**
	 * Static card record shared with EventActivity, which reads idCard, jzCardId, phone, orgName,
	 * orgId and name from it; nothing in this class assigns it.
	 */
	public static JSONObject cardinfo = null;

	private void InitData() {

		CommonMethod.SystemOutLog("cardinfo", cardinfo);

		m_orgname = (TextView) m_context.findViewById(R.id.onlinerechargepay_tv_orgname);
		m_cardtype = (TextView) m_context.findViewById(R.id.onlinerechargepay_tv_cardtype);
		m_cardnumber = (TextView) m_context.findViewById(R.id.onlinerechargepay_tv_cardnumber);
		m_price = (EditText) m_context.findViewById(R.id.onlinerechargepay_tv_price);
		m_rechargebutton = (Button) m_context.findViewById(R.id.onlinerechargepay_bu_rechargebutton);

		// A null record or missing key shows empty text instead of "null".
		if ((cardinfo != null) && (cardinfo.opt("orgName") != null)) {
			m_orgname.setText("" + cardinfo.opt("orgName"));
		} else {
			m_orgname.setText("");
		}

		m_cardtype.setText("就诊卡");

		if ((cardinfo != null) && (cardinfo.opt("cardNum") != null)) {
			m_cardnumber.setText("" + cardinfo.opt("cardNum"));
		} else {
			m_cardnumber.setText("");
		}
	}

	private void InitListener() {

		SetOnClickListener(R.id.onlinerechargepay_iv_back);
		SetOnClickListener(R.id.onlinerechargepay_bu_rechargebutton);
	}

	private void InitAdapter() {

	}

	private void SetOnClickListener(int id) {
		View v = m_context.findViewById(id);
		
		// A missing or non-clickable view gets no listener, so its taps never reach
		// EventActivity.onClick.
		if ((v != null) && (v.isClickable())) {
			v.setOnClickListener(m_context);
		}
	}
}
