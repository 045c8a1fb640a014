/*
 * Looks up the registration form's views, makes the password field drop spaces and line breaks,
 * and sends the screen's four tappable views to the activity's onClick. Everything runs from the
 * constructor in a fixed order, so the object must be created after the activity's layout is
 * inflated.
 */
package com.garvevo.Regionalization.userregistration;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvevo.R;
import com.xw.repo.XEditText;

/**
 * 数据初始化、控件初始化等
 */
public class InitActivity {

	public UserRegistrationActivity m_context = null;

	/**手机号码*/
	public XEditText m_mobile = null;

	/**验证码输入*/
	public XEditText m_verification = null;

	/**验证码获取*/
	public TextView m_verificationTxt = null;

	/**密码*/
	public XEditText m_password = null;

	/**邀请码*/
	public XEditText m_invitationcode = null;



	public InitActivity(UserRegistrationActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData(){
		m_context.SetImmersionBar();
		m_mobile = (XEditText) m_context.findViewById(R.id.userregistration_et_mobile);
		m_verification = (XEditText) m_context.findViewById(R.id.userregistration_et_verification);
		m_password = (XEditText) m_context.findViewById(R.id.userregistration_et_password);
		m_invitationcode = (XEditText) m_context.findViewById(R.id.userregistration_et_invitationcode);
		m_verificationTxt = (TextView) m_context.findViewById(R.id.userregistration_tv_verificationtxt);
		//密码中不允许输入空格和换行
		setEditTextInputSpeChat(m_password);

	}

	private void InitListener(){
		SetOnClickListener(R.id.userregistration_iv_back);
		SetOnClickListener(R.id.userregistration_tv_verificationtxt);
		SetOnClickListener(R.id.userregistration_bu_applybutton);
		SetOnClickListener(R.id.userregistration_bu_agreement);
	}

	private void InitAdapter(){

	}

	/**
	 * Returning null accepts the input unchanged; otherwise the inserted text comes back with
	 * spaces and newlines removed, so pasting "ab c" inserts "abc". setFilters replaces any
	 * filters the field already had.
	 */
	public void setEditTextInputSpeChat(EditText editText) {
		InputFilter filter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start,
									   int end, Spanned dest, int dstart, int dend) {
				if (source.toString().contains(" ") || source.toString().contains("\n"))
					return source.subSequence(start, end).toString().replace(" ", "").replace("\n", "");
				return null;
			}
		};
		editText.setFilters(new InputFilter[]{filter});
	}

	/**
	 * Views that are missing from the layout, or not clickable, get no listener and never reach
	 * onClick.
	 */
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
}
