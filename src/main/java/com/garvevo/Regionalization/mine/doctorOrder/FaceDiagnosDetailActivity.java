/*
 * Shows the details of one face consultation registration passed in the intent under "data": the
 * doctor, organisation, department, time, hospital, address, price and payment way. afterCreate
 * fills these texts and then uses the IS_USED code to choose a status section: a QR code panel for
 * "0", "R" and "A", a cancellation panel for "2", or a refund panel for "C". It also sets a
 * matching status icon. The three init methods each make their own panel visible and read
 * expertRegListBean, which afterCreate assigns before calling any of them.
 */
package com.garvevo.Regionalization.mine.doctorOrder;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.GetExpertRegResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.utils.QRCodeUtil;
import com.garvevo.utils.QRCodeUtils;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.CircleImageView;
import com.garvevo.views.TitleBarView;

public class FaceDiagnosDetailActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_dep_name)
    TextView tvDepName;
    @BindView(R.id.tv_user_time)
    TextView tvUserTime;
    @BindView(R.id.cv_user_head)
    CircleImageView cvUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_face_org_name)
    TextView tvFaceOrgName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_pay_name)
    TextView tvPayName;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rl_zhu)
    RelativeLayout rlZhu;
    @BindView(R.id.rl_inage_close)
    RelativeLayout rlInageClose;
    @BindView(R.id.rl_inage_ing)
    RelativeLayout rlInageIng;
    @BindView(R.id.iv_encode)
    ImageView ivEncode;
    @BindView(R.id.tv_order_type_str)
    TextView tvOrderTypeStr;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_refundStatus)
    TextView tvRefundStatus;
    @BindView(R.id.tv_title_cancel)
    TextView tvTitleCancel;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_close_time)
    TextView tvCloseTime;
    @BindView(R.id.ll_doctor_boot)
    LinearLayout llDoctorBoot;
    /**
     * The QR code bitmap built by initIng; it stays null for every other status.
     */
    private Bitmap erweima;
    /**
     * The registration read from the intent. All setup below dereferences it, so the "data" extra
     * must be present.
     */
    private GetExpertRegResult.ExpertRegListBean expertRegListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.face_diagnosis_detail_layout;
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        expertRegListBean = getIntent().getParcelableExtra("data");
        initTitleBar("面诊详情");
        GlideUtils.loadCircleImage(mActivity, expertRegListBean.getSTAFF_ICON(), true, cvUserHead, R.drawable.common_staffimg);
        // A null name and an empty name both end up as empty text; the organisation and department
        // fields below follow the same rule.
        if(expertRegListBean.getSTAFF_NAME()!=null&&!"".equals(expertRegListBean.getSTAFF_NAME())){
            tvUserName.setText(expertRegListBean.getSTAFF_NAME());
        }else{
            tvUserName.setText("");
        }
        if(expertRegListBean.getORG_NAME()!=null&&!"".equals(expertRegListBean.getORG_NAME())){
            tvOrgName.setText(expertRegListBean.getORG_NAME());
        }else{
            tvOrgName.setText("");
        }
        if(expertRegListBean.getDEP_NAME()!=null&&!"".equals(expertRegListBean.getDEP_NAME())){
            tvDepName.setText(expertRegListBean.getDEP_NAME());
        }else{
            tvDepName.setText("");
        }
        // Joins the time parts with two spaces and skips any null part. For example, if only
        // WEEK_NAME is set, the result is "  " followed by the week name, and the leading spaces
        // are kept.
        String s="";
        if(expertRegListBean.getORDER_TIME_STR()!=null){
            s=expertRegListBean.getORDER_TIME_STR();
        }
        if(expertRegListBean.getWEEK_NAME()!=null){
            s=s+"  "+expertRegListBean.getWEEK_NAME();
        }
        if(expertRegListBean.getPERIOD_NAME()!=null){
            s=s+"  "+expertRegListBean.getPERIOD_NAME();
        }
        tvUserTime.setText("面诊时间: "+s);
        if(expertRegListBean.getADDR()!=null&&!"".equals(expertRegListBean.getADDR())){
            tvFaceOrgName.setText("面诊医院: "+expertRegListBean.getADDR());
        }else{
            tvFaceOrgName.setText("面诊医院: ");
        }
        if(expertRegListBean.getDETAIL_ADDR()!=null&&!"".equals(expertRegListBean.getDETAIL_ADDR())){
            tvAddress.setText("详细地址: "+expertRegListBean.getDETAIL_ADDR());
        }else{
            tvAddress.setText("详细地址: ");
        }
        // Prefixes the amount with a yuan sign, and the amount is shown exactly as getTRANS_AMOUNT
        // returns it.
        tvPayPrice.setText("￥"+expertRegListBean.getTRANS_AMOUNT());
        // Without a payment way name, the text keeps whatever the layout set.
        if(expertRegListBean.getPAY_WAY_NAME()!=null){
            tvPayName.setText(expertRegListBean.getPAY_WAY_NAME());
        }
        // Any IS_USED value outside these five shows no panel, and the chain below hides the icon
        // for it too.
        if ("0".equals(expertRegListBean.getIS_USED())||"R".equals(expertRegListBean.getIS_USED())||"A".equals(expertRegListBean.getIS_USED())) {
            initIng();
        } else if ("2".equals(expertRegListBean.getIS_USED())) {
            initClose();
        } else if ("C".equals(expertRegListBean.getIS_USED())) {
            initback();
        }
        // The icon chain splits the codes differently from the panel chain: "A" shares the QR
        // panel with "0" and "R" but gets the finished icon instead of the pre icon.
        if ("0".equals(expertRegListBean.getIS_USED())||"R".equals(expertRegListBean.getIS_USED())) {
            ivType.setImageResource(R.drawable.orders_pre);
        } else if ("A".equals(expertRegListBean.getIS_USED())) {
            ivType.setImageResource(R.drawable.orders_finish);
        } else if ("2".equals(expertRegListBean.getIS_USED())) {
            ivType.setImageResource(R.drawable.orders_close);
        } else if ("C".equals(expertRegListBean.getIS_USED())) {
            ivType.setImageResource(R.drawable.orders_requestrefund);
        } else {
            ivType.setVisibility(View.GONE);
        }
    }


    private void initIng() {
        rlInageIng.setVisibility(View.VISIBLE);
        // The QR content comes from QRCodeUtils.enfaceCode, called with NAME_CN, the fixed "6" and
        // the registration id. It is rendered at 400 by 400, and the last argument is a file path
        // inside the app's cache directory.
        erweima = QRCodeUtil.createQRBitmap(QRCodeUtils.enfaceCode(expertRegListBean.getNAME_CN(),"6",expertRegListBean.getREG_UNIQUE_ID()), 400, 400, null, getCacheDir().getAbsolutePath() + "/ystEr.png");
        ivEncode.setImageBitmap(erweima);
    }


    private void initClose() {
        // A CANCEL_TAG of "1" shows the doctor-cancel texts and the doctor footer, and "2" shows
        // the user-cancel texts with the footer hidden. Any other tag leaves the panel hidden. The
        // tag is dereferenced directly, so status "2" requires a non-null CANCEL_TAG.
        if (expertRegListBean.getCANCEL_TAG().equals("1")) {
            tvTitleCancel.setText("医生取消面诊");
            rlInageClose.setVisibility(View.VISIBLE);
            tvTop.setText("该医生于:");
            tvCloseTime.setText(expertRegListBean.getCANCEL_TIME() + "   取消了本次面诊");
            llDoctorBoot.setVisibility(View.VISIBLE);
        } else if (expertRegListBean.getCANCEL_TAG().equals("2")) {
            tvTitleCancel.setText("用户取消面诊");
            rlInageClose.setVisibility(View.VISIBLE);
            llDoctorBoot.setVisibility(View.GONE);
            tvTop.setText("您于:");
            tvCloseTime.setText(expertRegListBean.getCANCEL_TIME() + "   取消了本次面诊");
        }
    }


    private void initback() {
        // If the refund type or reason is null, the layout's existing text stays in place.
        rlBack.setVisibility(View.VISIBLE);
        if (expertRegListBean.getBACK_TYPE_STR() != null) {
            tvOrderType.setText(expertRegListBean.getBACK_TYPE_STR());
        }
        if (expertRegListBean.getBACK_REASON() != null) {
            tvOrderTypeStr.setText(expertRegListBean.getBACK_REASON());
        }
        // STATUS values 0, 1 and 2 map to under review, approved and refused. Any other value
        // leaves the refund status text as the layout set it.
        if (expertRegListBean.getSTATUS() == 0) {
            tvRefundStatus.setText("审核中");
        } else if (expertRegListBean.getSTATUS() == 1) {
            tvRefundStatus.setText("审核通过");
        } else if (expertRegListBean.getSTATUS() == 2) {
            tvRefundStatus.setText("拒绝退款");
        }
    }
}
