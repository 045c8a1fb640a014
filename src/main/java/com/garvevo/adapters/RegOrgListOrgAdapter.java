/*
 * Feeds a list view of organisations in which ordinary rows show an organisation's picture, name,
 * grade, visit count, address and distance, and rows whose name equals the ad marker show an image
 * carousel instead. getItemViewType picks the row kind from the name. getView inflates or reuses
 * the matching layout and holder, then fills it from the OrgBean at that position. The carousel
 * reads its image paths and click targets from the ad list held by the activity's m_initactivity,
 * so both showListImgUrl and the click handler depend on that list being set.
 */
package com.garvevo.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.service.reg.orglist.RegOrgListActivity;
import com.garvevo.bean.info.OrgBean;
import com.garvevo.bean.info.RowsBean;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.AdviewGotoUtils;
import com.garvevo.utils.glide.GlideUtils;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RegOrgListOrgAdapter extends BaseAdapter {

    RegOrgListActivity m_context;
    List<OrgBean> list = null;
    private LayoutInflater inflater;
    final int VIEW_TYPE = 3;
    /**
     * Row kinds returned by getItemViewType; they must stay within 0 to getViewTypeCount() - 1
     * because the list view uses them as indexes into its recycling pools.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;

    public RegOrgListOrgAdapter(RegOrgListActivity context, List<OrgBean> list) {
        this.list = list;
        m_context = context;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemViewType(int position) {
        String name = list.get(position).getORG_NAME();
        // Only an exact name match makes a carousel row; a null name falls through to the ordinary
        // layout because equals is called on the literal.
        if("广告".equals(list.get(position).getORG_NAME())){
            return TYPE_2;
        }else {
            return TYPE_1;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts exist, and declaring both lets the list view hand getView only recycled rows
        // of the same kind as the position being shown.
        return 2;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder1 viewholder1 = null;
        ViewHolder2 viewholder2 = null;
        int type = getItemViewType(position);
        // Inflation and holder lookup are split by kind; a reused convertView always comes from
        // the same kind, so the tag cast below matches its holder class.
        if (convertView == null) {
            // The inflater from the constructor is replaced here with one obtained from the
            // activity; both inflate the same layouts.
            inflater = LayoutInflater.from(m_context);
            switch (type) {
                case TYPE_1:
                    convertView = inflater.inflate(R.layout.list_regorglist, null, false);
                    viewholder1 = new ViewHolder1();
                    viewholder1.orgimg = (ImageView) convertView.findViewById(R.id.regorglist_orgimg);    //机构头像
                    viewholder1.orgname = (TextView) convertView.findViewById(R.id.regorglist_orgname);    //机构名称
                    viewholder1.orglevel = (TextView) convertView.findViewById(R.id.regorglist_orglevel);    //机构等级
                    viewholder1.orgpatientnum = (TextView) convertView.findViewById(R.id.regorglist_orgpatientnum);    //机构用户数量
                    viewholder1.orgaddress = (TextView) convertView.findViewById(R.id.regorglist_orgaddress);    //机构详细地址
                    viewholder1.distance = (TextView) convertView.findViewById(R.id.regorglist_orgdistance);    //距离
                    convertView.setTag(viewholder1);
                    break;
                case TYPE_2:
                    convertView = inflater.inflate(R.layout.list_regorgadlist, null, false);
                    viewholder2 = new ViewHolder2();
                    viewholder2.ad = (Banner) convertView.findViewById(R.id.banner);     //广告轮播
                    convertView.setTag(viewholder2);
                    break;
            }
        } else {
            switch (type) {
                case TYPE_1:
                    viewholder1 = (ViewHolder1) convertView.getTag();
                    break;
                case TYPE_2:
                    viewholder2 = (ViewHolder2) convertView.getTag();
                    break;
            }
        }
        switch (type) {
            case TYPE_1:
                String url = "";
                // A width parameter is appended to the image path, so "a.png" becomes
                // "a.png?width=180"; an empty or null path sets the default picture, which also
                // replaces any image left on a recycled row.
                if (!TextUtils.isEmpty(list.get(position).getORG_IMG1())) {
                    url = list.get(position).getORG_IMG1() + "?width=180";
                    CommonMethod.SystemOutLog("url", url);
                    GlideUtils.loadImage(m_context, url, true, viewholder1.orgimg, R.drawable.common_orgimg);
                } else {
                    viewholder1.orgimg.setImageResource(R.drawable.common_orgimg);
                }

                if (!TextUtils.isEmpty(list.get(position).getORG_NAME())) {
                    viewholder1.orgname.setText(list.get(position).getORG_NAME());
                } else {
                    viewholder1.orgname.setText("暂无");
                }

                if (!TextUtils.isEmpty(list.get(position).getORG_GRADE_NAME())) {
                    // Grades containing the unrated marker, or shorter than 3 characters, are shown
                    // unchanged.
                    if(list.get(position).getORG_GRADE_NAME().contains("未评级")
                            || list.get(position).getORG_GRADE_NAME().length() < 3){
                        viewholder1.orglevel.setText(list.get(position).getORG_GRADE_NAME());
                    } else {
                        // Keeps the 1st and 3rd characters and appends a fixed suffix, so a grade
                        // "ABCD" shows as "AC" plus the suffix.
                        String str = list.get(position).getORG_GRADE_NAME();
                        String frist = str.substring(0, 1);
                        String three = str.substring(2, 3);
                        viewholder1.orglevel.setText(frist + three + "医院");
                    }
                } else {
                    viewholder1.orglevel.setText("未评级");
                }

                // A null count shows "0人次"; any other value is printed as it is, followed by the
                // suffix.
                if (list.get(position).getREG_NUM() != null) {
                    viewholder1.orgpatientnum.setText(list.get(position).getREG_NUM() + "人次");
                } else {
                    viewholder1.orgpatientnum.setText("0" + "人次");
                }

                if (!TextUtils.isEmpty(list.get(position).getORG_ADDR())) {
                    viewholder1.orgaddress.setText(list.get(position).getORG_ADDR());
                } else {
                    viewholder1.orgaddress.setText("暂无");
                }

                // The pattern accepts only plain digits with an optional fractional part, so
                // negative values, exponents or a leading dot fall through to "0m".
                if (list.get(position).getDISTANCE() != null && list.get(position).getDISTANCE().matches("\\d+(\\.\\d+)?")) {
                    // Parsed from its text form. Empty or non-numeric text shows "0m".
                    float distance = Float.parseFloat("" + list.get(position).getDISTANCE());
                    CommonMethod.SystemOutLog("distance", distance);
                    // Values are in metres: 1234 becomes 1.234 and shows "1.2km", while 850 shows
                    // "850.0m".
                    if (distance >= 1000) {
                        CommonMethod.SystemOutLog("distance>= 1000", String.format("%.1f", Double.parseDouble("" + distance / 1000)));
                        viewholder1.distance.setText(String.format("%.1f", Double.parseDouble("" + distance / 1000)) + "km");
                    } else {
                        CommonMethod.SystemOutLog("distance< 1000", String.format("%.1f", Double.parseDouble("" + distance)));
                        viewholder1.distance.setText(String.format("%.1f", Double.parseDouble("" + distance)) + "m");
                    }
                } else {
                    viewholder1.distance.setText("0m");
                }
                break;
            case TYPE_2:
                //轮播图
                viewholder2.ad.setDelayTime(5000);
                //设置图片集合
                viewholder2.ad.setImages(showListImgUrl())
                        .setBannerStyle(1)
                        .setImageLoader(new GlideImageLoader())
                        .setIndicatorGravity(6)
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // The click position indexes the same ad list that showListImgUrl
                                // read, so image i opens ad i; a null list or a null entry makes
                                // the click do nothing.
                                if (m_context.m_initactivity.m_adListResult != null){
                                    RowsBean obj = m_context.m_initactivity.m_adListResult.get(position);
                                    if (obj != null){
                                        AdviewGotoUtils.AdViewGoTo(m_context, obj, null);
                                    }
                                }
                            }
                        })
                        //启动图片轮播
                        .start();
                break;
        }

        return convertView;
    }


    /**
     * Builds the carousel's image list by prefixing each ad's IMAGE_URL with a fixed host, keeping
     * the order of the ad list so positions line up with the click handler.
     */
    public List<String> showListImgUrl() {
        List<String> img = new ArrayList<>();
        for (int i = 0; i < m_context.m_initactivity.m_adListResult.size(); i++) {
            img.add("http://www.orgportal.example" + m_context.m_initactivity.m_adListResult.get(i).getIMAGE_URL());
        }
        return img;
    }

    public class ViewHolder1 {
        ImageView orgimg;    //机构头像
        TextView orgname;    //机构名称
        TextView orglevel;    //机构等级
        TextView orgpatientnum;    //机构用户数量
        TextView orgaddress;    //机构详细地址
        TextView distance;    //距离
    }


    public class ViewHolder2 {
        Banner ad;     //广告轮播
    }


    /**
     * Glide loader used by the carousel; it loads through the application context, so requests are
     * tied to the application rather than to the activity.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }
    }

}
