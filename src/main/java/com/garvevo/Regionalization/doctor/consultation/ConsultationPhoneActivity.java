/*
 * Shows the per-minute price of a phone consultation, lets the user choose how many minutes to buy
 * (at least five), and forwards the order to the payment screen. onCreate reads the service
 * record, patient info and discount from the Intent, formats the unit price and sets up a
 * horizontal list. It then calls getCallPeriod, which fetches the doctor's available call periods
 * and fills the list through ConsultationPhoneTimeAdapter. staffId must be set before that call
 * because the request sends it. The pay click packs the count, price and ids into a PaySend.
 */
package com.garvevo.Regionalization.doctor.consultation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.ConsultationActivity;
import com.garvevo.Regionalization.doctor.bean.PaySend;
import com.garvevo.Regionalization.doctor.bean.ServiceManager;
import com.garvevo.Regionalization.doctor.consultation.result.GetCallPeriodResult;
import com.garvevo.Regionalization.mine.doctorOrder.OrderConsultationActivity;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.DividerLinearItemDecoration;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;
import com.garvevo.views.TitleBarView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 电话咨询
 */

public class ConsultationPhoneActivity extends BaseActivity {

    @BindView(R.id.iv_number_add)
    ImageView ivNumberAdd;
    @BindView(R.id.iv_number_delete)
    ImageView ivNumberDelete;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.gv_time)
    RecyclerView gvTime;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Minutes to buy; both the starting value and the floor kept by the minus button are 5, while
     * the plus button has no upper limit and, unlike the image consultation, no price check.
     */
    private int number = 5;
    /**
     * Holds the periods received from the server; entries are appended, so it grows if the request
     * runs more than once.
     */
    private List<GetCallPeriodResult.CallPeriodListBean> callPeriodList = new ArrayList<>();
    private CommonAdapter<GetCallPeriodResult.CallPeriodListBean> mAdapter;
    private ServiceManager serviceManager;
    private String staffId;
    private String staffPatientInfo;
    private String DISCOUNT;
    private String pice;

    @Override
    protected int getLayoutId() {
        return R.layout.consultation_phone_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }


    @Override
    protected void rightClick() {
        super.rightClick();
        Intent intentt = new Intent(mActivity, OrderConsultationActivity.class);
        intentt.putExtra("serverid", "consult_call");//电话咨询id
        ActivityHelper.toNextActivity(mActivity, intentt);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar("电话咨询");
        serviceManager = getIntent().getParcelableExtra("data");
        staffId = serviceManager.getSTAFF_ID();
        staffPatientInfo = getIntent().getStringExtra("staffPatientInfo");
        DISCOUNT = getIntent().getStringExtra("discount");
        tvNumber.setText(number + "");
        DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        // Locale.US keeps a dot as the decimal separator in pice, which is sent on as the price
        // string.
        pice = df.format(serviceManager.getRATES_PRICE());
        SpannableString spannableString = new SpannableString("￥" + pice + "/每分钟");
        // Colours only the trailing four-character unit "/每分钟"; for a price of 30 the text is
        // "￥30.00/每分钟".
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#373737")), spannableString.length() - 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(spannableString);
        final LinearLayoutManager mlayoutmanager = new LinearLayoutManager(this);
        // Horizontal so the weekday and time slots scroll sideways in a single row.
        mlayoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gvTime.setLayoutManager(mlayoutmanager);
        gvTime.addItemDecoration(DividerLinearItemDecoration.getDividerItemDecorationHeight10(this));

        getCallPeriod();
    }


    @OnClick({R.id.iv_number_add, R.id.iv_number_delete, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_number_add:
                number++;
                tvNumber.setText(String.valueOf(number));
                break;
            case R.id.iv_number_delete:
                // Keeps the count at its minimum of 5; pressing minus at 5 does nothing.
                if (number > 5) {
                    number--;
                    tvNumber.setText(String.valueOf(number));
                }
                break;
            case R.id.tv_pay:
                Intent intent = new Intent(mActivity, ConsultationActivity.class);
                PaySend paySend = new PaySend();
                paySend.setNumber(number + "");
                paySend.setProductId(getIntent().getStringExtra("id"));
                paySend.setStaffId(staffId);
                paySend.setGoodsName("电话咨询");
                // Type "2" marks a phone order, where the image consultation screen sends "1".
                paySend.setType("2");
                paySend.setUserId(UserUtil.get(this).getUSER_ID());
                paySend.setPrice(pice);
                // The price label sent on says "/分钟", shorter than the on-screen unit "/每分钟".
                paySend.setPriceRank(pice + "/分钟");
                intent.putExtra("data", paySend);
                intent.putExtra("discount", DISCOUNT != null ? DISCOUNT : "100");
                intent.putExtra("staffPatientInfo", staffPatientInfo);
                ActivityHelper.toNextActivity(mActivity, intent);
                break;
        }
    }

    /**
     * 电话预约周期
     */
    private void getCallPeriod() {
        // The loading dialog shown here is cancelled in the success callback and in both error
        // callbacks, so every outcome dismisses it.
        LoadingUtils.show(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("service", "consultService");
        map.put("method", "getCallPeriod");
        map.put("staffId", staffId);
        // Asks only for periods with status "C", as the server defines that status.
        map.put("status", "C");
        getData(map, GetCallPeriodResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                LoadingUtils.cancel();
                GetCallPeriodResult baseResult = (GetCallPeriodResult) successResult;
                // When the list is null or empty, no adapter is attached and the time row stays
                // blank.
                if (baseResult.getCallPeriodList() != null && baseResult.getCallPeriodList().size() > 0) {
                    callPeriodList.addAll(baseResult.getCallPeriodList());
                    // The adapter is built over callPeriodList itself, so it renders every
                    // accumulated entry.
                    ConsultationPhoneTimeAdapter mPopsdapter = new ConsultationPhoneTimeAdapter(R.layout.consultation_phone_item, callPeriodList);
                    gvTime.setAdapter(mPopsdapter);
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
