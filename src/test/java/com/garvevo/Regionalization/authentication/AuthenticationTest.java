/*
 * Tests AuthenticationMainActivity after Screens.login: the full bank-card path and the
 * ethnicity-only path chosen by the extra "type" "1". Each fills the fields, submits with the same
 * button, and then checks the prompt panel, the local user from UserUtil and the server store's
 * users, bankCards and scoreRecords rows. Tapping smrz_ts_tv_layout closes the prompt. After
 * success, closing it finishes the screen.
 */
package com.garvevo.Regionalization.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.Screens;
import com.garvevo.TestServer;
import com.garvevo.server.StandInServer;
import com.garvevo.utils.UserUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Real-name authentication by a bank card, and filling in only the ethnicity. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest {

    @Test
    public void authenticatesWithABankCardAndTheDefaultEthnicity() {
        StandInServer server = TestServer.start();
        Screens.login("13800138002", "123456");
        AuthenticationMainActivity auth = Screens.start(AuthenticationMainActivity.class);
        // Before anything is picked, the ethnicity field already shows the default, which is later
        // saved with code "01".
        assertEquals("汉族", text(auth, R.id.authenticationmain_et_mz));

        // Submitting with the fields empty must show the prompt with the incomplete-form message;
        // it is closed before typing.
        Screens.click(auth, R.id.authenticationmain_iv_authenticatelayout);
        assertEquals(View.VISIBLE, auth.findViewById(R.id.smrz_ts_ll_layout).getVisibility());
        assertEquals("请完整填写认证信息", text(auth, R.id.smrz_ts_tv_text));
        Screens.click(auth, R.id.smrz_ts_tv_layout);

        Screens.type(auth, R.id.authenticationmain_et_realname, "李娜");
        Screens.type(auth, R.id.authenticationmain_et_idcard, "420102198706222346");
        Screens.type(auth, R.id.authenticationmain_et_banknum, "6222021001112229999");
        Screens.type(auth, R.id.authenticationmain_et_mobile, "13800138002");
        // Requesting a code makes the server keep a text in its "sms" table; smsCode then takes
        // the six-digit code from the last one for this number.
        Screens.click(auth, R.id.authenticationmain_tv_verificationtxt);
        Screens.type(auth, R.id.authenticationmain_et_verification, Screens.smsCode(server, "13800138002"));
        Screens.click(auth, R.id.authenticationmain_iv_authenticatelayout);

        assertEquals("您已通过实名认证", text(auth, R.id.smrz_ts_tv_text));
        assertEquals("1", UserUtil.get(auth).getIS_CERT());
        // After certification, the stored local user carries no login password.
        assertNull(UserUtil.get(auth).getLOGON_PWD());
        JSONObject user = server.store().first("users", "LOGON_ACCT", "13800138002");
        assertEquals("1", user.optString("IS_CERT"));
        assertEquals("01", user.optString("NATION_CODE"));
        assertEquals("汉族", user.optString("NATION_NAME"));
        assertEquals(1, server.store().find("bankCards", "CARD_NO", "6222021001112229999").size());
        // the task centre's 实名认证 +50
        JSONObject points = server.store().first("scoreRecords", "USER_ID", user.opt("USER_ID"));
        assertEquals("USER_AURZ", points.optString("TASK_CODE"));
        assertEquals(50, points.optInt("CHANGE_VAL"));
        Screens.click(auth, R.id.smrz_ts_tv_layout);
        assertTrue(auth.isFinishing());
        // After success, closing the prompt finishes the screen with RESULT_OK for whoever started
        // it.
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
    }

    @Test
    public void fillsInTheEthnicityOnly() {
        StandInServer server = TestServer.start();
        Screens.login("13800138001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationMainActivity.class);
        // With "type" "1", the name and a masked id number are already filled from the signed-in
        // account, and only the ethnicity is expected to change.
        intent.putExtra("type", "1");
        AuthenticationMainActivity auth = Screens.start(AuthenticationMainActivity.class, intent);
        assertEquals("张伟", text(auth, R.id.authenticationmain_et_realname));
        assertEquals("**************51234", text(auth, R.id.authenticationmain_et_idcard));

        Screens.click(auth, R.id.authenticationmain_et_mz);
        ListView nations = (ListView) auth.findViewById(R.id.smrz_listview);
        // Row 1 is built straight from the list adapter and clicked, picking the second ethnicity,
        // which is saved with code "03".
        nations.getAdapter().getView(1, null, nations).performClick();
        assertEquals("回族", text(auth, R.id.authenticationmain_et_mz));
        Screens.click(auth, R.id.authenticationmain_iv_authenticatelayout);

        JSONObject user = server.store().first("users", "LOGON_ACCT", "13800138001");
        assertEquals("03", user.optString("NATION_CODE"));
        assertEquals("回族", user.optString("NATION_NAME"));
        // The prompt shows its own message for this path, and closing it still finishes the
        // screen.
        assertEquals("民族信息已完善", text(auth, R.id.smrz_ts_tv_text));
        assertEquals(View.VISIBLE, auth.findViewById(R.id.smrz_ts_ll_layout).getVisibility());
        Screens.click(auth, R.id.smrz_ts_tv_layout);
        assertTrue(auth.isFinishing());
    }

    private static String text(AuthenticationMainActivity auth, int id) {
        return ((TextView) auth.findViewById(id)).getText().toString();
    }
}
