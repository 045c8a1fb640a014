/*
 * Shows report images in a RecyclerView, where each row is either an image with a delete button or
 * a footer tile showing the add-photo drawable. Taps on both views are registered as child clicks
 * for the hosting screen to handle.
 */
package com.garvevo.adapters;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.bean.ImgDatasBean;
import com.garvevo.utils.glide.GlideUtils;
import com.chad.library.adapter.base.BaseViewHolder;

public class ConsultReportUploadAdapter extends CommonRecyclerAdapter<ImgDatasBean> {

    public ConsultReportUploadAdapter(){
        super(R.layout.item_upload_image_content);
    }

    @Override
    protected void easyConvert(BaseViewHolder holder,ImgDatasBean item) {
        ImageView mIvContent = holder.getView(R.id.iv_contents);
        ImageView mIvDelete = holder.getView(R.id.iv_delete);
        // isVisible sets both views first; the footer and non-footer branches below then override
        // only the delete button's visibility.
        if(!item.isVisible()) {
            mIvContent.setVisibility(View.GONE);
            mIvDelete.setVisibility(View.GONE);
        }else {
            mIvContent.setVisibility(View.VISIBLE);
            mIvDelete.setVisibility(View.VISIBLE);
        }
        if (item.isFooter()) {
            holder.setImageDrawable(R.id.iv_contents, ContextCompat.getDrawable(mContext,R.drawable.ic_addphoto));
            mIvDelete.setVisibility(View.GONE);
        } else {
            // The placeholder drawable is set before the load starts, so a reused row does not
            // show its previous image while item.getDataValue() loads.
            holder.setImageDrawable(R.id.iv_contents, ContextCompat.getDrawable(mContext,R.drawable.common_userimg));
            mIvDelete.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mContext,item.getDataValue(),true , mIvContent);
        }
        holder.addOnClickListener(R.id.iv_contents);
        holder.addOnClickListener(R.id.iv_delete);
    }
}
