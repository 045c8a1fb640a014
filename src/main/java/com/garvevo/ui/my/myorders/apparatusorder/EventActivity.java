/*
 * Handles input that ApparatusOrderActivity forwards. The back icon and the Back key both finish
 * the activity, while Menu is consumed with no action.
 */
package com.garvevo.ui.my.myorders.apparatusorder;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

/**
 * 设备预约
 * */
public class EventActivity {

    public ApparatusOrderActivity m_context = null;

    public EventActivity(ApparatusOrderActivity context) {
        m_context = context;
    }

    public void onClick(View view) {
        int id = view.getId();
        // Only the back icon is registered by InitActivity, so any other id falls to the empty
        // default.
        switch (id)
        {
            case R.id.apparatusorder_iv_back:{//返回
                m_context.finish();
            }break;
            default:{
            }

        }
    }

    /**
     * Back and Menu return true; other key codes return false. Menu does nothing.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:{
                m_context.finish();
                result = true;
            }break;
            case KeyEvent.KEYCODE_MENU:{
                result = true;
            }break;
        }
        return result;
    }

}
