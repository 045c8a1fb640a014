/*
 * These tests walk the triage screens in order: the body chart, the sub-part list, the illness
 * list, the recommended departments, the recommended doctors and then a doctor's page. A shared
 * helper covers the path up to the department screen and asserts the expected row on each list
 * before choosing it. It returns that screen, so each test only checks the departments that its
 * org extra yields. All counts and names asserted here come from the seed that TestServer.start
 * reloads before each test.
 */
package com.garvevo.Regionalization.service.triage;

import static com.garvevo.Regionalization.Screens.click;
import static com.garvevo.Regionalization.Screens.next;
import static com.garvevo.Regionalization.service.ServiceScreens.chooseRow;
import static com.garvevo.Regionalization.service.ServiceScreens.rowTexts;
import static com.garvevo.Regionalization.service.ServiceScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.doctor.DoctorDetailsActivity;
import com.garvevo.Regionalization.service.triage.bodychoose.TriageActivity;
import com.garvevo.Regionalization.service.triage.illchoose.IllChooseActivity;
import com.garvevo.Regionalization.service.triage.recommenddep.RecommendDepActivity;
import com.garvevo.Regionalization.service.triage.recommendstaff.RecommendStaffActivity;
import com.garvevo.Regionalization.service.triage.subbodychoose.SubBodyChooseActivity;
import com.garvevo.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Symptom triage from a body part to a recommended department and doctor. */
@RunWith(RobolectricTestRunner.class)
public class TriageTest {

    @Before
    public void startServer() {
        // This must run before any screen is built, because it reseeds the data and points the
        // app's server address at the test server.
        TestServer.start();
    }

    /** Opens triage as an advert link does ("jbdz": any hospital, "zndz": one hospital) and goes to the departments for 过敏性鼻炎. */
    private RecommendDepActivity departmentsForRhinitis(String org) {
        // No activity exists yet, so the intent is built against the application context.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TriageActivity.class);
        // The org extra sets the scope of the recommendation: an empty value yields two
        // departments below, and "111" yields only one.
        intent.putExtra("org", org);
        // The sex extra is the same in both tests, so org is the only input that differs between
        // them.
        intent.putExtra("sex", 0);
        TriageActivity triage = Screens.start(TriageActivity.class, intent);
        // Tapping the head area of the body chart is what opens the sub-part list.
        click(triage, R.id.triage_tv_bodyhead);

        SubBodyChooseActivity sub = next(triage, SubBodyChooseActivity.class);
        ListView parts = sub.findViewById(R.id.subbodychoose_lv_subbodylistview);
        // The row text is checked before the row is chosen, so a changed seed fails at this screen
        // and not at a later one.
        assertEquals("鼻", rowTexts(parts, 1).get(0));
        chooseRow(parts, 1);

        IllChooseActivity ill = next(sub, IllChooseActivity.class);
        ListView illnesses = ill.findViewById(R.id.illchoose_lv_illlistview);
        assertEquals("过敏性鼻炎", rowTexts(illnesses, 0).get(0));
        tapRow(illnesses, 0);
        // The department screen is built from the intent that the illness screen started.
        return next(ill, RecommendDepActivity.class);
    }

    @Test
    public void leadsFromABodyPartToADoctor() {
        RecommendDepActivity dep = departmentsForRhinitis("");
        ListView deps = dep.findViewById(R.id.recommenddep_lv_deplist);
        // With no hospital given, the list holds two departments. Compare the single department in
        // the hospital-scoped test.
        assertEquals(2, deps.getAdapter().getCount());
        assertTrue(rowTexts(deps, 0).contains("小儿呼吸科"));
        tapRow(deps, 0);

        RecommendStaffActivity staff = next(dep, RecommendStaffActivity.class);
        ListView doctors = staff.findViewById(R.id.recommendstaff_lv_stafflist);
        assertEquals("吴晓燕", rowTexts(doctors, 0).get(0));
        tapRow(doctors, 0);
        // The doctor page is not built through next here, so the started intent is read directly
        // to check its target class and id extra.
        Intent profile = shadowOf(staff).getNextStartedActivity();
        assertEquals(DoctorDetailsActivity.class.getName(), profile.getComponent().getClassName());
        // The doctor id travels as a string extra, so "7" is compared as text.
        assertEquals("7", profile.getStringExtra("id"));
        // 吴晓燕 has no evaluation yet: the page keeps its own 满意度 100%
        DoctorDetailsActivity page = Screens.start(DoctorDetailsActivity.class, profile);
        assertEquals("100%", ((TextView) page.findViewById(R.id.doctor_details_tv_satisfaction)).getText().toString());
    }

    @Test
    public void aHospitalsTriageRecommendsOnlyItsOwnDepartments() {
        // "111" limits the recommendation to one hospital's departments.
        ListView deps = departmentsForRhinitis("111").findViewById(R.id.recommenddep_lv_deplist);
        // Only one department is left after scoping, against two when org is empty.
        assertEquals(1, deps.getAdapter().getCount());
        assertTrue(rowTexts(deps, 0).contains("呼吸内科"));
    }
}
