/*
 * Signs a user in with an account name and password. A tap on the login button trims both inputs,
 * rejects empty ones with a short message, and otherwise sends a loginUser request through getData
 * while a loading indicator is shown. When the reply carries user info, an account whose IS_ACTIVE
 * is "2" only gets a message. Any other account is saved through UserUtil with its password
 * cleared, the getRy bean is saved, RESULT_OK is set, RongIMMange.connect is called with the saved
 * token and the screen closes, so the caller sees RESULT_OK on that path alone.
 */
package com.garvevo.Regionalization.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.forgetpassword.main.ForgetPasswordActivity;
import com.garvevo.Regionalization.login.bean.result.LoginResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.RongIMMange;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.ToastUtil;
import com.garvevo.utils.UserUtil;
import com.garvevo.views.TitleBarView;
import com.xw.repo.XEditText;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.userlogin_tv_mobiletitle)
    TextView userloginTvMobiletitle;
    @BindView(R.id.userlogin_et_mobile)
    XEditText userloginEtMobile;
    @BindView(R.id.userlogin_ll_mobilelayout)
    LinearLayout userloginLlMobilelayout;
    @BindView(R.id.userlogin_tv_passwordtitle)
    TextView userloginTvPasswordtitle;
    @BindView(R.id.userlogin_et_password)
    XEditText userloginEtPassword;
    @BindView(R.id.userlogin_ll_passwordlayout)
    LinearLayout userloginLlPasswordlayout;
    @BindView(R.id.userlogin_bu_loginbutton)
    Button userloginBuLoginbutton;
    @BindView(R.id.userlogin_iv_forgetpasswordimg)
    ImageView userloginIvForgetpasswordimg;
    @BindView(R.id.userlogin_tv_forgetpassword)
    TextView userloginTvForgetpassword;
    @BindView(R.id.userlogin_rl_forgetpasswordlayout)
    RelativeLayout userloginRlForgetpasswordlayout;
    @BindView(R.id.userlogin_ll_loginlayout)
    LinearLayout userloginLlLoginlayout;
    @BindView(R.id.userlogin_rl_middlelayout)
    RelativeLayout userloginRlMiddlelayout;

    @Override
    protected int getLayoutId() {
        return R.layout.login_layout;
    }

    /**
     * Only sets the title text; the input fields start as the layout defines them.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        initTitleBar("密码登录");
    }


    /**
     * Both clickable views land here and the id picks the action; ForgetPasswordActivity is
     * started without asking for a result, so returning from it leaves this screen open.
     */
    @OnClick({ R.id.userlogin_bu_loginbutton, R.id.userlogin_tv_forgetpassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.userlogin_bu_loginbutton:
                login();
                break;

            case R.id.userlogin_tv_forgetpassword:
                Intent intent = new Intent(mActivity, ForgetPasswordActivity.class);
                mActivity.startActivity(intent);
                break;

        }
    }

    //登录
    private void login() {

        // Trimming makes input of only spaces count as empty, e.g. "  " becomes "" and triggers
        // the prompt; the password is trimmed as well, so its leading and trailing spaces are not
        // sent.
        String mobile = userloginEtMobile.getText().toString().trim();
        String password = userloginEtPassword.getText().toString().trim();

        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(mActivity, "请输入您的手机号/身份证号/用户名", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(mActivity, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else {

            // The indicator shown here is cancelled in each of the three callbacks below, so any
            // new callback path must cancel it too.
            LoadingUtils.show(mActivity);
            HashMap<String, Object> param = new HashMap<>();
            param.put("service", "userService");
            param.put("method", "loginUser");
            param.put("logonAcct", mobile);
            param.put("logonPwd", password);
            // userTypeId and ry are sent with the same fixed values on every login from this
            // screen.
            param.put("userTypeId", "1");
            param.put("ry", "Y");
            // Device fields are added only when a token is stored; without one the request carries
            // just the six base entries.
            if(UserUtil.getUmenToken(mActivity)!=null)
            {
                param.put("deviceToken", UserUtil.getUmenToken(mActivity));
                param.put("appName", "android");
                param.put("appType", "android");
            }


            getData(param, LoginResult.class, new onNetworkObjListener() {

                @Override
                public void onSuccess(BaseResult successResult) {
                    LoadingUtils.cancel();
                    LoginResult loginResult = (LoginResult) successResult;
                    // A null result or missing user info is reported as a wrong name or password;
                    // no message from the reply is shown.
                    if(loginResult != null && loginResult.getUserInfo() != null){
                        // IS_ACTIVE is compared as text, so only the exact string "2" blocks
                        // sign-in; nothing is saved and the screen stays open.
                        if("2".equals(loginResult.getUserInfo().getIS_ACTIVE())){
                            ToastUtil.showToast(mActivity, "账号已被冻结，请联系客服！电话:4000-000-000");
                        }else{
                            // The password is not kept on the device with the user.
                            loginResult.getUserInfo().setLOGON_PWD(null);
                            UserUtil.save(mActivity, loginResult.getUserInfo());
                            // This save must come before the connect call below, because the token
                            // is read back from UserUtil rather than taken from loginResult.
                            UserUtil.saveRyBean(mActivity, loginResult.getRy());
                            // Setting RESULT_OK before finish lets the launching screen react to a
                            // completed login.
                            setResult(RESULT_OK);
                            RongIMMange.connect(getApplication(), UserUtil.getRyBean(mActivity).getToken());
                            closeSoftInput();
                            finish();
                        }
                    }
                    else{
                        ToastUtil.showToast(mActivity, "用户名或密码错误");
                    }

                }

                // Failures only hide the indicator; nothing is shown here and the entered text
                // stays for another attempt.
                @Override
                public void onError(Throwable e) {
                    LoadingUtils.cancel();
                }

                @Override
                public void onError() {
                    LoadingUtils.cancel();
                }
            });

        }
    }
}
