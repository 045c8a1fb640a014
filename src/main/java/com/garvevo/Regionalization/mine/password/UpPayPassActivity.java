/*
 * Screen for changing the payment password. The user enters the old password, a new one and a
 * confirmation, and tapping tv_next checks them and sends a setPayPwd request to accountService.
 * ButterKnife fills the fields through @BindView. The request goes through BaseActivity.getData,
 * whose listener hides the loading indicator in every callback and closes the screen only on
 * success.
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

public class UpPayPassActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.ed_pass)
    EditText edPass;
    @BindView(R.id.ed_pass_c)
    EditText edPassC;
    @BindView(R.id.tv_tx)
    TextView tvTx;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ed_old_pass)
    EditText edOldPass;

    @Override
    protected int getLayoutId() {
        return R.layout.uppaypass_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initTitleBar("修改支付密码");

    }

    /**
     * Checks run in order and stop at the first one that fails: old, new and repeat must each be
     * exactly 6 characters long, and only the length is checked. For example, old 123456, new
     * 654321 and repeat 654322 pass every length check but fail the equality check, which shows
     * the mismatch toast.
     */
    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        if (edOldPass.getText().toString().length() != 6) {
            ToastUtil.showToast(mActivity, "原始密码只能是6位数字");
        } else if (edPass.getText().toString().length() != 6) {
            ToastUtil.showToast(mActivity, "新密码只能是6位数字");
        } else if (edPassC.getText().toString().length() != 6) {
            ToastUtil.showToast(mActivity, "重复密码只能是6位数字");
        } else if (edPass.getText().toString()!=null&&!edPass.getText().toString().equals("")){
            if (edPass.getText().toString().equals(edPassC.getText().toString())) {
               // The confirmation value is sent as the new password; it was just found equal to
               // edPass, so either field gives the same text.
               setPayPwd(edPassC.getText().toString(),edOldPass.getText().toString());
            } else {
                ToastUtil.showToast(mActivity, "两次输入密码不一致");
            }
        }else {
            ToastUtil.showToast(mActivity, "请输入支付密码");
        }

    }
    /**
     * Builds the request map: method and service pick the server operation, userId comes from the
     * stored user, and payPwd and oldPwd carry the new and old passwords.
     */
    private void setPayPwd(String pwd,String oldPwd) {
        // The indicator shown here must be cancelled in every callback below, including both
        // onError variants, or it stays on screen.
        LoadingUtils.show(mActivity);
        HashMap<String, Object> param = new HashMap<>();
        param.put("method", "setPayPwd");
        param.put("service", "accountService");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        param.put("payPwd", pwd);
        param.put("oldPwd", oldPwd);
        getData(param, BaseResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                LoadingUtils.cancel();
                ToastUtil.showToast(mActivity, "支付密码修改成功");
                // Only success closes the screen; after either error the screen stays open with
                // the entered values.
                finish();
            }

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
