/*
 * Hosts the change-password screen: onCreate builds an InitActivity, which attaches this activity
 * as click listener to the back and save views, and an EventActivity, which handles every click
 * and key press forwarded here. The static instance points at the live screen until it is
 * destroyed.
 */
package com.garvevo.ui.my.changepassword;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class ChangePasswordActivity extends BaseActivity implements
        View.OnClickListener {
    public InitActivity m_initactivity = null;
    public EventActivity m_eventactivity = null;
    public static ChangePasswordActivity instance = null;

    protected int getLayoutId() {
        return R.layout.changepassword;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        m_initactivity = new InitActivity(this);
        m_eventactivity = new EventActivity(this);
        instance = this;
    }

    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while it still refers to this activity, so destroying an older screen never
        // wipes the reference held by a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    protected void onStop() {
        super.onStop();
    }

    protected void onResume() {
        super.onResume();
    }

    @Override
    public void go(Class des) {
        super.go(des);
    }

    public void onClick(View view) {
        m_eventactivity.onClick(view);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return m_eventactivity.onKeyDown(keyCode, event);
    }

}
