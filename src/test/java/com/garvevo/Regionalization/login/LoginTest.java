/*
 * Covers signing in from the login screen. Starting from the chooser, an empty submit shows the
 * account toast. Good credentials finish the login screen with RESULT_OK and leave the user's id,
 * name and a getRyBean token in UserUtil, without keeping the password. A wrong password and a
 * frozen account both leave the screen open and UserUtil.check false.
 */
package com.garvevo.Regionalization.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.garvevo.R;
import com.garvevo.Regionalization.Screens;
import com.garvevo.TestServer;
import com.garvevo.utils.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Signing in from the login chooser, with the empty, wrong-password and frozen answers. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void startServer() {
        // Runs before each test method, so every test talks to a server that TestServer.start has
        // just set up.
        TestServer.start();
    }

    @Test
    public void signsInFromTheChooser() {
        LoginMianActivity chooser = Screens.start(LoginMianActivity.class);
        Screens.click(chooser, R.id.userloginmain_bu_loginbutton);
        LoginActivity login = Screens.next(chooser, LoginActivity.class);

        // Both fields are empty here, so the account toast must come first.
        Screens.click(login, R.id.userlogin_bu_loginbutton);
        assertEquals("请输入您的手机号/身份证号/用户名", ShadowToast.getTextOfLatestToast());

        Screens.type(login, R.id.userlogin_et_mobile, "13800138001");
        Screens.type(login, R.id.userlogin_et_password, "123456");
        Screens.click(login, R.id.userlogin_bu_loginbutton);
        assertTrue(login.isFinishing());
        // Finishing with RESULT_OK is how the login screen reports success to the screen that
        // opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("1", UserUtil.get(login).getUSER_ID());
        assertEquals("张伟", UserUtil.get(login).getNAME_CN());
        assertTrue(UserUtil.getRyBean(login).getToken() != null);
    }

    @Test
    public void signingInKeepsNoPasswordOnTheDevice() {
        LoginActivity login = Screens.login("13800138001", "123456");
        // The saved user must have no LOGON_PWD after a successful sign-in.
        assertNull(UserUtil.get(login).getLOGON_PWD());
    }

    @Test
    public void wrongPasswordAndFrozenAccountStaySignedOut() {
        LoginActivity login = Screens.start(LoginActivity.class);
        Screens.type(login, R.id.userlogin_et_mobile, "13800138001");
        Screens.type(login, R.id.userlogin_et_password, "654321");
        Screens.click(login, R.id.userlogin_bu_loginbutton);
        assertFalse(login.isFinishing());
        assertFalse(UserUtil.check(login));
        // The wrong-password toast is saved now because the frozen account's toast replaces the
        // latest toast. Only the word "密码" is required of it.
        String wrong = ShadowToast.getTextOfLatestToast();

        Screens.type(login, R.id.userlogin_et_mobile, "13800138003");
        Screens.type(login, R.id.userlogin_et_password, "123456");
        Screens.click(login, R.id.userlogin_bu_loginbutton);
        assertEquals("账号已被冻结，请联系客服！电话:4000-000-000", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(UserUtil.check(login));
        // Passing the saved text as the message shows the actual toast if the check fails.
        assertTrue(wrong, wrong.contains("密码"));
    }
}
