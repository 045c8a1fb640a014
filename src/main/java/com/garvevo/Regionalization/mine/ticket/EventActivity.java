package com.garvevo.Regionalization.mine.ticket;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

/**
 * @Description: "我的优惠券"界面事件控制类
 *
 *               主要对界面响应处理进行管理
 */

public class EventActivity {

    public TicketActivity m_context = null;

    public EventActivity(TicketActivity context) {
        this.m_context = context;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // Hides the soft keyboard before closing the screen.
            case R.id.ticket_iv_back:
                m_context.closeSoftInput();
                m_context.finish();
                break;
        }
    }

    /**
     * Returns true for MENU and BACK; other keys reach the default handling. MENU does nothing and BACK
     * closes the screen.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                break;
            case KeyEvent.KEYCODE_BACK:
                m_context.closeSoftInput();
                m_context.finish();
                break;
            default:
                return false;
        }

        return true;
    }

}
