package com.garvevo.ui.my.myorders.accompanycheck;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

public class EventActivity {

    public AccompanyCheckOrderActivity m_context = null;

    public EventActivity(AccompanyCheckOrderActivity context) {
        m_context = context;
    }

    public void onClick(View view) {
        int id = view.getId();
        switch (id)
        {
            case R.id.accompanycheckorder_iv_back:{//返回
                m_context.finish();
            }break;
            default:{
            }

        }
    }

    /**
     * Returns true for back and menu; other key codes fall through to default handling. Menu is
     * consumed with no action.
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
