/*
 * Checks the user's QR card and the settings screen reached from the mine tab, with both tests
 * signed in by the @Before method. The settings test walks through about, the hotline and log out
 * in that order. Log out comes last because it finishes the settings screen.
 */
package com.garvevo.Regionalization.mine;

import static com.garvevo.Regionalization.Screens.click;
import static com.garvevo.Regionalization.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.Screens;
import com.garvevo.utils.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The QR card and settings: about, hotline, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void signIn() {
        MineSteps.startServer();
        Screens.login("13800138001", "123456");
    }

    @Test
    public void qrCardShowsTheUser() {
        MainActivity main = MineSteps.mineTab();
        click(main, R.id.iv_qrcode);
        MineQRCodeActivity card = next(main, MineQRCodeActivity.class);
        assertTrue(Screens.texts(card).contains("张伟"));
        ImageView qr = (ImageView) card.findViewById(R.id.iv_qc);
        // The cast throws if the QR view holds anything but a BitmapDrawable, so this checks both
        // the drawable's kind and that a bitmap was made.
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
    }

    @Test
    public void aboutHotlineAndLogout() {
        MainActivity main = MineSteps.mineTab();
        click(main, R.id.mine_rlsystemsetlayout);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.systemset_rl_aboutourslayout);
        AboutOursActivity about = next(setting, AboutOursActivity.class);
        assertTrue(Screens.texts(about).contains("关于医事通"));
        // toString joins all the texts into one string, so the match also succeeds when the
        // platform name is only part of a longer text.
        assertTrue(Screens.texts(about).toString().contains("区域医疗平台"));

        // The click goes to setting, not about, because the about screen is a separate activity
        // and setting is still the screen under test.
        click(setting, R.id.systemset_rl_hotlinelayout);
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the call dialog only starts a dial intent; settle runs the queued work before
        // the started intent is read.
        call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        Intent dial = shadowOf(setting).getNextStartedActivity();
        // ACTION_DIAL opens the dialler with the number filled in and does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        click(setting, R.id.systemset_tv_loginout);
        // Cancelling with the negative button must leave the user logged in, so check still passes
        // before the real log out below.
        MineSteps.clickInDialog(R.id.customdialog_btn_negative);
        assertTrue(UserUtil.check(setting));
        click(setting, R.id.systemset_tv_loginout);
        MineSteps.clickInDialog(R.id.customdialog_btn_positive);
        assertFalse(UserUtil.check(setting));
        assertTrue(setting.isFinishing());
        // After the positive button the user is logged out, and the screen finishes with RESULT_OK
        // for whichever activity started it.
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
    }
}
