/*
 * Opens the picture-consult list from the hub, follows its first consult into the chat, sends a
 * text there and opens the evaluation of that consult's doctor. The first consult's JSON row
 * serves as the expected values. The chat heading must become its STAFF_NAME, and the evaluate
 * screen's static m_staff and m_srcid must carry its STAFF_NAME and DZ_ID.
 */
package com.garvevo.ui.my.consultrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.my.MyPages;
import com.garvevo.ui.my.consultrecord.main.ConsultRecordActivity;
import com.garvevo.ui.my.consultrecord.picture.detail.ConversationActivity;
import com.garvevo.ui.my.consultrecord.picture.main.PictureConsultRecordActivity;
import com.garvevo.ui.staff.evaluate.StaffEvaluateActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * Picture consults: the paid text consults, one's chat with its time left, a text sent in it,
 * evaluating the doctor.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureConsultRecordTest {

    @Test
    public void opensAConsultsChatAndEvaluatesTheDoctor() {
        TestServer.start();
        MyPages.signIn();
        ConsultRecordActivity hub = UiScreens.start(ConsultRecordActivity.class);
        UiScreens.click(hub, R.id.consultrecord_rl_picturerecordlayout);
        final PictureConsultRecordActivity consults = UiScreens.next(hub, PictureConsultRecordActivity.class);
        // The list data loads asynchronously and its size is not fixed here. The test waits for a
        // non-empty consultList, then for as many rows as that list holds.
        UiScreens.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return consults.m_initactivity.consultList != null && consults.m_initactivity.consultList.length() > 0;
            }
        });
        int rows = consults.m_initactivity.consultList.length();
        MyPages.waitForRows(consults, R.id.pictureconsultrecord_lv_listview, rows);
        final JSONObject first = consults.m_initactivity.consultList.optJSONObject(0);
        MyPages.tapRow(consults, R.id.pictureconsultrecord_lv_listview, 0);
        final ConversationActivity chat = UiScreens.waitForNext(consults, ConversationActivity.class);
        UiScreens.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return first.optString("STAFF_NAME").equals(UiScreens.text(chat, R.id.conversation_tv_heading));
            }
        });
        // A paid consult's chat shows hours remaining and a visible evaluate button.
        assertTrue(UiScreens.text(chat, R.id.conversation_tv_time).contains("小时"));
        assertTrue(MyPages.shown(chat, R.id.conversation_tv_evaulate));

        // the conversation: a typed text is sent through RongIM as a TextMessage to the doctor and shows in the list
        UiScreens.sendInChat(chat, consults.m_eventactivity.ytxstaffuserid, "医生您好，伤口还有点疼");

        UiScreens.click(chat, R.id.conversation_tv_evaulate);
        UiScreens.waitForNext(chat, StaffEvaluateActivity.class);
        // The evaluate screen keeps its staff and source id in static fields on its InitActivity,
        // so the test checks them there and not through views.
        assertEquals(first.optString("STAFF_NAME"), com.garvevo.ui.staff.evaluate.InitActivity.m_staff.optString("STAFF_NAME"));
        assertEquals(first.optString("DZ_ID"), com.garvevo.ui.staff.evaluate.InitActivity.m_srcid);
    }
}
