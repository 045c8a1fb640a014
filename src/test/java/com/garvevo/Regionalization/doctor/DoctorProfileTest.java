/*
 * Covers a doctor's profile from home to its sub-pages. The first test starts logged out: it opens
 * the first doctor in the top list, checks that the registration count is centred, and checks that
 * follow then leads to login. It then logs in and starts the same profile again from the saved
 * intent, toggles follow twice against regConcerns and scoreRecords, and opens the article,
 * evaluation and registration pages. The second test copies a stored post twelve times and checks
 * that the article list loads in pages of 10. concern() finds user 1's follow row in the store.
 */
package com.garvevo.Regionalization.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.doctor.Article.ArticleListActivity;
import com.garvevo.Regionalization.doctor.evaluation.AllEvaluationActivity;
import com.garvevo.Regionalization.login.LoginMianActivity;
import com.garvevo.Regionalization.service.reg.dutylist.RegDutyListActivity;
import com.garvevo.TestServer;
import com.garvevo.server.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A doctor's profile: follow and unfollow, articles, evaluations, the registration entry. */
@RunWith(RobolectricTestRunner.class)
public class DoctorProfileTest {

    @Test
    public void followsTheDoctorAndOpensItsPages() {
        StandInServer server = TestServer.start();
        MainActivity home = Screens.start(MainActivity.class);
        Screens.click(home, R.id.servicemain_iv_finddoctor);
        DoctorMainActivity doctors = Screens.next(home, DoctorMainActivity.class);
        RecyclerView top = (RecyclerView) doctors.findViewById(R.id.doctor_main_linear_recyc);
        top.getChildAt(0).performClick();
        // peek leaves the intent in the queue so Screens.next can still start it. The intent is
        // kept so the profile can be started again after login.
        Intent toProfile = shadowOf(doctors).peekNextStartedActivity();
        DoctorDetailsActivity profile = Screens.next(doctors, DoctorDetailsActivity.class);
        assertTrue(Screens.texts(profile).contains("陈静"));
        // the registration count stands centred under 预约挂号
        TextView count = (TextView) profile.findViewById(R.id.doctor_details_ll_indexregicon_number);
        float middle = count.getLeft() + count.getTotalPaddingLeft() + (count.getLayout().getLineLeft(0) + count.getLayout().getLineRight(0)) / 2;
        // The centre must lie within 2 px of half the parent's width.
        assertEquals(((View) count.getParent()).getWidth() / 2f, middle, 2);
        Screens.click(profile, R.id.doctor_details_rl_attentionlayout);
        // Logged out, the follow tap starts the login screen instead of changing the follow.
        assertEquals(LoginMianActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        Screens.login("13800138001", "123456");
        // Starts the same profile intent again, now with a session, so the follow state reflects
        // user 1.
        profile = Screens.start(DoctorDetailsActivity.class, toProfile);
        // The seeded data already has this follow, so the first tap below unfollows.
        assertEquals("已关注", text(profile, R.id.doctor_details_tv_attentiontext));
        Screens.click(profile, R.id.doctor_details_rl_attentionlayout);
        assertEquals("关注", text(profile, R.id.doctor_details_tv_attentiontext));
        // Unfollowing removes the matching regConcerns row, so concern() finds nothing.
        assertNull(concern(server));
        Screens.click(profile, R.id.doctor_details_rl_attentionlayout);
        assertEquals("已关注", text(profile, R.id.doctor_details_tv_attentiontext));
        assertNotNull(concern(server));
        // The test takes the last scoreRecords row for user 1 as the one the re-follow just added.
        List<JSONObject> points = server.store().find("scoreRecords", "USER_ID", 1);
        assertEquals("USER_ADD_CONCERN", points.get(points.size() - 1).optString("TASK_CODE"));
        assertEquals(2, points.get(points.size() - 1).optInt("CHANGE_VAL")); // the task centre's 关注医生 +2

        assertTrue(Screens.texts(profile).contains("妊娠期高血压冬季注意事项"));
        Screens.click(profile, R.id.doctor_details_ll_docrticle_more);
        ArticleListActivity articles = Screens.next(profile, ArticleListActivity.class);
        // The article list shows all 3 of this doctor's articles.
        assertEquals(3, ((ListView) articles.findViewById(R.id.article_listview)).getAdapter().getCount());
        Screens.click(profile, R.id.doctor_details_ll_evalute_more);
        AllEvaluationActivity evaluations = Screens.next(profile, AllEvaluationActivity.class);
        assertTrue(((RecyclerView) evaluations.findViewById(R.id.recycler_evaluation)).getAdapter().getItemCount() > 0);
        // The evaluation list shows reviewer names masked after the first character.
        assertTrue(Screens.texts(evaluations).contains("李*")); // 李娜, a patient of the obstetrician

        Screens.click(profile, R.id.doctor_details_ll_indexregicon);
        // Registration from the profile starts the duty-list screen. Only the target class is
        // checked, and that screen is not opened.
        Intent toDuty = shadowOf(profile).getNextStartedActivity();
        assertEquals(RegDutyListActivity.class.getName(), toDuty.getComponent().getClassName());
    }

    @Test
    public void loadsTheNextPageOfTheDoctorsArticles() throws Exception {
        StandInServer server = TestServer.start();
        // Post "1" is the template whose other fields, including the author, each copy keeps.
        JSONObject seed = server.store().first("posts", "POST_ID", "1");
        for (int i = 1; i <= 12; i++) { // 陈静 (STAFF_ID 1) has 3 articles; 12 older ones make 15
            // Each copy is a new JSONObject parsed from the seed's string, so changing it never
            // touches the seed. POST_ID runs from 101 to 112, and %02d pads the day, so i = 3
            // gives day 03.
            server.store().insert("posts", null, new JSONObject(seed.toString()).put("POST_ID", "" + (100 + i))
                    .put("TITLE", "孕期保健第" + i + "讲").put("PUB_DATE", String.format("2024-12-%02d 09:00:00", i)));
        }
        Screens.login("13800138001", "123456");
        DoctorDetailsActivity profile = Screens.start(DoctorDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorDetailsActivity.class).putExtra("id", "1"));
        Screens.click(profile, R.id.doctor_details_ll_docrticle_more);
        ArticleListActivity articles = Screens.next(profile, ArticleListActivity.class);
        ListView list = (ListView) articles.findViewById(R.id.article_listview);
        // The first page shows 10 of the 15 posts.
        assertEquals(10, list.getAdapter().getCount());
        // Calling onLoadMore directly stands in for scrolling. settle lets the request finish
        // before counting, and 10 + 5 gives 15.
        articles.onLoadMore();
        Screens.settle();
        assertEquals(15, list.getAdapter().getCount());
    }

    /** User 1's follow of the doctor 陈静 (STAFF_ID 1) as the stand-in holds it. */
    private static JSONObject concern(StandInServer server) {
        // Looks only at user 1's rows, and within those only at the doctor-follow type "3" for
        // STAFF_ID "1". If no row matches, it returns null.
        for (JSONObject row : server.store().find("regConcerns", "USER_ID", 1)) {
            if ("3".equals(row.optString("REG_CONCERN_TYPE")) && "1".equals(row.optString("STAFF_ID"))) {
                return row;
            }
        }
        return null;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
