/*
 * Handles input for the balance screen: the back button and back key close it, the menu key is
 * consumed, and two buttons open follow-on screens. Before each navigation it copies the static
 * card JSON into the cardinfo static of the target package's InitActivity, so both screens read
 * the same object.
 */
package com.garvevo.ui.service.idcardcharge.accountbalance;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.service.idcardcharge.onlinerechargepay.OnlineRechargePayActivity;
import com.garvevo.ui.service.idcardcharge.rechargerecord.RechargeRecordActivity;
import com.common.design.MaterialDialog;

public class EventActivity
{
	public AccountBalanceActivity m_context = null;
	
	public EventActivity(AccountBalanceActivity context)
	{
		m_context = context;
	}
	
	/**
	 * Dispatches on the clicked view's id; any id other than the three handled falls through and
	 * does nothing.
	 */
	public void onClick(View view)
	{
		int id = view.getId();
		switch (id)
		{
			case R.id.accountbalance_iv_back:
				m_context.finish();
				break;
				
			case R.id.accountbalance_bu_onlinerechargebutton://在线充值
				CommonMethod.SystemOutLog("-----在线充值-----", null);
				
				MaterialDialog.Builder messageDialog = new MaterialDialog.Builder(m_context);
				// With both set to false, the notice is meant to close only through its single
				// button, which also moves on to payment.
				messageDialog.setCanceledOnTouchOutside(false);
				messageDialog.setCancelable(false);
				messageDialog.setTitle("温馨提示");
				messageDialog.setMessage("就诊卡充值费用,将直接接入到医院账户，遂医事通平台不提供退费，如有退费需要，请到【重庆市妇幼保健】院内窗口进行退费。");
				messageDialog.setPositiveButton("我知道了", new MaterialDialog.OnClickListener()
				{
					@Override
					public boolean onClick(DialogInterface dialog, int which)
					{
						dialog.cancel();
						
						// The card JSON is handed over inside the button handler, so it is set
						// just before the payment screen starts and only if the user accepts the
						// notice.
						com.garvevo.ui.service.idcardcharge.onlinerechargepay.InitActivity.cardinfo = InitActivity.cardinfo;
						m_context.go(OnlineRechargePayActivity.class);
						return false;
					}
				});
				messageDialog.show();
				break;
				
			case R.id.accountbalance_tv_rechargerecord://充值记录
				CommonMethod.SystemOutLog("-----充值记录-----", null);
				
				// Same hand-over as for payment, done without a confirmation dialog.
				com.garvevo.ui.service.idcardcharge.rechargerecord.InitActivity.cardinfo = InitActivity.cardinfo;
				m_context.go(RechargeRecordActivity.class);
				break;
		}
	}
	
	/**
	 * Back closes the screen and menu is swallowed. Keys not listed return false, so they
	 * reach the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result = false;
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK://KEYCODE_BACK
				m_context.finish();
				result = true;
				break;
				
			case KeyEvent.KEYCODE_MENU://KEYCODE_MENU
				result = true;
				break;
		}
		
		return result;
	}
}
