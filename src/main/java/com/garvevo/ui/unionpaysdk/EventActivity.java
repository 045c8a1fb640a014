/*
 * Handles the clicks and key presses that the payment web screen forwards. The back icon and the
 * hardware back key both close the screen. The menu key is consumed without any action, and any
 * other key is reported as unhandled so the system processes it.
 */
package com.garvevo.ui.unionpaysdk;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

public class EventActivity {

    /**
     * @Description: UnionPayWebActivity上下文
     */
    public UnionPayWebActivity m_context = null;

    /**
     * @param activity
     * @Title: EventActivity
     * @Description: 构造函数
     */
    public EventActivity(UnionPayWebActivity activity) {
        m_context = activity;
    }

    /**
     * 所有控件被点击事件
     *
     * @Title: onClick
     * @return: void
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.unionpayweb_iv_back:
                m_context.finish();
                break;
            default:
                break;
        }
    }

    /**
     * 所有键盘被点击事件
     *
     * @param keyCode
     * @param event
     * @Title: onKeyDown
     * @return: boolean
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                m_context.finish();
                return true;
            // Breaking here reaches the final return true, so the menu key is swallowed rather
            // than passed on to the system.
            case KeyEvent.KEYCODE_MENU:
                break;
            default:
                return false;
        }
        return true;
    }

}
