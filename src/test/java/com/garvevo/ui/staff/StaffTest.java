/*
 * Robolectric tests of the staff screen, run against a TestServer that each test starts fresh. A
 * test signs in or out through UiScreens and opens StaffActivity for a staff id through
 * StaffSteps. It then clicks views and checks two things: what the screen shows, and the rows that
 * the clicks leave in the server's Store. The follow and evaluate tests read the regConcerns and
 * evaluations tables back, so a change that only updates the UI without writing to the server
 * fails them.
 */
package com.garvevo.ui.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import com.garvevo.R;
import com.garvevo.Regionalization.Screens;
import com.garvevo.TestServer;
import com.garvevo.server.Store;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.service.reg.userinfo.UserInfoActivity;
import com.garvevo.ui.staff.evaluate.StaffEvaluateActivity;
import com.garvevo.ui.staff.evaluatelist.StaffEvaluateListActivity;
import com.garvevo.ui.staff.main.StaffActivity;
import com.garvevo.ui.staff.phonecall.detail.PhoneCallDetailActivity;
import com.garvevo.ui.userlogin.UserLoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The doctor's profile and following him; his evaluations and evaluating him. */
@RunWith(RobolectricTestRunner.class)
public class StaffTest {

    @Test
    public void showsTheDoctorAndFollowsAndUnfollowsHim() {
        // The Store is kept so that the follow state can be read from the server after each click,
        // not only from the icon.
        Store store = TestServer.start().store();
        UiScreens.login("13800138001", "123456");
        StaffActivity staff = StaffSteps.open(2);
        assertEquals("刘芳", UiScreens.text(staff, R.id.staff_tv_name));
        assertEquals(4f, ((RatingBar) staff.findViewById(R.id.staff_rb_evaluationrating)).getRating(), 0f); // her one 4-star review
        assertEquals("15元/次", UiScreens.text(staff, R.id.staff_tv_picturemaincontent));
        assertEquals("8元/分钟", UiScreens.text(staff, R.id.staff_tv_phonecallmaincontent));
        // Staff 2 is already followed when the screen opens. So the first click must unfollow and
        // the second must follow again, and the toasts are awaited in that order.
        assertTrue(staff.m_initactivity.m_iscollect);

        UiScreens.click(staff, R.id.staff_iv_concern);
        UiScreens.waitForToast("取消关注成功！");
        // Unfollowing has to remove this user's regConcerns row for staff 2 on the server.
        assertTrue(concerns(store, 2).isEmpty());
        UiScreens.click(staff, R.id.staff_iv_concern);
        UiScreens.waitForToast("关注成功！");
        assertEquals(1, concerns(store, 2).size());
        // The row written by the new follow must carry ORG_ID 108, not just exist.
        assertEquals(108, concerns(store, 2).get(0).optInt("ORG_ID"));
    }

    @Test
    public void showsTheScheduleAndStartsABookingOfAPeriod() {
        TestServer.start();
        UiScreens.login("13800138001", "123456");
        StaffActivity staff = StaffSteps.open(1);
        // Polls until the time field shows its value, so the screen's data has arrived before the
        // schedule is opened.
        UiScreens.waitUntil(() -> "2025-01-08 10:00".equals(UiScreens.text(staff, R.id.staff_tv_fristcirclesessencetime))); // her newest post
        UiScreens.click(staff, R.id.staff_rl_regmainlayout);
        StaffSteps.waitShown(staff, R.id.staff_rl_regdetaillayout);
        // Opening the schedule hides the function layout.
        assertEquals(View.GONE, staff.findViewById(R.id.staff_ll_functionmainlayout).getVisibility());
        // The first duty is kept so it can be compared with what the booking screen receives.
        JSONObject duty = (JSONObject) staff.m_initactivity.dutylist.opt(0);
        // The first duty cell has two layouts, one for more than four duties and one for four or
        // fewer. With 5 duties the test clicks staff_rl_morefouronelayout; with 3 it clicks
        // staff_rl_lowequalfouronelayout.
        UiScreens.click(staff, staff.m_initactivity.dutylist.length() > 4 ? R.id.staff_rl_morefouronelayout : R.id.staff_rl_lowequalfouronelayout);
        StaffSteps.waitShown(staff, R.id.staff_rl_dutyperiodpopwindowlayout);
        ListView periods = (ListView) staff.findViewById(R.id.staff_lv_dutyperiodlistview);
        assertTrue(periods.getAdapter().getCount() > 0);
        // Tapping the first period is what starts UserInfoActivity.
        shadowOf(periods).performItemClick(0);
        UiScreens.started(staff, UserInfoActivity.class);
        // The chosen duty and period reach the booking screen through static fields of its
        // InitActivity. They are compared by equality with the staff screen's own objects.
        assertEquals(duty, com.garvevo.ui.service.reg.userinfo.InitActivity.duty);
        assertEquals(periods.getAdapter().getItem(0), com.garvevo.ui.service.reg.userinfo.InitActivity.dutyperiod);
        // 周强's second duty, the stopped {D+4} 下午, reads 已满 with its 停诊 mark
        StaffActivity zhou = StaffSteps.open(6);
        UiScreens.click(zhou, R.id.staff_rl_regmainlayout);
        StaffSteps.waitShown(zhou, R.id.staff_rl_regdetaillayout);
        assertEquals("下午", UiScreens.text(zhou, R.id.staff_tv_lowequalfourtwoinfoperiod));
        assertEquals("已满", UiScreens.text(zhou, R.id.staff_tv_lowequalfourtwoinfostatus));
        assertTrue(zhou.findViewById(R.id.staff_tv_lowequalfourtwoinfohasstop).isShown());
    }

