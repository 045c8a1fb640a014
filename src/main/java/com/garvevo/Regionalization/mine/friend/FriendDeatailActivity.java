/*
 * Form to add a relative by name, ID card number, sex, phone and address. A valid ID card fills in
 * the sex, and a picker also lets the user choose it by hand. Confirm checks that all five fields
 * are non-empty and shows a confirmation dialog. It then chains requests: checkUserOn looks up the
 * ID card as a logon account, and an existing account's id goes straight to addRelUser; otherwise
 * regUser registers one first and passes the new id on. The indicator shown in addFriend stays up
 * across the chain, and success returns RESULT_OK and closes.
 */
package com.garvevo.Regionalization.mine.friend;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.friend.bean.result.RegUserResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.bean.result.UserBeanResult;
import com.garvevo.utils.CardUtil;
import com.garvevo.utils.DialogUtils;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.RegUtil;
import com.garvevo.utils.ToastUtil;
import com.garvevo.utils.UserUtil;
import com.garvevo.views.TitleBarView;
import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 添加亲友
 */
public class FriendDeatailActivity extends BaseActivity {

    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_crad_id)
    EditText edCradId;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    /**
     * Built once in afterCreate; its option list is set again each time the sex row is tapped.
     */
    private OptionsPickerView pvOptions;
    /**
     * Index 0 is 男 and 1 is 女; the picker's first option index reads straight from this list.
     */
    private List<String> listSex;

    @Override
    protected int getLayoutId() {
        return R.layout.friend_deatail_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initTitleBar("添加亲友");
        tvSure.setText("保存");
        listSex = new ArrayList<>();
        listSex.add("男");
        listSex.add("女");
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvSex.setText(listSex.get(options1));
            }
        }).setSubmitColor(getResources().getColor(R.color.text_blue))
                .setCancelColor(getResources().getColor(R.color.text_gray))
                .build();

        // Runs on every edit. The sex shows while the number validates and is cleared as soon as
        // it stops validating, which also wipes a sex picked by hand.
        edCradId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (CardUtil.validate(editable.toString())) {
                    tvSex.setText(CardUtil.sexCard(editable.toString()));
                } else {
                    // A cleared sex makes the save check on sex fail until the card validates
                    // again or a sex is picked.
                    tvSex.setText("");
                }
            }
        });
    }

    @OnClick({R.id.rl_sex, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sex:
                pvOptions.setPicker(listSex);
                pvOptions.show();
                break;
            case R.id.tv_sure: {
                // These checks only compare with the empty string, so input made only of spaces
                // passes.
                if (edName.getText().toString().equals("")) {
                    ToastUtil.showToast(mActivity, "请填写姓名");
                    return;
                }
                if (edCradId.getText().toString().equals("")) {
                    ToastUtil.showToast(mActivity, "请填写身份证号");
                    return;
                }
                if (tvSex.getText().toString().equals("")) {
                    ToastUtil.showToast(mActivity, "请选择性别");
                    return;
                }
                if (edPhone.getText().toString().equals("")) {
                    ToastUtil.showToast(mActivity, "请填写手机号");
                    return;
                }
                if (edAddress.getText().toString().equals("")) {
                    ToastUtil.showToast(mActivity, "请填写联系地址");
                    return;
                }
                // The dialog shows the name and ID card for confirmation. Only the sure callback
                // goes on; cancel leaves the form as it is.
                new DialogUtils.Builder(this)
                        .setdialogEnum(DialogUtils.DialogEnum.SAVE)
                        .setName(edName.getText().toString())
                        .setIdCrad(edCradId.getText().toString())
                        .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                            @Override
                            public void OnsureLinstener(String text) {
                                addFriend();
                            }

                            @Override
                            public void OncancelLinstener(String text) {

                            }
                        }).build().show();

                break;
            }
        }
    }

    /**
     * 保存亲友
     */
    private void addFriend() {
        // The indicator stays visible until one of the later callbacks in the chain cancels it.
        LoadingUtils.show(mActivity);
//判断是否是注册用户
        checkUserOn();
    }

    /**
     * 判断是否是注册用户
     */
    private void checkUserOn() {
        // Stops the user adding themselves. The match is exact and case-sensitive against the
        // logged-in user's stored ID card.
        if (UserUtil.get(mActivity).getID_CARD() != null && UserUtil.get(mActivity).getID_CARD().equals(edCradId.getText().toString())) {
            LoadingUtils.cancel();
            ToastUtil.showToast(mActivity, "不能添加自己为亲友");
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "userService");
        param.put("method", "checkUserOn");
        // The entered ID card number is queried as a logon account with user type "1".
        param.put("logonAcct", edCradId.getText().toString());
        param.put("userTypeId", "1");
        getData(param, UserBeanResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                UserBeanResult userBeanResult = (UserBeanResult) successResult;
                // A null userInfo means no account exists, so one is registered before linking.
                if (userBeanResult.getUserInfo() != null) {
                    // Appending to "" turns USER_ID into a string whatever its type.
                    addRelUser(userBeanResult.getUserInfo().getUSER_ID() + "");
                } else {       //添加用户后再添加亲友
                    regUser();
                }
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

    /**
     * 添加亲友
     *
     * @param relUserId 亲友Id
     */
    private void addRelUser(String relUserId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "userService");
        param.put("method", "addRelUser");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        param.put("relUserId", relUserId);
        // relStatus "1" is the same value the relatives list screen filters on.
        param.put("relStatus", "1");
        getData(param, BaseResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                LoadingUtils.cancel();
                setResult(RESULT_OK);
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

    /**
     * 注册用户
     */
    private void regUser() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "userService");
        param.put("method", "regUser");
        // The phone number serves as both the logon account and the mobile field.
        param.put("logonAcct", edPhone.getText().toString());
        // The ID card is upper-cased, so a trailing lowercase x is sent as X.
        param.put("idCard", edCradId.getText().toString().toUpperCase());
        param.put("mobile", edPhone.getText().toString());
        // A random password nobody knows; the relative sets their own through 忘记密码.
        param.put("logonPwd", RegUtil.randomNum(16));
        param.put("userTypeId", "1");
        param.put("nameCn", edName.getText().toString());
        param.put("homeAddr", edAddress.getText().toString());
        getData(param, RegUserResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                RegUserResult userBeanResult = (RegUserResult) successResult;
                // A null USER_ID ends the chain with only the indicator cancelled: no message is
                // shown and the form stays open.
                if (userBeanResult.getUser().getUSER_ID() != null) {
                    addRelUser(userBeanResult.getUser().getUSER_ID());
                } else {
                    LoadingUtils.cancel();
                }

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
