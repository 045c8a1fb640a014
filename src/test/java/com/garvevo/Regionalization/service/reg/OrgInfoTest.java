/*
 * Checks a hospital's home page and the screens it opens, reaching the hospital through the
 * hospital-service home's specialist tab. A test server is started before each test and kept, so
 * tests can change doctors before a screen loads and read what following a hospital wrote. Most
 * started screens are read from Robolectric's queue and checked by class or extras. Department
 * screens are started by hand from the captured intent, so their own content can be checked too.
 */
package com.garvevo.Regionalization.service.reg;

import static com.garvevo.Regionalization.Screens.click;
import static com.garvevo.Regionalization.Screens.next;
import static com.garvevo.Regionalization.Screens.texts;
import static com.garvevo.Regionalization.service.ServiceScreens.itemTexts;
import static com.garvevo.Regionalization.service.ServiceScreens.rowTexts;
import static com.garvevo.Regionalization.service.ServiceScreens.tapItem;
import static com.garvevo.Regionalization.service.ServiceScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;

import com.garvevo.R;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.doctor.DoctorDetailsActivity;
import com.garvevo.Regionalization.login.LoginMianActivity;
import com.garvevo.Regionalization.service.ServiceScreens;
import com.garvevo.Regionalization.service.reg.deplist.RegDepListActivity;
import com.garvevo.Regionalization.service.reg.depinfo.DepInfoActivity;
import com.garvevo.Regionalization.service.reg.orginfo.baidumap.OrgMapActivity;
import com.garvevo.Regionalization.service.reg.orginfo.demeanor.OrgDemeanorActivity;
import com.garvevo.Regionalization.service.reg.orginfo.main.OrgInfoMainActivity;
import com.garvevo.Regionalization.service.reg.orgservice.OrgServiceActivity;
import com.garvevo.TestServer;
import com.garvevo.server.StandInServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A hospital's home page and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class OrgInfoTest {

    /**
     * Set in the before-method so tests can read and edit the store.
     */
    private StandInServer server;

    @Before
    public void startServer() {
        server = TestServer.start();
    }

    /** 重庆市妇幼保健院 from the specialist hospitals of the hospital-service home. */
    private static OrgInfoMainActivity openMaternityHospital() {
        OrgServiceActivity home = ServiceScreens.startLocated(OrgServiceActivity.class);
        ((TagContainerLayout) home.findViewById(R.id.orgservice_ll_recomorgtab)).getTagView(1).performClick();
        Screens.settle();
        ListView hospitals = home.findViewById(R.id.orgservice_cv_recomorglistview);
        assertEquals("重庆市妇幼保健院", rowTexts(hospitals, 1).get(0));
        tapRow(hospitals, 1);
        return next(home, OrgInfoMainActivity.class);
    }

    @Test
    public void showsTheHospitalAndItsScreens() throws Exception {
        Screens.login("13800138002", "123456");
        OrgInfoMainActivity hospital = openMaternityHospital();
        assertTrue(texts(hospital).contains("重庆市妇幼保健院"));
        // The evaluation detail stays hidden until its row is tapped, and is closed again before
        // the next step.
        assertFalse(texts(hospital).contains("综合评分"));
        click(hospital, R.id.orginfomain_rl_evlayout);
        assertTrue(texts(hospital).contains("综合评分"));
        click(hospital, R.id.orginfomain_rl_evdetailinfoclose);

        // With a user signed in, following adds a concern row; the first one for user 2 must point
        // at hospital 108.
        click(hospital, R.id.orginfomain_rl_concernimg);
        JSONObject concern = server.store().first("regConcerns", "USER_ID", 2);
        assertEquals(108, concern.getInt("ORG_ID"));

        RecyclerView services = hospital.findViewById(R.id.orginfomain_gv_otherservice);
        // Service tile 2 opens the hospital's gallery screen, and tile 3 opens the map with the
        // hospital's short name in the name extra.
        assertEquals("医院风采", itemTexts(services, 2).get(0));
        tapItem(services, 2);
        OrgDemeanorActivity demeanor = next(hospital, OrgDemeanorActivity.class);
        assertTrue(texts(demeanor).toString(), texts(demeanor).contains("重庆市妇幼保健院"));
        // The next tile is tapped on the hospital screen, which stays open, and next reads that
        // screen's started activities.
        tapItem(services, 3);
        OrgMapActivity map = next(hospital, OrgMapActivity.class);
        assertEquals("市妇幼", map.getIntent().getStringExtra("name"));

        TagContainerLayout deps = hospital.findViewById(R.id.orginfomain_cv_recomdeptagcontainer);
        assertEquals("产科门诊", deps.getTags().get(0));
        deps.getTagView(0).performClick();
        Screens.settle();
        // The department tag starts its screen for a result, so the intent is taken from the
        // for-result queue and the screen is started by hand with it.
        DepInfoActivity dep = Screens.start(DepInfoActivity.class, shadowOf(hospital).getNextStartedActivityForResult().intent);
        assertEquals("马丽", ((TextView) dep.findViewById(R.id.depinfo_cv_recomdoctorfourname)).getText().toString());
        ListView doctors = dep.findViewById(R.id.depinfo_lv_doctorlist);
        assertEquals("陈静", rowTexts(doctors, 0).get(0));
        tapRow(doctors, 0);
        Intent profile = shadowOf(dep).getNextStartedActivity();
        assertEquals(DoctorDetailsActivity.class.getName(), profile.getComponent().getClassName());

        click(hospital, R.id.orginfomain_rl_reglayout);
        next(hospital, RegDepListActivity.class);
    }

    @Test
    public void aDepartmentWithTwoRecommendedDoctorsOpens() throws Exception {
        // Clearing these two doctors' recommendation marks leaves the department with only two
        // recommended doctors: the second slot is filled and the third is empty.
        server.store().first("doctors", "STAFF_NAME", "何静").put("COMMEND_TYPES", "");
        server.store().first("doctors", "STAFF_NAME", "马丽").put("COMMEND_TYPES", "");
        OrgInfoMainActivity hospital = openMaternityHospital();
        ((TagContainerLayout) hospital.findViewById(R.id.orginfomain_cv_recomdeptagcontainer)).getTagView(0).performClick();
        Screens.settle();
        // Here the department intent is read from the plain started-activity queue.
        DepInfoActivity dep = Screens.start(DepInfoActivity.class, shadowOf(hospital).getNextStartedActivity());
        assertEquals("黄丽", ((TextView) dep.findViewById(R.id.depinfo_cv_recomdoctortwoname)).getText().toString());
        click(dep, R.id.depinfo_ll_recomdoctorthreelayout);
        // Tapping the empty third slot starts nothing.
        assertNull(shadowOf(dep).getNextStartedActivity());
    }

    @Test
    public void followingNeedsASignIn() {
        // Without a sign-in, following shows a toast and opens the login screen instead of writing
        // a concern.
        OrgInfoMainActivity hospital = openMaternityHospital();
        click(hospital, R.id.orginfomain_rl_concernimg);
        assertEquals("请登录后再关注！", ShadowToast.getTextOfLatestToast());
        next(hospital, LoginMianActivity.class);
    }
}
