/*
 * Starts the recommendation screen directly, with the doctor and department beans it reads from
 * its staff and dep extras. Both beans are built from the test server's rows with Gson, so the
 * rows' JSON fields must match the beans' mapping for the fields to be filled. The test then
 * checks the tips and topics shown, the links each row starts, and that back returns to the main
 * screen.
 */
package com.garvevo.Regionalization.service.reg;

import static com.garvevo.Regionalization.Screens.click;
import static com.garvevo.Regionalization.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.service.reg.regrecommend.RegRecommendActivity;
import com.garvevo.TestServer;
import com.garvevo.bean.info.DepBean;
import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.server.StandInServer;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The recommendations after booking 王建国 of 心血管内科 (what the success screen's 完成 opens). */
@RunWith(RobolectricTestRunner.class)
public class RegRecommendTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = TestServer.start();
    }

    @Test
    public void recommendsForTheBookedDepartment() throws Exception {
        Screens.login("13800138002", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegRecommendActivity.class);
        // Doctor 3 and department 3 are the booked doctor and department.
        intent.putExtra("staff", new Gson().fromJson(server.store().first("doctors", "STAFF_ID", 3).toString(), DoctorsBean.class));
        intent.putExtra("dep", new Gson().fromJson(server.store().first("departments", "DEP_ID", 3).toString(), DepBean.class));
        RegRecommendActivity recommend = Screens.start(RegRecommendActivity.class, intent);
        List<String> shown = texts(recommend);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("心内科就诊后须知", "#心脏康复那些事#", "#认识心力衰竭#", "心律失常不必慌")));
        // No recommended-doctor section is shown for this booking.
        assertFalse(shown.contains("推荐医生"));

        click(recommend, R.id.regrecommend_rl_regtipslayout);
        Intent tip = shadowOf(recommend).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), tip.getComponent().getClassName());
        // The tip link ends with id 301, and the first topic opens the route of topic 301.
        assertTrue(tip.getStringExtra("ex_url").endsWith("&id=301"));
        click(recommend, R.id.regrecommend_rl_commendonelayout);
        assertTrue(shadowOf(recommend).getNextStartedActivity().getStringExtra("ex_url").endsWith("#/topic/301"));

        // Back starts the main screen and finishes this one.
        click(recommend, R.id.regrecommend_rl_backlayout);
        assertEquals(MainActivity.class.getName(), shadowOf(recommend).getNextStartedActivity().getComponent().getClassName());
        assertTrue(recommend.isFinishing());
    }
}
