/*
 * Hosts the user agreement screen on BaseActivity: getLayoutId names its layout, and afterCreate
 * builds InitActivity for the views and EventActivity for the events. Clicks and key presses are
 * passed straight to EventActivity.
 */
package com.garvevo.Regionalization.userprotocol;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

public class UserProtocolActivity extends BaseActivity implements View.OnClickListener  {
    public InitActivity m_initactivity = null;
    public EventActivity m_eventactivity = null;


    @Override
    protected int getLayoutId() {
        return R.layout.userprotocol;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // InitActivity binds the views and registers this activity as the click listener;
        // m_eventactivity is set right after it.
        m_initactivity = new InitActivity(this);
        m_eventactivity = new EventActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        m_eventactivity.onClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning EventActivity's answer means back and menu are consumed, and any other key
        // gives false.
        return m_eventactivity.onKeyDown(keyCode, event);
    }


}
