/*
 * Wires the consultation record menu. The constructor makes the owning activity the click listener
 * for the back button and for the free, picture and phone-call record entries; InitData and
 * InitAdapter are empty.
 */
package com.garvevo.ui.my.consultrecord.main;

import android.view.View;

import com.garvevo.R;

/**
 * 咨询记录界面-初始化
 * 
 */

public class InitActivity 
{
	public ConsultRecordActivity m_context = null;
	
	public InitActivity(ConsultRecordActivity context) 
	{
		super();
		
		this.m_context = context;
		
		//init
		InitData();
		InitListener();
		InitAdapter();
	}

	/**
	 * 初始值
	 */
	private void InitData()
	{
		
	}
	
	/**
	 * 单击事件
	 */
	private void InitListener()
	{
		//返回
		SetOnClickListener(R.id.consultrecord_iv_back);
		//免费咨询
		SetOnClickListener(R.id.consultrecord_rl_freerecordlayout);
		//图文咨询
		SetOnClickListener(R.id.consultrecord_rl_picturerecordlayout);
		//电话咨询
		SetOnClickListener(R.id.consultrecord_rl_phonecallrecordlayout);
	}
	
	/**
	 * ListView操作
	 */
	private void InitAdapter()
	{
		
	}
	
	/**
	 * 添加响应监听
	 */
	private void SetOnClickListener(int id)
	{
		// A missing or non-clickable view gets no listener, so its clicks never reach
		// EventActivity.
		View view = m_context.findViewById(id);
		if(view != null && view.isClickable())
		{
			view.setOnClickListener(m_context);
		}
	}
}
