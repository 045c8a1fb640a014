/*
 * Handles clicks, list taps and key presses for the IdCardChargeUserChoose screen, which forwards
 * its listener callbacks here. The handlers read and change state held on the screen's
 * InitActivity: the user list userchooselist, the chosen index userchoosepos and the adapter
 * icucadapter. A list tap marks exactly one entry with IS_CHECK "1" and records its index; the
 * confirm button then reads the entry at that index, writes its user ID into a static field, opens
 * IdCardChargeMain and resets the index to -1. Back navigation closes the soft keyboard before
 * finishing.
 */
package com.garvevo.Regionalization.service.idcardcharge.userchoose;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.friend.RelativesFriendActivity;
import com.garvevo.Regionalization.service.idcardcharge.main.IdCardChargeMain;
import com.garvevo.Regionalization.service.idcardcharge.userchoose.bean.GetRelUserResult;
import com.garvevo.config.CommonMethod;

public class EventActivity {
    /**
     * The owning screen; every handler reaches shared state through m_context.m_initactivity, so
     * this must be set before any event arrives.
     */
    public IdCardChargeUserChoose m_context = null;

    public EventActivity(IdCardChargeUserChoose m_context) {
        this.m_context = m_context;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.idcardchargeuserchoose_iv_back:
            // The keyboard is closed before finish so it does not stay open after the screen goes
            // away.
            m_context.closeSoftInput();
            m_context.finish();
            break;
            case R.id.idcardchargeuserchoose_tv_addidcard:
                CommonMethod.SystemOutLog("-----增加就诊人-----",null);
                // The list screen is not finished here; when it comes back, its onResume reloads
                // the user list, so newly added people appear.
                Intent intent = new Intent(m_context, RelativesFriendActivity.class);
                m_context.startActivity(intent);
                break;
            case R.id.idcardchargeuserchoose_bu_checkbutton:
                CommonMethod.SystemOutLog("-----确定-----",null);
                if(m_context.m_initactivity.userchooselist != null){
                    // Uses the index stored by the last list tap to pick the confirmed entry.
                    GetRelUserResult.UsersBean usersBean = m_context.m_initactivity.userchooselist.get(m_context.m_initactivity.userchoosepos);
                    if(usersBean != null && usersBean.getUSER_ID() != null){
                        //重新给用户Id赋值并跳转主页面
                        com.garvevo.Regionalization.service.idcardcharge.main.InitActivity.userid = usersBean.getUSER_ID();
                        Intent infor = new Intent(m_context,IdCardChargeMain.class);
                        m_context.startActivity(infor);
                        // Reset after use so the next visit starts with no chosen index.
                        m_context.m_initactivity.userchoosepos = -1;
                        m_context.finish();
                    }
                }
                break;
        }
    }

    /**
     * Selects the tapped row. Tapping a row already marked "1", or one whose IS_CHECK is null,
     * changes nothing and skips the adapter refresh.
     */
    public void onItemClick(AdapterView<?> av, View v, int i, long l) {
        CommonMethod.SystemOutLog("position",i);
        if(m_context.m_initactivity.userchooselist != null){
            GetRelUserResult.UsersBean usersBean = m_context.m_initactivity.userchooselist.get(i);
            if(usersBean != null && usersBean.getIS_CHECK() != null){
                if(usersBean.getIS_CHECK().equals("1")){
                    CommonMethod.SystemOutLog("已经选中========",null);
                }else{
                    CommonMethod.SystemOutLog("未选中，需要选中",null);

                    int index = 0;
                    // First pass clears every entry. Example: with three users and index 0
                    // checked, tapping index 2 sets all three to "0" here.
                    for(index = 0;index < m_context.m_initactivity.userchooselist.size();index++){
                        GetRelUserResult.UsersBean users = m_context.m_initactivity.userchooselist.get(index);
                        users.setIS_CHECK("0");
                    }
                    CommonMethod.SystemOutLog("删除之后===========",null);
                    CommonMethod.SystemOutLog("userchooselist",m_context.m_initactivity.userchooselist);

                    // Second pass marks only the tapped index: in the example, index 2 becomes
                    // "1", userchoosepos becomes 2, and the others stay "0".
                    for(index = 0;index < m_context.m_initactivity.userchooselist.size();index++){
                        GetRelUserResult.UsersBean users = m_context.m_initactivity.userchooselist.get(index);
                        if(index == i){
                            m_context.m_initactivity.userchoosepos = index;
                            users.setIS_CHECK("1");
                        }else{
                            users.setIS_CHECK("0");
                        }
                    }
                    CommonMethod.SystemOutLog("添加之后===========",null);
                    CommonMethod.SystemOutLog("userchooselist",m_context.m_initactivity.userchooselist);

                    //刷新适配器,重新布局
                    m_context.m_initactivity.icucadapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * BACK and MENU return true; other keys return false, so the default key handling runs for them on this
     * screen.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // MENU breaks out of the switch and returns this value, so the key is consumed with no
        // action.
        boolean result = true;
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                m_context.closeSoftInput();
                m_context.finish();
                return true;
            case KeyEvent.KEYCODE_MENU:
                break;
            default:
                return false;
        }
        return result;
    }
}
