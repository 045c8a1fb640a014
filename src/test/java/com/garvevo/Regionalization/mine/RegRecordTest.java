package com.garvevo.Regionalization.mine;

import static com.garvevo.Regionalization.Screens.click;
import static com.garvevo.Regionalization.Screens.next;
import static com.garvevo.Regionalization.Screens.type;
import static com.garvevo.Regionalization.mine.MineSteps.back;
import static com.garvevo.Regionalization.mine.MineSteps.clickInRow;
import static com.garvevo.Regionalization.mine.MineSteps.listTexts;
import static com.garvevo.Regionalization.mine.MineSteps.row;
import static com.garvevo.Regionalization.mine.MineSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.garvevo.R;
import com.garvevo.config.CommonConfig;
import com.garvevo.utils.UserUtil;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.mine.evaluate.EvaluateActivity;
import com.garvevo.Regionalization.mine.recordlist.AllRegRecordFragment;
import com.garvevo.Regionalization.mine.recordlist.QRCodeActivity;
import com.garvevo.Regionalization.mine.recordlist.RegRecordActivity;
import com.garvevo.Regionalization.mine.recordlist.TodayRegRecordFragment;
import com.garvevo.Regionalization.mine.recordlist.detaillist.RegDetailActivity;
import com.garvevo.Regionalization.mine.recordlist.todaydetaillist.TodayRegDetailActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Registration records and their details: QR code, cancel (with message and SMS), evaluate. */
@RunWith(RobolectricTestRunner.class)
public class RegRecordTest {

    private RegRecordActivity records;

    @Before
    public void openRecords() {
        MineSteps.startServer();
        Screens.login("13800138001", "123456");
        MainActivity main = MineSteps.mineTab();
        click(main, R.id.mine_rl_regrecord);
        records = next(main, RegRecordActivity.class);
    }

    @Test
    public void bookingsAreSurveyedAndCancelled() throws Exception {
        View all = records.findViewById(R.id.fl_container);
        assertTrue(listTexts(all, R.id.base_listview).containsAll(java.util.Arrays.asList("成都市第三人民医院", "重庆市第一人民医院")));
        assertFalse(listTexts(all, R.id.base_listview).contains("张小宇"));
        assertEquals("本人预约", MineSteps.text(records, R.id.regrecord_tv_regrecordtype)); // the filters the list starts with
        assertEquals("预约成功", MineSteps.text(records, R.id.regrecord_tv_regrecordstatus));
        android.widget.ListView list = (android.widget.ListView) all.findViewById(R.id.base_listview);
        ImageView own = (ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.userimg);
        com.garvevo.ui.UiScreens.waitUntil(() -> own.getDrawable() instanceof GlideDrawable); // 张伟's picture

        row("regs", "REG_ID", 1).put("ORG_ID", 108);
        click(records, R.id.regrecord_rl_regrecordstatuslayout);
        popupView(R.id.regstatussuccess).performClick();
        Screens.settle();
        clickInRow(all, R.id.base_listview, "重庆市第一人民医院", R.id.regsurvey);
        String survey = shadowOf(records).getNextStartedActivity().getStringExtra("ex_url");
        assertTrue(survey, survey.startsWith(CommonConfig.MYD + "REG00000001&"));
        assertTrue(survey, survey.contains("userUniqueId=" + UserUtil.get(records).getUSER_UNIQUE_ID()));

        MineSteps.clickRow(all, R.id.base_listview, "成都市第三人民医院");
        RegDetailActivity detail = next(records, RegDetailActivity.class);
        assertEquals("杨帆", MineSteps.text(detail, R.id.regdetail_tv_staffcontent));
        java.util.List<String> shown = Screens.texts(detail);
        assertFalse(shown.toString(), shown.contains("取号密码：") // he holds no id at this hospital
                || shown.contains("就诊时间") || shown.contains("挂号序号") || shown.contains("病历号")
                || shown.contains("退号截止时间") || shown.contains("检查费") || shown.contains("就诊二维码"));
        click(detail, R.id.regdetail_bu_refund);
        confirm();
        assertEquals("退号成功", toast());
        assertEquals("2", row("regs", "REG_ID", 4).optString("IS_USED"));
        assertEquals("4", last("messages", "SRC_TYPE", "25").optString("SRC_ID"));
        assertTrue(row("sms", "TELEPHONE", "13800138001").optString("CONTENT").contains("已取消"));
        back(records, detail);
        assertFalse(listTexts(all, R.id.base_listview).contains("成都市第三人民医院"));

        click(records, R.id.regrecord_rl_regrecordtypelayout);
        popupView(R.id.regmeforfriends).performClick();
        Screens.settle();
        assertTrue(listTexts(all, R.id.base_listview).contains("张小宇"));
        assertEquals("the layout's avatar for 张小宇, who has no icon", R.drawable.common_userimg, shadowOf(((ImageView)
                list.getAdapter().getView(0, null, list).findViewById(R.id.userimg)).getDrawable()).getCreatedFromResId());
        clickInRow(all, R.id.base_listview, "张小宇", R.id.regback);
        confirm();
        assertEquals("2", row("regs", "REG_ID", 3).optString("IS_USED"));
        assertFalse(listTexts(all, R.id.base_listview).contains("张小宇"));

        UserUtil.clear(records);
        MainActivity signedOut = MineSteps.mineTab();
        click(signedOut, R.id.mine_rl_regrecord);
        View none = next(signedOut, RegRecordActivity.class).findViewById(R.id.fl_container);
        assertTrue(listTexts(none, R.id.base_listview).isEmpty());
    }

