/*
 * Lists collected doctors from `doctorshowlist` of MyCollectionActivity's `m_initactivity`. Each
 * row shows a photo, a name, a title, an organisation, a shortened organisation grade and a
 * specialty line. Photos load through the shared image loader, with the staff placeholder for the
 * loading, empty and failed states. A missing name, title or organisation shows a placeholder
 * text, while the grade and the specialty have their own fallback texts.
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
import com.garvevo.ui.my.mycollection.MyCollectionActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.json.JSONObject;

public class DoctorListAdapter extends BaseAdapter {


	private LayoutInflater inflater;

	MyCollectionActivity m_context;

	ViewHolder viewholder;

	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;

	public DoctorListAdapter(MyCollectionActivity context) {
		this.m_context = context;
		this.imageLoader = ImageLoader.getInstance();

		// The staff drawable covers loading, empty and failed images; caching, RGB_565 decoding
		// and the 100 ms delay are the same as in the other image lists.
		this.options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.common_staffimg)
				.showImageForEmptyUri(R.drawable.common_staffimg)
				.showImageOnFail(R.drawable.common_staffimg)
				.considerExifParams(true).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100)
				.build();
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// The count is read live from the activity's array, so getView's indexes always fall
		// inside it when the two are in step.
		return m_context.m_initactivity.doctorshowlist.length();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.doctorshowlist.opt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewholder = new ViewHolder();
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.list_doctorlist, null, false);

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

			// The holder holds six view references, so a recycled row skips all of those lookups.
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}

		JSONObject obj = (JSONObject) m_context.m_initactivity.doctorshowlist
				.opt(position);

		// A missing key and an explicit JSON null both take the else branch. In any other case the
		// cast needs STAFF_ICON to be a string.
		if (obj.opt("STAFF_ICON") != null && obj.opt("STAFF_ICON") != JSONObject.NULL) {
			String url = "http://www.clinic.example" + (String) obj.opt("STAFF_ICON");
			imageLoader.displayImage(url, viewholder.doctorimg, options);
		}else{
			String url = "";
			// Passing an empty URI still goes through the loader, which applies the options'
			// empty-URI drawable to the recycled view.
			imageLoader.displayImage(url, viewholder.doctorimg, options);
		}

		// Name, title and organisation each fall back to the same placeholder when their key is
		// missing.
		if (obj.opt("STAFF_NAME") != null) {
			viewholder.doctorname.setText(obj.opt("STAFF_NAME") + "");
		} else {
			viewholder.doctorname.setText("暂无");
		}

		if (obj.opt("STAFF_TYPE_NAME") != null) {
			viewholder.doctorlevel.setText(obj.opt("STAFF_TYPE_NAME") + "");
		} else {
			viewholder.doctorlevel.setText("暂无");
		}

		if (obj.opt("ORG_NAME") != null) {
			viewholder.doctororg.setText(obj.opt("ORG_NAME") + "");
		} else {
			viewholder.doctororg.setText("暂无");
		}

		// isNull covers both a missing key and a JSON null, and either case shows the fixed
		// unrated text.
		if (!obj.isNull("ORG_GRADE_NAME")) {
			// Grade names containing 未评级 or shorter than 3 characters are shown whole.
			if (((obj.opt("ORG_GRADE_NAME") + "")).contains("未评级")
					|| (obj.opt("ORG_GRADE_NAME") + "").length() < 3) {
				viewholder.doctororglevel.setText(obj.opt("ORG_GRADE_NAME")
						+ "");
			} else {
				// shorten the grade name to its first and third characters
				String frist = (obj.opt("ORG_GRADE_NAME") + "").substring(0,
						1);
				// For example, "ABCD" becomes "AC". A name shorter than 3 characters is
				// shown whole above.
				String three = (obj.opt("ORG_GRADE_NAME") + "").substring(2,
						3);

				// The two single characters are joined directly, with nothing between them.
				viewholder.doctororglevel.setText(frist + three);
			}
		} else {
			viewholder.doctororglevel.setText("未评级");
		}

		// The specialty always starts with a fixed label, and a missing GOOT_AT puts a fixed
		// sentence after that same label.
		if (obj.opt("GOOT_AT") != null) {
			viewholder.doctorgoodat.setText("擅长:" + obj.opt("GOOT_AT"));
		} else {
			viewholder.doctorgoodat.setText("擅长:该医生暂时还未完善擅长信息。");
		}

		return convertView;
	}

	public class ViewHolder {
		ImageView doctorimg;
		TextView doctorname;
		TextView doctorlevel;
		TextView doctororg;
		TextView doctororglevel;
		TextView doctorgoodat;
	}

}
