/*
 * Shows the task center screen: it colours the status bar, reads the stored user, asks the server
 * for today's sign record and for the point balance, and opens on the new-task tab. Three tab rows
 * switch among fragments kept in one frame layout. A switch hides the previous fragment instead of
 * removing it, and moves the marker image to the chosen row. The isSign flag is set from the
 * sign-record reply and decides whether a tap on the sign button sends a sign request. A
 * successful sign marks the button as signed and, when the day-task fragment is showing, tells
 * that fragment as well.
 */
package com.garvevo.Regionalization.mine.taskcenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.taskcenter.bean.result.GetSignRecordResult;
import com.garvevo.Regionalization.mine.taskcenter.bean.result.GetUserInfoResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.UserInfoBean;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.ToastUtil;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.CircleImageView;
import com.gyf.barlibrary.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class TaskCenterActivity extends BaseActivity {

    @BindView(R.id.mymain_iv_back)
    ImageView mymainIvBack;
    @BindView(R.id.mymain_rl_toplayout)
    RelativeLayout mymainRlToplayout;
    @BindView(R.id.mymain_v_userinfotopbg)
    View mymainVUserinfotopbg;
    @BindView(R.id.mymain_v_userimg)
    CircleImageView mymainVUserimg;
    @BindView(R.id.mymain_tv_username)
    TextView mymainTvUsername;
    @BindView(R.id.tv_task_number)
    TextView tvTaskNumber;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.mymain_rl_userinfobottombglayout)
    RelativeLayout mymainRlUserinfobottombglayout;
    @BindView(R.id.mymain_rl_userinfolayout)
    RelativeLayout mymainRlUserinfolayout;
    @BindView(R.id.iv_new_task)
    ImageView ivNewTask;
    @BindView(R.id.rl_new_task)
    RelativeLayout rlNewTask;
    @BindView(R.id.iv_day_task)
    ImageView ivDayTask;
    @BindView(R.id.rl_day_task)
    RelativeLayout rlDayTask;
    @BindView(R.id.iv_advanced_task)
    ImageView ivAdvancedTask;
    @BindView(R.id.rl_advanced_task)
    RelativeLayout rlAdvancedTask;
    @BindView(R.id.task_frameLayout)
    FrameLayout taskFrameLayout;
    /**
     * Fragment now on screen. It is null until the first switch; switchContent reads it to hide
     * it, and to do nothing when the same tab is chosen again.
     */
    private Fragment mCurrentFragment;
    /**
     * Read once in onCreate. Every request method reads its user id, so they may only run after it
     * is set.
     */
    private UserInfoBean userInfoBean;
    @BindView(R.id.mymain_tv_heading)
    TextView mymainTvHeading;
    /**
     * True means no sign record exists for today, so a sign tap is allowed. It starts false, so
     * taps made before the record reply arrives, or after that request fails, are ignored.
     */
    public boolean isSign = false;

    @Override
    protected int getLayoutId() {
        return R.layout.task_center_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.theme_blue)
                .init();
        // Must be assigned before getSignRecord and getUserInfo below, because both put this
        // bean's user id into their requests.
        userInfoBean = UserUtil.get(mActivity);
        getSignRecord();
        // Opens on the new-task tab. The first switch has no current fragment, so nothing is
        // hidden.
        switchContent(FragmentTab.NEW);
        getUserInfo();
        //头像昵称
        GlideUtils.loadCircleImage(mActivity, UserUtil.get(mActivity).getICON_URL(), true, mymainVUserimg);
        // When the name is null, the label keeps whatever text the layout gives it.
        if (userInfoBean.getNAME_CN() != null) {
            mymainTvUsername.setText(userInfoBean.getNAME_CN());
        }
    }

    @OnClick({R.id.mymain_iv_back, R.id.rl_new_task, R.id.tv_sign, R.id.rl_day_task,
            R.id.rl_advanced_task})
    public void onViewClicked(View view) {
        // Each tab case switches the fragment first, then leaves exactly one of the three marker
        // images visible.
        switch (view.getId()) {
            case R.id.mymain_iv_back:
                finish();
                break;
            case R.id.rl_new_task:
                //新手任务
                switchContent(FragmentTab.NEW);
                ivNewTask.setVisibility(View.VISIBLE);
                ivDayTask.setVisibility(View.GONE);
                ivAdvancedTask.setVisibility(View.GONE);
                break;
            case R.id.tv_sign:
                //签到
                if (isSign) {
                    getsign();
                }
                break;
            case R.id.rl_day_task:
                //日常任务
                switchContent(FragmentTab.DAY);
                ivNewTask.setVisibility(View.GONE);
                ivDayTask.setVisibility(View.VISIBLE);
                ivAdvancedTask.setVisibility(View.GONE);
                break;
            case R.id.rl_advanced_task:
                //高级任务
                switchContent(FragmentTab.ADV);
                ivNewTask.setVisibility(View.GONE);
                ivDayTask.setVisibility(View.GONE);
                ivAdvancedTask.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Looks the tab up by its tag, so each fragment is created once and reused. For example, with
     * NEW showing, a first tap on DAY creates DayTaskFragment, adds it under the tag
     * "DayTaskFragment", shows it and hides NEW. A later tap on NEW finds that fragment by tag and
     * only shows it again.
     */
    private void switchContent(FragmentTab fragmentTab) {
        FragmentManager childFragmentManager = getSupportFragmentManager();
        Fragment toShowFragment = childFragmentManager.findFragmentByTag(fragmentTab.getTag());
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        if (toShowFragment == null) {
            try {
                // Builds the fragment through its class's no-argument constructor.
                toShowFragment = (Fragment) fragmentTab.getCls().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            transaction.add(R.id.task_frameLayout, toShowFragment, fragmentTab.getTag());
        } else {
            // Returns before commit, so the transaction already begun is dropped and nothing on
            // screen changes.
            if (mCurrentFragment == toShowFragment) {
                return;
            }
        }
        transaction.show(toShowFragment);
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        transaction.commit();
        // Updated right after commit. The commit is carried out later, but the next switch already
        // treats this fragment as current.
        mCurrentFragment = toShowFragment;
    }

    /**
     * Sends today's date from the device clock in yyyy-MM-dd form. Any non-empty list of records
     * counts as signed: isSign becomes false and the button reads as signed. A null or empty list
     * sets isSign to true. Both error callbacks only close the loading dialog, leaving isSign
     * unchanged.
     */
    public void getSignRecord() {
        LoadingUtils.show(mActivity);
        Date dt = new Date();
        SimpleDateFormat matter1 = new SimpleDateFormat("yyyy-MM-dd");
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "signService");
        param.put("method", "getSignRecord");
        param.put("userId", userInfoBean.getUSER_ID());
        param.put("signDateStr", matter1.format(dt));
        getData(param, GetSignRecordResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                LoadingUtils.cancel();
                GetSignRecordResult getSignRecordResult = (GetSignRecordResult) successResult;
                if (getSignRecordResult.getSignRecords() != null && getSignRecordResult.getSignRecords().size() > 0) {
                    isSign = false;
                    tvSign.setText("已签到");
                } else {
                    isSign = true;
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
     * Marks today as signed locally without asking the server. This also blocks further sign taps.
     */
    public void setSign() {
        tvSign.setText("已签到");
        isSign = false;
    }

    /**
     * Sends the sign request with no loading dialog. Both error callbacks do nothing, so isSign
     * stays true and a later tap sends the request again.
     */
    public void getsign() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "signService");
        param.put("method", "sign");
        param.put("userId", userInfoBean.getUSER_ID());
        getData(param, BaseResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                if (successResult.getInfo() != null) {
                    ToastUtil.showToast(TaskCenterActivity.this, successResult.getInfo());
                }
                setSign();
                // The tag match works because FragmentTab.DAY uses DayTaskFragment's simple name
                // as its tag. mCurrentFragment is already set by the switch made in onCreate.
                if (mCurrentFragment.getTag().equals(DayTaskFragment.class.getSimpleName())) {
                    ((DayTaskFragment) mCurrentFragment).setSign();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Pairs each tab with a tag and a fragment class. The tag is the key switchContent searches
     * for, so each tab needs a distinct one.
     */
    private enum FragmentTab {
        //新手任务
        NEW(NewTaskFragment.class.getSimpleName(), NewTaskFragment.class),
        //日常任务
        DAY(DayTaskFragment.class.getSimpleName(), DayTaskFragment.class),
        //高级任务
        ADV(AdvancedTaskFragment.class.getSimpleName(), AdvancedTaskFragment.class);

        private String tag;
        private Class cls;

        FragmentTab(String tag, Class cls) {
            this.tag = tag;
            this.cls = cls;
        }

        public String getTag() {
            return tag;
        }

        public Class getCls() {
            return cls;
        }
    }

    /**
     * 获取积分余额
     */
    private void getUserInfo() {
        // Asks for the user's info under type code "SC_JF". When the reply has a user, the score
        // is shown after a fixed label. Errors and a null user leave the label unchanged.
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "expUserService");
        param.put("method", "getUserInfo");
        param.put("userId", userInfoBean.getUSER_ID());
        param.put("typeCode", "SC_JF");
        getData(param, GetUserInfoResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                GetUserInfoResult getUserInfoResult = (GetUserInfoResult) successResult;
                if (getUserInfoResult.getUser() != null) {
                    tvTaskNumber.setText("当前积分余额为：" + getUserInfoResult.getUser().getSCORE());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onError() {

            }
        });
    }

}
