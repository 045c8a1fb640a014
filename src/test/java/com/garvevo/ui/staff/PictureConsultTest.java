/*
 * Runs the picture consult paths from a doctor's profile. Doctor 6 is free: the free page needs
 * the protocol box checked, then writes a settled order and opens the success page. Doctor 2 is
 * paid: the pay screen leads to the pay-way screen, where `StaffSteps` pays through Alipay and the
 * order stays unpaid. Doctor 1, already bought, opens a chat link instead. The last tests start
 * the success and pay-way screens directly, after setting the static fields those screens read.
 */
package com.garvevo.ui.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.garvevo.MyApplication;
import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.server.Store;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.staff.main.StaffActivity;
import com.garvevo.ui.staff.picture.pay.PicturePayActivity;
import com.garvevo.ui.staff.picture.payfree.PicturePayFreeActivity;
import com.garvevo.ui.staff.picture.payway.PicturePayWayActivity;
import com.garvevo.ui.staff.picture.success.PictureSuccessActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/** Buying a doctor's picture consult; a free one is settled, a paid one stays unpaid at the gateway. */
@RunWith(RobolectricTestRunner.class)
public class PictureConsultTest {

    @Test
    public void takesAFreePictureConsult() {
        Store store = TestServer.start().store();
        UiScreens.login("13800138001", "123456");
        StaffActivity staff = StaffSteps.open(6);
        UiScreens.click(staff, R.id.staff_rl_picturemainlayout);
        StaffSteps.waitLoaded(staff);
        // Doctor 6's price of 0 per consult is what routes the buy button to the free page.
        assertEquals("图文咨询(0元/次)", UiScreens.text(staff, R.id.staff_bu_picturebottom));
        UiScreens.click(staff, R.id.staff_bu_picturebottom);
        PicturePayFreeActivity free = UiScreens.waitForNext(staff, PicturePayFreeActivity.class);

        UiScreens.click(free, R.id.picturepayfree_rl_gopaylayout);
        // Without the protocol box checked, the free page refuses with a toast and writes no
        // order.
        UiScreens.waitForToast("请您先阅读并同意医事通医生咨询服务协议！");
        ((CheckBox) free.findViewById(R.id.userregistration_cb_protocol)).setChecked(true);
        // The count before the click is the index of the new order, whichever orders the store
        // already holds.
        int before = store.table("dzOrders").size();
        UiScreens.click(free, R.id.picturepayfree_rl_gopaylayout);
        PictureSuccessActivity success = UiScreens.waitForNext(free, PictureSuccessActivity.class);
        // name and ID card are on file: no form asks for them again
        assertFalse(success.findViewById(R.id.picturesuccess_et_userinfoname).isShown());
        JSONObject order = store.table("dzOrders").get(before);
        assertEquals("6", order.optString("STAFF_ID"));
        assertEquals("DZ_ZX_TXT", order.optString("DZ_TYPE"));
        // A free order is stored as settled, "S", with the pay way "free", and never passes a
        // gateway.
        assertEquals("S", order.optString("TRANS_STATUS"));
        assertEquals("free", order.optString("PAY_WAY_CODE"));
    }

