package com.garvevo.Regionalization.mine.ticket;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

/**
 * @Description: "我的优惠券"界面展示控制类
 * 
 *               ①主要对界面进行展示②配合UI和交互动作，将逻辑功能任务分派到合适的类实现
 */
public class TicketActivity extends BaseActivity implements View.OnClickListener {
    public InitActivity m_initactivity = null;
    public EventActivity m_eventactivity = null;

    public static TicketActivity instance = null;

    @Override
    protected int getLayoutId () {
        return R.layout.ticket;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // InitActivity registers this activity as a click listener before m_eventactivity exists.
        // onClick relies on m_eventactivity being set by the time a click arrives.
        m_initactivity = new InitActivity(this);
        m_eventactivity = new EventActivity(this);
        // The static instance points at the most recently created screen until it is destroyed.
        instance = this;
    }
    
    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume () {
    	super.onResume();
    }
    // 重写一个onStop的方法
    protected void onStop () {
        super.onStop();
    }

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        m_eventactivity.onClick(v);
    }

    /**
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is passed to EventActivity, which consumes only back and menu.
        return m_eventactivity.onKeyDown(keyCode, event);
    }

}
