/*
 * Shows the user's cards from `cardshowlist`, each row with an icon, a name, an organisation and a
 * validity date range. The IS_EXPIRED value picks one of two stylings: "Y" uses the expired
 * background with grey text, and any other value uses the active background with white text. Both
 * branches fill the four text fields in the same way. Icons load through the shared image loader,
 * using options built once in the constructor and a fixed host prefixed to PRODUCT_ICON.
 */
package com.garvevo.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.my.cardcenter.main.CardCenterMainActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.json.JSONObject;

public class CardCenterAdapter extends BaseAdapter {

	CardCenterMainActivity m_context;
	private LayoutInflater inflater;

	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;

	ViewHolder viewholder;

	public CardCenterAdapter(CardCenterMainActivity context) {
		this.m_context = context;

		imageLoader = ImageLoader.getInstance();
		// Every image state uses the default drawable, with memory and disk caching, unscaled
		// RGB_565 decoding and a 100 ms delay before loading.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.commodityclassify_defaultimg)
				.showImageForEmptyUri(R.drawable.commodityclassify_defaultimg)
				.showImageOnFail(R.drawable.commodityclassify_defaultimg)
				.considerExifParams(true).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100)
				.build();

		// The inflater is fetched after the image options are built; getView needs both.
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return m_context.m_initactivity.cardshowlist.length();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.cardshowlist.opt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewholder = new ViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_carditemlist, null,
					false);

			viewholder.productbg = (RelativeLayout) convertView
					.findViewById(R.id.carditemlayout);

			viewholder.productimg = (ImageView) convertView
					.findViewById(R.id.productimg);

			viewholder.productname = (TextView) convertView
					.findViewById(R.id.productname);

			viewholder.productorg = (TextView) convertView
					.findViewById(R.id.productorg);

			viewholder.productbegin = (TextView) convertView
					.findViewById(R.id.productbegin);

			viewholder.productend = (TextView) convertView
					.findViewById(R.id.productend);

			// The holder goes in the tag so that a recycled row reuses its six view lookups.
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}

		JSONObject product = (JSONObject) m_context.m_initactivity.cardshowlist
				.opt(position);
		CommonMethod.SystemOutLog("product", product);

		if (product.opt("PRODUCT_ICON") != null) {
			String url = "http://www.clinic.example"
					+ product.opt("PRODUCT_ICON");
			imageLoader.displayImage(url, viewholder.productimg, options);
		} else {
			// Cancelling keeps an earlier load for this recycled view from replacing the default
			// drawable once it finishes.
			imageLoader.cancelDisplayTask(viewholder.productimg);
			viewholder.productimg.setImageResource(R.drawable.commodityclassify_defaultimg);
		}
		// Rows without IS_EXPIRED get the active styling, like any value other than "Y".
		{

			// opt gives null for a missing key, and null + "" is the string "null", so only a
			// stored "Y" selects the expired styling.
			if ("Y".equals(product.opt("IS_EXPIRED") + "")) {
				viewholder.productbg
						.setBackgroundResource(R.drawable.cardcentermain_loseitembg);

				// All four texts of an expired card use this medium grey, rgb 153,153,153.
				viewholder.productname.setTextColor(Color.rgb(153,153,153));
				
				if (product.opt("PRODUCT_NAME") != null) {
					viewholder.productname.setText(product.opt("PRODUCT_NAME")+"");
				} else {
					viewholder.productname.setText("暂无");
				}

				
				viewholder.productorg.setTextColor(Color.rgb(153,153,153));
				
				if (product.opt("ORG_NAME") != null) {
					viewholder.productorg.setText(product.opt("ORG_NAME")+"");
				} else {
					viewholder.productorg.setText("暂无");
				}

				viewholder.productbegin.setTextColor(Color.rgb(153,153,153));
				viewholder.productend.setTextColor(Color.rgb(153,153,153));
				
				// isNull is true both for a missing key and for an explicit JSON null, unlike the
				// opt checks used for the name and the organisation.
				if (!product.isNull("EFFECTIVE_TIME")) {
					String date = product.opt("EFFECTIVE_TIME") + "";

					// Keeps the first 10 characters and adds a separator, so "YYYY-MM-DD hh:mm:ss"
					// becomes "YYYY-MM-DD - ". The value needs at least 10 characters.
					date = date.substring(0, 10) + " - ";
					viewholder.productbegin.setText(date);
				} else {
					viewholder.productbegin.setText("暂无");
				}

				if (!product.isNull("FAILURE_TIME")) {
					String date = product.opt("FAILURE_TIME") + "";

					// The end date is cut to 10 characters without a separator, so the two views
					// read together as one range.
					date = date.substring(0, 10);
					viewholder.productend.setText(date);

				} else {
					viewholder.productend.setText("暂无");
				}

			} else {
				// The active styling matches the expired branch except for this background and
				// white text.
				viewholder.productbg
						.setBackgroundResource(R.drawable.cardcentermain_useitembg);

				viewholder.productname.setTextColor(Color.WHITE);
				
				if (product.opt("PRODUCT_NAME") != null) {
					viewholder.productname.setText(product.opt("PRODUCT_NAME")+"");
				} else {
					viewholder.productname.setText("暂无");
				}

				
				viewholder.productorg.setTextColor(Color.WHITE);
				
				if (product.opt("ORG_NAME") != null) {
					viewholder.productorg.setText(product.opt("ORG_NAME")+"");
				} else {
					viewholder.productorg.setText("暂无");
				}

				viewholder.productbegin.setTextColor(Color.WHITE);
				viewholder.productend.setTextColor(Color.WHITE);
				
				if (!product.isNull("EFFECTIVE_TIME")) {
					String date = product.opt("EFFECTIVE_TIME") + "";

					date = date.substring(0, 10) + " - ";
					viewholder.productbegin.setText(date);
				} else {
					viewholder.productbegin.setText("暂无");
				}

				if (!product.isNull("FAILURE_TIME")) {
					String date = product.opt("FAILURE_TIME") + "";

					date = date.substring(0, 10);
					viewholder.productend.setText(date);

				} else {
					viewholder.productend.setText("暂无");
				}
			}
		}

		return convertView;
	}

	public class ViewHolder {
		RelativeLayout productbg;
		ImageView productimg;
		TextView productname;
		TextView productorg;
		TextView productbegin;
		TextView productend;
	}

}
