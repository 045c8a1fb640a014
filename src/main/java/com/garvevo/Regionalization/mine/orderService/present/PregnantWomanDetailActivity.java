/*
 * Shows the details of one pregnancy reminder record, passed in as a parcelable extra, by setting
 * each text view from the record in afterCreate. It follows the same null-guarded pattern as the
 * other reminder detail screens. It also trims the two date fields to their first 11 characters,
 * prints the remaining count with a month suffix, and colors the label of a longer hint text.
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

public class PregnantWomanDetailActivity extends BaseActivity {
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
    @BindView(R.id.tv_order_service_starttime)
    TextView tvOrderServiceStarttime;
    @BindView(R.id.tv_order_service_number)
    TextView tvOrderServiceNumber;
    @BindView(R.id.tv_tx)
    TextView tvTx;
    private GetMcDzResult.DzListBean resultMapListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.pregnant_woman_detail_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initTitleBar("提醒详情");
        // Requires the "data" extra set by the list fragment; a missing extra leaves this null and
        // the next line throws.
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
        tvOrderPrice.setText(resultMapListBean.getPRICE() + "元");

        if (resultMapListBean.getUSER_NAME() != null) {
            tvOrderUser.setText(resultMapListBean.getUSER_NAME());
        }
        if (resultMapListBean.getBORNTIME() != null) {
            // substring(0, 11) keeps characters 0 through 10, so a 19-character value shows only
            // its first 11. A non-null value shorter than 11 characters throws
            // StringIndexOutOfBoundsException.
            tvTime.setText(resultMapListBean.getBORNTIME().substring(0, 11));
        }
        if (resultMapListBean.getCALL_PHONE() != null) {
            tvOrderServicePhone.setText(resultMapListBean.getCALL_PHONE());
        }
        if (resultMapListBean.getSTART_TIME() != null) {
            tvOrderServiceStarttime.setText(resultMapListBean.getSTART_TIME().substring(0, 11));
        }
        // TIMES_REMAIN has no null check and its string form is shown with the month suffix; the
        // DZ_TS_TX detail screen uses a count suffix for the same field.
        tvOrderServiceNumber.setText(resultMapListBean.getTIMES_REMAIN() + "个月");
            SpannableString spannableString = new SpannableString("温馨提醒: 选择怀孕日期，即可得到为您和宝宝量身定做的孕育指南。系统会每周向您指定的手机号码发送当期的胎儿状态、应当做的检查及期间注意事项。");
            // Colors indexes 0 to 4, the label and its colon, and leaves the rest of the hint in
            // the view's default color.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_blue)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTx.setText(spannableString);
    }
}
