/*
 * Drives the forgotten-password flow through its three screens and checks what the test server's
 * store holds afterwards. The first test goes from the account screen to the verify screen to the
 * reset screen, in that order. It takes the SMS code from the store's sms table, so the code it
 * types matches the one the server sent, and it ends by reading the user's stored password. The
 * second test covers the refusals: an account the store lacks, then the reset screen's length and
 * match checks, which it reaches directly by seeding that screen's static user.
 */
package com.garvevo.ui.forgetpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.server.Store;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.forgetpassword.main.ForgetPasswordActivity;
import com.garvevo.ui.forgetpassword.reset.ResetPasswordActivity;
import com.garvevo.ui.forgetpassword.verify.ForgetPasswordVerifyActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Account, SMS code, new password; the stand-in keeps the text and the new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    @Test
    public void resetsThePasswordWithTheTextedCode() {
        // The store is kept because the UI never shows the sent text or the saved password, and
        // the test reads both from it.
        Store store = TestServer.start().store();
        ForgetPasswordActivity account = UiScreens.start(ForgetPasswordActivity.class);
        // The account screen opens with only the choose-number field shown, so the account must be
        // typed into forgetpassword_et_choosenum and not into the mobile field.
        assertTrue(account.findViewById(R.id.forgetpassword_et_choosenum).isShown() && !account.findViewById(R.id.forgetpassword_et_mobile).isShown());
        UiScreens.type(account, R.id.forgetpassword_et_choosenum, "13800138001");
        UiScreens.click(account, R.id.forgetpassword_bu_ok);
        ForgetPasswordVerifyActivity verify = UiScreens.waitForNext(account, ForgetPasswordVerifyActivity.class);

        // The masked number stays hidden until a code has been requested.
        assertFalse(verify.findViewById(R.id.forgetpasswordverify_tv_phonenumber).isShown());
        UiScreens.click(verify, R.id.forgetpasswordverify_tv_verification);
        UiScreens.waitForToast("验证码已发送到您的手机，请注意查收!");
        assertTrue(verify.findViewById(R.id.forgetpasswordverify_tv_phonenumber).isShown());
        // The mask keeps the first three and last four digits: 13800138001 becomes 138, then ****,
        // then 8001.
        assertEquals("138****8001", UiScreens.text(verify, R.id.forgetpasswordverify_tv_phonenumber));
        // Each request can add a row, so the newest sms row for the account is used. The code is
        // taken as the last six characters of its CONTENT, so the test relies on the message text
        // ending with the code.
        List<JSONObject> texts = store.find("sms", "TELEPHONE", "13800138001");
        String content = texts.get(texts.size() - 1).optString("CONTENT");
        String code = content.substring(content.length() - 6);

        // Pressing next with the code field still empty must raise the empty-code toast and keep
        // the screen open. The real code is typed only after that.
        UiScreens.click(verify, R.id.forgetpasswordverify_bu_next);
        UiScreens.waitForToast("验证代码不能为空！");
        UiScreens.type(verify, R.id.forgetpasswordverify_et_verificationcodecontent, code);
        UiScreens.click(verify, R.id.forgetpasswordverify_bu_next);
        ResetPasswordActivity reset = UiScreens.next(verify, ResetPasswordActivity.class);
        assertTrue(reset.findViewById(R.id.resetpassword_et_pwdcontent).isShown() && !reset.findViewById(R.id.resetpassword_et_newpassword).isShown());

        UiScreens.type(reset, R.id.resetpassword_et_pwdcontent, "654321");
        UiScreens.type(reset, R.id.resetpassword_et_pwd2content, "654321");
        UiScreens.click(reset, R.id.resetpassword_bu_finishbutton);
        UiScreens.waitForToast("密码重置成功!");
        // The store keeps the password as typed, so the new value is compared as plain text.
        assertEquals("654321", store.first("users", "LOGON_ACCT", "13800138001").optString("LOGON_PWD"));
        // A finished reset closes all three screens of the flow, not just the last one.
        assertTrue(account.isFinishing() && verify.isFinishing() && reset.isFinishing());
    }

    @Test
    public void unknownAccountAndMismatchedPasswordsAreRefused() {
        // Only a running server is needed, because no seeded user has the account 13900000000.
        TestServer.start();
        ForgetPasswordActivity account = UiScreens.start(ForgetPasswordActivity.class);
        UiScreens.type(account, R.id.forgetpassword_et_choosenum, "13900000000");
        UiScreens.click(account, R.id.forgetpassword_bu_ok);
        UiScreens.waitForToast("该用户不存在");

        // The reset screen is started directly, so its static user field gets an empty object in
        // place of the one the verify step would set.
        com.garvevo.ui.forgetpassword.reset.InitActivity.user = new JSONObject();
        ResetPasswordActivity reset = UiScreens.start(ResetPasswordActivity.class);
        // Five characters is one short of the six-character minimum, so the length check fires
        // before the two fields are compared.
        UiScreens.type(reset, R.id.resetpassword_et_pwdcontent, "12345");
        UiScreens.click(reset, R.id.resetpassword_bu_finishbutton);
        UiScreens.waitForToast("密码长度应为6-16个字符！");
        UiScreens.type(reset, R.id.resetpassword_et_pwdcontent, "654321");
        // Both entries now have six characters, so the length check passes and the differing last
        // digit triggers the mismatch toast.
        UiScreens.type(reset, R.id.resetpassword_et_pwd2content, "654322");
        UiScreens.click(reset, R.id.resetpassword_bu_finishbutton);
        UiScreens.waitForToast("两次输入的密码不一致！");
    }
}
