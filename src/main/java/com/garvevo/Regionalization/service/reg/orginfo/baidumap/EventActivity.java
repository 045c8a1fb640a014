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
     * Key code 4 is the back key and 82 the menu key. Only these keys return true; every other
     * key returns false so the activity's default key handling still runs.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean bRet = false;
        switch ( keyCode )
        {
            case 4:
                bRet = true;
                m_context.closeSoftInput();
                m_context.finish();
                break;
            case 82:
                bRet = true;
                break;
        }
        return bRet;
    }
}
