/*
 * Order detail screen. onCreate builds InitActivity, which fills the views from its static order
 * and wires the back icon, then EventActivity, which receives every click and key press this
 * activity forwards. Input arrives only after onCreate returns, so m_eventactivity is set by then.
 */
package com.garvevo.ui.my.myorders.apparatusorder;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class ApparatusOrderActivity extends BaseActivity implements View.OnClickListener {

    public InitActivity m_initactivity = null;

    public EventActivity m_eventactivity = null;

    @Override
    protected int getLayoutId() {
        return R.layout.apparatusorder;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        m_initactivity = new InitActivity(ApparatusOrderActivity.this);
        m_eventactivity = new EventActivity(ApparatusOrderActivity.this);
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
		// EventActivity consumes Back and Menu; other keys reach the system handling.
		return m_eventactivity.onKeyDown(keyCode, event);
	}

}
