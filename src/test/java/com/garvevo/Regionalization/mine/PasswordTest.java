package com.garvevo.Regionalization.mine;

import static com.garvevo.Regionalization.Screens.click;
import static com.garvevo.Regionalization.Screens.next;
import static com.garvevo.Regionalization.Screens.type;
import static com.garvevo.Regionalization.mine.MineSteps.back;
import static com.garvevo.Regionalization.mine.MineSteps.row;
import static com.garvevo.Regionalization.mine.MineSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.mine.password.LoginPasswordManageActivity;
import com.garvevo.Regionalization.mine.password.LoginVerificationActivity;
import com.garvevo.Regionalization.mine.password.OneVerificationActivity;
import com.garvevo.Regionalization.mine.password.PayPassManageActivity;
import com.garvevo.Regionalization.mine.password.SetLoginPasswordActivity;
import com.garvevo.Regionalization.mine.password.SetPayPassActivity;
import com.garvevo.Regionalization.mine.password.UpPayPassActivity;
import com.garvevo.utils.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The login and pay passwords, from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * Opened afresh in the setup for each test; every flow starts from here.
     */
    private SettingActivity setting;

    @Before
    public void signIn() {
        MineSteps.startServer();
        Screens.login("13800138001", "123456");
        MainActivity main = MineSteps.mineTab();
        click(main, R.id.mine_rlsystemsetlayout);
        setting = next(main, SettingActivity.class);
    }

    @Test
    public void changeLoginPassword() {
        click(setting, R.id.systemset_rl_changepasswordlayout);
        LoginPasswordManageActivity manage = next(setting, LoginPasswordManageActivity.class);
        click(manage, R.id.rl_change_pass);
        ChangePasswordActivity change = next(manage, ChangePasswordActivity.class);

        // With all fields empty, the old-password check is the one whose message shows.
        click(change, R.id.bt_savechange);
        assertEquals("原密码不能为空", toast());
        type(change, R.id.et_oldpassword, "654321");
        type(change, R.id.et_newpassword, "abc123");
        type(change, R.id.et_checknewpassword, "abc123");
        // The sign-in used 123456, so 654321 is refused and the screen must stay open for another
        // try.
        click(change, R.id.bt_savechange);
        assertEquals("原密码错误", toast());
        assertFalse(change.isFinishing());

        // Only the old password is retyped; the new and confirm fields still hold abc123.
        type(change, R.id.et_oldpassword, "123456");
        click(change, R.id.bt_savechange);
        assertEquals("密码修改成功", toast());
        assertTrue(change.isFinishing());
        // The latest dialog is the loading one shown during the save, and it must be dismissed
        // once the save is done.
        assertFalse("the loading dialog stays up", ShadowDialog.getLatestDialog().isShowing());
        assertEquals("abc123", row("users", "USER_ID", 1).optString("LOGON_PWD"));
        assertNotEquals("the new password is kept on the device", "abc123", UserUtil.get(change).getLOGON_PWD());
    }

    @Test
    public void resetLoginPasswordWithTextedCode() {
        click(setting, R.id.systemset_rl_changepasswordlayout);
        LoginPasswordManageActivity manage = next(setting, LoginPasswordManageActivity.class);
        click(manage, R.id.rl_forget);
        LoginVerificationActivity verify = next(manage, LoginVerificationActivity.class);
        // The phone is masked to its first four and last four digits: 13800138001 shows as
        // 1380***8001.
        assertEquals("1380***8001", ((TextView) verify.findViewById(R.id.tv_phone)).getText().toString());

        // Pressing next before any code is typed must be refused with its own message.
        click(verify, R.id.tv_next);
        assertEquals("请输入验证码", toast());
        click(verify, R.id.tv_send_verification);
        String code = textedCode("13800138001");
        // A code other than the one sent must be refused before the right one is typed.
        type(verify, R.id.ed_verification, "000000");
        click(verify, R.id.tv_next);
        assertEquals("验证码有误", toast());
        type(verify, R.id.ed_verification, code);
        click(verify, R.id.tv_next);

        SetLoginPasswordActivity set = next(verify, SetLoginPasswordActivity.class);
        type(set, R.id.ed_pass, "pass2024");
        // The confirm field differs from the password by one digit, so the mismatch message is
        // expected.
        type(set, R.id.ed_pass_c, "pass2025");
        click(set, R.id.tv_next);
        assertEquals("两次输入密码不一致", toast());
        type(set, R.id.ed_pass_c, "pass2024");
        click(set, R.id.tv_next);
        assertEquals("密码设置成功", toast());
        assertFalse("the loading dialog stays up", ShadowDialog.getLatestDialog().isShowing());
        assertEquals("pass2024", row("users", "USER_ID", 1).optString("LOGON_PWD"));
        assertNotEquals("the new password is kept on the device", "pass2024", UserUtil.get(set).getLOGON_PWD());
        // The finished screen's result is handed back to the verify screen, which must then close
        // itself too.
        back(verify, set);
        assertTrue(verify.isFinishing());
    }

    @Test
    public void setThenChangePayPassword() {
        click(setting, R.id.rl_pay_passwrod);
        PayPassManageActivity manage = next(setting, PayPassManageActivity.class);
        click(manage, R.id.rl_change_pass);
        OneVerificationActivity verify = next(manage, OneVerificationActivity.class);
        click(verify, R.id.tv_send_verification);
        type(verify, R.id.ed_verification, textedCode("13800138001"));
        click(verify, R.id.tv_next);
        SetPayPassActivity set = next(verify, SetPayPassActivity.class);
        // Five digits are refused, since the pay password must be exactly six digits.
        type(set, R.id.ed_pass, "13579");
        click(set, R.id.tv_next);
        assertEquals("新密码只能是6位数字", toast());
        type(set, R.id.ed_pass, "135790");
        type(set, R.id.ed_pass_c, "135790");
        click(set, R.id.tv_next);
        assertEquals("135790", row("accounts", "USER_ID", 1).optString("PAY_PWD"));
        back(verify, set);
        assertTrue(verify.isFinishing());

        // The same entry that first led to verification now opens the change screen, since a pay
        // password is set.
        click(manage, R.id.rl_change_pass);
        UpPayPassActivity change = next(manage, UpPayPassActivity.class);
        // 000000 is not the pay password just set, so the change is refused.
        type(change, R.id.ed_old_pass, "000000");
        type(change, R.id.ed_pass, "246802");
        type(change, R.id.ed_pass_c, "246802");
        click(change, R.id.tv_next);
        assertEquals("原支付密码错误", toast());
        type(change, R.id.ed_old_pass, "135790");
        click(change, R.id.tv_next);
        assertEquals("支付密码修改成功", toast());
        assertTrue(change.isFinishing());
        assertEquals("246802", row("accounts", "USER_ID", 1).optString("PAY_PWD"));
    }

    /** The code in the last text the stand-in keeps for the phone. */
    private static String textedCode(String phone) {
        // The last row is the most recent text, so a code sent earlier in the test is not used.
        List<org.json.JSONObject> texts = MineSteps.rows("sms", "TELEPHONE", phone);
        assertFalse("no text was sent", texts.isEmpty());
        // The code must be six digits right after 验证码 in the text; find fails the test if there is
        // no such match.
        Matcher code = Pattern.compile("验证码(\\d{6})").matcher(texts.get(texts.size() - 1).optString("CONTENT"));
        assertTrue(code.find());
        return code.group(1);
    }
}
