/*
 * Shows the hospital's other services as RecyclerView rows, each an advert picture with its title.
 * This adapter is the click handler of every row it inflates; binding tags each row with its
 * position and onClick passes that tag to the listener set through setOnItemClickListener, doing
 * nothing while none is set. getItemCount treats a null list as empty.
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
import com.garvevo.bean.info.RowsBean;
import com.garvevo.utils.glide.GlideUtils;

import java.util.List;

/**
 * 医院的其他服务: the hospital's service adverts, each row its picture and title. One click listener
 * serves all rows and reads the row's position from its tag.
 */
public class OtherServiceAdapter extends RecyclerView.Adapter<OtherServiceAdapter.ViewHolder> implements View.OnClickListener {
    private Activity m_context;
    private List<RowsBean> mData;
    private OnItemClickListener mOnItemClickListener = null;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.otherservice_iv_img);
            name = (TextView) itemView.findViewById(R.id.otherservice_tv_title);
        }
    }

    public OtherServiceAdapter(Activity context, List<RowsBean> data) {
        this.m_context = context;
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_otherserviceitem, parent, false);
        // Registered once per inflated row, not per bind; recycled rows keep it.
        v.setOnClickListener(this);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RowsBean obj = mData.get(position);
        // The default picture stands in when the element or its IMAGE_URL is null, and replaces
        // the previous picture of a recycled row.
        if (obj != null && obj.getIMAGE_URL() != null) {
            GlideUtils.loadUnCropImage(m_context, obj.getIMAGE_URL(), true, holder.img, R.drawable.commo_defaultimg);
        } else {
            holder.img.setImageResource(R.drawable.commo_defaultimg);
        }
        holder.name.setText(obj == null || obj.getTITLE() == null ? "" : obj.getTITLE());
        // The position the listener receives comes from this tag, e.g. the third row gets 2;
        // onClick unboxes it, so every bound row must carry an Integer tag.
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
