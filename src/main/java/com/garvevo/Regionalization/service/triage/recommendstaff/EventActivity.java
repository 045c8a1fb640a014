/*
 * Turns clicks and key presses into actions on RecommendStaffActivity. Tapping the back icon or
 * pressing Back hides the soft keyboard first and then finishes the activity.
 */
package com.garvevo.Regionalization.service.triage.recommendstaff;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

public class EventActivity {

    /**
     * This is set once in the constructor and used by both handlers.
     */
    public RecommendStaffActivity m_context = null;

    public EventActivity(RecommendStaffActivity context){
        this.m_context = context;
    }

    public void onClick(View v){
        switch (v.getId()){
            // No other view id is handled, so other clicks have no effect.
            case R.id.recommendstaff_iv_back:
                m_context.closeSoftInput();
                m_context.finish();
                break;
        }
    }

    /**
     * Back and menu are reported as consumed, other keys return false, and Back closes the soft keyboard
     * before finishing.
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
                isUse = true;
                break;
            default:
                return false;
        }
        return isUse;
    }
}
