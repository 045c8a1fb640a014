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
import com.garvevo.Regionalization.service.reg.seekresult.SeekResultActivity;
import com.garvevo.TestServer;
import com.garvevo.views.RefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** R3.5: searching hospitals, doctors, articles and products. */
@RunWith(RobolectricTestRunner.class)
public class SeekTest {

    @Before
    public void startServer() {
        TestServer.start();
        MyApplication.m_location = null;
    }

    /** Types the word, presses the keyboard's search key and answers the results' location request. */
    private static SeekResultActivity search(SeekActivity seek, String word) {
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
        assertEquals(Arrays.asList("感冒", "高血压", "儿科", "体检"), seek.m_initactivity.m_label.getTags());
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
        assertEquals("妇幼", rowTexts((ListView) seek.findViewById(R.id.seek_lv_recordlist), 0).get(0));
    }

    @Test
    public void aSearchWithoutHitsStopsTheSpinner() {
        SeekResultActivity result = search(Screens.start(SeekActivity.class), "火星");
        assertEquals(View.VISIBLE, result.findViewById(R.id.seekresult_rl_orgsearchnonelayout).getVisibility());
        assertFalse(((RefreshLayout) result.findViewById(R.id.seekresult_rfl_orgsearchflashlayout)).isRefreshing());
    }
}
