/*
 * Drives the keyword search screen through the search box's keyboard search action. It checks an
 * empty keyword, a keyword with no match, a doctor hit and a hospital hit that each open their own
 * screen. Two more tests point the app at an address where nothing answers for part of a flow.
 * They show that a failed request neither blocks the next search nor opens a stale screen. The
 * `search` helper is the single path by which keywords are entered.
 */
package com.garvevo.ui.service.seek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.garvevo.MyApplication;
import com.garvevo.R;
import com.garvevo.Regionalization.Screens;
import com.garvevo.TestServer;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.service.ServiceScreens;
import com.garvevo.ui.service.reg.orginfo.main.OrgInfoActivity;
import com.garvevo.ui.staff.main.StaffActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search doctors and hospitals by a keyword. */
@RunWith(RobolectricTestRunner.class)
public class SeekTest {

    @Before
    public void setUp() {
        // The test server is started before every test; its return value is not needed here
        // because no test reads the store.
        TestServer.start();
    }

    @Test
    public void findsADoctorAndAHospital() {
        SeekActivity seek = UiScreens.start(SeekActivity.class);
        // An empty keyword is refused with a toast asking for a keyword, so no list is loaded.
        search(seek, "");
        UiScreens.waitForToast("请输入您要查找的关键字！");
        search(seek, "火星");
        // A keyword with no hit shows the empty-result layout instead of the list; waiting on its
        // visibility avoids reading the texts before the reply arrives.
        ServiceScreens.waitUntilTrue(() -> seek.findViewById(R.id.seek_rl_listviewimglayout).isShown());
        assertTrue(Screens.texts(seek).contains("没有找到相关的医生或医院"));

        search(seek, "王建国");
        ListView list = ServiceScreens.waitForRows(seek, R.id.seek_lv_list, 1);
        assertEquals(1, list.getAdapter().getCount());
        ServiceScreens.tapRow(list, 0);
        StaffActivity staff = UiScreens.waitForNext(seek, StaffActivity.class);
        // The doctor screen takes its doctor and hospital from static fields set when the row is
        // tapped, so the test reads them there.
        assertEquals("王建国", com.garvevo.ui.staff.main.InitActivity.m_staff.optString("STAFF_NAME"));
        assertEquals("重庆市第一人民医院", com.garvevo.ui.staff.main.InitActivity.m_org.optString("ORG_NAME"));

        search(seek, "儿童医院");
        list = ServiceScreens.waitForRows(seek, R.id.seek_lv_list, 1);
        // Rows from the earlier doctor search may still be on screen, so the test waits until row
        // 0 is a hospital (`tb` equal to "org") before tapping it.
        ServiceScreens.waitUntilTrue(() -> seek.m_initactivity.showList.optJSONObject(0).optString("tb").equals("org"));
        ServiceScreens.tapRow(list, 0);
        OrgInfoActivity org = UiScreens.waitForNext(seek, OrgInfoActivity.class);
        ServiceScreens.assertShows(org, R.id.regorginfo_tv_orgname, "重庆市儿童医院");
    }

    @Test
    public void showsTheHospitalsWhenTheDoctorSearchGetsNoReply() throws InterruptedException {
        SeekActivity seek = UiScreens.start(SeekActivity.class);
        EditText field = (EditText) seek.findViewById(R.id.seek_et_searchcentent);
        field.setText("儿童医院");
        // the doctor search gets no reply; the server is back for the hospital search that follows it
        String server = MyApplication.serverUrl;
        // Every request now fails to connect, so the doctor search started on the next line gets
        // no reply.
        MyApplication.serverUrl = "http://127.0.0.1:1/";
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The loop polls every 20 ms for at most 15 seconds. It stops once the failed doctor
        // search has queued its list update, and only then is the server restored.
        long end = System.currentTimeMillis() + 15000;
        while (!seek.m_eventactivity.handler.hasMessages(ConstDefault.HandlerMessage.Seek_UpdateStaffList) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        MyApplication.serverUrl = server;
        // The hospital search that follows the failed doctor search still fills the list, and its
        // first row is a hospital.
        ServiceScreens.waitForRows(seek, R.id.seek_lv_list, 1);
        assertEquals("org", seek.m_initactivity.showList.optJSONObject(0).optString("tb"));
    }

    @Test
    public void aHospitalLookupWithNoReplyDoesNotOpenTheHospitalOpenedBefore() {
        final SeekActivity seek = UiScreens.start(SeekActivity.class);
        search(seek, "医院");
        ListView list = ServiceScreens.waitForRows(seek, R.id.seek_lv_list, 2);
        ServiceScreens.tapRow(list, 0);
        UiScreens.waitForStarted(seek, OrgInfoActivity.class);

        String server = MyApplication.serverUrl;
        // The lookup for the second hospital fails, so the hospital opened first must not be
        // started again with its old data.
        MyApplication.serverUrl = "http://127.0.0.1:1/";
        ServiceScreens.tapRow(list, 1);
        // The loading dialog closing marks the end of the failed lookup, and the server is
        // restored only after that.
        ServiceScreens.waitUntilTrue(() -> !seek.m_dataloading.isShowing());
        MyApplication.serverUrl = server;
        assertNull(shadowOf(seek).getNextStartedActivity());
    }

    /**
     * Sets the keyword and fires the search action the way the keyboard would, then idles so the
     * request and the list update run before the caller checks the screen.
     */
    private static void search(SeekActivity seek, String keyword) {
        EditText field = (EditText) seek.findViewById(R.id.seek_et_searchcentent);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        UiScreens.idle();
    }
}
