/*
 * Runs the "my collection" screen: onCreate builds the InitActivity and EventActivity helpers and
 * publishes the activity through the static instance. Each onResume reloads the list for the
 * helper's current collectiontype (news, org clinic, doctor or live). It clears that type's
 * fields, shows the loading dialog, fetches on a worker thread, then posts a type-specific message
 * to the helper's handler. Click, key and item events are handed straight to EventActivity.
 */
package com.garvevo.ui.my.mycollection;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.value.ConstDefault;

import org.json.JSONArray;

/**
 *	MyCollectionActivity
 *	我的收藏
 */
public class MyCollectionActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{
	/** Activity */
	public static MyCollectionActivity instance = null;
	/**
	 * Owns the per-type result, info, list and show-list fields, and the handler that onResume
	 * resets and refills.
	 */
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.mycollection;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		/** 初始化 */
		m_initactivity = new InitActivity(MyCollectionActivity.this);
		m_eventactivity = new EventActivity(MyCollectionActivity.this);
		// Assigned only after both helpers exist, so the static reference never points at an
		// activity whose helpers are still null.
		instance = this;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// A newer MyCollectionActivity may already have replaced instance in its onCreate;
		// clearing only when it still points here leaves the newer one's reference intact.
		if(instance == this)
		{
			instance = null;
		}
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		// Only the branch matching collectiontype runs, and all four follow the same steps.
		// Without a logged-in user or USER_ID, onResume returns before any field is cleared or the
		// dialog is shown, so the previous list stays as it was.
		if(m_initactivity.collectiontype == ConstDefault.Constant.news)
		{
			if(ApplicationConfig.loginUser==null||ApplicationConfig.loginUser.get("USER_ID")==null){ return; } 
			// Result, info and list are dropped, and the show list is replaced by an empty
			// JSONArray, so the refill starts from nothing.
			m_initactivity.newsresult = null;
			m_initactivity.newsinfo = null;
			m_initactivity.newslist = null;
			m_initactivity.newsshowlist = null;
			m_initactivity.newsshowlist = new JSONArray();
			m_dataloading.show();
			// The message is sent only after UpdateNewsList returns, so the handler reads the
			// freshly filled news fields.
			new Thread()
			{
				@Override
				public void run()
				{	
					m_initactivity.UpdateNewsList();
					m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyCollection_UpdateNewsList);
				}
			}.start();
		}
		else if(m_initactivity.collectiontype == ConstDefault.Constant.orgclinic)
		{
			if(ApplicationConfig.loginUser==null||ApplicationConfig.loginUser.get("USER_ID")==null){ return; } 
			m_initactivity.orgclinicresult = null;
			m_initactivity.orgclinicinfo = null;
			m_initactivity.orgcliniclist = null;
			m_initactivity.orgclinicshowlist = null;
			m_initactivity.orgclinicshowlist = new JSONArray();
			m_dataloading.show();
			new Thread()
			{
				@Override
				public void run()
				{
					m_initactivity.UpdateOrgClinicList();
					m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyCollection_UpdateOrgClinicList);
				}
			}.start();
		}
		else if(m_initactivity.collectiontype == ConstDefault.Constant.doctor)
		{
			if(ApplicationConfig.loginUser==null||ApplicationConfig.loginUser.get("USER_ID")==null){ return; } 
			m_initactivity.doctorresult = null;
			m_initactivity.doctorinfo = null;
			m_initactivity.doctorlist = null;
			m_initactivity.doctorshowlist = null;
			m_initactivity.doctorshowlist = new JSONArray();
			m_dataloading.show();
			new Thread()
			{
				public void run()
				{
					m_initactivity.UpdateDoctorList();
					m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyCollection_UpdateDoctorList);
				}
			}.start();
		}
		else if(m_initactivity.collectiontype == ConstDefault.Constant.live)
		{
			if(ApplicationConfig.loginUser==null||ApplicationConfig.loginUser.get("USER_ID")==null){ return; } 
			m_initactivity.liveresult = null;
			m_initactivity.liveinfo = null;
			m_initactivity.livelist = null;
			m_initactivity.liveshowlist = null;
			m_initactivity.liveshowlist = new JSONArray();
			m_dataloading.show();
			new Thread()
			{
				@Override
				public void run()
				{	
					m_initactivity.UpdateLiveList();
					m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyCollection_UpdateLiveList);
				}
			}.start();
		}
	}
	
	@Override
	public void go(Class des)
	{
		super.go(des);
	}

	/**
	 * Click, key and item callbacks all forward to EventActivity with their arguments unchanged.
	 */
	@Override
	public void onClick(View v)
	{
		m_eventactivity.onClick(v);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return m_eventactivity.onKeyDown(keyCode,event);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		m_eventactivity.onItemClick(parent,view,position,id);
	}
	
}
