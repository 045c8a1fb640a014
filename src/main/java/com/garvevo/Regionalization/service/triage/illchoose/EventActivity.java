package com.garvevo.Regionalization.service.triage.illchoose;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

/**
 * Handles clicks and keys for IllChooseActivity.
 */
public class EventActivity {

    public IllChooseActivity m_context = null;

    public EventActivity(IllChooseActivity context) {
        m_context = context;
    }

    public void onClick(View view) {
        int view_id = view.getId();
        switch (view_id) {
            case R.id.illchoose_iv_back:
                //关闭键盘
                m_context.closeSoftInput();
                m_context.finish();
                break;
            default:
                break;
        }
    }


    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            // Menu and Back return true; other keys reach the default handling. Menu does nothing, and
            // Back closes the keyboard and finishes.
            case KeyEvent.KEYCODE_BACK:
                //关闭键盘
                m_context.closeSoftInput();
                //关闭界面
                m_context.finish();
                return true;
            case KeyEvent.KEYCODE_MENU:
                return true;
        }
        return false;
    }
}
