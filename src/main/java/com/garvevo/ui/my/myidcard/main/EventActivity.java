/*
 * Handles input on the ID card page and works on the state held by the page's InitActivity. Back
 * and the add button come through onClick, taps on a card row through onItemClick, and buttons
 * inside a row through click. The add, change and charge paths each store a return flag and the
 * selected user's id in that state. They also hand the data the next screen needs to that screen's
 * static fields before calling go. The flags and ids later steer which tab is selected when the
 * tab list is built again.
 */
package com.garvevo.ui.my.myidcard.main;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.my.myidcard.add.AddIdcardActivity;
import com.garvevo.ui.my.myidcard.change.ChangeIdcardActivity;
import com.garvevo.ui.service.idcardcharge.main.IdCardChargeMain;

import org.json.JSONObject;

public class EventActivity {
    public MyIdcardMainActivity m_context = null;
    public EventActivity(MyIdcardMainActivity context)
    {
        m_context = context;
    }

    /**
     * Dispatches on the clicked view's id. Ids other than back and the add button reach the empty
     * default and are ignored.
     */
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.myidcardmain_iv_back:
            {
                m_context.finish();
            }
            break;
            case R.id.myidcardmain_tv_addidcard://添加身份证号
            {
                CommonMethod.SystemOutLog("-----添加-----",null);
                // The flag and the user id let the tab list select the same user again later. The
                // id comes from the entry at index userchoose, which is the current tab.
                m_context.m_initactivity.addidcardback = true;
                m_context.m_initactivity.adduserid = ""+m_context.m_initactivity.userchooselist.get(m_context.m_initactivity.userchoose).get("userId");
                com.garvevo.ui.my.myidcard.add.InitActivity.userchooselist = m_context.m_initactivity.userchooselist;
                com.garvevo.ui.my.myidcard.add.InitActivity.userchooseposition = m_context.m_initactivity.userchoose;
                m_context.go(AddIdcardActivity.class);
            }
            break;
            default:
            {

            }
            break;
        }
    }

    /**
     * position is both the row index and the index in idcardlist. opt returns null for an index
     * outside the array, and then nothing opens.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        JSONObject obj = (JSONObject)m_context.m_initactivity.idcardlist.opt(position);
        if(obj != null)
        {
            m_context.m_initactivity.changeidcardback = true;
            m_context.m_initactivity.changeuserid = ""+m_context.m_initactivity.userchooselist.get(m_context.m_initactivity.userchoose).get("userId");
            com.garvevo.ui.my.myidcard.change.InitActivity.userchooselist = m_context.m_initactivity.userchooselist;
            com.garvevo.ui.my.myidcard.change.InitActivity.userchooseposition = m_context.m_initactivity.userchoose;
            // The tapped card's JSON object is passed to the change screen along with the user
            // list and the selected index.
            com.garvevo.ui.my.myidcard.change.InitActivity.idcardinfo = obj;
            m_context.go(ChangeIdcardActivity.class);
        }
    }

    public void click(View v)
    {
        CommonMethod.SystemOutLog("listview的内部的按钮被点击了！，位置是-->",(Integer)v.getTag());
        // tag encodes position * 10 + button index
        int buttom = (Integer)v.getTag()%10;
        // For example, a tag of 31 gives button index 1, the only one handled below, and row 3.
        int position = (Integer)v.getTag()/10;
        CommonMethod.SystemOutLog("buttom",buttom);
        CommonMethod.SystemOutLog("position",position);
        // Only button index 1 is acted on. It opens IdCardChargeMain for the card in that row, and
        // any other index falls to the empty default.
        switch(buttom)
        {
            case 1:
            {
                CommonMethod.SystemOutLog("充值=======",null);
                if(m_context.m_initactivity.idcardlist != null)
                {
                    JSONObject obj = (JSONObject)m_context.m_initactivity.idcardlist.opt(position);
                    CommonMethod.SystemOutLog("orgname",obj.opt("ORG_NAME"));
                    CommonMethod.SystemOutLog("orgid",obj.opt("ORG_ID"));
                    com.garvevo.ui.service.idcardcharge.main.InitActivity.userid = ""+m_context.m_initactivity.userchooselist.get(m_context.m_initactivity.userchoose).get("userId");
                    // These are set like the add and change paths, so the tab list can reselect
                    // this user afterwards.
                    m_context.m_initactivity.rechangeidcardback = true;
                    m_context.m_initactivity.rechangeuserid = ""+m_context.m_initactivity.userchooselist.get(m_context.m_initactivity.userchoose).get("userId");
                    com.garvevo.ui.service.idcardcharge.main.InitActivity.idcardinfo = obj;
                    m_context.go(IdCardChargeMain.class);
                }
            }
            break;
            default:
            {

            }
            break;
        }
    }

    /**
     * Back closes the page and menu is swallowed. Other keys are left to default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
            {
                m_context.finish();
                return true;
            }
           case KeyEvent.KEYCODE_MENU:
            {
                return true;
            }
            default:
            {

            }
            break;
        }
        // Keys not handled above return false, so they reach the default handling.
        return false;
    }
}
