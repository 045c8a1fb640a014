/*
 * Drives a free-clinic request from the home screen through the doctor list and one doctor's
 * clinic page to the apply screen. Submitting with no patient and then with no consultation text
 * must each show its own toast, in that order. The test then submits with text and an album photo,
 * and reads the stored consult back from the test server's store. It checks the consult's type,
 * the doctor's staff id and an upload URL. Confirming the success dialog must start the
 * help-volunteer detail screen.
 */
package com.garvevo.Regionalization.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.doctor.clinic.ApplyClinicActivity;
import com.garvevo.Regionalization.mine.doctorOrder.HelpVolunteerDetailActivity;
import com.garvevo.TestServer;
import com.garvevo.server.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Ask a doctor's free clinic (义诊帮扶) with a photo, from the doctor home's free-clinic list. */
@RunWith(RobolectricTestRunner.class)
public class FreeClinicTest {

    @Test
    public void asksTheFreeClinicWithAPhoto() throws Exception {
        StandInServer server = TestServer.start();
        // Signs in before the home screen starts, so the whole flow runs for that account.
        Screens.login("13800138001", "123456");
        MainActivity home = Screens.start(MainActivity.class);
        Screens.click(home, R.id.servicemain_iv_finddoctor);
        DoctorMainActivity doctors = Screens.next(home, DoctorMainActivity.class);
        Screens.click(doctors, R.id.doctor_main_cardarrow);
        AllDepartmentActivity list = Screens.next(doctors, AllDepartmentActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.all_department_recycler);
        // Clicking the view the adapter builds for row 0 only reaches a click listener set on that
        // row view, not the ListView's item listener.
        rows.getAdapter().getView(0, null, rows).performClick();
        HelpTheClinicActivity clinic = Screens.next(list, HelpTheClinicActivity.class);
        // The shown doctor name is kept so the doctors table can later give the STAFF_ID the
        // consult must carry.
        String doctor = ((android.widget.TextView) clinic.findViewById(R.id.tv_doctor_name)).getText().toString();
        Screens.click(clinic, R.id.tv_clinic);
        ApplyClinicActivity apply = Screens.next(clinic, ApplyClinicActivity.class);

        // The patient is checked before the content, so this first empty submit must give the
        // patient toast.
        Screens.click(apply, R.id.help_the_clinic_button);
        assertEquals("请选择需要义诊的患者", ShadowToast.getTextOfLatestToast());
        Screens.click(apply, R.id.doctor_clinic_name);
        // Picks the first entry of the option dialog that the name field opened; Pickers.option
        // also presses its positive button.
        Pickers.option(0);
        Screens.click(apply, R.id.help_the_clinic_button);
        assertEquals("请输入咨询内容", ShadowToast.getTextOfLatestToast());
        Screens.type(apply, R.id.doctor_clinic_consultation, "孩子反复咳嗽两周");
        // The photo goes in before submitting, so the stored URL can hold the upload path.
        addPhoto(apply);
        Screens.click(apply, R.id.help_the_clinic_button);

        // The consult is found by its exact content text, so the typed text and this lookup must
        // match.
        JSONObject consult = server.store().first("consults", "CONSULT_CON", "孩子反复咳嗽两周");
        // optString gives "7" whether the store holds the string or the number 7.
        assertEquals("7", consult.optString("CONSULT_TYPE"));
        assertEquals(server.store().first("doctors", "STAFF_NAME", doctor).optString("STAFF_ID"), consult.optString("STAFF_ID"));
        assertTrue(consult.optString("URL").contains("/ystresource/upload/"));
        // The success dialog's positiveButton is what starts the detail screen checked next.
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.positiveButton).performClick();
        Intent detail = shadowOf(apply).getNextStartedActivity();
        assertEquals(HelpVolunteerDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** Picks a photo from the album for the free-clinic request (the album answers with a file). */
    private static void addPhoto(Activity apply) throws Exception {
        GridView photos = (GridView) apply.findViewById(R.id.gv_image);
        // performItemClick with position 0 calls the grid's item-click listener directly, which
        // opens a chooser dialog.
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        ListView ways = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.pop_down_listview);
        // Row 1 of the chooser must start an activity for a result, which the next step expects to
        // be there.
        ways.performItemClick(ways.getAdapter().getView(1, null, ways), 1, 1);
        // Passing back the started intent lets receiveResult match it to its request code, so
        // onActivityResult sees RESULT_OK and the photo Uri.
        Intent album = shadowOf(apply).getNextStartedActivityForResult().intent;
        // Pickers.photo writes a 40x40 JPEG into the cache directory and returns its file Uri.
        shadowOf(apply).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Pickers.photo("cough.jpg")));
        Screens.settle();
    }
}
