/*
 * Goes through the collection screen's four tabs (news, hospitals, lives and doctors), checking
 * that each list fills and that a tapped row opens its page. It then points the app's server URL
 * at port 1 on the local machine and resumes the screen. This checks that a failed reload empties
 * the doctor list and does not leave the earlier rows showing. The saved URL is put back at the
 * end.
 */
package com.garvevo.ui.my.mycollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvevo.MyApplication;
import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.my.MyPages;
import com.garvevo.ui.news.detail.NewsDetailActivity;
import com.garvevo.ui.service.reg.orginfo.main.OrgInfoActivity;
import com.garvevo.ui.staff.main.StaffActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/** The collected news, hospitals, doctors and lives, each opening its page. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionTest {

    @Test
    public void showsEachKindOfCollectionAndOpensIt() {
        TestServer.start();
        MyPages.signIn();
        // A controller is kept so the screen can be paused and resumed later.
        ActivityController<MyCollectionActivity> controller = Robolectric.buildActivity(MyCollectionActivity.class).setup();
        final MyCollectionActivity collection = controller.get();
        MyPages.waitForRows(collection, R.id.mycollection_lv_newslistview, 3);
        MyPages.tapRow(collection, R.id.mycollection_lv_newslistview, 0);
        UiScreens.next(collection, NewsDetailActivity.class);

        UiScreens.click(collection, R.id.mycollection_rl_orgclinictitlelayout);
        MyPages.waitForRows(collection, R.id.mycollection_lv_orgcliniclistview, 2);
        // The first hospital's visit count may be either of two values, since the test does not
        // fix which hospital comes first.
        assertTrue(MyPages.rowText(collection, R.id.mycollection_lv_orgcliniclistview, 0, R.id.orglist_orgpatientnum)
                .matches("(1820|2650)人次"));
        MyPages.tapRow(collection, R.id.mycollection_lv_orgcliniclistview, 0);
        MyPages.waitForStarted(collection, OrgInfoActivity.class);

        UiScreens.click(collection, R.id.mycollection_rl_livetitlelayout);
        // The live tab is only checked to fill. Its rows are not opened.
        MyPages.waitForRows(collection, R.id.mycollection_lv_livelistview, 2);

        UiScreens.click(collection, R.id.mycollection_rl_doctortitlelayout);
        MyPages.waitForRows(collection, R.id.mycollection_lv_doctorlistview, 3);
        MyPages.tapRow(collection, R.id.mycollection_lv_doctorlistview, 0);
        MyPages.waitForStarted(collection, StaffActivity.class);

        // back on the doctor tab while the server cannot be reached: no stale list is shown
        String server = MyApplication.serverUrl;
        // The reload's request goes to port 1 on this machine instead of the server, so it fails.
        MyApplication.serverUrl = "http://127.0.0.1:1/";
        controller.pause().resume();
        UiScreens.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for the loading dialog to close, which marks the end of the failed reload.
                return !collection.m_dataloading.isShowing();
            }
        });
        // After the failed reload, doctorshowlist must be empty.
        assertEquals(0, collection.m_initactivity.doctorshowlist.length());
        MyApplication.serverUrl = server;
    }
}
