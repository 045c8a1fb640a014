/*
 * Walks the triage flow from the service hub, one screen at a time. The path goes from body part
 * to sub-part to illness to recommended department, and then to its doctors. Each step waits for
 * the list to fill from the server. It then taps the row whose name matches, with the row index
 * taken from the screen's own loaded list. Each next screen is caught from the one before it.
 */
package com.garvevo.ui.service.triage;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.service.ServiceScreens;
import com.garvevo.ui.service.healthyservice.main.HealthyServiceMainActivity;
import com.garvevo.ui.service.reg.stafflist.RegStaffListActivity;
import com.garvevo.ui.service.triage.bodychoose.TriageActivity;
import com.garvevo.ui.service.triage.depinfo.RecommendDepInfoActivity;
import com.garvevo.ui.service.triage.illchoose.IllChooseActivity;
import com.garvevo.ui.service.triage.recommenddep.RecommendDepActivity;
import com.garvevo.ui.service.triage.subbodychoose.SubBodyChooseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Smart triage, body part to illness to a department to book in. */
@RunWith(RobolectricTestRunner.class)
public class TriageTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void leadsFromABodyPartToADepartmentsDoctors() {
        HealthyServiceMainActivity hub = UiScreens.start(HealthyServiceMainActivity.class);
        UiScreens.click(hub, R.id.healthyservicemain_rl_triagelayout);

        TriageActivity body = UiScreens.next(hub, TriageActivity.class);
        // The body part list fills with 13 rows before a row can be tapped.
        ListView parts = ServiceScreens.waitForRows(body, R.id.triage_lv_bodytxtlist, 13);
        // The row index comes from the screen's loaded list by `PART_NAME`, so the test does not
        // depend on the order of the rows.
        ServiceScreens.tapRow(parts, ServiceScreens.indexOf(body.m_initactivity.m_bodyList, "PART_NAME", "胸部"));

        SubBodyChooseActivity sub = UiScreens.next(body, SubBodyChooseActivity.class);
        ServiceScreens.assertShows(sub, R.id.subbodychoose_tv_title, "胸部");
        // The sub-part screen shows the chosen part as its title, so a wrong tap shows up before
        // the list is used.
        ListView subparts = ServiceScreens.waitForRows(sub, R.id.subbodychoose_lv_subbodylistview, 2);
        ServiceScreens.tapRow(subparts, ServiceScreens.indexOf(sub.m_initactivity.m_subbodyList, "PART_NAME", "心脏"));

        IllChooseActivity ill = UiScreens.next(sub, IllChooseActivity.class);
        ListView ills = ServiceScreens.waitForRows(ill, R.id.illchoose_lv_illlistview, 2);
        // Illness rows are matched on `ILL_NAME`, not `PART_NAME`, and come from the screen's
        // filtered show list.
        ServiceScreens.tapRow(ills, ServiceScreens.indexOf(ill.m_initactivity.illnessshowlist, "ILL_NAME", "高血压"));

        RecommendDepActivity rec = UiScreens.next(ill, RecommendDepActivity.class);
        ListView deps = ServiceScreens.waitForRows(rec, R.id.recommenddep_lv_deplist, 1);
        ServiceScreens.tapRow(deps, ServiceScreens.indexOf(rec.m_initactivity.m_depList, "DEP_NAME", "心血管内科"));

        RecommendDepInfoActivity info = UiScreens.next(rec, RecommendDepInfoActivity.class);
        ServiceScreens.assertShows(info, R.id.recommenddepinfo_tv_depname, "心血管内科");
        // The department detail names both the department chosen and the hospital it belongs to.
        ServiceScreens.assertShows(info, R.id.recommenddepinfo_tv_orgname, "市一院");
        UiScreens.click(info, R.id.recommenddepinfo_bu_reg);

        // The book button opens the doctor list once the reply arrives, so the test waits for that
        // screen instead of expecting it at once.
        RegStaffListActivity staffs = UiScreens.waitForNext(info, RegStaffListActivity.class);
        // The expert filter opens its own list, and its first entry is read from the screen's
        // loaded expert list.
        UiScreens.click(staffs, R.id.regstafflist_tv_expertfliter);
        ServiceScreens.waitForRows(staffs, R.id.regstafflist_lv_expertfliterlistview, 1);
        assertEquals("王建国", staffs.m_initactivity.expertlist.optJSONObject(0).optString("STAFF_NAME"));
    }
}
