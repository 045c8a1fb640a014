/*
 * Hosts the scan-doctor screen. onCreate builds InitActivity, which fills the views and starts the
 * concern request, and then EventActivity, to which every click and key press is forwarded.
 */
package com.garvevo.ui.scandoctor;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

/**
 * 扫查某一个医生信息
 *
 */
public class ScanDoctorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 初始化类
     */
    public InitActivity m_initactivity = null;
    /**
     * 事件处理类
     */
    public EventActivity m_eventactivity = null;

    @Override
    protected int getLayoutId() {
        return R.layout.scandoctor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // InitActivity looks up views in the scandoctor layout and reads the static scandoctor
        // JSON, so both must be ready by this point.
        this.m_initactivity = new InitActivity(this);
        this.m_eventactivity = new EventActivity(this);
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
    public void go(Class des) {
        super.go(des);
    }

    @Override
    public void onClick(View v) {
        m_eventactivity.onClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for back and menu, so only those key presses are consumed here.
        return m_eventactivity.onKeyDown(keyCode, event);
    }
}
