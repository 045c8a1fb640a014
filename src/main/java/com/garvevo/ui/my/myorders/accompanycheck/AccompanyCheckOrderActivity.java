/*
 * Order detail screen made of two helpers. onCreate creates InitActivity, which fills the views
 * from its static order and attaches the back-icon listener, then EventActivity, which gets every
 * click and key press this activity receives.
 */
package com.garvevo.ui.my.myorders.accompanycheck;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class AccompanyCheckOrderActivity extends BaseActivity implements View.OnClickListener {

    public InitActivity m_initactivity = null;

    public EventActivity m_eventactivity = null;

    @Override
    protected int getLayoutId() {
        return R.layout.accompanycheckorder;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Listeners attached in InitActivity's constructor call back into this activity, which
        // forwards to m_eventactivity. That field is set on the next line, before any input event
        // can be delivered.
        m_initactivity = new InitActivity(AccompanyCheckOrderActivity.this);
        m_eventactivity = new EventActivity(AccompanyCheckOrderActivity.this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}

	public void go(Class des){
		super.go(des);
	}

	@Override
	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key goes to EventActivity, which returns true for back and menu.
		return m_eventactivity.onKeyDown(keyCode, event);
	}

}
