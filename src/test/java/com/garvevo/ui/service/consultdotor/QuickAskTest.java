/*
 * Runs the quick-ask flow under Robolectric with a signed-in user: the hot departments on the ask
 * screen, the department chooser, the length check on the question, the doctor screen and the
 * consult stored on the server. Progress is judged by polling the screens' own data fields
 * (departmentList, recolist, usershowList) and the loading dialog. The last check reads the newest
 * consult row for user 1 from the server store.
 */
package com.garvevo.ui.service.consultdotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.server.StandInServer;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.my.consultrecord.free.consultlist.FreeConsultRecordActivity;
import com.garvevo.ui.service.ServiceScreens;
import com.garvevo.ui.service.consultdotor.quick.ask.QuickAskActivity;
import com.garvevo.ui.service.consultdotor.quick.depchoose.DepChooseActivity;
import com.garvevo.ui.service.consultdotor.quick.seekdoctor.SeekDoctorActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Ask a doctor, department chosen from the full list, the question goes to the cloud doctor. */
@RunWith(RobolectricTestRunner.class)
public class QuickAskTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Each test starts signed in, and the consult it makes is later looked up under USER_ID 1.
        UiScreens.login("13800138001", "123456");
    }

    @Test
    public void asksTheCloudDoctor() {
        QuickAskActivity ask = UiScreens.start(QuickAskActivity.class);
        ServiceScreens.waitForText(ask, R.id.quickask_tv_hotdepone, "心血管内科");

        UiScreens.click(ask, R.id.quickask_rl_depchooselayout);
        DepChooseActivity deps = UiScreens.next(ask, DepChooseActivity.class);
        // At least four divisions must load before one of them is tapped by its position.
        ListView divisions = ServiceScreens.waitForRows(deps, R.id.depchoose_lv_divisionlistview, 4);
        // the first division's departments are shown first
        ServiceScreens.waitUntilTrue(() -> ServiceScreens.find(deps.m_initactivity.departmentList, "STANDARD_NAME", "心血管内科") >= 0);
        // The division row index is taken from divisionShowList, the list behind the rows. Its
        // departments replace departmentList, which is polled until the wanted department shows
        // up.
        ServiceScreens.tapRow(divisions, ServiceScreens.indexOf(deps.m_initactivity.divisionShowList, "STANDARD_NAME", "妇产科"));
        ServiceScreens.waitUntilTrue(() -> ServiceScreens.find(deps.m_initactivity.departmentList, "STANDARD_NAME", "产科") >= 0);
        ServiceScreens.tapRow((ListView) deps.findViewById(R.id.depchoose_lv_departmentlistview),
                ServiceScreens.indexOf(deps.m_initactivity.departmentList, "STANDARD_NAME", "产科"));
        // The ask screen is paused and resumed as it would be on coming back to it, and the chosen
        // department is asserted only after the resume.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(ask);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(ask);
        ServiceScreens.assertShows(ask, R.id.quickask_tv_depchoose, "产科");

        // Two characters is under the ten that the toast asks for, so the ask is refused and no
        // screen opens.
        UiScreens.type(ask, R.id.quickask_et_content, "腰酸");
        UiScreens.click(ask, R.id.quickask_bu_goask);
        UiScreens.waitForToast("请输入10-100字以内！");
        // Twenty-one characters, inside the range of 10 to 100.
        String question = "怀孕二十周了，最近总是腰酸，需要去医院吗？";
        UiScreens.type(ask, R.id.quickask_et_content, question);
        UiScreens.click(ask, R.id.quickask_bu_goask);

        SeekDoctorActivity seek = UiScreens.next(ask, SeekDoctorActivity.class);
        // one doctor of the department is recommended: his row and its divider only
        ServiceScreens.waitUntilTrue(() -> seek.m_initactivity.recolist != null && !seek.m_dataloading.isShowing());
        assertEquals(1, seek.m_initactivity.recolist.length());
        assertEquals(View.VISIBLE, seek.findViewById(R.id.seekdoctor_rl_recoonestafflayout).getVisibility());
        assertEquals(View.VISIBLE, seek.findViewById(R.id.seekdoctor_v_recoonestaffline).getVisibility());
        assertEquals(View.GONE, seek.findViewById(R.id.seekdoctor_rl_recotwostafflayout).getVisibility());
        assertEquals(View.GONE, seek.findViewById(R.id.seekdoctor_v_recotwostaffline).getVisibility());
        // an empty slot shows no check to pick; the chosen cloud doctor shows its mark
        assertFalse(seek.findViewById(R.id.seekdoctor_iv_recotwostaffcheck).isShown());
        // A drawable on the check is the chosen mark; clicking it and then going to consult stores
        // the consult.
        assertNotNull(((android.widget.ImageView) seek.findViewById(R.id.seekdoctor_iv_medicloudstaffcheck)).getDrawable());
        UiScreens.click(seek, R.id.seekdoctor_iv_medicloudstaffcheck);
        UiScreens.click(seek, R.id.seekdoctor_bu_goconsult);
        UiScreens.waitForStarted(seek, FreeConsultRecordActivity.class);

        // find returns every consult of the user, and the last one is taken as the consult just
        // made.
        List<JSONObject> consults = server.store().find("consults", "USER_ID", 1);
        JSONObject consult = consults.get(consults.size() - 1);
        assertEquals(question, consult.optString("CONSULT_CON"));
        assertEquals("产科", consult.optString("STANDARD_NAME"));
    }

    @Test
    public void theHotDepartmentChipsChooseTheirDepartments() {
        QuickAskActivity ask = UiScreens.start(QuickAskActivity.class);
        ServiceScreens.waitForText(ask, R.id.quickask_tv_hotdepone, "心血管内科");
        // a chip shows for each hot department, none past them
        int count = ask.m_initactivity.hotdepList.length();
        assertTrue(ask.findViewById(R.id.quickask_tv_hotdepeleven).isShown());
        assertEquals(count >= 15, ask.findViewById(R.id.quickask_tv_hotdepfifteen).isShown());
        int[] chips = {R.id.quickask_tv_hotdepten, R.id.quickask_tv_hotdepeleven};
        // Each chip click must copy its own text into the chosen-department field.
        for (int chip : chips) {
            String name = UiScreens.text(ask, chip);
            UiScreens.click(ask, chip);
            ServiceScreens.assertShows(ask, R.id.quickask_tv_depchoose, name);
        }
        // the patient list loads after the chips: let it finish before the next test logs in again
        ServiceScreens.waitUntilTrue(() -> ask.m_initactivity.usershowList != null && !ask.m_dataloading.isShowing());
    }
}
