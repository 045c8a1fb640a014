/*
 * Fills the balance screen's text views from the static cardinfo JSON once, when the activity
 * creates this helper, and wires three clickable views to the activity's click handler. cardinfo
 * must be assigned before the screen opens; if it is null, every field except the fixed card type
 * is left empty.
 */
package com.garvevo.ui.service.idcardcharge.accountbalance;

import android.view.View;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;

import org.json.JSONObject;

public class InitActivity
{
	public AccountBalanceActivity m_context = null;
	
	public TextView m_orgname = null;
	public TextView m_username = null;
	public TextView m_idcard = null;
	public TextView m_cardtype = null;
	public TextView m_cardnumber = null;
	public TextView m_balance = null;
	
	static public JSONObject cardinfo = null;//就诊卡信息
	
	/**
	 * Runs from the activity's onCreate, so later changes to cardinfo are not shown until the
	 * screen is created again.
	 */
	public InitActivity(AccountBalanceActivity context)
	{
		m_context = context;
		
		InitData();//初始化数据
		InitListener();//初始化监听
		InitAdapter();//初始化适配
	}
	
	private void InitData()//初始化数据
	{
		CommonMethod.SystemOutLog("cardinfo", cardinfo);
		
		m_orgname = (TextView)m_context.findViewById(R.id.accountbalance_tv_orgname);
		m_username = (TextView)m_context.findViewById(R.id.accountbalance_tv_username);
		m_idcard = (TextView)m_context.findViewById(R.id.accountbalance_tv_idcard);
		m_cardtype = (TextView)m_context.findViewById(R.id.accountbalance_tv_cardtype);
		m_cardnumber = (TextView)m_context.findViewById(R.id.accountbalance_tv_cardnumber);
		m_balance = (TextView)m_context.findViewById(R.id.accountbalance_tv_balance);
		
		//设置医院名称
		if(cardinfo != null && cardinfo.opt("orgName") != null)
		{
			m_orgname.setText(cardinfo.opt("orgName")+ "");
		}
		else
		{
			m_orgname.setText("");
		}
		
		//设置就诊人
		if(cardinfo != null && cardinfo.opt("name") != null)
		{
			m_username.setText(cardinfo.opt("name")+ "");
		}
		else
		{
			m_username.setText("");
		}
		
		//设置身份证号
		if(cardinfo != null && cardinfo.opt("idCard") != null)
		{
			m_idcard.setText(cardinfo.opt("idCard")+ "");
		}
		else
		{
			m_idcard.setText("");
		}
		
		//设置卡类型
		m_cardtype.setText("就诊卡");
		
		//设置卡号
		if(cardinfo != null && cardinfo.opt("cardNum") != null)
		{
			m_cardnumber.setText(cardinfo.opt("cardNum")+ "");
		}
		else
		{
			m_cardnumber.setText("");
		}
		
		//设置卡里余额
		if(cardinfo != null && !cardinfo.isNull("avBalance"))
		{
			// Appending "" lets avBalance be either a number or a numeric string. A value of 12.5
			// shows as "12.50元", and an empty or non-numeric value shows empty text.
			try
			{
				double price = Double.valueOf(cardinfo.opt("avBalance")+ "");
				m_balance.setText(String.format("%.2f", price) + "元");
			}
			catch(NumberFormatException e)
			{
				m_balance.setText("");
			}
		}
		else
		{
			m_balance.setText("");
		}
	}
	
	private void InitListener()//初始化监听
	{
		SetOnClickListener(R.id.accountbalance_iv_back);//返回
		SetOnClickListener(R.id.accountbalance_tv_rechargerecord);//充值记录
		SetOnClickListener(R.id.accountbalance_bu_onlinerechargebutton);//在线充值
	}
	
	private void InitAdapter()//初始化适配
	{
		
	}
	
	private void SetOnClickListener(int id)//设置可以点击的视图设置监听器
	{
		View view = m_context.findViewById(id);
		// A view missing from the layout or not marked clickable gets no listener, so its clicks
		// never reach EventActivity.
		if(view != null && view.isClickable())
		{
			view.setOnClickListener(m_context);
		}
	}
}
