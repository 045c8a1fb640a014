/*
 * Forwards this screen's clicks and key events to an EventActivity helper, and creates an
 * InitActivity helper next to it; both helpers receive this activity.
 */
package com.garvevo.Regionalization.authentication;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

/**
 * Description: 实名认证（type 为 "1" 时只补充民族）
 */
public class AuthenticationMainActivity extends BaseActivity implements View.OnClickListener {

    public InitActivity m_initactivity = null;
    public EventActivity m_eventactivity = null;

    @Override
    protected int getLayoutId() {
        return R.layout.authenticationmain;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The click and key handlers below dereference m_eventactivity, so it has to be assigned
        // here before any event arrives.
        m_initactivity = new InitActivity(this);
        m_eventactivity = new EventActivity(this);
    }

    /*
     页面的点击事件监听
     */
    @Override
    public void onClick(View v) {
        m_eventactivity.onClick(v);
    }

    /*
     页面的返回按钮事件处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Whether the key is consumed is decided entirely by EventActivity, including whether any
        // default handling runs.
        return m_eventactivity.onKeyDown(keyCode, event);
    }
}
