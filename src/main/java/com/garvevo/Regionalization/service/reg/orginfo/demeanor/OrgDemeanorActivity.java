/*
 * Hosts the organisation profile screen. afterCreate builds InitActivity, which reads the passed
 * organisation and fills the views, and then EventActivity. Every click and key press this
 * activity receives is forwarded to EventActivity.
 */
package com.garvevo.Regionalization.service.reg.orginfo.demeanor;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

public class OrgDemeanorActivity extends BaseActivity implements View.OnClickListener  {
    public InitActivity m_initactivity = null;
    public EventActivity m_eventactivity = null;

    @Override
    protected int getLayoutId() {
        return R.layout.orgdemeanorlayout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState)
    {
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
    public void onClick( View view)
    {
        m_eventactivity.onClick(view);
    }

    /**
     * Returns whatever EventActivity decides, which is true only for the back and menu keys.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return m_eventactivity.onKeyDown(keyCode,event);
    }

}
