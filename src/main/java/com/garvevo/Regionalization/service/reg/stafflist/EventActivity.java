/*
 * Handles clicks and key presses for the staff-list screen on behalf of StaffListActivity, which
 * forwards its onClick and onKeyDown calls here. The back button and the back key both close the
 * soft keyboard and then finish the activity. The date and expert tabs act as a pair. Selecting
 * one marks its tag "1", turns its text white, swaps the tab background and shows its panel. It
 * also marks the other tab's tag "0", restores that tab's blue text and hides its panel. All view
 * access goes through m_context.m_initactivity, so that helper must exist before any click
 * arrives.
 */
package com.garvevo.Regionalization.service.reg.stafflist;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.config.CommonMethod;

public class EventActivity {

    /**
     * The owning screen: used for closing the keyboard, finishing, showing panels and reaching the
     * views held by its m_initactivity.
     */
    public StaffListActivity m_context = null;

    public EventActivity(StaffListActivity context) {
        this.m_context = context;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stafflist_iv_back:
                // 按返回键 退出
                m_context.closeSoftInput();// 关闭输入法
                m_context.finish();
                break;
            case R.id.stafflist_tv_datefliter:
                // 按日期
                CommonMethod.SystemOutLog("-----按日期预约-----", null);
                // Tag "1" marks the tab that is already selected, so tapping it again changes
                // nothing. For example, after one date tap the date tag is "1", and a second date
                // tap skips this whole block.
                if (!m_context.m_initactivity.m_dateFliter.getTag().toString().equals("1")) {
                    // 改变Tab下点击按日期背景图片资源
                    m_context.m_initactivity.m_tabDetailLayout.setBackgroundResource(R.drawable.stafflist_datechooseimg);
                    // 修改颜色哟~~~(r,g,b)
                    m_context.m_initactivity.m_dateFliter.setTextColor(Color.rgb(255, 255, 255));
                    m_context.m_initactivity.m_dateFliter.setTag("1");
                    // 复原:"按专家"文字颜色显示
                    m_context.m_initactivity.m_expertFliter.setTextColor(Color.rgb(53, 138, 228));
                    m_context.m_initactivity.m_expertFliter.setTag("0");

                    // The expert panel is hidden before the date panel is shown, so only the
                    // selected tab's panel remains visible.
                    m_context.LayoutShowOrHide(R.id.stafflist_rl_expertfliterlayout, false);
                    m_context.LayoutShowOrHide(R.id.stafflist_rl_datefliterlayout, true);
                }
                break;
            case R.id.stafflist_tv_expertfliter:
                // 按专家
                CommonMethod.SystemOutLog("-----按专家预约-----", null);
                // Mirrors the date branch: the expert tag becomes "1", the date tag falls back to
                // "0" and the panels swap.
                if (!m_context.m_initactivity.m_expertFliter.getTag().toString().equals("1")) {
                    // 改变Tab下点击按专家背景图片资源
                    m_context.m_initactivity.m_tabDetailLayout.setBackgroundResource(R.drawable.stafflist_expertchooseimg);
                    // 修改颜色哟~~~
                    m_context.m_initactivity.m_expertFliter.setTextColor(Color.rgb(255, 255, 255));
                    m_context.m_initactivity.m_expertFliter.setTag("1");
                    // 复原:"按日期"文字颜色显示
                    m_context.m_initactivity.m_dateFliter.setTextColor(Color.rgb(53, 138, 228));
                    m_context.m_initactivity.m_dateFliter.setTag("0");

                    m_context.LayoutShowOrHide(R.id.stafflist_rl_expertfliterlayout, true);
                    m_context.LayoutShowOrHide(R.id.stafflist_rl_datefliterlayout, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The back and menu keys are consumed; any other key is left to the system's default
     * handling. The menu key is swallowed silently.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true tells Android the key was handled. Returning false passes the key on to
        // default processing.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:// 捕捉手机上返回按键的动作
                m_context.closeSoftInput();// 关闭输入法
                m_context.finish();
                return true;
            case KeyEvent.KEYCODE_MENU:
                return true;
        }
        return false;
    }
}
