/*
 * Hosts the card balance screen. After layout creation it builds InitActivity and then
 * EventActivity, and forwards clicks and keys to the latter. Each resume refreshes from the static
 * InitActivity.userid, except when coming back from the recharge page.
 */
package com.garvevo.Regionalization.service.idcardcharge.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

public class IdCardChargeMain extends BaseActivity implements View.OnClickListener {

    public static IdCardChargeMain instance = null;
    public InitActivity m_initactivity = null;//初始化工具类adapter
    public EventActivity m_eventactivity = null;//事件method

    @Override
    protected int getLayoutId() {
        return R.layout.idcardchargemain;//01设置布局layout
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {//这里是界面UI creat成功，可以做一些什么
        m_initactivity = new InitActivity(this); //初始化各个构件、变量
        m_eventactivity = new EventActivity(this);//事件工具
        instance = this;
    }

    @Override
    protected void onDestroy() {//这里是界面destroy
        // Clears the static reference only while it still points at this screen, so a newer
        // instance keeps its reference.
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

        // rechargeback works as a one-shot flag: while it is set, this resume skips the refresh
        // and keeps the current selection, and clearing it lets the next resume refresh.
        if (m_initactivity.rechargeback) {
            // 充值页面回退回来
            m_initactivity.rechargeback = false;
        } else {
            // 默认选择第一张卡并更新UI
            if (!TextUtils.isEmpty(InitActivity.userid)) {
                m_initactivity.idcardposition = 0;
                LayoutShowOrHide(R.id.idcardchargemain_rl_nouserinfolayout, false);
                LayoutShowOrHide(R.id.idcardchargemain_rl_hasuserinfolayout, true);
                m_initactivity.UpdateUserInfo(InitActivity.userid);
            } else {
                m_initactivity.idcardposition = 0;
                LayoutShowOrHide(R.id.idcardchargemain_rl_nouserinfolayout, true);
                LayoutShowOrHide(R.id.idcardchargemain_rl_hasuserinfolayout, false);
            }

        }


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
