package com.garvevo.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.garvevo.TestServer;
import com.garvevo.ui.mall.main.MallMainActivity;
import com.garvevo.ui.news.detail.NewsDetailActivity;
import com.garvevo.ui.userlogin.UserLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** U1.8: the web sections open their pages and turn the pages' special links into app actions. */
@RunWith(RobolectricTestRunner.class)
public class WebSectionsTest {

    @Before
    public void setUp() {
        TestServer.start();
        UiScreens.logout();
    }

    @Test
    public void mallSendsAGuestToLoginAndReturnsToThePage() {
        ActivityController<MallMainActivity> controller = Robolectric.buildActivity(MallMainActivity.class).setup();
        MallMainActivity mall = controller.get();
        WebView web = mall.m_initactivity.m_webview;
        assertEquals("http://www.mall.example/ystshop?regWayCode=YSTADR&userUniqueId=-1", shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.mall.example/login?returnUrl=/item&id=3");
        UiScreens.next(mall, UserLoginActivity.class);
        controller.pause().stop();
        UiScreens.login("13800138001", "123456");
        controller.restart().resume();
        assertEquals("http://www.mall.example/item?id=3&userUniqueId=5d1a0c8e2b7f4e3a9c6d1e2f3a4b5c01&regWayCode=YSTADR",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void newsDetailOpensTheChosenNews() {
        com.garvevo.ui.news.detail.InitActivity.newsid = "7";
        NewsDetailActivity news = UiScreens.start(NewsDetailActivity.class);
        assertEquals("http://news.example/cms_service/news.do?method=newsDetail&id=7&regWayCode=YSTADR",
                shadowOf(news.m_initactivity.m_webview).getLastLoadedUrl());
    }
}
