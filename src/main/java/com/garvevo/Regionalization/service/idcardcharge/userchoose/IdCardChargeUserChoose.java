/*
 * Screen where the user picks which person a charge is for; it builds an InitActivity and an
 * EventActivity around itself and forwards its click, list-tap and key callbacks to the
 * EventActivity. On each resume, if a logged-in user with an ID exists, it replaces the user list
 * with a fresh empty one and asks InitActivity to reload it.
 */
package com.garvevo.Regionalization.service.idcardcharge.userchoose;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;
import com.garvevo.utils.UserUtil;

import java.util.ArrayList;

public class IdCardChargeUserChoose extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
    public InitActivity m_initactivity = null;
    public EventActivity m_eventactivity = null;

    /**
     * Static handle to the live screen; onDestroy clears it only when it still points to this
     * instance, so destroying an older screen does not wipe a newer one.
     */
    public static IdCardChargeUserChoose instance = null;
    @Override
    protected int getLayoutId() {
        return R.layout.idcardchargeuserchoose;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Created before EventActivity because its handlers read m_initactivity.
        m_initactivity = new InitActivity(this);
        m_eventactivity = new EventActivity(this);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both branches below end with a new empty list, so entries from the last showing are
        // dropped before UpdateMyFriendsList runs; with no user or no user ID, the old list stays.
        if(UserUtil.get(IdCardChargeUserChoose.this) != null && UserUtil.get(IdCardChargeUserChoose.this).getUSER_ID() != null){
            //请求列表数据接口
            if(m_initactivity.userchooselist != null){
                m_initactivity.userchooselist = null;
                m_initactivity.userchooselist = new ArrayList<>();
            }else{
                m_initactivity.userchooselist = new ArrayList<>();
            }
            m_initactivity.UpdateMyFriendsList();
        }
    }

    @Override
    public void onClick(View view) {
        m_eventactivity.onClick(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return m_eventactivity.onKeyDown(keyCode,event);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        m_eventactivity.onItemClick(adapterView,view,i,l);
    }
}
