/*
 * Walks the six pages of the doctor-service orders screen in one sitting. Pages 0 to 4 are lists
 * whose rows open the phone, free-clinic, web and group-consultation detail screens. Page 5 holds
 * face visits, refunded by two routes: one confirmed in a dialog, one through a reason form with a
 * minimum length. Checks read either the screens' visible texts or the test server's tables. The
 * refunds change rows that the final check on the face list relies on, so the steps depend on
 * their order.
 */
package com.garvevo.Regionalization.mine;

import static com.garvevo.Regionalization.Screens.click;
import static com.garvevo.Regionalization.Screens.next;
import static com.garvevo.Regionalization.Screens.texts;
import static com.garvevo.Regionalization.Screens.type;
import static com.garvevo.Regionalization.mine.MineSteps.clickInRow;
import static com.garvevo.Regionalization.mine.MineSteps.clickRow;
import static com.garvevo.Regionalization.mine.MineSteps.listTexts;
import static com.garvevo.Regionalization.mine.MineSteps.page;
import static com.garvevo.Regionalization.mine.MineSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.mine.doctorOrder.ApplyToRefundActivity;
import com.garvevo.Regionalization.mine.doctorOrder.GroupConsultationDetailActivity;
import com.garvevo.Regionalization.mine.doctorOrder.HelpVolunteerDetailActivity;
import com.garvevo.Regionalization.mine.doctorOrder.OrderConsultationActivity;
import com.garvevo.Regionalization.mine.doctorOrder.PhoneDetailsActivity;
import com.garvevo.utils.IdcardValidator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The six tabs of the doctor-service orders, their details, and refunds of face visits. */
@RunWith(RobolectricTestRunner.class)
public class DoctorOrdersTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // department names wrap as they are drawn
    public void ordersOpenTheirDetailsAndFaceVisitsAreRefunded() throws Exception {
        MineSteps.startServer();
        Screens.login("13800138001", "123456");
        MainActivity main = MineSteps.mineTab();
        click(main, R.id.mine_rl_doctorservice);
        OrderConsultationActivity orders = next(main, OrderConsultationActivity.class);

        // page moves the pager to the index and settles before returning that fragment's view, so
        // each list is read only after its tab is shown.
        assertTrue(listTexts(page(orders, 0), R.id.base_listview).containsAll(java.util.Arrays.asList("陈静", "刘芳")));
        clickRow(page(orders, 1), R.id.base_listview, "陈静");
        PhoneDetailsActivity phone = next(orders, PhoneDetailsActivity.class);
        assertTrue(texts(phone).contains("剩余时间: 5分钟"));
        assertTrue(texts(phone).contains("通话5分钟")); // a 300-second call
        assertTrue(listTexts(page(orders, 2), R.id.base_listview).contains("周强")); // an ended free clinic (STATUS 0) is listed
        clickRow(page(orders, 2), R.id.base_listview, "赵敏");
        HelpVolunteerDetailActivity clinic = next(orders, HelpVolunteerDetailActivity.class);
        assertTrue(texts(clinic).contains("孩子这一年只长了3厘米，比同班同学矮不少，需要做哪些检查？"));
        ((android.support.v7.widget.RecyclerView) clinic.findViewById(R.id.recycler_view)).scrollToPosition(1);
        Screens.settle();
        assertTrue(texts(clinic).contains(row("consultSubs", "CONSULT_SUB_ID", 3).optString("CONSULT_CONTENT"))); // the doctor's first reply shows too
        clickRow(page(orders, 3), R.id.base_listview, "陈静");
        // Rows of this page open a screen by URI, not by a named activity, so the check reads the
        // title query parameter from the started intent's data.
        assertEquals("陈静", shadowOf(orders).getNextStartedActivity().getData().getQueryParameter("title"));
        assertTrue(listTexts(page(orders, 4), R.id.base_listview).contains("王建国")); // the chest-tightness one
        clickRow(page(orders, 4), R.id.base_listview, "周强");
        java.util.List<String> groupConsult = texts(next(orders, GroupConsultationDetailActivity.class));
        assertTrue(groupConsult.containsAll(java.util.Arrays.asList(
                "经多学科会诊，建议择期行甲状腺结节切除术。", "王建国", "到期时间：2025-01-10 09:00:00")));
        // 张伟's age as his ID card gives it
        assertTrue(groupConsult.contains("年龄:  " + IdcardValidator.getAgeByIdCard("420102198503151234")));
        clickRow(page(orders, 4), R.id.base_listview, "王建国");
        GroupConsultationDetailActivity unpaid = next(orders, GroupConsultationDetailActivity.class);
        assertTrue(texts(unpaid).contains("会诊尚未完成，专家回复后在此显示会诊结果")); // not yet paid, so not 会诊进行中
        // Drawn with native graphics, the grid's second cell must end within the grid's height.
        // Its label must also take one line with no ellipsis, so the five-character department
        // name is neither clipped nor shortened.
        GridView deps = (GridView) unpaid.findViewById(R.id.gv_service);
        assertTrue("心血管内科 shows whole", deps.getChildAt(1).getBottom() <= deps.getHeight());
        TextView five = (TextView) deps.getChildAt(1).findViewById(R.id.tv_deps);
        assertTrue("心血管内科 reads whole on one line", five.getLineCount() == 1 && five.getLayout().getEllipsisCount(0) == 0);

        // The face page's view is kept so its list can be rebuilt and checked again after the
        // refund form returns.
        View face = page(orders, 5);
        // This row's refund button asks for confirmation in a dialog. After confirming, the
        // registration row with REG_ID 1 is read back and must carry IS_USED C.
        clickInRow(face, R.id.base_listview, "王建国", R.id.iv_send_refund);
        MineSteps.clickInDialog(R.id.positiveButton);
        assertEquals("C", row("expertRegs", "REG_ID", 1).optString("IS_USED"));

        clickInRow(face, R.id.base_listview, "孙立", R.id.iv_send_refund);
        ApplyToRefundActivity refund = next(orders, ApplyToRefundActivity.class);
        // A two-character reason is refused by toast against the six-character minimum. The longer
        // reason typed next passes, and the row with REG_ID 3 gets IS_USED C and that reason.
        type(refund, R.id.ed_backReason, "有事");
        click(refund, R.id.ll_submit);
        assertEquals("退款说明必须不少于6个字", MineSteps.toast());
        type(refund, R.id.ed_backReason, "临时出差，无法前往面诊");
        click(refund, R.id.ll_submit);
        assertEquals("C", row("expertRegs", "REG_ID", 3).optString("IS_USED"));
        assertEquals("临时出差，无法前往面诊", row("expertRegs", "REG_ID", 3).optString("BACK_REASON"));
        // ShadowDialog keeps the last dialog shown, here the one raised while submitting; it must
        // be closed once the request has finished.
        assertFalse("the loading dialog is left up", ShadowDialog.getLatestDialog().isShowing());
        // back hands the finished refund form's result to the orders screen before the face list's
        // rows are rebuilt and checked.
        MineSteps.back(orders, refund);
        ListView list = (ListView) face.findViewById(R.id.base_listview);
        // Each of the first two rows is built afresh with a null convertView; after both refunds
        // neither offers the refund button.
        for (int i = 0; i < 2; i++) {
            assertEquals("no refund button once asked", View.GONE, list.getAdapter().getView(i, null, list).findViewById(R.id.iv_send_refund).getVisibility());
        }
    }
}
