/*
 * Login password management screen: it shows a title bar and two rows, and one click handler sends
 * each row to its next screen through ActivityHelper. The change row opens ChangePasswordActivity.
 * The forgot row opens LoginVerificationActivity, which checks an SMS code before the user may set
 * a new login password.
 */
package com.garvevo.Regionalization.mine.password;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.ChangePasswordActivity;
import com.garvevo.base.BaseActivity;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.views.TitleBarView;

public class LoginPasswordManageActivity extends BaseActivity {


    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.rl_change_pass)
    RelativeLayout rlChangePass;
    @BindView(R.id.rl_forget)
    RelativeLayout rlForget;

    @Override
    protected int getLayoutId() {
        return R.layout.login_password_magena_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initTitleBar("登录密码管理");
    }

    /**
     * Both row ids share this handler. The switch on the clicked view's id picks the destination,
     * and any other id does nothing.
     */
    @OnClick({R.id.rl_change_pass, R.id.rl_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_change_pass:
                ActivityHelper.toNextActivity(mActivity, ChangePasswordActivity.class);
                break;
            case R.id.rl_forget:
                ActivityHelper.toNextActivity(mActivity, LoginVerificationActivity.class);
                break;
        }
    }
}
