/*
 * Activity for the health welfare screen. It supplies its layout to BaseActivity, then in
 * afterCreate builds InitActivity, which finds the views, fills default text and registers this
 * activity as their click listener. It then builds EventActivity, to which onClick and onKeyDown
 * forward.
 */
package com.garvevo.Regionalization.healthwelfare;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

/**
 * 【健康福利】
 */
public class HealthWelfareActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 当前实例，放入全局变量。
     */
    public static HealthWelfareActivity instance = null;
    /**
     * 初始化类。
     */
    public InitActivity m_initactivity = null;

    /**
     * 事件类。
     */
    public EventActivity m_eventactivity = null;

    @Override
    protected int getLayoutId() {
        return R.layout.healthwelfare;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The listeners wired inside the InitActivity constructor fire on the main thread only
        // after afterCreate returns, by which point m_eventactivity is set.
        m_initactivity = new InitActivity(this);
        m_eventactivity = new EventActivity(this);
        instance = this;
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
    protected void onDestroy() {
        // The field is cleared only if it still points at this object, so a newer instance that
        // has already replaced it is not wiped.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * 点击事件。
     */
    @Override
    public void onClick(View v) {
        m_eventactivity.onClick(v);
    }

    /**
     * 按键事件。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // EventActivity.onKeyDown consumes only back and menu; any other key returns false and is
        // left to the system.
        return m_eventactivity.onKeyDown(keyCode, event);
    }
}
