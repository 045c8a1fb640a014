/*
 * Handles input for the bind-card screen: back closes it, the agency-card link only logs, and
 * confirm validates the entered number before starting the two-step check-then-bind sequence that
 * InitActivity runs.
 */
package com.garvevo.ui.service.idcardcharge.bindidcard;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EventActivity
{
	public BindIdcardActivity m_context = null;
	
	public EventActivity(BindIdcardActivity context)
	{
		m_context = context;
	}
	
	public void onClick(View view)
	{
		int id = view.getId();
		switch (id)
		{
			case R.id.bindidcard_iv_back:
				m_context.finish();
				break;		
			
			case R.id.bindidcard_tv_agencycard://代办就诊卡
				CommonMethod.SystemOutLog("-----代办就诊卡-----", null);
				break;
				
			case R.id.bindidcard_bu_surebutton://确认
				CommonMethod.SystemOutLog("-----确认-----", null);
				
				addIdCard();
				break;
		}
	}
	
	/**
	 * Rejects an empty or malformed number with a toast. Otherwise it shows the loading dialog,
	 * runs the card lookup off the main thread, then posts MESSAGE_BindIdCard_UpdateGetIdCard so
	 * InitActivity's handler decides the next step; the dialog is dismissed on each of the
	 * handler's outcome paths.
	 */
	public void addIdCard()
	{
		final String cardnumber = m_context.m_initactivity.m_cardnumber.getText().toString().trim();
		
		if(TextUtils.isEmpty(cardnumber))
		{
			Toast.makeText(m_context, "请输入就诊卡号", Toast.LENGTH_SHORT).show();
		}
		else
		{
			// Letters and digits only, at most 20. Since empty input is caught above, "AB1234"
			// passes, while "12-34" or a 21-character number fails.
			Pattern p = Pattern.compile("^[0-9a-zA-Z]{0,20}$");
			Matcher m = p.matcher(cardnumber);
			boolean flag = m.matches();
			if(!flag)
			{
				Toast.makeText(m_context, "卡号输入有误!", Toast.LENGTH_SHORT).show();
			}
			else
			{
				m_context.m_dataloading.show();
				Thread thread_addIdCard = new Thread()
				{
					public void run()
					{
						//获取当前就诊卡
						m_context.m_initactivity.UpdateGetIdCard(cardnumber);
						// The message is sent only after UpdateGetIdCard returns, so the handler
						// sees the fields that the lookup wrote.
						m_context.m_initactivity.handler.sendEmptyMessage(InitActivity.MESSAGE_BindIdCard_UpdateGetIdCard);
					}
				};
				thread_addIdCard.start();
			}
		}
	}
	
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
