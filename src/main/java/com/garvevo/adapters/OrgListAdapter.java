/*
 * Binds the organisation list shown by RegOrgListActivity, reading each row from
 * m_initactivity.orgshowlist at call time. Each row shows a logo fetched through the shared
 * Universal Image Loader instance, a name, a shortened grade label, a registration count, an area
 * name and a distance in metres or kilometres. Missing fields fall back to fixed placeholder
 * texts. Every view is set on every call, so a recycled row never keeps values from its previous
 * position.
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
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.service.reg.orglist.RegOrgListActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.json.JSONObject;

public class OrgListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	RegOrgListActivity m_context;

	ViewHolder viewholder;

	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;

	public OrgListAdapter(RegOrgListActivity context) {
		m_context = context;
		imageLoader = ImageLoader.getInstance();
		// One options object serves all rows: the same organisation drawable stands in while
		// loading, for an empty URI and on failure. Decoded images are cached in memory and on
		// disk and kept at full size, with no scale type applied. They are decoded as RGB_565, two
		// bytes per pixel with no alpha, and each load waits 100 ms before it starts.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.common_orgimg)
				.showImageForEmptyUri(R.drawable.common_orgimg)
				.showImageOnFail(R.drawable.common_orgimg)
				.considerExifParams(true).cacheInMemory(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100)
				.build();

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return m_context.m_initactivity.orgshowlist.length();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.orgshowlist.opt(position);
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
					.inflate(R.layout.list_regorglist, null, false);

			viewholder.orgImage = (ImageView) convertView
					.findViewById(R.id.regorglist_orgimg);

			viewholder.orgName = (TextView) convertView
					.findViewById(R.id.regorglist_orgname);

			viewholder.orglevel = (TextView) convertView
					.findViewById(R.id.regorglist_orglevel);

			viewholder.orgpatientnum = (TextView) convertView
					.findViewById(R.id.regorglist_orgpatientnum);

			viewholder.orgaddress = (TextView) convertView
					.findViewById(R.id.regorglist_orgaddress);

			viewholder.orgdistance = (TextView) convertView
					.findViewById(R.id.regorglist_orgdistance);

			convertView.setTag(viewholder);

		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}

		JSONObject jsonobject = (JSONObject) m_context.m_initactivity.orgshowlist
				.opt(position);

		// When ORG_IMG1 is absent a load still pending for a recycled row is cancelled and the
		// placeholder is set directly, which also replaces an image left on that row.
		if (jsonobject.opt("ORG_IMG1") != null) {
			// The image path from ORG_IMG1 is joined to the fixed host prefix with a width=180
			// query added, and the result is logged before the load starts.
			String url = "http://www.health-portal.example"
					+ jsonobject.opt("ORG_IMG1") + "?width=180";
			CommonMethod.SystemOutLog("url", url);
			imageLoader.displayImage(url, viewholder.orgImage, options);
		} else {
			imageLoader.cancelDisplayTask(viewholder.orgImage);
			viewholder.orgImage.setImageResource(R.drawable.common_orgimg);
		}

		if (jsonobject.opt("ORG_NAME") != null) {
			viewholder.orgName.setText("" + jsonobject.opt("ORG_NAME"));
		} else {
			viewholder.orgName.setText("暂无");
		}

		// A grade name containing "未评级", or shorter than three characters, is shown whole.
		if (!jsonobject.isNull("ORG_GRADE_NAME")) {
			if (("" + jsonobject.opt("ORG_GRADE_NAME")).contains("未评级")
					|| ("" + jsonobject.opt("ORG_GRADE_NAME")).length() < 3) {
				viewholder.orglevel.setText(""
						+ jsonobject.opt("ORG_GRADE_NAME"));
			} else {
				// Keeps the characters at index 0 and 2 and adds the fixed suffix; for a
				// five-character grade name ABCDE the label becomes AC followed by that suffix.
				String frist = ("" + jsonobject.opt("ORG_GRADE_NAME"))
						.substring(0, 1);
				String three = ("" + jsonobject.opt("ORG_GRADE_NAME"))
						.substring(2, 3);
				viewholder.orglevel.setText(frist + three + "医院");

			}

		} else {
			viewholder.orglevel.setText("未评级");
		}

		// The count is appended to its unit text exactly as received, without any formatting.
		if (jsonobject.opt("REG_NUM") != null) {
			viewholder.orgpatientnum.setText(jsonobject.opt("REG_NUM")
					+ "人次");
		} else {
			viewholder.orgpatientnum.setText("0人次");
		}

		if (jsonobject.opt("AREA_NAME") != null) {
			viewholder.orgaddress.setText(""
					+ jsonobject.opt("AREA_NAME"));
		} else {
			viewholder.orgaddress.setText("暂无");
		}

		// optDouble yields NaN when DISTANCE is absent or not numeric, so that case shows zero
		// metres.
		if (!Double.isNaN(jsonobject.optDouble("DISTANCE"))) {

			float distance = (float) jsonobject.optDouble("DISTANCE");
			CommonMethod.SystemOutLog("distance", distance);
			// Values are treated as metres: 1534 becomes 1.534 and shows as 1.5km, while 850 shows
			// as 850.0m; both use one decimal place.
			if (distance >= 1000) {
				CommonMethod.SystemOutLog("distance>= 1000", String.format(
						"%.1f",
						Double.parseDouble("" + (distance / 1000))));
				viewholder.orgdistance.setText(String.format("%.1f",
						Double.parseDouble("" + (distance / 1000)))
						+ "km");
			} else {
				CommonMethod.SystemOutLog("distance< 1000", String.format(
						"%.1f", Double.parseDouble("" + distance)));
				viewholder.orgdistance.setText(String.format("%.1f",
						Double.parseDouble("" + distance)) + "m");
			}

		} else {
			viewholder.orgdistance.setText("0m");
		}

		return convertView;
	}

	public class ViewHolder {
		ImageView orgImage;
		TextView orgName;
		TextView orglevel;
		TextView orgpatientnum;
		TextView orgaddress;
		TextView orgdistance;
	}

}
