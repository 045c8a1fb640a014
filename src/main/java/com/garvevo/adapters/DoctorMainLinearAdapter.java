/*
 * Binds doctor summaries into a BaseQuickAdapter list. Each row shows the staff name, department
 * name and staff type, and loads the staff icon as a circle with common_staffimg as the default.
 * Tapping a row opens DoctorDetailsActivity for that doctor.
 */
package com.garvevo.adapters;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.DoctorDetailsActivity;
import com.garvevo.Regionalization.doctor.bean.result.DoctorMainPagerResult;
import com.garvevo.utils.glide.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DoctorMainLinearAdapter extends BaseQuickAdapter<DoctorMainPagerResult.DoctorsBean, BaseViewHolder> {

    public DoctorMainLinearAdapter(int layoutResId, @Nullable List<DoctorMainPagerResult.DoctorsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DoctorMainPagerResult.DoctorsBean item) {

        // All three texts are set on every bind, so a recycled row never keeps the previous
        // doctor's text.
        helper.setText(R.id.doctor_main_linear_recycler_name, item.getSTAFF_NAME());
        helper.setText(R.id.doctor_main_linear_recycler_depname, item.getDEP_NAME());
        helper.setText(R.id.doctor_main_linear_recycler_department, item.getSTAFF_TYPE_NAME());

        GlideUtils.loadCircleImage(mContext, item.getSTAFF_ICON(), true, (ImageView) helper.getView(R.id.doctor_main_linear_recycler_circle), R.drawable.common_staffimg);

        // The listener is replaced on each bind and captures this row's item. A tap therefore
        // always passes the STAFF_ID of the doctor now shown, under the extra key "id".
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DoctorDetailsActivity.class);
                intent.putExtra("id", item.getSTAFF_ID());
                mContext.startActivity(intent);
            }
        });
    }

}
