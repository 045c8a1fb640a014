/*
 * Screen using layout addmyfriends that publishes itself through the static instance field.
 * onCreate builds its InitActivity and EventActivity helpers, and onClick and onKeyDown forward to
 * that EventActivity.
 */
package com.garvevo.ui.my.myfriends.addfrineds;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class AddFriendsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static reference to the live screen, set in onCreate and cleared in onDestroy while it
     * still points at the screen being destroyed.
     */
    public static AddFriendsActivity instance = null;
    public InitActivity m_initactivity = null;
    public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId()
	{
		return R.layout.addmyfriends;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        m_initactivity = new InitActivity(this);
        m_eventactivity = new EventActivity(this);
        // Set last, so code reading instance finds both helpers already built.
        instance = this;
	}

	@Override
	protected void onDestroy()
	{
		// Example: if a second screen B ran onCreate before the first screen A is destroyed,
		// instance is B, and A's onDestroy leaves it set.
		if (instance == this)
		{
			instance = null;
		}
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
	public void onClick(View v)
	{
		m_eventactivity.onClick(v);
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return m_eventactivity.onKeyDown(keyCode, event);
    }
}
