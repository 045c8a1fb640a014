/*
 * Checks the bottom tabs of ServiceMainActivity and the update popups it builds from the server's
 * versionConfigs row. Each test first edits that row in the store, raising VER_VALUE to 66.0 and
 * choosing normal or forced mode, then starts the screen and waits for the matching popup. The
 * mall tab, and the me tab for a guest, start other screens and leave the service tab checked.
 * After login, the me and service tabs switch fragments in place by hiding one and showing the
 * other.
 */
package com.garvevo.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.server.Store;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.home.main.ServiceMainActivity;
import com.garvevo.ui.mall.main.MallMainActivity;
import com.garvevo.ui.medicalcircle.MedicalCircleMainActivity;
import com.garvevo.ui.medicalservice.MedicalServiceActivity;
import com.garvevo.ui.userlogin.UserLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** The tabs open their pages and screens; a newer app version on the server is offered. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * Kept so each test can change the version row before the screen starts.
     */
    private Store store;

    @Before
    public void setUp() {
        store = TestServer.start().store();
        UiScreens.logout();
    }

    @Test
    public void tabsOpenTheirScreensAndANewerVersionIsOffered() throws Exception {
        // The edit must come before start, because the popup appears after the screen opens, from
        // the row as it is then.
        store.first("versionConfigs", "VER_TYPE", "android").put("VER_VALUE", "66.0").put("REMARK", "新增在线问诊");
        final ServiceMainActivity main = UiScreens.start(ServiceMainActivity.class);
        waitVisible(main, R.id.main_rl_updatenormalpopwindowlayout);
        assertEquals("新增在线问诊", UiScreens.text(main, R.id.main_rl_updatenormalcontent));
        // Cancelling the normal popup only hides it.
        UiScreens.click(main, R.id.main_rl_updatenormalcancel);
        assertEquals(View.GONE, main.findViewById(R.id.main_rl_updatenormalpopwindowlayout).getVisibility());

        UiScreens.click(main, R.id.main_rb_mall);
        UiScreens.started(main, MallMainActivity.class);
        // The mall tab starts a separate screen, so the service tab stays checked.
        assertTrue(((RadioButton) main.findViewById(R.id.main_rb_service)).isChecked());
        UiScreens.click(main, R.id.main_rb_me);
        // For a guest, the me tab starts the login screen instead of showing the me page.
        UiScreens.started(main, UserLoginActivity.class);

        // The login happens while the screen stays open, so the later tab clicks see a signed-in
        // user.
        UiScreens.login("13800138001", "123456");
        UiScreens.click(main, R.id.main_rb_homedoctor);
        UiScreens.started(main, MedicalServiceActivity.class);
        UiScreens.click(main, R.id.main_rb_circles);
        UiScreens.started(main, MedicalCircleMainActivity.class);
        UiScreens.click(main, R.id.main_rb_me);
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(R.id.mymain_username) != null
                        && "张伟".equals(UiScreens.text(main, R.id.mymain_username));
            }
        });
        assertTrue(((RadioButton) main.findViewById(R.id.main_rb_me)).isChecked());
        // The tabs switch by hiding and showing fragments, so both stay in the manager and the
        // hidden flag tells which one is on screen.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("ServiceFragment").isHidden());
        UiScreens.click(main, R.id.main_rb_service);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("MeFragment").isHidden());
        assertTrue(!main.getSupportFragmentManager().findFragmentByTag("ServiceFragment").isHidden());
    }

    @Test
    public void aForcedUpdateOffersNoCancel() throws Exception {
        // FORCE_UPDATE Y selects the forced popup, and the normal one must stay gone.
        store.first("versionConfigs", "VER_TYPE", "android").put("VER_VALUE", "66.0").put("FORCE_UPDATE", "Y");
        ServiceMainActivity main = UiScreens.start(ServiceMainActivity.class);
        waitVisible(main, R.id.main_rl_updateforcepopwindowlayout);
        assertEquals(View.GONE, main.findViewById(R.id.main_rl_updatenormalpopwindowlayout).getVisibility());

        UiScreens.click(main, R.id.main_rl_updateforcego);
        // The wait ends when the bar's max reaches 2048, so the test depends on the download
        // dialog setting its max to that figure.
        final ProgressBar download = (ProgressBar) ShadowDialog.getLatestDialog().findViewById(R.id.progress);
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return download.getMax() == 2048;
            }
        });
    }

    /**
     * Polls until the view with the given id is VISIBLE. The id must already resolve to a view,
     * because a null lookup would throw inside the poll.
     */
    private static void waitVisible(final ServiceMainActivity main, final int id) {
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(id).getVisibility() == View.VISIBLE;
            }
        });
    }
}
