/*
 * Supplies ListView rows of evaluations for one of two screens, chosen by the constructor that
 * ran. With a DoctorDetailsActivity, rows are EvaluationsResult beans from its
 * mEvaluationsResultList, drawn with list_evaluatelist and Glide. With a StaffActivity, getView
 * hands off to getStaffView, which reads JSON objects and loads avatars through Universal Image
 * Loader. The adapter keeps no copy of either list: count, items and rows are read from the owning
 * screen on each call. That screen must call notifyDataSetChanged after changing its list. Both
 * row paths mask the reviewer's name by replacing its second character with an asterisk.
 */
package com.garvevo.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.DoctorDetailsActivity;
import com.garvevo.Regionalization.doctor.evaluation.bean.EvaluationsResult;
import com.garvevo.config.CommonMethod;
import com.garvevo.ui.staff.main.StaffActivity;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.json.JSONObject;

/**
 * 评价列表适配器
 */
public class EvaluateListAdapter extends BaseAdapter {

    /**
     * Only one of m_context and m_staffcontext is set, by the constructor used. Each data method
     * tests m_staffcontext first and otherwise assumes m_context.
     */
    DoctorDetailsActivity m_context;
    StaffActivity m_staffcontext;
    private LayoutInflater inflater;
    private ListView listView;
    /**
     * imageLoader and options are used only by the staff rows; the doctor rows load avatars
     * through GlideUtils instead.
     */
    public ImageLoader imageLoader = null;
    public DisplayImageOptions options = null;
    ViewHolder viewholder;

    public EvaluateListAdapter(DoctorDetailsActivity context, ListView list) {
        this.m_context = context;
        init(context, list);
    }

    /**
     * The staff screen of the ui tree: its rows are the JSON evaluations in
     * m_initactivity.getevaluationshowlist, read on every call.
     */
    public EvaluateListAdapter(StaffActivity context, ListView list) {
        this.m_staffcontext = context;
        init(context, list);
    }

    /**
     * Shared by both constructors. The options show staff_evaluationuserimg while loading, for an
     * empty URI and on failure. They cache in memory and on disk, skip scaling, decode as RGB_565
     * to halve pixel memory, and wait 100 ms before loading.
     */
    private void init(Context context, ListView list) {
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
        // The staff list is a JSON array, so it is counted with length() rather than size().
        if (m_staffcontext != null) {
            return m_staffcontext.m_initactivity.getevaluationshowlist.length();
        }
        return m_context.mEvaluationsResultList.size();
    }

