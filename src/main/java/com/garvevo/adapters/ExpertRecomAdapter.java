/*
 * Shows recommended experts for DepChannelActivity in a RecyclerView, each with an image, name and
 * description from GetExpertRecomResult.DataBean. The adapter is itself the click listener of
 * every item view. onBindViewHolder stores the bound position as the view's tag, and onClick reads
 * that tag and forwards it to the OnItemClickListener given to setOnItemClickListener. updateData
 * swaps the backing list and redraws every item.
 */
package com.garvevo.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.service.reg.depchannel.DepChannelActivity;
import com.garvevo.Regionalization.service.reg.depchannel.bean.GetExpertRecomResult;
import com.garvevo.utils.glide.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ExpertRecomAdapter extends RecyclerView.Adapter<ExpertRecomAdapter.ViewHolder> implements View.OnClickListener {
    private DepChannelActivity m_context = null;
    private List<GetExpertRecomResult.DataBean> mData;

    public ExpertRecomAdapter(DepChannelActivity m_context, List<GetExpertRecomResult.DataBean> data) {
        this.m_context = m_context;
        mData = data;
    }

    /**
     * Only the reference is swapped. Later changes made by the caller to the same list appear only
     * after another notify.
     */
    public void updateData(List<GetExpertRecomResult.DataBean> data) {
        this.mData = data;
        this.notifyDataSetChanged();
    }

    private OnItemClickListener mOnItemClickListener = null;

    /**
     * The int cast relies on the tag set in onBindViewHolder. With no listener registered, a tap
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView expertimg;
        TextView expertname;
        TextView experttype;

        public ViewHolder(View itemView) {
            super(itemView);
            expertimg = (RoundedImageView) itemView.findViewById(R.id.deochannel_iv_expertimg);
            expertname = (TextView) itemView.findViewById(R.id.deochannel_tv_expertname);
            experttype = (TextView) itemView.findViewById(R.id.deochannel_tv_experttype);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_depchannelexpertlist, parent, false);
        ExpertRecomAdapter.ViewHolder viewHolder = new ExpertRecomAdapter.ViewHolder(v);
        // One adapter instance serves as the listener for every item view, so clicks are told
        // apart only by the view's tag.
        v.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry, or null fields, get the default staff image and blank text. This way a
        // recycled holder never shows the previous expert's data.
        if (mData.get(position) != null) {
            GetExpertRecomResult.DataBean obj = mData.get(position);
            if (obj != null) {
                // loadUnCropImage shows the image without cropping. A null URL skips loading and
                // sets the default at once.
                if (obj.getIMAGE_URL() != null) {
                    GlideUtils.loadUnCropImage(m_context, obj.getIMAGE_URL(), true, holder.expertimg, R.drawable.common_staffimg);
                } else {
                    holder.expertimg.setImageResource(R.drawable.common_staffimg);
                }

                if (obj.getDC_NAME() != null) {
                    holder.expertname.setText(obj.getDC_NAME());
                } else {
                    holder.expertname.setText("");
                }

                if (obj.getDC_DESC() != null) {
                    holder.experttype.setText(obj.getDC_DESC());
                } else {
                    holder.experttype.setText("");
                }
            } else {
                holder.expertimg.setImageResource(R.drawable.common_staffimg);
                holder.expertname.setText("");
                holder.experttype.setText("");
            }
        } else {
            holder.expertimg.setImageResource(R.drawable.common_staffimg);
            holder.expertname.setText("");
            holder.experttype.setText("");
        }
        // The tag is rewritten on every bind, so after recycling it always holds the holder's
        // current position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // getItemCount and onBindViewHolder both dereference mData, so the list passed in must not
        // be null.
        return mData.size();
    }


}
