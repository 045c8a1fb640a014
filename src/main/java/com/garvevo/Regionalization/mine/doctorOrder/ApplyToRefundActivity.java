/*
 * Shows a refund request form for one expert registration, which arrives in the intent under
 * "data". The user picks one of two refund types, types a reason, and submits it to the server.
 * getLayoutId names the layout and afterCreate reads the registration. Clicks reach onViewClicked,
 * which either updates the type selection, closes the screen, or calls applyToRefund to validate
 * and send the request.
 */
package com.garvevo.Regionalization.mine.doctorOrder;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.GetExpertRegResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.ToastUtil;
import com.garvevo.views.TitleBarView;

import java.util.HashMap;

public class ApplyToRefundActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.iv_only)
    ImageView ivOnly;
    @BindView(R.id.iv_doctor)
    ImageView ivDoctor;
    @BindView(R.id.ll_fish)
    LinearLayout llFish;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.ed_backReason)
    EditText edBackReason;
    /**
     * The registration being refunded, read in afterCreate. It must be present before submitting,
     * because applyToRefund reads its unique id.
     */
    GetExpertRegResult.ExpertRegListBean item;
    private int backType = 0;//退款类型, 由 iv_only (0) 或 iv_doctor (1) 选择
    @Override
    protected int getLayoutId() {
        return R.layout.applyto_refund_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        item = getIntent().getParcelableExtra("data");
    }



    @OnClick({R.id.iv_only, R.id.iv_doctor, R.id.ll_fish, R.id.ll_submit})
    public void onViewClicked(View view) {
        // The two image views act as a pair of radio choices: tapping one sets backType and swaps
        // both images, so the chosen view shows order_select and the other shows order_choice.
        switch (view.getId()) {
            case R.id.iv_only:
                backType = 0;
                ivOnly.setImageResource(R.drawable.order_select);
                ivDoctor.setImageResource(R.drawable.order_choice);
                break;
            case R.id.iv_doctor:
                backType = 1;
                ivOnly.setImageResource(R.drawable.order_choice);
                ivDoctor.setImageResource(R.drawable.order_select);
                break;
            case R.id.ll_fish:
                finish();
                break;
            case R.id.ll_submit:
                applyToRefund();
                break;
        }
    }

    /**
     * Builds the request map from the service and method names, the registration id, and backType
     * sent as a string, for example "1" after tapping iv_doctor.
     */
    private void applyToRefund() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "regExpertService");
        param.put("method", "applyToRefund");
        param.put("regUniqueId",item.getREG_UNIQUE_ID());
        param.put("backType",backType+"");
        // Rejects reasons shorter than 6 characters before any dialog or request, so a 5-character
        // reason only shows a toast. Spaces count toward the length because the text is not
        // trimmed.
        if (edBackReason.getText().toString().length()<6){
            ToastUtil.showToast(mActivity,"退款说明必须不少于6个字");
            return;
        }
        param.put("backReason",edBackReason.getText().toString());
        // The dialog appears only after validation passes, so the early return above never leaves
        // it open.
        LoadingUtils.show(mActivity);
        // On success the loading dialog is dismissed and the screen returns RESULT_OK and closes.
        // On either error only the loading dialog is dismissed, so the form and the typed reason stay.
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
