/*
 * Hosts the scan-doctor screen. It supplies the layout and, in afterCreate, builds InitActivity to
 * read the intent, fill the views and register this activity as click listener. It then builds
 * EventActivity, to which every click and key press is forwarded. Both helpers keep a reference
 * back to this activity and reach each other through its public fields.
 */
package com.garvevo.Regionalization.scandoctor;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

public class ScanDoctorActivity extends BaseActivity implements View.OnClickListener
{
    // 初始化
    public InitActivity m_initactivity = null;
    // 事件处理
    public EventActivity m_eventactivity = null;

    /**
     * 关联布局文件
     */
    @Override
    protected int getLayoutId()
    {
        return R.layout.scandoctor;
    }

    /**
     * InitActivity wires the listeners, and EventActivity is assigned in the same call on the main
     * thread, so no click can be dispatched while m_eventactivity is still null.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState)
    {
        //初始化
        m_initactivity = new InitActivity(this);
        //事件处理
        m_eventactivity = new EventActivity(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    public void onClick(View view)
    {
        // All click handling lives in EventActivity, which switches on the view id.
        m_eventactivity.onClick(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The result is true for back and menu; other keys reach the default key handling.
        return m_eventactivity.onKeyDown(keyCode, event);
    }
}
