/*
 * These tests drive sign-up through the registration screen and check both the toasts it shows and
 * the rows the server stores. The first test covers the path in order: the agreement link, an
 * empty mobile, an already-registered mobile, then a new mobile with the texted code, followed by
 * the points record and the mine tab. The second shows that a code is bound to the number it was
 * sent to. Each test starts the server itself and keeps the returned instance, so it can read the
 * texted code and query the stored users.
 */
package com.garvevo.Regionalization.userregistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.login.LoginMianActivity;
import com.garvevo.Regionalization.userprotocol.UserProtocolActivity;
import com.garvevo.TestServer;
import com.garvevo.server.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Registering from the login chooser with the code the app texts to the phone. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @Test
    public void registersWithTheTextedCode() {
        // The returned server is needed later, to read the code it texted and to look up the
        // stored rows.
        StandInServer server = TestServer.start();
        LoginMianActivity chooser = Screens.start(LoginMianActivity.class);
        Screens.click(chooser, R.id.userloginmain_bu_registerbutton);
        UserRegistrationActivity register = Screens.next(chooser, UserRegistrationActivity.class);

        Screens.click(register, R.id.userregistration_bu_agreement);
        // The protocol screen is only checked as started. Later clicks still go to the
        // registration screen.
        Screens.next(register, UserProtocolActivity.class);

        // Applying with the mobile field empty is rejected before any request, and only the toast
        // is checked.
        Screens.click(register, R.id.userregistration_bu_applybutton);
        assertEquals("手机不能为空！", ShadowToast.getTextOfLatestToast());

        // This number is already a user in the seed, so asking for a code is refused with the
        // already-registered toast.
        Screens.type(register, R.id.userregistration_et_mobile, "13800138001");
        Screens.click(register, R.id.userregistration_tv_verificationtxt);
        assertEquals("该用户已注册，请直接登录!", ShadowToast.getTextOfLatestToast());

        // This number is not in the seed, so a code is sent.
        Screens.type(register, R.id.userregistration_et_mobile, "13912345678");
        Screens.click(register, R.id.userregistration_tv_verificationtxt);
        assertEquals("验证码已发送到您的手机，请注意查收!", ShadowToast.getTextOfLatestToast());
        // The code is read back from what the server recorded for this number, not typed from a
        // fixed value.
        Screens.type(register, R.id.userregistration_et_verification, Screens.smsCode(server, "13912345678"));
        Screens.type(register, R.id.userregistration_et_password, "abc123");
        Screens.click(register, R.id.userregistration_bu_applybutton);

        assertEquals("注册用户成功了！", ShadowToast.getTextOfLatestToast());
        // On success the registration screen closes itself.
        assertTrue(register.isFinishing());
        // The new user is found by its login account, which is the mobile number.
        JSONObject user = server.store().first("users", "LOGON_ACCT", "13912345678");
        assertEquals("13912345678", user.optString("MOBILE"));
        assertEquals("abc123", user.optString("LOGON_PWD"));
        // signing up earns the task centre's 用户注册 (USER_REG) +10
        JSONObject points = server.store().first("scoreRecords", "USER_ID", user.opt("USER_ID"));
        assertEquals("USER_REG", points.optString("TASK_CODE"));
        assertEquals(10, points.optInt("CHANGE_VAL"));
        // without a real name yet, the mine tab names the new user by the mobile
        Screens.login("13912345678", "abc123");
        MainActivity main = Screens.start(MainActivity.class);
        Screens.click(main, R.id.main_tv_minetab);
        assertEquals("13912345678", ((TextView) main.findViewById(R.id.mine_tv_username)).getText().toString());
    }

    @Test
    public void theCodeHoldsOnlyForTheNumberItWasSentTo() {
        StandInServer server = TestServer.start();
        // Here the registration screen is started directly, without going through the login
        // chooser.
        UserRegistrationActivity register = Screens.start(UserRegistrationActivity.class);
        Screens.type(register, R.id.userregistration_et_mobile, "13912345678");
        Screens.click(register, R.id.userregistration_tv_verificationtxt);
        Screens.type(register, R.id.userregistration_et_verification, Screens.smsCode(server, "13912345678"));
        // The mobile is changed after the code for the first number was typed, so the code no
        // longer matches the number being registered.
        Screens.type(register, R.id.userregistration_et_mobile, "13912345679");
        Screens.type(register, R.id.userregistration_et_password, "abc123");
        Screens.click(register, R.id.userregistration_bu_applybutton);

        assertEquals("验证码错误！", ShadowToast.getTextOfLatestToast());
        // No user row exists for the changed number, so the rejected attempt stored nothing.
        assertNull(server.store().first("users", "LOGON_ACCT", "13912345679"));
    }
}
