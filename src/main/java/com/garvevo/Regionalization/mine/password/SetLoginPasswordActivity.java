/*
 * Lets the user enter a new login password twice. Once the entries are non-empty and match, it
 * sends the value to userService's updateUser for the current user. A successful save is followed
 * by a toast, RESULT_OK and finish, which lets the calling verification screen close as well.
 * Errors only dismiss the loading indicator.
 */
package com.garvevo.Regionalization.mine.password;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.UserInfoBean;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.ToastUtil;
import com.garvevo.utils.UserUtil;
import com.garvevo.views.TitleBarView;

import java.util.HashMap;

public class SetLoginPasswordActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.ed_pass)
    EditText edPass;
    @BindView(R.id.ed_pass_c)
    EditText edPassC;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Filled with the stored user when a save starts; only its user id is used.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.set_login_password_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initTitleBar("设置登录密码");
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // Only the first field is checked for emptiness. An empty confirmation next to a filled
        // first field fails the equality check below instead.
        if (edPass.getText().toString() != null && !edPass.getText().toString().equals("")) {
            if (edPass.getText().toString().equals(edPassC.getText().toString())) {
                // Both texts are equal at this point, so sending the confirmation value is the
                // same as sending the first.
                setLoginPwd(edPassC.getText().toString());
            } else {
                ToastUtil.showToast(mActivity, "两次输入密码不一致");
            }
        } else {
            ToastUtil.showToast(mActivity, "请输入登录密码");
        }
    }

    private void setLoginPwd(final String newPassword) {
        userInfoBean = UserUtil.get(mActivity);
        LoadingUtils.show(this);
        HashMap<String, Object> param = new HashMap<>();
        param.put("method", "updateUser");
        param.put("service", "userService");
        param.put("userId", userInfoBean.getUSER_ID());
        param.put("logonPwd", newPassword);
        getData(param, BaseResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                LoadingUtils.cancel();
                ToastUtil.showToast(mActivity, "密码设置成功");
                // RESULT_OK is the value LoginVerificationActivity checks in onActivityResult
                // before finishing itself.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // No toast is shown on failure; the screen stays open with its inputs so the user
                // can retry.
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }
}
