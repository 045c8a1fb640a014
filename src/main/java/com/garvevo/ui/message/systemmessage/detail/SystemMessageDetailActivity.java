/*
 * Activity for one system message: it supplies the detail layout, builds InitActivity to fill the
 * views and EventActivity for input, and forwards clicks and key presses to EventActivity.
 */
package com.garvevo.ui.message.systemmessage.detail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class SystemMessageDetailActivity extends BaseActivity implements View.OnClickListener
{
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId()
	{
		return R.layout.systemmessagedetail;
	}

	@Override
    protected void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        
		// InitActivity reads the static message and registers this activity as the back arrow's
		// listener; m_eventactivity, used by onClick, is set right after, before onCreate returns.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
    }

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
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
    public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// EventActivity reports back and menu as handled.
		return m_eventactivity.onKeyDown(keyCode, event);
    }
}
