/*
 * Shows one insurance order passed in under "data" as a parcelable. afterCreate copies each
 * non-null field into its TextView. It also builds two partly coloured link lines, and each of
 * them opens HTMLStringActivity. One link shows the order's notice text and the other shows its
 * terms text, both taken from the same order bean.
 */
package com.garvevo.Regionalization.mine.orderService;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.orderService.bean.result.GetBxOrderByConditionResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.views.TitleBarView;

public class HealthInsuranceDetailActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_user)
    TextView tvOrderUser;
    @BindView(R.id.tv_bbr_crad)
    TextView tvBbrCrad;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_order_user_service)
    TextView tvOrderUserService;
    @BindView(R.id.tv_bbr_crad_id)
    TextView tvBbrCradId;
    @BindView(R.id.tv_syr_user)
    TextView tvSyrUser;
    @BindView(R.id.tv_user_crad_id)
    TextView tvUserCradId;
    @BindView(R.id.tv_order_hospital)
    TextView tvOrderHospital;
    @BindView(R.id.tv_tbxz)
    TextView tvTbxz;
    @BindView(R.id.tv_bxtk)
    TextView tvBxtk;
    private GetBxOrderByConditionResult.ResultMapListBean resultMapListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.health_insurance_detail_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initTitleBar("保险详情");
        // The order bean is used without a null check, so this screen must be started with an
        // order under "data".
        resultMapListBean = getIntent().getParcelableExtra("data");
        if (resultMapListBean.getPRODUCT_NAME() != null)
            tvServiceName.setText(resultMapListBean.getPRODUCT_NAME());
        if (resultMapListBean.getTJ_ID() != null)
            tvOrderId.setText(resultMapListBean.getTJ_ID());
        if (resultMapListBean.getCREATE_TIME() != null)
            tvOrderTime.setText(resultMapListBean.getCREATE_TIME());
        // The price text is shown with the currency unit appended, so "99" becomes "99元".
        if (resultMapListBean.getPRICE_REAL() != null)
            tvOrderPrice.setText(resultMapListBean.getPRICE_REAL() + "元");
        if (resultMapListBean.getTB_USER() != null)
            tvOrderUser.setText(resultMapListBean.getTB_USER());
        // This view is filled from the TB_ fields, which are the policy-holder fields, despite its
        // id. The next assignment puts the relation string into tvOrderDate.
        if (resultMapListBean.getTB_CARD() != null)
            tvUserCradId.setText(resultMapListBean.getTB_CARD());
        if (resultMapListBean.getTB_INSURED_RELATION_STR() != null)
            tvOrderDate.setText(resultMapListBean.getTB_INSURED_RELATION_STR());
        if (resultMapListBean.getBX_USER() != null)
            tvOrderUserService.setText(resultMapListBean.getBX_USER());
        if (resultMapListBean.getBX_CARD() != null)
            tvBbrCradId.setText(resultMapListBean.getBX_CARD());
        SpannableString spannableString = new SpannableString("查看《投保须知》 和");
        // The string has 10 characters. The span runs from 2 to 9, end exclusive, so it colours
        // the bracketed title and the space after it, but not the first two characters or the
        // final one.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_blue)), 2, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTbxz.setText(spannableString);
        tvTbxz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The notice text is read from the bean at click time. A null value opens the page
                // with no content.
                Intent intent = new Intent(mActivity, HTMLStringActivity.class);
                intent.putExtra("title", "投保须知");
                intent.putExtra("data", resultMapListBean.getBX_NOTICE());
                startActivity(intent);
            }
        });
        SpannableString spannableString2 = new SpannableString("《保险条款》，明确个人利益和义务。");
        // The bracketed title is exactly the first six characters, so the span from 0 to 6 colours
        // only the title and leaves the rest of the sentence plain.
        spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_blue)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBxtk.setText(spannableString2);
        tvBxtk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, HTMLStringActivity.class);
                intent.putExtra("title", "保险条款");
                // This passes the terms text to the same HTML viewer with a different title. A
                // null value again gives an empty page.
                intent.putExtra("data", resultMapListBean.getBX_TERMS_AGREEMENT());
                startActivity(intent);
            }
        });
    }
}
