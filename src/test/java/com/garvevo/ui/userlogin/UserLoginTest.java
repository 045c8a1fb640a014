/*
 * Robolectric tests of signing in, and of activating an account by a texted code. Before each
 * test, setUp starts a fresh TestServer and signs out, so every test begins signed out with fresh
 * server data. The tests type into fields, click, wait for toasts, and then check three places:
 * the users and sms tables in the Store, ApplicationConfig.loginUser, and which activities were
 * started or finished.
 */
package com.garvevo.ui.userlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import com.garvevo.MyApplication;
import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.server.Store;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.useractive.UserActiveActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Log in; an account not yet active is activated with a texted code first. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginTest {

    /**
     * Refilled by setUp for every test; used to read users and sent texts back from the server.
     */
    private Store store;

    @Before
    public void setUp() {
        store = TestServer.start().store();
        // Signing out makes sure no user left from another test counts as logged in.
        UiScreens.logout();
    }

    @Test
    public void activatesTheAccountThenLogsIn() {
        UserLoginActivity login = UiScreens.start(UserLoginActivity.class);
        UiScreens.click(login, R.id.userlogin_bu_loginbutton);
        // An empty account field is refused before anything else is checked.
        UiScreens.waitForToast("用户名不能为空");

        UiScreens.type(login, R.id.userlogin_et_account, "13800138002");
        UiScreens.type(login, R.id.userlogin_et_password, "123456");
        UiScreens.click(login, R.id.userlogin_bu_loginbutton);
        // 13800138002 is not yet active, so the login is turned away and the activation screen
        // opens.
        UiScreens.waitForToast("账号未激活，请激活！！");
        UserActiveActivity active = UiScreens.next(login, UserActiveActivity.class);
        // The activation screen is handed the account number the user typed.
        assertEquals("13800138002", UiScreens.text(active, R.id.useractive_et_mobilecontent));

        UiScreens.click(active, R.id.useractive_tv_verification);
        UiScreens.waitForToast("验证码已发送到您的手机，请注意查收!");
        List<JSONObject> texts = store.find("sms", "TELEPHONE", "13800138002");
        // The newest text sent to the number carries the code.
        String content = texts.get(texts.size() - 1).optString("CONTENT");
        // The code is taken as the last six characters of the text's CONTENT.
        UiScreens.type(active, R.id.useractive_et_verificationcodecontent, content.substring(content.length() - 6));
        UiScreens.click(active, R.id.useractive_bu_nextbutton);
        UiScreens.waitForToast("激活成功！请登录！");
        // Activation must set IS_ACTIVE to "1" on the server, not only show the toast.
        assertEquals("1", store.first("users", "LOGON_ACCT", "13800138002").optString("IS_ACTIVE"));
        assertTrue(active.isFinishing());

        // The account and password fields still hold what was typed, so the same button now logs
        // in.
        UiScreens.click(login, R.id.userlogin_bu_loginbutton);
        UiScreens.waitForToast("登录成功");
        assertEquals("李娜", ApplicationConfig.loginUser.get("NAME_CN"));
        // USER_ID is held as the integer 2, not the string "2".
        assertEquals(2, ApplicationConfig.loginUser.get("USER_ID"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordAndFrozenAccountAreRefused() {
        UserLoginActivity login = UiScreens.start(UserLoginActivity.class);
        // what is typed as the password is not shown
        assertTrue(((TextView) login.findViewById(R.id.userlogin_et_password)).getTransformationMethod() instanceof PasswordTransformationMethod);
        UiScreens.type(login, R.id.userlogin_et_account, "13800138001");
        UiScreens.type(login, R.id.userlogin_et_password, "000000");
        UiScreens.click(login, R.id.userlogin_bu_loginbutton);
        // A wrong password and an unknown account get the same message.
        UiScreens.waitForToast("用户名或密码错误");

        // Typing replaces the earlier account and password.
        UiScreens.type(login, R.id.userlogin_et_account, "13800138003");
        UiScreens.type(login, R.id.userlogin_et_password, "123456");
        UiScreens.click(login, R.id.userlogin_bu_loginbutton);
        UiScreens.waitForToast("账号已被冻结，请联系客服！电话:4000-000-000");
        // a late message of an earlier test may have kept its user; the frozen one is not kept
        assertTrue(!login.isFinishing() && (ApplicationConfig.loginUser == null || !"13800138003".equals(ApplicationConfig.loginUser.get("LOGON_ACCT"))));
    }

    @Test
    public void aLoginThatGetsNoReplyIsRefusedAfterAnEarlierAnswer() {
        UserLoginActivity login = UiScreens.start(UserLoginActivity.class);
        UiScreens.type(login, R.id.userlogin_et_account, "13800138002");
        UiScreens.type(login, R.id.userlogin_et_password, "123456");
        UiScreens.click(login, R.id.userlogin_bu_loginbutton);
        UiScreens.waitForToast("账号未激活，请激活！！");
        UiScreens.started(login, UserActiveActivity.class);

        // another account while the server cannot be reached: the earlier answer is not taken for it
        String server = MyApplication.serverUrl;
        // Nothing listens on port 1 of the loopback address, so the login request cannot connect.
        MyApplication.serverUrl = "http://127.0.0.1:1/";
        UiScreens.type(login, R.id.userlogin_et_account, "13800138001");
        UiScreens.click(login, R.id.userlogin_bu_loginbutton);
        // The failed request shows the wrong-password toast. The earlier 'not active' answer is
        // not reused for the new account.
        UiScreens.waitForToast("用户名或密码错误");
        MyApplication.serverUrl = server;
        // Nothing more may be started: the unreachable login must not open the activation screen
        // again.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void activationBackWithoutItsUserAfterProcessDeathFailsPlainly() {
        // the static record the login handed over is gone when the screen is recreated
        com.garvevo.ui.useractive.InitActivity.noactiveuser = null;
        UserActiveActivity active = UiScreens.start(UserActiveActivity.class);
        // With no handed-over user, the mobile field starts empty and has to be typed.
        assertEquals("", UiScreens.text(active, R.id.useractive_et_mobilecontent));
        UiScreens.type(active, R.id.useractive_et_mobilecontent, "13800138002");
        UiScreens.click(active, R.id.useractive_tv_verification);
        UiScreens.waitForToast("验证码已发送到您的手机，请注意查收!");
        List<JSONObject> texts = store.find("sms", "TELEPHONE", "13800138002");
        String content = texts.get(texts.size() - 1).optString("CONTENT");
        UiScreens.type(active, R.id.useractive_et_verificationcodecontent, content.substring(content.length() - 6));
        UiScreens.click(active, R.id.useractive_bu_nextbutton);
        // Even with a correct code, activation fails without the handed-over user.
        UiScreens.waitForToast("激活失败！请重试或者拨打客户电话激活！");
        // The account stays inactive on the server.
        assertEquals("0", store.first("users", "LOGON_ACCT", "13800138002").optString("IS_ACTIVE"));
    }
}
