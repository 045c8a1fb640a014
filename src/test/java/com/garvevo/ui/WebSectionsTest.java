/*
 * These tests check the web sections: the mall, news, adverts, the medical circle, the medical
 * service and doctor accompany. Each test builds the screen, reads the last URL its WebView loaded
 * through the Robolectric shadow, and calls the WebViewClient's shouldOverrideUrlLoading directly
 * with a prepared link. It then checks which screen was started or which page was loaded instead.
 * Several tests set statics on the sections' InitActivity classes before building, because the
 * screens read them at start. Tests that need a user sign in through UiScreens.login; the others
 * run as a guest.
 */
package com.garvevo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.garvevo.TestServer;
import com.garvevo.ui.advert.AdvertActivity;
import com.garvevo.ui.doctoraccompany.DoctorAccompanyActivity;
import com.garvevo.ui.home.main.ServiceMainActivity;
import com.garvevo.ui.mall.main.MallMainActivity;
import com.garvevo.ui.medicalcircle.MedicalCircleMainActivity;
import com.garvevo.ui.medicalservice.MedicalServiceActivity;
import com.garvevo.ui.my.myorders.main.MyOrdersMainActivity;
import com.garvevo.ui.news.detail.NewsDetailActivity;
import com.garvevo.ui.staff.main.StaffActivity;
import com.garvevo.ui.userlogin.UserLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The web sections open their pages and turn the pages' special links into app actions. */
@RunWith(RobolectricTestRunner.class)
public class WebSectionsTest {

    /**
     * This runs before each test, so every test starts signed out against freshly seeded data.
     */
    @Before
    public void setUp() {
        TestServer.start();
        // The signed-in user lives in statics that outlive a test, so it is cleared here.
        // Otherwise a guest test could inherit an earlier login.
        UiScreens.logout();
    }

