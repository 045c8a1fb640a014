/*
 * Settings screen that routes taps on five rows: the payment-password and login-password screens,
 * the about page, a confirm-then-dial dialog for the hotline, and a confirm-then-log-out dialog. A
 * single onViewClicked handles all of them by switching on the tapped view id, so a new row needs
 * both its id in the @OnClick list and a matching case. Logging out leaves RongIM, clears the
 * stored user and finishes with RESULT_OK for whichever screen started this one.
 */
package com.garvevo.Regionalization.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.password.LoginPasswordManageActivity;
import com.garvevo.Regionalization.mine.password.PayPassManageActivity;
import com.garvevo.base.BaseActivity;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.CustomDialog;
import com.garvevo.utils.UserUtil;
import com.garvevo.views.TitleBarView;

import io.rong.imkit.RongIM;

/**
 * 系统设置
 */

public class SettingActivity extends BaseActivity {

    @BindView(R.id.systemset_rl_changepasswordlayout)
    RelativeLayout systemsetRlChangepasswordlayout;
    @BindView(R.id.systemset_tv_changepassword)
    TextView systemsetTvChangepassword;
    @BindView(R.id.systemset_iv_changepasswordsign)
    ImageView systemsetIvChangepasswordsign;
    @BindView(R.id.systemset_rl_aboutourslayout)
    RelativeLayout systemsetRlAboutourslayout;
    @BindView(R.id.systemset_tv_aboutours)
    TextView systemsetTvAboutours;
    @BindView(R.id.systemset_iv_aboutourssign)
    ImageView systemsetIvAboutourssign;
    @BindView(R.id.systemset_rl_hotlinelayout)
    RelativeLayout systemsetRlHotlinelayout;
    @BindView(R.id.rl_pay_passwrod)
    RelativeLayout rlPayPasswrod;
    @BindView(R.id.tv_pay_passwrod)
    TextView tvPayPasswrod;
    @BindView(R.id.systemset_tv_hotline)
    TextView systemsetTvHotline;
    @BindView(R.id.systemset_iv_hotlinesign)
    ImageView systemsetIvHotlinesign;
    @BindView(R.id.systemset_tv_loginout)
    TextView systemsetTvLoginout;
    @BindView(R.id.systemset_ll_middlelayout)
    LinearLayout systemsetLlMiddlelayout;
    @BindView(R.id.systemset_ll_gooutbuttonlayout)
    LinearLayout systemsetLlGooutbuttonlayout;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @Override
    protected int getLayoutId() {
        return R.layout.setting_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initTitleBar("设置");
    }

    /**
     * The ids listed here and the switch cases must match; a listed id without a case does
     * nothing, because the switch has no default.
     */
    @OnClick({R.id.rl_pay_passwrod, R.id.systemset_rl_changepasswordlayout, R.id.systemset_rl_aboutourslayout,
            R.id.systemset_rl_hotlinelayout, R.id.systemset_tv_loginout})

    public void onViewClicked(View view) {
        // Each case either opens a screen directly or first builds a confirmation dialog, and only
        // the dialog's positive button performs the action.
        switch (view.getId()) {
            case R.id.rl_pay_passwrod:
                //设置支付密码
                ActivityHelper.toNextActivity(mActivity,PayPassManageActivity.class);
                break;
            case R.id.systemset_rl_changepasswordlayout:
                // 登录密码设置
                ActivityHelper.toNextActivity(mActivity,LoginPasswordManageActivity.class);
                break;

            case R.id.systemset_rl_aboutourslayout:
                // 关于我们
                ActivityHelper.toNextActivity(mActivity, AboutOursActivity.class);
                break;
            case R.id.systemset_rl_hotlinelayout:
                // 客服热线
                AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
                alert.setTitle("提示");
                // The number in this prompt and the one in the dial intent are separate literals,
                // so changing one means changing the other.
                alert.setMessage("确定要拨打4000000000吗？");
                alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user.
                        Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                        startActivity(phoneIntent);
                    }
                });
                alert.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Cancelling only closes the dialog; no dial intent is sent.
                        dialog.cancel();
                    }
                });
                alert.show();
                break;
            case R.id.systemset_tv_loginout:
                // 退出
                CustomDialog.Builder build = new CustomDialog.Builder(mActivity);
                build.setTitle("退出登录");
                build.setMessage("确认退出登录？");
                build.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The steps run in order: the dialog is dismissed first, then the RongIM
                        // session and the stored user are cleared, and only then is RESULT_OK set,
                        // so the caller sees a logged-out state.
                        dialog.dismiss();
                        RongIM.getInstance().logout();
                        UserUtil.clear(mActivity);
                        setResult(RESULT_OK);
                        finish();


                    }
                });
                build.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Cancelling only closes the dialog and keeps the user signed in.
                        dialog.dismiss();

                    }
                });

                build.create().show();
                break;
        }
    }
}
