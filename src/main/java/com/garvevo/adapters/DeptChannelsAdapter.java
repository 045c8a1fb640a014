/*
 * Lists a hospital's department channels as RecyclerView rows of picture and name. Rows are
 * inflated with this adapter as their click handler, bound with their position as tag, and on
 * click that position goes to the listener given to setOnItemClickListener; with no listener set,
 * clicks are ignored. The data list is the caller's own, read on each count and bind.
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
import com.garvevo.Regionalization.service.reg.orgservice.bean.GetDepChannelsResult;
import com.garvevo.utils.glide.GlideUtils;

import java.util.List;

/**
 * 医院的科室频道 (depChannelService.getDeptChannels): each row shows the channel's picture and name. One
 * click listener serves all rows and reads the row's position from its tag.
 */
public class DeptChannelsAdapter extends RecyclerView.Adapter<DeptChannelsAdapter.ViewHolder> implements View.OnClickListener {
    private Activity m_context;
    private List<GetDepChannelsResult.DataBean> mData;
    private OnItemClickListener mOnItemClickListener = null;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.deptchannels_iv_img);
            name = (TextView) itemView.findViewById(R.id.deptchannels_tv_name);
        }
    }

    public DeptChannelsAdapter(Activity context, List<GetDepChannelsResult.DataBean> data) {
        this.m_context = context;
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_deptchannelsitem, parent, false);
        // One shared listener for every row, so it must tell rows apart by tag rather than by
        // holder.
        v.setOnClickListener(this);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetDepChannelsResult.DataBean obj = mData.get(position);
        // No item or no C_MIMAGE_URL means the default picture is set directly, which also clears
        // whatever a recycled row showed.
        if (obj != null && obj.getC_MIMAGE_URL() != null) {
            GlideUtils.loadUnCropImage(m_context, obj.getC_MIMAGE_URL(), true, holder.img, R.drawable.commo_defaultimg);
        } else {
            holder.img.setImageResource(R.drawable.commo_defaultimg);
        }
        holder.name.setText(obj == null || obj.getC_NAME() == null ? "" : obj.getC_NAME());
        // Read back in onClick as an int; it is the position at the last bind, so a list changed
        // without a matching notify can hand the listener a stale index.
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
