/*
 * Checks the home tab of ServiceMainActivity against the test server: what its ServiceFragment
 * shows from server data and which screen each entry starts. setUp starts a fresh server and signs
 * out, so each test begins as a guest and logs in only when it needs to. The loaded helper waits
 * until the fragment has news, the news list has an adapter and the loading dialog is gone. It
 * then returns the fragment so the tests can read its data and newslist fields. Entry clicks are
 * checked with UiScreens.started or next, and ad targets through the static fields of the screens
 * they start.
 */
package com.garvevo.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.server.StandInServer;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.advert.AdvertActivity;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.home.fragment.ServiceFragment;
import com.garvevo.ui.home.main.ServiceMainActivity;
import com.garvevo.ui.news.detail.NewsDetailActivity;
import com.garvevo.ui.news.main.NewsMainActivity;
import com.garvevo.ui.service.consultdotor.quick.ask.QuickAskActivity;
import com.garvevo.ui.service.reg.orginfo.main.OrgInfoActivity;
import com.garvevo.ui.service.reg.orglist.RegOrgListActivity;
import com.garvevo.ui.service.triage.bodychoose.TriageActivity;
import com.garvevo.ui.staff.main.StaffActivity;
import com.garvevo.ui.userlogin.UserLoginActivity;
import com.garvevo.ui.zxing.CaptureActivity;
import com.sunsky.marqueeview.MarqueeView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** The home page shows the announcements, service tiles, news and the message count; its entries open. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Kept so the tests can seed rows and make direct service calls, and compare the screen with
     * the answers.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Signing out keeps a login left by another test from reaching the guest test.
        UiScreens.logout();
    }

    @Test
    public void showsTheServerDataAndOpensTheEntries() throws Exception {
        // a third announcement, read from the server (not from a page an earlier test cached)
        new File(ApplicationConfig.advertsavePath, "advertdate28.txt").delete();
        // USE_PLACE 28 matches the advertdate28 cache file deleted above, so the page has to read
        // this advert from the server.
        server.store().insert("adverts", "ADVERT_ID", new JSONObject().put("TITLE", "端午节门诊安排")
                .put("IS_ACTIVE", "1").put("USE_TYPE", 14).put("USE_PLACE", 28).put("ORDER_CODE", 3));
        UiScreens.login("13800138001", "123456");
        ServiceMainActivity main = UiScreens.start(ServiceMainActivity.class);
        final ServiceFragment home = loaded(main);

        // Asks the server directly for user 1's messages with status C across the SYSTEM, 1 and 2
        // source types. The badge must equal that count, so the assertion follows the seeded data
        // instead of a fixed number.
        Map<String, String> msgs = new HashMap<>();
        msgs.put("service", "consultService");
        msgs.put("method", "getMsgs");
        msgs.put("userId", "1");
        msgs.put("srcTypeList", "SYSTEM,1,2");
        msgs.put("status", "C");
        int unread = new JSONObject(server.call(msgs)).getJSONArray("msgs").length();
        assertEquals(String.valueOf(unread), UiScreens.text(main, R.id.servicemain_messageimgnumber));
        assertTrue(home.data.contains("五一假期门诊安排"));
        assertNotNull("the announcement icon shows a picture", ((ImageView) main.findViewById(R.id.servicemain_annouceimg)).getDrawable());
        // the ticker's page holds two announcements, and the ticker gives the second its full row
        View page = ((MarqueeView) main.findViewById(R.id.servicemain_annouce)).getChildAt(0);
        assertEquals("端午节门诊安排", ((TextView) page.findViewById(R.id.tv2)).getText().toString());
        View second = page.findViewById(R.id.rl2);
        // The second announcement row must be laid out at least at its minimum height, so it has
        // not been collapsed to nothing.
        assertTrue(second.getHeight() >= second.getMinimumHeight());
        ListView news = (ListView) main.findViewById(R.id.servicemain_healthyinfomationlistview);
        assertEquals(5, news.getChildCount()); // the list is as high as its rows, so the page scrolls to each
        // The fifth row's bottom equals the list's height, which shows that the list is exactly as
        // tall as its five rows.
        assertEquals(news.getHeight(), news.getChildAt(4).getBottom());
        JSONObject first = home.newslist.getJSONObject(0);
        // Row 0 is built through the adapter to read its topic and to give performItemClick a real
        // row view.
        View row = news.getAdapter().getView(0, null, news);
        assertEquals(first.optString("NEWS_TOPIC"), ((TextView) row.findViewById(R.id.servicenewstopic)).getText().toString());

        news.performItemClick(row, 0, 0);
        UiScreens.started(main, NewsDetailActivity.class);
        // The detail screen's static newsid must carry the clicked item's NEWS_ID.
        assertEquals(first.optString("NEWS_ID"), com.garvevo.ui.news.detail.InitActivity.newsid);
        UiScreens.click(main, R.id.servicemain_healthyinfomationmore);
        UiScreens.started(main, NewsMainActivity.class);
        UiScreens.click(main, R.id.servicemain_reglayout);
        UiScreens.started(main, RegOrgListActivity.class);
        UiScreens.click(main, R.id.servicemain_code);
        UiScreens.started(main, CaptureActivity.class);
        UiScreens.click(main, R.id.servicemain_defineoneservicelayout);
        // The test reads this tile's heading, so next builds the AdvertActivity instead of only
        // checking the intent.
        AdvertActivity tile = UiScreens.next(main, AdvertActivity.class);
        assertEquals("健康提醒", UiScreens.text(tile, R.id.advert_tv_heading));
        UiScreens.click(main, R.id.servicemain_definethreeservicelayout);
        UiScreens.started(main, TriageActivity.class);
        // AdViewGoTo routes by HREF_TYPE. Type 112 starts the staff screen with HREF_URL as
        // STAFF_ID, and 113 starts the organisation screen with HREF_URL as ORG_ID. waitForStarted
        // is used because the start does not follow the call at once.
        main.AdViewGoTo(new JSONObject().put("HREF_TYPE", "112").put("HREF_URL", "1"));
        UiScreens.waitForStarted(main, StaffActivity.class);
        assertEquals("1", com.garvevo.ui.staff.main.InitActivity.m_staff.optString("STAFF_ID"));
        main.AdViewGoTo(new JSONObject().put("HREF_TYPE", "113").put("HREF_URL", "108"));
        UiScreens.waitForStarted(main, OrgInfoActivity.class);
        assertEquals("108", com.garvevo.ui.service.reg.orginfo.main.InitActivity.org_2.optString("ORG_ID"));
        UiScreens.click(main, R.id.servicemain_definefiveservicelayout);
        assertEquals("健康视频", UiScreens.text(UiScreens.next(main, AdvertActivity.class), R.id.advert_tv_heading));
    }

    @Test
    public void quickAskOffersToEndThePendingConsultation() throws Exception {
        UiScreens.login("13800138001", "123456");
        final ServiceMainActivity main = UiScreens.start(ServiceMainActivity.class);
        loaded(main);
        UiScreens.click(main, R.id.servicemain_quickasklayout);
        // With a consultation pending, quick-ask shows a popup instead of starting its screen. The
        // popup can appear after the click returns, so the test polls for it.
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(R.id.servicemain_popwindowlayout).getVisibility() == View.VISIBLE;
            }
        });
        UiScreens.click(main, R.id.servicemain_popwindowgonew);
        UiScreens.waitForStarted(main, QuickAskActivity.class);
        // Going on from the popup sets consult 1's STATUS to 0 in the store and hides the popup
        // again.
        assertEquals("0", server.store().first("consults", "CONSULT_ID", 1).optString("STATUS"));
        assertEquals(View.GONE, main.findViewById(R.id.servicemain_popwindowlayout).getVisibility());
    }

    @Test
    public void aGuestIsAskedToLogInBeforeScanning() {
        // There is no login here, so after setUp's logout the user is a guest.
        ServiceMainActivity main = UiScreens.start(ServiceMainActivity.class);
        loaded(main);
        UiScreens.click(main, R.id.servicemain_code);
        // Scanning as a guest raises an alert, and its positive button leads to the login screen.
        // idle lets the work posted by the click run before the check.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        UiScreens.idle();
        UiScreens.started(main, UserLoginActivity.class);
    }

    /**
     * Waits for the fragment's data and the dialog to settle and asserts the scroll starts at 0.
     * It then looks the fragment up again by its tag to return it.
     */
    private static ServiceFragment loaded(final ServiceMainActivity main) {
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ServiceFragment home = (ServiceFragment) main.getSupportFragmentManager().findFragmentByTag("ServiceFragment");
                return home != null && home.newslist != null && home.newslist.length() > 0
                        && ((ListView) main.findViewById(R.id.servicemain_healthyinfomationlistview)).getAdapter() != null
                        && !main.m_dataloading.isShowing();
            }
        });
        assertEquals(0, main.findViewById(R.id.servicemain_middlescrolllayout).getScrollY()); // the home opens at its top
        return (ServiceFragment) main.getSupportFragmentManager().findFragmentByTag("ServiceFragment");
    }
}
