/*
 * Runs the phone consult paths from a doctor's profile. Doctor 1 has minutes already bought, so
 * the detail screen opens and more minutes can be bought. Doctor 2 is not yet consulted, so his
 * price and hours show on the profile and on the pay screen. The pay screen leads to the pay-way
 * screen, where `StaffSteps` pays through Alipay and returns the new order from the store. Other
 * cases check a price with cents and a doctor removed from the list after the detail has loaded.
 */
package com.garvevo.ui.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.server.Store;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.staff.main.StaffActivity;
import com.garvevo.ui.staff.phonecall.detail.PhoneCallDetailActivity;
import com.garvevo.ui.staff.phonecall.pay.PhoneCallPayActivity;
import com.garvevo.ui.staff.phonecall.payway.PhoneCallPayWayActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The phone consult with a doctor: the bought minutes, buying more (unpaid at the gateway), a doctor not yet consulted. */
@RunWith(RobolectricTestRunner.class)
public class PhoneConsultTest {

    @Test
    public void showsTheMinutesAndBuysMore() {
        final Store store = TestServer.start().store();
        UiScreens.login("13800138001", "123456");
        // Doctor 1 has minutes already bought, so the phone entry opens the detail screen instead
        // of the pay screen.
        StaffActivity staff = StaffSteps.open(1);
        UiScreens.click(staff, R.id.staff_rl_phonecallmainlayout);
        final PhoneCallDetailActivity detail = UiScreens.waitForNext(staff, PhoneCallDetailActivity.class);
        assertEquals("陈静", UiScreens.text(detail, R.id.phonecalldetail_tv_name));
        assertEquals("剩余时间:5分钟", UiScreens.text(detail, R.id.phonecalldetail_tv_secremain));
        // The weekly hours load after the screen opens, so the test waits until Monday's text is
        // filled.
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !UiScreens.text(detail, R.id.phonecalldetail_tv_monday).isEmpty();
            }
        });
        assertEquals("09:00~11:00    14:00~16:00", UiScreens.text(detail, R.id.phonecalldetail_tv_monday).trim());
        assertTrue(detail.findViewById(R.id.phonecalldetail_tv_monday).isShown());
        // A day without hours hides its whole row.
        assertEquals(View.GONE, detail.findViewById(R.id.phonecalldetail_rl_saturdaylayout).getVisibility());

        UiScreens.click(detail, R.id.phonecalldetail_bu_pay);
        PhoneCallPayActivity pay = UiScreens.waitForNext(detail, PhoneCallPayActivity.class);
        // The total starts at 50.00 for the minimum of 5 minutes, which makes 10 per minute.
        assertEquals("50.00元", UiScreens.text(pay, R.id.phonecallpay_tv_totalprice));
        UiScreens.click(pay, R.id.phonecallpay_iv_reduce);
        // The minimum cannot be reduced, so the total stays at 50.00.
        UiScreens.waitForToast("已经是最低分钟数了！");
        UiScreens.click(pay, R.id.phonecallpay_iv_add);
        // One more minute gives 6 × 10 = 60.00.
        assertEquals("60.00元", UiScreens.text(pay, R.id.phonecallpay_tv_totalprice));
        ((CheckBox) pay.findViewById(R.id.userregistration_cb_protocol)).setChecked(true);
        UiScreens.click(pay, R.id.phonecallpay_rl_gopaylayout);
        // The protocol box must be checked before the pay step goes on.
        PhoneCallPayWayActivity way = UiScreens.next(pay, PhoneCallPayWayActivity.class);

        JSONObject order = StaffSteps.orderThroughAlipay(way, R.id.phonecallpayway_bu_gopay, store);
        assertEquals("1", order.optString("STAFF_ID"));
        // The order carries the 6 minutes chosen, and 60 × 0.9 = 54 is the price stored.
        assertEquals(6, order.optInt("TIMES"));
        assertEquals(54, order.optInt("PRICE")); // his patients pay 90%
        // "W" marks the order as still waiting to be paid, because the payment is never completed
        // at the gateway.
        assertEquals("W", order.optString("TRANS_STATUS"));
        UiScreens.idle();
        // While unpaid, no success screen is started.
        assertNull(shadowOf(way).getNextStartedActivity());
    }

    @Test
    public void aDoctorNotYetConsultedShowsHisPriceAndHours() {
        TestServer.start();
        UiScreens.login("13800138001", "123456");
        StaffActivity staff = StaffSteps.open(2);
        UiScreens.click(staff, R.id.staff_rl_phonecallmainlayout);
        StaffSteps.waitLoaded(staff);
        // For a doctor not yet consulted, the phone entry opens a detail section inside the
        // profile instead of a new screen.
        assertEquals(View.VISIBLE, staff.findViewById(R.id.staff_rl_phonecalldetaillayout).getVisibility());
        assertEquals("电话咨询(8元/分)", UiScreens.text(staff, R.id.staff_bu_phonecallbottom));
        UiScreens.click(staff, R.id.staff_bu_phonecallbottom);
        PhoneCallPayActivity pay = UiScreens.next(staff, PhoneCallPayActivity.class);
        assertEquals("8.00元/分钟", UiScreens.text(pay, R.id.phonecallpay_tv_price));
        // his hours: the section opens once they are loaded, with the days he takes calls
        StaffSteps.waitShown(pay, R.id.phonecallpay_rl_callperiod);
        // Doctor 2 takes calls on Tuesday but not on Monday, so only Tuesday's row is shown.
        assertTrue(pay.findViewById(R.id.phonecallpay_tv_tuesday).isShown());
        assertFalse(pay.findViewById(R.id.phonecallpay_tv_monday).isShown());
    }

    @Test
    public void aPriceWithCentsIsCarriedToThePayWay() throws Exception {
        Store store = TestServer.start().store();
        // Doctor 2's rate of type 1 is changed to 8.5 before login; it is the rate this phone flow
        // reads, as the total below shows.
        for (JSONObject rate : store.find("consultRates", "STAFF_ID", 2)) {
            if (rate.optInt("RATES_TYPE") == 1) {
                rate.put("RATES_PRICE", 8.5);
            }
        }
        UiScreens.login("13800138001", "123456");
        StaffActivity staff = StaffSteps.open(2);
        UiScreens.click(staff, R.id.staff_rl_phonecallmainlayout);
        StaffSteps.waitLoaded(staff);
        UiScreens.click(staff, R.id.staff_bu_phonecallbottom);
        PhoneCallPayActivity pay = UiScreens.next(staff, PhoneCallPayActivity.class);
        ((CheckBox) pay.findViewById(R.id.userregistration_cb_protocol)).setChecked(true);
        UiScreens.click(pay, R.id.phonecallpay_rl_gopaylayout);
        PhoneCallPayWayActivity way = UiScreens.next(pay, PhoneCallPayWayActivity.class);
        // The default 5 minutes at 8.5 give 42.50; the cents must survive the hand-over to the
        // pay-way screen.
        assertEquals("42.50元", UiScreens.text(way, R.id.phonecallpayway_tv_pricetotal));
    }

    @Test
    public void buyingMoreFromADoctorNoLongerListedTellsItIsNotOpen() {
        Store store = TestServer.start().store();
        UiScreens.login("13800138001", "123456");
        StaffActivity staff = StaffSteps.open(1);
        UiScreens.click(staff, R.id.staff_rl_phonecallmainlayout);
        PhoneCallDetailActivity detail = UiScreens.waitForNext(staff, PhoneCallDetailActivity.class);
        StaffSteps.waitLoaded(detail);
        // The doctor is removed after the detail has loaded, so only the buy step sees that he is
        // gone.
        store.table("doctors").remove(store.first("doctors", "STAFF_ID", 1));
        UiScreens.click(detail, R.id.phonecalldetail_bu_pay);
        UiScreens.waitForToast("医生电话咨询暂未开通！");
        // The refusal starts no pay screen.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
