/*
 * Shows the page laid out by R.layout.depinfo and hands its work to two helpers built in
 * afterCreate around this page. onClick and onKeyDown forward straight to the EventActivity, which
 * reads the InitActivity through this page, so both must exist before any click or key arrives.
 */
package com.garvevo.Regionalization.service.reg.depinfo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

public class DepInfoActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Set in afterCreate and cleared when that page is destroyed.
     */
    public static DepInfoActivity instance =  null;

    public InitActivity m_initactivity = null;

    public EventActivity m_eventactivity = null;

    @Override
    protected int getLayoutId() {
        return R.layout.depinfo;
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
        // Clearing only when instance still points at this page keeps a newer page's reference
        // intact if an older one is destroyed later.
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

        return m_eventactivity.onKeyDown(keyCode,event);
    }

}
