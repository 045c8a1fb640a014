/*
 * Shows a list of image rows built from the JSON array `list` held by the activity's
 * `m_initactivity`. Count, items and views all read that array live, so it must be updated before
 * the list is refreshed. Each row loads its IMAGE_URL, prefixed with a fixed host, through the
 * shared image loader, using options built once in the constructor.
 */
package com.garvevo.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.my.activecenter.main.ActiveCenterMainActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.json.JSONObject;

public class ActiveCenterListAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	ActiveCenterMainActivity m_context;
	ViewHolder viewholder;

	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;

	public ActiveCenterListAdapter(ActiveCenterMainActivity context) {
		this.m_context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		imageLoader = ImageLoader.getInstance();
		// Loading, an empty URI and a failure all show the same default drawable. Images are
		// cached in memory and on disk, decoded unscaled as RGB_565, and loaded after a 100 ms
		// delay.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.commodityclassify_defaultimg)
				.showImageForEmptyUri(R.drawable.commodityclassify_defaultimg)
				.showImageOnFail(R.drawable.commodityclassify_defaultimg)
				.considerExifParams(true).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100)
				.build();
	}

	@Override
	public int getCount() {
		// getView casts and dereferences the entry at each position, so every index below this
		// count must hold a JSONObject.
		return m_context.m_initactivity.list.length();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.list.opt(position);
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
					.inflate(R.layout.list_imagelist, null, false);

			viewholder.activeimg = (ImageView) convertView
					.findViewById(R.id.image);

			// The holder goes in the view's tag so that a recycled convertView reuses its
			// ImageView lookup instead of calling findViewById again.
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}

		JSONObject obj = (JSONObject) m_context.m_initactivity.list
				.opt(position);
		CommonMethod.SystemOutLog("obj", obj);

		if (obj.opt("IMAGE_URL") != null) {
			String url = "http://www.clinic.example" + obj.opt("IMAGE_URL");
			imageLoader.displayImage(url, viewholder.activeimg, options);
		} else {
			// Cancelling first stops an image still loading for the row this recycled view showed
			// before from later replacing the default drawable.
			imageLoader.cancelDisplayTask(viewholder.activeimg);
			viewholder.activeimg
					.setImageResource(R.drawable.commodityclassify_defaultimg);
		}

		return convertView;
	}

	public class ViewHolder {
		ImageView activeimg;
	}

}
