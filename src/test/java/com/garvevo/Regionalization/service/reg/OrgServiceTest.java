/*
 * Checks the hospital-service home reached from the home tab: its hospital list per type tab, and
 * the screens it leads to. A tab switch goes through chooseType, which clicks the tag and settles
 * so the adapter count reflects the new type before it is read. The home screen stays open
 * throughout, so each tap's target is read from the same screen's started activities. Only the
 * before-method's server start is shared; the test keeps no server handle.
 */
package com.garvevo.Regionalization.service.reg;

import static com.garvevo.Regionalization.Screens.click;
import static com.garvevo.Regionalization.Screens.next;
import static com.garvevo.Regionalization.service.ServiceScreens.rowTexts;
import static com.garvevo.Regionalization.service.ServiceScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import co.lujun.androidtagview.TagContainerLayout;

import com.garvevo.MyApplication;
import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.login.LoginMianActivity;
import com.garvevo.Regionalization.service.ServiceScreens;
import com.garvevo.Regionalization.service.reg.orginfo.main.OrgInfoMainActivity;
import com.garvevo.Regionalization.service.reg.orglist.RegOrgListActivity;
import com.garvevo.Regionalization.service.reg.orgservice.OrgServiceActivity;
import com.garvevo.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The hospital-service home, from the home tab's 找医院: hospitals by type, and its ways on. */
@RunWith(RobolectricTestRunner.class)
public class OrgServiceTest {

    @Before
    public void startServer() {
        TestServer.start();
    }

    /**
     * A click on tag view tag changes the type; settling lets the list reload before it is
     * counted.
     */
    private static void chooseType(OrgServiceActivity home, int tag) {
        ((TagContainerLayout) home.findViewById(R.id.orgservice_ll_recomorgtab)).getTagView(tag).performClick();
        Screens.settle();
    }

    @Test
    public void showsHospitalsByTypeAndLeadsOn() {
        // Clears the stored location so the home screen waits for locate to supply one.
        MyApplication.m_location = null;
        MainActivity main = Screens.start(MainActivity.class);
        click(main, R.id.servicemain_iv_findorg);
        OrgServiceActivity home = next(main, OrgServiceActivity.class);
        ServiceScreens.locate(home);
        List<String> shown = Screens.texts(home);
        assertTrue(shown.toString(), shown.contains("排队叫号") && shown.contains("医院动态"));
        ListView hospitals = home.findViewById(R.id.orgservice_cv_recomorglistview);
        // The default type lists two hospitals. Tag 1 lists two others, and tag 2 lists none.
        assertEquals(2, hospitals.getAdapter().getCount());
        assertEquals("重庆市第一人民医院", rowTexts(hospitals, 0).get(0));

        chooseType(home, 1);
        assertEquals(2, hospitals.getAdapter().getCount());
        assertEquals("重庆市儿童医院", rowTexts(hospitals, 0).get(0));
        chooseType(home, 2);
        assertEquals(0, hospitals.getAdapter().getCount());
        // Back to tag 1, so the row tapped below comes from that list.
        chooseType(home, 1);

        // Queue calling needs a sign-in, so without one it leads to the login screen.
        click(home, R.id.orgservice_rl_regcalllayout);
        next(home, LoginMianActivity.class);
        tapRow(hospitals, 0);
        OrgInfoMainActivity hospital = next(home, OrgInfoMainActivity.class);
        // Row 0 of tag 1 is hospital 110.
        assertEquals("110", hospital.m_initactivity.m_org.getORG_ID());
        click(home, R.id.orgservice_rl_reglayout);
        RegOrgListActivity orgs = next(home, RegOrgListActivity.class);
        // The area popup stays hidden until the area row is tapped, and its cancel hides it again.
        View areas = orgs.findViewById(R.id.regorglist_rl_areapopwindowlayout);
        assertFalse(areas.isShown());
        click(orgs, R.id.regorglist_rl_arealayout);
        assertTrue(areas.isShown());
        Screens.tapDrawn(orgs.findViewById(R.id.regorglist_tv_areapopwindowbottomcancel));
        assertFalse(areas.isShown());
    }
}
