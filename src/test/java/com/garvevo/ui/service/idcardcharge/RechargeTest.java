/*
 * Walks a logged-in user from the hospital list to one hospital's visit-card page and picks a
 * patient. It then checks that card's balance screen, its recharge list and an online recharge.
 * Each step waits on the screen the previous tap opened, so the order of taps follows the order of
 * screens. The final check reads the server's productOrders table: the recharge must add exactly
 * one order for the entered amount and card, with status W, and no further activity may start from
 * the pay screen.
 */
package com.garvevo.ui.service.idcardcharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.server.StandInServer;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.service.ServiceScreens;
import com.garvevo.ui.service.idcardcharge.accountbalance.AccountBalanceActivity;
import com.garvevo.ui.service.idcardcharge.main.IdCardChargeMain;
import com.garvevo.ui.service.idcardcharge.onlinerechargepay.OnlineRechargePayActivity;
import com.garvevo.ui.service.idcardcharge.rechargerecord.RechargeRecordActivity;
import com.garvevo.ui.service.idcardcharge.userchoose.IdCardChargeUserChoose;
import com.garvevo.ui.service.reg.orginfo.main.OrgInfoActivity;
import com.garvevo.ui.service.reg.orglist.RegOrgListActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** A visit card's balance, its recharges, and a recharge (the gateway leaves it unpaid). */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    /**
     * Kept from setUp so the test can read the server's order table after the recharge.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Logged in before each test so the card and balance pages open for this account.
        UiScreens.login("13800138001", "123456");
    }

    @Test
    public void showsTheBalanceAndStartsARecharge() {
        RegOrgListActivity orgs = UiScreens.start(RegOrgListActivity.class);
        ServiceScreens.locate(orgs);
        // The row is found by name in the list the screen shows, so the test does not depend on
        // the order the server returns hospitals in.
        ServiceScreens.tapRow(ServiceScreens.waitForRows(orgs, R.id.regorglist_lv_orglistview, 3),
                ServiceScreens.indexOf(orgs.m_initactivity.orgshowlist, "ORG_NAME", "重庆市妇幼保健院"));
        OrgInfoActivity info = UiScreens.next(orgs, OrgInfoActivity.class);
        UiScreens.click(info, R.id.regorginfo_rl_idcardlayout);

        IdCardChargeMain start = UiScreens.next(info, IdCardChargeMain.class);
        // no patient chosen yet
        UiScreens.click(start, R.id.idcardchargemain_bu_checkbutton);
        UiScreens.waitForToast("请选择就诊卡所对应就诊人");
        UiScreens.click(start, R.id.idcardchargemain_rl_nouserinfolayout);
        IdCardChargeUserChoose choose = UiScreens.next(start, IdCardChargeUserChoose.class);
        // The first of the two rows is chosen; it is the patient whose card number and name the
        // next screen must show.
        ServiceScreens.tapRow(ServiceScreens.waitForRows(choose, R.id.idcardchargeuserchoose_lv_friendslist, 2), 0);
        UiScreens.click(choose, R.id.idcardchargeuserchoose_bu_checkbutton);

        IdCardChargeMain main = UiScreens.next(choose, IdCardChargeMain.class);
        // The card number is filled in only after the main screen loads the chosen patient's card,
        // hence the wait.
        ServiceScreens.waitForText(main, R.id.idcardchargemain_tv_idcardnumberchoose, "0008001001");
        ServiceScreens.assertShows(main, R.id.idcardchargemain_tv_username, "张伟");
        UiScreens.click(main, R.id.idcardchargemain_bu_checkbutton);

        AccountBalanceActivity balance = UiScreens.waitForNext(main, AccountBalanceActivity.class);
        ServiceScreens.assertShows(balance, R.id.accountbalance_tv_cardnumber, "0008001001");
        ServiceScreens.assertShows(balance, R.id.accountbalance_tv_balance, "126.50元");
        // The recharge-record link must be narrower than a third of the window's decor view.
        assertTrue(balance.findViewById(R.id.accountbalance_tv_rechargerecord).getWidth() < balance.getWindow().getDecorView().getWidth() / 3);
        UiScreens.click(balance, R.id.accountbalance_tv_rechargerecord);
        RechargeRecordActivity records = UiScreens.next(balance, RechargeRecordActivity.class);
        // Two recharge rows are expected for this card.
        ServiceScreens.waitForRows(records, R.id.rechargerecord_lv_list, 2);

        // The recharge button is tapped on the balance activity, which is still the screen the
        // records page was opened from.
        UiScreens.click(balance, R.id.accountbalance_bu_onlinerechargebutton);
        // the notice that refunds go through the hospital
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's positive action run before the pay screen is looked for.
        UiScreens.idle();
        OnlineRechargePayActivity pay = UiScreens.next(balance, OnlineRechargePayActivity.class);
        UiScreens.click(pay, R.id.onlinerechargepay_bu_rechargebutton);
        // With no amount entered, the tap only gives the range toast.
        UiScreens.waitForToast("请输入充值金额，最低1元，最高3000");
        UiScreens.type(pay, R.id.onlinerechargepay_tv_price, "100");
        // Counted just before the real recharge tap, so exactly one order is expected on top of
        // whatever was already there.
        int before = server.store().table("productOrders").size();
        UiScreens.click(pay, R.id.onlinerechargepay_bu_rechargebutton);
        // Waits on the pay screen's isclick flag instead of a fixed delay; the order table is read
        // only once it is true.
        ServiceScreens.waitUntilTrue(() -> pay.m_eventactivity.isclick);
        List<JSONObject> orders = server.store().table("productOrders");
        assertEquals(before + 1, orders.size());
        // The newest order is taken as the last one in the table.
        JSONObject order = orders.get(orders.size() - 1);
        assertEquals("100", order.optString("PRICE"));
        assertEquals("0008001001", order.optString("CARD_NO"));
        assertEquals("W", order.optString("TRANS_STATUS"));
        // No activity is started from the pay screen, so after the order is made the flow stops
        // with the order still at status W.
        assertEquals(null, org.robolectric.Shadows.shadowOf(pay).getNextStartedActivity());
    }
}
