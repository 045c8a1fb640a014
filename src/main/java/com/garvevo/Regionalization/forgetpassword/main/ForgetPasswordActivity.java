/*
 * Runs the forgot-password screen. It inflates the forgetpassword layout, then builds an
 * InitActivity that looks up the views and registers clicks, and an m_eventactivity object that
 * all click and key events are passed to. While it is alive it also publishes itself through a
 * static field, so the reset screen can close it.
 */
package com.garvevo.Regionalization.forgetpassword.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

/** 忘记密码 */
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Points to the live instance from afterCreate until onDestroy, so that after a successful
     * reset the reset screen's EventActivity can finish this screen too.
     */
    public static ForgetPasswordActivity instance = null;
    
    
    // 初始化类
    public InitActivity m_initactivity = null;
    // 事件类
    public EventActivity m_eventactivity = null;
    
    @Override
    protected int getLayoutId() {
        return R.layout.forgetpassword;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // InitActivity registers this activity as the click listener, so m_eventactivity must
        // exist before any click reaches onClick.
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
        super.onDestroy();
        // Clears the field only if it still points here, so destroying an older instance does not
        // null out a newer one.
        if (instance == this) {
            instance = null;
        }
    }
    
    // 事件调用-----------------------------------------------------------------------------------------------------------------
    /** 事件触发 */
    @Override
    public void onClick(View view) {
        // Every registered click goes through m_eventactivity, which is built in afterCreate.
        m_eventactivity.onClick(view);
    }
    
    /** 键盘监听事件 */
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The returned value decides whether the key event counts as consumed.
        return m_eventactivity.onKeyDown(keyCode, event);
        
    }
    
}
