/*
 * Checks the signed-in user's card center, consumption records and evaluations against the test
 * server's data. The @Before starts a fresh server and signs user 1 in through the login screen,
 * so every list request is made for that user. Each list test waits for the expected row count
 * with MyPages.waitForRows before reading rows, because the lists fill after the server answers.
 * One test starts the consumption detail screen with its static order cleared and expects it to be
 * finishing right away.
 */
package com.garvevo.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.my.cardcenter.detail.CardCenterDetailActivity;
import com.garvevo.ui.my.cardcenter.main.CardCenterMainActivity;
import com.garvevo.ui.my.consumerecord.detail.ConsumeRecordDetailActivity;
import com.garvevo.ui.my.consumerecord.main.ConsumeRecordMainActivity;
import com.garvevo.ui.my.myevaluate.MyEvaluateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** Card center, consumption records, my evaluations: the signed-in user's lists. */
@RunWith(RobolectricTestRunner.class)
public class MyRecordsTest {

    @Before
    public void signIn() {
        TestServer.start();
        // MyPages.signIn drives the login screen and returns only once ApplicationConfig.loginUser
        // is set.
        MyPages.signIn();
    }

    @Test
    public void cardCenterListsTheUsersCardsAndOpensOne() {
        CardCenterMainActivity cards = UiScreens.start(CardCenterMainActivity.class);
        // Waits for exactly 2 rows, since reading earlier could find no adapter or an empty one.
        MyPages.waitForRows(cards, R.id.cardcentermain_lv_listview, 2);
        // The name read from row 0 is the one the detail screen must show after the tap.
        final String name = MyPages.rowText(cards, R.id.cardcentermain_lv_listview, 0, R.id.productname);
        // the card's dates read as one range on one line: "begin - " then end
        View row = ((ListView) cards.findViewById(R.id.cardcentermain_lv_listview)).getChildAt(0);
        // Equal tops put begin and end on one line. Begin's right edge at or before end's left
        // keeps the two from overlapping.
        assertEquals(row.findViewById(R.id.productbegin).getTop(), row.findViewById(R.id.productend).getTop());
        assertTrue(row.findViewById(R.id.productbegin).getRight() <= row.findViewById(R.id.productend).getLeft());
        MyPages.tapRow(cards, R.id.cardcentermain_lv_listview, 0);
        final CardCenterDetailActivity card = UiScreens.next(cards, CardCenterDetailActivity.class);
        // The detail may fill its fields after it starts, so the name is polled for instead of
        // read once.
        UiScreens.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return UiScreens.text(card, R.id.cardcenterdetail_tv_productname).equals(name);
            }
        });
        assertTrue(UiScreens.text(card, R.id.cardcenterdetail_tv_address).startsWith("地址："));
    }

    @Test
    public void consumptionRecordsShowThePaidOnes() {
        ConsumeRecordMainActivity records = UiScreens.start(ConsumeRecordMainActivity.class);
        // Four rows are expected. Row 2 is the top-up whose price, 100.00, and order number the
        // detail must show.
        MyPages.waitForRows(records, R.id.consumerecordmain_lv_recordlist, 4);
        assertEquals("就诊卡充值", MyPages.rowText(records, R.id.consumerecordmain_lv_recordlist, 2, R.id.feedetailstranssrctype));
        MyPages.tapRow(records, R.id.consumerecordmain_lv_recordlist, 2);
        ConsumeRecordDetailActivity detail = UiScreens.next(records, ConsumeRecordDetailActivity.class);
        assertEquals("100.00", UiScreens.text(detail, R.id.consumerecorddetail_tv_price));
        assertEquals("P202402080002", UiScreens.text(detail, R.id.consumerecorddetail_tv_order));
    }

    @Test
    public void aRecordDetailRestoredWithoutItsRecordCloses() {
        // after the process was killed, the system rebuilds the detail screen without the list's hand-off
        com.garvevo.ui.my.consumerecord.detail.InitActivity.order = null;
        // Clearing the static order before start reproduces that rebuild, and the screen must be
        // finishing instead of showing an empty record.
        assertTrue(UiScreens.start(ConsumeRecordDetailActivity.class).isFinishing());
    }

    @Test
    public void myEvaluationsListTheUsersOwn() {
        MyEvaluateActivity evaluations = UiScreens.start(MyEvaluateActivity.class);
        // User 1 has one evaluation, so the first row is the only one.
        MyPages.waitForRows(evaluations, R.id.myevaluate_lv_evaluatelistview, 1);
        assertEquals("刘医生回复很快，对爱人的情况建议很实用。",
                MyPages.rowText(evaluations, R.id.myevaluate_lv_evaluatelistview, 0, R.id.evaluationcontent));
    }
}
