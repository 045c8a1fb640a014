/*
 * Checks the profile editor against the seeded user record. An empty real name is refused with a
 * toast. A valid save closes the screen and updates both the stored record and the in-memory login
 * user. An avatar picked through the photo dialog must be uploaded until the stored icon path and
 * the login user's icon path agree. The user JSONObject is the store's own entry, so server writes
 * show up in it directly.
 */
package com.garvevo.ui.my.personalinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.server.Store;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.my.MyPages;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

/** Editing one's profile, and a new avatar picked from the gallery and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    @Test
    public void savesTheProfileAndUploadsAnAvatar() throws Exception {
        Store store = TestServer.start().store();
        // Declared final so the wait callbacks can read it; it is the store's record, not a copy
        // taken now.
        final JSONObject user = store.first("users", "USER_ID", 1);
        MyPages.signIn();
        PersonalInfoActivity info = UiScreens.start(PersonalInfoActivity.class);
        assertEquals("张伟", UiScreens.text(info, R.id.personalinfo_et_username));
        // The ID card field must be read-only while the name field is editable.
        assertFalse(info.findViewById(R.id.personalinfo_et_idcard).isEnabled());
        UiScreens.type(info, R.id.personalinfo_et_username, "");
        UiScreens.click(info, R.id.personalinfo_tv_save);
        UiScreens.waitForToast("真实姓名不能为空！");
        UiScreens.type(info, R.id.personalinfo_et_username, "张伟");
        UiScreens.type(info, R.id.personalinfo_et_nickname, "小张");
        UiScreens.type(info, R.id.personalinfo_et_email, "zhangwei@example.com");
        UiScreens.click(info, R.id.personalinfo_tv_save);
        UiScreens.waitForToast("修改信息成功");
        // A successful save closes the screen, checked right after the success toast.
        assertTrue(info.isFinishing());
        assertEquals("小张", user.optString("NICK_NAME"));
        // Checks the client's cached login user as well, since the store alone would not show the
        // app updated its own copy.
        assertEquals("zhangwei@example.com", ApplicationConfig.loginUser.get("E_MAIL"));

        Uri avatar = UiScreens.galleryPicture("avatar.jpg");
        // The seeded icon path is captured before the upload so the wait below can tell a new path
        // from the old one.
        final String seededIcon = user.optString("ICON_URL");

        info = UiScreens.start(PersonalInfoActivity.class);
        UiScreens.click(info, R.id.personalinfo_rl_userinfolayout);
        // Item 1 of the avatar dialog is the choice that starts the gallery pick, which the
        // ACTION_PICK check confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Answers the pick request with the image Uri, the way the gallery would return it.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(avatar));
        // The upload completes asynchronously, so this waits until the store holds a new path
        // under the upload directory.
        UiScreens.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return user.optString("ICON_URL").startsWith("/ystresource/upload/")
                        && !user.optString("ICON_URL").equals(seededIcon);
            }
        });
        // The login user's copy is updated after the server reply, so it gets its own wait.
        UiScreens.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return user.optString("ICON_URL").equals(ApplicationConfig.loginUser.get("ICON_URL"));
            }
        });
    }
}
