/*
 * Handles the add-card screen's clicks and keys. Back closes the screen. Confirm checks the typed
 * card number and, when it is valid, runs the duplicate check on a worker thread. It then signals
 * InitActivity's handler, which carries on the add flow on the main thread.
 */
package com.garvevo.ui.service.reg.addnewcard;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * EventActivity
 * 控件点击事件
 */
public class EventActivity{

	public AddNewCardActivity m_context = null;
	
	public EventActivity(AddNewCardActivity context){
		m_context = context;
	}
	
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.addnewcard_iv_back://返回
			m_context.finish();
			break;
		case R.id.addnewcard_bu_surebutton://确认
			CommonMethod.SystemOutLog("-----确认-----", null);
			addIdCard();
			break;
		case R.id.addnewcard_tv_agencycard://代办就诊卡
			CommonMethod.SystemOutLog("-----代办就诊卡-----", null);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 提交增加卡
	 */
	public void addIdCard() {
		final String cardnumber = m_context.m_initactivity.m_cardnumber.getText().toString().trim();
		// With no number typed, a prompt names the card type for CARD_TYPE_ID 16, 17 or 18; any
		// other code shows nothing.
		if(TextUtils.isEmpty(cardnumber)){
			if((m_context.m_initactivity.newcard.opt("CARD_TYPE_ID")+"").equals("16")){
				Toast.makeText(m_context, "请输入就诊卡号", Toast.LENGTH_SHORT).show();
			}else if((m_context.m_initactivity.newcard.opt("CARD_TYPE_ID")+"").equals("17")){
				Toast.makeText(m_context, "请输入医保卡号", Toast.LENGTH_SHORT).show();
			}else if((m_context.m_initactivity.newcard.opt("CARD_TYPE_ID")+"").equals("18")){
				Toast.makeText(m_context, "请输入医院ID号", Toast.LENGTH_SHORT).show();
			}
		}else{
			// Letters and digits only, at most 20: "AB12345" passes, "1234-5678" fails on the
			// hyphen, and 21 digits fail on length.
			Pattern p = Pattern.compile("^[0-9a-zA-Z]{0,20}$");
			Matcher m = p.matcher(cardnumber);
			boolean flag = m.matches();
			if(flag == false){
				Toast.makeText(m_context, "卡号输入有误!", Toast.LENGTH_SHORT).show();
			}else{
				// Shown before the thread starts; the handler dismisses it when the check fails,
				// finds a duplicate, or the later bind ends.
				m_context.m_dataloading.show();
				new Thread() {
					@Override
					public void run() {
						m_context.m_initactivity.UpdateGetIdCard(cardnumber);
						// Sent only after UpdateGetIdCard returns, so the handler sees
						// getidcardresult and getidcardlist already written.
						m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.AddNewCard_UpdateGetIdCard);
					}
				}.start();
			}
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
		
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			result = true;
			break;
			
		// Menu is consumed and does nothing; every other key except back returns false, reporting
		// it unhandled.
		case KeyEvent.KEYCODE_MENU:
			result = true;
			break;
			
		default:
			break;
		}
		return result;
	}
	
}
