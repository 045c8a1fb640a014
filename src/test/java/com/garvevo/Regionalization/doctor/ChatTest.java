/*
 * Drives the two consult entries on a doctor's profile against the test server and checks that
 * each one opens the conversation screen. The test logs in and starts the profile for id "1". It
 * clicks an entry, then hands the profile to chat(), which takes the intent the click started,
 * checks its scheme and its manifest route, and launches ChatActivity from it. Both clicks happen
 * on the same profile, so each chat() call takes the next started intent in turn. text() reads a
 * TextView's current text for the assertions.
 */
package com.garvevo.Regionalization.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.chats.ChatActivity;
import com.garvevo.TestServer;
import com.garvevo.server.StandInServer;
import com.garvevo.ui.UiScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A bought service with a doctor opens the chat through the rong:// conversation address; a text typed there is sent. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void opensTheChatsOfTheOpenServices() {
        StandInServer server = TestServer.start();
        Screens.login("13800138001", "123456");
        DoctorDetailsActivity profile = Screens.start(DoctorDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorDetailsActivity.class).putExtra("id", "1"));

        Screens.click(profile, R.id.doctor_details_ll_docgraphic);
        // The text-consult click has just queued its intent, so this chat() call gets the
        // conversation for that service.
        ChatActivity chat = chat(profile);
        assertEquals("陈静", text(chat, R.id.iv_title));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ll_DZ_FZ).getVisibility());
        // The hours label must hold a plain integer, or parseInt throws NumberFormatException and
        // the test fails here.
        int hours = Integer.parseInt(text(chat, R.id.tv_hours));
        // The bound is inclusive at both ends: 0 and 48 pass, 49 or -1 fail.
        assertTrue("within the text consult's 48 hours: " + hours, hours >= 0 && hours <= 48);
        // The static MainActivity.targetId has to equal, as a string, the USER_ID of the first
        // ryAccts row for user 1001.
        assertEquals(server.store().first("ryAccts", "USER_ID", 1001).optString("USER_ID"), MainActivity.targetId);
        // the conversation: a typed text is sent through RongIM as a TextMessage to the doctor and shows in the list
        UiScreens.sendInChat(chat, MainActivity.targetId, "医生您好，最近血压偏高");

        // The click goes to the original profile, not to the chat. The first intent was already
        // taken off the queue, so the next chat() call sees only the follow-up one.
        Screens.click(profile, R.id.doctor_details_ll_docreferral);
        ChatActivity followUp = chat(profile);
        assertEquals("咨询详情", text(followUp, R.id.iv_title));
        assertEquals("张伟", text(followUp, R.id.tv_chat_name));
        assertTrue(text(followUp, R.id.ed_personal_specialty).startsWith("爱人孕期血压偏高"));
        // Closing the guide panel has to hide rl_boot completely (GONE), not just make it
        // invisible.
        Screens.click(followUp, R.id.tv_close_boot);
        assertEquals(View.GONE, followUp.findViewById(R.id.rl_boot).getVisibility());
    }

    /** The conversation screen the rong:// address the profile started resolves to (the manifest routes it). */
    private static ChatActivity chat(Activity from) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so repeated calls
        // return the intents in the order they were started.
        Intent open = shadowOf(from).getNextStartedActivity();
        assertEquals("rong", open.getData().getScheme());
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0);
        assertEquals(ChatActivity.class.getName(), target.activityInfo.name);
        return Screens.start(ChatActivity.class, open.setClass(RuntimeEnvironment.getApplication(), ChatActivity.class));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
