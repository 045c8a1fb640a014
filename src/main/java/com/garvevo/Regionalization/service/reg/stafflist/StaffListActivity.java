/*
 * Hosts the staff-list screen, which offers booking by date and booking by expert. afterCreate
 * builds the InitActivity helper for views and data and the EventActivity helper for input, then
 * publishes this object as instance. Clicks and key presses go straight to the event helper. Each
 * resume reloads the page info and the expert list, but only once both m_org and m_dep are set.
 */
package com.garvevo.Regionalization.service.reg.stafflist;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

/**
 * @OtherNote:说明：专家预约、日期预约入口***
 **/
public class StaffListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set on every create, so it points at the most recently created instance until that one is
     * destroyed.
     */
    public static StaffListActivity instance = null;
    public InitActivity m_initactivity = null;
    public EventActivity m_eventactivity = null;

    @Override
    protected int getLayoutId() {
        return R.layout.stafflist;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The InitActivity helper is built first, because the EventActivity helper reads its
        // fields whenever a click arrives.
        m_initactivity = new InitActivity(this);
        m_eventactivity = new EventActivity(this);
        instance = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次显示的时候都要初始化页面
        if (m_initactivity.m_org != null && m_initactivity.m_dep != null) {
            // Skipped while m_org or m_dep is still null, so a resume before both are set leaves
            // the page as it is.
            m_initactivity.InitPageInfo();
            m_initactivity.UpdateExpertList();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // instance is cleared only while it still refers to this object, so destroying an older
        // screen does not clear a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        m_eventactivity.onClick(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return m_eventactivity.onKeyDown(keyCode, event);
    }
}
