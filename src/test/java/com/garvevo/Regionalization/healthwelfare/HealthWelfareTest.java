/*
 * Checks the health welfare page against the test server. It has a loaded card image, a contact
 * line, and product text that changes when the family tab is picked. The core-advantages row opens
 * a web page titled by an intent extra. Tapping the service number asks in a dialog first, and
 * only its positive button starts an ACTION_CALL intent with the tel Uri.
 */
package com.garvevo.Regionalization.healthwelfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The health welfare page's card tabs, its web pages and its phone numbers. */
@RunWith(RobolectricTestRunner.class)
public class HealthWelfareTest {

    @Test
    public void switchesCardsAndOpensPagesAndCalls() {
        TestServer.start();
        HealthWelfareActivity welfare = Screens.start(HealthWelfareActivity.class);
        // A non-null drawable shows that the card image was set.
        assertTrue(((ImageView) welfare.findViewById(R.id.healthwelfare_iv_cardimg)).getDrawable() != null);
        assertEquals("联系人电话：13800000001", ((TextView) welfare.findViewById(R.id.healthwelfare_zhao)).getText().toString());
        // Switching to the family tab must replace the product text with the family product's
        // lines.
        Screens.click(welfare, R.id.healthwelfare_tv_family);
        assertEquals("量身打造的针对性、专业化体检\n家庭私人权威健康管理专家\n家庭就医绿色通道",
                ((TextView) welfare.findViewById(R.id.healthwelfare_iv_productcontent)).getText().toString());

        Screens.click(welfare, R.id.healthwelfare_corelayout);
        WebViewActivity page = Screens.next(welfare, WebViewActivity.class);
        // The page title travels as the "title" extra of the started intent.
        assertEquals("核心优势", page.getIntent().getStringExtra("title"));

        Screens.click(welfare, R.id.healthwelfare_kefucontent);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The call intent is only started once the dialog's positive button is pressed.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent call = shadowOf(welfare).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getData().toString());
    }
}
