/*
 * Handles input on the message detail screen for MessageDetailActivity, which forwards its clicks
 * and key presses here. The on-screen back image and the hardware back key both hide the soft
 * keyboard and then finish the activity.
 */
package com.garvevo.Regionalization.message.detailmsg;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

/**
 * Description: 消息详情的事件处理
 */


public class EventActivity {

    /**
     * Screen whose methods are called; it is set once by the constructor.
     */
    public MessageDetailActivity m_context = null;

    public EventActivity(MessageDetailActivity activity) {
        m_context = activity;
    }

    /*
    页面的点击事件监听
     */
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.messagedetail_iv_back:
                // Hides the keyboard while the activity is still running, and only then finishes
                // it.
                m_context.closeSoftInput();
                m_context.finish();
                break;
            default:
                break;
        }
    }

    /*
     页面的返回按钮事件处理
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // True for back and menu only, so other key presses reach the default handling.
        boolean ret = keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The menu key also makes ret true above, but it triggers no action here.
                m_context.closeSoftInput();
                m_context.finish();
                break;
            default:
                break;
        }

        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                break;
            default:
                break;
        }
        return ret;
    }
}
