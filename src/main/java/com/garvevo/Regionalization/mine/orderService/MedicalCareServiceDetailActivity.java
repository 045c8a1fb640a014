/*
 * Shows one medical-care service order passed as a Parcelable under the intent key "data". Each
 * bound text view is filled from the matching getter, and only non-null values are written. It
 * differs from MedicalCareDetailActivity in its layout and in showing the ID card, shipping
 * address and service organisation instead of the bar code.
 */
package com.garvevo.Regionalization.mine.orderService;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.orderService.bean.result.GetProductOrderByConditionResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.views.TitleBarView;

public class MedicalCareServiceDetailActivity extends BaseActivity {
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
    /**
     * Takes the order's ID card value.
     */
    @BindView(R.id.tv_order_card_id)
    TextView tvOrderCardId;
    @BindView(R.id.tv_order_phone)
    TextView tvOrderPhone;
    /**
     * Takes the order's shipping address.
     */
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.tv_order_org)
    TextView tvOrderOrg;

    /**
     * Read from the intent once in afterCreate.
     */
    private GetProductOrderByConditionResult.ResultMapListBean resultMapListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.medical_care_service_detail_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initTitleBar("医护详情");
        // Expects the caller to put the order under "data"; a missing extra leaves this null, and
        // the first getter below would fail.
        resultMapListBean = getIntent().getParcelableExtra("data");
        // Each check keeps the layout's default text when the order lacks that value.
        if (resultMapListBean.getPRODUCT_NAME() != null) {
            tvServiceName.setText(resultMapListBean.getPRODUCT_NAME());
        }
        if (resultMapListBean.getTJ_ID() != null) {
            tvOrderId.setText(resultMapListBean.getTJ_ID());
        }
        if (resultMapListBean.getCREATE_TIME() != null) {
            tvOrderTime.setText(resultMapListBean.getCREATE_TIME());
        }
        if (resultMapListBean.getPAY_PRICE() != null) {
            // The currency suffix is appended, so a price of 120 shows as "120元"; with no price
            // the view keeps its layout text.
            tvOrderPrice.setText(resultMapListBean.getPAY_PRICE() + "元");
        }
        if (resultMapListBean.getUSER_NAME() != null) {
            tvOrderUser.setText(resultMapListBean.getUSER_NAME());
        }
        if (resultMapListBean.getUSER_ID_CARD() != null) {
            tvOrderCardId.setText(resultMapListBean.getUSER_ID_CARD());
        }
        if (resultMapListBean.getCALL_PHONE() != null) {
            tvOrderPhone.setText(resultMapListBean.getCALL_PHONE());
        }
        if (resultMapListBean.getSHIPPING_ADDRESS() != null) {
            // The address is shown unformatted, exactly as received.
            tvOrderAddress.setText(resultMapListBean.getSHIPPING_ADDRESS());
        }
        if (resultMapListBean.getSERVICE_ORG_NAME() != null) {
            tvOrderOrg.setText(resultMapListBean.getSERVICE_ORG_NAME());
        }
    }
}