    @Test
    public void todayRegistrationsAreEvaluatedAndCancelled() throws Exception {
        JSONObject today = row("todayRegs", "REG_ID", 1);
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        today.put("PERIOD_START_TIME", time.format(new Date(System.currentTimeMillis() + 3600000)))
                .put("PERIOD_END_TIME", time.format(new Date(System.currentTimeMillis() + 7200000)));
        click(records, R.id.regrecord_tv_todayregmode);
        View list = records.getSupportFragmentManager().findFragmentByTag(TodayRegRecordFragment.class.getSimpleName()).getView();
        assertTrue(listTexts(list, R.id.base_listview).contains("孙立"));

        clickInRow(list, R.id.base_listview, "孙立", R.id.regevaluate);
        EvaluateActivity evaluate = next(records, EvaluateActivity.class);
        evaluate.findViewById(R.id.rb_very_good).performClick();
        type(evaluate, R.id.ed_conxt, "很好");
        click(evaluate, R.id.tv_sure);
        assertEquals("评价内容不得少于6", toast());
        type(evaluate, R.id.ed_conxt, "医生很耐心，讲解清楚");
        click(evaluate, R.id.tv_sure);
        JSONObject evaluation = MineSteps.rows("evaluations", "SRC_TYPE", "today_reg").get(0);
        assertEquals("2", evaluation.optString("SRC_ID"));
        assertEquals("医生很耐心，讲解清楚", evaluation.optString("MARK"));
        back(records, evaluate);
        assertFalse(listTexts(list, R.id.base_listview).contains("评价"));

        // the son's visit to 赵敏 (儿童保健科) is one the user booked for a relative
        list.findViewById(R.id.regrecord_rl_regrecordtypelayout).performClick();
        popupView(R.id.regmeforfriends).performClick();
        Screens.settle();
        assertTrue(listTexts(list, R.id.base_listview).containsAll(java.util.Arrays.asList("张小宇", "赵敏", "退号")));
        MineSteps.clickRow(list, R.id.base_listview, "赵敏");
        TodayRegDetailActivity detail = next(records, TodayRegDetailActivity.class);
        assertTrue(Screens.texts(detail).contains("凭证号"));
        click(detail, R.id.todayregdetail_rl_qrcodelayout);
        QRCodeActivity qr = next(detail, QRCodeActivity.class);
        assertEquals("H1000004", qr.getIntent().getStringExtra("id"));
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qc)).getDrawable());

        assertTrue(Screens.texts(detail).contains("退号"));
        click(detail, R.id.todayregdetail_bu_refund);
        confirm();
        assertEquals("2", row("todayRegs", "REG_ID", 1).optString("IS_USED"));
        assertEquals("1", last("messages", "SRC_TYPE", "26").optString("SRC_ID"));
        back(records, detail);
        assertFalse("the list still shows the cancelled registration", listTexts(list, R.id.base_listview).contains("赵敏"));
        list.findViewById(R.id.regrecord_rl_regrecordtypelayout).performClick();
        popupView(R.id.regme).performClick();
        Screens.settle();
        assertFalse("the reloaded list offers 评价 again", listTexts(list, R.id.base_listview).contains("评价"));
    }

    @Test
    public void aFilterShowsTheFirstPageAfterMoreWereLoaded() throws Exception {
        for (int i = 0; i < 10; i++) { // older bookings, so the list has a second page
            JSONObject older = new JSONObject(row("regs", "REG_ID", 4).toString());
            older.remove("REG_ID");
            MineSteps.server().store().insert("regs", "REG_ID", older.put("CREATE_TIME", "2020-01-01 08:00:00"));
        }
        AllRegRecordFragment all = (AllRegRecordFragment) records.getSupportFragmentManager()
                .findFragmentByTag(AllRegRecordFragment.class.getSimpleName());
        all.onRefresh();
        Screens.settle();
        all.onLoadMore();
        Screens.settle();
        assertEquals(13, ((android.widget.ListView) all.getView().findViewById(R.id.base_listview)).getAdapter().getCount());

        click(records, R.id.regrecord_rl_regrecordstatuslayout);
        popupView(R.id.regstatussuccess).performClick();
        Screens.settle();
        assertTrue(listTexts(all.getView(), R.id.base_listview).contains("重庆市中医院")); // the newest bookings
    }

    private static JSONObject last(String table, String column, Object value) {
        java.util.List<JSONObject> rows = MineSteps.rows(table, column, value);
        return rows.get(rows.size() - 1);
    }

    private static void confirm() {
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
    }

    private static View popupView(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(id);
    }
}
