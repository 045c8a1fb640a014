/*
 * Walks the signed-in user's service orders from the mine tab through the four list pages of
 * OrderServiceActivity. From each page it opens a detail screen and checks its texts against the
 * server's data. The server is started and seeded, and one product order row is changed, before
 * any screen loads. This ordering means the screens fetch the changed value. Each detail is
 * reached by clicking a page row by its text, then taking the activity that the orders screen
 * started.
 */
package com.garvevo.Regionalization.mine;

import static com.garvevo.Regionalization.Screens.click;
import static com.garvevo.Regionalization.Screens.next;
import static com.garvevo.Regionalization.Screens.texts;
import static com.garvevo.Regionalization.mine.MineSteps.clickRow;
import static com.garvevo.Regionalization.mine.MineSteps.listTexts;
import static com.garvevo.Regionalization.mine.MineSteps.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.mine.orderService.EscortCareDetailActivity;
import com.garvevo.Regionalization.mine.orderService.HTMLStringActivity;
import com.garvevo.Regionalization.mine.orderService.HealthInsuranceDetailActivity;
import com.garvevo.Regionalization.mine.orderService.MedicalCareDetailActivity;
import com.garvevo.Regionalization.mine.orderService.MedicalCareServiceDetailActivity;
import com.garvevo.Regionalization.mine.orderService.OrderServiceActivity;
import com.garvevo.Regionalization.mine.orderService.present.InoculationDetailActivity;
import com.garvevo.Regionalization.mine.orderService.present.PregnantWomanDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The four tabs of the service orders (escort, insurance, reminders, medical care) and their details. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrdersTest {

    @Test
    public void theUsersServiceOrdersAndTheirDetails() throws Exception {
        // The server and login must come first, because every screen below loads its data from
        // that server as this user.
        MineSteps.startServer();
        Screens.login("13800138001", "123456");
        // Changes the PZ_USER_INFO field of the productOrders row whose TJ_ID is 2 before the
        // orders screen fetches anything; the escort detail assertion below depends on this value.
        MineSteps.row("productOrders", "TJ_ID", 2).put("PZ_USER_INFO", "待安排");
        MainActivity main = MineSteps.mineTab();
        click(main, R.id.mine_rl_serviceorderlayout);
        // next returns the activity that main started after the click, so the clicks below run on
        // the real orders screen.
        OrderServiceActivity orders = next(main, OrderServiceActivity.class);

        // Rows are found by their shown text, so the test keeps working if the server returns the
        // orders in another order.
        clickRow(page(orders, 0), R.id.base_listview, "住院陪护服务");
        List<String> escort = texts(next(orders, EscortCareDetailActivity.class));
        assertTrue(escort.contains("待安排"));
        assertFalse("a carer without a phone shows none", escort.contains("13900000002"));

        clickRow(page(orders, 1), R.id.base_listview, "少儿住院医疗保险");
        HealthInsuranceDetailActivity insurance = next(orders, HealthInsuranceDetailActivity.class);
        assertTrue(texts(insurance).containsAll(Arrays.asList("父子", "张小宇")));
        // The terms open in an HTML string screen; trim drops any leading or trailing whitespace
        // from the rendered text so the exact match holds.
        click(insurance, R.id.tv_bxtk);
        assertEquals("保险条款：住院医疗费用按80%报销。", MineSteps.text(next(insurance, HTMLStringActivity.class), R.id.html_string).trim());

        // The doctor's name must already show in the reminder list row, before any detail is
        // opened.
        assertTrue("the registration reminder names its doctor", listTexts(page(orders, 2), R.id.base_listview).contains("王建国"));
        // page(orders, 2) is fetched again for each click, so each detail is opened from the same
        // reminders page in turn.
        clickRow(page(orders, 2), R.id.base_listview, "孕期提醒");
        assertTrue(texts(next(orders, PregnantWomanDetailActivity.class)).containsAll(Arrays.asList("李娜", "怀孕日期", "2024-09-15")));
        clickRow(page(orders, 2), R.id.base_listview, "疫苗提醒");
        assertTrue(texts(next(orders, InoculationDetailActivity.class)).containsAll(Arrays.asList("张小宇", "2012-09-08"))); // the child's

        // containsAll over every text of every row checks presence only, not which row holds which
        // text or their order.
        List<String> care = listTexts(page(orders, 3), R.id.base_listview);
        assertTrue(care.containsAll(Arrays.asList("代办就诊卡", "订单号", "代取检查报告", "协助挂号")));
        assertFalse(care.contains("代取挂号单"));
        // Two care kinds open two different detail classes: assisted registration shows an address
        // and report pickup shows a report number.
        clickRow(page(orders, 3), R.id.base_listview, "协助挂号");
        assertTrue(texts(next(orders, MedicalCareServiceDetailActivity.class)).contains("重庆市渝中区解放碑民族路88号3单元502"));
        clickRow(page(orders, 3), R.id.base_listview, "代取检查报告");
        assertTrue(texts(next(orders, MedicalCareDetailActivity.class)).contains("BR2024031400123"));
    }
}
