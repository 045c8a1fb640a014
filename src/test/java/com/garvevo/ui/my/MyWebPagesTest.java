/*
 * Drives the me-tab web screens under Robolectric, with every test signed in by the @Before
 * method. One test opens the first activity-center row and checks the advert page it starts.
 * Another reads the URL each screen's WebView last loaded to check that it carries the signed-in
 * user, then hands links to the WebView client to see which screen, dialog or call each one leads
 * to. The third runs the member-rights page's file chooser through to a picked picture. The url
 * and follow helpers reach the WebViews through Robolectric shadows.
 */
package com.garvevo.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.advert.AdvertActivity;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.home.main.ServiceMainActivity;
import com.garvevo.ui.my.activecenter.main.ActiveCenterMainActivity;
import com.garvevo.ui.my.healthymanagement.HealthyManagementActivity;
import com.garvevo.ui.my.helpandopinion.main.HelpAndOpinionMainActivity;
import com.garvevo.ui.my.memberrights.MemberRightsActivity;
import com.garvevo.ui.my.mycurrency.MyCurrencyActivity;
import com.garvevo.ui.my.outpatientpayment.OutPatientPaymentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The activity center, the me tab's web pages and their links. */
@RunWith(RobolectricTestRunner.class)
public class MyWebPagesTest {

    /**
     * Runs before each test, so every test starts with the server started and the sign-in done.
     */
    @Before
    public void signIn() {
        TestServer.start();
        MyPages.signIn();
    }

    @Test
    public void activityCenterOpensAnActivityPage() {
        ActiveCenterMainActivity center = UiScreens.start(ActiveCenterMainActivity.class);
        // Waits for two rows before tapping, so the tap lands on a loaded row and not on an empty
        // list.
        MyPages.waitForRows(center, R.id.activecentermain_lv_listview, 2);
        MyPages.tapRow(center, R.id.activecentermain_lv_listview, 0);
        AdvertActivity page = UiScreens.next(center, AdvertActivity.class);
        // The advert screen gets its page through the "AdvertUri" extra. Only the prefix is
        // checked, so the activity part after it may vary.
        assertTrue(page.getIntent().getStringExtra("AdvertUri").startsWith("http://www.health-portal.example/activity/"));
    }

    @Test
    public void webPagesCarryTheUserAndFollowTheirLinks() {
        // Every web screen below except the coin page must carry this query pair in its loaded
        // URL.
        String unique = "userUniqueId=" + ApplicationConfig.loginUser.get("USER_UNIQUE_ID");
        assertTrue(url(UiScreens.start(HealthyManagementActivity.class), R.id.healthymanagement_wv_webview).contains(unique));
        assertTrue(url(UiScreens.start(OutPatientPaymentActivity.class), R.id.outpatientpayment_wv_webview).contains(unique));
        // The coin page is different: its URL begins with the yst_coin base followed directly by
        // the user's USER_ID, not the unique-id pair.
        assertTrue(url(UiScreens.start(MyCurrencyActivity.class), R.id.mycurrency_wv_webview)
                .startsWith(ApplicationConfig.yst_coin + ApplicationConfig.loginUser.get("USER_ID")));

        HelpAndOpinionMainActivity help = UiScreens.start(HelpAndOpinionMainActivity.class);
        assertTrue(url(help, R.id.helpandopinionmain_wv_webview).contains("method=fkapp&" + unique));
        // Following the history-back link closes the help screen instead of loading anything,
        // which the isFinishing check proves.
        follow(help, R.id.helpandopinionmain_wv_webview, "http://www.healthservice.example/ams/history_back.html");
        assertTrue(help.isFinishing());

        MemberRightsActivity rights = UiScreens.start(MemberRightsActivity.class);
        assertTrue(url(rights, R.id.memberrights_wv_webview).contains("method=ysfwSer&regWayCode=YSTADR&" + unique));
        // The WebView client catches the customer-service link and asks first in a dialog. Only
        // the positive button starts the dial intent, whose tel: data must equal the digits that
        // end the link's file name.
        follow(rights, R.id.memberrights_wv_webview, "http://www.healthservice.example/kefu_phone_02312345678.html");
        MyPages.pressDialog(DialogInterface.BUTTON_POSITIVE);
        Intent call = shadowOf(rights).getNextStartedActivity();
        assertEquals("tel:02312345678", call.getDataString());
        // An index link leaves the web page for the service main screen and finishes this one.
        follow(rights, R.id.memberrights_wv_webview, "http://www.healthservice.example/ystm/index.do?method=index");
        UiScreens.next(rights, ServiceMainActivity.class);
        assertTrue(rights.isFinishing());
    }

    @Test
    public void memberRightsPageFileInputPicksAPicture() {
        MemberRightsActivity rights = UiScreens.start(MemberRightsActivity.class);
        WebView web = (WebView) rights.findViewById(R.id.memberrights_wv_webview);
        // A one-element array holds the callback's result so the anonymous class, which can only
        // capture final locals, can hand it back.
        final Uri[][] picked = new Uri[1][];
        // onShowFileChooser must return true to take the request. The FileChooserParams argument
        // is passed as null.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                picked[0] = value;
            }
        }, null));
        // The chooser is started for a result. Answering it with RESULT_OK and data carrying a
        // media Uri must reach the ValueCallback as the first entry of its array.
        Intent chooser = shadowOf(rights).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(rights).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, picked[0][0]);
    }

    /**
     * Returns the URL that the screen's WebView was last told to load, as recorded by its
     * Robolectric shadow.
     */
    private static String url(Activity screen, int webViewId) {
        return shadowOf((WebView) screen.findViewById(webViewId)).getLastLoadedUrl();
    }

    /**
     * Hands a link to the WebView's client as if the page had navigated to it, then idles so any
     * activity, dialog or finish it triggers has happened before the caller checks. The boolean
     * that shouldOverrideUrlLoading returns is ignored.
     */
    private static void follow(Activity screen, int webViewId, String link) {
        WebView web = (WebView) screen.findViewById(webViewId);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        UiScreens.idle();
    }
}
