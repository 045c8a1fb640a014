/*
 * Lets the signed-in user change their password. onViewClicked reads the three text fields and
 * checks them in order, and only then calls loadData, which sends the old and new passwords with
 * the stored user id through getData. The passwords are copied into fields first because loadData
 * reads them from there, so it must run after the checks. A loading indicator shows while the
 * request runs, every callback cancels it, and only success closes the screen.
 */
package com.garvevo.Regionalization.mine;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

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

/**
 * 修改密码
 */

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.et_oldpassword)
    EditText etOldpassword;
    @BindView(R.id.et_newpassword)
    EditText etNewpassword;
    @BindView(R.id.et_checknewpassword)
    EditText etChecknewpassword;
    @BindView(R.id.bt_savechange)
    Button btSavechange;
    private String oldPassword;
    private String newPassword;
    private UserInfoBean userInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.change_password_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initTitleBar( "修改密码");
    }

    /**
     * The checks stop at the first failure: empty old password, then empty new or repeat field,
     * then length, then mismatch. For example, old "abc" with new "12345" shows the too-short
     * toast even when the repeat differs.
     */
    @OnClick(R.id.bt_savechange)
    public void onViewClicked() {
        oldPassword = etOldpassword.getText().toString();
        newPassword = etNewpassword.getText().toString();
        String checkNewPassWord = etChecknewpassword.getText().toString();

        if (oldPassword != null && !oldPassword.equals("")) {
            if (newPassword == null || checkNewPassWord == null || newPassword.equals("") || checkNewPassWord.equals("")) {
                ToastUtil.showToast(this, "新密码不能为空");
            } else if (newPassword.length() < 6) {
                ToastUtil.showToast(this, "新密码过短，请设置至少6位");
            } else {
                if (!newPassword.equals(checkNewPassWord)) {
                    ToastUtil.showToast(this, "2次新密码输入不一致，请重新输入");
                } else {
                    loadData();
                }
            }
        } else {
            ToastUtil.showToast(this, "原密码不能为空");
        }
    }

    /**
     * 联网请求数据
     */
    private void loadData() {
        // The user id comes from the stored user record, which is read at send time rather than
        // when the screen opens.
        userInfoBean = UserUtil.get(this);
        LoadingUtils.show(this);
        HashMap<String, Object> param = new HashMap<>();
        // method and service select the server call, and userId, oldLogonPwd and logonPwd are the
        // values it carries.
        param.put("method", "updateUser");
        param.put("service", "userService");
        param.put("userId", userInfoBean.getUSER_ID());
        // The server checks the old password; a wrong one comes back as a failure with its info.
        param.put("oldLogonPwd", oldPassword);
        param.put("logonPwd", newPassword);
        getData(param, BaseResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                //修改密码成功
                LoadingUtils.cancel();
                ToastUtil.showToast(ChangePasswordActivity.this, "密码修改成功");
                finish();
            }

            // Both error paths only hide the loading indicator and keep the screen open, so the
            // user can edit the fields and try again.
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
