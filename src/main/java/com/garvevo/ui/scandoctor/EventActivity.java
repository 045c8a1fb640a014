/*
 * Routes the scan-doctor screen's clicks and key presses, which ScanDoctorActivity forwards here,
 * to screen actions. The back image and the Back key close the screen, and the concern button
 * hands the scanned doctor's JSON to the after-report package and opens AfterReportMainActivity.
 */
package com.garvevo.ui.scandoctor;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.staff.afterreport.main.AfterReportMainActivity;

/**
 * 扫医生事件处理类
 *
 */
public class EventActivity {
    public ScanDoctorActivity m_context = null;
    public EventActivity(ScanDoctorActivity context) {
        this.m_context = context;
    }

    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.scandoctor_iv_back:
                m_context.finish();
                break;
            case R.id.scandoctor_bu_myconcernbutton:
                // The unqualified InitActivity is this package's class. Its static doctor JSON is
                // copied into the after-report package's static field before navigation starts.
                com.garvevo.ui.staff.afterreport.main.InitActivity.m_staff = InitActivity.scandoctor;
                m_context.go(AfterReportMainActivity.class);
                m_context.finish();
                break;
            default:
                break;
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Menu report handled, other keys reach the default Activity handling; Back closes
        // the screen and Menu does nothing.
        boolean result = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                m_context.finish();
                break;
            case KeyEvent.KEYCODE_MENU:
                break;
            default:
                result = false;
                break;
        }
        return result;
    }
}
