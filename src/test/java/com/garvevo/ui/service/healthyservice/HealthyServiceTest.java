/*
 * Drives the healthy-service hub under Robolectric against the local test server. A logged-out tap
 * on a tile lands on the login screen. After logging in, each tile opens its own page, and the web
 * pages are checked by the last URL their WebView loaded. The overseas page's link handling is
 * tested by handing URLs straight to its WebViewClient, then idling so the lookups it starts can
 * finish and their toast or next screen can appear. A second test checks that the hub and its web
 * pages leave the volume-up key unconsumed.
 */
package com.garvevo.ui.service.healthyservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.doctoraccompany.DoctorAccompanyActivity;
import com.garvevo.ui.service.ServiceScreens;
import com.garvevo.ui.service.healthyservice.assurance.AssuranceActivity;
import com.garvevo.ui.service.healthyservice.healthyvedio.HealthyVedioActivity;
import com.garvevo.ui.service.healthyservice.main.HealthyServiceMainActivity;
import com.garvevo.ui.service.healthyservice.overseas.OverSeasActivity;
import com.garvevo.ui.service.reg.orginfo.main.OrgInfoActivity;
import com.garvevo.ui.staff.main.StaffActivity;
import com.garvevo.ui.userlogin.UserLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The healthy-service hub and its web pages; the overseas page's links (followed here as
 * its web client is asked) open a doctor's page and a hospital's.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthyServiceTest {

    /**
     * The query parameter the logged-in test account is expected to add to each web page's URL;
     * the assurance check only needs the URL to end with it.
     */
    private static final String USER = "userUniqueId=5d1a0c8e2b7f4e3a9c6d1e2f3a4b5c01";

    @Before
    public void setUp() {
        // Runs before each test so the screens' requests have a server to answer them; the
        // returned server handle is not needed in this class.
        TestServer.start();
    }

    @Test
    public void opensTheServicePagesAndFollowsTheOverseasLinks() {
        // Logging out first makes the first tap take the logged-out path, whatever an earlier test
        // left behind.
        UiScreens.logout();
        HealthyServiceMainActivity hub = UiScreens.start(HealthyServiceMainActivity.class);
        UiScreens.click(hub, R.id.healthyservicemain_rl_assurancelayout);
        // While logged out, the assurance tile leads to the login screen instead of the assurance
        // page.
        UiScreens.next(hub, UserLoginActivity.class);

        UiScreens.login("13800138001", "123456");
        // The same tile, tapped again once logged in, now opens the page itself; every tile is
        // tapped on the hub, so each next call is asked of the hub.
        UiScreens.click(hub, R.id.healthyservicemain_rl_assurancelayout);
        AssuranceActivity assurance = UiScreens.next(hub, AssuranceActivity.class);
        // Only the end of the assurance URL is pinned, so the user parameter must come last while
        // the rest may vary.
        assertEquals(true, url(assurance, R.id.assurance_wv_webview).endsWith(USER));
        UiScreens.click(hub, R.id.healthyservicemain_rl_healthvediolayout);
        HealthyVedioActivity video = UiScreens.next(hub, HealthyVedioActivity.class);
        // The video URL is pinned in full: fixed method and registration-way parameters, then the
        // user parameter.
        assertEquals("http://www.service.example/yst_cms_service/video.do?method=index&regWayCode=YSTADR&" + USER,
                url(video, R.id.healthyvedio_wv_webview));
        UiScreens.click(hub, R.id.healthyservicemain_rl_accompanylayout);
        // The accompany tile opens a native screen, so only the screen type is checked.
        UiScreens.next(hub, DoctorAccompanyActivity.class);

        UiScreens.click(hub, R.id.healthyservicemain_rl_overseamedicalayout);
        OverSeasActivity overseas = UiScreens.next(hub, OverSeasActivity.class);
        assertEquals("http://www.healthportal.example/portal/subject/overseas-medical/mobile-index2.html?regWayCode=YSTADR&" + USER,
                url(overseas, R.id.overseas_wv_webview));
        WebView page = (WebView) overseas.findViewById(R.id.overseas_wv_webview);
        // A staff id the server has no doctor for gives a toast and opens nothing.
        follow(page, "http://www.healthportal.example/overseas/staffid_999.html");
        UiScreens.waitForToast("没有找到相应医生!");
        follow(page, "http://www.healthportal.example/overseas/staffid_3.html");
        // The wait variant is used because the doctor screen opens only after the server's reply
        // to the lookup.
        UiScreens.waitForNext(overseas, StaffActivity.class);
        // The doctor found is kept in the doctor screen's static m_staff, and that is where the
        // name is read.
        assertEquals("王建国", com.garvevo.ui.staff.main.InitActivity.m_staff.optString("STAFF_NAME"));
        follow(page, "http://www.healthportal.example/overseas/hospitalid_108.html");
        // A hospital link opens the hospital info page for that id, again only after its lookup
        // answers.
        OrgInfoActivity org = UiScreens.waitForNext(overseas, OrgInfoActivity.class);
        ServiceScreens.assertShows(org, R.id.regorginfo_tv_orgname, "重庆市妇幼保健院");
    }

    @Test
    public void theVolumeKeysReachTheSystemOnTheServicePages() {
        UiScreens.login("13800138001", "123456");
        HealthyServiceMainActivity hub = UiScreens.start(HealthyServiceMainActivity.class);
        // A false result means onKeyDown did not consume volume-up, so the key goes on to the
        // system; the same holds for each web page below.
        assertFalse(volumeUp(hub));
        UiScreens.click(hub, R.id.healthyservicemain_rl_assurancelayout);
        assertFalse(volumeUp(UiScreens.next(hub, AssuranceActivity.class)));
        UiScreens.click(hub, R.id.healthyservicemain_rl_healthvediolayout);
        assertFalse(volumeUp(UiScreens.next(hub, HealthyVedioActivity.class)));
        UiScreens.click(hub, R.id.healthyservicemain_rl_overseamedicalayout);
        assertFalse(volumeUp(UiScreens.next(hub, OverSeasActivity.class)));
    }

    private static boolean volumeUp(Activity page) {
        // Sends a single volume-up key-down to the activity and returns whether it claimed the
        // key.
        return page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
    }

    private static String url(Activity page, int webview) {
        // Reads the URL that Robolectric's WebView shadow recorded as last loaded into the given
        // view.
        return shadowOf((WebView) page.findViewById(webview)).getLastLoadedUrl();
    }

    private static void follow(WebView page, String url) {
        // Calls the page's WebViewClient directly, the way a tapped link would reach it, instead
        // of loading the URL; the client's return value is ignored.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url);
        // Idling lets the work the client started run before the next assertion looks for its
        // toast or screen.
        UiScreens.idle();
    }
}
