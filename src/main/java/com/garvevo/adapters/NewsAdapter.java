/*
 * Renders news items from GetMcNewsResult in a RecyclerView. Each card shows an image, an HTML
 * topic, a tag-stripped description, the view count, a relative publish time and the channel name.
 * As in the other RecyclerView adapters here, the adapter is the click listener of every item
 * view. It recovers the position from the tag written in onBindViewHolder and passes it to the
 * registered OnItemClickListener. updateData swaps the list reference and redraws every item.
 */
package com.garvevo.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.home.bean.GetMcNewsResult;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.HtmlUtil;
import com.garvevo.utils.glide.GlideUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> implements View.OnClickListener {
    private Activity m_activity;
    private List<GetMcNewsResult.NewsBean> mData;

    public NewsAdapter(Activity activity, List<GetMcNewsResult.NewsBean> data) {
        this.m_activity = activity;
        mData = data;
    }

    /**
     * Only the reference is swapped; the caller's later edits to the same list appear after
     * another notify.
     */
    public void updateData(List<GetMcNewsResult.NewsBean> data) {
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
        ImageView newsImage;
        TextView newsTopic;
        TextView newsText;
        TextView usercontent;
        TextView timecontent;
        TextView itemname;

        public ViewHolder(View itemView) {
            super(itemView);
            newsImage = (ImageView) itemView.findViewById(R.id.servicenewsimg);
            newsTopic = (TextView) itemView.findViewById(R.id.servicenewstopic);
            newsText = (TextView) itemView.findViewById(R.id.servicenewstext);
            usercontent = (TextView) itemView.findViewById(R.id.servicenews_usercontent);
            timecontent = (TextView) itemView.findViewById(R.id.servicenews_timecontent);
            itemname = (TextView) itemView.findViewById(R.id.servicenews_itemname);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_servicenewsitemlist, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        // One adapter instance listens to every item view; clicks are told apart only by the
        // view's tag.
        v.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mData.get(position) != null) {

            GetMcNewsResult.NewsBean obj = mData.get(position);
            // TITLE_IMG is preferred and CONTENT_IMG is the fallback. With neither, the image is
            // GONE so it takes no space. VISIBLE is set again in the other cases because a
            // recycled holder may have been hidden.
            if (obj.getTITLE_IMG() != null) {
                GlideUtils.loadUnCropImage(m_activity, obj.getTITLE_IMG(), true, holder.newsImage, R.drawable.commo_defaultimg);
                holder.newsImage.setVisibility(View.VISIBLE);
            } else if (obj.getCONTENT_IMG() != null) {
                GlideUtils.loadUnCropImage(m_activity, obj.getCONTENT_IMG(), true, holder.newsImage, R.drawable.commo_defaultimg);
                holder.newsImage.setVisibility(View.VISIBLE);
            } else {
                holder.newsImage.setVisibility(View.GONE);
            }

            if (obj.getNEWS_TOPIC() != null) {
                // The topic is parsed as HTML so its markup and entities render instead of showing
                // as raw text.
                holder.newsTopic.setText(Html.fromHtml(obj.getNEWS_TOPIC()));
            } else {
                holder.newsTopic.setText("");
            }

            if (obj.getDESCRIPTION() != null) {
                holder.newsText.setText(Html.fromHtml(HtmlUtil.delHTMLTag(obj.getDESCRIPTION())));
            } else {
                holder.newsText.setText("");
            }

            // A missing VIEWS count shows "0".
            if (obj.getVIEWS() != null) {
                holder.usercontent.setText(obj.getVIEWS());
            } else {
                holder.usercontent.setText("0");
            }

            if (obj.getPUBLISH_DATE() != null) {
                Date publish = new Date();
                // A new formatter is built on each bind and parses in the device's default time
                // zone. On a ParseException, publish stays at the current time set just above.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    publish = formatter.parse(obj.getPUBLISH_DATE());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Date today = new Date();
                // DaysOfTwo gives the day gap. 0 shows 今天 (today), and 1 to 3 shows N followed by
                // 天前 (days ago), so 2 gives "2天前". Any other value, including a negative gap,
                // shows the raw PUBLISH_DATE.
                int days = CommonMethod.DaysOfTwo(publish, today);
                if (days == 0) {
                    holder.timecontent.setText("今天");
                } else if (days >= 1 && days <= 3) {
                    holder.timecontent.setText(days + "天前");
                } else {
                    holder.timecontent.setText(obj.getPUBLISH_DATE());
                }
            } else {
                // A missing publish date shows the fixed text "1970-01-01".
                holder.timecontent.setText("1970-01-01");
            }

            if (obj.getCHANNEL_NAME() != null) {
                // The channel is prefixed with 栏目 (channel). A missing name shows 暂无 (none yet).
                holder.itemname.setText("栏目：" + obj.getCHANNEL_NAME());
            } else {
                holder.itemname.setText("栏目：暂无");
            }

        }
        // The tag is rewritten on every bind, so after recycling it holds the holder's current
        // position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


}
