/*
 * Fills the edit-friend form from the static friend record and connects its click targets to the
 * screen. The constructor first looks up the name, sex, ID card, mobile and address views. It then
 * copies each key present in myfreind into them, and finally binds the back, delete and update
 * targets so their clicks reach UpdateFriendActivity.onClick. If myfreind is null, the screen is
 * finished before any field is filled.
 */
package com.garvevo.ui.my.myfriends.updatefriend;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garvevo.R;

import org.json.JSONObject;

/**
 * 更新亲友初始化activity
 */
public class InitActivity {
	public UpdateFriendActivity m_context = null;
	public EditText m_name = null;// 姓名
	public RadioGroup m_sexgroup = null;// 性别的rb集合
	public RadioButton m_mansex = null;// 性别男
	public RadioButton m_womansex = null;// 性别女
	public RadioButton m_unknowsex = null;// 性别未知
	public EditText m_idcard = null;// 身份证
	public EditText m_mobile = null;// 电话
	public EditText m_address = null;// 地址

	/**
	 * Set by the friends list before this screen opens; null when the system restores the screen
	 * in a new process, and InitData then closes it.
	 */
	public static JSONObject myfreind = null;

	public InitActivity(UpdateFriendActivity context) {
		this.m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	/**
	 * 初始化基本数据
	 */
	private void InitData() {
		m_name = (EditText) m_context.findViewById(R.id.updatefriend_et_name);
		m_sexgroup = (RadioGroup) m_context
				.findViewById(R.id.updatefriend_rg_sexgroup);
		m_mansex = (RadioButton) m_context
				.findViewById(R.id.updatefriend_rb_sexman);
		m_womansex = (RadioButton) m_context
				.findViewById(R.id.updatefriend_rb_sexwoman);
		m_unknowsex = (RadioButton) m_context
				.findViewById(R.id.updatefriend_rb_sexunknow);
		m_idcard = (EditText) m_context.findViewById(R.id.updatefriend_et_idcard);
		m_mobile = (EditText) m_context.findViewById(R.id.updatefriend_et_mobile);
		m_address = (EditText) m_context.findViewById(R.id.updatefriend_et_address);

		// finish() only schedules the close, so the constructor still goes on to bind the
		// listeners afterwards.
		if (myfreind == null) {
			m_context.finish();
			return;
		}
		// 如果进行修改操作，把之前的数据付给对应的值
		if (myfreind.opt("NAME_CN") != null) {
			// opt returns null for a missing key, so that view keeps its layout value. A present
			// value is turned into text by appending an empty string.
			m_name.setText(myfreind.opt("NAME_CN") + "");
		}
		// SEX "1" checks man, "2" checks woman, and any other value, such as "0", checks unknown.
		// All three buttons are set each time, so only one stays checked.
		if (myfreind.opt("SEX") != null) {
			if ((myfreind.opt("SEX") + "").equals("1")) {
				m_mansex.setChecked(true);
				m_womansex.setChecked(false);
				m_unknowsex.setChecked(false);
			} else if ((myfreind.opt("SEX") + "").equals("2")) {
				m_mansex.setChecked(false);
				m_womansex.setChecked(true);
				m_unknowsex.setChecked(false);
			} else {
				m_mansex.setChecked(false);
				m_womansex.setChecked(false);
				m_unknowsex.setChecked(true);
			}
		}
		if (myfreind.opt("ID_CARD") != null) {
			m_idcard.setText(myfreind.opt("ID_CARD") + "");
			// A non-empty ID card locks the field against editing; an empty one, such as "",
			// leaves it editable. With no ID_CARD key the enabled state is left as the layout sets
			// it.
			if (((myfreind.opt("ID_CARD") + "").length() > 0)
					&& !(myfreind.opt("ID_CARD") + "").equals("")) {
				m_idcard.setEnabled(false);
			} else {
				m_idcard.setEnabled(true);
			}
		}
		if (myfreind.opt("MOBILE") != null) {
			m_mobile.setText(myfreind.opt("MOBILE") + "");
		}
		if (myfreind.opt("HOME_ADDR") != null) {
			m_address.setText(myfreind.opt("HOME_ADDR") + "");
		}

	}

	/**
	 * 初始化监听事件
	 */
	private void InitListener() {
		SetOnClickListener(R.id.updatefriend_iv_back);
		SetOnClickListener(R.id.updatefriend_tv_delete);
		SetOnClickListener(R.id.updatefriend_rl_goupdatelayout);
	}

	/**
	 * 初始化Adapter数据
	 */
	private void InitAdapter() {

	}

	/**
	 * 绑定监听事件
	 * 
	 * @param resid
	 */
	private void SetOnClickListener(int resid) {
		View view = (View) m_context.findViewById(resid);
		// Views missing from the layout, or not clickable in it, get no listener.
		if ((view != null) && (view.isClickable())) {
			view.setOnClickListener(m_context);
		}

	}

}
