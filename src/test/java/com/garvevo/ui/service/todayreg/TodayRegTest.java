/*
 * Loads today's registration page in a web view and follows its links by calling the page's web
 * client directly. Logged out, the login link opens the login screen. Logged in, the page URL
 * carries the user's id, and the consult link raises a popup. Tapping that popup ends the consult
 * still waiting and opens the quick-ask screen.
 */
package com.garvevo.ui.service.todayreg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.server.StandInServer;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.service.ServiceScreens;
import com.garvevo.ui.service.consultdotor.quick.ask.QuickAskActivity;
import com.garvevo.ui.userlogin.UserLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Today's registration page; its links (followed here as the page's web client is asked)
 * lead to the login and, after a quick consult was sent, to ending the one still waiting.
 */
@RunWith(RobolectricTestRunner.class)
public class TodayRegTest {

    private StandInServer server;

    @Before
    public void setUp() {
        // The server is kept so that the test can check the consult's status in its store at the
        // end.
        server = TestServer.start();
    }

    @Test
    public void endsTheWaitingConsultBeforeAskingAgain() {
        // Logging out first makes the page load without a user id.
        UiScreens.logout();
        TodayRegActivity today = UiScreens.start(TodayRegActivity.class);
        WebView page = (WebView) today.findViewById(R.id.todayreg_wv_webview);
        assertEquals("http://www.regportal.example/RegToday/hospital.aspx?regWayCode=YSTADR", shadowOf(page).getLastLoadedUrl());
        follow(page, "http://www.regportal.example/regtoday/login.aspx");
        UiScreens.next(today, UserLoginActivity.class);

        UiScreens.login("13800138001", "123456");
        // The screen is started again after login because the page URL is built when the screen
        // starts.
        today = UiScreens.start(TodayRegActivity.class);
        page = (WebView) today.findViewById(R.id.todayreg_wv_webview);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("userUniqueId=5d1a0c8e2b7f4e3a9c6d1e2f3a4b5c01"));
        // The popup starts hidden and appears only after the consult link has been followed.
        assertFalse(today.findViewById(R.id.todayreg_tv_popwindowgonew).isShown());
        follow(page, "http://www.regportal.example/consult.do?method=add");
        final TodayRegActivity screen = today;
        ServiceScreens.waitUntilTrue(() -> screen.findViewById(R.id.todayreg_tv_popwindowgonew).isShown());
        UiScreens.click(today, R.id.todayreg_tv_popwindowgonew);
        UiScreens.waitForStarted(today, QuickAskActivity.class);
        // Consult 1's status turns to "0" once the popup is tapped, which is how the waiting
        // consult is ended.
        assertEquals("0", server.store().first("consults", "CONSULT_ID", 1).optString("STATUS"));
    }

    /**
     * Calls the web client's `shouldOverrideUrlLoading` as the web view would on a link tap, then
     * idles so that any screen it starts or popup it shows is in place.
     */
    private static void follow(WebView page, String url) {
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url);
        UiScreens.idle();
    }
}
