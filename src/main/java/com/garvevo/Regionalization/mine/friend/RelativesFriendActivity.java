/*
 * Lists the current user's relatives from userService getRelUser and shows an empty notice when
 * there are none. The title bar's right button opens FriendDeatailActivity, and tapping a row
 * opens UpFriendDeatailActivity with that relative; both use request code 1. Any RESULT_OK that
 * comes back triggers a fresh fetch. listuser backs the adapter, so each fetch clears and refills
 * it in place, then notifies the adapter.
 */
package com.garvevo.Regionalization.mine.friend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.friend.bean.result.GetRelUserResult;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;
import com.garvevo.views.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 个人中心页--亲友管理
 */

public class RelativesFriendActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.lv_friend)
    ListView lvFriend;
    @BindView(R.id.ll_none_notice)
    LinearLayout llNoneNotice;
    /**
     * The adapter is built over listuser itself, so that list must be changed in place and never
     * replaced.
     */
    private CommonAdapter<GetRelUserResult.UsersBean> mApter;
    private List<GetRelUserResult.UsersBean> listuser = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.relatives_friend_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initTitleBar("亲友管理", "添加");
        getRelUser();
        mApter = new CommonAdapter<GetRelUserResult.UsersBean>(mActivity, listuser, R.layout.relatives_friend_item) {

            @Override
            public void convert(ViewHolder helper, final GetRelUserResult.UsersBean item, final int position) {
                helper.setText(R.id.tv_user_name, item.getNAME_CN());
                // A null ID card shows only the label, with no number.
                if (item.getID_CARD() != null) {
                    helper.setText(R.id.tv_user_crad_id, "身份证号:" + item.getID_CARD());
                } else {
                    helper.setText(R.id.tv_user_crad_id, "身份证号:");
                }
                // SEX code "1" shows 男 and "2" shows 女; any other value, null included, shows
                // blank.
                if ("1".equals(item.getSEX())) {
                    helper.setText(R.id.tv_user_sex, "男");
                } else if ("2".equals(item.getSEX())) {
                    helper.setText(R.id.tv_user_sex, "女");
                } else {
                    helper.setText(R.id.tv_user_sex, "");
                }
                helper.getConvertView().
                        setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mActivity, UpFriendDeatailActivity.class);
                                // The whole item is passed under the "data" extra for the edit
                                // screen.
                                intent.putExtra("data", item);
                                ActivityHelper.toNextActivity(RelativesFriendActivity.this, intent, 1);
                            }
                        });
            }
        };
        // The ListView shows llNoneNotice in place of rows whenever the adapter has no items.
        lvFriend.setEmptyView(llNoneNotice);
        lvFriend.setAdapter(mApter);
    }

    /**
     * 获取亲友列表
     */
    private void getRelUser() {
        LoadingUtils.show(mActivity);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "userService");
        param.put("method", "getRelUser");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        param.put("relStatus", "1");
        getData(param, GetRelUserResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                LoadingUtils.cancel();
                // The list is cleared before the result is checked, so a success with null or
                // empty users leaves the screen empty.
                listuser.clear();
                GetRelUserResult getRelUserResult = (GetRelUserResult) successResult;
                if (getRelUserResult != null) {
                    if (getRelUserResult.getUsers() != null) {
                        if (getRelUserResult.getUsers().size() > 0) {
                            listuser.addAll(getRelUserResult.getUsers());
                        }
                    }
                }
                mApter.notifyDataSetChanged();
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

    @Override
    protected void rightClick() {
        super.rightClick();
//        跳转 添加亲友
        Intent intent = new Intent(this, FriendDeatailActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so a RESULT_OK from either the add screen or the edit screen
        // reloads the list.
        if (resultCode == RESULT_OK) {
            getRelUser();
        }
    }
}
