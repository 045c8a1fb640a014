package com.garvevo.Regionalization.service.reg.orginfo.demeanor;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

//  风貌展示 事件触发 类
public class EventActivity
{
    public OrgDemeanorActivity m_context = null;
    public EventActivity( OrgDemeanorActivity context )
    {
        m_context = context;
    }

    public void onClick(View view)
    {
        switch ( view.getId() )
        {
            case  R.id.orgdemeanor_iv_back:
                m_context.closeSoftInput();
                m_context.finish();
                break;
        }
    }

    /**
     * The back and menu keys return true and count as consumed; other keys return false so the
     * activity's default key handling runs.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean ret = false;
        switch ( keyCode )
        {
            case KeyEvent.KEYCODE_BACK:
                ret = true;
                m_context.closeSoftInput();
                m_context.finish();
                break;
            case KeyEvent.KEYCODE_MENU:
                ret = true;
                break;
        }
        return ret;
    }

}
