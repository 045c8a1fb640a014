/*
 * Search screen with layout R.layout.seek. Setup is in InitActivity and event handling in
 * EventActivity, and this class forwards click, item-click and key callbacks to EventActivity. The
 * static instance points at the live screen. onResume shows the keyboard on the first resume and
 * hides it on later ones.
 */
package com.garvevo.Regionalization.service.reg.seek;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;
import com.garvevo.config.CommonMethod;

public class SeekActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    public static SeekActivity instance = null;

    public InitActivity m_initactivity = null;
    public EventActivity m_eventactivity = null;

    @Override
    protected int getLayoutId() {
        return R.layout.seek;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // InitActivity is built first because EventActivity works on its fields. InitActivity's
        // listeners reach m_eventactivity, which is set on the next line, before any user input.
        m_initactivity = new InitActivity(this);
        m_eventactivity = new EventActivity(this);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only when it still points at this activity, so destroying an
        // older screen does not clear a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume fristTimeIn is 0: the input is focused, the keyboard is forced
        // visible and the counter becomes 1. Coming back later, for example from
        // SeekResultActivity, takes the else branch and hides the keyboard.
        if (m_initactivity.fristTimeIn == 0) {
            CommonMethod.SystemOutLog("fristTimeIn", m_initactivity.fristTimeIn);
            m_initactivity.m_seek.requestFocus();
            m_initactivity.m_seek.setCursorVisible(true);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            m_initactivity.fristTimeIn++;
        } else {
            CommonMethod.SystemOutLog("fristTimeIn", m_initactivity.fristTimeIn);
            m_initactivity.m_seek.clearFocus();
            m_initactivity.m_seek.setCursorVisible(false);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        m_eventactivity.onClick(v);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        m_eventactivity.onItemClick(parent, view, position, id);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // EventActivity returns true for back and menu; other keys reach the default handling.
        return m_eventactivity.onKeyDown(keyCode, event);
    }
}
