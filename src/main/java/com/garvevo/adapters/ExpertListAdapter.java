/*
 * Fills each row of the expert doctor list from the JSON objects in the init activity's
 * expertshowlist, reading that list afresh on each call. The constructor builds one image-loader
 * option set that every row shares, and getView reuses row views whose lookups are cached in a
 * ViewHolder tag. Each row gets a photo loaded by URL, name, title, hospital, a shortened hospital
 * grade, a strengths line and an image showing whether booking is open; each text field falls back
 * to fixed text when its key is missing.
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
import com.garvevo.ui.service.consultdotor.expert.choosedoctor.ExpertChooseDoctorActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.json.JSONObject;

public class ExpertListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	ExpertChooseDoctorActivity m_context;
	ViewHolder viewholder;
	/**
	 * Shared singleton loader and one option set, used by every row's photo request.
	 */
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;

	public ExpertListAdapter(ExpertChooseDoctorActivity context) {
		m_context = context;

		imageLoader = ImageLoader.getInstance();
		// Loading, empty-URL and failed requests all show the default staff image; images are
		// cached in memory and on disk, kept at original size, decoded as RGB_565 (two bytes per
		// pixel, no alpha) and started 100 ms after the request, honouring EXIF orientation.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.common_staffimg)
				.showImageForEmptyUri(R.drawable.common_staffimg)
				.showImageOnFail(R.drawable.common_staffimg)
				.considerExifParams(true).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100).build();

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return m_context.m_initactivity.expertshowlist.length();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.expertshowlist.opt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		viewholder = new ViewHolder();

		// The seven views are looked up only when a row is first inflated; a reused view brings
		// its own holder from the tag.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.list_doctorlist, null,
					false);

			viewholder.doctorimg = (ImageView) convertView
					.findViewById(R.id.doctorimg);
			viewholder.doctorname = (TextView) convertView
					.findViewById(R.id.doctorname);
			viewholder.doctorlevel = (TextView) convertView
					.findViewById(R.id.doctorlevel);
			viewholder.doctororg = (TextView) convertView
					.findViewById(R.id.doctororg);
			viewholder.doctororglevel = (TextView) convertView
					.findViewById(R.id.doctororglevel);
			viewholder.doctorgoodat = (TextView) convertView
					.findViewById(R.id.doctorgoodat);
			viewholder.hasduty = (ImageView) convertView
					.findViewById(R.id.doctorhasduty);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}

		JSONObject obj = (JSONObject) m_context.m_initactivity.expertshowlist
				.opt(position);

		// 头像
		if (obj.opt("STAFF_ICON") != null) {
			// The STAFF_ICON value is taken as a path after a fixed host, with a width=140 query
			// appended.
			String url = "http://www.health-portal.example" + obj.opt("STAFF_ICON")
					+ "?width=140";
			imageLoader.displayImage(url, viewholder.doctorimg, options);
		} else {
			// Cancelling first stops a load still pending for this recycled ImageView from later
			// replacing the default image.
			imageLoader.cancelDisplayTask(viewholder.doctorimg);
			viewholder.doctorimg.setImageResource(R.drawable.common_staffimg);
		}
		// 姓名
		if (obj.opt("STAFF_NAME") != null) {
			viewholder.doctorname.setText(obj.opt("STAFF_NAME") + "");
		} else {
			viewholder.doctorname.setText("暂无");
		}
		// 职称
		if (obj.opt("STAFF_TYPE_NAME") != null) {
			viewholder.doctorlevel.setText(obj.opt("STAFF_TYPE_NAME") + "");
		} else {
			viewholder.doctorlevel.setText("暂无");
		}
		// 医院
		if (obj.opt("ORG_NAME") != null) {
			viewholder.doctororg.setText(obj.opt("ORG_NAME") + "");
		} else {
			viewholder.doctororg.setText("暂无");
		}
		// 医院等级
		if (!obj.isNull("ORG_GRADE_NAME")) {
			// A name under three characters must stay whole because substring(2, 3) would throw on
			// it; a name containing the unrated text is also kept whole.
			if ((obj.opt("ORG_GRADE_NAME") + "").contains("未评级")
					|| (obj.opt("ORG_GRADE_NAME") + "").length() < 3) {
				viewholder.doctororglevel.setText(obj.opt("ORG_GRADE_NAME")
						+ "");
			} else {
				// Keeps the first and third characters, so "ABCD" becomes "AC". A shorter name is
				// shown whole above.
				String frist = (obj.opt("ORG_GRADE_NAME") + "").substring(0, 1);
				String three = (obj.opt("ORG_GRADE_NAME") + "").substring(2, 3);
				viewholder.doctororglevel.setText(frist + three);
			}
		} else {
			viewholder.doctororglevel.setText("未评级");
		}
		// 擅长信息
		if (obj.opt("GOOT_AT") != null) {
			// The strengths text follows a fixed label prefix; without it a default sentence is
			// shown after the same prefix.
			viewholder.doctorgoodat.setText("擅长:" + obj.opt("GOOT_AT"));
		} else {
			viewholder.doctorgoodat.setText("擅长:该医生暂时还未完善擅长信息。");
		}

		// 是否有号
		if ((obj.opt("HAS_DUTY") != null)
				&& (obj.opt("HAS_DUTY") + "").equals("Y")) {
			// Only the exact text Y picks the has-duty image; every other case sets the full
			// image, so a recycled row always has its icon replaced.
			viewholder.hasduty.setImageResource(R.drawable.regorglist_hasduty);
		} else {
			viewholder.hasduty.setImageResource(R.drawable.regorglist_isfull);
		}

		return convertView;
	}

	/**
	 * Holds one row view's looked-up image and text views and travels with that view through
	 * recycling via its tag.
	 */
	public class ViewHolder {

		ImageView doctorimg;
		TextView doctorname;
		TextView doctorlevel;
		TextView doctororg;
		TextView doctororglevel;
		TextView doctorgoodat;
		ImageView hasduty;
	}

}
