package com.garvevo.Regionalization.service.reg.orginfo.baidumap;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;

// 百度地图 事件触发 类
public class EventActivity
{
    public OrgMapActivity m_context = null;
    public EventActivity( OrgMapActivity context )
    {
        m_context = context;
    }

    public void onClick(View view)
    {
        switch ( view.getId() )
        {
            case  R.id.orgmap_iv_back:
                m_context.closeSoftInput();
                m_context.finish();
                break;
        }
    }

    /**
     * Only the back and menu keys return true; every other key returns false so the activity's
     * default key handling still runs.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean bRet = false;
        switch ( keyCode )
        {
            case KeyEvent.KEYCODE_BACK:
                bRet = true;
                m_context.closeSoftInput();
                m_context.finish();
                break;
            case KeyEvent.KEYCODE_MENU:
                bRet = true;
                break;
        }
        return bRet;
    }
}
