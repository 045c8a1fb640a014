/*
 * Feeds a ListView with evaluation rows read from the owning activity's mEvaluationsResultList, so
 * the row count and content come from that list. Each row shows an avatar loaded through
 * ImageLoader with a fallback drawable, the reviewer's name partly masked, a label chosen from the
 * source type, the comment text, and one of two agreement labels. Row views are recycled through a
 * ViewHolder kept as the view's tag.
 */
package com.garvevo.Regionalization.doctor.evaluation.evaluatelist;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.evaluation.bean.EvaluationsResult;
import com.garvevo.config.CommonMethod;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class StaffEvaluateListAdapter extends BaseAdapter {
    StaffEvaluateListActivity m_context;
    public ImageLoader imageLoader = null;
    public DisplayImageOptions options = null;
    private LayoutInflater inflater;
    private ListView listView;
    ViewHolder viewholder;

    public StaffEvaluateListAdapter(StaffEvaluateListActivity context, ListView list) {
        m_context = context;
        listView = list;
        imageLoader = ImageLoader.getInstance();
        // One placeholder drawable covers loading, an empty URI and failure. Images are cached in
        // memory and on disk and decoded as RGB_565, two bytes per pixel instead of four, after a
        // 100 ms delay.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.staff_evaluationuserimg)
                // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.staff_evaluationuserimg) // 链接地址为空时显示图片
                .showImageOnFail(R.drawable.staff_evaluationuserimg) // 下载发生错误时显示图片
                .considerExifParams(true)
                .cacheInMemory(true)
                // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)
                // 设置下载的图片是否缓存在SD卡中
                .imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.RGB_565)
                // 设置图片解码类型
                .delayBeforeLoading(100)
                .build(); // 构建完成
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps a row's child views so a recycled row skips the findViewById lookups.
     */
    public class ViewHolder {
        ImageView userimg;        // 用户图标
        TextView username;        // 用户名字
        TextView evaluationtype;//评价类型
        TextView evaluationcontent;// 评价内容
        TextView evaluationrb;    // 评论等级
    }

    @Override
    public int getCount() {
        // Throws if the list is still null, which is why the activity attaches this adapter only
        // after the list is filled.
        return m_context.mEvaluationsResultList.size();
    }

    @Override
    public Object getItem(int position) {
        return m_context.mEvaluationsResultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is used as the id, so ids shift whenever the list contents change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh holder is created on every call, but it is replaced by the tagged one when
        // convertView is recycled.
        viewholder = new ViewHolder();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_evaluatelist, null, false);
            viewholder.userimg = (ImageView) convertView.findViewById(R.id.doctor_details_civ_evaluate_userimg);
            viewholder.username = (TextView) convertView.findViewById(R.id.doctor_details_tv_evaluate_username);
            viewholder.evaluationcontent = (TextView) convertView.findViewById(R.id.doctor_details_tv_evaluate_text);
            viewholder.evaluationtype = (TextView) convertView.findViewById(R.id.doctor_details_tv_evaluate_usertype);
            viewholder.evaluationrb = (TextView) convertView.findViewById(R.id.doctor_details_tv_evaluate_pj);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        EvaluationsResult evalute = m_context.mEvaluationsResultList.get(position);
        // The relative icon path is appended to a fixed host, followed by a width query parameter.
        if (evalute.getICON_URL() != null) {
            String url = "http://www.clinic-portal.example" + evalute.getICON_URL().toString() + "?width=44";
            imageLoader.displayImage(url, viewholder.userimg, options);
        } else {
            // Cancelling the pending load stops an image requested for this recycled view's
            // previous row from landing on the current row.
            imageLoader.cancelDisplayTask(viewholder.userimg);
            viewholder.userimg.setImageResource(R.drawable.staff_evaluationuserimg);
        }
        String namestr = evalute.getUSER_NAME();
        String finalname = "";
        // Masks the second character: "ABCD" becomes "A*CD", while "AB" and "A" both become "A*".
        // A null or empty name shows "**".
        if (namestr != null && namestr.length() >= 1) {
            if (namestr.length() > 2) {
                finalname = namestr.substring(0, 1) + "*" +
                        namestr.substring(2, namestr.length());
            } else {
                finalname = namestr.substring(0, 1) + "*";
            }
        } else {
            finalname = "**";
        }
        // Appending "" turns a null source type into "null", which matches no case and leaves the
        // label blank.
        if ((evalute.getSRC_TYPE() + "").equals("today_reg")) {
            viewholder.evaluationtype.setText("今日挂号");
        } else if ((evalute.getSRC_TYPE() + "").equals("reg")) {
            viewholder.evaluationtype.setText("预约挂号");
        } else if ((evalute.getSRC_TYPE() + "").equals("consult_call")) {
            viewholder.evaluationtype.setText(R.string.doctor_details_docphoneicon);
        } else if ((evalute.getSRC_TYPE() + "").equals("consult_txt")) {
            viewholder.evaluationtype.setText("图文咨询");
        } else if ((evalute.getSRC_TYPE() + "").equals("consult_free")) {
            viewholder.evaluationtype.setText("免费咨询");
        } else {
            viewholder.evaluationtype.setText("");
        }

        viewholder.username.setText(finalname);
        viewholder.evaluationcontent.setText(evalute.getMARK() == null ? "" : evalute.getMARK() + "");
        CommonMethod.SystemOutLog("MARK", evalute.getMARK() + "");
        // IS_AGREE of 0 shows the first label; any other value shows the second.
        if (evalute.getIS_AGREE() == 0) {
            viewholder.evaluationrb.setText("满意");
        } else {
            viewholder.evaluationrb.setText("不满意");
        }
        return convertView;
    }
}