    @Test
    public void aPictureConsultAlreadyBoughtOpensTheChat() {
        TestServer.start();
        UiScreens.login("13800138001", "123456");
        final StaffActivity staff = StaffSteps.open(1);
        // A consult already bought shows the go-to-consult text instead of a price.
        assertEquals("去咨询", UiScreens.text(staff, R.id.staff_tv_picturemaincontent));
        UiScreens.click(staff, R.id.staff_rl_picturemainlayout);
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // `peekNextStartedActivity` leaves the intent in place, so
                // `getNextStartedActivity` below can still take it.
                return shadowOf(staff).peekNextStartedActivity() != null;
            }
        });
        Intent chat = shadowOf(staff).getNextStartedActivity();
        // The chat is opened through a URI with this scheme and the private conversation path, not
        // through a screen class.
        assertEquals("rong", chat.getData().getScheme());
        assertEquals("/conversation/private", chat.getData().getPath());
    }

    @Test
    public void aPaidPictureConsultStaysUnpaidAtTheGateway() {
        final Store store = TestServer.start().store();
        UiScreens.login("13800138001", "123456");
        StaffActivity staff = StaffSteps.open(2);
        UiScreens.click(staff, R.id.staff_rl_picturemainlayout);
        StaffSteps.waitLoaded(staff);
        UiScreens.click(staff, R.id.staff_bu_picturebottom);
        PicturePayActivity pay = UiScreens.waitForNext(staff, PicturePayActivity.class);
        // One step up from the starting amount gives a total of 30.00, which is the price stored
        // on the order.
        UiScreens.click(pay, R.id.picturepay_iv_add);
        assertEquals("30.00元", UiScreens.text(pay, R.id.picturepay_tv_totalprice));
        ((CheckBox) pay.findViewById(R.id.userregistration_cb_protocol)).setChecked(true);
        UiScreens.click(pay, R.id.picturepay_rl_gopaylayout);
        PicturePayWayActivity way = UiScreens.next(pay, PicturePayWayActivity.class);

        JSONObject order = StaffSteps.orderThroughAlipay(way, R.id.picturepayway_bu_gopay, store);
        assertEquals("2", order.optString("STAFF_ID"));
        assertEquals(30, order.optInt("PRICE"));
        // The order stays waiting, "W", since the gateway payment is not completed.
        assertEquals("W", order.optString("TRANS_STATUS"));
        UiScreens.idle();
        assertNull(shadowOf(way).getNextStartedActivity());
    }

    @Test
    public void aDoctorWithoutAPhotoOpensTheFreePictureConsult() throws Exception {
        // Doctor 6's photo is set to JSON null, so the free page must open without one.
        TestServer.start().store().first("doctors", "STAFF_ID", 6).put("STAFF_ICON", JSONObject.NULL);
        UiScreens.login("13800138001", "123456");
        StaffActivity staff = StaffSteps.open(6);
        UiScreens.click(staff, R.id.staff_rl_picturemainlayout);
        StaffSteps.waitLoaded(staff);
        UiScreens.click(staff, R.id.staff_bu_picturebottom);
        PicturePayFreeActivity free = UiScreens.waitForNext(staff, PicturePayFreeActivity.class);
        assertEquals("周强", UiScreens.text(free, R.id.picturepayfree_tv_staffname));
    }

    @Test
    public void theSuccessPageNamesThePictureConsultBought() throws Exception {
        TestServer.start();
        UiScreens.login("13800138001", "123456");
        // The success page builds its message from the doctor's name in this static field, with a
        // line break before the pointer to the consult records.
        com.garvevo.ui.staff.picture.success.InitActivity.m_staff = new JSONObject().put("STAFF_NAME", "周强");
        PictureSuccessActivity success = UiScreens.start(PictureSuccessActivity.class);
        assertEquals("您已经成功订购 周强 医生的图文咨询服务\n订单信息可查看咨询记录",
                UiScreens.text(success, R.id.picturesuccess_tv_promptinfo));
    }

    @Test
    public void aBalanceThatCannotBeRefreshedIsReportedOnThePayWayPage() {
        TestServer.start();
        UiScreens.login("13800138001", "123456");
        // The pay-way screen reads its total from this static field, which is set because the
        // screen is started directly.
        com.garvevo.ui.staff.picture.payway.InitActivity.totalprice = "30";
        ActivityController<PicturePayWayActivity> controller = Robolectric.buildActivity(PicturePayWayActivity.class).setup();
        final PicturePayWayActivity way = controller.get();
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The balance shown first proves that the first fetch succeeded before the server
                // is cut off.
                return UiScreens.text(way, R.id.picturepayway_tv_currencyleftmoney).startsWith("(余额:");
            }
        });
        MyApplication.serverUrl = "http://127.0.0.1:1/";
        // Pausing and resuming makes the screen fetch the balance again, and with no server that
        // fetch fails with a toast.
        controller.pause().resume();
        UiScreens.waitForToast("获取余额失败");
    }
}
