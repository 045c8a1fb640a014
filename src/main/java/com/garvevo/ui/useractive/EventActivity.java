/*
 * Drives account activation. The verification button checks the mobile number, starts a 60-second
 * countdown and sends a code from RegUtil.randomNum by SMS on a background thread. The next button
 * compares the typed code with it and then marks the pending user active on the server. Background
 * work stores its outcome in fields and posts a message to myHandler, which updates the countdown
 * label and shows toasts on the main thread. The label's tag, FS or WAIT, gates new requests, and
 * waitClick blocks repeat submissions for 30 seconds.
 */
package com.garvevo.ui.useractive;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.utils.RegUtil;
import com.garvevo.utils.ValUtil;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class EventActivity {

    /**
     * UserActiveActivity上下文
     */
    public UserActiveActivity m_context = null;

    /**
     * 点击标示
     */
    private boolean waitClick = false;

    /**
     * 验证码倒计时
     */
    public TextView m_verification = null;


    /**
     * 随机生成的验证码
     */
    public String randomCode;

    /**
     * 发送验证码
     */
    public String result, codeinfo;

    /**
     * 发往手机的号码
     */
    public String sendmsgmobile;


    /**
     * 修改用户
     */
    public String updateuserresult = null, updateuserinfo = null;
    /**
     * Set to the server's user object only when UpdateUser gets a success result.
     */
    public JSONObject updateuser = null;


    /**
     * 发送短信接口
     */
    public String inputsmsresult = null, inputsmsinfo = null;

    /**
     * 验证码错误
     */
    public String coderesult = null;

    /**
     * 激活数据处理
     */
    @SuppressLint({"HandlerLeak", "CutPasteId"})
    private Handler myHandler = new Handler() {
        // 重写消息处理函数
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 carries the remaining seconds from the countdown timer, and 1 restores the
            // label once the countdown ends. The two ConstDefault codes report the SMS and
            // activation outcomes held in fields written by the worker threads.
            switch (msg.what) {
                case 0:
                    TextView v = (TextView) m_context.findViewById(R.id.useractive_tv_verification);
                    int num = msg.getData().getInt("num");
                    v.setText(num + "秒");
                    break;
                case 1:
                    TextView v2 = (TextView) m_context.findViewById(R.id.useractive_tv_verification);
                    // m_verification was assigned in onClick before the countdown started, so it
                    // is the same label as v2.
                    m_verification.setBackgroundResource(R.drawable.circularcodenormal);
                    v2.setTag("FS");
                    v2.setText("获取验证码");
                    break;
                case ConstDefault.HandlerMessage.UserActive_UpdateVerifyMsg:
                    // The sending thread posts this message only after UpdateInputSms returns, so
                    // the field already holds that call's outcome.
                    if( inputsmsresult!=null&&inputsmsresult.equals("success"))
                    {
                        Toast.makeText(m_context,"验证码已发送到您的手机，请注意查收!", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        Toast.makeText(m_context,"验证码短信发送失败了，请重试!", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case ConstDefault.HandlerMessage.UserActive_UpdateRegUser:
                    if(updateuserresult!=null&&updateuserresult.equals("success")){
                        Toast.makeText(m_context, "激活成功！请登录！", Toast.LENGTH_SHORT).show();
                        // On success the screen closes; on failure it stays open for a retry. In
                        // both cases the loading dialog is then dismissed.
                        m_context.finish();

                    }else{
                        Toast.makeText(m_context, "激活失败！请重试或者拨打客户电话激活！", Toast.LENGTH_SHORT).show();
                    }
                    if(m_context.m_dataloading.isShowing())
                    {
                        m_context.m_dataloading.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 构造函数
     *
     * @param activity
     */
    public EventActivity(UserActiveActivity activity) {
        m_context = activity;
    }


    /**
     * 点击控件事件
     *
     * @param view
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.useractive_iv_back:
                m_context.finish();
                break;
            case R.id.useractive_tv_verification:
                // 手机号
                EditText et_mobile = (EditText) m_context.findViewById(R.id.useractive_et_mobilecontent);
                m_verification = (TextView) m_context.findViewById(R.id.useractive_tv_verification);
                final String mobile = et_mobile.getText().toString().trim();

                // 定义错误提示对象
                Toast t = Toast.makeText(m_context, "", Toast.LENGTH_SHORT);

                // 校验手机是否合法
                if (!ValUtil.isMobile(mobile)) {
                    // An invalid number stops here, before the tag check, so no countdown or SMS
                    // starts.
                    t.setText("用户手机号码输入有误!");
                    t.show();
                    break;
                }

                final TextView v = (TextView) m_context.findViewById(R.id.useractive_tv_verification);
                // Only an FS tag starts a new request; while the countdown holds WAIT, further
                // taps fall through to break.
                String tag = v.getTag().toString();
                if ("FS".equalsIgnoreCase(tag)) {
                    m_verification.setBackgroundResource(R.drawable.circularcodegray);
                    v.setTag("WAIT");

                    // The timer first fires after one second and then every second. num starts at
                    // 60 and is decremented before each send, so the label shows 59 down to 1; on
                    // the 60th tick num reaches 0 and message 1 restores the button.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        int num = 60;

                        @Override
                        public void run() {
                            // Stops the countdown once the activity is finishing, so no further
                            // messages are posted for a closing screen.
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
                    // Kept in randomCode so submitRegUserInfo can compare against it; each new
                    // request replaces the previous code.
                    randomCode = RegUtil.randomNum(6);
                    //发送验证码
                    final String shortMessage = "您医事通用户激活的手机验证代码为:" + randomCode;
                    // The network call runs off the main thread; its outcome reaches the UI only
                    // through the handler message sent after the call returns.
                    new Thread() {
                        public void run()
                        {
                            //发送短信接口
                            UpdateInputSms(mobile,shortMessage);
                            myHandler.sendEmptyMessage(ConstDefault.HandlerMessage.UserActive_UpdateVerifyMsg);
                        }
                    }.start();
                }
                break;
            case R.id.useractive_bu_nextbutton:
                submitRegUserInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Calls the SMS service through RegAction and stores the outcome in inputsmsresult. A null
     * response or unparseable JSON leaves the field null, which the handler reports as a failure.
     */
    public void UpdateInputSms(String sendmsgmobile,String shortMessage)
    {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("service", "smsService");
        param.put("method", "inputSms");
        param.put("USERNAME", "YOUR_SMS_USERNAME");
        param.put("PASSWORD", "YOUR_SMS_PASSWORD");
        param.put("TELEPHONE",sendmsgmobile);
        param.put("CONTENT", shortMessage);
        param.put("RE_SOURCE", "YSTADR");
        // Cleared first so that an earlier send's result is never mistaken for this one.
        inputsmsresult = null;
        String resultMap = RegAction.callMethod(param);
        if (resultMap != null)
        {
            JSONObject jsonObject = null;
            try
            {
                jsonObject = new JSONObject(resultMap);// 表示整个json字符串
                // opt returns null for a missing key, so an absent result also counts as a
                // failure.
                inputsmsresult = (String) jsonObject.opt("result");
                if("success".equals(inputsmsresult))
                {
                    CommonMethod.SystemOutLog("inputsmsresult",inputsmsresult);
                }
                else
                {

                    inputsmsinfo=(String)jsonObject.opt("message");
                    CommonMethod.SystemOutLog("inputsmsinfo",inputsmsinfo);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * 点击键盘事件
     *
     * @param keyCode
     * @param event
     * @return
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen, and menu is consumed through the final return true; other keys
        // return false so the system handles them.
        switch (keyCode) {
            // 返回键
            case KeyEvent.KEYCODE_BACK:
                m_context.finish();
                return true;
            // 菜单键
            case KeyEvent.KEYCODE_MENU:
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * 用户激活
     *
     * @return void
     * @Title: submitRegUserInfo
     */
    private void submitRegUserInfo() {

        // 定义错误提示对象
        Toast alert = Toast.makeText(m_context, "", Toast.LENGTH_SHORT);

        //手机号
        EditText et_acct = (EditText) m_context.findViewById(R.id.useractive_et_mobilecontent);
        final String acct = et_acct.getText().toString().trim();
        CommonMethod.SystemOutLog("acct",acct);
        // 手机号.
        if (acct.length() < 1) {
            alert.setText("手机号不能为空！");
            alert.show();
            return;
        }
        // After the empty check, lengths 1 to 4 and above 20 are rejected; for example, an
        // 11-character number passes.
        if (acct.length() < 5 || acct.length() > 20) {
            alert.setText("手机号长度应为5-20个字符！");
            alert.show();
            return;
        }

        //验证码
        EditText et_verificationcode = (EditText) m_context.findViewById(R.id.useractive_et_verificationcodecontent);
        final String verificationcode = et_verificationcode.getText().toString().trim();
        if (verificationcode.length() < 1) {
            alert.setText("验证代码不能为空！");
            alert.show();
            return;
        } else if (!verificationcode.equals(randomCode)) {
            Toast.makeText(m_context, "验证码错误！", Toast.LENGTH_SHORT).show();
            return;
        }
        // waitClick is cleared by a one-shot timer after 30 seconds, not when the request
        // finishes, so a second submit within that time is refused even if the first has already
        // failed.
        if (!waitClick) {
            waitClick = true;
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    waitClick = false;
                    timer.cancel();
                }
            }, 30000);

            // The handler dismisses this dialog when the activation result message arrives.
            m_context.m_dataloading.show();

            new Thread() {
                public void run() {
                    UpdateUser();
                    myHandler.sendEmptyMessage(ConstDefault.HandlerMessage.UserActive_UpdateRegUser);
                }

            }.start();
        } else {
            Toast.makeText(m_context, "请勿频繁点击！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 修改用户
     *
     */
    public void UpdateUser() {
        // With no pending user nothing is sent, and updateuserresult keeps its earlier value,
        // which is null on a fresh screen, so the handler reports a failure.
        if (m_context.m_initactivity.noactiveuser == null) {
            return;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("service", "userService");
        param.put("method", "updateUser");
        // Concatenating with an empty string turns each opt value into text; a missing key becomes
        // the text null.
        param.put("logonAcct", m_context.m_initactivity.noactiveuser.opt("LOGON_ACCT") + "");
        param.put("userId", m_context.m_initactivity.noactiveuser.opt("USER_ID") + "");
        param.put("isActive", "1");
        String resultMap = RegAction.callMethod(param);
        CommonMethod.SystemOutLog("resultMap",resultMap);
        if (resultMap != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(resultMap);// 表示整个json字符串
                // Unlike the SMS result, this field is not cleared before the call, so a null
                // response or a failed parse leaves any previous outcome in place.
                updateuserresult = (String) jsonObject.opt("result");
                if ("success".equals(updateuserresult)) {
                    CommonMethod.SystemOutLog("updateuserresult",updateuserresult);
                    updateuser = (JSONObject) jsonObject.opt("user");
                    CommonMethod.SystemOutLog("updateuser",updateuser);
                } else {
                    updateuserinfo = (String) jsonObject.opt("info");
                    CommonMethod.SystemOutLog("updateuserinfo",updateuserinfo);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


}