    @Test
    public void signedOutFollowingAsksToSignIn() {
        TestServer.start();
        // Signing out first sends the follow click down its signed-out branch.
        UiScreens.logout();
        StaffActivity staff = StaffSteps.open(2);
        UiScreens.click(staff, R.id.staff_iv_concern);
        UiScreens.waitForToast("请登录后再关注！");
        // Besides the toast, the click must open the login screen.
        UiScreens.next(staff, UserLoginActivity.class);
    }

    @Test
    public void listsAndAddsEvaluations() {
        Store store = TestServer.start().store();
        UiScreens.login("13800138001", "123456");
        StaffActivity staff = StaffSteps.open(1);
        // The list of evaluations is reached through the 'more' link on the staff screen.
        UiScreens.click(staff, R.id.staff_tv_evaluatemore);
        StaffEvaluateListActivity list = UiScreens.next(staff, StaffEvaluateListActivity.class);
        StaffSteps.waitLoaded(list);
        assertTrue(Screens.texts(list).contains("返回"));
        // The count is taken before any evaluation is added, so the test can later check that
        // exactly one row was written.
        int before = store.find("evaluations", "STAFF_ID", "1").size();
        // The list must show every evaluation the server holds for staff 1.
        assertEquals(before, ((ListView) list.findViewById(R.id.staffevaluatelist_lv_evaluatelistview)).getAdapter().getCount());

        // The evaluation is started from the phone call detail screen, which is why the new row is
        // expected to carry TYPE_CODE consult_call.
        UiScreens.click(staff, R.id.staff_rl_phonecallmainlayout);
        PhoneCallDetailActivity detail = UiScreens.waitForNext(staff, PhoneCallDetailActivity.class);
        UiScreens.click(detail, R.id.phonecalldetail_tv_evaluate);
        StaffEvaluateActivity evaluate = UiScreens.waitForNext(detail, StaffEvaluateActivity.class);
        // Submitting with no rating is refused with a toast; the rating is then set directly on
        // the RatingBar.
        UiScreens.click(evaluate, R.id.staffevaluate_bu_goevaluate);
        UiScreens.waitForToast("请给医生选择评价分数！");
        ((RatingBar) evaluate.findViewById(R.id.staffevaluate_rb_evaluateratingbar)).setRating(5);
        // The content field comes filled with a default text, which the typed text then replaces.
        assertEquals("医术高超、医德高尚、妙手回春，平凡孕育着伟大，奉献酝酿着崇高。",
                UiScreens.text(evaluate, R.id.staffevaluate_et_staffevaluatecontent));
        UiScreens.type(evaluate, R.id.staffevaluate_et_staffevaluatecontent, "回电及时，解答清楚。");
        UiScreens.click(evaluate, R.id.staffevaluate_bu_goevaluate);
        // Waiting for the evaluate screen to finish ensures the submit has completed before the
        // store is read.
        StaffSteps.waitFinished(evaluate);
        List<JSONObject> rows = store.find("evaluations", "STAFF_ID", "1");
        assertEquals(before + 1, rows.size());
        // The last matching row is taken as the one just added.
        JSONObject added = rows.get(rows.size() - 1);
        assertEquals("回电及时，解答清楚。", added.optString("MARK"));
        assertEquals("consult_call", added.optString("TYPE_CODE"));
        assertEquals(5, added.optInt("EVALUATION_NUM"));
    }

    /**
     * Returns user 1's regConcerns rows for a staff id. It keeps only rows whose USER_ID is "1",
     * the user these tests expect the signed-in account to write as.
     */
    private static List<JSONObject> concerns(Store store, int staffId) {
        List<JSONObject> found = store.find("regConcerns", "STAFF_ID", String.valueOf(staffId));
        // The loop walks backwards so that a removal does not shift rows not yet visited. For rows
        // [USER_ID 1, USER_ID 3], index 1 is removed first, then index 0 is kept, leaving one row.
        for (int i = found.size() - 1; i >= 0; i--) {
            if (!"1".equals(found.get(i).optString("USER_ID"))) {
                found.remove(i);
            }
        }
        return found;
    }
}
