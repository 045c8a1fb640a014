/*
 * Hosts the account activation screen. It builds InitActivity to fill the form and wire listeners,
 * and EventActivity to handle input, then forwards every click and key press to EventActivity. The
 * static instance points to the live screen from its creation until its own destruction.
 */
package com.garvevo.ui.useractive;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseActivity;

public class UserActiveActivity extends BaseActivity implements View.OnClickListener {

    public static UserActiveActivity instance = null;
    /**
     * @Description: 初始化实例对象
     */
    public InitActivity m_initactivity = null;

    /**
     * @Description: 事件实例对象
     */
    public EventActivity m_eventactivity = null;

    /**
     * 返回布局文件
     *
     * @Title: getLayoutId
     * @return: int
     */
    @Override
    protected int getLayoutId() {
        return R.layout.useractive;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_initactivity = new InitActivity(this);
        m_eventactivity = new EventActivity(this);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer screen's reference when an older screen is destroyed
        // after the newer one was created.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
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
     * 事件监听
     *
     * @param v
     * @Title: onClick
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
