/*
 * Covers the launch logo screen. It fetches its advert images and the data versions, writes the
 * versions to cachedata.obj, and opens the advert page when its image is tapped. Skip finishes it
 * and opens the main tab screen on its service tab. The second test seeds a cache file with one
 * outdated and one current version and checks which ServiceFragment cache flags end up set. setUp
 * runs before each test, giving a fresh server, no logged-in user and no in-memory version data.
 */
package com.garvevo.ui.openlogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.server.Store;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.advert.AdvertActivity;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.home.fragment.ServiceFragment;
import com.garvevo.ui.home.main.ServiceMainActivity;
import com.garvevo.utils.SerializeUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.Callable;

/** The logo screen loads its advert and the data versions, opens the advert, skips to the tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Kept as a field so the second test can read the seeded version times.
     */
    private Store store;

    @Before
    public void setUp() {
        store = TestServer.start().store();
        UiScreens.logout();
        // Cleared because the first wait treats a non-null cacheData as the versions having
        // loaded.
        ApplicationConfig.cacheData = null;
    }

    @Test
    public void logoOpensItsAdvertAndSkipsToTheTabs() throws Exception {
        final OpenLogoActivity logo = UiScreens.start(OpenLogoActivity.class);
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // All three must hold: the image list fetched, the version data loaded, and the
                // skip label showing, which means the countdown is running.
                return logo.imageUrls != null && ApplicationConfig.cacheData != null
                        && UiScreens.text(logo, R.id.openlogo_tv_recall).startsWith("跳过");
            }
        });
        // The file the screen saved must contain the news version type.
        assertTrue(String.valueOf(SerializeUtil.readObject(BaseActivity.filedir + "cachedata.obj")).contains("DATA_NEWS"));

        logo.findViewById(R.id.openlogo_iv_logo).performClick();
        AdvertActivity advert = UiScreens.next(logo, AdvertActivity.class);
        assertEquals("区域健康平台", UiScreens.text(advert, R.id.advert_tv_heading));
        // The advert page loads the news address with the registration way parameter appended.
        assertEquals("http://www.healthapp.example/news/1.html?regWayCode=YSTADR",
                shadowOf(advert.m_initactivity.m_webview).getLastLoadedUrl());
        UiScreens.click(advert, R.id.advert_iv_back);
        assertTrue(advert.isFinishing());

        // Skip finishes the logo screen and starts the main screen.
        UiScreens.click(logo, R.id.openlogo_tv_recall);
        assertTrue(logo.isFinishing());
        final ServiceMainActivity main = UiScreens.next(logo, ServiceMainActivity.class);
        // The service fragment is added after the main screen starts, so the wait looks it up by
        // tag.
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.getSupportFragmentManager().findFragmentByTag("ServiceFragment") != null;
            }
        });
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.main_rb_service)).isChecked());
        // the countdown thread ends with the logo screen
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Scans every live thread and reports done only when none is an OpenThread.
                for (Thread thread : Thread.getAllStackTraces().keySet()) {
                    if (thread instanceof OpenLogoActivity.OpenThread) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    @Test
    public void aChangedDataVersionSavesTheCacheAndTurnsItsCacheOff() throws Exception {
        // the device cached both versions; the server's adverts are newer, its news the same
        JSONArray cached = new JSONArray()
                .put(new JSONObject().put("VER_TYPE", "DATA_AD").put("UPDATE_TIME", "2020-01-01 00:00:00"))
                .put(new JSONObject().put("VER_TYPE", "DATA_NEWS").put("UPDATE_TIME",
                        store.first("dataVersions", "VER_TYPE", "DATA_NEWS").optString("UPDATE_TIME")));
        // The test relies on this being the same file the screen reads through
        // BaseActivity.filedir plus the file name.
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        SerializeUtil.saveObject(cached.toString(), dir.getPath() + File.separator + "cachedata.obj");

        UiScreens.start(OpenLogoActivity.class);
        final String adTime = store.first("dataVersions", "VER_TYPE", "DATA_AD").optString("UPDATE_TIME");
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The file holds a JSON array string; entry 0 is DATA_AD as seeded, and the wait
                // ends once its time equals the server's.
                JSONArray saved = new JSONArray((String) SerializeUtil.readObject(BaseActivity.filedir + "cachedata.obj"));
                return saved.getJSONObject(0).getString("UPDATE_TIME").equals(adTime);
            }
        });
        // The changed ad version leaves its cache flag false, while the unchanged news version
        // leaves its flag true.
        assertFalse(ServiceFragment.isAdNeesCache);
        assertTrue(ServiceFragment.isNewsNeedCache);
    }
}
