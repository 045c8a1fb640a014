/*
 * Fills the payment detail views from the JSON record in the static order field, which the list
 * screen sets before opening this one. The constructor finds the four text views and writes
 * amount, type label, time and payment number into them. It then makes the back image send its
 * clicks to the hosting activity.
 */
package com.garvevo.ui.my.consumerecord.detail;

import android.view.View;
import android.widget.TextView;

import com.garvevo.R;

import org.json.JSONObject;

public class InitActivity 
{
	/**
	 * Shared between screens: the list screen's item click sets it, and it is read here in
	 * InitData.
	 */
	public static JSONObject order = null;
	
	public ConsumeRecordDetailActivity m_context = null;
	public TextView m_price = null;
	public TextView m_type = null;
	public TextView m_time = null;
	public TextView m_order = null;
	
	public InitActivity(ConsumeRecordDetailActivity context)
	{
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	private void InitData()
	{
		m_price = (TextView)m_context.findViewById(R.id.consumerecorddetail_tv_price);
		m_type = (TextView)m_context.findViewById(R.id.consumerecorddetail_tv_type);
		m_time = (TextView)m_context.findViewById(R.id.consumerecorddetail_tv_time);
		m_order = (TextView)m_context.findViewById(R.id.consumerecorddetail_tv_order);
		
		// order is null when the system restores this screen in a new process: close it.
		if(order == null)
		{
			m_context.finish();
			return;
		}
		// opt plus concatenation turns the value into text, which is then shown with two decimals,
		// e.g. an AMOUNT of 12.5 becomes "12.50".
		m_price.setText(String.format("%.2f", Double.parseDouble((("" + order.opt("AMOUNT"))))));
		
		// Each known transaction source code maps to a fixed label; an unmatched code leaves the
		// type view as the layout defined it.
		if((("" + order.opt("TRANS_SRC_TYPE")).equals("REG")))
		{
			m_type.setText("预约挂号");
		}
		else
		if((("" + order.opt("TRANS_SRC_TYPE")).equals("TJ")))
		{
			m_type.setText("预约体检");
		}
		else
		if((("" + order.opt("TRANS_SRC_TYPE")).equals("DZ")))
		{
			m_type.setText("定制服务");
		}
		else
		if((("" + order.opt("TRANS_SRC_TYPE")).equals("PRODUCT")))
		{
			m_type.setText("商城");
		}
		else
		if((("" + order.opt("TRANS_SRC_TYPE")).equals("REG_TODAY")))
		{
			m_type.setText("今日挂号");
		}
		else
		if((("" + order.opt("TRANS_SRC_TYPE")).equals("YST_DS")))
		{
			m_type.setText("送心意");
		}
		else
		if((("" + order.opt("TRANS_SRC_TYPE")).equals("JZKCZ")))
		{
			m_type.setText("就诊卡充值");
		}
		
		m_time.setText("" + order.opt("TRANS_DATE"));
		m_order.setText("" + order.opt("PAY_NUM"));
	}
	private void InitListener()
	{
		SetOnClickListener(R.id.consumerecorddetail_iv_back);
	}
	private void InitAdapter()
	{
		
	}
	private void SetOnClickListener(int id)
	{
		View view = m_context.findViewById(id);
		if(view != null && view.isClickable())
		{
			view.setOnClickListener(m_context);
		}
	}
}
