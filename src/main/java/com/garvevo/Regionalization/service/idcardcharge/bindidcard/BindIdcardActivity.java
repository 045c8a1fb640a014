/*
 * Hosts the visit-card binding screen. After the base class sets the layout, it builds an
 * InitActivity helper, which handles views and server calls, and then an EventActivity helper.
 * Every click and key press is forwarded to the EventActivity helper.
 */
package com.garvevo.Regionalization.service.idcardcharge.bindidcard;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

public class BindIdcardActivity extends BaseActivity implements View.OnClickListener {

    public static BindIdcardActivity instance = null;
    public InitActivity m_initactivity = null;//初始化工具类adapter
    public EventActivity m_eventactivity = null;//事件method

    @Override
    protected int getLayoutId() {
        return R.layout.bindidcard;//01设置布局layout
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {//这里是界面UI creat成功，可以做一些什么
        m_initactivity = new InitActivity(this);
        //初始化各个构件、变量
        m_eventactivity = new EventActivity(this);
        //事件工具
        instance = this;
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only while it still points at this screen, so a newer
        // instance created before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {//这里是界面stop，可以做一些什么
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {//各种点击事件api，并把它分类
        m_eventactivity.onClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//手机按键api，并把它分类
        return m_eventactivity.onKeyDown(keyCode, event);
    }
}
