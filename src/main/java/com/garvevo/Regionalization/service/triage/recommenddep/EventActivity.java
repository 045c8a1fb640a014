/*
 * Handles clicks and key presses for RecommendDepActivity, which is held from construction on.
 * Both the back icon and the Back key hide the soft keyboard and then finish that activity.
 */
package com.garvevo.Regionalization.service.triage.recommenddep;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

public class EventActivity {

    public RecommendDepActivity m_context = null;

    public EventActivity(RecommendDepActivity context){
        this.m_context = context;
    }

    public void onClick(View v){
        switch (v.getId()){
            // Only the back icon is matched, so clicks on any other view fall through and do
            // nothing.
            case R.id.recommenddep_iv_back:
                m_context.closeSoftInput();
                m_context.finish();
                break;
        }
    }

    /**
     * isUse starts true, so back and menu are reported as consumed; keys that fall to
     * default return false.
     */
    public boolean onKeyDown(int keyCode,KeyEvent event){
        boolean isUse = true;
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                m_context.closeSoftInput();
                m_context.finish();
                isUse = true;
                break;
            case KeyEvent.KEYCODE_MENU:
                // Menu is consumed without any action.
                isUse = true;
                break;
            default:
                return false;
        }
        return isUse;
    }
}