    @Override
    public Object getItem(int position) {
        if (m_staffcontext != null) {
            // opt returns the raw array entry, which getStaffView casts to JSONObject.
            return m_staffcontext.m_initactivity.getevaluationshowlist.opt(position);
        }
        return m_context.mEvaluationsResultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (m_staffcontext != null) {
            return getStaffView(position, convertView);
        }
        viewholder = new ViewHolder();
        // A fresh row looks up its five views once and stores the holder as its tag; a recycled
        // row takes the holder back from the tag.
        if (convertView == null) {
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
        // The avatar is requested on every bind, with common_userimg as the fallback image.
        GlideUtils.loadCircleImage(m_context, evalute.getICON_URL(), true, viewholder.userimg, R.drawable.common_userimg);
        String namestr = evalute.getUSER_NAME();
        String finalname = "";
        // Masking examples: "ABCD" becomes "A*CD", "AB" becomes "A*", "A" becomes "A*", and null
        // or empty becomes "**".
        if (namestr == null || namestr.length() < 1) {
            finalname = "**";
        } else if (namestr.length() > 2) {
            finalname = namestr.substring(0, 1) + "*" + namestr.substring(2, namestr.length());
        } else {
            finalname = namestr.substring(0, 1) + "*";
        }
        viewholder.evaluationtype.setText(evalute.getSRCTYPE_STR());
        viewholder.username.setText(finalname);
        // A null MARK shows empty text, not the word null that concatenation would produce.
        viewholder.evaluationcontent.setText((evalute.getMARK() == null) ? "" : ("" + evalute.getMARK()));
        CommonMethod.SystemOutLog("MARK", "" + evalute.getMARK());
        viewholder.evaluationrb.setText(evalute.getEvaluationType());

        return convertView;
    }

    /**
     * A row of the staff screen, in list_evaluationlist: avatar, masked name, source icon, remark,
     * date (yyyy-MM-dd) and the score rounded up to whole stars.
     */
    private View getStaffView(int position, View convertView) {
        StaffViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_evaluationlist, null, false);
            holder = new StaffViewHolder();
            holder.userimg = (ImageView) convertView.findViewById(R.id.userimg);
            holder.username = (TextView) convertView.findViewById(R.id.username);
            holder.evaluationcontent = (TextView) convertView.findViewById(R.id.evaluationcontent);
            holder.evaluationtime = (TextView) convertView.findViewById(R.id.evaluationtime);
            holder.evaluationtype = (ImageView) convertView.findViewById(R.id.evaluationtype);
            holder.evaluationrb = (RatingBar) convertView.findViewById(R.id.userserve);
            convertView.setTag(holder);
        } else {
            holder = (StaffViewHolder) convertView.getTag();
        }
        // Each staff entry must be a JSONObject, because the cast and the calls below assume one.
        JSONObject evalute = (JSONObject) m_staffcontext.m_initactivity.getevaluationshowlist.opt(position);
        // With an ICON_URL, the image is fetched with width=44 appended to the path. Without one,
        // any pending load on this recycled ImageView is cancelled first, so an earlier row's
        // request cannot replace the placeholder later.
        if (evalute.opt("ICON_URL") != null) {
            imageLoader.displayImage("http://www.healthportal.example" + evalute.opt("ICON_URL") + "?width=44", holder.userimg, options);
        } else {
            imageLoader.cancelDisplayTask(holder.userimg);
            holder.userimg.setImageResource(R.drawable.staff_evaluationuserimg);
        }
        // Defaulting to "" sends a missing USER_NAME to the "**" branch instead of throwing on
        // length().
        String namestr = evalute.optString("USER_NAME", "");
        if (namestr.length() < 1) {
            holder.username.setText("**");
        } else if (namestr.length() > 2) {
            holder.username.setText(namestr.substring(0, 1) + "*" + namestr.substring(2));
        } else {
            holder.username.setText(namestr.substring(0, 1) + "*");
        }
        // A call consultation gets the phone icon, text or free consultations get the picture
        // icon, and any other or missing SRC_TYPE gets the registration icon.
        String srcType = evalute.optString("SRC_TYPE", "");
        if ("consult_call".equals(srcType)) {
            holder.evaluationtype.setImageResource(R.drawable.staff_phonecallsmall);
        } else if ("consult_txt".equals(srcType) || "consult_free".equals(srcType)) {
            holder.evaluationtype.setImageResource(R.drawable.staff_picturesmall);
        } else {
            holder.evaluationtype.setImageResource(R.drawable.staff_regsmall);
        }
        // isNull is checked first because optString renders a JSON null as the text "null".
        holder.evaluationcontent.setText(evalute.isNull("MARK") ? "" : evalute.optString("MARK", ""));
        String time = evalute.optString("EVALUATION_TIME", "");
        // Only the first 10 characters are kept, so a "yyyy-MM-dd HH:mm:ss" value shows as its
        // "yyyy-MM-dd" part. Shorter values are shown whole.
        holder.evaluationtime.setText(time.length() > 10 ? time.substring(0, 10) : time);
        // Fractional scores round up: 4.2 gives 5 stars, 3.0 stays 3. A missing or non-numeric
        // EVALUATION_NUM gives 0.
        holder.evaluationrb.setRating((float) Math.ceil(evalute.optDouble("EVALUATION_NUM", 0)));
        return convertView;
    }

    /**
     * Holds the views of a list_evaluationlist row; it is stored as the row's tag by getStaffView.
     */
    class StaffViewHolder {
        ImageView userimg;
        ImageView evaluationtype;
        TextView username;
        TextView evaluationcontent;
        TextView evaluationtime;
        RatingBar evaluationrb;
    }
}
