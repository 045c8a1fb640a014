/*
 * Binds department entries to rows that show a name and a picture and open AllDepartmentActivity
 * when tapped. An entry with an empty STANDARD_NAME is labelled "更多" and opens the activity
 * without extras. Any other entry passes its id and name.
 */
package com.garvevo.adapters;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.AllDepartmentActivity;
import com.garvevo.Regionalization.doctor.bean.result.DoctorMainDepartmentResult;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.glide.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DoctorMainDepartmentAdapter extends BaseQuickAdapter<DoctorMainDepartmentResult.StandardDepListBean,BaseViewHolder> {

    public DoctorMainDepartmentAdapter(@LayoutRes int layoutResId, @Nullable List<DoctorMainDepartmentResult.StandardDepListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DoctorMainDepartmentResult.StandardDepListBean item) {
        helper.setText(R.id.doctor_main_department_recycler_name, TextUtils.isEmpty(item.getSTANDARD_NAME())?"更多":item.getSTANDARD_NAME());
        if(!TextUtils.isEmpty(item.getIMG())){
            // Clears any background a reused row may still carry from the docmoreicon branch
            // before IMG is loaded into the image view.
            helper.setBackgroundRes(R.id.doctor_main_department_recycler_img,0);
            GlideUtils.loadCircleImage(mContext,item.getIMG(),true,(ImageView) helper.getView(R.id.doctor_main_department_recycler_img),R.drawable.commo_defaultimg);
        }else{
            // With no IMG the image is removed so only the docmoreicon background shows; this
            // choice depends on IMG, not on the name.
            helper.setImageDrawable(R.id.doctor_main_department_recycler_img,null);
            helper.setBackgroundRes(R.id.doctor_main_department_recycler_img,R.drawable.docmoreicon);
        }
        // The listener is replaced on every bind and captures this item, so a reused row always
        // opens the entry it currently shows.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AllDepartmentActivity.class);
                // A null or empty name sends no extras; otherwise STANDARD_ID and STANDARD_NAME
                // are sent as strings under "id" and "name".
                if (item.getSTANDARD_NAME()==null||item.getSTANDARD_NAME().equals("")){
                }else {
                    intent.putExtra("id", ""+item.getSTANDARD_ID());
                    intent.putExtra("name"  , ""+item.getSTANDARD_NAME());
                }
                ActivityHelper.toNextActivity(mContext,intent);
            }
        });
    }
}
