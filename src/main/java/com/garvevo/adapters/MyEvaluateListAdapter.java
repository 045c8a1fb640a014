/*
 * Binds the user's evaluations of staff to ListView rows, each built from a JSONObject in the
 * evaluationlist array on the activity's m_initactivity. For every position, getView loads the
 * staff avatar at a fixed width through the shared ImageLoader and fills the name, organisation
 * and department. It also translates SRC_TYPE into a service label and sets the comment text and
 * the star rating. Rows are inflated once and their views cached in a ViewHolder stored as the
 * tag, so every field is rewritten on each bind.
 */
package com.garvevo.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.my.myevaluate.MyEvaluateActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.json.JSONObject;

public class MyEvaluateListAdapter extends BaseAdapter{
	
	MyEvaluateActivity m_context;

	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;

	private ListView listView;
	
	ViewHolder viewholder;
	private LayoutInflater inflater;

	@SuppressWarnings("deprecation")
	public MyEvaluateListAdapter(MyEvaluateActivity context , ListView pullLv) {
		this.m_context = context;
		
		listView = pullLv;
		
		imageLoader = ImageLoader.getInstance();
		// The placeholder covers loading, an empty URI and failure. Caching in memory and on disk
		// with RGB_565 keeps scrolled rows cheap to redraw.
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
		return this.m_context.m_initactivity.evaluationlist.length();
	}

	@Override
	public Object getItem(int position) {
		return this.m_context.m_initactivity.evaluationlist.opt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings({ "deprecation" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		viewholder = new ViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_myevaluationlist,null,false);
			viewholder.staffimg = (ImageView) convertView.findViewById(R.id.staffimg);
			viewholder.staffname = (TextView) convertView.findViewById(R.id.staffname);
			viewholder.orgname = (TextView) convertView.findViewById(R.id.orgname);
			viewholder.depname = (TextView) convertView.findViewById(R.id.depname);
			viewholder.type = (TextView) convertView.findViewById(R.id.type);
			viewholder.evaluationrb = (RatingBar) convertView.findViewById(R.id.evaluationnum);
			viewholder.evaluationcontent = (TextView) convertView.findViewById(R.id.evaluationcontent);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		
		JSONObject evalute = (JSONObject) this.m_context.m_initactivity.evaluationlist.opt(position);
		
		if (evalute.opt("STAFF_ICON") != null) {
			// The width=140 query becomes part of the URL, so this icon at this width is cached
			// under its own key by the loader.
			String url = "http://www.medsite.example" + evalute.opt("STAFF_ICON").toString() + "?width=140";
			imageLoader.displayImage(url, viewholder.staffimg, options);
		}else{
			// An empty URI cancels any load pending for the recycled view and shows the
			// placeholder.
			String url = "";
			imageLoader.displayImage(url, viewholder.staffimg, options);
		}
		
		// Only a missing key blanks these fields; concatenation turns any other value into its
		// string form.
		if (evalute.opt("STAFF_NAME") != null) {
			String staffnamestr = "" + evalute.opt("STAFF_NAME");
			viewholder.staffname.setText( staffnamestr );
		}else{
			viewholder.staffname.setText( "");
		}
		
		if (evalute.opt("ORG_NAME") != null) {
			String orgstr = "" + evalute.opt("ORG_NAME");
			viewholder.orgname.setText( orgstr );
		}else{
			viewholder.orgname.setText( "");
		}
		
		if (evalute.opt("DEP_NAME") != null) {
			String depstr = "" + evalute.opt("DEP_NAME");
			viewholder.depname.setText( depstr );
		}else{
			viewholder.depname.setText( "");
		}
		
		// SRC_TYPE is matched as a string: today_reg shows 今日挂号 (same-day registration), reg shows
		// 预约挂号 (appointment registration), consult_call shows 电话咨询 (phone consultation),
		// consult_txt shows 图文咨询 (text-and-image consultation) and consult_free shows 免费咨询 (free
		// consultation).
		if ( (""+evalute.opt("SRC_TYPE")).equals("today_reg") ) {
			viewholder.type.setText( "今日挂号" );
		}else if ( (""+evalute.opt("SRC_TYPE")).equals("reg") ){
			viewholder.type.setText( "预约挂号" );
		}else if ( (""+evalute.opt("SRC_TYPE")).equals("consult_call") ){
			viewholder.type.setText( "电话咨询" );
		}else if ( (""+evalute.opt("SRC_TYPE")).equals("consult_txt") ){
			viewholder.type.setText( "图文咨询" );
		}else if ( (""+evalute.opt("SRC_TYPE")).equals("consult_free")){
			viewholder.type.setText( "免费咨询" );
		}else{
			// A missing or unrecognised SRC_TYPE shows the same label as reg.
			viewholder.type.setText("预约挂号");
		}
		
		// isNull is true for a missing key or a JSON null, and both show empty text.
		viewholder.evaluationcontent.setText( evalute.isNull("MARK") ? "" : "" + evalute.opt("MARK") );
		
		// For example, a value of 4 becomes "4" and then 4.0 stars, and "3.5" becomes 3.5 stars.
		if (!evalute.isNull("EVALUATION_NUM")) {
			// EVALUATION_NUM must parse as a float. A missing key or a JSON null shows zero
			// stars.
			viewholder.evaluationrb.setRating( Float.parseFloat( ""+evalute.opt("EVALUATION_NUM") ) );
		} else {
			viewholder.evaluationrb.setRating( 0 );
		}
		
		return convertView;
	}
	
	public class ViewHolder {
		ImageView staffimg;
		TextView staffname;
		TextView orgname;
		TextView depname;
		TextView type;
		RatingBar evaluationrb;
		TextView evaluationcontent;
	}

}