    @Test
    public void mallSendsAGuestToLoginAndReturnsToThePage() {
        // The controller is kept so the test can later stop and restart the mall around the login.
        ActivityController<MallMainActivity> controller = Robolectric.buildActivity(MallMainActivity.class).setup();
        MallMainActivity mall = controller.get();
        WebView web = mall.m_initactivity.m_webview;
        // As a guest, the mall page carries userUniqueId=-1.
        assertEquals("http://www.mall.example/ystshop?regWayCode=YSTADR&userUniqueId=-1", shadowOf(web).getLastLoadedUrl());

        // A login link from the page is expected to open the login screen instead of loading in
        // the WebView.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.mall.example/login?returnUrl=/item&id=3");
        // The login screen is only checked, not built. The actual sign-in goes through a separate
        // UiScreens.login.
        UiScreens.started(mall, UserLoginActivity.class);
        // The mall is paused and stopped so that returning to it goes through the restart path, as
        // it would behind the login screen.
        controller.pause().stop();
        // This is the seeded active user.
        UiScreens.login("13800138001", "123456");
        // On restart the mall reloads the page named by returnUrl with the user attached. Traced:
        // returnUrl=/item&id=3 becomes /item?id=3, then the signed-in userUniqueId and
        // regWayCode=YSTADR are appended.
        controller.restart().resume();
        assertEquals("http://www.mall.example/item?id=3&userUniqueId=5d1a0c8e2b7f4e3a9c6d1e2f3a4b5c01&regWayCode=YSTADR",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void newsDetailOpensTheChosenNews() {
        // The news screen reads the chosen id from this static when it is built, so the static
        // must be set first; it shows up as id=7 in the loaded URL.
        com.garvevo.ui.news.detail.InitActivity.newsid = "7";
        NewsDetailActivity news = UiScreens.start(NewsDetailActivity.class);
        assertEquals("http://news.example/cms_service/news.do?method=newsDetail&id=7&regWayCode=YSTADR",
                shadowOf(news.m_initactivity.m_webview).getLastLoadedUrl());
    }

    @Test
    public void advertLinksOpenTheShopAndTheDoctor() {
        // The advert screen takes the page to show and its title from these extras.
        Intent intent = new Intent().putExtra("AdvertUri", "http://www.healthapp.example/news/1.html").putExtra("AdvertTitle", "区域健康平台");
        AdvertActivity advert = UiScreens.start(AdvertActivity.class, intent);
        WebView web = advert.m_initactivity.m_webview;
        // A shop link in an advert opens the mall screen, which loads that same link.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.mall.example/ystshop/item_9.html");
        MallMainActivity mall = UiScreens.next(advert, MallMainActivity.class);
        assertEquals("http://www.mall.example/ystshop/item_9.html", shadowOf(mall.m_initactivity.m_webview).getLastLoadedUrl());
        // A doctor link only starts StaffActivity after a worker thread has answered. So the test
        // runs the main looper until an intent appears, then reads the staff record stored in the
        // static.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.healthapp.example/doctor/staffid_2.html");
        UiScreens.waitForStarted(advert, StaffActivity.class);
        assertEquals(2, com.garvevo.ui.staff.main.InitActivity.m_staff.optInt("STAFF_ID"));
    }

    @Test
    public void advertDoctorLinkWithAQueryOpensTheDoctor() {
        // m_staff is a static that survives earlier tests, so it is cleared here. A STAFF_ID of 2
        // can then only come from this test's link.
        com.garvevo.ui.staff.main.InitActivity.m_staff = null;
        Intent intent = new Intent().putExtra("AdvertUri", "http://www.healthapp.example/news/1.html").putExtra("AdvertTitle", "区域健康平台");
        AdvertActivity advert = UiScreens.start(AdvertActivity.class, intent);
        WebView web = advert.m_initactivity.m_webview;
        // A query string after .html must still be recognised as a doctor link, and id 2 is taken
        // from the staffid_2 part.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.healthapp.example/doctor/staffid_2.html?from=app_share");
        UiScreens.waitForStarted(advert, StaffActivity.class);
        assertEquals(2, com.garvevo.ui.staff.main.InitActivity.m_staff.optInt("STAFF_ID"));
    }

    @Test
    public void medicalCircleOpensTheDoctorsCircleAndAsksAGuestToLogIn() {
        // These statics are read when the circle screen is built. With isstaffin set, the screen
        // loads staffurl as its page.
        com.garvevo.ui.medicalcircle.InitActivity.isstaffin = true;
        com.garvevo.ui.medicalcircle.InitActivity.staffurl = "http://www.clinic-portal.example/circle/center/1003";
        MedicalCircleMainActivity circle = UiScreens.start(MedicalCircleMainActivity.class);
        WebView web = circle.m_initactivity.m_webview;
        assertEquals("http://www.clinic-portal.example/circle/center/1003", shadowOf(web).getLastLoadedUrl());
        // As a guest, a link to write a post sends the user to the login screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.medcircle.example/u/post/new");
        UiScreens.started(circle, UserLoginActivity.class);
        // Doctor links on the circle's host also open the doctor screen, here taking id 3 from
        // staffid_3.html.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.medcircle.example/doctor/staffid_3.html");
        UiScreens.waitForStarted(circle, StaffActivity.class);
        assertEquals(3, com.garvevo.ui.staff.main.InitActivity.m_staff.optInt("STAFF_ID"));
    }

    @Test
    public void aDoctorLinkWithoutHtmlOpensAsAPage() {
        MedicalCircleMainActivity circle = UiScreens.start(MedicalCircleMainActivity.class);
        WebView web = circle.m_initactivity.m_webview;
        // Without the .html suffix the link is not treated as a doctor link; the WebView loads it
        // as a normal page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.medcircle.example/doctor/staffid_3");
        assertEquals("http://www.medcircle.example/doctor/staffid_3", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aShareTitleMayHoldAPercentSign() {
        MallMainActivity mall = UiScreens.start(MallMainActivity.class);
        WebView web = mall.m_initactivity.m_webview;
        // The title ends in a bare % just before &titleend, which is not a valid percent escape.
        // The test passes only if the link still reaches the share state that isshare records.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "http://www.mall.example/share?url=http://www.mall.example/ystshop/item_9.html&urlend&title=满100减20%&titleend");
        assertTrue(mall.m_initactivity.isshare);
    }

    @Test
    public void serviceWebPagesLeadBackToTheApp() {
        // A signed-in user is needed so the service URLs carry that user's userUniqueId.
        UiScreens.login("13800138001", "123456");
        MedicalServiceActivity service = UiScreens.start(MedicalServiceActivity.class);
        WebView web = service.m_initactivity.m_webview;
        assertEquals("http://www.healthportal.example/ystm/shop.do?method=gotoYsfw&regWayCode=YSTADR&userUniqueId=5d1a0c8e2b7f4e3a9c6d1e2f3a4b5c01",
                shadowOf(web).getLastLoadedUrl());
        // The portal's index link closes the service screen, sets gobacktoservice and starts the
        // service main screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.healthportal.example/ystm/index.do?method=index");
        assertTrue(ServiceMainActivity.gobacktoservice && service.isFinishing());
        UiScreens.started(service, ServiceMainActivity.class);

        // Doctor accompany uses a different portal host and method, but the same regWayCode and
        // userUniqueId parameters.
        DoctorAccompanyActivity accompany = UiScreens.start(DoctorAccompanyActivity.class);
        web = accompany.m_initactivity.m_webview;
        assertEquals("http://www.health-portal.example/ystm/shop.do?method=gotoPZPH&regWayCode=YSTADR&userUniqueId=5d1a0c8e2b7f4e3a9c6d1e2f3a4b5c01",
                shadowOf(web).getLastLoadedUrl());
        // The portal's order link leads to the user's orders screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.health-portal.example/ystm/order.do?method=gotoOrder");
        UiScreens.started(accompany, MyOrdersMainActivity.class);
    }

    @Test
    public void theServicePagesFileInputHandsItThePickedPicture() throws Exception {
        UiScreens.login("13800138001", "123456");
        MedicalServiceActivity service = UiScreens.start(MedicalServiceActivity.class);
        WebView web = service.m_initactivity.m_webview;
        // The callback is an anonymous class, so it writes the chosen URIs into this one-slot
        // array, which the test reads afterwards.
        final Uri[][] picked = new Uri[1][];
        // Returning true means the screen has taken the callback and will answer it once a picture
        // is picked.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                picked[0] = value;
            }
        }, null));
        // This is the gallery pick that the screen started for a result; its intent is needed to
        // send the result back.
        Intent pick = shadowOf(service).getNextStartedActivityForResult().intent;
        // This writes a small JPEG into the app's files, registers a provider that answers its
        // path, and returns the content URI a gallery would hand back.
        Uri picture = UiScreens.galleryPicture("report.jpg");
        // The pick result is delivered as if the gallery had returned the picture, which sends it
        // on to the page's waiting callback.
        shadowOf(service).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // The file input receives the same URI that the gallery returned.
        assertEquals(picture, picked[0][0]);
    }
}
