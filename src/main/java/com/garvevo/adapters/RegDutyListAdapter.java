/*
 * Binds each JSON duty entry in the staff-list activity's dutylistshowlist to a row showing the
 * staff photo, name, title, specialty, duty date with period, and a slot status badge. getCount,
 * getItem and getView all read that array through m_context.m_initactivity on every call, so the
 * adapter keeps no copy and always shows what the array holds when the list asks. getView reuses a
 * recycled row by taking the ViewHolder saved in its tag, or inflates the layout and stores a new
 * holder there. Each view is then given a value on every branch, so nothing from the row's earlier
 * position stays visible.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class RegDutyListAdapter extends BaseAdapter {
	RegStaffListActivity m_context;
	ViewHolder viewholder;
	private LayoutInflater inflater;				

	public ImageLoader 				imageLoader		= null;
	public DisplayImageOptions 		options			= null;

	public RegDutyListAdapter(RegStaffListActivity context) {
		m_context = context;
		imageLoader 	= ImageLoader.getInstance();
		// The staff placeholder is shown while loading, for an empty URI and when a load fails.
		// Images are cached in memory and on disk, kept at source size (ImageScaleType.NONE),
		// decoded as RGB_565 at two bytes per pixel, and requested after a 100 ms delay.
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
		TextView				staffgoodat;
		TextView				staffdutydate;
		TextView				staffhasduty;
		TextView				staffhasstop;
	}

	@Override
	public int getCount() {
		// Any change to the activity's array shows up here directly, with no copy to refresh.
		return m_context.m_initactivity.dutylistshowlist.length();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.dutylistshowlist.opt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// This fresh holder is used only when a row is inflated; a recycled row replaces it with
		// the holder the else branch stored in its tag.
		viewholder = new ViewHolder();
		if (convertView != null) {
			viewholder = (ViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.list_regstaffdutylist, null, false);
			viewholder.staffimg 	= (RoundedImageView)convertView.findViewById(R.id.regstaffdutylist_iv_staffimg);
			viewholder.staffname 	= (TextView)convertView.findViewById(R.id.regstaffdutylist_tv_staffname);
			viewholder.stafflevel 	= (TextView)convertView.findViewById(R.id.regstaffdutylist_tv_stafflevel);
			viewholder.staffgoodat 	= (TextView)convertView.findViewById(R.id.regstaffdutylist_tv_staffgoodat);
			viewholder.staffdutydate= (TextView)convertView.findViewById(R.id.regstaffdutylist_tv_dutydate);
			viewholder.staffhasduty	= (TextView)convertView.findViewById(R.id.regstaffdutylist_tv_hasduty);
			viewholder.staffhasstop	= (TextView)convertView.findViewById(R.id.regstaffdutylist_tv_hasstop);
			convertView.setTag(viewholder);
		}
		// The entry must be a JSONObject, or the cast throws.
		final JSONObject obj = (JSONObject) m_context.m_initactivity.dutylistshowlist.opt(position);

		// An icon path is appended to the image host with a width=140 query. Without one, any load
		// still pending for this recycled image view is cancelled before the placeholder is set,
		// so a photo requested for an earlier row cannot arrive later and replace it.
		if(obj.opt("STAFF_ICON") != null){
			String url 		= "http://www.healthreg.example" + obj.opt("STAFF_ICON").toString() + "?width=140";
			imageLoader.displayImage(url, viewholder.staffimg, options);
		}else{
			imageLoader.cancelDisplayTask(viewholder.staffimg);
			viewholder.staffimg.setImageResource(R.drawable.common_staffimg);
		}

		// isNull treats both a missing key and an explicit JSON null as absent; the checks below
		// compare opt with null, which catches only a missing key.
		if(!obj.isNull("STAFF_NAME"))
			viewholder.staffname.setText(obj.opt("STAFF_NAME")+"");
		else 
			viewholder.staffname.setText("");

		if(obj.opt("STAFF_TYPE_NAME") != null)
			viewholder.stafflevel.setText(obj.opt("STAFF_TYPE_NAME") + "");
		else 
			viewholder.stafflevel.setText("");

		if(obj.opt("GOOT_AT") != null)
			viewholder.staffgoodat.setText("擅长:" + obj.opt("GOOT_AT"));
		else 
			viewholder.staffgoodat.setText("擅长:该医生暂时还未完善擅长信息。");

		// The date is parsed and formatted with the same yyyy-MM-dd pattern, so text after the
		// date part, such as a time, is dropped. If parsing fails, the stack trace is printed and
		// dutydate keeps the current time from new Date(), so today's date is shown.
		if(obj.opt("DUTY_DATE") != null){
			Date dutydate = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			try {dutydate = sdf.parse(obj.opt("DUTY_DATE") + "");
			} catch (ParseException e) {e.printStackTrace();}
			// When present, the period name follows the date after one space.
			if(obj.opt("PERIOD_NAME") != null)
				viewholder.staffdutydate.setText(sdf.format(dutydate) + " " + obj.opt("PERIOD_NAME"));
			else 
				viewholder.staffdutydate.setText(sdf.format(dutydate) + "");
		}else {
			if(obj.opt("PERIOD_NAME") != null)
				viewholder.staffdutydate.setText(obj.opt("PERIOD_NAME") + "");
			else 
				viewholder.staffdutydate.setText("");
		}

		// Remaining slots take priority over the stop flag, and HAS_STOP is checked only when none
		// remain. A REG_NUM_REMAIN that is missing, null or not a number counts as none
		// remaining.
		if(obj.optInt("REG_NUM_REMAIN", 0) > 0){
			viewholder.staffhasduty.setText("有号");
			viewholder.staffhasduty.setBackgroundResource(R.drawable.stafflist_hasdutycircular);
			viewholder.staffhasduty.setVisibility(View.VISIBLE);
			viewholder.staffhasstop.setVisibility(View.GONE);
		}else{
			// HAS_STOP must equal "Y" after conversion to a string; then only the stop view shows
			// and the slot badge is hidden.
			if(obj.opt("HAS_STOP") != null && (obj.opt("HAS_STOP") + "").equals("Y")){
				viewholder.staffhasduty.setVisibility(View.GONE);
				viewholder.staffhasstop.setVisibility(View.VISIBLE);
			}else{
				// Any other flag value, including a missing one, shows "已满" with the full-state
				// background. The text and background are set again because a recycled row may
				// still carry the "有号" state.
				viewholder.staffhasduty.setText("已满");
				viewholder.staffhasduty.setBackgroundResource(R.drawable.stafflist_isfullcircular);
				viewholder.staffhasduty.setVisibility(View.VISIBLE);
				viewholder.staffhasstop.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
}
