/*
 * Drives the visit-card recharge flow against the test server. The tests cover choosing a patient,
 * reading the balance and records, checking and placing an online recharge, a refused order, and
 * binding a card. InitActivity.userid is a static field that picks the patient. @Before clears it,
 * and the later tests set it directly to skip the chooser. Each test reads or changes the server
 * store directly to check what the screens sent or to force a server-side failure.
 */
package com.garvevo.Regionalization.service.idcardcharge;

import static com.garvevo.Regionalization.Screens.click;
import static com.garvevo.Regionalization.Screens.next;
import static com.garvevo.Regionalization.Screens.texts;
import static com.garvevo.Regionalization.Screens.type;
import static com.garvevo.Regionalization.service.ServiceScreens.chooseRow;
import static com.garvevo.Regionalization.service.ServiceScreens.confirmDialog;
import static com.garvevo.Regionalization.service.ServiceScreens.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.garvevo.R;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.service.ServiceScreens;
import com.garvevo.Regionalization.service.idcardcharge.accountbalance.AccountBalanceActivity;
import com.garvevo.Regionalization.service.idcardcharge.bindidcard.BindIdcardActivity;
import com.garvevo.Regionalization.service.idcardcharge.main.IdCardChargeMain;
import com.garvevo.Regionalization.service.idcardcharge.main.InitActivity;
import com.garvevo.Regionalization.service.idcardcharge.onlinerechargepay.OnlineRechargePayActivity;
import com.garvevo.Regionalization.service.idcardcharge.rechargerecord.RechargeRecordActivity;
import com.garvevo.Regionalization.service.idcardcharge.userchoose.IdCardChargeUserChoose;
import com.garvevo.TestServer;
import com.garvevo.server.StandInServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A visit card's balance and recharges, an online recharge (the gateway leaves it unpaid), binding a card. */
@RunWith(RobolectricTestRunner.class)
public class CardRechargeTest {

    /**
     * Kept so each test can read and change the store after its screens have run.
     */
    private StandInServer server;

    @Before
    public void startServer() {
        server = TestServer.start();
        // An empty userid means no patient is chosen, which is why the first check below gets the
        // choose-a-patient toast instead of opening the balance.
        InitActivity.userid = "";
    }

    @Test
    public void checksTheBalanceAndRecharges() throws Exception {
        Screens.login("13800138001", "123456");
        IdCardChargeMain main = Screens.start(IdCardChargeMain.class);
        click(main, R.id.idcardchargemain_bu_checkbutton);
        assertEquals("请选择就诊卡所对应就诊人", ShadowToast.getTextOfLatestToast());

        click(main, R.id.idcardchargemain_rl_nouserinfolayout);
        IdCardChargeUserChoose choose = next(main, IdCardChargeUserChoose.class);
        // chooseRow goes through the list's item click listener, not the row's own click.
        chooseRow((ListView) choose.findViewById(R.id.idcardchargeuserchoose_lv_friendslist), 0);
        click(choose, R.id.idcardchargeuserchoose_bu_checkbutton);
        // The chooser starts a new IdCardChargeMain rather than updating the first one, so the
        // texts are read from the new screen.
        IdCardChargeMain chosen = next(choose, IdCardChargeMain.class);
        assertTrue(texts(chosen).containsAll(java.util.Arrays.asList("张伟", "0008001001")));

        click(chosen, R.id.idcardchargemain_bu_checkbutton);
        AccountBalanceActivity balance = next(chosen, AccountBalanceActivity.class);
        assertTrue(texts(balance).contains("126.50元"));

        click(balance, R.id.accountbalance_tv_rechargerecord);
        RechargeRecordActivity records = next(balance, RechargeRecordActivity.class);
        ListView list = records.findViewById(R.id.rechargerecord_lv_list);
        // The record list's row count must match the three rows the server returns for this card.
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(rowTexts(list, 0).contains("20.00元"));

        // The click goes to balance again because the records screen is a separate activity; the
        // confirm dialog must be accepted before the pay screen opens.
        click(balance, R.id.accountbalance_bu_onlinerechargebutton);
        confirmDialog();
        OnlineRechargePayActivity pay = next(balance, OnlineRechargePayActivity.class);
        // An amount far above the 3000 limit is rejected with the range toast before any order is
        // made.
        type(pay, R.id.onlinerechargepay_tv_price, "99999999999");
        click(pay, R.id.onlinerechargepay_bu_rechargebutton);
        assertEquals("请输入正确的充值金额，最低1元，最高3000", ShadowToast.getTextOfLatestToast());
        // Zero is below the 1 yuan minimum and gets the same toast.
        type(pay, R.id.onlinerechargepay_tv_price, "0");
        click(pay, R.id.onlinerechargepay_bu_rechargebutton);
        assertEquals("请输入正确的充值金额，最低1元，最高3000", ShadowToast.getTextOfLatestToast());

        // Counting first lets the check below find exactly one new order, whatever the store
        // already holds.
        int orders = server.store().table("productOrders").size();
        type(pay, R.id.onlinerechargepay_tv_price, "50");
        click(pay, R.id.onlinerechargepay_bu_rechargebutton);
        // A valid amount creates the order but starts no further screen.
        assertNull(shadowOf(pay).getNextStartedActivity());
        List<JSONObject> all = server.store().table("productOrders");
        assertEquals(orders + 1, all.size());
        // The newest order is the last row of the table.
        JSONObject order = all.get(all.size() - 1);
        assertEquals("JZKCZ", order.getString("CODE"));
        assertEquals(50, order.getDouble("PRICE"), 0.001);
        // The order is not marked paid and the card balance stays at 126.5, so creating an order
        // does not credit the card.
        assertFalse("S".equals(order.optString("TRANS_STATUS")));
        assertEquals(126.5, server.store().first("hisCards", "CARD_NUM", "0008001001").getDouble("BALANCE"), 0.001);
    }

