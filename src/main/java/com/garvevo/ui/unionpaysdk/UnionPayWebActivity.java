/*
 * Hosts the payment web page. onCreate builds InitActivity, which loads the page and wires the
 * back icon, and then EventActivity, which handles input. Clicks and key presses are forwarded to
 * EventActivity, so the back key closes the screen rather than stepping back through web history.
 */
package com.garvevo.ui.unionpaysdk;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class UnionPayWebActivity extends BaseActivity implements View.OnClickListener {

    /**
     * @Description: 初始化实例对象
     */

    public InitActivity m_initactivity = null;

    /**
     * @Description: 事件实例对象
     */
    public EventActivity m_eventactivity = null;

    /**
     * @Title: getLayoutId
     * @Description: 返回布局文件
     * @return: int
     */
    @Override
    protected int getLayoutId() {
        return R.layout.unionpayweb;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // InitActivity registers this activity as the click listener, and clicks are passed to
        // m_eventactivity, which is assigned on the next line; both steps run inside onCreate,
        // before any click can be delivered.
        m_initactivity = new InitActivity(this);
        m_eventactivity = new EventActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 跳转到目标Activity 并实现加载效果
     *
     * @Title: go
     */
    public void go(Class des) {
        super.go(des);
    }

    /**
     * @param v
     * @Title: onClick
     * @Description: 事件监听
     * @return: void
     */
    @Override
    public void onClick(View v) {
        m_eventactivity.onClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return m_eventactivity.onKeyDown(keyCode, event);
    }
}
