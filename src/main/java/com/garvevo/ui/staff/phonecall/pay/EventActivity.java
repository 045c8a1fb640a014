/*
 * Handles taps and key presses for the phone-call payment screen, acting on the views and minute
 * count held by the screen's InitActivity. The minus and plus buttons step the minute count within
 * 5 to 99 and recompute the shown total from RATES_PRICE_1. The pay button requires the agreement
 * checkbox to be ticked. It then copies the staff JSON, minutes and total into the static fields
 * of the payway InitActivity and opens PhoneCallPayWayActivity. isclick blocks repeat submits
 * until the hosting activity resets it in onResume.
 */
package com.garvevo.ui.staff.phonecall.pay;

import java.math.BigDecimal;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.staff.agreement.YstAgreementActivity;
import com.garvevo.ui.staff.phonecall.payway.PhoneCallPayWayActivity;

/**
 * 事件处理
 */
public class EventActivity {
	
	/**
	 * Context对象
	 */
	public PhoneCallPayActivity m_context = null;
	
	/**
	 * 支付方式
	 */
	public String payway = "";
	
	/**
	 * Cleared by the first accepted pay tap; set true again only by PhoneCallPayActivity.onResume
	 * when a logged-in user id exists, so further pay taps do nothing until then.
	 */
	public boolean isclick = true;
	
	/**
	 * 构造方法
	 * @param context 主Activity引用
	 */
	public EventActivity(PhoneCallPayActivity context){
		m_context = context;
	}
	
	/**
	 * onClick事件
	 * @param view View对象
	 */
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.phonecallpay_iv_back:
			m_context.finish();  
			break;
		case R.id.phonecallpay_iv_reduce:
			CommonMethod.SystemOutLog("-----数量减-----", null);
			// The check comes before the decrement, so the count never goes below 5: at 6 a tap
			// gives 5, at 5 it only shows the toast.
			if(m_context.m_initactivity.times<=5){
				Toast.makeText(m_context, "已经是最低分钟数了！", Toast.LENGTH_SHORT).show();
				break;
			}
			m_context.m_initactivity.times--;
			m_context.m_initactivity.m_number.setText(m_context.m_initactivity.times+"");
			String temppricereduce = m_context.m_initactivity.m_staff.opt("RATES_PRICE_1")+"";
			// opt plus "" turns a numeric or string price into text for parsing; e.g. price 2.5
			// and 6 minutes shows "15.00元".
			double tempPricereduce = Double.parseDouble(temppricereduce)*m_context.m_initactivity.times;
			m_context.m_initactivity.m_totalprice.setText(String.format("%.2f", tempPricereduce)+"元");
			break;
		case R.id.phonecallpay_iv_add:
			CommonMethod.SystemOutLog("-----数量加-----", null);
			// Same guard on the upper side: at 98 a tap gives 99, at 99 only the toast appears.
			if(m_context.m_initactivity.times>=99){
				Toast.makeText(m_context, "已经是最高分钟数了！", Toast.LENGTH_SHORT).show();
				break;
			}
			m_context.m_initactivity.times++;
			m_context.m_initactivity.m_number.setText(m_context.m_initactivity.times+"");
			String temppriceadd = m_context.m_initactivity.m_staff.opt("RATES_PRICE_1")+"";
			double tempPriceadd = Double.parseDouble(temppriceadd)*m_context.m_initactivity.times;
			m_context.m_initactivity.m_totalprice.setText(String.format("%.2f", tempPriceadd)+"元");
			break;
		case R.id.phonecallpay_tv_protocolcontent:
			CommonMethod.SystemOutLog("-----支付协议-----", null);
			m_context.go(YstAgreementActivity.class);
			break;
		case R.id.phonecallpay_rl_gopaylayout:
			CommonMethod.SystemOutLog("-----确认支付-----", null);
			// The checkbox is looked up on each tap, so its current state decides whether payment
			// proceeds.
			CheckBox cb = (CheckBox)m_context.findViewById(R.id.userregistration_cb_protocol);
			if(!cb.isChecked()){
				Toast.makeText(m_context, "请您先阅读并同意医事通医生咨询服务协议！", Toast.LENGTH_SHORT).show();
				break;
			}
			if(isclick){
				isclick = false;
				// Grey marks the button as spent; onResume restores the blue colour when it
				// re-enables isclick.
				m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(123, 123, 123));
				// These statics are written before go() opens the pay-way screen, so that screen
				// sees this staff, minute count and total.
				com.garvevo.ui.staff.phonecall.payway.InitActivity.m_staff = InitActivity.m_staff;
				com.garvevo.ui.staff.phonecall.payway.InitActivity.times = m_context.m_initactivity.times;
				String temppricesubmit = InitActivity.m_staff.opt("RATES_PRICE_1")+"";
				// Parsed as a decimal, like the rest of the page; trailing zeros are dropped.
				// For example, 3 × 10 submits "30".
				BigDecimal tempPricesubmit = BigDecimal.valueOf(Double.parseDouble(temppricesubmit)).multiply(BigDecimal.valueOf(m_context.m_initactivity.times));
				// toPlainString avoids exponent form: 3.0 × 10 is 30.0, which stripTrailingZeros
				// turns into 3E+1, and toPlainString prints "30".
				com.garvevo.ui.staff.phonecall.payway.InitActivity.totalprice = tempPricesubmit.stripTrailingZeros().toPlainString();
				m_context.go(PhoneCallPayWayActivity.class);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * onKeyDown事件
	 * @param keyCode KeyEvent
	 * @param event KeyEvent
	 * @return true = 不执行父类点击事件 ;  false = 执行父类点击事件
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Back finishes the screen, Menu is swallowed, and other keys
		// return false.
		switch (keyCode) {  
		case KeyEvent.KEYCODE_BACK:  
			m_context.finish();  
			return true;  
		case KeyEvent.KEYCODE_MENU:
			return true;
		default:  
			break;  
		} 
		return false;
	}
}
