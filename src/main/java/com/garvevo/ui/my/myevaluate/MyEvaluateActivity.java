/*
 * Screen listing the user's evaluations, using layout myevaluate. onCreate builds InitActivity,
 * which loads the list and registers this activity as the back icon's click listener, and then
 * EventActivity. Clicks and key presses are forwarded to EventActivity, whose return value decides
 * whether a key is consumed.
 */
package com.garvevo.ui.my.myevaluate;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class MyEvaluateActivity extends BaseActivity implements View.OnClickListener
{
	public InitActivity m_initactivity = null;
    public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId()
	{
		return R.layout.myevaluate;
	}

	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        m_initactivity = new InitActivity(this);
        // Both helpers are built in onCreate, before any click can reach onClick.
        m_eventactivity = new EventActivity(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    public void go(Class des)
    {
        super.go(des);
    }

    @Override
    public void onClick(View v)
    {
        m_eventactivity.onClick(v);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
       return m_eventactivity.onKeyDown(keyCode, event);
    }

}
