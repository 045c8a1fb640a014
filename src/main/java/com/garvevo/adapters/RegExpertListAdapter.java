/*
 * Binds the staff-list activity's expertlistshow array of expert entries to rows with photo, name,
 * title, organisation, a shortened organisation grade, specialty and a duty badge. Photos load
 * through the ImageLoader singleton using placeholder and caching options built once in the
 * constructor. Rows are reused through the ViewHolder stored in the view tag, and each view is
 * rewritten for every position. Unlike the duty list adapter, the badge here depends only on
 * HAS_DUTY.
 */
package com.garvevo.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.service.reg.stafflist.RegStaffListActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.json.JSONObject;

public class RegExpertListAdapter extends BaseAdapter {
	RegStaffListActivity 	m_context;
	ViewHolder				viewholder;
	private LayoutInflater 	inflater;				

	public ImageLoader 				imageLoader		= null;
	public DisplayImageOptions 		options			= null;

	public RegExpertListAdapter(RegStaffListActivity context) {
		this.m_context 	= context;
		imageLoader 	= ImageLoader.getInstance();
		// The placeholder covers loading, an empty URI and failure. Images are cached in memory
		// and on disk at source size, decoded as RGB_565, and requested after 100 ms.
		this.options	= new DisplayImageOptions.
				Builder()
		.showImageOnLoading(R.drawable.common_staffimg)
		.showImageForEmptyUri(R.drawable.common_staffimg)
		.showImageOnFail(R.drawable.common_staffimg)
		.considerExifParams(true)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.NONE)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.delayBeforeLoading(100)
		.build();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public class ViewHolder {
		RoundedImageView 		staffimg;
		TextView				staffname;
		TextView				stafflevel;
		TextView				stafforg;
		TextView				stafforglevel;
		TextView				staffgoodat;
		TextView				hasduty;
	}

	@Override
	public int getCount() {
		// The count comes from the activity's array on each call, so the adapter keeps no copy.
		return m_context.m_initactivity.expertlistshow.length();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.expertlistshow.opt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row replaces this holder with the one saved in its tag.
		viewholder = new ViewHolder();
		if (convertView != null) {
			viewholder = (ViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.list_regstafflist, null, false);
			viewholder.staffimg 	= (RoundedImageView)convertView.findViewById(R.id.regstafflist_iv_staffimg);
			viewholder.staffname 	= (TextView)convertView.findViewById(R.id.regstafflist_tv_staffname);
			viewholder.stafflevel 	= (TextView)convertView.findViewById(R.id.regstafflist_tv_stafflevel);
			viewholder.stafforg 	= (TextView)convertView.findViewById(R.id.regstafflist_tv_stafforg);
			viewholder.stafforglevel= (TextView)convertView.findViewById(R.id.regstafflist_tv_stafforglevel);
			viewholder.staffgoodat 	= (TextView)convertView.findViewById(R.id.regstafflist_tv_staffgoodat);
			viewholder.hasduty 		= (TextView)convertView.findViewById(R.id.regstafflist_tv_hasduty);
			convertView.setTag(viewholder);
		}
		final JSONObject obj = (JSONObject) m_context.m_initactivity.expertlistshow.opt(position);

		// Cancelling the pending load before setting the placeholder stops a photo meant for this
		// view's earlier row from overwriting it.
		if(obj.opt("STAFF_ICON") != null){
			String url = "http://www.healthreg.example" + obj.opt("STAFF_ICON").toString() + "?width=140";
			imageLoader.displayImage(url, viewholder.staffimg, options);
		} else {
			imageLoader.cancelDisplayTask(viewholder.staffimg);
			viewholder.staffimg.setImageResource(R.drawable.common_staffimg);
		}

		// A missing key gives an empty name. Here the test is opt against null, not isNull.
		if(obj.opt("STAFF_NAME") != null)
			viewholder.staffname.setText(obj.opt("STAFF_NAME")+"");
		else 
			viewholder.staffname.setText("");

		if(obj.opt("STAFF_TYPE_NAME") != null)
			viewholder.stafflevel.setText(obj.opt("STAFF_TYPE_NAME") + "");
		else 
			viewholder.stafflevel.setText("");

		if(obj.opt("ORG_NAME") != null)
			viewholder.stafforg.setText(obj.opt("ORG_NAME") + "");
		else 
			viewholder.stafforg.setText("");

		// A grade name containing "未评级", or one shorter than 3 characters, is shown whole. Other
		// names are shortened to their characters 0 and 2, so "ABCD" becomes "AC".
		if(!obj.isNull("ORG_GRADE_NAME")){
			if((obj.opt("ORG_GRADE_NAME")+"").contains("未评级") || (obj.opt("ORG_GRADE_NAME")+"").length() < 3)
				viewholder.stafforglevel.setText(obj.opt("ORG_GRADE_NAME") + "");
			else{
				// Both substrings need at least 3 characters, which the length test above
				// guarantees on this branch.
				String frist = (obj.opt("ORG_GRADE_NAME")+"").substring(0, 1);
				String three = (obj.opt("ORG_GRADE_NAME")+"").substring(2, 3);
				viewholder.stafforglevel.setText(frist+three);			
			}
		}else 
			viewholder.stafforglevel.setText("未评级");

		// A missing GOOT_AT shows the fixed default specialty text after the same prefix.
		if(obj.opt("GOOT_AT") != null)
			viewholder.staffgoodat.setText("擅长:" + obj.opt("GOOT_AT"));
		else 
			viewholder.staffgoodat.setText("擅长:该医生暂时还未完善擅长信息。");

		// Only the exact string "Y" shows "有号"; anything else, including a missing flag, shows
		// "已满". Both branches set text and background, so a recycled row never keeps the other
		// state.
		if(obj.opt("HAS_DUTY") != null && (obj.opt("HAS_DUTY")+"").equals("Y")){
			viewholder.hasduty.setText("有号");
			viewholder.hasduty.setBackgroundResource(R.drawable.stafflist_hasdutycircular);		
		}else {
			viewholder.hasduty.setText("已满");
			viewholder.hasduty.setBackgroundResource(R.drawable.stafflist_isfullcircular);		
		}

		return convertView;
	}
}