    @Test
    public void aRefusedRechargeOrderShowsTheServersReason() throws Exception {
        Screens.login("13800138001", "123456");
        InitActivity.userid = "1"; // as the medical-card list sets it when its 充值 is tapped
        IdCardChargeMain main = Screens.start(IdCardChargeMain.class);
        // With userid already set, the check button goes straight to the balance screen.
        click(main, R.id.idcardchargemain_bu_checkbutton);
        AccountBalanceActivity balance = next(main, AccountBalanceActivity.class);
        click(balance, R.id.accountbalance_bu_onlinerechargebutton);
        confirmDialog();
        OnlineRechargePayActivity pay = next(balance, OnlineRechargePayActivity.class);

        // The card row is removed only after the pay screen is open, so the failure comes from the
        // order request and the toast shows the server's own message.
        server.store().table("cards").remove(server.store().first("cards", "CARD_ID", 1));
        type(pay, R.id.onlinerechargepay_tv_price, "50");
        click(pay, R.id.onlinerechargepay_bu_rechargebutton);
        assertEquals("就诊卡不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindsACardForAPatientWithoutOne() throws Exception {
        Screens.login("13800138002", "123456");
        // Patient 2 has no bound card in the store, which leads to the dialog below.
        InitActivity.userid = "2";
        IdCardChargeMain main = Screens.start(IdCardChargeMain.class);
        click(main, R.id.idcardchargemain_bu_checkbutton);
        // Here the missing card is reported in a dialog, not a toast; confirming it opens the bind
        // screen.
        assertEquals("所选就诊人未绑定【妇幼保健院】就诊卡，请先添加绑定就诊卡", ServiceScreens.dialogMessage());
        confirmDialog();

        BindIdcardActivity bind = next(main, BindIdcardActivity.class);
        // An empty card number is rejected with a toast.
        click(bind, R.id.bindidcard_bu_surebutton);
        assertEquals("请输入就诊卡号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.bindidcard_et_cardnumber, "0008002002");
        click(bind, R.id.bindidcard_bu_surebutton);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        JSONObject card = server.store().first("cards", "CARD_NO", "0008002002");
        // The bound card is saved for the chosen patient, with USER_ID 2 and the ORG_ID 108 that
        // the screen sends.
        assertEquals(2, card.getInt("USER_ID"));
        assertEquals(108, card.getInt("ORG_ID"));
    }
}
