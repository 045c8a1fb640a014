/*
 * Identity check before the payment password is set. The screen masks the user's stored mobile
 * number and sends a random six-digit code to it by SMS through smsService. It then compares the
 * typed code with the copy kept in memory. Sending grays the button and starts a 60-second
 * TimeCount. isStart blocks resends until the timer finishes or a send fails, and a failed send
 * restores the button by calling the timer's onFinish. A matching code opens SetPayPassActivity,
 * and a RESULT_OK that comes back closes this screen too.
 */
package com.garvevo.Regionalization.mine.password;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.ToastUtil;
import com.garvevo.utils.UserUtil;
import com.garvevo.views.TitleBarView;

import java.security.SecureRandom;
import java.util.HashMap;

public class OneVerificationActivity extends BaseActivity {


    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ed_verification)
    EditText edVerification;
    @BindView(R.id.tv_send_verification)
    TextView tvSendVerification;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * True from a send click until TimeCount.onFinish runs; while it is true, send clicks are
     * ignored.
     */
    private boolean isStart = false;

    private TimeCount time;

    /**
     * The last code sent. It stays 0 until the first send, and the next-button check treats 0 as
     * "nothing sent yet".
     */
    private int code;
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.oneverification_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initTitleBar("身份验证");
        phone = UserUtil.get(mActivity).getMOBILE();
        // Keeps the first four and last four characters, so 13812345678 becomes 1381***5678. A
        // number shorter than four characters makes substring throw.
        tvPhone.setText(phone.substring(0, 4) +
                "***" + phone.substring(phone.length() - 4, phone.length()));
    }


    @OnClick({R.id.tv_next, R.id.tv_send_verification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                if (edVerification.getText().length() > 0) {
                    // The typed text must equal the decimal form of code exactly: code 482913
                    // needs "482913", and any surrounding spaces make the check fail.
                    if (code != 0 && edVerification.getText().toString().equals(code + "")) {
                        ActivityHelper.toNextActivity(mActivity, SetPayPassActivity.class, 1);
                    } else {
                        ToastUtil.showToast(mActivity, "验证码有误");
                    }
                } else {
                    ToastUtil.showToast(mActivity, "请输入验证码");
                }
                break;
            case R.id.tv_send_verification:
                // Each send replaces code, so only the most recent SMS code passes the check.
                if (!isStart) {
                    tvSendVerification.setTextColor(getResources().getColor(R.color.text_gray));
                    tvSendVerification.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_gray_common));
                    isStart = true;
                    // 60000 ms in total, with a tick every 1000 ms.
                    time = new TimeCount(60000, 1000);
                    time.start();
                    getVerificationCode(phone);
                }
                break;
        }
    }

    /**
     *获取验证码
     */
    private void getVerificationCode(String phone){
        // nextInt(900000) gives 0..899999, so adding 100000 gives 100000..999999: always six
        // digits and never 0.
        code = new SecureRandom().nextInt(900000) + 100000;
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "smsService");
        param.put("method", "inputSms");
        param.put("USERNAME", "SMS_SERVICE_USERNAME");
        param.put("PASSWORD", "SMS_SERVICE_PASSWORD");
        param.put("TELEPHONE", phone);
        String content = "您正在找回医事通健康币支付密码,验证码" + code + ".为了您的账号安全,请勿告知他人.";
        param.put("CONTENT", content);
        param.put("RE_SOURCE", "yst_doc_android");
        // Success needs no action because the countdown is already running. Either error callback
        // resets the button through onSendFailed.
        getData(param, BaseResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
            }


            @Override
            public void onError(Throwable e) {
                onSendFailed();
            }

            @Override
            public void onError() {
                onSendFailed();
            }
        });
    }

    /**
     * Reached only from getVerificationCode's error callbacks, and that method runs only after a
     * send click has assigned time.
     */
    private void onSendFailed() {
        time.cancel();
        // CountDownTimer.cancel does not call onFinish, so onFinish is called directly to restore
        // the button's text and color and to clear isStart.
        time.onFinish();
        ToastUtil.showToast(mActivity, "验证码发送失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns RESULT_OK, such as SetPayPassActivity after a successful save,
        // also closes this screen.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they do not touch the views of a destroyed activity.
        if (time != null) {
            time.cancel();
        }
    }



    /**
     * 利用CountDownTimer进行倒计时的操作
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            isStart = false;
            tvSendVerification.setText("发送验证码");
            tvSendVerification.setTextColor(getResources().getColor(R.color.white));
            tvSendVerification.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_blue_normal));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //获取验证码按钮点击后，60s内不可点击
            tvSendVerification.setText("已发送(" + millisUntilFinished / 1000 + "秒)");
        }
    }
}
