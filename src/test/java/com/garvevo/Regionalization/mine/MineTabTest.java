/*
 * Checks the mine tab for a signed-in user whose icon URL is cleared before login. It covers the
 * name, the sign-in label, the card count, the absence of certain prompts, the default avatar and
 * a banner picture loaded by Glide. Signing in for the day then writes a record dated today, and
 * each entry point opens its screen. A second test logs out from settings and expects the main
 * screen to restart with an empty user name.
 */
package com.garvevo.Regionalization.mine;

import static com.garvevo.Regionalization.Screens.click;
import static com.garvevo.Regionalization.Screens.next;
import static com.garvevo.Regionalization.mine.MineSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.mine.friend.RelativesFriendActivity;
import com.garvevo.Regionalization.mine.personal.PersonalInformationActivity;
import com.garvevo.Regionalization.mine.ticket.TicketActivity;
import com.garvevo.ui.UiScreens;
import com.garvevo.utils.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The mine tab shows the signed-in user, signs in for the day and leads to its pages. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Before
    public void signIn() throws Exception {
        MineSteps.startServer();
        // ICON_URL is cleared before login, so the user the app loads has no icon and the avatar
        // keeps its layout drawable.
        MineSteps.row("users", "USER_ID", 1).put("ICON_URL", "");
        Screens.login("13800138001", "123456");
    }

    @Test
    public void mineTabShowsTheUserAndSignsIn() {
        MainActivity main = MineSteps.mineTab();
        assertEquals("张伟", text(main, R.id.mine_tv_username));
        assertEquals("签到", text(main, R.id.mine_iv_sign));
        assertEquals("3张", text(main, R.id.tv_card_number));
        assertTrue("no prompt the code does not show", Collections.disjoint(Screens.texts(main),
                Arrays.asList("您还未实名认证，认证后可享受更多服务", "是否同意开通电子健康卡", "开通电子健康卡需先实名认证，是否同意开通")));
        assertEquals("the layout's avatar stays for a user with no icon", R.drawable.common_userimg,
                shadowOf(((ImageView) main.findViewById(R.id.mine_v_userimg)).getDrawable()).getCreatedFromResId());
        // the advert banner's first picture, named on a fixed host by its server path, is drawn
        ViewGroup adPages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bn_av)).getChildAt(0);
        // Glide loads off the main thread, so waitUntil polls until the first banner page holds a
        // GlideDrawable instead of asserting at once.
        UiScreens.waitUntil(() -> ((ImageView) adPages.getChildAt(0)).getDrawable() instanceof GlideDrawable);

        // Tapping sign changes the label and writes a signRecords row keyed by today's date in
        // yyyy-MM-dd, computed here from the device clock.
        click(main, R.id.mine_iv_sign);
        assertEquals("已签到", text(main, R.id.mine_iv_sign));
        assertNotNull(MineSteps.row("signRecords", "SIGN_DATE_STR", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));

        // Every entry point is clicked on the same main screen, and next checks the screen each
        // one starts.
        click(main, R.id.rl_head);
        next(main, PersonalInformationActivity.class);
        click(main, R.id.mine_rl_myfriendslayout);
        next(main, RelativesFriendActivity.class);
        click(main, R.id.mymain_ll_ticketlayout);
        next(main, TicketActivity.class);
        click(main, R.id.iv_qrcode);
        MineQRCodeActivity card = next(main, MineQRCodeActivity.class);
        assertEquals("张伟", text(card, R.id.tv_name));
    }

    @Test
    public void loggingOutInSettingsClearsTheTab() {
        MainActivity main = MineSteps.mineTab();
        click(main, R.id.mine_rlsystemsetlayout);
        SettingActivity setting = next(main, SettingActivity.class);
        // Logout asks for confirmation in a custom dialog. back then gives the settings result to
        // the main screen, which must finish and start a new MainActivity.
        click(setting, R.id.systemset_tv_loginout);
        MineSteps.clickInDialog(R.id.customdialog_btn_positive);
        MineSteps.back(main, setting);
        // UserUtil.check is false once no user is signed in.
        assertEquals(false, UserUtil.check(main));
        assertTrue(main.isFinishing());
        MainActivity again = next(main, MainActivity.class);
        // The new main screen shows an empty name, not the previous user's.
        assertEquals("", text(again, R.id.mine_tv_username));
    }
}
