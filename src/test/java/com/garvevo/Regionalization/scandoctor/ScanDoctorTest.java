/*
 * Builds a doctor bean by hand and passes it as the "staff" extra to the scanned-doctor card, then
 * checks the name and organisation shown. It then checks that the button starts the post-visit
 * check-in, carrying the same doctor in its intent.
 */
package com.garvevo.Regionalization.scandoctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.doctor.ConsultAfterReportDetailActivity;
import com.garvevo.TestServer;
import com.garvevo.bean.info.DoctorsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The card of a scanned doctor, leading to the post-visit check-in. */
@RunWith(RobolectricTestRunner.class)
public class ScanDoctorTest {

    @Test
    public void showsTheDoctorAndOpensTheCheckIn() {
        TestServer.start();
        Screens.login("13800138001", "123456");
        DoctorsBean doctor = new DoctorsBean();
        doctor.setSTAFF_ID("1");
        doctor.setSTAFF_NAME("陈静");
        doctor.setSTAFF_TYPE_NAME("主任医师");
        doctor.setORG_NAME("重庆市妇幼保健院");
        doctor.setDEP_NAME("产科");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanDoctorActivity.class);
        // The check-in intent's extra is read back with getParcelableExtra below, so the bean
        // travels as a Parcelable under the same "staff" key.
        intent.putExtra("staff", doctor);
        ScanDoctorActivity card = Screens.start(ScanDoctorActivity.class, intent);
        assertEquals("陈静", ((TextView) card.findViewById(R.id.scandoctor_tv_staffname)).getText().toString());
        assertEquals("重庆市妇幼保健院", ((TextView) card.findViewById(R.id.scandoctor_tv_stafforg)).getText().toString());

        Screens.click(card, R.id.scandoctor_bu_myconcernbutton);
        // The started activity is only recorded and not created, so the test checks the intent's
        // target class and extras.
        Intent checkIn = shadowOf(card).getNextStartedActivity();
        assertEquals(ConsultAfterReportDetailActivity.class.getName(), checkIn.getComponent().getClassName());
        // The same name arriving shows that the card forwards the doctor it received rather than
        // one fetched anew.
        assertEquals("陈静", ((DoctorsBean) checkIn.getParcelableExtra("staff")).getSTAFF_NAME());
    }
}
