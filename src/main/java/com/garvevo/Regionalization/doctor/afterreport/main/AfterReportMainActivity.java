package com.garvevo.Regionalization.doctor.afterreport.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

/**
 * 诊后报到: the doctor (extra "staff") and the patient to report for; the next step checks the
 * patient's earlier reports to this doctor and opens AfterReportInfoActivity. Setup is in
 * InitActivity, clicks and keys in EventActivity.
 */
public class AfterReportMainActivity extends BaseActivity implements View.OnClickListener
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
        return R.layout.afterreportmain;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState)
    {
        //初始化
        m_initactivity = new InitActivity(this);
        //事件处理
        m_eventactivity = new EventActivity(this);
    }

    @Override
    public void onClick(View view)
    {
        m_eventactivity.onClick(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return m_eventactivity.onKeyDown(keyCode, event);
    }
}
