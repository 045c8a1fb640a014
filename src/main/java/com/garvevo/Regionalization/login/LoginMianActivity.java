/*
 * Entry screen offering login, registration and back. Login goes through
 * ActivityHelper.toNextActivity with request code 1. When a result of RESULT_OK arrives, this
 * screen also sets RESULT_OK and finishes, so a successful login closes both screens and reports
 * success to whoever opened this one. Registration starts UserRegistrationActivity without asking
 * for a result, and back hides the keyboard and finishes without setting a result.
 */
package com.garvevo.Regionalization.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.userregistration.UserRegistrationActivity;
import com.garvevo.base.BaseActivity;
import com.garvevo.utils.ActivityHelper;

public class LoginMianActivity extends BaseActivity {

    @BindView(R.id.userloginmain_iv_logoimg)
    ImageView userloginmainIvLogoimg;
    @BindView(R.id.userloginmain_tv_title)
    TextView userloginmainTvTitle;
    @BindView(R.id.userloginmain_iv_back)
    ImageView userloginmainIvBack;
    @BindView(R.id.userloginmain_rl_toplayout)
    RelativeLayout userloginmainRlToplayout;
    @BindView(R.id.userloginmain_bu_loginbutton)
    Button userloginmainBuLoginbutton;
    @BindView(R.id.userloginmain_bu_registerbutton)
    Button userloginmainBuRegisterbutton;
    @BindView(R.id.userloginmain_ll_loginregisterlayout)
    LinearLayout userloginmainLlLoginregisterlayout;
    @BindView(R.id.userloginmain_rl_middlelayout)
    RelativeLayout userloginmainRlMiddlelayout;

    @Override
    protected int getLayoutId() {
        return R.layout.login_mian_layout;
    }

    /**
     * No setup is needed beyond the layout.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }


    @OnClick({R.id.userloginmain_bu_loginbutton, R.id.userloginmain_bu_registerbutton, R.id.userloginmain_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.userloginmain_bu_loginbutton:
                ActivityHelper.toNextActivity(this, LoginActivity.class,1);
                break;
            case R.id.userloginmain_iv_back:
                closeSoftInput();
                finish();
                break;
            case R.id.userloginmain_bu_registerbutton:

                Intent intent = new Intent(mActivity, UserRegistrationActivity.class);
                mActivity.startActivity(intent);

                break;
        }
    }

    /**
     * requestCode is not checked, so RESULT_OK from any screen started for a result closes this
     * one; the registration screen is started without a result request, so its outcome never
     * arrives here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }
}
