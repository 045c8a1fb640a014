/*
 * Shows recommended doctors as rows in a RecyclerView, reading each row's fields from a shared
 * list of GetRecomDoctorResult.RowsBean. onCreateViewHolder inflates a row and registers the
 * adapter itself as that row's click listener. onBindViewHolder fills the row and stores the row's
 * position in its tag. onClick reads that tag back and forwards it to the listener set through
 * setOnItemClickListener. The list passed to the constructor or updateData must be non-null,
 * because getItemCount and binding read it directly.
 */
package com.garvevo.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.home.bean.GetRecomDoctorResult;
import com.garvevo.utils.HtmlUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class RecommemdDoctorAdapter extends RecyclerView.Adapter<RecommemdDoctorAdapter.ViewHolder> implements View.OnClickListener{
    /**
     * Backing rows; it is replaced by reference, never copied, so later changes to the caller's
     * list reach the adapter.
     */
    private List<GetRecomDoctorResult.RowsBean> mData;
    /**
     * Stays null until setOnItemClickListener is called, and clicks are dropped while it is null.
     */
    private OnItemClickListener mOnItemClickListener = null;
    private Activity m_activity;
    public RecommemdDoctorAdapter(Activity activity, List<GetRecomDoctorResult.RowsBean> data) {
        m_activity = activity;
        mData = data;
    }

    /**
     * Swaps in a new list and rebinds every visible row, which also refreshes each position tag
     * that onClick depends on.
     */
    public  void updateData( List<GetRecomDoctorResult.RowsBean> data){
        mData = data;
        notifyDataSetChanged();
    }
    @Override
    public RecommemdDoctorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_recommenddoctoritemlayout, parent, false);
        RecommemdDoctorAdapter.ViewHolder viewHolder = new RecommemdDoctorAdapter.ViewHolder(v);
        // One shared listener serves every row, so onClick tells rows apart only by the tag that
        // onBindViewHolder sets.
        v.setOnClickListener(this);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(RecommemdDoctorAdapter.ViewHolder holder, final int position) {

        // Every branch below writes all six views, because recycled holders would otherwise keep
        // the previous doctor's image, text or follow state.
        if(mData.get(position)!=null) {
            GetRecomDoctorResult.RowsBean obj = mData.get(position);
            if(obj!=null) {
                if (obj.getSTAFF_ICON() != null) {
                    // If the image fails or is still loading, GlideUtils gets common_staffimg as
                    // the fallback, the same drawable used when there is no icon URL.
                    GlideUtils.loadUnCropImage(m_activity, obj.getSTAFF_ICON(), true, holder.doctorimg, R.drawable.common_staffimg);
                } else {
                    holder.doctorimg.setImageResource(R.drawable.common_staffimg);
                }
                if (obj.getSTAFF_NAME() != null) {
                    holder.doctorname.setText(obj.getSTAFF_NAME());
                } else {
                    holder.doctorname.setText("");
                }
                if (obj.getSTAFF_REMARK() != null) {
                    // The remark goes through HtmlUtil.delHTMLTag, and Html.fromHtml renders what
                    // remains as styled text.
                    holder.doctorgoodat.setText(Html.fromHtml(HtmlUtil.delHTMLTag(obj.getSTAFF_REMARK())));
                } else {
                    holder.doctorgoodat.setText("");
                }
                if (obj.getFAVOR_COUNT() != null) {
                    // The count is appended to a fixed prefix, so a count of 12 shows "• 关注 12". A
                    // null count shows 0 instead of the text "null".
                    holder.doctorattentionnumber.setText("• 关注 " + obj.getFAVOR_COUNT());
                } else {
                    holder.doctorattentionnumber.setText("• 关注 " + "0");
                }

                if (obj.getIS_FAVOR() != null) {
                    // Only the exact string "0" means not followed. Any other non-null value, for
                    // example "1" or "2", shows the followed label, and null is treated like "0".
                    if (obj.getIS_FAVOR().equals("0")) {//0-未关注，1-关注
                        holder.doctornoattention.setVisibility(View.VISIBLE);//未关注
                        holder.doctorattentioned.setVisibility(View.GONE);//已关注
                    } else {
                        holder.doctornoattention.setVisibility(View.GONE);//未关注
                        holder.doctorattentioned.setVisibility(View.VISIBLE);//已关注
                    }
                } else {
                    holder.doctornoattention.setVisibility(View.VISIBLE);//未关注
                    holder.doctorattentioned.setVisibility(View.GONE);//已关注
                }
            }else{//obj为null或无效
                holder.doctorimg.setImageResource(R.drawable.common_staffimg);
                holder.doctorname.setText("");
                holder.doctorgoodat.setText("");
                holder.doctorattentionnumber.setText("• 关注 " + "0");
                holder.doctornoattention.setVisibility(View.VISIBLE);//未关注
                holder.doctorattentioned.setVisibility(View.GONE);//已关注
            }
        }else {//obj为null或无效
            holder.doctorimg.setImageResource(R.drawable.common_staffimg);
            holder.doctorname.setText("");
            holder.doctorgoodat.setText("");
            holder.doctorattentionnumber.setText("• 关注 " + "0");
            holder.doctornoattention.setVisibility(View.VISIBLE);//未关注
            holder.doctorattentioned.setVisibility(View.GONE);//已关注
        }
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
    }
    @Override
    public void onClick(View v) {
        //注意这里使用getTag方法获取数据
        if (mOnItemClickListener != null) {
            // The cast unboxes the Integer tag. It relies on onBindViewHolder having already
            // tagged this row before any click can reach it.
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }

    /**
     * 普通的 RecyclerView.ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView doctorimg;
        TextView doctorname;
        TextView doctorgoodat;
        TextView doctorattentionnumber;
        TextView doctornoattention;//未关注
        TextView doctorattentioned;//已关注

        /**
         * Looks each child view up once per inflated row, so rebinding does no further
         * findViewById calls.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            doctorimg=(RoundedImageView)itemView.findViewById(R.id.recomdoc_cv_doctor);
            doctorname=(TextView)itemView.findViewById(R.id.recomdoc_tv_doctorname);
            doctorgoodat=(TextView)itemView.findViewById(R.id.recomdoc_tv_doctorgoodat);
            doctorattentionnumber=(TextView)itemView.findViewById(R.id.recomdoc_v_doctorattentionnumber);
            doctornoattention=(TextView)itemView.findViewById(R.id.recomdoc_v_doctornoattention);
            doctorattentioned=(TextView)itemView.findViewById(R.id.recomdoc_v_doctorattentioned);
        }
    }
    @Override
    public int getItemCount() {
        return mData.size();
    }
    public interface OnItemClickListener {
        /**
         * Receives the clicked row view and the position it was last bound at.
         */
        void onItemClick(View view, int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
