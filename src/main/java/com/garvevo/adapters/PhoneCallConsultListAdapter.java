/*
 * Binds the phone-consultation records of PhoneCallConsultRecordActivity, read from
 * m_initactivity.consultList on each call, into rows showing the staff photo, name, organisation,
 * department and remaining call time. The photo goes through the shared Universal Image Loader
 * with a staff placeholder. Each text field falls back to a fixed placeholder when its value is
 * absent or JSON null. Every field is rewritten on each call, so recycled rows carry nothing over.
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
import com.garvevo.ui.my.consultrecord.phonecall.main.PhoneCallConsultRecordActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.json.JSONObject;

public class PhoneCallConsultListAdapter extends BaseAdapter {

	ViewHolder viewholder;

	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;

	PhoneCallConsultRecordActivity m_context;
	private LayoutInflater inflater;

	public PhoneCallConsultListAdapter(PhoneCallConsultRecordActivity context) {
		m_context = context;

		imageLoader = ImageLoader.getInstance();
		// The same staff drawable covers loading, an empty URI and failure; images are cached in
		// memory and on disk, decoded unscaled as RGB_565 and requested after a 100 ms delay.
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
			convertView = inflater.inflate(R.layout.list_phonecallconsultlist,
					null, false);

			viewholder.staffimg = (ImageView) convertView
					.findViewById(R.id.staffimg);
			viewholder.staffname = (TextView) convertView
					.findViewById(R.id.staffname);
			viewholder.staffdep = (TextView) convertView
					.findViewById(R.id.staffdep);
			viewholder.stafforg = (TextView) convertView
					.findViewById(R.id.stafforg);

			viewholder.secremain = (TextView) convertView
					.findViewById(R.id.staffsecremain);

			convertView.setTag(viewholder);

		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		JSONObject consult = (JSONObject) m_context.m_initactivity.consultList
				.opt(position);

		// An absent STAFF_ICON leaves an empty URL, which the loader treats as an empty URI and
		// answers with the placeholder. The URL still goes through displayImage, so the loader
		// also drops any load started earlier for this recycled row's image view.
		String url;
		if (consult.opt("STAFF_ICON") != null) {
			url = "http://www.health-portal.example"
					+ consult.opt("STAFF_ICON").toString();
		} else {
			url = "";
		}
		imageLoader.displayImage(url, viewholder.staffimg, options);

		// For a JSON null, opt returns JSONObject.NULL rather than null, and its text is null.
		// Comparing the string form with null therefore sends that case to the placeholder as
		// well.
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

		if (consult.opt("CALL_SEC_REMAIN") != null
				&& !(("" + consult.opt("CALL_SEC_REMAIN")) + "").equals("null")) {
			// Seconds are rounded up to whole minutes: 125 gives 125/60 = 2 with remainder 5, so 3
			// minutes, while 120 gives exactly 2. The value must be integer text, because parseInt
			// throws on anything else, such as a decimal.
			int calltimeminutes = Integer.parseInt(""
					+ consult.opt("CALL_SEC_REMAIN"));
			int callTime = calltimeminutes / 60
					+ ((calltimeminutes % 60 > 0) ? 1 : 0);
			viewholder.secremain.setText("剩余时间:" + callTime + "分钟");
		} else {
			viewholder.secremain.setText("剩余时间：0分钟");
		}

		return convertView;
	}

	public class ViewHolder {
		TextView staffname;
		ImageView staffimg;
		TextView staffdep;
		TextView stafforg;
		TextView secremain;

	}
}
