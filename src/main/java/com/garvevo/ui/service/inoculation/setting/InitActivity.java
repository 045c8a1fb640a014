/*
 * Finds the setting screen's views, fills the two price labels from static prices, and registers
 * the host activity as the click listener for six views. EventActivity later reads and writes the
 * view references held here.
 */
package com.garvevo.ui.service.inoculation.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvevo.R;

import org.json.JSONObject;

public class InitActivity {
	public InoculationSettingActivity m_context = null;
	/**
	 * These statics are read when the object is built and again by EventActivity at submit time,
	 * so changing them later does not update labels that are already set.
	 */
	public static JSONObject product = null;
	public static double marketprice = 0.00;
	public static double favorableprice = 0.00;
	public TextView borntime = null;
	public EditText nickname = null;
	public TextView commonprice = null;
	public TextView saleprice = null;

	public TextView popborntime = null;
	public TextView popnickname = null;
	public TextView popmobile = null;
	public TextView popprice = null;

	public InitActivity(InoculationSettingActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		borntime = (TextView) m_context
				.findViewById(R.id.inoculationsetting_tv_birthday);
		commonprice = (TextView) m_context.findViewById(R.id.inoculationsetting_tv_commonprice);
		saleprice = (TextView) m_context.findViewById(R.id.inoculationsetting_tv_saleprice);
		
		popborntime = (TextView) m_context.findViewById(R.id.inoculationsetting_tv_borntime);
		popnickname = (TextView) m_context.findViewById(R.id.inoculationsetting_tv_nicknamepop);
		popmobile = (TextView) m_context.findViewById(R.id.inoculationsetting_tv_mobile);
		popprice = (TextView) m_context.findViewById(R.id.inoculationsetting_tv_totelprice);
		nickname = (EditText) m_context.findViewById(R.id.inoculationsetting_et_nickname);
		
		// The market price gets the 元 suffix and the sale price does not; 12.5 shows as 12.50.
		commonprice.setText(String.format("%.2f", marketprice)+"元");
		saleprice.setText(String.format("%.2f", favorableprice));
		
	}

	private void InitListener() {
		SetOnClickListener(R.id.inoculationsetting_iv_back);
		SetOnClickListener(R.id.inoculationsetting_tv_birthday);
		SetOnClickListener(R.id.inoculationsetting_bu_orderbutton);
		
		SetOnClickListener(R.id.inoculationsetting_rl_payinfopoplayout);
		SetOnClickListener(R.id.inoculationsetting_tv_order);
		SetOnClickListener(R.id.inoculationsetting_tv_cencal);
		
	}

	private void InitAdapter() {

	}

	/**
	 * A view that is missing from the layout, or is not clickable, gets no listener, so its clicks
	 * never reach EventActivity.
	 */
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		if (view != null) {
			if (view.isClickable()) {
				view.setOnClickListener(m_context);
			}
		}
	}
}
