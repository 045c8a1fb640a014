/*
 * Fills the system message list from the activity's m_list, one row per JSON object showing a
 * status image, title, content and creation time. getView inflates list_systemitemlist or reuses a
 * recycled row through the ViewHolder in its tag. It then sets each view from the matching key and
 * clears text views whose key is absent. The list is read from the activity on every call.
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
import com.garvevo.ui.message.systemmessage.main.SystemMessageMainActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.json.JSONObject;

public class SystemItemListAdapter extends BaseAdapter {
	public SystemMessageMainActivity m_context;
	private LayoutInflater inflater;
	/**
	 * Shared field reassigned on each getView call; it only holds the holder of the row currently
	 * being bound.
	 */
	ViewHolder viewholder;
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;

	public SystemItemListAdapter(SystemMessageMainActivity context) {
		m_context = context;
		imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.commodityclassify_defaultimg)
				.showImageForEmptyUri(R.drawable.commodityclassify_defaultimg)
				.showImageOnFail(R.drawable.commodityclassify_defaultimg)
				.considerExifParams(true).cacheInMemory(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100)
				.build();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// m_list must already be set whenever the list asks for its size.
		return m_context.m_initactivity.m_list.length();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.m_list.opt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Filled only when a row is inflated; for a recycled row it is replaced by the holder
		// stored in the tag.
		viewholder = new ViewHolder();
		CommonMethod.SystemOutLog("viewholder", viewholder);
		if (convertView == null) {
			CommonMethod.SystemOutLog("convertView == null", null);
			convertView = (View) inflater.inflate(R.layout.list_systemitemlist,
					null, false);
			CommonMethod.SystemOutLog("convertView", convertView);
			// Child views are looked up once here and kept in the tag, so later reuse of this row
			// avoids findViewById.
			viewholder.systemStatus = (ImageView) convertView
					.findViewById(R.id.servicestatus);
			viewholder.systemTime = (TextView) convertView
					.findViewById(R.id.systemTime);
			viewholder.systemName = (TextView) convertView.findViewById(R.id.systemName);
			viewholder.systemOrder = (TextView) convertView
					.findViewById(R.id.systemOrder);
			convertView.setTag(viewholder);
		} else {
			CommonMethod.SystemOutLog("convertView != null", null);
			viewholder = (ViewHolder) convertView.getTag();
		}
		JSONObject object = (JSONObject) m_context.m_initactivity.m_list
				.opt(position);
		CommonMethod.SystemOutLog("object", object);

		// Only "C" and "U" change the status image; any other value, or an absent key, leaves the
		// visibility the recycled row had.
		if (object.opt("STATUS") != null) {
			if (("" + object.opt("STATUS")).equals("C")) {
				// 已读
				viewholder.systemStatus.setVisibility(View.VISIBLE);
			} else if (("" + object.opt("STATUS")).equals("U")) {
				// 未读
				viewholder.systemStatus.setVisibility(View.GONE);
			}
		}
		// Compared to Java null, so only an absent key clears the title; the "" prefix turns any
		// stored type into text.
		if (object.opt("MSG_TITLE") != null) {
			viewholder.systemName.setText(""
					+ object.opt("MSG_TITLE"));
		} else {
			viewholder.systemName.setText("");
		}
		
		// Same rule as the title: only an absent key clears the content text.
		if (object.opt("MSG_CONTENT") != null) {
			viewholder.systemOrder.setText(""
					+ object.opt("MSG_CONTENT"));
		} else {
			viewholder.systemOrder.setText("");
		}
		if (object.opt("CREATE_TIME") != null) {
			// Keeps at most the first 16 characters; a shorter value is shown whole. For a value
			// in yyyy-MM-dd HH:mm:ss form, this cuts off the seconds.
			viewholder.systemTime.setText((""+ object.opt("CREATE_TIME")).substring(0, Math.min(16, (""+ object.opt("CREATE_TIME")).length())));
		} else {
			viewholder.systemTime.setText("");
		}

		return convertView;
	}

	public class ViewHolder {
		ImageView systemStatus;
		TextView systemTime;
		TextView systemName;
		TextView systemOrder;
	}
}
