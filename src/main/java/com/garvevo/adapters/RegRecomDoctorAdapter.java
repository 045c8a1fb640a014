/*
 * Binds a list of recommended doctors to a RecyclerView, each card showing a picture, name,
 * department and organisation. In onCreateViewHolder every item view gets the adapter itself as
 * its click listener. onBindViewHolder stores the bound position in the view's tag, and onClick
 * reads that tag back and forwards it to the listener registered through setOnItemClickListener.
 * updateData swaps in a whole new list and redraws every item.
 */
package com.garvevo.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.utils.glide.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class RegRecomDoctorAdapter extends RecyclerView.Adapter<RegRecomDoctorAdapter.ViewHolder> implements View.OnClickListener {
    private List<DoctorsBean> mData;
    private Activity m_activity;
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * 创建ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView doctorimg;     //医生头像
        TextView doctorname;    //医生名称
        TextView doctordep;    //医生科室
        TextView doctororg;    //医生机构

        public ViewHolder(View itemView) {
            super(itemView);
            doctorimg = (RoundedImageView) itemView.findViewById(R.id.doctorimg);
            doctorname = (TextView) itemView.findViewById(R.id.doctorname);
            doctordep = (TextView) itemView.findViewById(R.id.doctordep);
            doctororg = (TextView) itemView.findViewById(R.id.doctororg);
        }
    }

    public RegRecomDoctorAdapter(Activity activity, List<DoctorsBean> data) {
        this.m_activity = activity;
        this.mData = data;

    }

    //刷新数据的方法
    public void updateData(List<DoctorsBean> data) {
        // The reference is stored as passed, so later changes made to that list by the caller are
        // also seen by the adapter.
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载Item布局参数
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_regrecomdoctoritemlayout, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        // One listener instance serves all rows; rows are told apart only by the position tag set
        // in onBindViewHolder.
        v.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Every field is written on each bind, with blanks or the default picture for null values,
        // so a recycled holder never keeps a previous doctor's data.
        if (mData.get(position) != null){
            DoctorsBean obj = mData.get(position);
            if (obj != null){
                if (obj.getSTAFF_ICON() != null){
                    GlideUtils.loadUnCropImage(m_activity, obj.getSTAFF_ICON(), true, holder.doctorimg, R.drawable.common_staffimg);
                } else {
                    holder.doctorimg.setImageResource(R.drawable.common_staffimg);
                }

                if (obj.getSTAFF_NAME() != null){
                    holder.doctorname.setText(obj.getSTAFF_NAME());
                } else {
                    holder.doctorname.setText("");
                }

                if (obj.getDEP_NAME() != null){
                    holder.doctordep.setText(obj.getDEP_NAME());
                } else {
                    holder.doctordep.setText("");
                }

                if (obj.getORG_NAME() != null){
                    holder.doctororg.setText(obj.getORG_NAME());
                } else {
                    holder.doctororg.setText("");
                }

            } else {
                holder.doctorimg.setImageResource(R.drawable.common_staffimg);
                holder.doctorname.setText("");
                holder.doctordep.setText("");
                holder.doctororg.setText("");
            }
        } else {
            holder.doctorimg.setImageResource(R.drawable.common_staffimg);
            holder.doctorname.setText("");
            holder.doctordep.setText("");
            holder.doctororg.setText("");
        }

        // The tag holds the position from the most recent bind; onClick casts it back to int, so
        // binding must happen before a row can be clicked.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view , int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener=listener;
    }

    @Override
    public void onClick(View v) {
        if(mOnItemClickListener != null) {
            // With no listener registered, clicks are ignored.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }
}
