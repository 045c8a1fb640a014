/*
 * Shows one org's page: afterCreate builds InitActivity, which sets up the page, then
 * EventActivity, which receives every tap and key press. A static instance refers to the live
 * screen, and onActivityResult resets the recommended department tag colours after a matching
 * return.
 */
package com.garvevo.Regionalization.service.reg.orginfo.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

public class OrgInfoMainActivity extends BaseActivity implements View.OnClickListener
{
	/** 初始化页面 */
	public InitActivity m_initactivity = null;
	/** 页面事件 */
	public EventActivity m_eventactivity = null;
	
	@Override
	protected int getLayoutId() {
		return R.layout.orginfomain_layout;
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState) {

		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		// Set only after both helpers exist, so code reaching the screen through instance finds
		// them built.
		instance = this;
	}
	
	public static OrgInfoMainActivity instance = null;

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Cleared only when it still refers to this screen, so destroying an older copy leaves a
		// newer one in place.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return m_eventactivity.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	    // The returned code must match the stored one and that stored code must be 1 before the
	    // tags go back to the normal colour.
	    if(requestCode==m_initactivity.m_requestCode)
	    {
		    if(m_initactivity.m_requestCode==1)
		    {
		    	//将tag取消选中
	    		if(m_initactivity.m_recomDepTagContainer!=null)
	    		{
	    			for(int i=0;i<m_initactivity.m_recomDepTagContainer.getTags().size();i++)
	    			{
	    				m_initactivity.m_recomDepTagContainer.getTagView(i).setTagBackgroundColor(getResources().getColor(R.color.tagsnormal));
	    			}
	    			
	    		}
		    }
	    }
	}
}
