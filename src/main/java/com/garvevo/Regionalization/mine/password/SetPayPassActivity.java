/*
 * Sets the payment password. Both entries must be exactly six characters long and identical before
 * setPayPwd sends the value to accountService for the current user. On success it returns
 * RESULT_OK and finishes, and OneVerificationActivity's onActivityResult takes that result as the
 * signal to close. Errors only dismiss the loading indicator.
 */
package com.garvevo.Regionalization.mine.password;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.ToastUtil;
import com.garvevo.utils.UserUtil;
import com.garvevo.views.TitleBarView;

import java.util.HashMap;

public class SetPayPassActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_tx)
    TextView tvTx;
    @BindView(R.id.ed_pass)
    EditText edPass;
    @BindView(R.id.ed_pass_c)
    EditText edPassC;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected int getLayoutId() {
        return R.layout.set_paypass_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initTitleBar("设置支付密码");
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        if (edPass.getText().toString() != null && !edPass.getText().toString().equals("")) {
            // The checks run in order and stop at the first failure: first-field length, then
            // confirmation length, then equality. For example, "12345" with "123456" stops at the
            // first toast, while "123456" with "654321" reaches the mismatch toast. Only the
            // length is checked here, not whether the characters are digits.
            if (edPass.getText().toString().length() != 6) {
                ToastUtil.showToast(mActivity, "新密码只能是6位数字");
            } else if (edPassC.getText().toString().length() != 6) {
                ToastUtil.showToast(mActivity, "重复密码只能是6位数字");
            } else if (!edPass.getText().toString().equals(edPassC.getText().toString())) {
                ToastUtil.showToast(mActivity, "两次输入密码不一致");
            } else {
                // Both texts are equal at this point, so sending the confirmation value is the
                // same as sending the first.
                setPayPwd(edPassC.getText().toString());
            }
        } else {
            ToastUtil.showToast(mActivity, "请输入支付密码");
        }
    }

    private void setPayPwd(String pwd) {
        LoadingUtils.show(mActivity);
        HashMap<String, Object> param = new HashMap<>();
        param.put("method", "setPayPwd");
        param.put("service", "accountService");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        param.put("payPwd", pwd);
        getData(param, BaseResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                LoadingUtils.cancel();
                // RESULT_OK lets the verification screen that launched this one finish as well.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // Failures leave the entered values in place and show no message.
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }
}
