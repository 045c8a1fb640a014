/*
 * Opens the health QR intro and code screens as the logged-in user, then edits the resident's info
 * and checks the change in the server's personInfos table. The server handle is kept so the store
 * can be read after saving. Pressing the right title button twice with nothing changed gives a
 * not-modified toast. Only after the address and education are changed does a press save, reset
 * the button label and show the success dialog.
 */
package com.garvevo.Regionalization.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.Screens;
import com.garvevo.TestServer;
import com.garvevo.server.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The health QR code with the resident's info, and changing that info. */
@RunWith(RobolectricTestRunner.class)
public class HealthQrCodeTest {

    @Test
    public void showsTheCodeAndSavesTheChangedInfo() {
        StandInServer server = TestServer.start();
        Screens.login("13800138001", "123456");
        HealthQrCodeIntroduceActivity about = Screens.start(HealthQrCodeIntroduceActivity.class);
        // Only checks that the intro text is not empty, not its wording.
        assertTrue(text(about, R.id.healthqrcodeintroduce_tv_info).length() > 0);
        HealthQrCodeActivity qr = Screens.start(HealthQrCodeActivity.class);
        assertEquals("张伟", text(qr, R.id.healthqrcode_tv_username));
        assertEquals("本科", text(qr, R.id.healthqrcode_iv_education));
        assertEquals("汉族", text(qr, R.id.healthqrcode_tv_nation));
        // instanceof is false for null, so this also fails when no drawable was set on the code
        // image.
        assertTrue(((ImageView) qr.findViewById(R.id.healthqrcode_iv_paycodeshowimg)).getDrawable() instanceof BitmapDrawable);

        Screens.click(qr, R.id.healthqrcode_rl_head);
        EditUserInformationActivity edit = Screens.next(qr, EditUserInformationActivity.class);
        assertEquals("武汉市江岸区解放大道100号", text(edit, R.id.edituserinformation_et_homeaddre));
        Screens.click(edit, R.id.tv_titlebar_right);
        Screens.click(edit, R.id.tv_titlebar_right);
        assertEquals("居民信息未修改，请修改后再保存。", ShadowToast.getTextOfLatestToast());

        Screens.type(edit, R.id.edituserinformation_et_homeaddre, "武汉市武昌区中南路8号");
        Screens.click(edit, R.id.edituserinformation_et_education);
        ListView choices = (ListView) edit.findViewById(R.id.zdxz_listview);
        // Builds row 0's view from the adapter and clicks it, which depends on each row having its
        // own click listener rather than the ListView's item click.
        choices.getAdapter().getView(0, null, choices).performClick();
        // The chosen value is read back from the field instead of being hard-coded, so a change to
        // the choice list's order does not break the check.
        String picked = text(edit, R.id.edituserinformation_et_education);
        Screens.click(edit, R.id.tv_titlebar_right);

        // Reads the saved row directly from the server store, which checks what the screen sent
        // rather than what it shows.
        JSONObject info = server.store().first("personInfos", "USER_ID", 1);
        assertEquals("武汉市武昌区中南路8号", info.optString("HOME_ADDR"));
        assertEquals(picked, info.optString("VTC_EDUCATION"));
        assertEquals("编辑", text(edit, R.id.tv_titlebar_right));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("居民信息修改成功！", ((TextView) done.findViewById(R.id.context_text)).getText().toString());
        TextView back = (TextView) done.findViewById(R.id.negativeButton); // 返回上一级 in full: one em a character
        // The button must be wide enough for every character at one text size each plus both
        // paddings; for five characters, width must be at least 5 × textSize + left + right
        // padding.
        assertTrue(back.getWidth() >= back.getTextSize() * back.length() + back.getPaddingLeft() + back.getPaddingRight());
        done.findViewById(R.id.negativeButton).performClick();
        assertTrue(edit.isFinishing());
    }

    /**
     * Fails with a cast or null error if the id is not a TextView in the screen's layout.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
