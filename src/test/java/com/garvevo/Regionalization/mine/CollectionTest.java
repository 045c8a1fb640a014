/*
 * Covers the collected articles, hospitals and doctors in the mine tab's collection screen.
 * MineSteps signs in before each test. The first test adds eight followed doctors, checks the news
 * and hospital tabs open their pages, then pages the doctor list from 10 to 11 rows with a
 * pull-up. The second rewrites one organisation's grade name and expects it shown unchanged in the
 * hospital and doctor tabs. tab finds a tab's view by fragment class, and pullUp fakes the drag
 * that asks for the next page.
 */
package com.garvevo.Regionalization.mine;

import static com.garvevo.Regionalization.Screens.click;
import static com.garvevo.Regionalization.Screens.next;
import static com.garvevo.Regionalization.mine.MineSteps.listTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.doctor.DoctorDetailsActivity;
import com.garvevo.Regionalization.mine.myCollection.DoctorMycollectionFragment;
import com.garvevo.Regionalization.mine.myCollection.HospitalMycollectionFragment;
import com.garvevo.Regionalization.mine.myCollection.MyCollectionActivity;
import com.garvevo.Regionalization.mine.myCollection.NewsMycollectionFragment;
import com.garvevo.Regionalization.service.reg.orginfo.main.OrgInfoMainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The collected articles, hospitals and doctors, each opening its page; doctors page on. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Before
    public void signIn() {
        MineSteps.startServer();
        Screens.login("13800138001", "123456");
    }

    @Test
    public void collectionsOpenTheirPages() throws Exception {
        // staffId runs from 4 to 11, eight rows. staffId % 9 + 1 gives day digits 5 to 9 for 4 to
        // 8 and 1 to 3 for 9 to 11, so the date string always keeps a single digit.
        for (int staffId = 4; staffId <= 11; staffId++) {
            MineSteps.server().store().insert("regConcerns", "REG_CONCERN_ID", new JSONObject().put("USER_ID", 1)
                    .put("REG_CONCERN_TYPE", "3").put("STAFF_ID", staffId).put("START_TIME", "2024-01-0" + (staffId % 9 + 1) + " 10:00:00")
                    .put("DEL_STATUS", 0));
        }
        MainActivity main = MineSteps.mineTab();
        click(main, R.id.mine_rl_mycollectionlayout);
        MyCollectionActivity collection = next(main, MyCollectionActivity.class);

        View news = tab(collection, NewsMycollectionFragment.class);
        assertEquals(3, ((ListView) news.findViewById(R.id.base_listview)).getAdapter().getCount());
        // the view count (after 阅读) and the date stand apart
        assertTrue(java.util.Collections.indexOfSubList(listTexts(news, R.id.base_listview),
                java.util.Arrays.asList("健康资讯", "阅读", "1105", "2024-03-10 16:20:00")) >= 0);
        // Clicks the row that shows the first collected article's first text.
        MineSteps.clickRow(news, R.id.base_listview, listTexts(news, R.id.base_listview).get(0));
        assertTrue(shadowOf(collection).getNextStartedActivity().getStringExtra("ex_url").contains("newsDetail&id="));

        View hospitals = tab(collection, HospitalMycollectionFragment.class);
        assertTrue(listTexts(hospitals, R.id.base_listview).containsAll(java.util.Arrays.asList("重庆市妇幼保健院", "重庆市第一人民医院")));
        MineSteps.clickRow(hospitals, R.id.base_listview, "重庆市妇幼保健院");
        Intent org = shadowOf(collection).getNextStartedActivity();
        assertEquals(OrgInfoMainActivity.class.getName(), org.getComponent().getClassName());

        ((ViewPager) collection.findViewById(R.id.vp_collection)).setCurrentItem(2);
        Screens.settle();
        View doctors = tab(collection, DoctorMycollectionFragment.class);
        // The first page shows ten doctors; the eleventh needs the pull-up below.
        assertEquals(10, ((ListView) doctors.findViewById(R.id.base_listview)).getAdapter().getCount());
        pullUp(doctors.findViewById(R.id.cv_swipe_ly), (ListView) doctors.findViewById(R.id.base_listview));
        assertEquals("the last followed doctor is not loaded", 11, ((ListView) doctors.findViewById(R.id.base_listview)).getAdapter().getCount());
        String doctor = listTexts(doctors, R.id.base_listview).get(0);
        MineSteps.clickRow(doctors, R.id.base_listview, doctor);
        assertEquals(DoctorDetailsActivity.class.getName(), shadowOf(collection).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShortGradeNameShowsAsItIs() throws Exception {
        // Both the hospital row and every doctor of org 108 get the same grade name, so each tab
        // reads it from its own table.
        MineSteps.row("hospitals", "ORG_ID", 108).put("ORG_GRADE_NAME", "一级");
        for (JSONObject doctor : MineSteps.rows("doctors", "ORG_ID", 108)) {
            doctor.put("ORG_GRADE_NAME", "一级");
        }
        MainActivity main = MineSteps.mineTab();
        click(main, R.id.mine_rl_mycollectionlayout);
        MyCollectionActivity collection = next(main, MyCollectionActivity.class);
        View hospitals = tab(collection, HospitalMycollectionFragment.class);
        assertTrue(listTexts(hospitals, R.id.base_listview).containsAll(java.util.Arrays.asList("重庆市妇幼保健院", "一级")));
        ((ViewPager) collection.findViewById(R.id.vp_collection)).setCurrentItem(2);
        Screens.settle();
        assertTrue(listTexts(tab(collection, DoctorMycollectionFragment.class), R.id.base_listview).contains("一级"));
    }

    private static View tab(MyCollectionActivity collection, Class<? extends Fragment> type) {
        // Searches the attached fragments and returns the first one of the given class; if there
        // is none, it throws an AssertionError.
        for (Fragment fragment : collection.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** Scrolls to the list's end and drags it further up, which asks the refresh layout for the next page. */
    private static void pullUp(View refresh, ListView list) {
        // Scrolls a list height at a time while the list can still move down, at most 100 times,
        // so an endless list cannot hang the test.
        for (int i = 0; i < 100 && list.canScrollVertically(1); i++) {
            list.scrollListBy(list.getHeight());
        }
        long t = SystemClock.uptimeMillis();
        // Down at y 400, move to y 100 and up there, all at x 50: a 300-pixel upward drag over the
        // refresh layout with one shared down time.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 100, 0));
        Screens.settle();
    }
}
