/*
 * When the verify screen is created, this looks up the phone-number text view and attaches the
 * activity as the click listener of the back, Next and get-code views. It holds the static user
 * record whose MOBILE the event code reads and which it copies to the reset step.
 */
package com.garvevo.ui.forgetpassword.verify;

import android.view.View;
import android.widget.TextView;

import com.garvevo.R;

import org.json.JSONObject;

/**
 * 忘记密码 初始化
 *
 */
public class InitActivity {
	
	public ForgetPasswordVerifyActivity m_context = null;
	
	public TextView m_phonenumebr = null;			// 手机号
	
	public static JSONObject user = null;
	
	public InitActivity(ForgetPasswordVerifyActivity activity) {
		super();
		this.m_context = activity;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		m_phonenumebr = (TextView) m_context.findViewById(R.id.forgetpasswordverify_tv_phonenumber);
	}

	private void InitListener() {
		SetOnClickListener(R.id.forgetpasswordverify_iv_back);
		SetOnClickListener(R.id.forgetpasswordverify_bu_next);
		SetOnClickListener(R.id.forgetpasswordverify_tv_verification);
	}
	
	private void InitAdapter() {
	}

	private void SetOnClickListener(final int id){
		View view = m_context.findViewById(id);
		// Views that are absent or not clickable get no listener.
		if(view == null || !view.isClickable()){
			return;
		}
		view.setOnClickListener(m_context);
	}
}
