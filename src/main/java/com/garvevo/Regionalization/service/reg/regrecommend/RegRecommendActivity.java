/*
 * Hosts the recommendation screen. afterCreate builds the InitActivity helper, then the
 * EventActivity that reads data from it, and every click and key press is passed to EventActivity.
 */
package com.garvevo.Regionalization.service.reg.regrecommend;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

public class RegRecommendActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set after both helpers exist; onDestroy clears it only when it still refers to this
     * activity.
     */
    public static RegRecommendActivity instance = null;
    public InitActivity m_initactivity = null;//初始化界面类
    public EventActivity m_eventactivity = null;//界面事件类

    @Override
    protected int getLayoutId() {
        return R.layout.regrecommend;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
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
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        m_eventactivity.onClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key handling belongs wholly to EventActivity; the superclass version is not called.
        return m_eventactivity.onKeyDown(keyCode, event);
    }
}
