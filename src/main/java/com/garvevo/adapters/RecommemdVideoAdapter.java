/*
 * Shows recommended videos as RecyclerView rows, each with a thumbnail and a title taken from a
 * list of GetVideoResult.ListBean. Each inflated row uses this adapter as its click listener.
 * onBindViewHolder stores the bound position in the row's tag, and onClick passes that tag on to
 * the listener registered through setOnItemClickListener. The backing list must be non-null, since
 * getItemCount and binding read it without a check.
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
import com.garvevo.Regionalization.home.bean.GetVideoResult;
import com.garvevo.utils.glide.GlideUtils;

import java.util.List;

public class RecommemdVideoAdapter extends RecyclerView.Adapter<RecommemdVideoAdapter.ViewHolder> implements View.OnClickListener {
    private List<GetVideoResult.ListBean> mData;
    private OnItemClickListener mOnItemClickListener = null;
    private Activity m_activity;

    public RecommemdVideoAdapter(Activity activity, List<GetVideoResult.ListBean> data) {
        m_activity = activity;
        mData = data;
    }

    /**
     * Replaces the list by reference and rebinds every visible row, which keeps the position tags
     * in step with the new data.
     */
    public  void updateData( List<GetVideoResult.ListBean> data){
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecommemdVideoAdapter.ViewHolder onCreateViewHolder(ViewGroup
                                                                       parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_recommendvideoitemlayout, parent, false);
        RecommemdVideoAdapter.ViewHolder viewHolder = new
                RecommemdVideoAdapter.ViewHolder(v);
        v.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecommemdVideoAdapter.ViewHolder
                                         holder, int position) {
        // Both views are written on every path, so a recycled row never keeps an old thumbnail or
        // title. A null element gets the default image and an empty title.
        if(mData.get(position)!=null) {
            GetVideoResult.ListBean obj = mData.get(position);
            if(obj!=null && obj.getVIDEO_MIN_PIC()!=null) {
                // commo_defaultimg is passed as the fallback image, and it is also set directly
                // when there is no thumbnail URL.
                GlideUtils.loadImage(m_activity, obj.getVIDEO_MIN_PIC(), true, holder.mTv, R.drawable.commo_defaultimg);
            }else {
                holder.mTv.setImageResource(R.drawable.commo_defaultimg);
            }
            if(obj!=null && obj.getVIDEO_TITLE()!=null) {
                holder.title.setText(obj.getVIDEO_TITLE());
            }else {
                holder.title.setText("");
            }
        }else{
            holder.mTv.setImageResource(R.drawable.commo_defaultimg);
            holder.title.setText("");
        }
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
    }
    @Override
    public void onClick(View v) {
        //注意这里使用getTag方法获取数据
        if (mOnItemClickListener != null) {
            // The tag is unboxed as an int, so the click is valid only after the row has been
            // bound at least once.
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }
    /**
     * 普通的 RecyclerView.ViewHolder
     */
    public static class ViewHolder extends
            RecyclerView.ViewHolder {
        ImageView mTv;
        TextView title;
        /**
         * Caches the image and title views once per inflated row for reuse on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mTv = (ImageView) itemView.findViewById(R.id.img_item);
            title = (TextView) itemView.findViewById(R.id.img_title);
        }
    }
    @Override
    public int getItemCount() {
        // The row count follows the current list exactly, including null entries, which are bound
        // as empty rows.
        return mData.size();
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
