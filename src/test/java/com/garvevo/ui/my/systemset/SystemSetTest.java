/*
 * Goes through the settings screen in one sequence. The about page must show text, and the hotline
 * confirm dialog must start a dial intent. The password change must reject an empty and then a
 * wrong old password before saving the new one and returning to login. After signing in with the
 * new password, logout clears the login user and closes settings. The order matters, since the
 * second sign-in depends on the password the change wrote to the store.
 */
package com.garvevo.ui.my.systemset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.server.Store;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.my.MyPages;
import com.garvevo.ui.my.changepassword.ChangePasswordActivity;
import com.garvevo.ui.my.systemset.aboutours.AboutOursActivity;
import com.garvevo.ui.my.systemset.main.SystemSetActivity;
import com.garvevo.ui.userlogin.UserLoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** Settings: about, the hotline, changing the password, logging out. */
@RunWith(RobolectricTestRunner.class)
public class SystemSetTest {

    @Test
    public void changesThePasswordAndLogsOut() {
        Store store = TestServer.start().store();
        JSONObject user = store.first("users", "USER_ID", 1);
        MyPages.signIn();
        SystemSetActivity settings = UiScreens.start(SystemSetActivity.class);

        UiScreens.click(settings, R.id.systemset_rl_aboutourslayout);
        AboutOursActivity about = UiScreens.next(settings, AboutOursActivity.class);
        // Only checks that some text is shown, not its wording.
        assertTrue(UiScreens.text(about, R.id.aboutours_tv_ourinfo).length() > 0);

        UiScreens.click(settings, R.id.systemset_rl_hotlinelayout);
        // The dial starts only after the dialog is confirmed, and is read from the settings
        // activity's shadow.
        MyPages.pressDialog(DialogInterface.BUTTON_POSITIVE);
        Intent call = shadowOf(settings).getNextStartedActivity();
        assertEquals("tel:4000000000", call.getDataString());

        UiScreens.click(settings, R.id.systemset_rl_changepasswordlayout);
        ChangePasswordActivity change = UiScreens.next(settings, ChangePasswordActivity.class);
        // All three password fields must mask their input.
        for (int field : new int[]{R.id.changepassword_et_oldcontent, R.id.changepassword_et_newcontent, R.id.changepassword_et_repeatecontent}) {
            assertTrue(((TextView) change.findViewById(field)).getTransformationMethod() instanceof PasswordTransformationMethod);
        }
        // With every field empty, the first check reported is the empty old password.
        UiScreens.click(change, R.id.changepassword_bu_savechange);
        UiScreens.waitForToast("原密码不能为空！");
        // A wrong old password with matching new entries must fail on the old password alone.
        UiScreens.type(change, R.id.changepassword_et_oldcontent, "654321");
        UiScreens.type(change, R.id.changepassword_et_newcontent, "abc12345");
        UiScreens.type(change, R.id.changepassword_et_repeatecontent, "abc12345");
        UiScreens.click(change, R.id.changepassword_bu_savechange);
        UiScreens.waitForToast("原密码输入错误！");
        // Only the old password is corrected; the new and repeat fields keep their earlier text.
        UiScreens.type(change, R.id.changepassword_et_oldcontent, "123456");
        UiScreens.click(change, R.id.changepassword_bu_savechange);
        UiScreens.waitForToast("密码修改成功！请重新登录");
        // The stored user record holds the new password exactly as typed.
        assertEquals("abc12345", user.optString("LOGON_PWD"));
        // A successful change sends the user to the login screen.
        UiScreens.next(change, UserLoginActivity.class);

        // The old password no longer matches the store, so sign-in must use the new one.
        MyPages.signIn("abc12345");
        settings = UiScreens.start(SystemSetActivity.class);
        UiScreens.click(settings, R.id.systemset_tv_loginout);
        MyPages.pressDialog(DialogInterface.BUTTON_POSITIVE);
        UiScreens.waitForToast("用户登出成功！");
        // Logging out sets the static login user to null.
        assertNull(ApplicationConfig.loginUser);
        assertTrue(settings.isFinishing());
    }
}
