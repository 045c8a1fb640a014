/*
 * Handles taps and key presses for OrgServiceActivity, which creates one of these in afterCreate
 * and forwards its onClick and onKeyDown calls here. Each tapped view id picks a screen to open.
 * Two buttons open the organization list. Two others open a web page, for queue calling or for
 * report lookup, if a user is logged in, and open the login screen if not. The back button and the
 * back key both close the soft keyboard and finish the owning activity.
 */
package com.garvevo.Regionalization.service.reg.orgservice;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.login.LoginMianActivity;
import com.garvevo.Regionalization.service.reg.orglist.RegOrgListActivity;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.UserUtil;

public class EventActivity
{
    /**
     * Owning activity. It serves as the Context for every Intent built here and for the login
     * checks.
     */
    public OrgServiceActivity m_context=null;

    public EventActivity(OrgServiceActivity context){
        m_context=context;
    }

    public void onClick(View v)
    {
        Intent intent;
        switch (v.getId())
        {
            case R.id.orgservice_iv_back:
                // Closes the soft input before finishing, in the same order the back key uses in
                // onKeyDown.
                m_context.closeSoftInput();
                m_context.finish();
                break;
            case R.id.orgservice_iv_recomservicesign:
                CommonMethod.SystemOutLog("-----医院选择更多-----", null);
                intent=new Intent(m_context, RegOrgListActivity.class);
                m_context.startActivity(intent);
                break;
            case R.id.orgservice_rl_regcalllayout:
                CommonMethod.SystemOutLog("-----排队叫号-----", null);
                // Login is checked again on each tap. When a user is logged in, the stored user's
                // unique id is appended as the last query parameter of the page address, which is
                // passed to WebViewActivity under the extra key ex_url.
                if(UserUtil.check(m_context)){//已登录
                    intent=new Intent(m_context, WebViewActivity.class);
                    intent.putExtra("ex_url", "http://www.health-portal.example/ystm/regCall.do?method=regCall&index=regCall&regWayCode=YSTADR&userUniqueId="+UserUtil.get(m_context).getUSER_UNIQUE_ID());
                    m_context.startActivity(intent);
                }else{//未登录
                    intent=new Intent(m_context, LoginMianActivity.class);
                    m_context.startActivity(intent);
                }
                break;
            case R.id.orgservice_rl_reglayout:
                CommonMethod.SystemOutLog("-----预约挂号-----", null);
                // Opens the same destination as the recommended-service button above.
                intent=new Intent(m_context, RegOrgListActivity.class);
                m_context.startActivity(intent);
                break;
            case R.id.orgservice_rl_reportchecklayout:
                CommonMethod.SystemOutLog("-----报告查询-----", null);
                if(UserUtil.check(m_context)){//已登录
                    intent=new Intent(m_context, WebViewActivity.class);
                    intent.putExtra("ex_url", "http://www.health-portal.example/ystm/report.do?method=report&index=report&regWayCode=YSTADR&userUniqueId="+UserUtil.get(m_context).getUSER_UNIQUE_ID());
                    m_context.startActivity(intent);
                }else{//未登录
                    intent=new Intent(m_context, LoginMianActivity.class);
                    m_context.startActivity(intent);
                }
                break;
            // Ids without a case here are ignored, so any other view that uses this listener does
            // nothing when tapped.
            default:
                break;
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch(keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                m_context.closeSoftInput();
                m_context.finish();
                // Returning true marks the key as consumed. OrgServiceActivity returns this value
                // without calling super, so the default back handling does not also run.
                return true;
            case KeyEvent.KEYCODE_MENU:
                // The menu key is consumed with no action, which suppresses it on this screen.
                return true;
        }
        // All other keys return false, meaning this screen does not handle them.
        return false;
    }
}
