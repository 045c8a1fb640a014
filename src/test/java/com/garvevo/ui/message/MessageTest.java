/*
 * Checks the message center as a signed-in user against the test server's messages table. The main
 * screen shows the newest system and service message, and tapping a block opens that block's list.
 * The test checks that opening a system message, or the service list, leaves the messages with
 * STATUS U in the store. waitLoaded polls until the screen's loading dialog is hidden, and that is
 * how each step knows the server's answer has been drawn. The second test uses a user without
 * messages: the system block shows its empty text, and tapping it starts nothing.
 */
package com.garvevo.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.server.Store;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.message.main.MessageMainActivity;
import com.garvevo.ui.message.servicemessage.main.ServiceMessageMainActivity;
import com.garvevo.ui.message.systemmessage.detail.SystemMessageDetailActivity;
import com.garvevo.ui.message.systemmessage.main.SystemMessageMainActivity;
import com.garvevo.ui.my.MyPages;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The system and service messages of the signed-in user; reading marks them read. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Test
    public void readsSystemAndServiceMessages() {
        Store store = TestServer.start().store();
        UiScreens.login("13800138001", "123456");
        final MessageMainActivity main = UiScreens.start(MessageMainActivity.class);
        waitLoaded(main);
        assertEquals("平台将于1月20日凌晨进行系统维护，届时暂停服务两小时。",
                UiScreens.text(main, R.id.messagemain_tv_systemmessageinfocontent));
        assertEquals("2025-01-12 09:00", UiScreens.text(main, R.id.messagemain_tv_systemmessageinfotime));
        assertEquals("您为张小宇提交的诊后报到已送达赵敏医生，请等待审核。", UiScreens.text(main, R.id.messagemain_tv_servicemessageinfocontent));
        // The service block's read-status icon is visible at this point, before any service
        // message has been opened.
        assertEquals(View.VISIBLE, main.findViewById(R.id.messagemain_iv_servicemessageinforeadstatus).getVisibility());

        UiScreens.click(main, R.id.messagemain_rl_systemmessagelayout);
        SystemMessageMainActivity system = UiScreens.next(main, SystemMessageMainActivity.class);
        ListView list = (ListView) system.findViewById(R.id.systemmessagemain_lv_listview);
        // User 1 has two system messages, so the adapter count is 2.
        assertEquals(2, list.getAdapter().getCount());
        // The click goes through the list's shadow, so the test does not build row 0 itself.
        shadowOf(list).performItemClick(0);
        SystemMessageDetailActivity detail = UiScreens.waitForNext(system, SystemMessageDetailActivity.class);
        assertEquals("系统通知", UiScreens.text(detail, R.id.systemmessagedetail_tv_newstopic));
        assertEquals("系统消息发布", UiScreens.text(detail, R.id.systemmessagedetail_tv_newsopuser));
        // Once the detail has opened, message 17's STATUS in the store must be U.
        assertEquals("U", store.first("messages", "MSG_ID", "17").optString("STATUS"));

        UiScreens.click(main, R.id.messagemain_rl_servicemessagelayout);
        final ServiceMessageMainActivity service = UiScreens.next(main, ServiceMessageMainActivity.class);
        waitLoaded(service);
        // the 诊后报到 messages; the quick-consult replies are CONSULT messages of the consult records
        assertEquals(2, ((ListView) service.findViewById(R.id.servicemessagemain_lv_listview)).getAdapter().getCount());
        assertEquals("诊后报到", MyPages.rowText(service, R.id.servicemessagemain_lv_listview, 0, R.id.servicetitle));
        // Messages with SRC_TYPE 1 or 2 must all have STATUS U once the service list has loaded.
        for (JSONObject msg : store.table("messages")) {
            if ("1".equals(msg.optString("SRC_TYPE")) || "2".equals(msg.optString("SRC_TYPE"))) {
                assertEquals("U", msg.optString("STATUS"));
            }
        }
    }

    @Test
    public void aUserWithoutMessagesIsToldSo() {
        TestServer.start();
        // This seeded user has no messages.
        UiScreens.login("13800138007", "123456");
        MessageMainActivity main = UiScreens.start(MessageMainActivity.class);
        waitLoaded(main);
        assertEquals("暂无消息", UiScreens.text(main, R.id.messagemain_tv_systemmessageinfocontent));
        UiScreens.click(main, R.id.messagemain_rl_systemmessagelayout);
        UiScreens.waitForToast("暂无系统消息");
        // Tapping the empty system block must start no screen, so the next started activity is
        // null.
        assertTrue(shadowOf(main).getNextStartedActivity() == null);
    }

    /**
     * Takes BaseActivity so the same wait serves both the main and the service screen through
     * their m_dataloading dialog.
     */
    private static void waitLoaded(final com.garvevo.ui.alfs.BaseActivity screen) {
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !screen.m_dataloading.isShowing();
            }
        });
    }
}
