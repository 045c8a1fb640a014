/*
 * Wires the reset screen's back and finish views to the activity's click handler at construction.
 * It also holds the static user record that the verify step sets before opening this screen and
 * that UpdateUser reads.
 */
package com.garvevo.ui.forgetpassword.reset;

import android.view.View;

import com.garvevo.R;

import org.json.JSONObject;

/**
 * 重置密码  初始化
 *
 */
public class InitActivity {
	
	public ResetPasswordActivity m_context = null;
	
	public static JSONObject user = null;						//用户信息
	
	
	public InitActivity(ResetPasswordActivity activity) {
		super();
		this.m_context = activity;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {

	}

	private void InitListener() {
		SetOnClickListener(R.id.resetpassword_iv_back);
		SetOnClickListener(R.id.resetpassword_bu_finishbutton);
	}
	
	private void InitAdapter() {
	}

	/**
	 * Views that are missing from the layout or not clickable get no listener.
	 */
	private void SetOnClickListener(int id){
		View view = m_context.findViewById(id);
		if(view != null && view.isClickable()){
			view.setOnClickListener(m_context);
		}
	}
}
