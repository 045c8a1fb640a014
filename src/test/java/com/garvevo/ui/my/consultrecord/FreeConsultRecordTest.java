/*
 * Opens the free-consult list from the consult-record hub and checks each row's unread flag. It
 * then follows the replied consult into the chat and the open consult into its detail screen.
 * Message 24 and consult 2 are fetched from the store as live objects, so the test can watch
 * opening the chat change the message's STATUS and sending a text change the consult's IS_SEND.
 * Row positions are looked up by CONSULT_ID in the list's data, not assumed.
 */
package com.garvevo.ui.my.consultrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.server.Store;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.my.MyPages;
import com.garvevo.ui.my.consultrecord.free.consultlist.FreeConsultRecordActivity;
import com.garvevo.ui.my.consultrecord.free.defuate.FreeDefuateActivity;
import com.garvevo.ui.my.consultrecord.main.ConsultRecordActivity;
import com.garvevo.ui.my.consultrecord.picture.detail.ConversationActivity;
import com.garvevo.utils.IdcardValidator;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** Free consults: the list with its new replies, a replied consult's chat, an open one's detail. */
@RunWith(RobolectricTestRunner.class)
public class FreeConsultRecordTest {

    @Test
    public void opensRepliedConsultsInTheChatAndOthersInTheirDetail() {
        Store store = TestServer.start().store();
        // Message 24 is the reply whose STATUS should change once its consult is opened.
        final JSONObject reply = store.first("messages", "MSG_ID", 24);
        MyPages.signIn();
        ConsultRecordActivity hub = UiScreens.start(ConsultRecordActivity.class);
        UiScreens.click(hub, R.id.consultrecord_rl_freerecordlayout);
        final FreeConsultRecordActivity consults = UiScreens.next(hub, FreeConsultRecordActivity.class);
        MyPages.waitForRows(consults, R.id.freeconsultrecord_lv_replylistview, 3);
        // only consult 2 has an unread reply (a CONSULT message); other kinds of messages do not count
        JSONArray rows = consults.m_initactivity.replyconsultShowList;
        // Both stay -1 if their consult is not in the list.
        int replied = -1;
        int open = -1;
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            // IS_READ is "1" only for consult 2 and "0" for every other row.
            assertEquals(row.optInt("CONSULT_ID") == 2 ? "1" : "0", row.optString("IS_READ"));
            if (row.optInt("CONSULT_ID") == 2) {
                replied = i;
            } else if (row.optInt("CONSULT_ID") == 1) {
                open = i;
            }
        }

        // Tapping the replied consult opens the chat, and by the time it starts the server has
        // marked its reply message with STATUS U.
        MyPages.tapRow(consults, R.id.freeconsultrecord_lv_replylistview, replied);
        final ConversationActivity chat = UiScreens.waitForNext(consults, ConversationActivity.class);
        assertEquals("U", reply.optString("STATUS"));
        UiScreens.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return UiScreens.text(chat, R.id.conversation_tv_heading).length() > 0;
            }
        });
        // consult 2 was answered today, so its 24 hours still count down
        assertTrue(UiScreens.text(chat, R.id.conversation_tv_time).contains("小时"));

        // a message typed in the chat (the IM's own input) is reported to the server as sent
        final JSONObject consult = store.first("consults", "CONSULT_ID", 2);
        // The text goes through RongIM directly, the way the chat's own input would send it. The
        // wait holds until consult 2's IS_SEND turns Y.
        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, "1002", TextMessage.obtain("谢谢医生"));
        UiScreens.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "Y".equals(consult.optString("IS_SEND"));
            }
        });

        MyPages.tapRow(consults, R.id.freeconsultrecord_lv_replylistview, open);
        FreeDefuateActivity detail = UiScreens.next(consults, FreeDefuateActivity.class);
        // Besides the content, the detail screen shows an age that must match what IdcardValidator
        // derives from the same ID number, so the expected age keeps up as years pass.
        assertEquals(rows.optJSONObject(open).optString("CONSULT_CONTENT"), UiScreens.text(detail, R.id.freedefuate_tv_content));
        assertEquals(IdcardValidator.getAgeByIdCard("420102198503151234") + "岁", UiScreens.text(detail, R.id.freedefuate_tv_age));
    }
}
