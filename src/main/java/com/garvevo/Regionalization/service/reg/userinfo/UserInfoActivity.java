/*
 * Hosts the user-info screen. afterCreate builds the InitActivity and EventActivity helpers and
 * publishes this object as instance. Clicks, key presses and list-item clicks are all forwarded to
 * the event helper. On each resume, unless the ID-card or phone-verify pop-up layout is visible,
 * the screen refills the text views for hospital, department, doctor, level and time from m_org,
 * m_duty and m_dutyperiod. It then resets the chosen-person selection and calls UpdateOrgRecoupWay
 * with the duty's organization and department ids.
 */
package com.garvevo.Regionalization.service.reg.userinfo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    public static UserInfoActivity instance = null;
    public InitActivity m_initactivity = null;
    public EventActivity m_eventactivity = null;

    @Override
    protected int getLayoutId() {
        return R.layout.userinfolayout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        m_initactivity = new InitActivity(this);
        m_eventactivity = new EventActivity(this);
        instance = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If either pop-up layout is visible, the whole refresh is skipped, including the clearing
        // of the chosen-person list below.
        if (findViewById(R.id.userinfo_rl_idcardpopwindowlayout).getVisibility() != View.VISIBLE
                && findViewById(R.id.userinfo_rl_phoneverifypopwindowlayout).getVisibility() != View.VISIBLE) {
            // 刷新医院名称
            if (m_initactivity.m_org != null) {
                if (m_initactivity.m_org.getORG_NAME() != null) {
                    m_initactivity.m_orgTxt.setText(m_initactivity.m_org.getORG_NAME() + "");
                }
            }
            // 刷新科室名称
            if (m_initactivity.m_duty != null) {
                if (m_initactivity.m_duty.getDEP_NAME() != null) {
                    m_initactivity.m_depTxt.setText(m_initactivity.m_duty.getDEP_NAME() + "");
                }
            }
            if (m_initactivity.m_duty != null) {
                if (m_initactivity.m_duty.getSTAFF_NAME() != null) {
                    m_initactivity.m_doc.setText(m_initactivity.m_duty.getSTAFF_NAME() + "");
                }
            }
            // The level text falls back to "暂无" when m_duty is null or its staff type name is null
            // or empty.
            if (m_initactivity.m_duty != null && m_initactivity.m_duty.getSTAFF_TYPE_NAME() != null
                    && !(m_initactivity.m_duty.getSTAFF_TYPE_NAME() + "").equals("")
                    && (m_initactivity.m_duty.getSTAFF_TYPE_NAME() + "").length() > 0) {
                m_initactivity.m_level.setText(m_initactivity.m_duty.getSTAFF_TYPE_NAME() + "");
            } else {
                m_initactivity.m_level.setText("暂无");
            }
            if (m_initactivity.m_org != null) {
                if (m_initactivity.m_org.getHAS_FSD() != null) {
                    // A HAS_FSD of "0" shows only the date. A value of "1" or "2" also appends the
                    // period's start and end times. Any other value leaves m_time unchanged.
                    if ("0".equals(m_initactivity.m_org.getHAS_FSD() + "")) {
                        m_initactivity.m_time.setText(m_initactivity.GetRegDate());
                    } else if ("1".equals(m_initactivity.m_org.getHAS_FSD() + "") || "2".equals(m_initactivity.m_org.getHAS_FSD() + "")) {
                        // substring(11, 16) takes characters 11 to 15 of each time string. For a
                        // "yyyy-MM-dd HH:mm:ss" value, that is the HH:mm part. Shorter strings
                        // would throw.
                        m_initactivity.m_time.setText(m_initactivity.GetRegDate() + "  " + (m_initactivity.m_dutyperiod.getStartTime() + "").substring(11, 16) + "~" + (m_initactivity.m_dutyperiod.getEndTime() + "").substring(11, 16) + "");
                    }
                }
            }
            if (m_initactivity.m_duty != null) {
                // The selection is reset to position 0 and the list is emptied before
                // UpdateOrgRecoupWay runs, so the list starts empty on each refresh.
                m_initactivity.m_chooseItemPos = 0;
                m_initactivity.m_choosePersionList.clear();
                m_initactivity.UpdateOrgRecoupWay(m_initactivity.m_duty.getORG_ID() + "", m_initactivity.m_duty.getDEP_ID() + "");
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same guard as in the staff-list screen, except that here super.onDestroy runs before
        // instance is cleared.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onClick(View view) {
        m_eventactivity.onClick(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return m_eventactivity.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        m_eventactivity.onItemClick(parent, view, position, id);
    }
}
