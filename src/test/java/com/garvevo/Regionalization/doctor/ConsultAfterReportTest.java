/*
 * Walks the doctor check-in forms in the order their validation runs: each submit with something
 * missing shows a specific toast, and a complete submit writes a clinics row that is then checked
 * field by field. withDoctor() builds the intent both tests start from. It passes the doctor row
 * from the server store through GsonUtil as a DoctorsBean under the "staff" extra. doctor() looks
 * that row up by USER_ID. The second test reuses the same intent and only swaps in its own target
 * class.
 */
package com.garvevo.Regionalization.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garvevo.Regionalization.doctor.afterreport.info.AfterReportInfoActivity;
import com.garvevo.Regionalization.doctor.afterreport.main.AfterReportMainActivity;

import com.garvevo.R;
import com.garvevo.Regionalization.Screens;
import com.garvevo.TestServer;
import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.server.StandInServer;
import com.garvevo.utils.GsonUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The post-visit check-in with a doctor, as an outpatient (the check-in screen and the older report screens). */
@RunWith(RobolectricTestRunner.class)
public class ConsultAfterReportTest {

    @Test
    public void checksInWithTheDoctor() {
        StandInServer server = TestServer.start();
        Screens.login("13800138001", "123456");
        ConsultAfterReportDetailActivity report = Screens.start(ConsultAfterReportDetailActivity.class, withDoctor(server, 1002));
        // The doctor's STAFF_NAME taken from the store must appear somewhere in the screen's
        // texts, which shows the "staff" extra reached the form.
        assertTrue(Screens.texts(report).contains(doctor(server, 1002).optString("STAFF_NAME")));

        // With nothing filled in, the first check to fail is the patient one ("please choose a
        // patient").
        Screens.click(report, R.id.tv_commit);
        assertEquals("请选择患者", ShadowToast.getTextOfLatestToast());

        Screens.click(report, R.id.view_select_patient);
        // Picks the first entry in the patient picker that the previous click opened.
        Pickers.option(0);
        Screens.click(report, R.id.tv_commit);
        // A patient is now set, so the next missing field is the visit date.
        assertEquals("请选择看病日期", ShadowToast.getTextOfLatestToast());
        // With inpatient chosen, the submit stops at the current-status toast. The test therefore
        // switches to outpatient before it picks a date.
        report.findViewById(R.id.rb_inpatient).performClick();
        Screens.click(report, R.id.tv_commit);
        assertEquals("请先选择当前的状态", ShadowToast.getTextOfLatestToast());
        report.findViewById(R.id.rb_outpatient).performClick();
        Screens.click(report, R.id.view_see_doctor_date);
        Pickers.date();
        Screens.type(report, R.id.edit_illness, "高血压二级");
        // This submit has every required field, so it should store a record instead of showing a
        // toast.
        Screens.click(report, R.id.tv_commit);

        // The first clinics row whose STAFF_USER_ID is 1002 is the one this submit is expected to
        // have written.
        JSONObject clinic = server.store().first("clinics", "STAFF_USER_ID", 1002);
        // optString compares every field as a string, whatever type the store holds it in.
        assertEquals("1", clinic.optString("USER_ID"));
        assertEquals("1", clinic.optString("PT_CODE"));
        assertEquals("高血压二级", clinic.optString("DISEASE"));
        assertEquals("1", clinic.optString("SUGGEST_CODE"));
        assertEquals("1", clinic.optString("STATUS"));
        // The latest dialog is the success dialog, and its message reads "check-in info
        // submitted".
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("报到信息已提交", ((TextView) done.findViewById(R.id.tv_context_text)).getText().toString());
        // Tapping cancel on the success dialog has to finish the form activity.
        done.findViewById(R.id.tv_cancel).performClick();
        assertTrue(report.isFinishing());
    }

    @Test
    public void checksInThroughTheReportScreens() {
        StandInServer server = TestServer.start();
        Screens.login("13800138001", "123456");
        // setClass replaces only the component, so the "staff" extra from withDoctor carries over
        // to AfterReportMainActivity.
        Intent intent = withDoctor(server, 1002).setClass(RuntimeEnvironment.getApplication(), AfterReportMainActivity.class);
        AfterReportMainActivity main = Screens.start(AfterReportMainActivity.class, intent);
        Screens.click(main, R.id.afterreportmain_bu_next);
        AfterReportInfoActivity info = Screens.next(main, AfterReportInfoActivity.class);

        Screens.click(info, R.id.afterreportinfo_bu_next);
        // Submitting without a diagnosis shows the "please fill in the diagnosis" toast and saves
        // nothing.
        assertEquals("请填写疾病诊断", ShadowToast.getTextOfLatestToast());
        Screens.type(info, R.id.afterreportinfo_et_outtypereportinfoillcontent, "胃炎");
        // Picking this suggestion row is what leads to the stored SUGGEST_CODE "3" checked below.
        Screens.click(info, R.id.afterreportinfo_rl_outtypereportinfosuggsetmedicatelayout);
        Screens.click(info, R.id.afterreportinfo_bu_next);

        JSONObject clinic = server.store().first("clinics", "STAFF_USER_ID", 1002);
        assertEquals("胃炎", clinic.optString("DISEASE"));
        assertEquals("3", clinic.optString("SUGGEST_CODE"));
        // After a successful submit, a pop-up layout is made visible inside the screen itself
        // instead of a dialog. Its OK button finishes the activity.
        assertEquals(View.VISIBLE, info.findViewById(R.id.afterreportinfo_rl_popwindowlayout).getVisibility());
        Screens.click(info, R.id.afterreportinfo_tv_popwindowok);
        assertTrue(info.isFinishing());
    }

    static JSONObject doctor(StandInServer server, int userId) {
        return server.store().first("doctors", "USER_ID", userId);
    }

    /** The doctor as the profile screen hands it on (the "staff" extra). */
    static Intent withDoctor(StandInServer server, int userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultAfterReportDetailActivity.class);
        // The store row is turned into a JSON string and parsed into a DoctorsBean, the same type
        // the profile screen passes on.
        intent.putExtra("staff", GsonUtil.toGson(doctor(server, userId).toString(), DoctorsBean.class));
        return intent;
    }
}
