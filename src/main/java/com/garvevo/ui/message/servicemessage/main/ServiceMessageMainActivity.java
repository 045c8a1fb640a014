/*
 * Activity for the service message list: it supplies the layout, builds InitActivity for the views
 * and server updates and EventActivity for input, and passes every click, item click and key press
 * on to EventActivity.
 */
package com.garvevo.ui.message.servicemessage.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class ServiceMessageMainActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener
{
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected int getLayoutId()
	{
		return R.layout.servicemessagemain;
	}

	@Override
    protected void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);

		// InitActivity registers this activity as click listener, and onClick uses
		// m_eventactivity; that field is set on the next line, before onCreate returns and any
		// input can arrive.
		m_initactivity = new InitActivity(this);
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
	public void onClick(View view)
	{
		m_eventactivity.onClick(view);
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// EventActivity returns true for back and menu; other keys reach the base key handling.
		return m_eventactivity.onKeyDown(keyCode, event);
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		m_eventactivity.onItemClick(parent, view, position, id);
	}
}
