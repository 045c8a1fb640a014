/*
 * Shows the user's collected live broadcasts, one row per JSONObject in the liveshowlist array on
 * the collection activity's m_initactivity. Each bind loads the cover image through the shared
 * ImageLoader, maps the numeric trailer status to a label and trims the start time for display.
 * Every field is reset on each call, so recycled rows carry nothing over.
 * CommonMethod.SystemOutLog calls trace both the inflation and the reuse of rows.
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
import com.garvevo.ui.my.mycollection.MyCollectionActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.json.JSONObject;

public class LiveItemListAdapter extends BaseAdapter{
	
	public MyCollectionActivity m_context;
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	ViewHolder viewholder;
	private LayoutInflater inflater;

	public LiveItemListAdapter(MyCollectionActivity context) {
		this.m_context = context;
		imageLoader = ImageLoader.getInstance();
		// One default image stands in while loading, for an empty URI and on failure. Memory and
		// disk caching keep covers scrolled back into view from reloading.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.commodityclassify_defaultimg)
		.showImageForEmptyUri(R.drawable.commodityclassify_defaultimg)
		.showImageOnFail(R.drawable.commodityclassify_defaultimg)
		.considerExifParams(true)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.NONE)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.delayBeforeLoading(100)
		.build();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return m_context.m_initactivity.liveshowlist.length();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.liveshowlist.opt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("static-access")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewholder = new ViewHolder();
		CommonMethod.SystemOutLog("viewholder", viewholder);
		// A fresh inflate fills the holder; a recycled view hands back the holder stored in its
		// tag.
		if (convertView == null) {
			CommonMethod.SystemOutLog("convertView == null", null);
			convertView = inflater.inflate(R.layout.list_liveitemlist,null,false);
			CommonMethod.SystemOutLog("convertView", convertView);
			viewholder.liveimage = (ImageView) convertView.findViewById(R.id.liveimage);
			viewholder.livetitle = (TextView) convertView.findViewById(R.id.livetitle);
			viewholder.livestatus = (TextView) convertView.findViewById(R.id.livestatus);
			viewholder.livetime = (TextView) convertView.findViewById(R.id.livetime);
			convertView.setTag(viewholder);
		} else {
			CommonMethod.SystemOutLog("convertView != null", null);
			viewholder = (ViewHolder) convertView.getTag();
		}
		
		JSONObject object = (JSONObject) m_context.m_initactivity.liveshowlist.opt(position);
		
		CommonMethod.SystemOutLog("position", object);
		
		// The relative ICON_URL is appended to the fixed site host.
		if (object.opt("ICON_URL") != null) {
			String url = "http://www.medsite.example" + object.opt("ICON_URL");
			imageLoader.displayImage(url, viewholder.liveimage, options);
		}else{
			// The pending load is cancelled before the default is set, so a download started for
			// this view's previous row cannot finish later and replace the default.
			imageLoader.cancelDisplayTask(viewholder.liveimage);
			viewholder.liveimage.setImageResource(R.drawable.commodityclassify_defaultimg);
		}
		
		if (object.opt("TRAILER_TITLE") != null) {
			viewholder.livetitle.setText(""+object.opt("TRAILER_TITLE"));
		}else{
			viewholder.livetitle.setText("");
		}
		
		// 0 shows 预告中 (upcoming), 1 shows 直播中 (live now) and 2 shows 已过期 (expired). Other values,
		// whether string or number, leave the label empty.
		if (object.opt("TRAILER_STATUS") != null) {
			if ((""+object.opt("TRAILER_STATUS")).equals("0")) {
				viewholder.livestatus.setText("预告中");
			}else if ((""+object.opt("TRAILER_STATUS")).equals("1")) {
				viewholder.livestatus.setText("直播中");
			}else if ((""+object.opt("TRAILER_STATUS")).equals("2")) {
				viewholder.livestatus.setText("已过期");
			}else{
				viewholder.livestatus.setText("");
			}
		}else{
			viewholder.livestatus.setText("");
		}
		
		if (object.opt("TRAILER_LIVE_TIME") != null) {
			// Keeps at most the first 16 characters. A shorter value is shown whole.
			String livetime = "" +object.opt("TRAILER_LIVE_TIME");
			// For example, a 19-character value loses its last 3 characters.
			viewholder.livetime.setText(livetime.substring(0, Math.min(16, livetime.length())));
		}else{
			viewholder.livetime.setText("");
		}
		
		return convertView;
	}
	
	public class ViewHolder {
		ImageView liveimage;
		TextView livetitle;
		TextView livestatus;
		TextView livetime;
	}

}
