/*
 * Shows the price of a text-and-image consultation, lets the user pick how many sessions to buy,
 * and forwards the order to the payment screen. onCreate reads the service record, patient info
 * and discount from the launching Intent and formats the unit price once into the pice field. The
 * click handler reuses that same string both to gate the add button and as the price sent on in a
 * PaySend. The title bar's right action opens the order list filtered to this consultation kind.
 */
package com.garvevo.Regionalization.doctor.consultation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.garvevo.Regionalization.mine.doctorOrder.OrderConsultationActivity;
import com.garvevo.base.BaseActivity;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.UserUtil;
import com.garvevo.views.TitleBarView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 图文咨询
 */

public class ConsultationImageActivity extends BaseActivity {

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
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Session count sent with the order; it starts at the "number" extra (default 1), and the
     * minus button keeps it at 1 or more.
     */
    private int number = 1;
    private ServiceManager serviceManager;
    private String staffId;
    private String staffPatientInfo;
    /**
     * Discount extra passed through unchanged; when the launcher gave none, "100" is sent instead.
     */
    private String DISCOUNT;
    private String pice;


    @Override
    protected int getLayoutId() {
        return R.layout.consultation_image_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar("图文咨询");
        number = getIntent().getIntExtra("number", 1);
        tvNumber.setText(number+"");
        serviceManager = getIntent().getParcelableExtra("data");
        staffId = serviceManager.getSTAFF_ID();
        staffPatientInfo = getIntent().getStringExtra("staffPatientInfo");
        DISCOUNT = getIntent().getStringExtra("discount");
        // Locale.US fixes the decimal separator to a dot, so Float.parseFloat in the add handler
        // can read pice back; a comma-separated "12,50" would not parse.
        DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        pice = df.format(serviceManager.getRATES_PRICE());
        SpannableString spannableString = new SpannableString("￥" + pice + "/次");
        // Colours only the trailing "/次" unit; for a price of 12.5 the text is "￥12.50/次" and the
        // span covers its last two characters.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#373737")), spannableString.length() - 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(spannableString);
    }

    @Override
    protected void rightClick() {
        super.rightClick();
        Intent intentt = new Intent(mActivity, OrderConsultationActivity.class);
        intentt.putExtra("serverid","consult_txt");//图文咨询id
        ActivityHelper.toNextActivity(mActivity, intentt);
    }

    @OnClick({R.id.iv_number_add, R.id.iv_number_delete, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_number_add:
                // Raising the count is allowed only for a priced service, so a free consultation
                // priced "0.00" stays at its current count.
                if(Float.parseFloat(pice) > 0){
                    number++;
                    tvNumber.setText(String.valueOf(number));
                }
                break;
            case R.id.iv_number_delete:
                if (number > 1) {
                    number--;
                    tvNumber.setText(String.valueOf(number));
                }
                break;
            case R.id.tv_pay:
                Intent intent = new Intent(mActivity, ConsultationActivity.class);
                PaySend paySend = new PaySend();
                paySend.setNumber(number+"");
                paySend.setProductId(getIntent().getStringExtra("id"));
                paySend.setStaffId(staffId);
                paySend.setUserId(UserUtil.get(mActivity).getUSER_ID());
                paySend.setGoodsName("图文咨询");
                paySend.setType("1");
                paySend.setPrice(pice);
                paySend.setPriceRank(pice+"/次");
                intent.putExtra("data",paySend);
                // Falls back to "100" when no discount was supplied, so the next screen always
                // receives a value.
                intent.putExtra("discount",DISCOUNT!=null?DISCOUNT:"100");
                intent.putExtra("staffPatientInfo",staffPatientInfo);
                ActivityHelper.toNextActivity(mActivity,intent);
                break;
        }
    }
}
