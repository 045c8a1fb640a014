/*
 * Finds doctors starting from the home tab with no login. The single test checks the doctor home's
 * lists, that the recommended grid fits its page, and the department advert. It then drives the
 * doctor list's department and service filters through choose(). choose() opens a filter's pop-up,
 * builds each entry from the adapter, and clicks the one whose text matches. Each filter change is
 * followed by a check of the row count or the empty-list text.
 */
package com.garvevo.Regionalization.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.Screens;
import com.garvevo.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Find a doctor from the home tab: the doctor home, a service's doctors, the filters and the pages. */
@RunWith(RobolectricTestRunner.class)
public class FindDoctorTest {

    @Test
    public void findsDoctorsByServiceAndDepartment() {
        TestServer.start();
        MainActivity home = Screens.start(MainActivity.class);
        Screens.click(home, R.id.servicemain_iv_finddoctor);
        DoctorMainActivity doctors = Screens.next(home, DoctorMainActivity.class);
        // The top list on the doctor home holds exactly 4 entries.
        assertEquals(4, ((RecyclerView) doctors.findViewById(R.id.doctor_main_linear_recyc)).getAdapter().getItemCount());
        assertTrue(((RecyclerView) doctors.findViewById(R.id.doctor_main_grid_recycler)).getAdapter().getItemCount() > 0);
        // The recommended pager is the first child of the doctor_main_viewpager container, and the
        // visible grid is taken from the child at the current item index.
        ViewPager recommended = (ViewPager) ((ViewGroup) doctors.findViewById(R.id.doctor_main_viewpager)).getChildAt(0);
        GridView page = (GridView) recommended.getChildAt(recommended.getCurrentItem());
        View secondRow = page.getChildAt(2);
        // The name in the grid's third child must end within the page height, so that item is not
        // cut off at the bottom.
        assertTrue(secondRow.getTop() + secondRow.findViewById(R.id.doctor_grid_view_name).getBottom() <= page.getHeight());
        // the third advert tile (妇科) opens the 妇科 advert
        Screens.click(doctors, R.id.doctor_main_gynaecology);
        assertEquals("妇科名医", shadowOf(doctors).getNextStartedActivity().getStringExtra("title"));

        Screens.click(doctors, R.id.doctor_main_dovtorgraphic);
        AllDepartmentActivity list = Screens.next(doctors, AllDepartmentActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.all_department_recycler);
        // With no filter set, the list holds 7 doctors.
        assertEquals(7, rows.getAdapter().getCount());
        // The rows must show a price label and the expertise label.
        assertTrue(Screens.texts(list).containsAll(java.util.Arrays.asList("¥10.00/次", "擅长:")));

        choose(list, R.id.all_department, "心血管内科");
        // Filtering to one department leaves a single doctor.
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(Screens.texts(list).contains("王建国"));
        choose(list, R.id.all_department_server, "患者复诊");
        // Adding a service that no doctor in that department offers empties the list and shows the
        // "no doctor offers this service" text.
        assertEquals("暂无医生开通该服务", text(list, R.id.all_department_tv_listviewnulltxt));

        choose(list, R.id.all_department, "全部科室");
        choose(list, R.id.all_department_server, "所有服务");
        // Resetting both filters to "all" brings back the full 7.
        assertEquals(7, rows.getAdapter().getCount());
        list.onLoadMore();
        Screens.settle();
        // Loading more adds nothing, because all 7 doctors fit on the first page.
        assertEquals(7, rows.getAdapter().getCount());
    }

    /** Opens a filter's drop-down and taps the entry with the given text. */
    private static void choose(Activity screen, int filter, String entry) {
        Screens.click(screen, filter);
        // The pop-up the filter click just opened is read through Robolectric's latest-popup
        // shadow, and its entries sit in pop_list.
        GridView choices = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.pop_list);
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            // Builds each entry with getView instead of reading laid-out children, and takes that
            // view's pop_item_tv to compare.
            TextView item = (TextView) choices.getAdapter().getView(i, null, choices).findViewById(R.id.pop_item_tv);
            // The entry text must match exactly, whole string and case.
            if (entry.equals(item.getText().toString())) {
                item.performClick();
                // settle lets the list reload after the pick, before the caller counts rows.
                Screens.settle();
                return;
            }
        }
        // If no entry matches, the test fails with the missing text.
        throw new AssertionError("no entry " + entry);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
