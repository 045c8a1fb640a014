/*
 * Shows the details of one vaccination reminder record, which arrives as a parcelable extra, by
 * filling the layout's text views from the record's getters in afterCreate. Each text field is set
 * only when its getter returns non-null, so a null value leaves the layout's own text in place.
 * The price is written with a currency suffix, and the hint text at the bottom has its leading
 * label tinted in the theme color.
 */
package com.garvevo.Regionalization.mine.orderService.present;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.orderService.bean.result.GetMcDzResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.views.TitleBarView;

public class InoculationDetailActivity extends BaseActivity {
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
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_service_phone)
    TextView tvOrderServicePhone;
    @BindView(R.id.tv_tx)
    TextView tvTx;
    private GetMcDzResult.DzListBean resultMapListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.inoculation_woman_detail_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initTitleBar("提醒详情");
        // The list fragment puts the tapped item under the key "data". Without that extra this is
        // null and the first getter call below fails, so the activity must be started with it.
        resultMapListBean = getIntent().getParcelableExtra("data");
        if (resultMapListBean.getPRODUCT_NAME() != null) {
            tvServiceName.setText(resultMapListBean.getPRODUCT_NAME());
        }
        if (resultMapListBean.getPAY_NUM() != null) {
            tvOrderId.setText(resultMapListBean.getPAY_NUM());
        }
        if (resultMapListBean.getCREATE_TIME() != null) {
            tvOrderTime.setText(resultMapListBean.getCREATE_TIME());
        }
        // Unlike the other fields, the price has no null check; its string form is simply joined
        // to the unit suffix.
        tvOrderPrice.setText(resultMapListBean.getPRICE() + "元");

        if (resultMapListBean.getUSER_NAME() != null) {
            tvOrderUser.setText(resultMapListBean.getUSER_NAME());
        }
        if (resultMapListBean.getBORNTIME() != null) {
            tvTime.setText(resultMapListBean.getBORNTIME());
        }
        if (resultMapListBean.getCALL_PHONE() != null) {
            tvOrderServicePhone.setText(resultMapListBean.getCALL_PHONE());
        }
        SpannableString spannableString = new SpannableString("温馨提醒: 系统会提前3天短信提醒您的宝宝近期需要接种的疫苗");
        // The span covers indexes 0 to 4, since the end index 5 is exclusive. That is the
        // four-character label plus its colon, so only that prefix is colored.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_blue)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTx.setText(spannableString);
    }
}
