/*
 * Opens a department channel from the first department card on the hospital-service home and
 * checks its articles, the links it starts and the relative picker. The knowledge link carries the
 * signed-in user's unique id, so the expected URL is built from the user stored for the channel
 * screen. Started screens are read from Robolectric's queue, one per tap, so each assertion reads
 * the intent of the tap just made.
 */
package com.garvevo.Regionalization.service.reg;

import static com.garvevo.Regionalization.Screens.click;
import static com.garvevo.Regionalization.Screens.next;
import static com.garvevo.Regionalization.Screens.texts;
import static com.garvevo.Regionalization.service.ServiceScreens.itemTexts;
import static com.garvevo.Regionalization.service.ServiceScreens.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.doctor.DoctorDetailsActivity;
import com.garvevo.Regionalization.service.ServiceScreens;
import com.garvevo.Regionalization.service.reg.depchannel.DepChannelActivity;
import com.garvevo.Regionalization.service.reg.orgservice.OrgServiceActivity;
import com.garvevo.TestServer;
import com.garvevo.utils.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A department channel, opened from the hospital-service home. */
@RunWith(RobolectricTestRunner.class)
public class DepChannelTest {

    @Before
    public void startServer() {
        // The returned server is not kept, because this test only reads what the screens show and
        // what they start.
        TestServer.start();
    }

    @Test
    public void showsAChannelForAChosenRelative() {
        Screens.login("13800138001", "123456");
        OrgServiceActivity home = ServiceScreens.startLocated(OrgServiceActivity.class);
        RecyclerView channels = home.findViewById(R.id.orgservice_cv_deprecyclerview);
        // The first department card is checked by its first text before it is tapped, so a
        // reordering fails here.
        assertEquals("心血管内科", itemTexts(channels, 0).get(0));
        tapItem(channels, 0);

        DepChannelActivity channel = next(home, DepChannelActivity.class);
        assertTrue(texts(channel).contains("高血压患者每天应该吃多少盐？"));
        assertTrue(texts(channel).contains("心律失常不必慌"));
        click(channel, R.id.depchannel_rl_todayknowledgecontentlayout);
        // The expected link has the channel code and the user's unique id as query parameters,
        // with the knowledge item's route after the fragment mark.
        assertEquals("http://www.health-portal.example/yx?regWayCode=YSTADR&userUniqueId=" + UserUtil.get(channel).getUSER_UNIQUE_ID()
                + "#/knowledge/101", shadowOf(channel).getNextStartedActivity().getStringExtra("ex_url"));
        // The recommended-service item and the banner each start the web view screen.
        tapItem((RecyclerView) channel.findViewById(R.id.depchannel_cv_servicerecomrecyclerview), 0);
        assertEquals(WebViewActivity.class.getName(), shadowOf(channel).getNextStartedActivity().getComponent().getClassName());
        Screens.tapBanner(channel, R.id.depchannel_cv_specialadview);
        assertEquals(WebViewActivity.class.getName(), shadowOf(channel).getNextStartedActivity().getComponent().getClassName());
        // Before a relative is picked, the reselect option is absent and the
        // open-health-management prompt is shown instead.
        assertFalse(texts(channel).contains("重新选择"));
        click(channel, R.id.depchannel_tv_norelopenhealth);
        // Picks entry 1 in the relative chooser. The title then starts with that relative's name
        // and sex, the reselect option appears and the prompt goes.
        ServiceScreens.pick(1);
        assertTrue(((TextView) channel.findViewById(R.id.depchannel_tv_reledtitle)).getText().toString().startsWith("张小宇,男"));
        assertTrue(texts(channel).contains("重新选择"));
        assertFalse(texts(channel).contains("开启健康管理"));

        // The recommended experts are listed in order; tapping the first opens the doctor-details
        // screen.
        RecyclerView experts = channel.findViewById(R.id.depchannel_cv_expertrecomrecyclerview);
        assertEquals("王建国", itemTexts(experts, 0).get(0));
        assertEquals("许志强", itemTexts(experts, 1).get(0));
        tapItem(experts, 0);
        Intent profile = shadowOf(channel).getNextStartedActivity();
        assertEquals(DoctorDetailsActivity.class.getName(), profile.getComponent().getClassName());
    }
}
