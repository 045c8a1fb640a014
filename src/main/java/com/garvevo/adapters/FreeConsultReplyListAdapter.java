/*
 * Binds each free consultation reply record, a JSONObject in the replyconsultShowList array held
 * on the activity's m_initactivity, to one ListView row. getCount and getItem read that shared
 * array on every call, so the adapter keeps no copy, and the activity must notify it after
 * changing the array. getView inflates a row once, caches its child views in a ViewHolder stored
 * as the view's tag, and on every call rewrites the row from the record at that position. When a
 * key is missing or holds JSON null, the row falls back to fixed placeholder text. The staff
 * avatar loads asynchronously through the shared ImageLoader, using the options built in the
 * constructor.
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
import com.garvevo.ui.my.consultrecord.free.consultlist.FreeConsultRecordActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.json.JSONObject;

public class FreeConsultReplyListAdapter extends BaseAdapter{
	
	FreeConsultRecordActivity m_context;
	
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	
	ViewHolder viewholder;
	private LayoutInflater inflater;

	@SuppressWarnings("deprecation")
	public FreeConsultReplyListAdapter(FreeConsultRecordActivity context) {
		this.m_context = context;
		
		imageLoader = ImageLoader.getInstance();
		// One placeholder drawable covers loading, an empty URI and failure, so the avatar slot is
		// never blank. RGB_565 uses 2 bytes per pixel instead of 4, and memory plus disk caching
		// let rows scrolled back into view reappear without reloading.
		options = new DisplayImageOptions.Builder()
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

	@Override
	public int getCount() {
		return m_context.m_initactivity.replyconsultShowList.length();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.replyconsultShowList.opt(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with a record when the array's
		// contents shift.
		return position;
	}

	@SuppressWarnings({ "deprecation", "static-access" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		viewholder = new ViewHolder();
		// Only a fresh inflate looks up the child views. A recycled row reuses the holder saved in
		// its tag, which is why every field below is reset on each call.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_freeconsultlist,null,false);
			viewholder.staffimg = (ImageView) convertView.findViewById(R.id.staffimg);
			viewholder.consultreadstatus = (ImageView) convertView.findViewById(R.id.consultreadstatus);
			viewholder.staffname = (TextView) convertView.findViewById(R.id.staffname);
			viewholder.stafftypename = (TextView) convertView.findViewById(R.id.stafftypename);
			viewholder.stafforg = (TextView) convertView.findViewById(R.id.stafforg);
			viewholder.staffdep = (TextView) convertView.findViewById(R.id.staffdep);
			viewholder.consulttime = (TextView) convertView.findViewById(R.id.consulttime);
			viewholder.consulttitle = (TextView) convertView.findViewById(R.id.consulttitle);
			viewholder.status = (ImageView) convertView.findViewById(R.id.consult_status);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		
		JSONObject consult = (JSONObject) this.m_context.m_initactivity.replyconsultShowList.opt(position);
		
		// The relative icon path is prefixed with the fixed site host to form an absolute URL.
		if (consult.opt("STAFF_ICON") != null) {
			String url = "http://www.medsite.example" + consult.opt("STAFF_ICON").toString();
			imageLoader.displayImage(url, viewholder.staffimg, options);
		}else{
			// An empty URI makes the loader cancel any load still pending for this recycled
			// ImageView and show the placeholder, so a previous row's avatar cannot land here.
			String url = "";
			imageLoader.displayImage(url, viewholder.staffimg, options);
		}
		
		// opt returns JSONObject.NULL for a JSON null, and its string form is "null". This check
		// treats that like a missing key and falls back to "本人" (self).
		if (consult.opt("USER_NAME") != null&&(!(""+consult.opt("USER_NAME")).equals("null"))) {
			viewholder.staffname.setText( ""+consult.opt("USER_NAME"));
		}else{
			viewholder.staffname.setText( "本人" );
		}
		
		// "1" maps to 男 (male) and "2" to 女 (female). Any other value, a missing key or JSON null
		// shows 未知 (unknown). Comparing string forms accepts either a number or a string in the
		// JSON.
		if (consult.opt("USER_SEX") != null&&(!(""+consult.opt("USER_SEX")).equals("null"))) {
			if ((""+consult.opt("USER_SEX")).equals("1")) {
				viewholder.stafftypename.setText("男" );
			}else if( (""+consult.opt("USER_SEX")).equals("2") ){
				viewholder.stafftypename.setText( "女" );
			}else{
				viewholder.stafftypename.setText( "未知" );
			}
		}else{
			viewholder.stafftypename.setText( "未知" );
		}
		
		// The age is shown with the 岁 suffix, so 35 becomes "35岁". Without an age the view is
		// cleared.
		if (consult.opt("USER_AGE") != null&&(!(""+consult.opt("USER_AGE")).equals("null"))) {
			viewholder.stafforg.setText( consult.opt("USER_AGE") + "岁");
		}else{
			viewholder.stafforg.setText( "");
		}
		
		// The department falls back from DEP_NAME to STANDARD_NAME, then to "全科" (general
		// practice).
		if (consult.opt("DEP_NAME") != null&&(!(""+consult.opt("DEP_NAME")).equals("null"))) {
			viewholder.staffdep.setText( ""+consult.opt("DEP_NAME"));
		}else if (consult.opt("STANDARD_NAME") != null&&(!(""+consult.opt("STANDARD_NAME")).equals("null"))){
			viewholder.staffdep.setText( ""+consult.opt("STANDARD_NAME"));
		}else{
			viewholder.staffdep.setText( "全科" );
		}
		if (consult.opt("CONSULT_TIME") != null&&(!(""+consult.opt("CONSULT_TIME")).equals("null"))) {
			viewholder.consulttime.setText( ""+consult.opt("CONSULT_TIME"));
		}else{
			viewholder.consulttime.setText("暂无");
		}
		
		if (consult.opt("CONSULT_CON") != null&&(!(""+consult.opt("CONSULT_CON")).equals("null"))) {
			viewholder.consulttitle.setText( ""+consult.opt("CONSULT_CON") );
		}else{
			viewholder.consulttitle.setText( "暂无");
		}
		
		// This is cleared first because a missing STATUS, or any value other than 0, 1 or 2, sets
		// no image, and a recycled row would otherwise keep the last icon.
		viewholder.status.setImageDrawable(null);
		if (consult.opt("STATUS") != null) {
			// Values 1 and 2 both show the in-progress image; 0 shows the ended image.
			if ((""+ consult.opt("STATUS")).equals("1")||(""+ consult.opt("STATUS")).equals("2")) {
				viewholder.status.setImageResource(R.drawable.freeconsult_ingimg);
			}else if ((""+ consult.opt("STATUS")).equals("0")){
				viewholder.status.setImageResource(R.drawable.freeconsult_endimg);
			}
		}
		
		return convertView;
	}
	
	public class ViewHolder {
		ImageView staffimg;
		ImageView consultreadstatus;
		TextView staffname;
		TextView stafftypename;
		TextView stafforg;
		TextView staffdep;
		TextView consulttime;
		TextView consulttitle;
		ImageView status;
	}

}
