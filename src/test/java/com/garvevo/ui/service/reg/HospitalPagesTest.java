/*
 * Checks two hospital-side web pages for a logged-in user: the queue call page, opened on its own,
 * and the report lookup page, reached from a hospital's info screen. Each web page is checked by
 * the URL its WebView last loaded. Along the way it checks that a hospital without report lookup
 * gives a toast instead of a page. It also checks that the info screen swaps its department list
 * for the service tiles when the service tab is tapped.
 */
package com.garvevo.ui.service.reg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.service.ServiceScreens;
import com.garvevo.ui.service.reg.orginfo.main.OrgInfoActivity;
import com.garvevo.ui.service.reg.orglist.RegOrgListActivity;
import com.garvevo.ui.service.regcall.main.RegCallMainActivity;
import com.garvevo.ui.service.reportcheck.main.ReportCheckMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The queue call page and a hospital's report lookup page. */
@RunWith(RobolectricTestRunner.class)
public class HospitalPagesTest {

    /**
     * The user parameter the logged-in account adds to the end of each web page's URL.
     */
    private static final String USER = "userUniqueId=5d1a0c8e2b7f4e3a9c6d1e2f3a4b5c01";

    @Before
    public void setUp() {
        TestServer.start();
        UiScreens.login("13800138001", "123456");
    }

    @Test
    public void queueCallAndReportPagesOpenForTheUser() {
        RegCallMainActivity call = UiScreens.start(RegCallMainActivity.class);
        // The queue call URL carries method, index and registration-way parameters plus the user,
        // and no hospital code.
        assertEquals("http://www.health-portal.example/ystm/regCall.do?method=regCall&index=regCall&regWayCode=YSTADR&" + USER,
                url(call, R.id.regcallmain_wv_webview));

        RegOrgListActivity orgs = UiScreens.start(RegOrgListActivity.class);
        ServiceScreens.locate(orgs);
        // The hospital is looked up by name in the shown list, so its row index follows the
        // server's order.
        ServiceScreens.tapRow(ServiceScreens.waitForRows(orgs, R.id.regorglist_lv_orglistview, 3),
                ServiceScreens.indexOf(orgs.m_initactivity.orgshowlist, "ORG_NAME", "重庆市第一人民医院"));
        OrgInfoActivity noReports = UiScreens.next(orgs, OrgInfoActivity.class);
        UiScreens.click(noReports, R.id.regorginfo_rl_checkreportlayout);
        // This hospital has report lookup turned off, so the report tile gives a toast and opens
        // nothing.
        UiScreens.waitForToast("该医院暂未开通报告查询");

        // The hospital list activity is still the same one, so the second hospital is tapped on it
        // without starting the list again.
        ServiceScreens.tapRow(ServiceScreens.waitForRows(orgs, R.id.regorglist_lv_orglistview, 3),
                ServiceScreens.indexOf(orgs.m_initactivity.orgshowlist, "ORG_NAME", "重庆市妇幼保健院"));
        OrgInfoActivity info = UiScreens.next(orgs, OrgInfoActivity.class);
        // the page opens on its departments; 服务 shows the services in their place
        assertFalse(info.findViewById(R.id.regorginfo_rl_checkreportlayout).isShown());
        UiScreens.click(info, R.id.regorginfo_rl_servicetitlelayout);
        assertTrue(info.findViewById(R.id.regorginfo_rl_checkreportlayout).isShown());
        assertFalse(info.findViewById(R.id.regorginfo_lv_departmentlistview).isShown());
        // The service tiles carry the evaluation and online-recharge titles once the service tab
        // is shown.
        assertEquals("就诊评价", UiScreens.text(info, R.id.regorginfo_tv_degreetitle));
        assertEquals("在线充值", UiScreens.text(info, R.id.regorginfo_tv_idcardtitle));
        // each tile takes the tap on its whole face: icon and title are in the tapped group
        assertSame(info.findViewById(R.id.regorginfo_rl_idcardlayout), info.findViewById(R.id.regorginfo_tv_idcardtitle).getParent());
        assertSame(info.findViewById(R.id.regorginfo_rl_checkreportlayout), info.findViewById(R.id.regorginfo_iv_checkreportimg).getParent());
        UiScreens.click(info, R.id.regorginfo_rl_checkreportlayout);
        ReportCheckMainActivity report = UiScreens.next(info, ReportCheckMainActivity.class);
        // Unlike the queue call URL, the report URL adds this hospital's org code before the user
        // parameter.
        assertEquals("http://www.reportportal.example/ystm/report.do?method=report&index=report&regWayCode=YSTADR&orgCode=CQFYBJY&" + USER,
                url(report, R.id.reportcheckmain_wv_webview));
    }

    private static String url(android.app.Activity page, int webview) {
        // Reads the URL that Robolectric's WebView shadow recorded as last loaded into the given
        // view.
        return shadowOf((WebView) page.findViewById(webview)).getLastLoadedUrl();
    }
}
