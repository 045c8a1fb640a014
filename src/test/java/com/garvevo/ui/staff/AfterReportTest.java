/*
 * Covers the after-visit check-in with a doctor, from the doctor's profile through the patient
 * picker to the report form. On that form a voucher photo is picked from the gallery and uploaded
 * before the report is sent. The first test follows the full path and checks the clinic record
 * written to the server's store. The second sends a relative on while the server does not answer.
 * The third starts the form directly with a gallery picture that has no path.
 */
package com.garvevo.ui.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import com.garvevo.MyApplication;
import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.server.Store;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.staff.afterreport.info.AfterReportInfoActivity;
import com.garvevo.ui.staff.afterreport.main.AfterReportMainActivity;
import com.garvevo.ui.staff.main.StaffActivity;
import com.garvevo.views.citypickerult.WheelView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.concurrent.Callable;

/** Checking in with a doctor after a visit, with a photo of the visit's voucher. */
@RunWith(RobolectricTestRunner.class)
public class AfterReportTest {

    @Test
    public void checksInWithTheVoucherPhoto() throws Exception {
        Store store = TestServer.start().store();
        UiScreens.login("13800138001", "123456");
        // Doctor 2's profile is opened with the user logged in, because the check-in is tied to
        // that user.
        StaffActivity staff = StaffSteps.open(2);
        UiScreens.click(staff, R.id.staff_rl_reportimglayout);
        final AfterReportMainActivity main = UiScreens.next(staff, AfterReportMainActivity.class);
        // The patient list arrives after the screen opens, and a null list means it has not loaded
        // yet.
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.m_initactivity.usershowList != null;
            }
        });
        // The picker defaults to the user in person.
        assertEquals("本人", UiScreens.text(main, R.id.afterreportmain_tv_userchoose));
        UiScreens.click(main, R.id.afterreportmain_bu_next);
        final AfterReportInfoActivity info = UiScreens.waitForNext(main, AfterReportInfoActivity.class);
        assertEquals("刘芳", UiScreens.text(info, R.id.afterreportinfo_tv_staffname));

        // Sending without a disease is refused with a toast asking for it, so nothing is written
        // to the store yet.
        UiScreens.click(info, R.id.afterreportinfo_bu_next);
        UiScreens.waitForToast("请填写所患疾病！");
        UiScreens.type(info, R.id.afterreportinfo_et_outtypereportinfoillcontent, "慢性胃炎");
        // Tapping the suggest-inspect option is what gives the record its `SUGGEST_CODE` of "2"
        // below.
        UiScreens.click(info, R.id.afterreportinfo_rl_outtypereportinfosuggsetinspectlayout);

        UiScreens.click(info, R.id.afterreportinfo_iv_upvoucherimg);
        // Item 1 of the photo dialog picks from the gallery, as the `ACTION_PICK` check that
        // follows shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick is answered as the gallery would, with the picture's URI as data.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(UiScreens.galleryPicture("voucher.jpg")));
        // `imgUrl` is set only after the upload finishes, and the uploaded file is then in the
        // store under that key.
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return info.m_initactivity.imgUrl != null;
            }
        });
        String cert = info.m_initactivity.imgUrl;
        assertTrue(store.files.containsKey(cert));

        // A second send now passes the disease check and writes the clinic record, and the
        // confirmation popup shows after the reply.
        UiScreens.click(info, R.id.afterreportinfo_bu_next);
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return info.findViewById(R.id.afterreportinfo_rl_popwindowlayout).getVisibility() == View.VISIBLE;
            }
        });
        List<JSONObject> clinics = store.find("clinics", "STAFF_USER_ID", "1002");
        // Exactly one clinic record must exist for this doctor, so a double send would fail here.
        assertEquals(1, clinics.size());
        JSONObject clinic = clinics.get(0);
        // `USER_ID` "1" is the logged-in user, because the patient chosen was the user in person.
        assertEquals("1", clinic.optString("USER_ID"));
        assertEquals("慢性胃炎", clinic.optString("DISEASE"));
        assertEquals("2", clinic.optString("SUGGEST_CODE"));
        assertEquals(cert, clinic.optString("CERT"));
        assertEquals("1", clinic.optString("STATUS"));
        // Confirming the popup closes the form.
        UiScreens.click(info, R.id.afterreportinfo_tv_popwindowok);
        assertTrue(info.isFinishing());
    }

    @Test
    public void aRelativeIsNotSentOnWhenTheCheckGetsNoReply() throws Exception {
        TestServer.start();
        UiScreens.login("13800138001", "123456");
        StaffActivity staff = StaffSteps.open(2);
        UiScreens.click(staff, R.id.staff_rl_reportimglayout);
        final AfterReportMainActivity main = UiScreens.next(staff, AfterReportMainActivity.class);
        StaffSteps.waitLoaded(main);
        UiScreens.click(main, R.id.afterreportmain_bu_next);
        // With the user in person, the check passes and the form opens; this shows the server
        // answering before the relative is tried.
        UiScreens.waitForStarted(main, AfterReportInfoActivity.class);

        UiScreens.click(main, R.id.afterreportmain_tv_userchoose);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) picker.getContentView().findViewById(R.id.id_user)).setCurrentItem(1);
        picker.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("张小宇", UiScreens.text(main, R.id.afterreportmain_tv_userchoose));
        // The server is not restored in this test, so the relative's check gets no reply.
        MyApplication.serverUrl = "http://127.0.0.1:1/";
        UiScreens.click(main, R.id.afterreportmain_bu_next);
        StaffSteps.waitLoaded(main);
        // Without a reply the relative must not be sent on to the form.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void refusesAGalleryPictureThatHasNoPath() throws Exception {
        TestServer.start();
        Uri picture = UiScreens.galleryPicture("voucher.jpg");
        // The gallery is made to give no file path for the picture, so the form cannot read it.
        UiScreens.Gallery.path = null;
        // The form reads its doctor from this static field; an empty object is enough when the
        // screen is started directly.
        com.garvevo.ui.staff.afterreport.info.InitActivity.m_staff = new JSONObject();
        AfterReportInfoActivity info = UiScreens.start(AfterReportInfoActivity.class);
        UiScreens.click(info, R.id.afterreportinfo_iv_upvoucherimg);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        UiScreens.waitForToast("选择图片文件不正确");
        // After the refusal toast, the loading dialog must not be left showing.
        assertFalse(info.m_dataloading.isShowing());
    }
}
