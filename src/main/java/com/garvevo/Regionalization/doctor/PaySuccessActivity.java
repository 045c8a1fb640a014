/*
 * Shows a payment-success message with two exits. tv_order opens the order list for the service
 * named by the type extra and then closes this screen, and tv_back_home opens MainActivity. The
 * type extra is read once in onCreate and is only consulted when tv_order is tapped.
 */
package com.garvevo.Regionalization.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.mine.doctorOrder.OrderConsultationActivity;
import com.garvevo.base.BaseActivity;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.views.TitleBarView;

public class PaySuccessActivity extends BaseActivity{

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_pay_string)
    TextView tvPayString;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_back_home)
    TextView tvBackHome;

    /**
     * Null when the caller sends no type extra, in which case tv_order only closes the screen.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.pay_success_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar("支付成功");
        type = getIntent().getStringExtra("type");


        // Colours characters 9 to 12 of the pay_success string with text_black, since end index 13
        // is exclusive; setSpan throws IndexOutOfBoundsException if that string is shorter than 13
        // characters, so these bounds must follow the resource text.
        SpannableString spannableString = new SpannableString(getString(R.string.pay_success));
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_black)), 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPayString.setText(spannableString);
    }

    @OnClick({R.id.tv_order, R.id.tv_back_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order:
                // Type codes map to service ids: "1" to consult_txt, "2" to consult_call, "3" to
                // fz, "4" to hz and "5" to mz. Matching is exact and case-sensitive, and any other
                // value opens nothing.
                if(type!=null){
                    if (type.equals("1")) {
                        //点击所有订单
                        Intent intentt = new Intent(mActivity, OrderConsultationActivity.class);
                        intentt.putExtra("serverid", "consult_txt");
                        ActivityHelper.toNextActivity(mActivity, intentt);
                    }else if(type.equals("2")){
                        Intent intentt = new Intent(mActivity, OrderConsultationActivity.class);
                        intentt.putExtra("serverid", "consult_call");
                        ActivityHelper.toNextActivity(mActivity, intentt);
                    }else if(type.equals("3")){
                        //点击所有订单
                        Intent intentt = new Intent(mActivity, OrderConsultationActivity.class);
                        intentt.putExtra("serverid", "fz");
                        ActivityHelper.toNextActivity(mActivity, intentt);
                    }else if(type.equals("4")){
                        Intent intentt = new Intent(mActivity, OrderConsultationActivity.class);
                        intentt.putExtra("serverid", "hz");
                        ActivityHelper.toNextActivity(mActivity, intentt);
                    }else if(type.equals("5")){
                        Intent intentt = new Intent(mActivity, OrderConsultationActivity.class);
                        intentt.putExtra("serverid", "mz");
                        ActivityHelper.toNextActivity(mActivity, intentt);
                    }
                }

                // finish runs on every tv_order tap, including when no order screen was opened.
                finish();
                break;
            case R.id.tv_back_home:
                ActivityHelper.toNextActivity(this,MainActivity.class);
                break;
        }
    }
}
