/*
 * Tests the in-app web screens by handing URLs straight to the web view's WebViewClient through
 * shouldOverrideUrlLoading, then asserting, through Screens.next, which app screen was started and
 * with what extras. Every test starts the test server before it opens a screen. open() supplies
 * the "ex_url" and "title" extras, webView() finds the R.id.webview view, and follow() feeds one
 * link and then settles the looper so posted work is done before the started screen is read. The
 * file-chooser test keeps an ActivityController so it can drive pause, stop, restart and resume
 * itself and count reloads between those steps.
 */
package com.garvevo.Regionalization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.DoctorDetailsActivity;
import com.garvevo.Regionalization.login.LoginActivity;
import com.garvevo.Regionalization.login.LoginMianActivity;
import com.garvevo.Regionalization.service.reg.orginfo.main.OrgInfoMainActivity;
import com.garvevo.TestServer;
import com.garvevo.bean.info.OrgBean;
import com.garvevo.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** The in-app web pages and the links they turn into the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    @Test
    public void routesTheSiteLinksToTheAppScreens() {
        TestServer.start();
        WebViewActivity web = open(WebViewActivity.class, "http://www.health-portal.example/index.html");
        // Robolectric's shadow records the last URL given to the web view, so this checks that the
        // "ex_url" extra is the page that gets loaded.
        assertEquals("http://www.health-portal.example/index.html", shadowOf(webView(web)).getLastLoadedUrl());

        follow(web, "http://www.health-portal.example/doctor/staffid_2.html");
        // The number after "staffid_" in the path, 2 here, is expected to reach the doctor screen
        // as the string extra "id".
        assertEquals("2", Screens.next(web, DoctorDetailsActivity.class).getIntent().getStringExtra("id"));

        follow(web, "http://www.health-portal.example/org/hospitalid_109.html");
        OrgInfoMainActivity org = Screens.next(web, OrgInfoMainActivity.class);
        // The link carries only the hospital number 109, yet the started screen is expected to
        // receive a whole OrgBean parcelable under "org" with its name filled in.
        assertEquals("重庆市第一人民医院", ((OrgBean) org.getIntent().getParcelableExtra("org")).getORG_NAME());

        // A link on the other host is expected to open MainActivity and to finish the web screen,
        // which is why the next part opens a new one.
        follow(web, "http://www.healthapp.example/ystm");
        Screens.next(web, MainActivity.class);
        assertTrue(web.isFinishing());

        WebViewActivity other = open(WebViewActivity.class, "http://www.health-portal.example/index.html");
        // open() sets a "title" extra and the title bar shows; the intent at the end leaves that
        // extra out and the bar is expected to be GONE.
        assertEquals(View.VISIBLE, other.findViewById(R.id.titleBarView).getVisibility());
        follow(other, "http://www.health-portal.example/user/login.html");
        Screens.next(other, LoginMianActivity.class);

        Intent untitled = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("ex_url", "http://www.health-portal.example/index.html");
        assertEquals(View.GONE, Screens.start(WebViewActivity.class, untitled).findViewById(R.id.titleBarView).getVisibility());
    }

    @Test
    public void doctorLinkWithAQueryOpensTheDoctor() {
        TestServer.start();
        WebViewActivity web = open(WebViewActivity.class, "http://www.health-portal.example/index.html");
        // The query string after ".html" must not end up in the id: the extra is still exactly
        // "2".
        follow(web, "http://www.health-portal.example/doctor/staffid_2.html?from=app_share");
        assertEquals("2", Screens.next(web, DoctorDetailsActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void paidWeChatResultLoadsThePageReturnAddress() {
        TestServer.start();
        WebViewActivity web = open(WebViewActivity.class, "http://www.health-portal.example/index.html");
        // The link is percent-encoded: wechatPay is an empty JSON object "{}" and returnUrl
        // decodes to the done.html address checked below.
        follow(web, "http://www.health-portal.example/pay?wechatPay=%7B%7D&returnUrl=http%3A%2F%2Fwww.health-portal.example%2Fpay%2Fdone.html");
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // The pay entry screen is only created, and its onResp is called directly with ERR_OK; the
        // web screen that followed the pay link is expected to react by loading the decoded
        // returnUrl.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        // Settles because that load is expected to be posted to the main looper and not made
        // inside onResp.
        Screens.settle();
        assertEquals("http://www.health-portal.example/pay/done.html", shadowOf(webView(web)).getLastLoadedUrl());
    }

    @Test
    public void momentsPageOpensTheLoginAndTheDoctor() {
        TestServer.start();
        MomentsWebViewActivity moments = open(MomentsWebViewActivity.class, "http://www.health-portal.example/circle/patient/home");
        follow(moments, "http://www.health-portal.example/circle/shopLogin");
        Screens.next(moments, LoginActivity.class);
        // Here the staff id sits between "staffstart_staffId_" and "_staffend", 3 in this link,
        // and is passed on as "id".
        follow(moments, "http://www.health-portal.example/circle/staffstart_staffId_3_staffend");
        assertEquals("3", Screens.next(moments, DoctorDetailsActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void momentsPageKeepsThePickedImageAndReloadsAfterAnotherScreen() {
        TestServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentsWebViewActivity.class)
                .putExtra("ex_url", "http://www.health-portal.example/circle/patient/home");
        // The controller is kept, not just the activity, so the test can run the later lifecycle
        // steps in its own order.
        ActivityController<MomentsWebViewActivity> screen = Robolectric.buildActivity(MomentsWebViewActivity.class, intent).setup();
        MomentsWebViewActivity moments = screen.get();
        WebView web = webView(moments);
        // Baseline: setup alone must not count as a reload.
        assertEquals(0, shadowOf(web).getReloadInvocations());

        final Uri[] picked = new Uri[1];
        // Calls the chrome client the screen installed as if the page had asked for a file; the
        // callback keeps the first Uri it is given, and the params argument is null.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                picked[0] = value[0];
            }
        }, null);
        // The screen is expected to start a chooser for a result; that exact intent is what
        // receiveResult has to match below.
        Intent chooser = shadowOf(moments).getNextStartedActivityForResult().intent;
        // Stopped before the result arrives, as when the chooser covers the screen.
        screen.pause().stop();
        Uri image = Uri.fromFile(new File("/sdcard/DCIM/photo.jpg"));
        shadowOf(moments).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        screen.restart().resume();
        assertEquals(image, picked[0]);
        // Returning from the chooser with a pick must hand over the image and must not reload the
        // page.
        assertEquals(0, shadowOf(web).getReloadInvocations());

        // A second trip away and back, this time with no pick, is expected to reload exactly once.
        screen.pause().stop().restart().resume();
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    /**
     * Always adds the title extra, so every screen opened here shows its title bar.
     */
    private static <T extends Activity> T open(Class<T> screen, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("ex_url", url);
        intent.putExtra("title", "健康平台");
        return Screens.start(screen, intent);
    }

    private static WebView webView(Activity screen) {
        return (WebView) screen.findViewById(R.id.webview);
    }

    /**
     * The boolean that shouldOverrideUrlLoading returns is ignored; the test checks only which
     * screen was started, after settle has run the work the link set off.
     */
    private static void follow(Activity screen, String url) {
        WebViewClient client = shadowOf(webView(screen)).getWebViewClient();
        client.shouldOverrideUrlLoading(webView(screen), url);
        Screens.settle();
    }
}
