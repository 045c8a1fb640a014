/*
 * Checks the signed-in user's doctors list. A doctor still under review shows that status and only
 * raises a toast when tapped. An accepted doctor opens a chat whose heading and name field match
 * the row's name, with no time row shown.
 */
package com.garvevo.ui.my.mydoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.my.MyPages;
import com.garvevo.ui.my.consultrecord.picture.detail.ConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** My (check-in) doctors; one under review, and a chat with an accepted one. */
@RunWith(RobolectricTestRunner.class)
public class MyDoctorTest {

    @Test
    public void listsTheDoctorsAndChatsWithAnAcceptedOne() {
        TestServer.start();
        MyPages.signIn();
        MyDoctorActivity doctors = UiScreens.start(MyDoctorActivity.class);
        MyPages.waitForRows(doctors, R.id.mydoctor_lv_listview, 2);
        // Row 0 is the doctor under review. Tapping it shows the under-review toast and opens no
        // chat.
        assertEquals("审核中", MyPages.rowText(doctors, R.id.mydoctor_lv_listview, 0, R.id.examinestatus));
        MyPages.tapRow(doctors, R.id.mydoctor_lv_listview, 0);
        UiScreens.waitForToast("医生正在审核中！");

        assertEquals("审核成功", MyPages.rowText(doctors, R.id.mydoctor_lv_listview, 1, R.id.examinestatus));
        // The accepted doctor's row shows 7 in its sern field.
        assertEquals("7", MyPages.rowText(doctors, R.id.mydoctor_lv_listview, 1, R.id.mydoctor_tv_sern));
        final String doctor = MyPages.rowText(doctors, R.id.mydoctor_lv_listview, 1, R.id.staffname);
        MyPages.tapRow(doctors, R.id.mydoctor_lv_listview, 1);
        final ConversationActivity chat = UiScreens.waitForNext(doctors, ConversationActivity.class);
        // The heading fills after the chat opens, so the test waits for it to equal the row's
        // doctor name.
        UiScreens.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return doctor.equals(UiScreens.text(chat, R.id.conversation_tv_heading));
            }
        });
        assertEquals(doctor, UiScreens.text(chat, R.id.conversation_tv_staffname));
        // isShown is false when the view or any of its parents is not visible.
        assertFalse(chat.findViewById(R.id.conversation_tv_time).isShown()); // no time row in a my-doctor chat
    }
}
