/*
 * Opens the me tab of ServiceMainActivity as user 1 and checks the header data and the screen each
 * row starts. Before opening the tab, the test asks the server for the user's member packages with
 * timeOut N, so the member mark it waits for has data behind it. The rows are clicked in order.
 * The message row comes just before the last check, that the unread badge is gone.
 */
package com.garvevo.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.server.StandInServer;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.home.main.ServiceMainActivity;
import com.garvevo.ui.message.main.MessageMainActivity;
import com.garvevo.ui.my.personalinfo.PersonalInfoActivity;
import com.garvevo.ui.my.regrecord.recordlist.RegRecordActivity;
import com.garvevo.ui.my.systemset.main.SystemSetActivity;
import com.garvevo.ui.service.reportcheck.main.ReportCheckMainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** The me page shows the user, the unread count and the member mark; its rows open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    @Test
    public void showsTheUserAndOpensTheRows() throws Exception {
        StandInServer server = TestServer.start();
        UiScreens.login("13800138001", "123456");
        final ServiceMainActivity main = UiScreens.start(ServiceMainActivity.class);
        // The test relies on getUserTc with timeOut N returning a non-empty list for user 1 before
        // it waits for the member mark.
        Map<String, String> call = new HashMap<>();
        call.put("service", "userMemberService");
        call.put("method", "getUserTc");
        call.put("userId", "1");
        call.put("timeOut", "N");
        assertTrue(new JSONObject(server.call(call)).getJSONArray("list").length() > 0);
        UiScreens.click(main, R.id.main_rb_me);
        // the unread count and then the member mark come from the page's two calls
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // findViewById can return null until the me page's layout exists, hence the null
                // check before reading the visibility.
                return main.findViewById(R.id.mymain_memberimg) != null
                        && main.findViewById(R.id.mymain_memberimg).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("张伟", UiScreens.text(main, R.id.mymain_username));
        assertNotNull(((ImageView) main.findViewById(R.id.mymain_memberimg)).getDrawable());
        // The unread badge shows because user 1 has messages the server counts as unread.
        assertEquals(View.VISIBLE, main.findViewById(R.id.mymain_messageimgnumber).getVisibility());

        UiScreens.click(main, R.id.mymain_userimglayout);
        UiScreens.started(main, PersonalInfoActivity.class);
        // inway is set to 1 first so that the next assert proves the row click reset it to 0, and
        // did not just find it at 0 already.
        com.garvevo.ui.my.regrecord.recordlist.InitActivity.inway = 1;
        UiScreens.click(main, R.id.mymain_regrecordlayout);
        assertEquals(0, com.garvevo.ui.my.regrecord.recordlist.InitActivity.inway);
        UiScreens.started(main, RegRecordActivity.class);
        UiScreens.click(main, R.id.mymain_checkreportlayout);
        UiScreens.started(main, ReportCheckMainActivity.class);
        UiScreens.click(main, R.id.mymain_messagelayout);
        UiScreens.started(main, MessageMainActivity.class);
        // Opening the messages row hides the badge on the main screen immediately.
        assertEquals(View.GONE, main.findViewById(R.id.mymain_messageimgnumber).getVisibility());
        UiScreens.click(main, R.id.mymain_systemsetlayout);
        UiScreens.started(main, SystemSetActivity.class);
    }
}
