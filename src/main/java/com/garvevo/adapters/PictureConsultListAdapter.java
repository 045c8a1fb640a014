/*
 * Binds the picture-consultation records of PictureConsultRecordActivity, read from
 * m_initactivity.consultList on each call, into rows showing the staff photo, name, organisation,
 * department and start time. Photos load through the shared Universal Image Loader with a staff
 * placeholder. Text fields fall back to fixed texts when a value is absent or JSON null. Each call
 * rewrites every view of the row, so a recycled row shows only its new record.
 */
package com.garvevo.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.my.consultrecord.picture.main.PictureConsultRecordActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.json.JSONObject;

public class PictureConsultListAdapter extends BaseAdapter {

	ViewHolder viewholder;

	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;

	PictureConsultRecordActivity m_context;
	private LayoutInflater inflater;

	public PictureConsultListAdapter(PictureConsultRecordActivity context) {
		m_context = context;

		imageLoader = ImageLoader.getInstance();
		// The staff drawable stands in while loading, for an empty URI and on failure; results are
		// cached in memory and on disk, decoded unscaled as RGB_565 and fetched after a 100 ms
		// delay.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.common_staffimg)
				.showImageForEmptyUri(R.drawable.common_staffimg)
				.showImageOnFail(R.drawable.common_staffimg)
				.considerExifParams(true).cacheInMemory(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100)
				.build();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {

		return m_context.m_initactivity.consultList.length();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.consultList.opt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		viewholder = new ViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_pictureconsultlist,
					null, false);

			viewholder.staffimg = (ImageView) convertView
					.findViewById(R.id.staffimg);
			viewholder.staffname = (TextView) convertView
					.findViewById(R.id.staffname);
			viewholder.staffdep = (TextView) convertView
					.findViewById(R.id.staffdep);
			viewholder.stafforg = (TextView) convertView
					.findViewById(R.id.stafforg);

			viewholder.starttime = (TextView) convertView
					.findViewById(R.id.starttime);

			convertView.setTag(viewholder);

		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		JSONObject consult = (JSONObject) m_context.m_initactivity.consultList
				.opt(position);

		// With no STAFF_ICON the URL is left empty and still handed to displayImage, so the loader
		// shows the placeholder in place of whatever image a reused row held.
		String url;
		if (consult.opt("STAFF_ICON") != null) {
			url = "http://www.health-portal.example"
					+ consult.opt("STAFF_ICON").toString();
		} else {
			url = "";
		}
		imageLoader.displayImage(url, viewholder.staffimg, options);

		// Both a missing key (opt gives null) and a JSON null (opt gives JSONObject.NULL, whose
		// text is null) lead to the placeholder.
		if (consult.opt("STAFF_NAME") != null
				&& !(("" + consult.opt("STAFF_NAME")) + "").equals("null")) {
			viewholder.staffname.setText("" + consult.opt("STAFF_NAME"));
		} else {
			viewholder.staffname.setText("暂无");
		}

		if (consult.opt("ORG_NAME") != null
				&& !(("" + consult.opt("ORG_NAME")) + "").equals("null")) {
			viewholder.stafforg.setText(("" + consult.opt("ORG_NAME")));
		} else {
			viewholder.stafforg.setText("暂无");
		}

		if (consult.opt("DEP_NAME") != null
				&& !(("" + consult.opt("DEP_NAME")) + "").equals("null")) {
			viewholder.staffdep.setText(("" + consult.opt("DEP_NAME")));
		} else {
			viewholder.staffdep.setText("暂无");
		}

		// START_TIME is shown after the label exactly as received, with no parsing or formatting;
		// without it the row shows the not-started text.
		if (consult.opt("START_TIME") != null
				&& !(("" + consult.opt("START_TIME")) + "").equals("null")) {
			viewholder.starttime.setText("开始时间:" + consult.opt("START_TIME"));
		} else {
			viewholder.starttime.setText("开始时间：未开始");
		}

		return convertView;
	}

	public class ViewHolder {
		TextView staffname;
		ImageView staffimg;
		TextView staffdep;
		TextView stafforg;
		TextView starttime;

	}

}
