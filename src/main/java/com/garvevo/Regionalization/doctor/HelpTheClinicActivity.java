/*
 * Shows the doctor passed in the doctor extra (avatar, name, title, department and hospital) and
 * starts the clinic application for that doctor. The title bar's right action opens the order list
 * with service id yz. Tapping tv_clinic forwards the same doctor to ApplyClinicActivity and waits
 * for a result.
 */
package com.garvevo.Regionalization.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.clinic.ApplyClinicActivity;
import com.garvevo.Regionalization.mine.doctorOrder.OrderConsultationActivity;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.CircleImageView;

public class HelpTheClinicActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_doctor_name)
    TextView mTvDoctorName;
    @BindView(R.id.tv_doctor_title)
    TextView mTvDoctorTitle;
    @BindView(R.id.tv_hospital_name)
    TextView mTvHispitalName;
    @BindView(R.id.tv_dep_name)
    TextView mTvDepName;
    private DoctorsBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_the_clinic;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    /**
     * Setup happens here because afterCreate is empty; initDoctorInfo reads bean, so the caller
     * must supply the doctor extra.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar("义诊帮扶");
        bean = getIntent().getParcelableExtra("doctor");
        initDoctorInfo();
    }

    private void initDoctorInfo() {
        GlideUtils.loadCircleImage(this,bean.getSTAFF_ICON(),true,mIvAvatar,R.drawable.common_staffimg);
        mTvDoctorName.setText(bean.getSTAFF_NAME());
        mTvDoctorTitle.setText(bean.getSTAFF_TYPE_NAME());
        mTvDepName.setText(bean.getDEP_NAME());
        mTvHispitalName.setText(bean.getORG_NAME());
    }

    @Override
    protected void rightClick() {
        super.rightClick();
        //点击所有订单
        Intent intentt = new Intent(mActivity, OrderConsultationActivity.class);
        intentt.putExtra("serverid", "yz");
        ActivityHelper.toNextActivity(mActivity, intentt);
    }

    /**
     * Request code 1 is sent, but onActivityResult does not check it.
     */
    @OnClick(R.id.tv_clinic)
    public void onViewClicked() {
        //进入义诊申请页面
        Intent intent = new Intent(this,ApplyClinicActivity.class);
        intent.putExtra("doctor",bean);
        startActivityForResult(intent,1);
    }

    /**
     * Any RESULT_OK return closes this screen; any other result code keeps it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            finish();
        }
    }
}
