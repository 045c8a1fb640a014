/*
 * Runs the password change as a chain of three server calls. Each call runs on a new thread that
 * writes its outcome into this object's fields, then posts a message to handler, which reads those
 * fields. Save first checks the typed old password with loginUser. Only on success are the
 * new-password fields validated and checkUserOn started, and only when that returns user data does
 * updateUser run. A successful update drops the saved login and opens the login screen.
 */
package com.garvevo.ui.my.changepassword;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.home.main.ServiceMainActivity;
import com.garvevo.ui.my.systemset.main.SystemSetActivity;
import com.garvevo.ui.userlogin.UserLoginActivity;
import com.garvevo.utils.SerializeUtil;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventActivity {
    public ChangePasswordActivity m_context = null;
    /**
     * Typed old password, reused by the loginUser check, by the same-as-old comparison in handler
     * and as oldLogonPwd in UpdateUser.
     */
    public String oldPassWord = null;
    public String newPassWord1 = null;
    public String newPassWord2 = null;
    /**
     * Outcome of checkUserOn, written by UpdateCheckUserOn on a worker thread and read by handler
     * after its message arrives; the checkoldpassword and update groups below follow the same
     * pattern for their own calls.
     */
    public String checkresult = null;
    public String checkinfo = null;
    public JSONObject checkuserinfo = null;
    public String checkoldpasswordresult = null;
    public String checkoldpasswordinfo = null;
    public JSONObject checkoldpassworduserinfo = null;
    public String updateresult = null;
    public String updateinfo = null;
    public JSONObject updateuserinfo = null;

    public EventActivity(ChangePasswordActivity context) {
        m_context = context;
    }

    /**
     * Routes the two views wired by InitActivity; back only closes the screen, save starts the
     * change chain.
     */
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.changepassword_iv_back:
                m_context.finish();
                break;
            case R.id.changepassword_bu_savechange:
                changePassWord();
                break;
            default:
                break;
        }
    }

    /**
     * 更改密码
     */
    public void changePassWord() {
        EditText oldPassWord_et = (EditText) m_context
                .findViewById(R.id.changepassword_et_oldcontent);
        oldPassWord = oldPassWord_et.getText().toString();
        // Only emptiness of the old password is checked before the network call; the new-password
        // rules run later, in handler, once the old one is confirmed.
        if (TextUtils.isEmpty(oldPassWord)) {
            Toast.makeText(m_context, "原密码不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            new Thread() {
                public void run() {

                    UpdateCheckOldPassword();
                    // Posted only after UpdateCheckOldPassword returns, so handler reads the
                    // fields that call has just written.
                    handler.sendEmptyMessage(ConstDefault.HandlerMessage.ChangePassword_UpdateCheckOldPassword);
                }
            }.start();
        }

    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ConstDefault.HandlerMessage.ChangePassword_UpdateCheckOldPassword:
                    CommonMethod.SystemOutLog(
                            "-----ChangePassword_UpdateCheckOldPassword-----",
                            null);
                    // Any result other than the literal success, including the string null left
                    // when the response lacked a result key, takes the else branch.
                    if (checkoldpasswordresult != null
                            && checkoldpasswordresult.equals("success")) {
                        EditText newPassWord_et1 = (EditText) m_context
                                .findViewById(R.id.changepassword_et_newcontent);
                        newPassWord1 = newPassWord_et1.getText().toString();
                        EditText newPassWord_et2 = (EditText) m_context
                                .findViewById(R.id.changepassword_et_repeatecontent);
                        newPassWord2 = newPassWord_et2.getText().toString();
                        if (TextUtils.isEmpty(newPassWord1)) {
                            Toast.makeText(m_context, "新密码不能为空！",
                                    Toast.LENGTH_SHORT).show();
                        } else if (newPassWord1.length() < 6
                                || newPassWord1.length() > 16) {
                            Toast.makeText(m_context, "密码长度应为6-16个字符！",
                                    Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(newPassWord2)) {
                            Toast.makeText(m_context, "确认密码不能为空！",
                                    Toast.LENGTH_SHORT).show();
                        } else if (oldPassWord.equals(newPassWord1)) {
                            Toast.makeText(m_context, "新密码和原密码相同！",
                                    Toast.LENGTH_SHORT).show();
                        } else if (!newPassWord1.equals(newPassWord2)) {
                            Toast.makeText(m_context, "两次密码输入不一致！",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            new Thread() {
                                public void run() {
                                    UpdateCheckUserOn();
                                    handler.sendEmptyMessage(ConstDefault.HandlerMessage.ChangePassword_UpdateCheckUserOn);
                                }
                            }.start();
                        }
                    } else {
                        Toast.makeText(m_context, "原密码输入错误！", Toast.LENGTH_SHORT)
                                .show();
                        // Dismissed only if showing, so a dialog that was never opened is left
                        // untouched.
                        if (m_context.m_dataloading.isShowing()) {
                            m_context.m_dataloading.dismiss();
                        }
                    }
                    break;
                case ConstDefault.HandlerMessage.ChangePassword_UpdateCheckUserOn:
                    CommonMethod.SystemOutLog(
                            "-----ChangePassword_UpdateCheckUserOn-----", null);
                    if (checkresult != null && checkresult.equals("success")) {
                        // JSONObject.length counts keys, so a success response carrying an empty
                        // userInfo object still shows the failure toast and no update is sent.
                        if (checkuserinfo != null && checkuserinfo.length() > 0) {
                            new Thread() {
                                public void run() {
                                    UpdateUser();
                                    handler.sendEmptyMessage(ConstDefault.HandlerMessage.ChangePassword_UpdateUser);
                                }
                            }.start();
                        } else {
                            Toast.makeText(m_context, "密码修改失败了，请重试！",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (checkinfo != null) {
                            Toast.makeText(m_context, checkinfo,
                                    Toast.LENGTH_SHORT).show();
                        }
                        if (m_context.m_dataloading.isShowing()) {
                            m_context.m_dataloading.dismiss();
                        }
                    }
                    break;
                case ConstDefault.HandlerMessage.ChangePassword_UpdateUser:
                    CommonMethod.SystemOutLog(
                            "-----ChangePassword_UpdateUser-----", null);
                    if (updateresult != null && updateresult.equals("success")) {
                        Toast.makeText(m_context, "密码修改成功！请重新登录",
                                Toast.LENGTH_SHORT).show();
                        // Removing the serialized login and clearing loginUser together means
                        // neither the file nor memory still holds the old credentials, so the user
                        // must log in again.
                        SerializeUtil.delObject(ChangePasswordActivity.filedir
                                + "loginUser.obj");
                        ApplicationConfig.loginUser = null;


                        // Closes the settings screen too, so leaving the login screen does not
                        // return to settings for a logged-out user.
                        if (SystemSetActivity.instance != null) {
                            SystemSetActivity.instance.finish();
                        }
                        ServiceMainActivity.gobacktoservice = true;
                        m_context.go(UserLoginActivity.class);

                        // This screen finishes after the login screen is started, leaving only the
                        // login screen on top.
                        m_context.finish();
                    } else {
                        if (updateinfo != null) {
                            Toast.makeText(m_context, updateinfo,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Runs for both success and failure, so the loading dialog is closed however
                    // the update ended.
                    if (m_context.m_dataloading.isShowing()) {
                        m_context.m_dataloading.dismiss();
                    }
                    break;
                default:
                    break;
            }

        }
    };

    public void UpdateCheckUserOn() {
        // Reset first, so a failed call or a missing key never leaves an earlier attempt's outcome
        // for handler to read.
        checkresult = null;
        checkuserinfo = null;
        checkinfo = null;

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("service", "userService");
        param.put("method", "checkUserOn");

        // Sends the credentials stored in loginUser, not the typed ones; the empty-string
        // concatenation turns a missing key into the text null.
        param.put("logonAcct", "" + ApplicationConfig.loginUser.get("LOGON_ACCT"));
        param.put("logonPwd", "" + ApplicationConfig.loginUser.get("LOGON_PWD"));
        param.put("userTypeId", "1");

        // A null response skips parsing, leaving all three fields null, which handler treats as a
        // failure.
        String resultMap = RegAction.callMethod(param);
        CommonMethod.SystemOutLog("resultMap", resultMap);
        if (resultMap != null) {
            try {
                JSONObject jsonObject = new JSONObject(resultMap);
                // Concatenation yields the string null when result is absent, so checkresult is
                // never null once parsing has started.
                checkresult = "" + jsonObject.opt(("result"));
                if (checkresult.equals("success")) {
                    CommonMethod.SystemOutLog("checkresult", checkresult);
                    // Excludes both a missing key and a JSON null value, since JSONObject.NULL
                    // also prints as null.
                    if (jsonObject.opt(("userInfo")) != null
                            && !("" + jsonObject.opt(("userInfo"))).equals("null")) {
                        checkuserinfo = (JSONObject) jsonObject.opt(("userInfo"));
                        CommonMethod.SystemOutLog("checkuser", checkuserinfo);
                    }
                } else {
                    if (jsonObject.opt(("info")) != null && jsonObject.opt(("info")) != JSONObject.NULL) {
                        checkinfo = "" + jsonObject.opt(("info"));
                        CommonMethod.SystemOutLog("checkinfo", checkinfo);
                    }
                }

            } catch (JSONException e) {
                // On malformed text, fields keep whatever was assigned before the exception, for
                // example all null if the JSONObject constructor itself failed.
                e.printStackTrace();
            }

        }
    }

    public void UpdateCheckOldPassword() {
        checkoldpasswordresult = null;
        checkoldpassworduserinfo = null;
        checkoldpasswordinfo = null;

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("service", "userService");
        param.put("method", "loginUser");

        param.put("logonAcct", "" + ApplicationConfig.loginUser.get("LOGON_ACCT"));
        // The typed old password goes in as logonPwd, so this login call succeeds only when it
        // matches the account's current password.
        param.put("logonPwd", oldPassWord);
        param.put("userTypeId", "1");

        String resultMap = RegAction.callMethod(param);
        CommonMethod.SystemOutLog("resultMap", resultMap);
        if (resultMap != null) {
            try {
                JSONObject jsonObject = new JSONObject(resultMap);
                checkoldpasswordresult = "" + jsonObject.opt(("result"));
                if (checkoldpasswordresult.equals("success")) {
                    CommonMethod.SystemOutLog("checkoldpasswordresult",
                            checkoldpasswordresult);
                    if (jsonObject.opt(("userInfo")) != null
                            && !("" + jsonObject.opt(("userInfo"))).equals("null")) {
                        checkoldpassworduserinfo = (JSONObject) jsonObject.opt(("userInfo"));
                        CommonMethod.SystemOutLog("checkoldpassworduserinfo",
                                checkoldpassworduserinfo);
                    }
                } else {
                    if (jsonObject.opt(("info")) != null && jsonObject.opt(("info")) != JSONObject.NULL) {

                        checkoldpasswordinfo = "" + jsonObject.opt(("info"));
                        CommonMethod.SystemOutLog("checkoldpasswordinfo",
                                checkoldpasswordinfo);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Sends the account's USER_ID with both the new and the old password; the outcome lands in
     * updateresult and updateinfo for handler.
     */
    public void UpdateUser() {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("service", "userService");
        param.put("method", "updateUser");

        param.put("userId", "" + ApplicationConfig.loginUser.get("USER_ID"));
        param.put("logonPwd", newPassWord1);
        param.put("oldLogonPwd", oldPassWord);

        String resultMap = RegAction.callMethod(param);
        CommonMethod.SystemOutLog("resultMap", resultMap);
        if (resultMap != null) {
            try {
                JSONObject jsonObject = new JSONObject(resultMap);
                updateresult = "" + jsonObject.opt(("result"));
                if (updateresult.equals("success")) {
                    CommonMethod.SystemOutLog("updateresult", updateresult);
                    updateuserinfo = (JSONObject) jsonObject.opt(("user"));
                    CommonMethod.SystemOutLog("updateuserinfo", updateuserinfo);
                } else {
                    if (jsonObject.opt(("info")) != null && jsonObject.opt(("info")) != JSONObject.NULL) {
                        updateinfo = "" + jsonObject.opt(("info"));
                        CommonMethod.SystemOutLog("updateinfo", updateinfo);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 用来返回键和菜单键的屏蔽
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen and Menu is swallowed, both reported as handled; any other key
        // returns false, so the activity reports it unhandled.
        boolean result = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                m_context.finish();
                break;
            case KeyEvent.KEYCODE_MENU:
                break;
            default:
                return false;
        }
        return result;
    }
}
