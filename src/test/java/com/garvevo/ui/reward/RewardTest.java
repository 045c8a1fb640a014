/*
 * Exercises the tip flow end to end. The tip screen loads a doctor's tip levels, and picking one
 * sets the amount. Going to pay stores a reward record. The coin option is refused with a toast,
 * while the UnionPay option opens a checkout page and the order stays in status W. The other tests
 * check that a cancelled wallet payment re-enables the pay button and that an empty tip level
 * table still closes the loading dialog. Each screen takes its inputs from static fields of its
 * InitActivity class, set before it starts.
 */
package com.garvevo.ui.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.ListView;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.server.StandInServer;
import com.garvevo.server.Store;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.reward.main.RewardMainActivity;
import com.garvevo.ui.reward.payway.RewardPayWayActivity;
import com.garvevo.ui.unionpaysdk.UnionPayWebActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Tip a doctor with a chosen level; the pay way refuses coins the user lacks and
 * opens the UnionPay checkout page, which leaves the order unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {

    @Test
    public void tipsTheDoctorAndTheUnionPayPageLeavesItUnpaid() throws Exception {
        StandInServer server = TestServer.start();
        Store store = server.store();
        UiScreens.login("13800138001", "123456");
        // Calls the server directly with a service, method and staffId map; the first entry of the
        // reply's doctors array becomes the staff the tip screen reads.
        Map<String, String> call = new HashMap<>();
        call.put("service", "consultService");
        call.put("method", "getDoctorList");
        call.put("staffId", "1");
        com.garvevo.ui.reward.main.InitActivity.m_staff = new JSONObject(server.call(call)).getJSONArray("doctors").getJSONObject(0);
        com.garvevo.ui.reward.main.InitActivity.inway = 0;

        final RewardMainActivity tip = UiScreens.start(RewardMainActivity.class);
        // Tip levels load in the background, and the loading dialog closing marks the end of that
        // load.
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !tip.m_dataloading.isShowing();
            }
        });
        assertEquals("陈静", UiScreens.text(tip, R.id.rewardmain_tv_staffname));
        // The level count is kept so the reopened screen can be compared against it after the
        // unpaid attempt.
        int tips = ((ListView) tip.findViewById(R.id.rewardmain_lv_rewardlist)).getAdapter().getCount();
        // The amount shows 10 before any choice; the flowers layout then selects the 50 level.
        assertEquals("心意金额:10元", UiScreens.text(tip, R.id.rewardmain_tv_totalprice));
        UiScreens.click(tip, R.id.rewardmain_rl_flowerslayout);
        assertEquals("心意金额:50元", UiScreens.text(tip, R.id.rewardmain_tv_totalprice));
        assertEquals("妙手仁心", UiScreens.text(tip, R.id.rewardmain_tv_staffpromptinfo));
        UiScreens.click(tip, R.id.rewardmain_bu_gopay);
        final RewardPayWayActivity pay = UiScreens.waitForNext(tip, RewardPayWayActivity.class);
        // The pay step creates a reward; the last record for staff 1 must carry 50, compared
        // within 0.001.
        List<JSONObject> rewards = store.find("rewards", "STAFF_ID", 1);
        assertEquals(50, rewards.get(rewards.size() - 1).optDouble("AMOUNT"), 0.001);
        assertEquals("50.00元", UiScreens.text(pay, R.id.rewardpayway_tv_pricetotal));

        // The account data loads asynchronously, so the coin option is tried only after
        // updateaccount is set.
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pay.m_initactivity.updateaccount != null;
            }
        });
        UiScreens.click(pay, R.id.rewardpayway_rl_currencylayout);
        UiScreens.click(pay, R.id.rewardpayway_bu_gopay);
        // Paying 50 with coins is refused for lack of balance and the screen stays open.
        UiScreens.waitForToast("余额不足");

        UiScreens.click(pay, R.id.rewardpayway_rl_unionpaylayout);
        UiScreens.click(pay, R.id.rewardpayway_bu_gopay);
        UnionPayWebActivity unionPay = UiScreens.waitForNext(pay, UnionPayWebActivity.class);
        // The URL is decoded as UTF-8 so its Chinese amount and status text can be matched.
        String page = URLDecoder.decode(shadowOf(unionPay.m_initactivity.m_webview).getLastLoadedUrl(), "UTF-8");
        assertTrue(page, page.contains("金额：50.00元") && page.contains("订单未支付"));
        List<JSONObject> orders = store.find("orders", "BIZ_TYPE", "YST_DS");
        // The last tip order keeps transaction status W after the checkout page loads.
        assertEquals("W", orders.get(orders.size() - 1).optString("TRANS_STATUS"));
        // The back key finishes the checkout screen.
        unionPay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(unionPay.isFinishing());

        // The reopened screen reuses the static staff set above.
        final RewardMainActivity again = UiScreens.start(RewardMainActivity.class);
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !again.m_dataloading.isShowing();
            }
        });
        assertEquals(tips, ((ListView) again.findViewById(R.id.rewardmain_lv_rewardlist)).getAdapter().getCount());
    }

    @Test
    public void aCancelledWalletPaymentCanBeTriedAgain() throws Exception {
        TestServer.start();
        UiScreens.login("13800138001", "123456");
        // The pay screen reads its reward id, staff user id, amount 10 and entry way from these
        // statics.
        com.garvevo.ui.reward.payway.InitActivity.inway = 0;
        com.garvevo.ui.reward.payway.InitActivity.rewardsid = "1";
        com.garvevo.ui.reward.payway.InitActivity.staffuserid = "2";
        com.garvevo.ui.reward.payway.InitActivity.totalprice = "10";
        final RewardPayWayActivity pay = UiScreens.start(RewardPayWayActivity.class);
        // Selects the wallet option before paying.
        UiScreens.click(pay, R.id.rewardpayway_rl_zfblayout);
        UiScreens.click(pay, R.id.rewardpayway_bu_gopay);
        // the wallet answers cancelled: the pay button works again
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // isclick turning true again marks the button as usable after the cancelled
                // result.
                return pay.m_eventactivity.isclick;
            }
        });
    }

    @Test
    public void withoutTipLevelsTheLoadingDialogCloses() throws Exception {
        StandInServer server = TestServer.start();
        // Emptying the tip level table gives the screen no levels to show.
        server.store().table("rewardsBases").clear();
        UiScreens.login("13800138001", "123456");
        // A staff object with only an id and a name is enough for the screen to start here.
        com.garvevo.ui.reward.main.InitActivity.m_staff = new JSONObject().put("STAFF_ID", 1).put("STAFF_NAME", "陈静");
        final RewardMainActivity tip = UiScreens.start(RewardMainActivity.class);
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !tip.m_dataloading.isShowing();
            }
        });
        // With no levels the amount stays empty rather than showing a default.
        assertEquals("", UiScreens.text(tip, R.id.rewardmain_tv_totalprice));
    }
}
