/*
 * Payment password management screen. The change row first asks accountService for the user's
 * account info. If a pay password is already stored, it opens UpPayPassActivity to change it; if
 * not, it opens OneVerificationActivity to verify by SMS and set one. The forgot row goes straight
 * to OneVerificationActivity. A loading indicator covers the request and is dismissed on success
 * and on either error.
 */
package com.garvevo.Regionalization.mine.password;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.password.bean.GetAccountInfoResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;

import java.util.HashMap;

public class PayPassManageActivity extends BaseActivity {


    @BindView(R.id.rl_change_pass)
    RelativeLayout rlChangePass;
    @BindView(R.id.rl_forget)
    RelativeLayout rlForget;

    @Override
    protected int getLayoutId() {
        return R.layout.pay_pass_manage_layoyt;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initTitleBar("支付密码管理");
    }

    @OnClick({R.id.rl_change_pass, R.id.rl_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_change_pass:
                // The destination depends on account data, so this row navigates only after the
                // request answers.
                getAccountInfo();
                break;
            case R.id.rl_forget:
                ActivityHelper.toNextActivity(mActivity, OneVerificationActivity.class);
                break;
        }
    }


    private void getAccountInfo() {
        LoadingUtils.show(mActivity);
        HashMap<String, Object> param = new HashMap<>();
        param.put("method", "getAccountInfo");
        param.put("service", "accountService");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        getData(param, GetAccountInfoResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                LoadingUtils.cancel();
                // The cast relies on GetAccountInfoResult being the class passed to getData above.
                GetAccountInfoResult getAccountInfoResult = (GetAccountInfoResult) successResult;
                // Null and an empty string both count as "no pay password", which routes to
                // verification so one can be set.
                if (getAccountInfoResult.getPayPwd() != null && !getAccountInfoResult.getPayPwd().equals("")) {
                    ActivityHelper.toNextActivity(mActivity, UpPayPassActivity.class);
                } else {
                    ActivityHelper.toNextActivity(mActivity, OneVerificationActivity.class);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors only hide the loading indicator; the user stays on this screen with no
                // message.
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }
}
