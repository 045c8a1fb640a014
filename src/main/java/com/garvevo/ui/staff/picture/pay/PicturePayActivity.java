/*
 * Hosts the paid picture-consultation screen on BaseActivity with the picturepay layout. It builds
 * InitActivity for views and data and EventActivity for input, then publishes itself in the static
 * instance. Clicks and key presses are forwarded to EventActivity; onResume re-enables the confirm
 * button when a logged-in user has a USER_ID.
 */
package com.garvevo.ui.staff.picture.pay;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseActivity;

/**
 * 
 * 图文支付页面
 * 
 */
public class PicturePayActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Assigned after both helpers are built. onDestroy clears it while it still points at this
     * screen.
     */
    public static PicturePayActivity instance = null;
    
    public InitActivity m_initactivity = null;
    public EventActivity m_eventactivity = null;

    @Override
    protected int getLayoutId()
    {
        return R.layout.picturepay;
    }
    
    /**
     * 重写onCreat方法
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // InitActivity finds views with findViewById, so it follows super.onCreate; it precedes
        // EventActivity, whose handlers read its fields.
        m_initactivity = new InitActivity(this);
        m_eventactivity = new EventActivity(this);
        //注册activity
        instance = this;
    }
    
    @Override
    protected void onDestroy()
    {
        if (instance == this)
        {
            instance = null;
        }
        super.onDestroy();
    }
    
    @Override
    protected void onStop()
    {
        super.onStop();
    }
    
    @Override
    protected void onResume()
    {
        //如果已经登录成功将，支付按钮状态恢复
        super.onResume();
        // Without such a user, a confirmed tap leaves isclick false and the button grey until a
        // later resume finds one.
        if (ApplicationConfig.loginUser != null && ApplicationConfig.loginUser.get("USER_ID") != null)
        {
            m_eventactivity.isclick = true;
            m_initactivity.m_gopay.setBackgroundColor(Color.rgb(0x35,0x8a,0xe4));
        }
        
    }
    
    /**
     * 重写go方法
     */
    @Override
    public void go(Class des)
    {
        super.go(des);
    }

    /**
     * 监听事件
     */
    @Override
    public void onClick(View v)
    {
        m_eventactivity.onClick(v);
    }
    
    /**
     * 监听返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The result decides whether the key counts as handled: true for Back and Menu, false
        // otherwise.
        return m_eventactivity.onKeyDown(keyCode, event);
    }
    

}
