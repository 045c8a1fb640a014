/*
 * Shows a chat screen whose header panel is chosen by the query parameters of the intent's data
 * URI. afterCreate copies type, targetId and CONSULT_ID into static fields on MainActivity, then
 * picks a panel by type. Type "2" shows a countdown in hours, minutes and seconds, driven by
 * TimeCount through setChange. Types "3" and "5" fetch and show consultation details, and type "7"
 * fetches a staff card that opens DoctorDetailsActivity. Each request shows the loading dialog and
 * closes it in every callback, and onDestroy cancels any running timer.
 */
package com.garvevo.Regionalization.chats;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.chats.bean.result.ConsultListResult;
import com.garvevo.Regionalization.doctor.DoctorDetailsActivity;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.bean.result.GetDoctorListResult;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.CircleImageView;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;

/**
 * 聊天界面
 */
public class ChatActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_title)
    TextView ivTitle;
    @BindView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @BindView(R.id.tv_hours)
    TextView tvHours;
    @BindView(R.id.tv_d)
    TextView tvD;
    @BindView(R.id.tv_s)
    TextView tvS;
    @BindView(R.id.ll_DZ_FZ)
    RelativeLayout llDZFZ;
    @BindView(R.id.message_head_por)
    CircleImageView messageHeadPor;
    @BindView(R.id.tv_chat_name)
    TextView tvChatName;
    @BindView(R.id.tv_chat_sex)
    TextView tvChatSex;
    @BindView(R.id.tv_chat_age)
    TextView tvChatAge;
    @BindView(R.id.tv_chat_time)
    TextView tvChatTime;
    @BindView(R.id.tv_close_boot)
    TextView tvCloseBoot;
    @BindView(R.id.rl_boot)
    RelativeLayout rlBoot;
    @BindView(R.id.ll_FZ)
    LinearLayout llFZ;
    @BindView(R.id.ed_personal_specialty)
    TextView edPersonalSpecialty;
    /**
     * Hours from the last setChange call; afterCreate reads it to decide whether to start the
     * timer.
     */
    private int h = 0;
    /**
     * Created only on the type "2" path when under 48 hours, and cancelled in onDestroy.
     */
    private TimeCount time;
    private String title;//标题
    @BindView(R.id.ci_staffd)
    CircleImageView ciStaffd;
    @BindView(R.id.staff_name)
    TextView staffName;
    @BindView(R.id.staff_org)
    TextView staffOrg;
    @BindView(R.id.staff_deop)
    TextView staffDeop;
    @BindView(R.id.ll_staff)
    LinearLayout llStaff;
    /**
     * Remaining seconds as a decimal string, taken from the "data" query parameter.
     */
    private String data;

    @Override
    protected int getLayoutId() {
        return R.layout.chat_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // getIntent().getData() must not be null; any single query parameter may be null.
        title = getIntent().getData().getQueryParameter("title");
        // These are static fields, so they stay set after this screen closes and are overwritten
        // by the next ChatActivity.
        MainActivity.chatType = getIntent().getData().getQueryParameter("type");
        MainActivity.targetId = getIntent().getData().getQueryParameter("targetId");
        MainActivity.CONSULT_ID = getIntent().getData().getQueryParameter("CONSULT_ID");
        data = getIntent().getData().getQueryParameter("data");
        // A missing or empty title falls back to the app name.
        if (title != null && !title.equals("")) {
            ivTitle.setText(title);
        } else {
            ivTitle.setText(R.string.app_name);
        }
        // The constant goes first so a null type matches no branch, leaving only the back button
        // wired.
        if ("2".equals(MainActivity.chatType)) {
            llDZFZ.setVisibility(View.VISIBLE);
                if (data!=null) {
                    // Shows the full time at once, before the first tick, and sets h.
                    setChange(Integer.valueOf(data));
                    // For example, data "7200" gives h 2, so a 7,200,000 ms timer ticking every
                    // second starts. Data "180000" gives h 50, so the display stays static.
                    if (h < 48) {
                        time = new TimeCount(Integer.valueOf(data)* 1000, 1000);//构造CountDownTimer对象
                        time.start();
                    }
                }
        } else if ("3".equals(MainActivity.chatType) || "5".equals(MainActivity.chatType)) {
            llFZ.setVisibility(View.VISIBLE);
            ivTitle.setText("咨询详情");
            // Types "3" and "5" share this panel, and the fixed title replaces the one from the
            // URI.
            getConsult();
        } else if ("7".equals(MainActivity.chatType)) {
            llStaff.setVisibility(View.VISIBLE);
            // CONSULT_ID serves as the staff id for this request and as the "id" extra when the
            // card is tapped.
            getDoctorList();
            llStaff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, DoctorDetailsActivity.class);
                    intent.putExtra("id", MainActivity.CONSULT_ID);
                    ActivityHelper.toNextActivity(mActivity, intent);
                }
            });
        }
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick calls, which would otherwise keep writing to the views
        // of this destroyed screen.
        ImmersionBar.with(this).destroy();
        if (time != null) {
            time.cancel();
        }
    }

    /*定义一个倒计时的内部类*/
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Remaining time is truncated to whole seconds: 7,199,500 ms becomes 7199, shown as 1,
            // 59, 59.
            setChange((int) (millisUntilFinished / 1000));
        }
    }

    /*
     * 修改时间
     * */
    public void setChange(int time) {

        h = 0;
        int d = 0;
        int s = 0;
        // temp is the remainder below one hour; it is used only when time is at least 3600.
        int temp = time % 3600;
        if (time >= 3600) {
            h = time / 3600;
            if (temp != 0) {
                if (temp >= 60) {
                    d = temp / 60;
                    if (temp % 60 != 0) {
                        s = temp % 60;
                    }
                } else {
                    s = temp;
                }
            }
        } else {
            d = time / 60;
            if (time % 60 != 0) {
                s = time % 60;
            }
        }
        tvHours.setText(h + "");
        tvD.setText(d + "");
        tvS.setText(s + "");
    }

    /*
     * 获取咨询信息
     * */
    private void getConsult() {
        // The loading dialog is shown here. The success callback closes it before parsing, so it
        // closes on every successful response, even an empty one.
        LoadingUtils.show(mActivity);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "consultService");
        param.put("method", "getConsult");
        param.put("consultId", MainActivity.CONSULT_ID);
        getData(param, ConsultListResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                LoadingUtils.cancel();
                ConsultListResult consultListResult = (ConsultListResult) successResult;
                // Only the first consultation entry is displayed.
                if (consultListResult != null && consultListResult.getConsultList().size() > 0 && consultListResult.getConsultList().get(0) != null) {
                    if (consultListResult.getConsultList().get(0).getUSER_NAME() != null) {
                        tvChatName.setText(consultListResult.getConsultList().get(0).getUSER_NAME());
                    }
                    if (consultListResult.getConsultList().get(0).getUSER_SEX() != null) {
                        // Sex code "1" shows "男" and "2" shows "女"; any other value leaves the
                        // text as set in the layout.
                        if (consultListResult.getConsultList().get(0).getUSER_SEX() != null && consultListResult.getConsultList().get(0).getUSER_SEX().equals("1")) {
                            tvChatSex.setText("男");
                        } else if (consultListResult.getConsultList().get(0).getUSER_SEX() != null && consultListResult.getConsultList().get(0).getUSER_SEX().equals("2")) {
                            tvChatSex.setText("女");
                        }
                    }
                    if (consultListResult.getConsultList().get(0).getUSER_AGE() != null) {
                        tvChatAge.setText(consultListResult.getConsultList().get(0).getUSER_AGE());
                    }
                    if (consultListResult.getConsultList().get(0).getAPPRAISES_TIME() != null) {
                        // Keeps only the first ten characters of APPRAISES_TIME, after the prefix.
                        tvChatTime.setText("上次就诊时间:" + consultListResult.getConsultList().get(0).getAPPRAISES_TIME().substring(0, 10));
                    }
                    if (consultListResult.getConsultList().get(0).getCONSULT_CON() != null) {
                        edPersonalSpecialty.setText(consultListResult.getConsultList().get(0).getCONSULT_CON());
                    }
                    GlideUtils.loadCircleImage(ChatActivity.this, consultListResult.getConsultList().get(0).getICON_URL(), true, messageHeadPor);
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


    @OnClick(R.id.tv_close_boot)
    public void onViewClicked() {
        // isShown is also false when an ancestor of rlBoot is hidden, so a hidden parent sends
        // this click to the expand branch.
        if (rlBoot.isShown()) {
            Drawable drawable = getResources().getDrawable(R.drawable.zxxq_sqi_down);
            // setCompoundDrawables draws with the drawable's own bounds, which start empty.
            // Setting them to the minimum size first is what makes the arrow visible.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCloseBoot.setCompoundDrawables(null, null, drawable, null);
            // Collapsing shows the down arrow; the expand branch below shows the up arrow.
            rlBoot.setVisibility(View.GONE);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.zxxqsqi_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCloseBoot.setCompoundDrawables(null, null, drawable, null);
            rlBoot.setVisibility(View.VISIBLE);
        }
    }

    /*
     * 获取职员信息
     * */
    private void getDoctorList() {
        // As in getConsult, the loading dialog is closed in each callback.
        LoadingUtils.show(mActivity);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "consultService");
        param.put("method", "getDoctorList");
        param.put("staffId", MainActivity.CONSULT_ID);
        getData(param, GetDoctorListResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                LoadingUtils.cancel();
                GetDoctorListResult getDoctorListResult = (GetDoctorListResult) successResult;
                if (getDoctorListResult != null) {
                    if (getDoctorListResult.getDoctors() != null && getDoctorListResult.getDoctors().size() > 0) {
                        // common_staffimg is passed to the loader alongside the icon URL.
                        GlideUtils.loadCircleImage(ChatActivity.this, getDoctorListResult.getDoctors().get(0).getSTAFF_ICON(), true, ciStaffd, R.drawable.common_staffimg);
                        // Only the first doctor in the list is shown.
                        staffName.setText(getDoctorListResult.getDoctors().get(0).getSTAFF_NAME());
                        staffOrg.setText(getDoctorListResult.getDoctors().get(0).getORG_NAME());
                        staffDeop.setText(getDoctorListResult.getDoctors().get(0).getDEP_NAME());
                    }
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
