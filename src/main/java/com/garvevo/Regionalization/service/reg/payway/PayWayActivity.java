/*
 * Hosts the payment-method screen. BaseActivity takes the layout from getLayoutId and calls
 * afterCreate, which builds the InitActivity and EventActivity helpers. Clicks and key presses go
 * straight to EventActivity, and each resume by a logged-in user enables paying and refreshes the
 * balance.
 */
package com.garvevo.Regionalization.service.reg.payway;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;
import com.garvevo.utils.UserUtil;

public class PayWayActivity extends BaseActivity implements View.OnClickListener {
    /**
     * onDestroy clears this only if it still points at this activity, so a newer instance is not
     * wiped.
     */
    public static PayWayActivity instance = null;
    public InitActivity m_initactivity = null;//初始化界面类
    public EventActivity m_eventactivity = null;//界面事件类

    @Override
    protected int getLayoutId() {
        return R.layout.paywaylayout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        m_initactivity = new InitActivity(this);
        m_eventactivity = new EventActivity(this);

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
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //检测是否登录
        if (UserUtil.get(this) != null) {
            if (UserUtil.get(this).getUSER_ID() != null) {
                //如果登录了
                m_eventactivity.isclick = true;
                m_initactivity.m_gopay.setBackgroundColor(Color.rgb(53, 138, 228));

                //如果登录了，就获取余额
                m_initactivity.UpdateAccount();
            }
        }
    }

    @Override
    public void onClick(View view) {
        m_eventactivity.onClick(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns EventActivity's answer directly; super.onKeyDown is never called.
        return m_eventactivity.onKeyDown(keyCode, event);
    }
}
