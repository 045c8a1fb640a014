/*
 * Feeds a grid of doctors. Each cell shows a circular avatar, name, staff type, organization and
 * department. Tapping a cell opens DoctorDetailsActivity with the doctor's STAFF_ID as the "id"
 * extra. Cells are recycled through a ViewHolder kept in the view's tag. The list is held by
 * reference, so count and items follow whatever the caller does to it.
 */
package com.garvevo.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.DoctorDetailsActivity;
import com.garvevo.Regionalization.doctor.bean.result.DoctorMainPagerResult;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.CircleImageView;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    private List<DoctorMainPagerResult.DoctorsBean> listgrid;
    private Context context;

    public GridViewAdapter(Context context, List<DoctorMainPagerResult.DoctorsBean> listgrid) {
        this.listgrid = listgrid;
        this.context = context;
    }

    @Override
    public int getCount() {
        return listgrid.size();
    }

    @Override
    public Object getItem(int position) {
        return listgrid.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holdView = null;
        // A new cell is inflated and its five views are looked up once. A recycled cell reuses the
        // holder from its tag.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(
                    R.layout.doctor_grid_view_item, null);
            holdView = new ViewHolder();
            holdView.getViewImg = (CircleImageView) convertView
                    .findViewById(R.id.doctor_grid_view_img);
            holdView.name = (TextView) convertView
                    .findViewById(R.id.doctor_grid_view_name);
            holdView.title = (TextView) convertView
                    .findViewById(R.id.doctor_grid_view_title);
            holdView.hospital = (TextView) convertView.findViewById(R.id.doctor_grid_view_hospital);
            holdView.post = (TextView) convertView.findViewById(R.id.tv_post);
            convertView.setTag(holdView);
        } else {
            holdView = (ViewHolder) convertView.getTag();
        }

        // Every text and the avatar are set on each bind, so recycled cells never keep an earlier
        // doctor's data.
        DoctorMainPagerResult.DoctorsBean bean = listgrid.get(position);
        holdView.name.setText(bean.getSTAFF_NAME());
        holdView.title.setText(bean.getSTAFF_TYPE_NAME());
        holdView.hospital.setText(bean.getORG_NAME());
        holdView.post.setText(bean.getDEP_NAME());
        // 加载网络头像
        GlideUtils.loadCircleImage(context, bean.getSTAFF_ICON(), true, holdView.getViewImg, R.drawable.common_staffimg);

        // The listener reads listgrid.get(position) when the tap happens, not when the cell is
        // bound. If the list changes before the tap, it opens whichever doctor is now at that
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DoctorDetailsActivity.class);
                intent.putExtra("id", listgrid.get(position).getSTAFF_ID());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds the five views of a doctor_grid_view_item cell; it is stored as the cell's tag.
     */
    class ViewHolder {
        public CircleImageView getViewImg;
        public TextView name;
        public TextView title;
        public TextView hospital;
        public TextView post;
    }
}
