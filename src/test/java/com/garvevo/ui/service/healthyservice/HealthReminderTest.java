/*
 * Exercises the reminder hub and the three reminder products it sells (new slot, vaccination,
 * pregnancy) under Robolectric. It covers browsing and login gating, the validation toasts on the
 * setting screens, paying with coins, and screens that must not move on when their product cannot
 * be loaded or has been withdrawn. setUp gives user 1 an account of 100 coins, and each paid test
 * checks both the newest DZ order of its type and the balance left. Two tests start a pay-way
 * screen directly by setting its InitActivity's static fields, then follow a cancelled wallet
 * payment with a coin payment or a retry.
 */
package com.garvevo.ui.service.healthyservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.garvevo.MyApplication;
import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.server.StandInServer;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.service.ServiceScreens;
import com.garvevo.ui.service.healthyservice.healthreminder.HealthReminderActivity;
import com.garvevo.ui.service.inoculation.main.InoculationMainActivity;
import com.garvevo.ui.service.inoculation.payway.InoculationPayWayActivity;
import com.garvevo.ui.service.inoculation.setting.InoculationSettingActivity;
import com.garvevo.ui.service.inoculation.success.InoculationSuccessActivity;
import com.garvevo.ui.service.pregnancyr.payway.PregnancyrPayWayActivity;
import com.garvevo.ui.service.pregnancyr.setting.PregnancyrSettingActivity;
import com.garvevo.ui.service.pregnancyr.success.PregnancyrSuccessActivity;
import com.garvevo.ui.service.regreminder.main.RegReminderMainActivity;
import com.garvevo.ui.service.regreminder.payway.RegReminderPayWayActivity;
import com.garvevo.ui.service.regreminder.setting.RegReminderSettingActivity;
import com.garvevo.ui.service.regreminder.success.RegReminderSuccessActivity;
import com.garvevo.ui.userlogin.UserLoginActivity;
import com.garvevo.utils.RegUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The reminder hub, a new-slot reminder, a vaccination and a pregnancy reminder. */
@RunWith(RobolectricTestRunner.class)
public class HealthReminderTest {

