/*
 * Tests the launch screens: the countdown on WelcomeActivity, the data-version list it saves as a
 * serialized JSON string in cachedata.obj, the "start_count" in the "count" preferences, and the
 * guide pager in SplashActivity. After each, the screen is expected to finish and hand over to
 * MainActivity. Tests read the saved file back with SerializeUtil to see what a launch wrote.
 */
package com.garvevo.Regionalization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.garvevo.MyApplication;
import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.base.BaseActivity;
import com.garvevo.server.StandInServer;
import com.garvevo.utils.FileWriteUtils;
import com.garvevo.utils.SerializeUtil;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The advert countdown and its skip, the data-version cache, on to MainActivity; the guide. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @Test
    public void firstLaunchStoresTheVersionsAndCountsDownToTheMainScreen() throws Exception {
        TestServer.start();
        WelcomeActivity welcome = Screens.start(WelcomeActivity.class);
        // Just after start, the skip label already shows 2s left.
        assertEquals("跳过\n2s", ((TextView) welcome.findViewById(R.id.openlogo_tv_recall)).getText().toString());
        JSONArray cached = new JSONArray((String) SerializeUtil.readObject(BaseActivity.m_fileDir + "cachedata.obj"));
        assertEquals("DATA_AD", cached.getJSONObject(0).getString("VER_TYPE"));
        // The count reads 0 by default and a first launch raises it to 1.
        assertEquals(1, welcome.getSharedPreferences("count", Context.MODE_PRIVATE).getInt("start_count", 0));

        // Moves the main looper's clock on 3 seconds, past the 2s countdown, so its posted steps
        // run and the screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(welcome.isFinishing());
        Screens.next(welcome, MainActivity.class);
    }

    @Test
    public void laterLaunchSavesAChangedVersionAndKeepsTheCacheOnAnEmptyList() throws Exception {
        StandInServer server = TestServer.start();
        Context app = RuntimeEnvironment.getApplication();
        // A start_count of 1 makes this launch a later one, not a first one.
        app.getSharedPreferences("count", Context.MODE_PRIVATE).edit().putInt("start_count", 1).commit();
        String file = FileWriteUtils.getFileDir(app) + "cachedata.obj";
        // Seeds two saved versions; after the launch the ad flag is expected to be off and the
        // news flag on, so only the news version counts as changed.
        String old = "[{\"VER_TYPE\":\"DATA_AD\",\"UPDATE_TIME\":\"2023-01-01 08:00:00\"},"
                + "{\"VER_TYPE\":\"DATA_NEWS\",\"UPDATE_TIME\":\"2024-03-01 08:00:00\"}]";
        SerializeUtil.saveObject(old, file);

        WelcomeActivity welcome = Screens.start(WelcomeActivity.class);
        assertFalse(MyApplication.isAdNeedCache);
        assertTrue(MyApplication.isNewsNeedCache);
        JSONArray cached = new JSONArray((String) SerializeUtil.readObject(file));
        assertEquals("2024-03-01 08:00:00", cached.getJSONObject(0).getString("UPDATE_TIME"));
        // Tapping the countdown label skips the rest of the wait.
        Screens.click(welcome, R.id.openlogo_tv_recall);
        assertTrue(welcome.isFinishing());
        Screens.next(welcome, MainActivity.class);

        // With the server's version list emptied, a further launch must leave the two-entry file
        // as it was and not overwrite it with nothing.
        server.store().table("dataVersions").clear();
        Screens.start(WelcomeActivity.class);
        assertEquals(2, new JSONArray((String) SerializeUtil.readObject(file)).length());
    }

    @Test
    public void theGuideEndsOnTheMainScreen() {
        TestServer.start();
        SplashActivity guide = Screens.start(SplashActivity.class);
        ViewPager pages = (ViewPager) guide.findViewById(R.id.viewPager);
        // The guide has 4 pages, and the start button is pressed on the last one, index 3.
        assertEquals(4, pages.getAdapter().getCount());
        pages.setCurrentItem(3);
        Screens.click(guide, R.id.welcome_tv_start);
        assertTrue(guide.isFinishing());
        Screens.next(guide, MainActivity.class);
    }
}
