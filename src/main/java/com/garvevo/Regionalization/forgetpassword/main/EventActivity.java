/*
 * Holds the click, network and key handling for ForgetPasswordActivity's password-recovery screen.
 * Requesting a code checks the entered account with the server; if the account has a bound mobile
 * number, this starts a 60-second countdown on the request button, generates a six-digit code
 * locally and asks the SMS service to send it. Confirming compares the typed code with the stored
 * code and the current account field with the account the code was sent for. It then checks the
 * account again and opens ResetPasswordActivity with the logon account and user id. The button's
 * tag carries the state: "FS" allows a request and "WAIT" blocks one during the countdown.
 */
package com.garvevo.Regionalization.forgetpassword.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.forgetpassword.reset.ResetPasswordActivity;
import com.garvevo.Regionalization.service.reg.userinfo.bean.GetSmsResult;
import com.garvevo.Regionalization.userregistration.bean.GetCheckUserOnVerification;
import com.garvevo.base.BaseActivity;
import com.garvevo.config.CommonConfig;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.RegUtil;
import com.xw.repo.XEditText;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class EventActivity {
    /**
     * The owning screen; every view lookup, toast and network call goes through it.
     */
    public ForgetPasswordActivity m_context = null;
    /**
     * Code generated for the last successful request; it is null until then, so any confirmation
     * before a request fails the match.
     */
    public String m_randomCode;
    /**
     * Account the current code was sent for; confirmation proceeds only if the input still equals
     * it.
     */
    private String m_codeAcct;
    /**
     * Set for 30 seconds after a code passes, so repeated confirm taps are dropped.
     */
    private boolean waitClick = false;

    public EventActivity(ForgetPasswordActivity context) {
        this.m_context = context;
    }

    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.forgetpassword_iv_back:
                m_context.closeSoftInput();
                m_context.finish();
                break;
            case R.id.forgetpassword_tv_verificationtxt: {
                CommonMethod.SystemOutLog("-----获取验证码-----", null);
                String mobile = m_context.m_initactivity.m_mobile.getText().toString().trim();
                // An empty account field shows a toast and ends the click.
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(m_context, "请输入您的手机号/身份证号/用户名!", Toast.LENGTH_SHORT).show();
                    break;
                }
                String tag = m_context.m_initactivity.m_verificationTxt.getTag().toString();
                // Only the "FS" tag allows a request; while the countdown holds "WAIT", taps do
                // nothing.
                if ("FS".equalsIgnoreCase(tag)) {
                    UpdateVerifcationUserInfo(mobile);
                }
            }
            break;
            case R.id.forgetpassword_bu_surebutton:
                CommonMethod.SystemOutLog("-----确认-----", null);
                VerifyUserInfo();
                break;
        }

    }

    /**
     * Sends the message text to the given number through the SMS service; the loading indicator is
     * cancelled in both callbacks.
     */
    public void UpdateInputSms(String mobile, String message) {

        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "smsService");
        param.put("method", "inputSms");
        param.put("USERNAME", "YOUR_SMS_USERNAME");
        param.put("PASSWORD", "YOUR_SMS_PASSWORD");
        param.put("TELEPHONE", mobile);
        param.put("CONTENT", message);
        param.put("RE_SOURCE", CommonConfig.REGWAYCODELOGGER);
        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetSmsResult getSmsResult = GsonUtil.toGson(successResult, GetSmsResult.class);
                if (getSmsResult.getResult() != null && getSmsResult.getResult().equals("success")) {
                    String mobileshow = mobile;
                    // Masks characters 3 to 6: "12345678901" becomes "123****8901". The number
                    // must be at least seven characters long, or substring throws.
                    mobileshow = mobileshow.substring(0, 3) + "****" + mobileshow.substring(7, mobileshow.length());
                    Toast.makeText(m_context, "短信验证码已发送至" + mobileshow + ",将在30分钟后失效,请注意查收", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(m_context, "验证码短信发送失败了，请重试!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });

    }

    /**
     * Looks up the account and, when it has a mobile number, starts the countdown and sends a
     * freshly generated code to that number.
     */
    public void UpdateVerifcationUserInfo(String acct) {
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "userService");
        param.put("method", "checkUserOn");
        param.put("logonAcct", acct);
        param.put("userTypeId", "1");
        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetCheckUserOnVerification getCheckUserOnVerification = GsonUtil.toGson(successResult, GetCheckUserOnVerification.class);
                if (getCheckUserOnVerification.getResult() != null && getCheckUserOnVerification.getResult().equals("success")) {
                    if (getCheckUserOnVerification.getUserInfo() != null) {
                        if (!TextUtils.isEmpty(getCheckUserOnVerification.getUserInfo().getMOBILE())) {
                            // The tag is checked again because another response may have started a
                            // countdown since the click.
                            String tag = m_context.m_initactivity.m_verificationTxt.getTag().toString();
                            if ("FS".equalsIgnoreCase(tag)) {
                                m_context.m_initactivity.m_verificationTxt.setTextColor(Color.rgb(153, 153, 153));
                                m_context.m_initactivity.m_verificationTxt.setTag("WAIT");
                                Timer timer = new Timer();
                                // First tick after 1 s, then every 1 s on the timer thread. num
                                // goes 59, 58 … 1 as what-0 messages; at 0 the timer stops and
                                // message 1 resets the button, 60 seconds after the start.
                                timer.schedule(new TimerTask() {
                                    int num = 60;

                                    @Override
                                    public void run() {
                                        // Stops ticking once the screen is closing, so no further
                                        // messages target its views.
                                        if (m_context.isFinishing()) {
                                            timer.cancel();
                                            return;
                                        }
                                        num--;
                                        Message msg = new Message();
                                        Bundle data = new Bundle();
                                        data.putInt("num", num);
                                        msg.setData(data);
                                        msg.what = 0;
                                        if (num <= 0) {
                                            timer.cancel();
                                            myHandler.sendEmptyMessage(1);
                                        } else {
                                            myHandler.sendMessage(msg);
                                        }
                                    }
                                }, 1000, 1000);
                                // The code and account are stored before the SMS reply arrives, so
                                // they stay set whether or not sending succeeds.
                                m_randomCode = RegUtil.randomNum(6);
                                m_codeAcct = acct;
                                String shortMessage = "您医事通忘记密码的手机验证代码为:" + m_randomCode;
                                // The SMS goes to the mobile number returned by the server, not to
                                // the entered account text.
                                UpdateInputSms(getCheckUserOnVerification.getUserInfo().getMOBILE(), shortMessage);
                            }
                        } else {
                            Toast.makeText(m_context, "对不起,该账户不存在或者没有绑定手机号，如有疑问请联系客服400-000-0000", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(m_context, "对不起,该账户不存在或者没有绑定手机号，如有疑问请联系客服400-000-0000", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // On a failed lookup, the server's info text is shown if present; otherwise
                    // nothing is shown.
                    if (!TextUtils.isEmpty(getCheckUserOnVerification.getInfo())) {
                        Toast.makeText(m_context, getCheckUserOnVerification.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });
    }

    /**
     * Receives the countdown messages from the timer thread and updates the button on the thread
     * that created this object. what 0 shows the remaining seconds; what 1 restores the blue
     * colour, the "FS" tag and the request text.
     */
    @SuppressLint("HandlerLeak")
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    int num = msg.getData().getInt("num");
                    m_context.m_initactivity.m_verificationTxt.setText("已发送(" + num + "秒)");
                    break;
                case 1:
                    m_context.m_initactivity.m_verificationTxt.setTextColor(Color.rgb(53, 138, 228));
                    m_context.m_initactivity.m_verificationTxt.setTag("FS");
                    m_context.m_initactivity.m_verificationTxt.setText("获取验证码");
                    break;
            }
        }
    };

    /**
     * Re-checks the account and, on success with user info, opens ResetPasswordActivity with the
     * account and user id from the server.
     */
    public void UpdateUserInfo(String acct) {
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "userService");
        param.put("method", "checkUserOn");
        param.put("logonAcct", acct);
        param.put("userTypeId", "1");
        m_context.getData(param, new BaseActivity.onNetworkListener() {

            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetCheckUserOnVerification getCheckUserOnVerification = GsonUtil.toGson(successResult, GetCheckUserOnVerification.class);
                if (getCheckUserOnVerification.getResult() != null && getCheckUserOnVerification.getResult().equals("success")) {
                    if (getCheckUserOnVerification.getUserInfo() != null) {
                        Intent intent = new Intent(m_context, ResetPasswordActivity.class);
                        intent.putExtra("acct", getCheckUserOnVerification.getUserInfo().getLOGON_ACCT());
                        intent.putExtra("id", getCheckUserOnVerification.getUserInfo().getUSER_ID());
                        m_context.startActivity(intent);
                    } else {
                        Toast.makeText(m_context, "该用户不存在", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!TextUtils.isEmpty(getCheckUserOnVerification.getInfo())) {
                        Toast.makeText(m_context, getCheckUserOnVerification.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });
    }

    /**
     * Order matters: an empty code, then a code mismatch, then the click guard, then the account
     * match; only the last step starts a network call.
     */
    private void VerifyUserInfo() {
        Toast alert = Toast.makeText(m_context, "", Toast.LENGTH_SHORT);
        XEditText et_verificationcode = (XEditText) m_context.findViewById(R.id.forgetpassword_et_verification);
        String verificationcode = et_verificationcode.getText().toString().trim();
        if (verificationcode.length() < 1) {
            alert.setText("验证代码不能为空！");
            alert.show();
        } else if (!verificationcode.equals(m_randomCode)) {
            Toast.makeText(m_context, "验证码错误！", Toast.LENGTH_SHORT).show();
        } else {
            if (!waitClick) {
                waitClick = true;
                // Clears the guard after 30 seconds on the timer thread, so at most one
                // confirmation runs per window, even if that one fails.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        waitClick = false;
                        timer.cancel();
                    }
                }, 1000 * 30);
                String mobile = m_context.m_initactivity.m_mobile.getText().toString().trim();
                // An empty field, or an account changed after the code was sent, is rejected here;
                // the second case reuses the wrong-code message.
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(m_context, "请输入您的手机号码!", Toast.LENGTH_SHORT).show();
                } else if (!mobile.equals(m_codeAcct)) {
                    Toast.makeText(m_context, "验证码错误！", Toast.LENGTH_SHORT).show();
                } else {
                    UpdateUserInfo(mobile);
                }
            } else {
                Toast.makeText(m_context, "请勿频繁点击！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Back closes the keyboard and the screen and returns false; menu returns true; any other key
     * returns false at once.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                m_context.closeSoftInput();
                m_context.finish();
                result = false;
                break;
            case KeyEvent.KEYCODE_MENU:
                result = true;
                break;
            default:
                return false;
        }
        return result;
    }
}
