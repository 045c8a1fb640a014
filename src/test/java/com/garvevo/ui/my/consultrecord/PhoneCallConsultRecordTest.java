/*
 * Checks the phone-consult rights list and its detail screen. A right with no minutes left refuses
 * a call-back, one with minutes places it after a confirm dialog, and the pay button starts the
 * pay screen to order again. A call period covering all of the run's weekday is inserted before
 * sign-in, so the remaining minutes are the only thing that decides which call is refused.
 */
package com.garvevo.ui.my.consultrecord;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.server.Store;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.my.MyPages;
import com.garvevo.ui.my.consultrecord.main.ConsultRecordActivity;
import com.garvevo.ui.my.consultrecord.phonecall.detail.PhoneCallDetailRecordActivity;
import com.garvevo.ui.my.consultrecord.phonecall.main.PhoneCallConsultRecordActivity;
import com.garvevo.ui.staff.phonecall.pay.PhoneCallPayActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.concurrent.Callable;

/** Phone consults: the phone rights, a call-back in the doctor's hours, ordering again. */
@RunWith(RobolectricTestRunner.class)
public class PhoneCallConsultRecordTest {

    @Test
    public void callsTheDoctorBackAndOrdersAgain() throws Exception {
        final Store store = TestServer.start().store();
        // the doctor takes calls all of today, whenever the test runs
        store.insert("callPeriods", "CALL_PERIOD_ID", new JSONObject().put("STAFF_ID", 1).put("STATUS", "C")
                .put("WEEKLY", String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1))
                .put("BEGIN_TIME", "00:00").put("END_TIME", "23:59"));
        MyPages.signIn();
        ConsultRecordActivity hub = UiScreens.start(ConsultRecordActivity.class);
        UiScreens.click(hub, R.id.consultrecord_rl_phonecallrecordlayout);
        PhoneCallConsultRecordActivity rights = UiScreens.next(hub, PhoneCallConsultRecordActivity.class);
        MyPages.waitForRows(rights, R.id.phonecallconsultrecord_lv_listview, 2);
        // The two rows may come in either order, so the row whose CALL_SEC_REMAIN is 0 is taken as
        // the used right and the other as the open one. With the used one first, used is 0 and
        // open is 1.
        int used = rights.m_initactivity.consultList.optJSONObject(0).optInt("CALL_SEC_REMAIN") == 0 ? 0 : 1;
        int open = 1 - used;

        MyPages.tapRow(rights, R.id.phonecallconsultrecord_lv_listview, used);
        final PhoneCallDetailRecordActivity spent = UiScreens.next(rights, PhoneCallDetailRecordActivity.class);
        // The detail screen loads the doctor's hours behind its loading dialog, so the click waits
        // until that dialog has closed.
        waitForHours(spent);
        UiScreens.click(spent, R.id.phonecalldetailrecord_iv_phonecallimg);
        UiScreens.waitForToast("您的剩余分钟数不足或者不在拨打时段！");

        MyPages.tapRow(rights, R.id.phonecallconsultrecord_lv_listview, open);
        final PhoneCallDetailRecordActivity detail = UiScreens.next(rights, PhoneCallDetailRecordActivity.class);
        waitForHours(detail);
        // The open right shows five minutes left.
        assertEquals("剩余时间:5分钟", UiScreens.text(detail, R.id.phonecalldetailrecord_tv_secremain));
        // Call records for doctor 1 are counted before the call, so the check below needs exactly
        // one new record and not a fixed total.
        int calls = store.find("callRecs", "STAFF_ID", 1).size();
        UiScreens.click(detail, R.id.phonecalldetailrecord_iv_phonecallimg);
        MyPages.pressDialog(DialogInterface.BUTTON_POSITIVE);
        UiScreens.waitForToast("电话回拨中，请稍后...");
        assertEquals(calls + 1, store.find("callRecs", "STAFF_ID", 1).size());

        UiScreens.click(detail, R.id.phonecalldetailrecord_bu_pay);
        UiScreens.waitForStarted(detail, PhoneCallPayActivity.class);
    }

    /**
     * Blocks until the detail screen's loading dialog has closed.
     */
    private static void waitForHours(final PhoneCallDetailRecordActivity detail) {
        UiScreens.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !detail.m_dataloading.isShowing();
            }
        });
    }
}
