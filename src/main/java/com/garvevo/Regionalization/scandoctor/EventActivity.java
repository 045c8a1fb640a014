/*
 * Handles the scan-doctor screen's clicks and keys for ScanDoctorActivity, which forwards both to
 * it. The back icon closes the keyboard and finishes the screen. The report button hands the
 * doctor loaded by InitActivity to ConsultAfterReportDetailActivity and then finishes this screen.
 * It reads m_context.m_initactivity at click time, so InitActivity must exist before any click is
 * forwarded.
 */
package com.garvevo.Regionalization.scandoctor;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.ConsultAfterReportDetailActivity;
import com.garvevo.config.CommonMethod;

public class EventActivity
{
    public ScanDoctorActivity m_context = null;

    public EventActivity(ScanDoctorActivity mcontext)
    {
        m_context = mcontext;
    }

    public void onClick(View v)
    {
        int viewid = v.getId();

        switch (viewid)
        {
            case R.id.scandoctor_iv_back:
            {
                // Soft input is closed before finish so the keyboard does not stay up after the
                // screen is gone.
                m_context.closeSoftInput();
                m_context.finish();
                break;
            }
            case R.id.scandoctor_bu_myconcernbutton:
            {
                CommonMethod.SystemOutLog("-----诊后报到-----", null);

                // With no doctor passed in, the click does nothing and the screen stays open.
                if(m_context.m_initactivity.scandoctor != null)
                {
                    Intent starttoactivity = new Intent(m_context, ConsultAfterReportDetailActivity.class);
                    // The doctor goes out under the same "staff" key that InitActivity reads it
                    // from.
                    starttoactivity.putExtra("staff", m_context.m_initactivity.scandoctor);
                    m_context.startActivity(starttoactivity);
                    m_context.closeSoftInput();
                    m_context.finish();
                }
                break;
            }
            default:
            {
                break;
            }
        }
    }

    /**
     * Returns true for Back and Menu; other keys return false and reach the default activity
     * handling. Back closes the screen and Menu is swallowed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
            {
                m_context.closeSoftInput();
                m_context.finish();
                return true;
            }
            case KeyEvent.KEYCODE_MENU :
            {
                return true;
            }
        }

        return false;
    }
}
