package com.garvevo.Regionalization.userprotocol;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

/**
 * Handles back button clicks and hardware keys for UserProtocolActivity.
 */
public class EventActivity {
    public UserProtocolActivity m_context = null;


    //构造方法
    public EventActivity(UserProtocolActivity _context) {
        this.m_context = _context;
    }

    /**
     * 功能：组件绑定监听
     * @param v
     */
    public void onClick(View v) {
        int id = v.getId();
        switch (id)
        {
            case R.id.userprotocol_iv_back:
                m_context.closeSoftInput();
                m_context.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Back closes the soft input before finishing, and menu is swallowed. Other keys return false,
     * so they reach default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event){
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                m_context.closeSoftInput();
                m_context.finish();
                return true;
            case KeyEvent.KEYCODE_MENU:
                return true;
            default:
                break;
        }
        return false;
    }

}
