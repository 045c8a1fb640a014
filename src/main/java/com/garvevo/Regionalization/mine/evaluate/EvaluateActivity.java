/*
 * Collects a service evaluation and posts it to the evaluateService endpoint. The EvaluateSend
 * parcel from the launching intent supplies the head image and the source, type and staff ids. A
 * radio group maps four choices to the codes "1" to "4", and two rating bars give star scores.
 * Pressing confirm checks the text length and the parcel; addServiceEvl then builds the request,
 * shows a loading indicator, and on success returns RESULT_OK and closes.
 */
package com.garvevo.Regionalization.mine.evaluate;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.evaluate.bean.send.EvaluateSend;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.ToastUtil;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.CircleImageView;
import com.garvevo.views.TitleBarView;

import java.util.HashMap;

/**
 * 评价模块
 */
public class EvaluateActivity extends BaseActivity {

    @BindView(R.id.cv_user_head)
    CircleImageView cvUserHead;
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
    @BindView(R.id.ed_conxt)
    EditText edConxt;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.rb_service)
    RatingBar rbService;
    @BindView(R.id.rb_level)
    RatingBar rbLevel;
    /**
     * Read once in afterCreate from the "data" extra; it stays null when the extra is absent, and
     * then confirm does nothing.
     */
    private EvaluateSend send;
    /**
     * Radio choice code; it stays "0" until the user picks a button, so an untouched group sends
     * "0".
     */
    private String servie_curative = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.evaluate_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initTitleBar("服务评价");
        send = getIntent().getParcelableExtra("data");
        if (send != null) {
            GlideUtils.loadCircleImage(this, send.getHeadUrl(), true, cvUserHead, R.drawable.common_staffimg);
        }
        // Checked id to code: resentful "1", commonly "2", satisfied "3", very good "4". Any other
        // id leaves the previous code in place.
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_resentful:
                        servie_curative = "1";
                        break;
                    case R.id.rb_commonly:
                        servie_curative = "2";
                        break;
                    case R.id.rb_satisfied:
                        servie_curative = "3";
                        break;
                    case R.id.rb_very_good:
                        servie_curative = "4";
                        break;
                }
            }
        });
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        // Text shorter than six characters stops submission with a toast. This check runs before
        // the null parcel check, so a missing parcel is only noticed once the text is long enough.
        if (edConxt.getText().length() < 6) {
            ToastUtil.showToast(this, "评价内容不得少于6");
            return;
        }
        if (send == null) {
            return;
        }
        addServiceEvl();
    }

    /**
     * 提交评价
     */
    private void addServiceEvl() {
        // Each of the three callbacks below cancels this indicator, so it never stays up after the
        // request ends.
        LoadingUtils.show(mActivity);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "evaluateService");
        param.put("method", "addServiceEvl");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        param.put("srcType", send.getSrcType());
        // When staffId is null the key is left out of the request entirely, rather than sent with
        // a null value.
        if (send.getStaffId() != null) {
            param.put("staffId", send.getStaffId());
        }
        param.put("content", edConxt.getText().toString());
        param.put("srcId", send.getSrcId());
        // Three scores go in one comma-separated string of key:value pairs. For example, "very
        // good" with 4.5 and 3 stars gives
        // "doctor_servie:4,servie_attitude:4.5,servie_curative:3.0", because getRating returns a
        // float.
        param.put("evNum", "doctor_servie:" + servie_curative + ",servie_attitude:" + rbService.getRating() + ",servie_curative:" + rbLevel.getRating());
        getData(param, BaseResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                LoadingUtils.cancel();
                // The launching screen can read RESULT_OK to learn that the evaluation was saved.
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
