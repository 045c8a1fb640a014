/*
 * Shows one related user's record, received as the Parcelable extra "data", in editable fields,
 * and sends either an update or a delete request for it. afterCreate fills the fields and builds
 * the sex picker, and onViewClicked opens the picker or validates and calls updateUser. The title
 * bar's right click calls deleteRelUser. Both requests show a loading dialog and hide it in every
 * callback; only success sets RESULT_OK and closes the screen, while errors leave it open and
 * unchanged.
 */
package com.garvevo.Regionalization.mine.friend;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.friend.bean.result.GetRelUserResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.ToastUtil;
import com.garvevo.utils.UserUtil;
import com.garvevo.views.TitleBarView;
import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 好友详情
 */

public class UpFriendDeatailActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    /**
     * The ID card is displayed but made non-editable in afterCreate, yet its text is still sent
     * with every update.
     */
    @BindView(R.id.ed_crad_id)
    EditText edCradId;
    /**
     * Must be non-null before submitting or deleting, because updateUser and rightClick both read
     * its USER_ID without a check.
     */
    private GetRelUserResult.UsersBean usersBean;//详情

    @Override
    protected int getLayoutId() {
        return R.layout.friend_deatail_layout;
    }

    /**
     * Built once in afterCreate; its option list is attached again on each click of the sex row.
     */
    private OptionsPickerView pvOptions;
    /**
     * The position in this list is the options1 index the picker reports: 0 is 男 and 1 is 女.
     */
    private List<String> listSex;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initTitleBar("信息修改", "删除");
        //设置不可点击
        edCradId.setFocusable(false);
        edCradId.setFocusableInTouchMode(false);

        // Rebuilt through UsersBean.CREATOR; it stays null if the extra is missing, and then every
        // field is left blank.
        usersBean = getIntent().getParcelableExtra("data");
        if (usersBean != null) {
            if (usersBean.getNAME_CN() != null) {
                edName.setText(usersBean.getNAME_CN());
            }
            if (usersBean.getID_CARD() != null) {
                edCradId.setText(usersBean.getID_CARD());
            }
            // SEX codes "1" and "2" map to 男 and 女. Any other value leaves tvSex empty, so
            // submitting is blocked until a sex is picked.
            if ("1".equals(usersBean.getSEX())) {
                tvSex.setText("男");
            } else if ("2".equals(usersBean.getSEX())) {
                tvSex.setText("女");
            }
            if (usersBean.getMOBILE() != null) {
                edPhone.setText(usersBean.getMOBILE());
            }
            if (usersBean.getHOME_ADDR() != null) {
                edAddress.setText(usersBean.getHOME_ADDR());
            }
        }


        /**
         * 性别
         */
        listSex = new ArrayList<>();
        listSex.add("男");
        listSex.add("女");

        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only the first column is used. For example, picking the second row gives
                // options1 = 1 and listSex.get(1) = "女".
                tvSex.setText(listSex.get(options1));
            }
        }).setSubmitColor(getResources().getColor(R.color.text_blue))
                .setCancelColor(getResources().getColor(R.color.text_gray)).build();

    }

    @OnClick({R.id.rl_sex, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sex:
                // The list is set right before show, so the picker always shows the current
                // listSex.
                pvOptions.setPicker(listSex);
                pvOptions.show();
                break;
            case R.id.tv_sure:
                // The checks run in this order and only the first empty field gets a toast.
                // Blank-looking text such as " " passes because nothing is trimmed, and the ID
                // card is not checked.
                if (edName.getText().toString().equals("")) {
                    ToastUtil.showToast(mActivity, "请填写姓名");
                } else if (tvSex.getText().toString().equals("")) {
                    ToastUtil.showToast(mActivity, "请选择性别");
                } else if (edPhone.getText().toString().equals("")) {
                    ToastUtil.showToast(mActivity, "请填写手机号");
                } else if (edAddress.getText().toString().equals("")) {
                    ToastUtil.showToast(mActivity, "请填写联系地址");
                } else {
                    updateUser();
                }
                break;
        }
    }

    /**
     * 提交
     */
    private void updateUser() {
        // The dialog shown here is cancelled in all three callbacks below, so each outcome closes
        // it.
        LoadingUtils.show(mActivity);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "userService");
        param.put("method", "updateUser");
        param.put("userId", usersBean.getUSER_ID());
        // Reverses the SEX mapping. Any text other than 男 becomes "2"; the label only ever comes
        // from the initial mapping or from listSex, so it is 男 or 女.
        if (tvSex.getText().toString().equals("男")) {
            param.put("sex", "1");
        } else {
            param.put("sex", "2");
        }
        // Upper-casing turns a value like "abc123x" into "ABC123X" before sending.
        param.put("idCard", edCradId.getText().toString().toUpperCase());
        param.put("mobile", edPhone.getText().toString());
        param.put("nameCn", edName.getText().toString());
        param.put("homeAddr", edAddress.getText().toString());


        // The reply is parsed only as BaseResult, so nothing from it updates this screen; the
        // caller sees only RESULT_OK.
        getData(param, BaseResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                LoadingUtils.cancel();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // No message is shown on failure; the form keeps the user's edits so they can try
                // again.
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });

    }

    @Override
    protected void rightClick() {
        // The delete request goes out straight away, with no confirmation step here.
        super.rightClick();
        deleteRelUser(usersBean.getUSER_ID());
    }

    /**
     * 删除
     *
     * @param relUserId
     */
    private void deleteRelUser(String relUserId) {
        LoadingUtils.show(mActivity);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "userService");
        param.put("method", "deleteRelUser");
        // The logged-in user's id comes from UserUtil, and the friend's USER_ID goes in relUserId,
        // so the server gets both sides of the relation.
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        param.put("relUserId", relUserId);//被操作人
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
}
