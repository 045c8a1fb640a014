/*
 * Adds a relative who has no account, edits their phone number and removes them, checking the
 * relatives list and the server store after each step. Adding creates a user record with the typed
 * ID number as LOGON_ACCT. That record's JSON object is kept and read again later to see the edit
 * land. The delete runs on an update screen started without any extra, after the edit screen for
 * the new relative.
 */
package com.garvevo.ui.my.myfriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.server.Store;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.my.MyPages;
import com.garvevo.ui.my.myfriends.addfrineds.AddFriendsActivity;
import com.garvevo.ui.my.myfriends.main.MyFriendsActivity;
import com.garvevo.ui.my.myfriends.updatefriend.UpdateFriendActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The relatives list, adding an unknown person, editing and removing a relative. */
@RunWith(RobolectricTestRunner.class)
public class MyFriendsTest {

    @Test
    public void addsEditsAndRemovesARelative() {
        Store store = TestServer.start().store();
        MyPages.signIn();
        MyFriendsActivity list = UiScreens.start(MyFriendsActivity.class);
        MyPages.waitForRows(list, R.id.myfriendsmain_lv_friendlist, 3);
        assertEquals("张小宇", MyPages.rowText(list, R.id.myfriendsmain_lv_friendlist, 0, R.id.myfriendsitem_tv_name));

        UiScreens.click(list, R.id.myfriendsmain_tv_add);
        AddFriendsActivity add = UiScreens.next(list, AddFriendsActivity.class);
        // Submitting the empty form must fail on the missing name first.
        UiScreens.click(add, R.id.addmyfriends_rl_goaddlayout);
        UiScreens.waitForToast("亲友姓名不能为空！");
        UiScreens.type(add, R.id.addmyfriends_et_name, "赵敏");
        UiScreens.click(add, R.id.addmyfriends_rb_sexwoman);
        UiScreens.type(add, R.id.addmyfriends_et_idcard, "420102199007072312");
        UiScreens.type(add, R.id.addmyfriends_et_mobile, "13900139000");
        UiScreens.type(add, R.id.addmyfriends_et_address, "武汉市洪山区珞喻路1号");
        UiScreens.click(add, R.id.addmyfriends_rl_goaddlayout);
        UiScreens.waitForToast("添加成功");
        assertTrue(add.isFinishing());
        // The added person becomes a user whose LOGON_ACCT is the typed ID number and whose
        // IS_ACTIVE is 0. User 1 goes from three relatives to four.
        JSONObject friend = store.first("users", "LOGON_ACCT", "420102199007072312");
        assertEquals("13900139000", friend.optString("MOBILE"));
        assertEquals("0", friend.optString("IS_ACTIVE"));
        assertEquals(4, store.find("relatives", "USER_ID", 1).size());

        // LoadFriendList is called to reload the list, after which the new relative is the fourth
        // row.
        list.m_initactivity.LoadFriendList();
        MyPages.waitForRows(list, R.id.myfriendsmain_lv_friendlist, 4);
        MyPages.tapRow(list, R.id.myfriendsmain_lv_friendlist, 3);
        UpdateFriendActivity update = UiScreens.next(list, UpdateFriendActivity.class);
        assertEquals("赵敏", UiScreens.text(update, R.id.updatefriend_et_name));
        // The ID-number field is disabled on the edit screen.
        assertFalse(update.findViewById(R.id.updatefriend_et_idcard).isEnabled());
        // Clearing the phone must be refused before the real change is saved.
        UiScreens.type(update, R.id.updatefriend_et_mobile, "");
        UiScreens.click(update, R.id.updatefriend_rl_goupdatelayout);
        UiScreens.waitForToast("联系电话不能为空！");
        UiScreens.type(update, R.id.updatefriend_et_mobile, "13900139001");
        UiScreens.click(update, R.id.updatefriend_rl_goupdatelayout);
        UiScreens.waitForToast("修改成功");
        // This reads the object fetched before the edit, so it passes only if the save updated
        // that same store entry.
        assertEquals("13900139001", friend.optString("MOBILE"));

        update = UiScreens.start(UpdateFriendActivity.class);
        UiScreens.click(update, R.id.updatefriend_tv_delete);
        UiScreens.waitForToast("删除成功");
        assertEquals(3, store.find("relatives", "USER_ID", 1).size());
        // After the delete, user 1 is back to three relatives and none of them points to the new
        // user.
        assertNull(store.first("relatives", "REL_USER_ID", friend.opt("USER_ID")));
    }
}
