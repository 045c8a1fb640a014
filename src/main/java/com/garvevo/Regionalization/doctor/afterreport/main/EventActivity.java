/*
 * Routes clicks and key presses on the after-report main screen to actions on the owning activity
 * and the selection state held in its m_initactivity. Back closes the screen, the patient chooser
 * opens a picker and stores the chosen index in userpostion, and next asks for clinic records for
 * the chosen patient and this doctor. Index 0 always means the logged-in user, and index n means
 * related user n-1, because usershowList puts the logged-in user first.
 */
package com.garvevo.Regionalization.doctor.afterreport.main;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.bean.result.RelUserResult;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;
import com.garvevo.views.UserPickerDialog;

public class EventActivity {
    /**
     * Every action reads or writes state through this activity's m_initactivity, so that object
     * must exist before any click arrives.
     */
    public AfterReportMainActivity m_context = null;

    public EventActivity(AfterReportMainActivity context) {
        super();
        this.m_context = context;
    }

    /**
     * Picks the action from the view id; ids not listed here do nothing.
     */
    public void onClick(View i_view) {
        switch (i_view.getId()) {
            case R.id.afterreportmain_iv_back: {
                m_context.finish();
                break;
            }
            //选择预约人
            case R.id.afterreportmain_tv_userchoose: {
                // The picker opens at the stored userpostion, so reopening it shows the last
                // choice; its entries come from usershowList, which is filled when the
                // related-user reply is handled.
                UserPickerDialog user = new UserPickerDialog.Builder(m_context)
                        .textSize(16)
                        .title("选择患者")
                        .userList(m_context.m_initactivity.usershowList)
                        .userposition(m_context.m_initactivity.userpostion)
                        .titleBackgroundColor("#FFFFFF")
                        .titleTextColor("#696969")
                        .confirTextColor("#696969")
                        .cancelTextColor("#696969")
                        .textColor(Color.parseColor("#000000"))
                        .userCyclic(false)
                        .visibleItemsCount(7)
                        .itemPadding(10)
                        .build();
                user.show();
                user.setOnUserItemClickListener(new UserPickerDialog.OnUserItemClickListener() {

                    @Override
                    public void onSelected(String userSelected, int position) {
                        // Writing the index back here is what both the next button and the clinic
                        // reply handler later read to find the patient.
                        m_context.m_initactivity.userpostion = position;
                        // Entry 0 holds the logged-in user's own name, so the label shows "本人"
                        // instead; picking entry 2 shows the second related user's name.
                        if (position==0){
                            m_context.m_initactivity.m_userchoose.setText("本人");
                        }else {
                            m_context.m_initactivity.m_userchoose.setText(userSelected);
                        }
                    }
                });
                break;
            }
            //下一步
            case R.id.afterreportmain_bu_next: {
                // With no doctor user id nothing is sent and no loading indicator appears.
                if (m_context.m_initactivity.m_staff.getUSER_ID()!=null){
                    if(m_context.m_initactivity.userpostion==0){
                        // The loading indicator is cancelled when the AfterReportMain_UpdateClinic reply is handled.
                        LoadingUtils.show(m_context);
                        m_context.m_initactivity.UpdateClinic(UserUtil.get(m_context).getUSER_ID() + "",m_context.m_initactivity.m_staff.getUSER_ID()+"");
                    }else {
                        // Picker index p maps to related user p-1, e.g. index 1 gives the first
                        // related user; this lines up because usershowList gets one name per
                        // related user, in the same order, after the logged-in user.
                        RelUserResult obj = m_context.m_initactivity.getrelpartyrel.get(m_context.m_initactivity.userpostion-1);
                        LoadingUtils.show(m_context);
                        m_context.m_initactivity.UpdateClinic(obj.getUSER_ID() + "",m_context.m_initactivity.m_staff.getUSER_ID()+"");
                    }
                }
                break;
            }
        }
    }

    public boolean onKeyDown(int keycode, KeyEvent event) {
        // Starts true for back and menu; the default case returns false, so other key codes reach
        // the default handling.
        boolean ret = true;

        switch (keycode) {
            // The back key closes the screen the same way as the back button.
            case KeyEvent.KEYCODE_BACK: {
                m_context.finish();
                ret = true;
                break;
            }
            case KeyEvent.KEYCODE_MENU: {
                ret = true;
                break;
            }
            default: {
                return false;
            }
        }

        return ret;
    }

}
