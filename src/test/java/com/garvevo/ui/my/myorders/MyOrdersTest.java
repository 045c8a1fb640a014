/*
 * Drives the order list screen against the seeded server store. The tests check that the type
 * filter popup narrows nine rows to two and that tapping a row opens the detail screen for that
 * order's kind. They also check that a stored order with a null price or no quantity shows zero.
 * Each test starts the server and signs in, then waits for the expected row count before touching
 * any row. Rows are found by product name through the row helper, not by a fixed position.
 */
package com.garvevo.ui.my.myorders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.server.Store;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.my.MyPages;
import com.garvevo.ui.my.myorders.accompanycheck.AccompanyCheckOrderActivity;
import com.garvevo.ui.my.myorders.apparatusorder.ApparatusOrderActivity;
import com.garvevo.ui.my.myorders.assuranceclause.AssuranceClauseActivity;
import com.garvevo.ui.my.myorders.assuranceorder.AssuranceOrderActivity;
import com.garvevo.ui.my.myorders.main.MyOrdersMainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** The order list, its type filter, and an order's detail screen by its kind. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @Test
    public void listsFiltersAndOpensOrders() throws Exception {
        // The store handle is kept so the test can change a seeded order after the list has
        // already loaded it.
        Store store = TestServer.start().store();
        MyPages.signIn();
        MyOrdersMainActivity orders = UiScreens.start(MyOrdersMainActivity.class);
        // Nine is the full seeded count with no type filter, and the filter checks below are
        // measured against it.
        MyPages.waitForRows(orders, R.id.myordersmain_lv_listview, 9);

        // Tapping the type label shows a popup window; Robolectric's latest popup is the one just
        // opened, so its accompany entry can be clicked directly.
        UiScreens.click(orders, R.id.myordersmain_tv_type);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ordertype_popaccompany).performClick();
        // The label must show the chosen type as well as the list shrinking to two rows.
        assertEquals("医陪诊", UiScreens.text(orders, R.id.myordersmain_tv_type));
        MyPages.waitForRows(orders, R.id.myordersmain_lv_listview, 2);
        // The row is looked up by name because the filtered orders are not tied to a fixed
        // position.
        assertEquals("¥780.00", MyPages.rowText(orders, R.id.myordersmain_lv_listview, row(orders, "住院陪护服务"),
                R.id.order_orderprice));
        MyPages.tapRow(orders, R.id.myordersmain_lv_listview, row(orders, "门诊陪诊服务"));
        // UiScreens.next takes the activity the list started, so an order routed to the wrong
        // detail kind fails here on its class.
        AccompanyCheckOrderActivity accompany = UiScreens.next(orders, AccompanyCheckOrderActivity.class);
        assertEquals("门诊陪诊服务", UiScreens.text(accompany, R.id.accompanycheckorder_tv_productname));

        // Switching back to all types restores the nine rows so the insurance order can be
        // reached.
        UiScreens.click(orders, R.id.myordersmain_tv_type);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ordertype_popall).performClick();
        MyPages.waitForRows(orders, R.id.myordersmain_lv_listview, 9);
        // the insurer settles the order after the list was loaded: the detail shows what it fetches
        store.first("productOrders", "TJ_ID", 3).put("STATUS", "已退保");
        // The row still carries the status it was loaded with, so the status check below proves
        // the detail screen reads the order again.
        MyPages.tapRow(orders, R.id.myordersmain_lv_listview, row(orders, "少儿住院医疗保险"));
        final AssuranceOrderActivity assurance = UiScreens.next(orders, AssuranceOrderActivity.class);
        // The detail fills in from a request, so the test waits for the product name before
        // reading the status.
        UiScreens.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "少儿住院医疗保险".equals(UiScreens.text(assurance, R.id.assuranceorder_tv_productname));
            }
        });
        assertEquals("已退保", UiScreens.text(assurance, R.id.assuranceorder_tv_orderstatus));
        // The claim button shows an overlay layout inside the same screen rather than starting an
        // activity.
        UiScreens.click(assurance, R.id.assuranceorder_bu_claimbutton);
        assertEquals(View.VISIBLE, assurance.findViewById(R.id.assuranceorder_rl_popwindowlayout).getVisibility());
        UiScreens.click(assurance, R.id.assuranceorder_tv_popwindowcancel);
        // Cancel hides the overlay with GONE, not INVISIBLE, which the exact comparison enforces.
        assertEquals(View.GONE, assurance.findViewById(R.id.assuranceorder_rl_popwindowlayout).getVisibility());
        UiScreens.click(assurance, R.id.assuranceorder_rl_clause);
        // next fails if anything other than the clause screen was started.
        UiScreens.next(assurance, AssuranceClauseActivity.class);
    }

    @Test
    public void anOrderWithoutAListPriceShowsZero() throws Exception {
        // JSONObject.NULL keeps the key with a JSON null value, unlike the quantity test that
        // removes its key, so this covers an explicit null price.
        TestServer.start().store().first("productOrders", "TJ_ID", 1).put("PRICE_AMOUNT", JSONObject.NULL);
        MyPages.signIn();
        MyOrdersMainActivity orders = UiScreens.start(MyOrdersMainActivity.class);
        MyPages.waitForRows(orders, R.id.myordersmain_lv_listview, 9);
        int row = row(orders, "门诊陪诊服务");
        // The list row and the detail screen must both format the missing original price as 0.00.
        assertEquals("0.00", MyPages.rowText(orders, R.id.myordersmain_lv_listview, row, R.id.order_orderoriginalprice));
        MyPages.tapRow(orders, R.id.myordersmain_lv_listview, row);
        AccompanyCheckOrderActivity accompany = UiScreens.next(orders, AccompanyCheckOrderActivity.class);
        assertEquals("0.00", UiScreens.text(accompany, R.id.accompanycheckorder_tv_orderoriginalprice));
    }

    @Test
    public void anOrderWithoutAQuantityTotalsZero() throws Exception {
        // Here the key is removed outright, so the apparatus detail must handle an absent quantity
        // and total 0.00 with its yuan suffix.
        TestServer.start().store().first("productOrders", "TJ_ID", 8).remove("QUANTITY");
        MyPages.signIn();
        MyOrdersMainActivity orders = UiScreens.start(MyOrdersMainActivity.class);
        MyPages.waitForRows(orders, R.id.myordersmain_lv_listview, 9);
        MyPages.tapRow(orders, R.id.myordersmain_lv_listview, row(orders, "欧姆龙电子血压计"));
        ApparatusOrderActivity apparatus = UiScreens.next(orders, ApparatusOrderActivity.class);
        assertEquals("0.00元", UiScreens.text(apparatus, R.id.apparatusorder_tv_totalprice));
    }

    /**
     * Scans from row 0 and returns the first row whose product name text equals the given name;
     * callers wait for the full row count first so every row can be read.
     */
    private static int row(Activity orders, String productName) {
        int row = 0;
        while (!productName.equals(MyPages.rowText(orders, R.id.myordersmain_lv_listview, row, R.id.order_productname))) {
            row++;
        }
        return row;
    }
}
