/*
 * Shows a list of service recommendations as RecyclerView rows of picture and name.
 * onCreateViewHolder inflates a row and makes this adapter its click handler, onBindViewHolder
 * fills it and tags it with its position, and onClick hands that position to the listener from
 * setOnItemClickListener. The list is kept by reference, so the caller changes and notifies it.
 */
package com.garvevo.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.service.reg.depchannel.bean.GetServiceRecomResult;
import com.garvevo.utils.glide.GlideUtils;

import java.util.List;

/**
 * 科室频道的服务推荐 (depChannelService.getChannelContentById, type 3): each row shows the service's
 * picture and name. One click listener serves all rows and reads the row's position from its tag.
 */
public class DepChannelServiceRecomAdapter extends RecyclerView.Adapter<DepChannelServiceRecomAdapter.ViewHolder> implements View.OnClickListener {
    private Activity m_context;
    private List<GetServiceRecomResult.DataBean> mData;
    private OnItemClickListener mOnItemClickListener = null;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.servicerecom_iv_img);
            name = (TextView) itemView.findViewById(R.id.servicerecom_tv_name);
        }
    }

    public DepChannelServiceRecomAdapter(Activity context, List<GetServiceRecomResult.DataBean> data) {
        this.m_context = context;
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_depchannelservicerecomitem, parent, false);
        // All rows share this one listener; which row was clicked is known only from the tag bound
        // in onBindViewHolder.
        v.setOnClickListener(this);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetServiceRecomResult.DataBean obj = mData.get(position);
        // The default picture is set explicitly when the element or its URL is null, so a recycled
        // row never keeps the image of the item it showed before.
        if (obj != null && obj.getIMAGE_URL() != null) {
            GlideUtils.loadUnCropImage(m_context, obj.getIMAGE_URL(), true, holder.img, R.drawable.commo_defaultimg);
        } else {
            holder.img.setImageResource(R.drawable.commo_defaultimg);
        }
        holder.name.setText(obj == null || obj.getDC_NAME() == null ? "" : obj.getDC_NAME());
        // Boxed as an Integer and unboxed in onClick; it is the position at bind time, so after
        // inserts or removals without a rebind it can point to another item.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }
}
