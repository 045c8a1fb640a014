/*
 * Lets the user rate a doctor's answer and submit a written evaluation. On start it reads the
 * doctor id and the answer id from the intent, maps the four radio choices to a score string, and
 * fetches the doctor so the avatar can be shown. Pressing the submit view requires at least 6
 * characters of text, then posts one request that combines the radio score and both rating bars.
 * On success the screen returns RESULT_OK and closes. Both network calls show the loading
 * indicator and cancel it on every outcome.
 */
package com.garvevo.Regionalization.mine.evaluate;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.bean.result.GetDoctorListResult;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.ToastUtil;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.CircleImageView;
import com.garvevo.views.TitleBarView;

import java.util.HashMap;

/**
 * 问答评价
 */

public class AnswerEvaluateActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @BindView(R.id.cv_user_head)
    CircleImageView cvUserHead;
    @BindView(R.id.rb_service)
    RatingBar rbService;
    @BindView(R.id.rb_level)
    RatingBar rbLevel;
    @BindView(R.id.ed_conxt)
    EditText edConxt;
    @BindView(R.id.rb_very_good)
    RadioButton rbVeryGood;
    @BindView(R.id.rb_satisfied)
    RadioButton rbSatisfied;
    @BindView(R.id.rb_commonly)
    RadioButton rbCommonly;
    @BindView(R.id.rb_resentful)
    RadioButton rbResentful;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Stays null until getStaff gets back a non-empty doctor list, which is why initData checks it
     * before loading the avatar.
     */
    private DoctorsBean staffInfo;
    private String staffId, srcId;//医生ID，问答ID
    /**
     * Sent as "0" if the user never picks a radio button. The radio listener replaces it with "1"
     * through "4".
     */
    private String servie_curative="0";

    @Override
    protected int getLayoutId() {
        return R.layout.evaluate_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initTitleBar("服务评价");
        // getStringExtra returns null when an extra is absent. A null staffId is still passed to
        // getStaff, but addServiceEvl leaves the staffId key out of the request.
        staffId = getIntent().getStringExtra("staffId");
        srcId = getIntent().getStringExtra("id");
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The choices map from best to worst: very good gives "4", satisfied "3", commonly
                // "2" and resentful "1". Any other id leaves the previous value unchanged.
                switch (i) {
                    case R.id.rb_very_good:
                        servie_curative = "4";
                        break;
                    case R.id.rb_satisfied:
                        servie_curative = "3";
                        break;
                    case R.id.rb_commonly:
                        servie_curative = "2";
                        break;
                    case R.id.rb_resentful:
                        servie_curative = "1";
                        break;
                }
            }
        });
        getStaff(staffId);
    }

    /**
     * Loads the doctor's icon into the round avatar view, with a placeholder drawable shown while
     * loading or on failure.
     */
    private void initData() {
        if (staffInfo != null) {
            GlideUtils.loadCircleImage(this, staffInfo.getSTAFF_ICON(), true, cvUserHead, R.drawable.common_staffimg);
        }
    }

    /**
     * Asks the consult service for the doctor with this id and keeps only the first entry of the
     * returned list. A null or empty list shows a "no such doctor" toast and leaves staffInfo
     * null. Errors only hide the loading indicator.
     */
    private void getStaff(String staffId) {
        LoadingUtils.show(mActivity);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "consultService");
        param.put("method", "getDoctorList");
        param.put("staffId", staffId);
        getData(param, GetDoctorListResult.class, new BaseActivity.onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                GetDoctorListResult getDoctorListResult = (GetDoctorListResult) result;
                if (getDoctorListResult.getDoctors() != null && getDoctorListResult.getDoctors().size() > 0) {
                    staffInfo = getDoctorListResult.getDoctors().get(0);
                    initData();
                } else {
                    ToastUtil.showToast(mActivity, "没有该医生");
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

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        // Counts every character of the raw text, spaces included. For example, "great" is 5
        // characters and is rejected with a toast, while "great!" is 6 and is submitted.
        if (edConxt.getText().length() < 6) {
            ToastUtil.showToast(this, "评价内容不得少于6");
        } else {
            addServiceEvl(srcId, staffId);
        }
    }

    private void addServiceEvl(String srcId, String staffId) {
        LoadingUtils.show(mActivity);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "evaluateService");
        param.put("method", "addServiceEvl");
        // The current user's id is read from UserUtil at submit time rather than when the screen
        // opens.
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        param.put("srcType", "answer");
        if (staffId != null) {
            param.put("staffId", staffId);
        }
        param.put("content", edConxt.getText().toString());
        param.put("srcId", srcId);
        // Packs the three scores into one comma-separated string. getRating returns a float, so
        // the bars always show a decimal point. For example, picking satisfied with the service
        // bar at 4.5 and the level bar at 3 sends
        // "doctor_servie:3,servie_attitude:4.5,servie_curative:3.0".
        param.put("evNum", "doctor_servie:" + servie_curative + ",servie_attitude:" + rbService.getRating() + ",servie_curative:" + rbLevel.getRating());
        getData(param, BaseResult.class, new BaseActivity.onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                // Signals the calling screen that an evaluation was stored. On either error
                // callback the screen stays open with the user's input intact and shows no
                // message.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the annotated view fields and the submit click handler. The lookups search the
        // window's decor view, so they succeed only once the layout is in place, which is why this
        // runs after super.onCreate.
        ButterKnife.bind(this);
    }
}
