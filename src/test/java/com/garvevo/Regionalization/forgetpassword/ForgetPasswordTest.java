/*
 * Follows the forgot-password path from the login screen. Asking for a code with an empty account
 * field shows a toast. A wrongly typed code is rejected, and the code the server issued for the
 * number is accepted. On the reset screen, differing passwords are refused before a matching pair
 * completes the reset. Both screens must then be finishing, and the server's users row must hold
 * the new password, which is then used to sign in again.
 */
package com.garvevo.Regionalization.forgetpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvevo.R;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.forgetpassword.main.ForgetPasswordActivity;
import com.garvevo.Regionalization.forgetpassword.reset.ResetPasswordActivity;
import com.garvevo.Regionalization.login.LoginActivity;
import com.garvevo.TestServer;
import com.garvevo.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A new password from the login screen's "forgot password", checked by a texted code. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    @Test
    public void resetsThePasswordWithTheTextedCode() {
        StandInServer server = TestServer.start();
        LoginActivity login = Screens.start(LoginActivity.class);
        Screens.click(login, R.id.userlogin_tv_forgetpassword);
        ForgetPasswordActivity forget = Screens.next(login, ForgetPasswordActivity.class);
        // The entry screen must show the mobile field and keep the choose-number field hidden.
        assertTrue(forget.findViewById(R.id.forgetpassword_et_mobile).isShown() && !forget.findViewById(R.id.forgetpassword_et_choosenum).isShown());

        Screens.click(forget, R.id.forgetpassword_tv_verificationtxt);
        assertEquals("请输入您的手机号/身份证号/用户名!", ShadowToast.getTextOfLatestToast());
        Screens.type(forget, R.id.forgetpassword_et_mobile, "13800138002");
        // With the number filled in, this click has the server issue a code, which Screens.smsCode
        // reads later.
        Screens.click(forget, R.id.forgetpassword_tv_verificationtxt);
        // A fixed code typed before the real one must be refused with the error toast.
        Screens.type(forget, R.id.forgetpassword_et_verification, "000000");
        Screens.click(forget, R.id.forgetpassword_bu_surebutton);
        assertEquals("验证码错误！", ShadowToast.getTextOfLatestToast());
        // The issued code is read back from the server, so the test never has to know it in
        // advance.
        Screens.type(forget, R.id.forgetpassword_et_verification, Screens.smsCode(server, "13800138002"));
        Screens.click(forget, R.id.forgetpassword_bu_surebutton);
        ResetPasswordActivity reset = Screens.next(forget, ResetPasswordActivity.class);
        // The reset screen shows the new-password field, not the pwdcontent view.
        assertTrue(reset.findViewById(R.id.resetpassword_et_newpassword).isShown() && !reset.findViewById(R.id.resetpassword_et_pwdcontent).isShown());

        Screens.type(reset, R.id.resetpassword_et_newpassword, "newpass1");
        // The confirmation differs from the new password, so finishing must be refused.
        Screens.type(reset, R.id.resetpassword_et_confirmpassword, "newpass2");
        Screens.click(reset, R.id.resetpassword_bu_finishbutton);
        assertEquals("两次密码输入不一致！", ShadowToast.getTextOfLatestToast());
        Screens.type(reset, R.id.resetpassword_et_confirmpassword, "newpass1");
        Screens.click(reset, R.id.resetpassword_bu_finishbutton);

        assertEquals("密码重置成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
        // A finished reset must close the forgot-password screen as well as itself.
        assertTrue(forget.isFinishing());
        // The store holds the password exactly as typed in the new-password field.
        assertEquals("newpass1", server.store().first("users", "LOGON_ACCT", "13800138002").optString("LOGON_PWD"));
        Screens.login("13800138002", "newpass1");
    }
}
