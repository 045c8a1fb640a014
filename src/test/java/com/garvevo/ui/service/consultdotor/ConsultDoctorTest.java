/*
 * Drives the expert consult home and its doctor chooser under Robolectric against the server from
 * TestServer.start, checking views, adapter counts and the activities' own list fields. setUp
 * prepares the advert cache directory so that another page's adverts are cached and this page's
 * are not. The first test goes from the home to a recommended expert, then the department grid,
 * then the chooser filtered by department, by area and by consult type. The second test empties
 * every doctor's grade before start and checks that the row still renders. Rows are found by name
 * through the private indexOf, which reads the chooser's item lists rather than its views.
 */
package com.garvevo.ui.service.consultdotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.service.ServiceScreens;
import com.garvevo.ui.service.consultdotor.expert.choosedoctor.ExpertChooseDoctorActivity;
import com.garvevo.ui.service.consultdotor.main.ConsultDoctorMainActivity;
import com.garvevo.ui.staff.main.StaffActivity;
import com.garvevo.server.StandInServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileWriter;

/**
 * The expert consult home (experts, departments, topics) and its doctor chooser, after
 * another page has cached its own adverts.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsultDoctorTest {

    /**
     * The second test edits this server's store before any screen starts, so the screens load the
     * edited rows.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // the booking success page keeps its adverts (place 106); none of this page's are kept
        File dir = new File(ApplicationConfig.advertsavePath);
        // FileWriter cannot create a file in a missing directory, so the directory is made first;
        // mkdirs returning false because it already exists does no harm.
        dir.mkdirs();
        FileWriter other = new FileWriter(new File(dir, "advertdate106.txt"));
        other.write("{\"result\":\"success\",\"rows\":[]}");
        other.close();
        // delete returns false when the file is absent, which leaves the same end state.
        new File(dir, "advertdate50.txt").delete();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // department names wrap and cut as they are drawn
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a 720x1280 screen
    public void showsExpertsAndFindsADoctorByDepartmentAndArea() {
        ConsultDoctorMainActivity home = UiScreens.start(ConsultDoctorMainActivity.class);
        ServiceScreens.waitForText(home, R.id.consultdoctormain_tv_healthyserviceonename, "周强");
        ServiceScreens.assertShows(home, R.id.consultdoctormain_tv_depfirst, "心血管内科");
        // five experts are recommended: the fifth place opens its doctor
        ServiceScreens.assertShows(home, R.id.consultdoctormain_tv_healthyservicefivename, "陈静");
        // Clicking the fifth expert opens the staff screen. The expected name is then read from
        // InitActivity.m_staff, a static field, so it holds whatever staff that screen was given
        // last.
        UiScreens.click(home, R.id.consultdoctormain_rl_healthyservicefivelayout);
        UiScreens.started(home, StaffActivity.class);
        assertEquals("陈静", com.garvevo.ui.staff.main.InitActivity.m_staff.optString("STAFF_NAME"));
        // the department chooser is hidden until 更多科室 opens it over the page
        assertFalse(home.findViewById(R.id.consultdoctormain_gv_depgridview).isShown());
        UiScreens.click(home, R.id.consultdoctormain_rl_depmorelayout);
        // The grid turns visible only after the click has taken effect, so it is polled rather
        // than asserted at once.
        ServiceScreens.waitUntilTrue(() -> home.findViewById(R.id.consultdoctormain_gv_depgridview).isShown());
        // the cells of a row are alike in height, so a two-line 心血管内科 does not run into the row below
        ServiceScreens.settle();
        GridView grid = (GridView) home.findViewById(R.id.consultdoctormain_gv_depgridview);
        // Starting at 3 and comparing each cell with i - 3 treats the grid as three cells per row.
        // Each cell's top must sit at or below the bottom of the cell straight above it.
        for (int i = 3; i < grid.getChildCount(); i++) {
            assertTrue(grid.getChildAt(i).getTop() >= grid.getChildAt(i - 3).getBottom());
        }
        assertEquals(1, ((TextView) grid.getChildAt(0).findViewById(R.id.depname)).getLineCount()); // 心血管内科 reads on one line
        UiScreens.click(home, R.id.consultdoctormain_iv_depchooseboxclose);
        assertFalse(home.findViewById(R.id.consultdoctormain_gv_depgridview).isShown());

        UiScreens.click(home, R.id.consultdoctormain_rl_alldoctorlayout);
        ExpertChooseDoctorActivity choose = UiScreens.next(home, ExpertChooseDoctorActivity.class);
        ServiceScreens.waitForRows(choose, R.id.expertchoosedoctor_lv_doctorlist, 2);
        UiScreens.click(choose, R.id.expertchoosedoctor_rl_deplayout);
        ListView deps = (ListView) choose.findViewById(R.id.expertchoosedoctor_lv_deplistview);
        // The row index comes from the chooser's department items (indexOf with area false), so it
        // matches the adapter order without reading row views.
        ServiceScreens.tapRow(deps, indexOf(choose, false, "心血管内科"));
        ServiceScreens.waitForText(choose, R.id.expertchoosedoctor_tv_dep, "心血管内科");
        ServiceScreens.settle();
        assertEquals(0, ((TextView) choose.findViewById(R.id.expertchoosedoctor_tv_dep)).getLayout().getEllipsisCount(0)); // reads whole
        ListView doctors = ServiceScreens.waitForRows(choose, R.id.expertchoosedoctor_lv_doctorlist, 1);
        // A second settle lets any late reply land, so the count of 1 is the filtered list and not
        // a list caught mid-update.
        ServiceScreens.settle();
        assertEquals(1, doctors.getAdapter().getCount());

        UiScreens.click(choose, R.id.expertchoosedoctor_rl_arealayout);
        ListView areas = (ListView) choose.findViewById(R.id.expertchoosedoctor_lv_arealistview);
        ServiceScreens.tapRow(areas, indexOf(choose, true, "江北区"));
        ServiceScreens.settle();
        doctors = ServiceScreens.waitForRows(choose, R.id.expertchoosedoctor_lv_doctorlist, 1);
        // The first doctor is checked in expertshowlist, the data behind the list, and tapping row
        // 0 must then open that same doctor.
        assertEquals("王建国", choose.m_initactivity.expertshowlist.optJSONObject(0).optString("STAFF_NAME"));
        ServiceScreens.tapRow(doctors, 0);
        UiScreens.next(choose, StaffActivity.class);
        assertEquals("王建国", com.garvevo.ui.staff.main.InitActivity.m_staff.optString("STAFF_NAME"));

        // 问诊方式 cycles 图文+语音, 图文问诊, 语音问诊 and its head reads the type the list is filtered by
        UiScreens.click(choose, R.id.expertchoosedoctor_rl_typelayout);
        ServiceScreens.settle();
        // Two clicks move two steps along the cycle from the starting type, so the head must read
        // the cycle's third entry.
        UiScreens.click(choose, R.id.expertchoosedoctor_rl_typelayout);
        ServiceScreens.settle();
        ServiceScreens.assertShows(choose, R.id.expertchoosedoctor_rl_typelayout, "语音问诊");
    }

    @Test
    public void aDoctorWhoseHospitalHasAnEmptyGradeIsListed() throws Exception {
        for (JSONObject doctor : server.store().table("doctors")) {
            doctor.put("ORG_GRADE_NAME", "");
        }
        ConsultDoctorMainActivity home = UiScreens.start(ConsultDoctorMainActivity.class);
        UiScreens.click(home, R.id.consultdoctormain_rl_alldoctorlayout);
        ExpertChooseDoctorActivity choose = UiScreens.next(home, ExpertChooseDoctorActivity.class);
        ListView doctors = ServiceScreens.waitForRows(choose, R.id.expertchoosedoctor_lv_doctorlist, 2);
        // Row 0's view is built straight from the adapter, so the check needs no layout of the
        // list on screen.
        TextView level = (TextView) doctors.getAdapter().getView(0, null, doctors).findViewById(R.id.doctororglevel);
        assertEquals("", level.getText().toString());
    }

    /**
     * Finds a name among the chooser's area or department items and returns its index, which is
     * the adapter position that tapRow needs. For example, area false with the name at the third
     * department item returns 2. A missing name fails the test, and the message holds the whole
     * list.
     */
    private static int indexOf(ExpertChooseDoctorActivity choose, boolean area, String name) {
        java.util.List<java.util.Map<String, Object>> rows = area ? choose.m_eventactivity.arealistItem : choose.m_eventactivity.deplistItem;
        for (int i = 0; i < rows.size(); i++) {
            if (name.equals(rows.get(i).get(area ? "AREA_NAME" : "DEP_NAME"))) {
                return i;
            }
        }
        throw new AssertionError("no " + name + " in " + rows);
    }
}
