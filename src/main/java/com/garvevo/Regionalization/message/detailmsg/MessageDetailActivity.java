/*
 * A screen that shows one message's details. Its layout comes from getLayoutId, and afterCreate
 * hands setup to InitActivity and input handling to EventActivity.
 */
package com.garvevo.Regionalization.message.detailmsg;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

/**
 * Description: 消息详情
 */

public class MessageDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static handle to the most recently created live screen. It is null before any creation and
     * after that screen is destroyed.
     */
    public static MessageDetailActivity instance = null;
    public InitActivity m_initactivity = null;
    public EventActivity m_eventactivity = null;

    @Override
    protected int getLayoutId() {
        return R.layout.messagedetail;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        m_initactivity = new InitActivity(this);
        // InitActivity has just made this activity the back view's click listener, and onClick
        // dereferences this field.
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
        // Clears the handle only while it still points to this screen, so destroying an older
        // screen leaves a newer instance in place.
        if (instance == this) {
            instance = null;
        }
    }


    /*
   页面的点击事件监听
    */
    @Override
    public void onClick(View v) {
        m_eventactivity.onClick(v);
    }

    /*
     页面的返回按钮事件处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return m_eventactivity.onKeyDown(keyCode, event);
    }


}