    /**
     * The store is read after each payment and edited by the withdrawn-product tests.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // the signed-in user (seeded without coins) gets 100 to pay the reminders with
        server.store().insert("accounts", null, new JSONObject().put("USER_ID", 1).put("BALANCE", 100));
    }

    @Test
    public void hubShowsTheThreeRemindersAndAsksForALogin() {
        // The user is signed out, so the order button at the end must lead to the login screen
        // rather than to a setting screen.
        UiScreens.logout();
        HealthReminderActivity hub = UiScreens.start(HealthReminderActivity.class);
        // Waiting on one price means the products have loaded, so the other prices can be asserted
        // at once.
        ServiceScreens.waitForText(hub, R.id.healthreminder_tv_inoculationsaleprice, "20.00");
        ServiceScreens.assertShows(hub, R.id.healthreminder_tv_regremindersaleprice, "10.00");
        ServiceScreens.assertShows(hub, R.id.healthreminder_tv_pregnancyrcommonprice, "40.00元");
        ServiceScreens.assertShows(hub, R.id.healthreminder_tv_pregnancyrsaleprice, "30.00");
        // each tab shows its own product only
        assertTrue(hub.findViewById(R.id.healthreminder_bu_regreminderorderbutton).isShown());
        assertFalse(hub.findViewById(R.id.healthreminder_bu_pregnancyrorderbutton).isShown());
        assertFalse(hub.findViewById(R.id.healthreminder_bu_inoculationorderbutton).isShown());
        // Switching to the pregnancy tab must hide the new-slot button and show the pregnancy one.
        // Switching back restores the new-slot tab before its button is clicked.
        UiScreens.click(hub, R.id.healthreminder_rl_pregnancyrtitlelayout);
        assertFalse(hub.findViewById(R.id.healthreminder_bu_regreminderorderbutton).isShown());
        assertTrue(hub.findViewById(R.id.healthreminder_bu_pregnancyrorderbutton).isShown());
        UiScreens.click(hub, R.id.healthreminder_rl_regremindertitlelayout);
        UiScreens.click(hub, R.id.healthreminder_bu_regreminderorderbutton);
        UiScreens.next(hub, UserLoginActivity.class);
    }

    @Test
    public void ordersANewSlotReminderPaidWithCoins() throws Exception {
        UiScreens.login("13800138001", "123456");
        HealthReminderActivity hub = UiScreens.start(HealthReminderActivity.class);
        ServiceScreens.waitForText(hub, R.id.healthreminder_tv_regremindersaleprice, "10.00");
        UiScreens.click(hub, R.id.healthreminder_bu_regreminderorderbutton);

        RegReminderSettingActivity setting = UiScreens.next(hub, RegReminderSettingActivity.class);
        // The four pickers are filled from the top down because each pick reloads the ones below
        // it; choose waits for each entry and settles after it.
        choose(setting, R.id.regremindersetting_sp_orgcontent, "重庆市第一人民医院");
        choose(setting, R.id.regremindersetting_sp_divisioncontent, "内科");
        choose(setting, R.id.regremindersetting_sp_depcontent, "心血管内科");
        choose(setting, R.id.regremindersetting_sp_staffcontent, "王建国");
        ((Spinner) setting.findViewById(R.id.regremindersetting_sp_timescontent)).setSelection(1);
        UiScreens.idle();
        UiScreens.type(setting, R.id.regremindersetting_tv_starttimecontent, RegUtil.formatDate(new Date()));
        // The name is cleared first, so the first order click is refused with a name prompt and
        // the popup stays hidden.
        UiScreens.type(setting, R.id.regremindersetting_et_user, "");
        UiScreens.click(setting, R.id.regremindersetting_bu_orderbutton);
        UiScreens.waitForToast("请输入姓名！");
        UiScreens.type(setting, R.id.regremindersetting_et_user, "张伟");
        assertFalse(setting.findViewById(R.id.regremindersetting_tv_order).isShown());
        UiScreens.click(setting, R.id.regremindersetting_bu_orderbutton);
        assertTrue(setting.findViewById(R.id.regremindersetting_tv_order).isShown());
        ServiceScreens.assertShows(setting, R.id.regremindersetting_tv_popstaff, "王建国");
        ServiceScreens.assertShows(setting, R.id.regremindersetting_tv_popfee, "20.00元");
        UiScreens.click(setting, R.id.regremindersetting_tv_order);

        RegReminderPayWayActivity pay = UiScreens.next(setting, RegReminderPayWayActivity.class);
        JSONObject order = payWithCoins(pay, R.id.regreminderpayway_tv_currencyleftmoney, R.id.regreminderpayway_rl_currencylayout,
                R.id.regreminderpayway_bu_gopay, RegReminderSuccessActivity.class, "DZ_TS_TX");
        // The order keeps the chosen doctor's STAFF_ID, the hospital and TIMES, each checked
        // against what was picked.
        assertEquals("3", order.optString("STAFF_ID"));
        assertEquals("重庆市第一人民医院", order.optString("ORG_NAME"));
        assertEquals("2", order.optString("TIMES"));
        assertEquals("S", order.optString("TRANS_STATUS"));
        // Paying the 20-coin fee out of 100 leaves 80.
        assertEquals(80, server.store().first("accounts", "USER_ID", 1).optInt("BALANCE"));
    }

    @Test
    public void ordersAVaccinationReminderPaidWithCoins() {
        UiScreens.login("13800138001", "123456");
        HealthReminderActivity hub = UiScreens.start(HealthReminderActivity.class);
        ServiceScreens.waitForText(hub, R.id.healthreminder_tv_inoculationsaleprice, "20.00");
        // Vaccination is its own tab, so its title is clicked before its order button.
        UiScreens.click(hub, R.id.healthreminder_rl_inoculationtitlelayout);
        UiScreens.click(hub, R.id.healthreminder_bu_inoculationorderbutton);

        InoculationSettingActivity setting = UiScreens.next(hub, InoculationSettingActivity.class);
        assertFalse(setting.findViewById(R.id.inoculationsetting_tv_order).isShown());
        UiScreens.type(setting, R.id.inoculationsetting_tv_birthday, "2024-05-01");
        // A birthday alone is refused for want of a nickname; the retry with a nickname shows the
        // 20.00 total.
        UiScreens.click(setting, R.id.inoculationsetting_bu_orderbutton);
        UiScreens.waitForToast("请输入宝宝昵称");
        UiScreens.type(setting, R.id.inoculationsetting_et_nickname, "小宝");
        UiScreens.click(setting, R.id.inoculationsetting_bu_orderbutton);
        ServiceScreens.assertShows(setting, R.id.inoculationsetting_tv_totelprice, "20.00元");
        assertTrue(setting.findViewById(R.id.inoculationsetting_tv_order).isShown());
        UiScreens.click(setting, R.id.inoculationsetting_tv_order);

        InoculationPayWayActivity pay = UiScreens.next(setting, InoculationPayWayActivity.class);
        JSONObject order = payWithCoins(pay, R.id.inoculationpayway_tv_currencyleftmoney, R.id.inoculationpayway_rl_currencylayout,
                R.id.inoculationpayway_bu_gopay, InoculationSuccessActivity.class, "DZ_TS_YM");
        // The nickname and the birthday typed above are what the order stores.
        assertEquals("小宝", order.optString("USER_NAME"));
        assertEquals("2024-05-01", order.optString("BORNTIME"));
        assertEquals("S", order.optString("TRANS_STATUS"));
        assertEquals(80, server.store().first("accounts", "USER_ID", 1).optInt("BALANCE"));
    }

    @Test
    public void vaccinationPageOrderWithoutItsProductStaysPut() {
        UiScreens.login("13800138001", "123456");
        // the product cannot be loaded: the server is out of reach
        MyApplication.serverUrl = "http://127.0.0.1:1/";
        InoculationMainActivity main = UiScreens.start(InoculationMainActivity.class);
        // The click comes only after loading ends, so it acts on the failed load and not on one
        // still running.
        ServiceScreens.waitUntilTrue(() -> !main.m_dataloading.isShowing());
        UiScreens.click(main, R.id.inoculationmain_bu_orderbutton);
        // A null getNextStartedActivity means the order click opened no screen.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void hubOrderWithoutItsProductStaysPut() {
        UiScreens.login("13800138001", "123456");
        // the products cannot be loaded: the server is out of reach
        MyApplication.serverUrl = "http://127.0.0.1:1/";
        HealthReminderActivity hub = UiScreens.start(HealthReminderActivity.class);
        // The same unreachable server as in the page test, here for the hub's new-slot order
        // button.
        ServiceScreens.waitUntilTrue(() -> !hub.m_dataloading.isShowing());
        UiScreens.click(hub, R.id.healthreminder_bu_regreminderorderbutton);
        assertNull(Shadows.shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void newSlotPageWithItsProductWithdrawnStaysPut() throws Exception {
        UiScreens.login("13800138001", "123456");
        // the product is withdrawn: its load succeeds with an empty list
        server.store().first("tcProducts", "PRODUCT_CODE", "DZ_TS_TX").put("STATUS", "D");
        RegReminderMainActivity main = UiScreens.start(RegReminderMainActivity.class);
        ServiceScreens.waitUntilTrue(() -> !main.m_dataloading.isShowing());
        UiScreens.click(main, R.id.regremindermain_bu_orderbutton);
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void hubWithTheNewSlotProductWithdrawnStaysPut() throws Exception {
        UiScreens.login("13800138001", "123456");
        // the product is withdrawn: its load succeeds with an empty list
        server.store().first("tcProducts", "PRODUCT_CODE", "DZ_TS_TX").put("STATUS", "D");
        HealthReminderActivity hub = UiScreens.start(HealthReminderActivity.class);
        ServiceScreens.waitUntilTrue(() -> !hub.m_dataloading.isShowing());
        UiScreens.click(hub, R.id.healthreminder_bu_regreminderorderbutton);
        assertNull(Shadows.shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void ordersAPregnancyReminderPaidWithCoins() {
        UiScreens.login("13800138001", "123456");
        HealthReminderActivity hub = UiScreens.start(HealthReminderActivity.class);
        ServiceScreens.waitForText(hub, R.id.healthreminder_tv_inoculationsaleprice, "20.00");
        UiScreens.click(hub, R.id.healthreminder_rl_pregnancyrtitlelayout);
        UiScreens.click(hub, R.id.healthreminder_bu_pregnancyrorderbutton);

        PregnancyrSettingActivity setting = UiScreens.next(hub, PregnancyrSettingActivity.class);
        assertFalse(setting.findViewById(R.id.pregnancyrsetting_tv_order).isShown());
        // The pregnant date is set two months before today and the effective date to today, so the
        // ten-digit phone is the field that gets refused.
        Calendar pregnant = Calendar.getInstance();
        pregnant.add(Calendar.MONTH, -2);
        UiScreens.type(setting, R.id.pregnancyrsetting_tv_pregnanttime, RegUtil.formatDate(pregnant.getTime()));
        UiScreens.type(setting, R.id.pregnancyrsetting_et_nickname, "李娜");
        UiScreens.type(setting, R.id.pregnancyrsetting_et_callphone, "1380013800");
        UiScreens.type(setting, R.id.pregnancyrsetting_tv_effectivetime, RegUtil.formatDate(new Date()));
        UiScreens.click(setting, R.id.pregnancyrsetting_bu_orderbutton);
        UiScreens.waitForToast("请输入正确的手机号");
        UiScreens.type(setting, R.id.pregnancyrsetting_et_callphone, "13800138001");
        ((Spinner) setting.findViewById(R.id.pregnancyrsetting_sp_cycle)).setSelection(2);
        UiScreens.idle();
        UiScreens.click(setting, R.id.pregnancyrsetting_bu_orderbutton);
        ServiceScreens.assertShows(setting, R.id.pregnancyrsetting_tv_poptimes, "3月");
        assertTrue(setting.findViewById(R.id.pregnancyrsetting_tv_order).isShown());
        UiScreens.click(setting, R.id.pregnancyrsetting_tv_order);

        PregnancyrPayWayActivity pay = UiScreens.next(setting, PregnancyrPayWayActivity.class);
        JSONObject order = payWithCoins(pay, R.id.pregnancyrpayway_tv_currencyleftmoney, R.id.pregnancyrpayway_rl_currencylayout,
                R.id.pregnancyrpayway_bu_gopay, PregnancyrSuccessActivity.class, "DZ_TS_YQ");
        // The order keeps the nickname and the corrected phone, not the refused one.
        assertEquals("李娜", order.optString("USER_NAME"));
        assertEquals("13800138001", order.optString("CALL_PHONE"));
        assertEquals("S", order.optString("TRANS_STATUS"));
        assertEquals(10, server.store().first("accounts", "USER_ID", 1).optInt("BALANCE"));
    }

    @Test
    public void aCancelledWalletPaymentOfAPregnancyReminderCanBePaidWithCoins() {
        UiScreens.login("13800138001", "123456");
        // These static fields are the pay screen's input. They are set here so it can start
        // straight away with a 30.0 total and a one-month span from today.
        com.garvevo.ui.service.pregnancyr.payway.InitActivity.productId = "902";
        com.garvevo.ui.service.pregnancyr.payway.InitActivity.userName = "李娜";
        com.garvevo.ui.service.pregnancyr.payway.InitActivity.callPhone = "13800138001";
        com.garvevo.ui.service.pregnancyr.payway.InitActivity.totelprice = "30.0";
        Calendar end = Calendar.getInstance();
        com.garvevo.ui.service.pregnancyr.payway.InitActivity.startTime = RegUtil.formatDate(end.getTime());
        end.add(Calendar.MONTH, 1);
        com.garvevo.ui.service.pregnancyr.payway.InitActivity.endtime = RegUtil.formatDate(end.getTime());
        // Started directly, with no setting screen before it.
        final PregnancyrPayWayActivity pay = UiScreens.start(PregnancyrPayWayActivity.class);
        ServiceScreens.waitForText(pay, R.id.pregnancyrpayway_tv_currencyleftmoney, "(余额:100)");
        // The wallet layout is chosen first so that the first attempt goes the wallet way.
        UiScreens.click(pay, R.id.pregnancyrpayway_rl_zfblayout);
        UiScreens.click(pay, R.id.pregnancyrpayway_bu_gopay);
        // the wallet answers cancelled: the pay button works again
        UiScreens.waitUntil(() -> pay.m_eventactivity.isclick);
        JSONObject order = payWithCoins(pay, R.id.pregnancyrpayway_tv_currencyleftmoney, R.id.pregnancyrpayway_rl_currencylayout,
                R.id.pregnancyrpayway_bu_gopay, PregnancyrSuccessActivity.class, "DZ_TS_YQ");
        assertEquals("S", order.optString("TRANS_STATUS"));
        // Only the 30.0 coin payment is charged: 100 − 30 = 70, and the cancelled wallet attempt
        // takes nothing.
        assertEquals(70, server.store().first("accounts", "USER_ID", 1).optInt("BALANCE"));
    }

    @Test
    public void aNewSlotReminderRetryWhoseOrderGetsNoReplyPaysNoEarlierOrder() throws Exception {
        UiScreens.login("13800138001", "123456");
        // Static inputs for the new-slot pay screen: one time at a total of 10.
        com.garvevo.ui.service.regreminder.payway.InitActivity.productId = "901";
        com.garvevo.ui.service.regreminder.payway.InitActivity.userName = "张伟";
        com.garvevo.ui.service.regreminder.payway.InitActivity.callPhone = "13800138001";
        com.garvevo.ui.service.regreminder.payway.InitActivity.startTime = RegUtil.formatDate(new Date());
        com.garvevo.ui.service.regreminder.payway.InitActivity.times = "1";
        com.garvevo.ui.service.regreminder.payway.InitActivity.totalprice = "10";
        final RegReminderPayWayActivity pay = UiScreens.start(RegReminderPayWayActivity.class);
        ServiceScreens.waitForText(pay, R.id.regreminderpayway_tv_currencyleftmoney, "(余额:100)");
        UiScreens.click(pay, R.id.regreminderpayway_rl_zfblayout);
        UiScreens.click(pay, R.id.regreminderpayway_bu_gopay);
        // the wallet answers cancelled: an order was made, the pay button works again
        UiScreens.waitUntil(() -> pay.m_eventactivity.isclick);
        // the retry's order request gets no reply; the server answers again before the next step
        String url = MyApplication.serverUrl;
        // The old URL is saved so that it can be restored once the retry's order request has
        // failed.
        MyApplication.serverUrl = "http://127.0.0.1:1/";
        UiScreens.click(pay, R.id.regreminderpayway_rl_currencylayout);
        pay.findViewById(R.id.regreminderpayway_bu_gopay).performClick();
        // Polls for up to 15 seconds, in 20 ms sleeps, until the handler holds an update-order
        // message. The URL is restored only then, so that step reaches the server.
        for (long end = System.currentTimeMillis() + 15000; !pay.m_eventactivity.handler.hasMessages(ConstDefault.HandlerMessage.RegReminderPayWay_UpdateOrder)
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        MyApplication.serverUrl = url;
        // Waits until the screen is either ready again or has started something, so both outcomes
        // are caught before the assertion.
        UiScreens.waitUntil(() -> pay.m_eventactivity.isclick || Shadows.shadowOf(pay).peekNextStartedActivity() != null);
        // No success screen may start, and the newest DZ_TS_TX order must still read "W" rather
        // than the "S" that the paid orders above show.
        assertNull(Shadows.shadowOf(pay).getNextStartedActivity());
        List<JSONObject> orders = server.store().find("dzOrders", "DZ_TYPE", "DZ_TS_TX");
        assertEquals("W", orders.get(orders.size() - 1).optString("TRANS_STATUS"));
    }

    /**
     * Pays on a reminder's pay-way screen with coins (the user holds 100), waits for its success
     * page to be started and returns the newest order of the type.
     */
    private JSONObject payWithCoins(android.app.Activity pay, int leftMoneyId, int coinsId, int goPayId,
            Class<? extends android.app.Activity> success, String dzType) {
        // The balance text is awaited so that the click lands after the account has loaded.
        ServiceScreens.waitForText(pay, leftMoneyId, "(余额:100)");
        UiScreens.click(pay, coinsId);
        UiScreens.click(pay, goPayId);
        UiScreens.waitForStarted(pay, success);
        // find may list earlier orders of the same type, so the last row is returned as the one
        // just paid.
        List<JSONObject> orders = server.store().find("dzOrders", "DZ_TYPE", dzType);
        return orders.get(orders.size() - 1);
    }

    /**
     * Picks the spinner entry with the text once it is listed, then lets the lists below it load
     * (each pick reloads them, as a user waits for them to fill).
     */
    private static void choose(RegReminderSettingActivity setting, int spinnerId, String text) {
        final Spinner spinner = (Spinner) setting.findViewById(spinnerId);
        // The entry is polled for because the spinner's list is filled by a load that may still be
        // running.
        ServiceScreens.waitUntilTrue(() -> position(spinner, text) >= 0);
        spinner.setSelection(position(spinner, text));
        ServiceScreens.settle();
    }

    /**
     * Returns the first adapter position whose item, as a string, contains "=" + text + "}". An
     * item printed as {K=text} matches. It returns -1 when nothing matches or the adapter is not
     * set.
     */
    private static int position(Spinner spinner, String text) {
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            if (String.valueOf(spinner.getAdapter().getItem(i)).contains("=" + text + "}")) {
                return i;
            }
        }
        return -1;
    }
}
