package com.garvevo.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.DoctorDetailsActivity;
import com.garvevo.Regionalization.doctor.evaluation.bean.EvaluationsResult;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * 评价列表适配器
 */
public class EvaluatelistAdapter extends BaseAdapter {

    /**
     * The adapter keeps no list of its own; count, items and rows are read from the activity's
     * mEvaluationsResultList on every call, so that list must not be null.
     */
    DoctorDetailsActivity m_context;
    private LayoutInflater inflater;
    private ListView listView;
    public ImageLoader imageLoader = null;
    public DisplayImageOptions options = null;
    ViewHolder viewholder;

    public EvaluatelistAdapter(DoctorDetailsActivity context, ListView list) {
        this.m_context = context;
        this.listView = list;
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.staff_evaluationuserimg)
                .showImageForEmptyUri(R.drawable.staff_evaluationuserimg)
                .showImageOnFail(R.drawable.staff_evaluationuserimg)
                .considerExifParams(true).cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100)
                .build();
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * 内部类
     */
    public class ViewHolder {
        CircleImageView userimg;
        TextView username;
        TextView evaluationcontent;
        TextView evaluationrb;
        TextView evaluationtype;

    }

    @Override
    public int getCount() {
        return m_context.mEvaluationsResultList.size();
    }

    @Override
    public Object getItem(int position) {
        return m_context.mEvaluationsResultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new holder is made on every call, but for a recycled view it is replaced by the tagged
        // one, so only the inflate path fills the fields.
        viewholder = new ViewHolder();
        if (convertView == null) {
            // With a null parent, the layout params on the root of list_evaluatelist are not
            // applied.
            convertView = inflater.inflate(R.layout.list_evaluatelist, null, false);
            viewholder.userimg = (CircleImageView) convertView.findViewById(R.id.doctor_details_civ_evaluate_userimg);
            viewholder.username = (TextView) convertView.findViewById(R.id.doctor_details_tv_evaluate_username);
            viewholder.evaluationcontent = (TextView) convertView.findViewById(R.id.doctor_details_tv_evaluate_text);
            viewholder.evaluationtype = (TextView) convertView.findViewById(R.id.doctor_details_tv_evaluate_usertype);
            viewholder.evaluationrb = (TextView) convertView.findViewById(R.id.doctor_details_tv_evaluate_pj);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        EvaluationsResult evalute = m_context.mEvaluationsResultList.get(position);
        // common_userimg is the fallback avatar when the icon URL cannot be loaded.
        GlideUtils.loadCircleImage(m_context, evalute.getICON_URL(), true, viewholder.userimg, R.drawable.common_userimg);
        String namestr = evalute.getUSER_NAME();
        String finalname = "";
        // Masks the user name by replacing its second character with "*". For example "abcd"
        // becomes "a*cd", "ab" and "a" both become "a*", and a null or empty name shows "**".
        if (namestr == null || namestr.length() < 1) {
            finalname = "**";
        } else if (namestr.length() > 2) {
            finalname = namestr.substring(0, 1) + "*" + namestr.substring(2, namestr.length());
        } else {
            finalname = namestr.substring(0, 1) + "*";
        }
        viewholder.evaluationtype.setText(evalute.getSRCTYPE_STR());
        viewholder.username.setText(finalname);
        // A null MARK shows an empty string instead of the text "null".
        viewholder.evaluationcontent.setText((evalute.getMARK() == null) ? "" : ("" + evalute.getMARK()));
        CommonMethod.SystemOutLog("MARK", "" + evalute.getMARK());
        viewholder.evaluationrb.setText(evalute.getEvaluationType());

        return convertView;
    }
}
