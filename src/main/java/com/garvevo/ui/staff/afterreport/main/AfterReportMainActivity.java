/*
 * Runs the screen where a patient picks themself or a related user and checks in with a staff
 * member after a visit. onCreate builds two helpers that share this activity: InitActivity fills
 * the views and loads data, and EventActivity handles clicks and keys. InitActivity registers this
 * activity as the click listener, so every click is passed on to EventActivity. The static
 * instance gives other code a handle to the live screen.
 */
package com.garvevo.ui.staff.afterreport.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

/**
 * @className {@link AfterReportMainActivity}
 * @description 诊后报到界面
 */

public class AfterReportMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set at the end of onCreate and cleared in onDestroy only while it still points to this
     * object, so a newer screen's reference is not wiped when an older one is destroyed.
     */
    public  static AfterReportMainActivity instance = null;
    
    public InitActivity m_initactivity = null;
    public EventActivity m_eventactivity = null;
    
    @Override
    protected int getLayoutId() {
        return R.layout.afterreportmain;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // InitActivity is built first because its constructor finds the views and registers the
        // listeners. Clicks arrive only after onCreate returns, by which time m_eventactivity also
        // exists.
        m_initactivity = new InitActivity(this);
        m_eventactivity = new EventActivity(this);
        instance = this;
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }
    
    @Override
    protected void onStop() {
        super.onStop();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Compare before clearing, because another instance may have replaced the reference in the
        // meantime.
        if (instance == this) {
            instance = null;
        }
    }
    
    @Override
    public void go(Class des) {
        super.go(des);
    }
    
    @Override
    public void onClick(View view) {
        // All click handling lives in EventActivity.
        m_eventactivity.onClick(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key goes to EventActivity, which returns true for back and menu; other keys reach
        // the default handling.
        return m_eventactivity.onKeyDown(keyCode, event);
    }

}
