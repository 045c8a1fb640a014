/*
 * Hosts the screen that edits or deletes one stored card. It supplies the layout, then in
 * afterCreate builds an InitActivity, which reads the caller's extras, finds the widgets and
 * requests the hospital list. It then builds an EventActivity and forwards every click and key
 * press to it. EventActivity reads and writes InitActivity's public fields through this activity.
 */
package com.garvevo.Regionalization.mine.medicalcard.change;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

/**
 * 修改就诊卡
 */

public class ChangeIdcardActivity extends BaseActivity implements View.OnClickListener {
    //------------------------------初始化类----------------------------------
    public InitActivity m_initactivity = null;
    //-----------------------------点击事件类---------------------------------
    public EventActivity m_eventactivity = null;

    @Override
    protected int getLayoutId() {
        return R.layout.changeidcardlayout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // InitActivity registers this activity as the click listener for the screen's rows and
        // buttons, and onClick forwards to m_eventactivity, so both objects must exist before any
        // click is dispatched.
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

    // 手机上的返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // EventActivity returns true for back and menu; other keys reach the default handling.
        return m_eventactivity.onKeyDown(keyCode, event);
    }
}
