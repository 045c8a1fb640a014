/*
 * Checks searching from the search screen: its empty-input guard, single start per key press,
 * result tabs, paging and empty states. The search helper types a word, fires the search action,
 * settles and answers the result screen's location request. The helper must run in that order,
 * because the result screen is looked up only after settling. Clearing the stored location before
 * each test means each result screen waits for locate.
 */
package com.garvevo.Regionalization.service.reg;

import static com.garvevo.Regionalization.Screens.next;
import static com.garvevo.Regionalization.Screens.type;
import static com.garvevo.Regionalization.service.ServiceScreens.rowTexts;
import static com.garvevo.Regionalization.service.ServiceScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.garvevo.MyApplication;
import com.garvevo.R;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.service.ServiceScreens;
import com.garvevo.Regionalization.service.reg.orginfo.main.OrgInfoMainActivity;
import com.garvevo.Regionalization.service.reg.seek.SeekActivity;
import com.garvevo.Regionalization.service.reg.seekresult.InitActivity;
import com.garvevo.Regionalization.service.reg.seekresult.SeekResultActivity;
import com.garvevo.Regionalization.service.reg.seekresult.bean.GetCommodityListResult;
import com.garvevo.Regionalization.service.reg.seekresult.bean.GetOrgListResult;
import com.garvevo.TestServer;
import com.garvevo.server.StandInServer;
import com.garvevo.views.RefreshLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;
import java.util.Arrays;

/** Searching hospitals, doctors, articles and products. */
@RunWith(RobolectricTestRunner.class)
public class SeekTest {

    @Before
    public void startServer() {
        TestServer.start();
        // Cleared after the server starts, so each result screen has no location until search
        // supplies one.
        MyApplication.m_location = null;
    }

    /** Types the word, presses the keyboard's search key and answers the results' location request. */
    private static SeekResultActivity search(SeekActivity seek, String word) {
        // The search action is fired on the box directly rather than by a key press, and settling
        // lets the search run before the result screen is looked up.
        type(seek, R.id.seek_et_searchcentent, word);
        ((EditText) seek.findViewById(R.id.seek_et_searchcentent)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        SeekResultActivity result = next(seek, SeekResultActivity.class);
        ServiceScreens.locate(result);
        return result;
    }

    @Test
    public void findsAHospital() {
        SeekActivity seek = Screens.start(SeekActivity.class);
        assertFalse(Screens.texts(seek).contains("清空历史记录"));
        // Before any search there is no history to clear, and the suggested tags are these four,
        // in this order.
        assertEquals(Arrays.asList("感冒", "高血压", "儿科", "体检"), seek.m_initactivity.m_label.getTags());
        // A single space counts as empty: a toast and no result screen.
        type(seek, R.id.seek_et_searchcentent, " ");
        ((EditText) seek.findViewById(R.id.seek_et_searchcentent)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键字！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(seek).getNextStartedActivity());

        SeekResultActivity result = search(seek, "妇幼");
        ListView hospitals = result.findViewById(R.id.seekresult_lv_orgsearchlistview);
        assertEquals(1, hospitals.getAdapter().getCount());
        assertEquals("重庆市妇幼保健院", rowTexts(hospitals, 0).get(0));
        tapRow(hospitals, 0);
        OrgInfoMainActivity hospital = next(result, OrgInfoMainActivity.class);
        assertEquals("108", hospital.m_initactivity.m_org.getORG_ID());
        // After the search, the history list on the search screen has the word as its first row.
        assertEquals("妇幼", rowTexts((ListView) seek.findViewById(R.id.seek_lv_recordlist), 0).get(0));
    }

    @Test
    public void oneEnterPressOpensOneResultScreen() {
        SeekActivity seek = Screens.start(SeekActivity.class);
        type(seek, R.id.seek_et_searchcentent, "妇幼");
        EditText box = seek.findViewById(R.id.seek_et_searchcentent);
        // A full key press, down then up, must start exactly one screen; a second read of the
        // started queue finds nothing.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Screens.settle();
        assertTrue(shadowOf(seek).getNextStartedActivity() != null);
        assertNull(shadowOf(seek).getNextStartedActivity());
    }

    @Test
    public void aDoctorsPostShowsItsAuthor() {
        SeekResultActivity result = search(Screens.start(SeekActivity.class), "血压");
        ((TabLayout) result.findViewById(R.id.seekresult_cv_searchtypetab)).getTabAt(2).select();
        Screens.settle();
        assertTrue(rowTexts((ListView) result.findViewById(R.id.seekresult_lv_postssearchlistview), 0).contains("陈静"));
    }

    @Test
    public void moreResultsComeOnePageAtATime() throws Exception {
        // Calls start again to get a handle on the store for inserting rows.
        StandInServer server = TestServer.start();
        // Every name shares the searched word, so every inserted row matches.
        for (int i = 1; i <= 25; i++) {
            server.store().insert("hospitals", "ORG_ID", new JSONObject().put("ORG_NAME", "测试医院" + i)
                    .put("STATUS", "C").put("IS_REG_ORG", "Y").put("POINT_X", 106.5).put("POINT_Y", 29.5));
        }
        for (int i = 1; i <= 15; i++) {
            server.store().insert("products", "PRODUCT_ID", new JSONObject().put("NAME", "测试商品" + i)
                    .put("CODE", "SHOP_CS").put("STATUS", "C").put("ROW_ID", i));
        }
        SeekResultActivity result = search(Screens.start(SeekActivity.class), "测试");
        InitActivity init = result.m_initactivity;
        // Two more pages after the first load; across the three loads the list must hold all 25
        // hospitals.
        for (int page = 1; page <= 2; page++) {
            init.OrgIndexPage++;
            init.UpdateOrgList(false);
            Screens.settle();
        }
        // Products load first with true, then one more page with false after raising the page
        // index.
        init.UpdateCommodityList(true);
        Screens.settle();
        init.CommodityIndexPage++;
        init.UpdateCommodityList(false);
        Screens.settle();
        Set<String> hospitals = new HashSet<>();
        for (GetOrgListResult.SolrResultBean org : init.m_orgListResult) {
            hospitals.add(org.getOrgName());
        }
        assertEquals(25, init.m_orgListResult.size());
        // The set counts distinct names, so 25 entries with 25 names means no page was added
        // twice; the products are checked the same way with 15.
        assertEquals(25, hospitals.size());
        Set<String> goods = new HashSet<>();
        for (GetCommodityListResult.RowsBean product : init.m_commodityListResult) {
            goods.add(product.getNAME());
        }
        assertEquals(15, init.m_commodityListResult.size());
        assertEquals(15, goods.size());
    }

    @Test
    public void aSearchWithoutHitsStopsTheSpinner() {
        SeekResultActivity result = search(Screens.start(SeekActivity.class), "火星");
        // With no hits the empty layout shows, the refresh spinner stops and the empty-hospital
        // text appears.
        assertEquals(View.VISIBLE, result.findViewById(R.id.seekresult_rl_orgsearchnonelayout).getVisibility());
        assertFalse(((RefreshLayout) result.findViewById(R.id.seekresult_rfl_orgsearchflashlayout)).isRefreshing());
        assertTrue(Screens.texts(result).contains("暂无相关医院"));
        ((TabLayout) result.findViewById(R.id.seekresult_cv_searchtypetab)).getTabAt(1).select();
        Screens.settle();
        assertTrue(Screens.texts(result).contains("暂无相关医生"));
        assertFalse(Screens.texts(result).contains("暂无相关医院"));
    }
}
