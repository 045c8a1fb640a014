/*
 * Shows the R.layout.ordermsg screen and builds two helpers in afterCreate, InitActivity and
 * EventActivity, each given this activity. Clicks, list item clicks and key presses are all passed
 * straight to the EventActivity instance.
 */
package com.garvevo.Regionalization.message.ordermsg;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

/**
 * Description: 订单消息
 */
public class OrderMsgActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    public InitActivity m_initactivity = null;
    public EventActivity m_eventactivity = null;

    @Override
    protected int getLayoutId() {
        return R.layout.ordermsg;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // InitActivity is built before EventActivity; until afterCreate runs both fields are null,
        // and the listeners below call m_eventactivity without a check.
        m_initactivity = new InitActivity(this);
        m_eventactivity = new EventActivity(this);
    }

    /*
     页面的点击事件监听
     */
    @Override
    public void onClick(View v) {
        m_eventactivity.onClick(v);
    }

    /*
     列表的点击事件监听
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        m_eventactivity.onItemClick(parent, view, position, id);
    }

    /*
     页面的返回按钮事件处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is not called here, so any default key handling happens only if
        // EventActivity does it, and its return value decides whether the key counts as handled.
        return m_eventactivity.onKeyDown(keyCode, event);
    }
}
