/*
 * Robolectric tests that start MainActivity against TestServer and drive it through the Screens
 * helpers. They cover switching tabs and the first back press, and the home tab's texts and the
 * activity each of its buttons starts. They also check that following a recommended doctor from
 * the doctor details screen shows up when the main screen loads again. Every test starts
 * TestServer before anything else, and the tests that sign in do so with Screens.login before
 * starting the screen that needs the account.
 */
package com.garvevo.Regionalization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.AllDepartmentActivity;
import com.garvevo.Regionalization.doctor.DoctorDetailsActivity;
import com.garvevo.Regionalization.doctor.DoctorMainActivity;
import com.garvevo.Regionalization.healthwelfare.HealthWelfareActivity;
import com.garvevo.Regionalization.login.LoginMianActivity;
import com.garvevo.Regionalization.message.systemmsg.SystemMsgActivity;
import com.garvevo.Regionalization.mine.medicalcard.main.MedicalCardMainActivity;
import com.garvevo.Regionalization.qrcode.HealthQrCodeActivity;
import com.garvevo.Regionalization.service.more.ServiceMoreActivity;
import com.garvevo.Regionalization.service.reg.orginfo.main.OrgInfoMainActivity;
import com.garvevo.Regionalization.service.reg.orglist.RegOrgListActivity;
import com.garvevo.Regionalization.service.reg.orgservice.OrgServiceActivity;
import com.garvevo.Regionalization.service.reg.seek.SeekActivity;
import com.garvevo.Regionalization.service.triage.bodychoose.TriageActivity;
import com.garvevo.TestServer;
import com.garvevo.config.CommonConfig;
import com.garvevo.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The main screen's two tabs, and the home tab's content and buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * Only the first back press is checked: it shows the exit prompt toast and leaves the activity
     * running.
     */
    @Test
    public void switchesBetweenTheHomeAndMineTabs() {
        // TestServer is started before the activity, so the activity's first loads run against it.
        TestServer.start();
        MainActivity main = Screens.start(MainActivity.class);
        // The home fragment starts shown and the mine fragment hidden.
        assertFalse(main.m_serviceFragment.isHidden());
        assertTrue(main.m_mineFragment.isHidden());

        Screens.click(main, R.id.main_tv_minetab);
        assertTrue(main.m_serviceFragment.isHidden());
        assertFalse(main.m_mineFragment.isHidden());
        // After switching to the mine tab, the activity's texts no longer contain the home heading
        // 推荐服务; they contain it again after switching back.
        assertFalse(Screens.texts(main).contains("推荐服务"));
        Screens.click(main, R.id.main_tv_servicetab);
        assertTrue(Screens.texts(main).contains("推荐服务"));

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void homeShowsItsContentAndEachButtonOpensItsScreen() {
        TestServer.start();
        // While signed out, the message entry leads to the login screen rather than to the message
        // types dialog.
        MainActivity signedOut = Screens.start(MainActivity.class);
        Screens.click(signedOut, R.id.servicemain_rl_messagelayout);
        Screens.next(signedOut, LoginMianActivity.class);

        // The strings asserted below must match the content TestServer supplies while this account
        // is signed in.
        Screens.login("13800138001", "123456");
        MainActivity main = Screens.start(MainActivity.class);
        List<String> texts = Screens.texts(main);
        assertTrue(texts.contains("区域健康平台预约挂号全面开通"));
        assertTrue(texts.contains("重庆市第一人民医院"));
        assertTrue(texts.contains("春季过敏高发，这些防护要点请收好"));
        assertTrue(texts.contains("三分钟学会家庭血压测量"));
        assertTrue(texts.contains("陈静"));
        // The message labels this check on failure. The bullet and 主任医师 must match one text
        // exactly.
        assertTrue("post authors", texts.containsAll(java.util.Arrays.asList("阿伟", "王建国", "\u2022 主任医师")));
        Screens.tapBanner(main, R.id.servicemain_cv_servicemaintopad);
        assertEquals(WebViewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Each row pairs a view id with the activity its click must start. A null class would
        // assert that nothing starts, but every row here names one.
        Object[][] buttons = {
                {R.id.servicemain_iv_qrcode, HealthQrCodeActivity.class},
                {R.id.servicemain_iv_searchlayout, SeekActivity.class},
                {R.id.servicemain_rl_reglayout, RegOrgListActivity.class},
                {R.id.servicemain_rl_todayreglayout, WebViewActivity.class},
                {R.id.servicemain_rl_helplayout, AllDepartmentActivity.class},
                {R.id.servicemain_tv_recomservicemore, ServiceMoreActivity.class},
                {R.id.servicemain_iv_recomserviceone, WebViewActivity.class},
                {R.id.servicemain_iv_recomservicetwo, WebViewActivity.class},
                {R.id.servicemain_iv_recomservicethree, TriageActivity.class},
                {R.id.servicemain_iv_recomservicefour, WebViewActivity.class},
                {R.id.servicemain_iv_recomservicefive, WebViewActivity.class},
                {R.id.servicemain_rl_regcalllayout, WebViewActivity.class},
                {R.id.servicemain_rl_reportchecklayout, WebViewActivity.class},
                {R.id.servicemain_rl_cardmanagelayout, MedicalCardMainActivity.class},
                {R.id.servicemain_rl_triagelayout, TriageActivity.class},
                {R.id.servicemain_rl_healthmanagelayout, WebViewActivity.class},
                {R.id.servicemain_iv_findorg, OrgServiceActivity.class},
                {R.id.servicemain_iv_finddoctor, DoctorMainActivity.class},
                {R.id.servicemain_iv_healthyoneserviceimg, WebViewActivity.class},
                {R.id.servicemain_iv_healthytwoserviceimg, WebViewActivity.class},
                {R.id.servicemain_iv_healthythreeserviceimg, WebViewActivity.class},
                {R.id.servicemain_iv_healthyfourserviceimg, WebViewActivity.class},
                {R.id.servicemain_iv_healthyfiveserviceimg, WebViewActivity.class},
                {R.id.servicemain_iv_recomserviceonlyduoone, WebViewActivity.class},
                {R.id.servicemain_iv_recomserviceonlyduotwo, WebViewActivity.class},
                {R.id.servicemain_rl_commendonelayout, OrgInfoMainActivity.class},
                {R.id.servicemain_rl_commendtwolayout, OrgInfoMainActivity.class},
                {R.id.servicemain_rl_commendthreelayout, OrgInfoMainActivity.class},
                {R.id.servicemain_rl_commendfourlayout, OrgInfoMainActivity.class},
                {R.id.servicemain_rl_fristpostlayout, MomentsWebViewActivity.class},
                {R.id.servicemain_rl_secondpostlayout, MomentsWebViewActivity.class},
                {R.id.servicemain_iv_bottompropmtlayout, MomentsWebViewActivity.class},
                {R.id.servicemain_ll_newslistlayout, WebViewActivity.class},
        };
        for (Object[] button : buttons) {
            View view = main.findViewById((Integer) button[0]);
            // The id's resource name serves as the assertion message, so a failure names the
            // button.
            String name = main.getResources().getResourceEntryName((Integer) button[0]);
            view.performClick();
            Screens.settle();
            // getNextStartedActivity removes the intent it returns, so each button is checked only
            // against the intent its own click started.
            Intent started = shadowOf(main).getNextStartedActivity();
            if (button[1] == null) {
                assertEquals(name, null, started);
            } else {
                assertEquals(name, ((Class<?>) button[1]).getName(), started.getComponent().getClassName());
            }
            // The first post's URL is also checked. It must start with POST_URL, the user's unique
            // id and REGWAYCODELOGGER_STRING, followed by the post-detail route.
            if ((Integer) button[0] == R.id.servicemain_rl_fristpostlayout) {
                assertTrue(started.getStringExtra("ex_url").startsWith(CommonConfig.POST_URL
                        + UserUtil.get(main).getUSER_UNIQUE_ID() + CommonConfig.REGWAYCODELOGGER_STRING + "#/post-detail/"));
            }
        }

        // texts was read once, before any clicks, so this checks the first render.
        assertTrue(texts.contains("健康公益"));
        // The floating welfare icon is tapped through Screens.tapDrawn, not performClick.
        Screens.tapDrawn(main.findViewById(R.id.servicemain_iv_suspendiconimg));
        assertEquals(HealthWelfareActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Screens.click(main, R.id.servicemain_rl_messagelayout);
        // While signed in, the message entry opens a dialog, and clicking its 系统通知 text must lead
        // to SystemMsgActivity.
        Dialog types = ShadowDialog.getLatestDialog();
        clickText(types.getWindow().getDecorView(), "系统通知");
        Screens.next(main, SystemMsgActivity.class);

        // Closing the floating icon hides its whole layout, not only the icon.
        Screens.click(main, R.id.servicemain_iv_suspendiconcloseimg);
        assertEquals(View.GONE, main.findViewById(R.id.servicemain_rl_suspendiconlayout).getVisibility());
    }

    @Test
    public void recommendedDoctorsShowTheUsersFollows() {
        TestServer.start();
        Screens.login("13800138002", "123456");
        MainActivity main = Screens.start(MainActivity.class);
        RecyclerView doctors = (RecyclerView) main.findViewById(R.id.servicemain_cv_doctorrecyclerview);
        // At least two rows are needed, so the second row can show that only the followed doctor
        // changes.
        assertTrue(doctors.getChildCount() > 1);
        for (int i = 0; i < doctors.getChildCount(); i++) {
            assertFollowed(doctors.getChildAt(i), false);
        }
        doctors.getChildAt(0).performClick();
        DoctorDetailsActivity profile = Screens.next(main, DoctorDetailsActivity.class);
        Screens.click(profile, R.id.doctor_details_rl_attentionlayout);

        // A new MainActivity is started, so the doctor list is loaded again rather than updated in
        // place.
        main = Screens.start(MainActivity.class);
        doctors = (RecyclerView) main.findViewById(R.id.servicemain_cv_doctorrecyclerview);
        assertFollowed(doctors.getChildAt(0), true);
        assertFollowed(doctors.getChildAt(1), false);
    }

    /** A recommended doctor shows 已关注 when followed, else 关注. */
    private static void assertFollowed(View doctor, boolean followed) {
        List<String> texts = Screens.texts(doctor);
        // Both checks are exact text matches, so 已关注 does not count as 关注. A followed row must not
        // also contain a separate 关注 text, and an unfollowed row must contain one.
        assertEquals(followed, texts.contains("已关注"));
        assertEquals(!followed, texts.contains("关注"));
    }

    private static void clickText(View view, String text) {
        // The search goes depth first and keeps going after a match, so every TextView with
        // exactly this text is clicked.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
