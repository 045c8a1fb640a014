/*
 * Hosts the screen for adding a medical card and hands its work to two helpers. InitActivity looks
 * up the views, reads the intent, loads the hospital list and registers this activity as the click
 * listener. EventActivity handles clicks and the back key using the views, lists and positions
 * that InitActivity holds.
 */
package com.garvevo.Regionalization.mine.medicalcard.add;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

/**
 * 作用      添加就诊卡
 */
public class AddIdcardActivity extends BaseActivity implements View.OnClickListener {

    public InitActivity m_initactivity;
    public EventActivity m_eventactivity;

    @Override
    protected int getLayoutId() {
        return R.layout.addidcardlayout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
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

    //点击事件
    @Override
    public void onClick(View v) {

        // Clicks registered by InitActivity arrive here and are dispatched by view id.
        m_eventactivity.onClick(v);
    }


    //监听回退
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // EventActivity returns true only for back; other keys keep their default handling.
        return m_eventactivity.onKeyDown(keyCode, event);
    }
}
