/*
 * Attaches AddFriendsActivity as the click listener of its back, pop-up layout, add-layout, add
 * and cancel views as soon as the helper is constructed.
 */
package com.garvevo.ui.my.myfriends.addfrineds;

import android.view.View;

import com.garvevo.R;

/**
 * 添加亲友初始化activity：只绑定点击事件，输入框由 EventActivity 直接读取。
 */
public class InitActivity {
	public AddFriendsActivity m_context = null;

	public InitActivity(AddFriendsActivity context) {
		this.m_context = context;
		InitListener();
	}

	/**
	 * 初始化监听事件
	 */
	private void InitListener() {
		SetOnClickListener(R.id.addmyfriends_iv_back);
		SetOnClickListener(R.id.addmyfriends_rl_addinfopoplayout);
		SetOnClickListener(R.id.addmyfriends_rl_goaddlayout);
		SetOnClickListener(R.id.addmyfriends_tv_add);
		SetOnClickListener(R.id.addmyfriends_tv_cencal);
	}

	/**
	 * 绑定监听事件
	 * 
	 * @param resid
	 */
	private void SetOnClickListener(int resid) {
		View view = (View) m_context.findViewById(resid);
		// Views absent from the layout or not clickable are skipped instead of failing.
		if ((view != null) && (view.isClickable())) {
			view.setOnClickListener(m_context);
		}
	}

}
