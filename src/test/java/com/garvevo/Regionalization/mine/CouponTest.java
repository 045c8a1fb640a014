/*
 * Signs in on a freshly started test server and opens the coupon screen from the mine tab. It
 * checks that both coupon rows are shown, that the usable coupon opens the shop page and the used
 * one opens nothing. It then clears the coupons table, refreshes the list and expects only the
 * empty-list message.
 */
package com.garvevo.Regionalization.mine;

import static com.garvevo.Regionalization.Screens.click;
import static com.garvevo.Regionalization.Screens.next;
import static com.garvevo.Regionalization.mine.MineSteps.listTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.mine.ticket.TicketActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The coupons, usable ones first; a usable coupon opens the shop, a used one nothing. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /**
     * startServer sets the server that MineSteps reads rows from, so it runs before the login and
     * before anything in the test.
     */
    @Before
    public void signIn() {
        MineSteps.startServer();
        Screens.login("13800138001", "123456");
    }

    @Test
    public void couponsOpenTheShop() {
        MainActivity main = MineSteps.mineTab();
        click(main, R.id.mymain_ll_ticketlayout);
        TicketActivity coupons = next(main, TicketActivity.class);
        List<String> rows = listTexts(coupons, R.id.ticket_cv_tickets);
        assertTrue(rows.containsAll(java.util.Arrays.asList("体检套餐券", "使用范围:入职体检套餐", "立即使用", "药品类券", "已使用")));

        MineSteps.clickRow(coupons, R.id.ticket_cv_tickets, "体检套餐券");
        // The usable coupon starts a screen whose ex_url extra begins with the shop product page;
        // startsWith lets extra query text follow it.
        assertTrue(shadowOf(coupons).getNextStartedActivity().getStringExtra("ex_url").startsWith("http://shop.example/shop/product/1.jspx"));
        MineSteps.clickRow(coupons, R.id.ticket_cv_tickets, "药品类券");
        // getNextStartedActivity removes the intent it returns, so after the shop intent was taken
        // above, null here means the used coupon started nothing.
        assertNull(shadowOf(coupons).getNextStartedActivity());

        // The refresh listener is called directly after the table is cleared, so the list reloads
        // from an empty result. settle lets that reply arrive, leaving only the title-bar texts
        // and the empty message.
        MineSteps.server().store().table("coupons").clear();
        coupons.m_initactivity.onRefresh();
        Screens.settle();
        assertEquals(java.util.Arrays.asList("返回", "优惠券", "暂无优惠券"), Screens.texts(coupons));
    }
}
