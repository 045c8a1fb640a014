/*
 * Shows the details of one escort-care order. The order is passed in as a parcelable under the key
 * "data" by EscortCareFragment's item click. afterCreate copies each non-null field of that order
 * into its TextView. Null fields leave the layout's default text in place. The combined companion
 * info string is split into a name view and a phone view.
 */
package com.garvevo.Regionalization.mine.orderService;

import android.os.Bundle;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.orderService.bean.result.GetProductOrderByConditionResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.views.TitleBarView;

public class EscortCareDetailActivity extends BaseActivity {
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
    @BindView(R.id.tv_order_hospital)
    TextView tvOrderHospital;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_order_user_service)
    TextView tvOrderUserService;
    @BindView(R.id.tv_order_service_phone)
    TextView tvOrderServicePhone;
    private GetProductOrderByConditionResult.ResultMapListBean resultMapListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.escort_care_detail_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initTitleBar("陪诊详情");
        // There is no null check on this extra, so the activity expects to be started only with an
        // order under "data".
        resultMapListBean = getIntent().getParcelableExtra("data");
        if (resultMapListBean.getPRODUCT_NAME() != null)
            tvServiceName.setText(resultMapListBean.getPRODUCT_NAME());
        if (resultMapListBean.getTJ_ID() != null)
            tvOrderId.setText(resultMapListBean.getTJ_ID());
        if (resultMapListBean.getCREATE_TIME() != null)
            tvOrderTime.setText(resultMapListBean.getCREATE_TIME());
        // The price string is shown as is, followed by the currency unit. For example, "120" is
        // displayed as "120元".
        if (resultMapListBean.getPRICE_REAL() != null)
            tvOrderPrice.setText(resultMapListBean.getPRICE_REAL() + "元");
        if (resultMapListBean.getUSER_NAME() != null)
            tvOrderUser.setText(resultMapListBean.getUSER_NAME());
        if (resultMapListBean.getPZ_ORG_NAME() != null)
            tvOrderHospital.setText(resultMapListBean.getPZ_ORG_NAME());
        if (resultMapListBean.getPZ_START_TIME() != null)
            tvOrderDate.setText(resultMapListBean.getPZ_START_TIME());
        // Only a non-null info string reaches dealInfo, so the split there never sees null.
        if (resultMapListBean.getPZ_USER_INFO() != null)
            dealInfo();
    }

    // PZ_USER_INFO holds "name phone" separated by a space
    private void dealInfo() {
        String s = resultMapListBean.getPZ_USER_INFO();
        // Blank strings skip the split. With limit -1, "name 555" gives ["name","555"], and "name
        // " gives ["name",""], so the phone view is set to empty. Text after a second space is not
        // shown.
        if (StringUtils.isNotBlank(s) && s.contains(" ")) {
            String[] strings = s.split(" ", -1);
            tvOrderUserService.setText(strings[0]);
            tvOrderServicePhone.setText(strings[1]);
        } else {
            // If there is no space, the whole string goes to the name view and the phone view
            // keeps its layout text.
            tvOrderUserService.setText(resultMapListBean.getPZ_USER_INFO());
        }
    }
}
