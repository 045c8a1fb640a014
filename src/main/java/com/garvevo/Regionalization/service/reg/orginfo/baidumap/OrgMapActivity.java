/*
 * Hosts the organisation map page. afterCreate builds InitActivity, which loads the page, and then
 * EventActivity, which handles clicks and keys. Every click and key press this activity receives
 * is forwarded to EventActivity.
 */
package com.garvevo.Regionalization.service.reg.orginfo.baidumap;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

public class OrgMapActivity extends BaseActivity implements View.OnClickListener {
    public static OrgMapActivity instance = null;
    public InitActivity m_initactivity = null;
    public EventActivity m_eventactivity = null;

    @Override
    protected int getLayoutId() {
        return R.layout.orgmap;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState)
    {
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
        // Clears the static reference only if it still points to this activity, so destroying an
        // older instance cannot null out a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view)
    {
        m_eventactivity.onClick(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return m_eventactivity.onKeyDown(keyCode,event);
    }
}
