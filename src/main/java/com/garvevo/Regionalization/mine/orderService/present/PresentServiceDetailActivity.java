/*
 * Shows one reminder record of the DZ_TS_TX type, received as a parcelable extra, in a layout that
 * adds organization, department and staff rows. afterCreate copies each non-null string field into
 * its text view and trims the start time to 11 characters. It writes the price and the remaining
 * count with unit suffixes. Unlike the two other reminder detail screens, it shows no hint text.
 */
package com.garvevo.Regionalization.mine.orderService.present;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.orderService.bean.result.GetMcDzResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.views.TitleBarView;

public class PresentServiceDetailActivity extends BaseActivity {

    /**
     * PresentServiceDetailActivity_ViewBinding assigns these fields, and it fails at once if any
     * of these ids is missing from the layout.
     */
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
    @BindView(R.id.tv_order_org)
    TextView tvOrderOrg;
    @BindView(R.id.tv_order_dep)
    TextView tvOrderDep;
    @BindView(R.id.tv_order_staff_name)
    TextView tvOrderStaffName;
    @BindView(R.id.tv_order_user)
    TextView tvOrderUser;
    @BindView(R.id.tv_order_service_phone)
    TextView tvOrderServicePhone;
    @BindView(R.id.tv_order_service_starttime)
    TextView tvOrderServiceStarttime;
    @BindView(R.id.tv_order_service_number)
    TextView tvOrderServiceNumber;
    private GetMcDzResult.DzListBean resultMapListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.present_service_detail_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initTitleBar("提醒详情");
        // Reads the item the list fragment attached under "data". If the extra is absent this is
        // null, and the getter calls below throw.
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
        if (resultMapListBean.getORG_NAME() != null) {
            tvOrderOrg.setText(resultMapListBean.getORG_NAME());
        }
        if (resultMapListBean.getDEP_NAME() != null) {
            tvOrderDep.setText(resultMapListBean.getDEP_NAME());
        }
        if (resultMapListBean.getSTAFF_NAME() != null) {
            tvOrderStaffName.setText(resultMapListBean.getSTAFF_NAME());
        }
        if (resultMapListBean.getUSER_NAME() != null) {
            tvOrderUser.setText(resultMapListBean.getUSER_NAME());
        }
        if (resultMapListBean.getCALL_PHONE() != null) {
            tvOrderServicePhone.setText(resultMapListBean.getCALL_PHONE());
        }
        if (resultMapListBean.getSTART_TIME() != null) {
            // Keeps the first 11 characters of the start time; a shorter non-null value throws
            // StringIndexOutOfBoundsException.
            tvOrderServiceStarttime.setText(resultMapListBean.getSTART_TIME().substring(0, 11));
        }
        // The remaining count gets a per-time suffix here, and it is not null-checked, unlike the
        // string fields above.
        tvOrderServiceNumber.setText(resultMapListBean.getTIMES_REMAIN() + "次");


    }
}
