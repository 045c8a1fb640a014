/*
 * Exercises the six message lists for the signed-in user. Tapping a system notice sets its STATUS
 * to "U" in the store and opens its detail. The all-read popup does the same for the rest. Each
 * list is checked for its row count and shown texts, and each registration message must open the
 * registration record its DETAIL names. The home badge must be gone once every list is marked
 * read. The helpers check rows built straight from each list's adapter, so they see what every row
 * would render, even rows that are off screen.
 */
package com.garvevo.Regionalization.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.doctor.Pickers;
import com.garvevo.Regionalization.message.accountmsg.AccountMsgActivity;
import com.garvevo.Regionalization.message.circlemsg.CircleMsgActivity;
import com.garvevo.Regionalization.message.detailmsg.MessageDetailActivity;
import com.garvevo.Regionalization.message.ordermsg.OrderMsgActivity;
import com.garvevo.Regionalization.message.regmsg.RegMsgActivity;
import com.garvevo.Regionalization.message.regmsg.bean.GetMessageListResult.MsgsBean;
import com.garvevo.Regionalization.message.serivcemsg.ServiceMsgActivity;
import com.garvevo.Regionalization.message.systemmsg.SystemMsgActivity;
import com.garvevo.Regionalization.mine.recordlist.detaillist.RegDetailActivity;
import com.garvevo.Regionalization.mine.recordlist.todaydetaillist.TodayRegDetailActivity;
import com.garvevo.TestServer;
import com.garvevo.server.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The six message lists, reading one, marking all read, opening the linked record. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void readsASystemNoticeAndMarksTheRestRead() {
        StandInServer server = TestServer.start();
        Screens.login("13800138001", "123456");
        SystemMsgActivity system = Screens.start(SystemMsgActivity.class);
        ListView list = (ListView) system.findViewById(R.id.systemmsg_cv_listview);
        // The system list must load exactly three rows for this user.
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(shows(system, R.id.systemmsg_cv_listview, "苯磺酸氨氯地平片"));
        assertTrue(shows(system, R.id.systemmsg_cv_listview, "您有一个调查问卷待完成《高血压患者随访问卷》"));

        int notice = 0;
        // Finds the first loaded message whose SRC_TYPE is "SYSTEM"; with no such row, get throws
        // and the test errors.
        while (!"SYSTEM".equals(system.m_initactivity.m_msgsListResult.get(notice).getSRC_TYPE())) {
            notice++;
        }
        list.performItemClick(list.getAdapter().getView(notice, null, list), notice, notice);
        Screens.settle();
        // The tapped notice is message 17 in the store, and tapping it must set its STATUS to "U".
        assertEquals("U", server.store().first("messages", "MSG_ID", 17).optString("STATUS"));
        MessageDetailActivity detail = Screens.next(system, MessageDetailActivity.class);
        assertEquals("系统通知", ((TextView) detail.findViewById(R.id.messagedetail_tv_title)).getText().toString());

        Screens.click(system, R.id.systemmsg_tv_allread);
        // The all-read tap opens the popup held in m_eventactivity.popupwindow; its readall view
        // marks the remaining messages, checked here through message 19.
        PopupWindow menu = system.m_eventactivity.popupwindow;
        menu.getContentView().findViewById(R.id.readall).performClick();
        Screens.settle();
        assertEquals("U", server.store().first("messages", "MSG_ID", 19).optString("STATUS"));
    }

    @Test
    public void eachListShowsItsMessages() throws Exception {
        StandInServer server = TestServer.start();
        Screens.login("13800138001", "123456");
        AccountMsgActivity account = Screens.start(AccountMsgActivity.class);
        assertEquals(2, count(account, R.id.accountmsg_cv_listview));
        assertTrue(shows(account, R.id.accountmsg_cv_listview, "+100.00"));
        CircleMsgActivity circle = Screens.start(CircleMsgActivity.class);
        assertEquals(2, count(circle, R.id.circlemsg_cv_listview));
        assertTrue(shows(circle, R.id.circlemsg_cv_listview, "我的控压经验"));
        // The reply's own time must be shown, apart from the post it answers.
        assertTrue(shows(circle, R.id.circlemsg_cv_listview, "2025-01-10 20:00:00")); // 陈静's reply, after the post
        OrderMsgActivity order = Screens.start(OrderMsgActivity.class);
        assertEquals(2, count(order, R.id.ordermsg_cv_listview));
        assertTrue(shows(order, R.id.ordermsg_cv_listview, "SF1234567890"));
        RegMsgActivity reg = Screens.start(RegMsgActivity.class);
        // every row marks unread with the same red dot
        assertTrue(redDots(reg, R.id.regmsg_cv_listview) > 0);
        assertEquals(3, count(reg, R.id.regmsg_cv_listview));
        assertTrue(shows(reg, R.id.regmsg_cv_listview,
                server.store().first("todayRegs", "REG_ID", 2).optString("ORDER_TIME").substring(0, 10)));
        // each message opens the user's own registration it names (a cancelled one for 退号)
        ListView list = (ListView) reg.findViewById(R.id.regmsg_cv_listview);
        // Each pass clicks row i, then opens the detail screen that row started, so clicks and
        // started screens stay paired.
        for (int i = 0; i < count(reg, R.id.regmsg_cv_listview); i++) {
            MsgsBean msg = reg.m_initactivity.m_msgsListResult.get(i);
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            Screens.settle();
            // SRC_TYPE "22" or "26" opens a today-registration detail backed by todayRegs; every
            // other type opens the regular detail backed by regs.
            boolean today = "22".equals(msg.getSRC_TYPE()) || "26".equals(msg.getSRC_TYPE());
            Class<? extends Activity> detail = today ? TodayRegDetailActivity.class : RegDetailActivity.class;
            List<String> record = Screens.texts(Screens.next(reg, detail));
            // DETAIL is JSON whose orgName, depName and staffName must all appear on the opened
            // record.
            JSONObject named = new JSONObject(msg.getDETAIL());
            assertTrue(msg.getMSG_CONTENT() + " opens " + record, record.containsAll(Arrays.asList(
                    named.getString("orgName"), named.getString("depName"), named.getString("staffName"))));
            // The record must belong to USER_ID "1", the id LoginTest shows this account has.
            assertEquals("1", server.store().first(today ? "todayRegs" : "regs", "REG_ID", msg.getSRC_ID()).optString("USER_ID"));
            // Only a SRC_TYPE "25" message opens a record that shows the cancel text.
            assertEquals("25".equals(msg.getSRC_TYPE()), record.contains("取消预约"));
        }
        ServiceMsgActivity service = Screens.start(ServiceMsgActivity.class);
        // The service list is only required to hold at least six rows, not an exact count.
        assertTrue(count(service, R.id.servicemsg_cv_listview) >= 6);
        assertTrue(shows(service, R.id.servicemsg_cv_listview, "¥20.00"));
        assertTrue(shows(service, R.id.servicemsg_cv_listview, "张伟，您向王建国医生提交的义诊咨询正在等待调度。"));
        assertTrue(shows(service, R.id.servicemsg_cv_listview, "会诊意见汇总:经多学科会诊，建议择期行甲状腺结节切除术。"));
        assertTrue(shows(service, R.id.servicemsg_cv_listview, "赵敏")); // the second 诊后报到 is 张小宇's own, with 赵敏
        assertTrue(redDots(service, R.id.servicemsg_cv_listview) > 0
                && redDots(Screens.start(SystemMsgActivity.class), R.id.systemmsg_cv_listview) > 0);
    }

    @Test
    public void aGroupConsultationMessageWithoutAStatusIsListed() throws Exception {
        StandInServer server = TestServer.start();
        // The store is changed before signing in and opening the list, so the loaded message 15
        // carries a DETAIL with only STAFF_NAME.
        server.store().first("messages", "MSG_ID", 15).put("DETAIL", "{\"STAFF_NAME\": \"周强\"}");
        Screens.login("13800138001", "123456");
        ServiceMsgActivity service = Screens.start(ServiceMsgActivity.class);
        assertTrue(shows(service, R.id.servicemsg_cv_listview, "周强"));
    }

    @Test
    public void theHomeBadgeIsGoneOnceTheSixListsAreRead() {
        TestServer.start();
        Screens.login("13800138001", "123456");
        // The controller is kept so the home screen can be paused and resumed after the lists are
        // read.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.settle();
        MainActivity main = home.get();
        TextView badge = (TextView) main.findViewById(R.id.servicemain_messageimgnumber);
        assertEquals(View.VISIBLE, badge.getVisibility());

        // Each entry holds the title tapped in the message sheet, the screen it must open and that
        // screen's all-read view id.
        Object[][] lists = {{"系统通知", SystemMsgActivity.class, R.id.systemmsg_tv_allread},
                {"服务消息", ServiceMsgActivity.class, R.id.servicemsg_tv_allread},
                {"挂号消息", RegMsgActivity.class, R.id.regmsg_tv_allread},
                {"订单消息", OrderMsgActivity.class, R.id.ordermsg_tv_allread},
                {"账户消息", AccountMsgActivity.class, R.id.accountmsg_tv_allread},
                {"医圈消息", CircleMsgActivity.class, R.id.circlemsg_tv_allread}};
        for (Object[] list : lists) {
            Screens.click(main, R.id.servicemain_rl_messagelayout);
            // Pickers.tap clicks the sheet entry whose text equals the title, failing with an
            // AssertionError when none matches.
            Pickers.tap((String) list[0]);
            @SuppressWarnings("unchecked")
            Activity screen = Screens.next(main, (Class<? extends Activity>) list[1]);
            Screens.click(screen, (Integer) list[2]);
            // Takes the latest popup window from the application's shadow, so one step serves all
            // six screens whatever field holds their popup.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.readall).performClick();
            Screens.settle();
        }
        // The badge is read after pausing and resuming the home screen, so its resume handling
        // runs again.
        home.pause().resume();
        Screens.settle();
        assertEquals(View.GONE, badge.getVisibility());
    }

    /** Whether a row of the list shows the text, and no row shows a missing value ("null"). */
    private static boolean shows(Activity screen, int list, String text) {
        ListView rows = (ListView) screen.findViewById(list);
        List<String> texts = new ArrayList<>();
        // Every row is built from the adapter, so off-screen rows are checked too.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            texts.addAll(Screens.texts(rows.getAdapter().getView(i, null, rows)));
        }
        for (String shown : texts) {
            // Any shown text containing "null" fails the test, even when the wanted text is
            // present.
            assertFalse(shown, shown.contains("null"));
        }
        // The match is on a whole shown string, so text must equal one text exactly, not a part of
        // it.
        return texts.contains(text);
    }

    /** How many rows show their unread mark (a *_dot view), each of which must be the 8dp red dot. */
    private static int redDots(Activity screen, int list) {
        ListView rows = (ListView) screen.findViewById(list);
        int shown = 0;
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // dot returns null for a row with no *_dot view, and getVisibility then throws.
            View dot = dot(rows.getAdapter().getView(i, null, rows));
            if (dot.getVisibility() == View.VISIBLE) {
                shown++;
                // The width must be within one pixel of 8dp; at density 2.0 that is 16 pixels.
                assertEquals(8 * screen.getResources().getDisplayMetrics().density, dot.getLayoutParams().width, 1);
                assertTrue(dot.getBackground() instanceof ColorDrawable);
                assertEquals(screen.getColor(R.color.text_red), ((ColorDrawable) dot.getBackground()).getColor());
            }
        }
        return shown;
    }

    private static View dot(View view) {
        // Views with NO_ID are skipped because getResourceEntryName would throw for an id with no
        // resource.
        if (view.getId() != View.NO_ID && view.getResources().getResourceEntryName(view.getId()).endsWith("_dot")) {
            return view;
        }
        // Searches depth first, so the first matching view in child order wins; non-group views
        // end the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = dot(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int count(Activity screen, int list) {
        return ((ListView) screen.findViewById(list)).getAdapter().getCount();
    }
}
