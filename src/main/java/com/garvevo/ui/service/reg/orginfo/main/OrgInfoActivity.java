/*
 * Hospital home screen. Its layout comes from getLayoutId, setup is done in InitActivity, and
 * clicks, item clicks and keys are forwarded to EventActivity. The last created screen is kept in
 * the static instance field so other code can reach it.
 */
package com.garvevo.ui.service.reg.orginfo.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

/**
 * 医院主页：医院信息、关注、科室分类和科室列表
 */
public class OrgInfoActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{
	public static OrgInfoActivity instance = null;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId()
	{
		return R.layout.regorginfo;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		m_initactivity = new InitActivity(OrgInfoActivity.this);
		m_eventactivity = new EventActivity(OrgInfoActivity.this);

		// Set after both helpers exist, so code reaching the screen through instance finds them
		// initialized.
		instance = this;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Cleared only when it still points here, so destroying an older screen does not wipe a
		// newer one's reference.
		if(instance == this)
		{
			instance = null;
		}
	}

	@Override
	public void go(Class des)
	{
		super.go(des);
	}

	@Override
	public void onClick(View view)
	{
		m_eventactivity.onClick(view);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		m_eventactivity.onItemClick(parent, view, position, id);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
