/*
 * Walks the registration record screen over seeded bookings. It lists upcoming bookings and opens
 * one's detail and QR code, then cancels it through a confirm dialog. It then switches to today's
 * registrations to check the refund and evaluate entries. The test edits store rows before the
 * screens read them. It sets the static entry fields of InitActivity before starting the screen.
 * It reads the booking JSONObject afterwards to see server-side changes such as IS_USED and the
 * sent SMS.
 */
package com.garvevo.ui.my.regrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.server.Store;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.my.MyPages;
import com.garvevo.ui.my.regrecord.detaillist.RegDetailActivity;
import com.garvevo.ui.my.regrecord.qrcodeshow.QRCodeShowActivity;
import com.garvevo.ui.my.regrecord.recordlist.InitActivity;
import com.garvevo.ui.my.regrecord.recordlist.RegRecordActivity;
import com.garvevo.ui.my.regrecord.todaydetaillist.TodayRegDetailActivity;
import com.garvevo.ui.staff.evaluate.StaffEvaluateActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/** Registration records, their detail and QR code, cancelling one, evaluating a doctor. */
@RunWith(RobolectricTestRunner.class)
public class RegRecordTest {

    @Test
    public void showsCancelsAndEvaluatesRegistrations() throws Exception {
        Store store = TestServer.start().store();
        // The store's own record, so the edits below and the IS_USED reads later go straight to
        // what the server serves.
        final JSONObject booking = store.first("regs", "REG_UNIQUE_ID", "REG00000004");
        booking.put("ORG_ID", 1).put("HIS_USER_ID", "H0010001"); // the hospital whose bookings carry a QR code, and his id there
        MyPages.signIn();
        InitActivity.inway = 0; // as the me page opens it
        InitActivity.orgid = "";
        // The InitActivity values are static and read when this screen starts, so they must be set
        // before this call.
        RegRecordActivity records = UiScreens.start(RegRecordActivity.class);
        MyPages.waitForRows(records, R.id.regrecord_lv_regrecordlistview, 3);
        // The row view is kept and its cancel button clicked later, so it must stay bound to this
        // booking; it is row 0 of three.
        View upcoming = MyPages.row(records, R.id.regrecord_lv_regrecordlistview, 0);
        assertEquals("杨帆", ((android.widget.TextView) upcoming.findViewById(R.id.doc)).getText().toString());
        assertEquals(View.VISIBLE, upcoming.findViewById(R.id.regback).getVisibility());

        MyPages.tapRow(records, R.id.regrecord_lv_regrecordlistview, 0);
        final RegDetailActivity detail = UiScreens.next(records, RegDetailActivity.class);
        assertEquals("成都市第三人民医院", UiScreens.text(detail, R.id.regdetail_tv_orgcontent));
        assertEquals("到院支付", UiScreens.text(detail, R.id.regdetail_tv_paywaynamecontent));
        assertTrue(MyPages.shown(detail, R.id.regdetail_rl_qrcodelayout));
        UiScreens.click(detail, R.id.regdetail_rl_qrcodelayout);
        final QRCodeShowActivity qr = UiScreens.next(detail, QRCodeShowActivity.class);
        // The QR image arrives asynchronously, so the wait ends only once the ImageView holds a
        // bitmap.
        UiScreens.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ((ImageView) qr.findViewById(R.id.qrcodeshow_iv_qrcode)).getDrawable() instanceof BitmapDrawable;
            }
        });

        upcoming.findViewById(R.id.regback).performClick();
        // Declining the dialog must leave the booking untouched, so IS_USED stays "0".
        MyPages.pressDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("0", booking.optString("IS_USED"));
        // The same row button is pressed again, this time for the confirming path.
        upcoming.findViewById(R.id.regback).performClick();
        MyPages.pressDialog(DialogInterface.BUTTON_POSITIVE);
        UiScreens.waitForToast("退号成功");
        // After a successful cancel the list reloads with one row fewer, three to two, and the
        // booking's IS_USED becomes "2".
        MyPages.waitForRows(records, R.id.regrecord_lv_regrecordlistview, 2);
        assertEquals("2", booking.optString("IS_USED"));
        List<JSONObject> texts = store.find("sms", "TELEPHONE", "13800138001");
        // Exactly one text message is stored for the user's phone after the cancel.
        assertEquals(1, texts.size());

        // Sets registration 11's start to one hour from now, 3600000 ms, in the store's date text
        // format, before the today mode loads it.
        store.first("todayRegs", "REG_ID", 11).put("PERIOD_START_TIME",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 3600000)));
        UiScreens.click(records, R.id.regrecord_tv_todayregmode);
        // the user's own today registrations (his son's at 赵敏 is one he booked for a relative)
        MyPages.waitForRows(records, R.id.regrecord_lv_todayregrecordlistview, 2);
        assertEquals(View.VISIBLE,
                MyPages.row(records, R.id.regrecord_lv_todayregrecordlistview, 0).findViewById(R.id.regback).getVisibility());
        // Row 1 is a registration whose detail must hide the refund button.
        MyPages.tapRow(records, R.id.regrecord_lv_todayregrecordlistview, 1);
        TodayRegDetailActivity used = UiScreens.next(records, TodayRegDetailActivity.class);
        assertFalse(used.findViewById(R.id.todayregdetail_bu_refund).isShown());
        // The evaluate button on that same row opens the staff evaluation screen, which is awaited
        // because it may start after a request.
        MyPages.row(records, R.id.regrecord_lv_todayregrecordlistview, 1).findViewById(R.id.regevaluate).performClick();
        StaffEvaluateActivity evaluate = UiScreens.waitForNext(records, StaffEvaluateActivity.class);
        assertNotNull(evaluate);
        // The evaluation screen's static staff holds the doctor of the tapped registration.
        assertEquals("孙立", com.garvevo.ui.staff.evaluate.InitActivity.m_staff.optString("STAFF_NAME"));
    }
}
