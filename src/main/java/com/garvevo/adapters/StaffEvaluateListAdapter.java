/*
 * Lists users' evaluations of a staff member from the activity's evaluationlist. Each row shows
 * the evaluator's icon loaded from the portal host, a masked user name, an icon for the kind of
 * service evaluated, the remark, the evaluation date and a star rating rounded up to a whole star.
 * Rows are recycled through a ViewHolder kept in the view's tag. The list is read from the
 * activity on every call rather than copied.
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
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.staff.evaluatelist.StaffEvaluateListActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.json.JSONObject;

public class StaffEvaluateListAdapter extends BaseAdapter{
	StaffEvaluateListActivity m_context;
	private LayoutInflater inflater;
	/**
	 * Shared field reassigned on each getView call; it only holds the holder of the row currently
	 * being bound.
	 */
	ViewHolder viewholder;
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	private ListView listView;
	public StaffEvaluateListAdapter(StaffEvaluateListActivity context,ListView listView) {
		this.m_context = context;
		this.listView = listView;
		//加载图片
		imageLoader = ImageLoader.getInstance();
		// The evaluator placeholder is shown while loading, for an empty URI and on failure.
		// Images are cached in memory and on disk and decoded unscaled in RGB_565 after a 100 ms
		// delay.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.staff_evaluationuserimg)
				.showImageForEmptyUri(R.drawable.staff_evaluationuserimg)
				.showImageOnFail(R.drawable.staff_evaluationuserimg)
				.considerExifParams(true).cacheInMemory(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100)
				.build();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// evaluationlist must already be set whenever the list asks for its size.
		return m_context.m_initactivity.evaluationlist.length();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.evaluationlist.opt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Used only for a freshly inflated row; a recycled row takes the holder stored in its tag.
		viewholder = new ViewHolder();
		if (convertView == null) {
			convertView = (View) inflater.inflate(R.layout.list_evaluationlist, null, false);
	    	viewholder.userimg = (ImageView) convertView.findViewById(R.id.userimg);
	    	viewholder.username=(TextView) convertView.findViewById(R.id.username);
	    	viewholder.evaluationcontent=(TextView) convertView.findViewById(R.id.evaluationcontent);
	    	viewholder.evaluationtime=(TextView) convertView.findViewById(R.id.evaluationtime);
	    	viewholder.evaluationtype=(ImageView) convertView.findViewById(R.id.evaluationtype);
	    	viewholder.evaluationrb=(RatingBar) convertView.findViewById(R.id.userserve);
			convertView.setTag(viewholder);
		}else{
			viewholder = (ViewHolder) convertView.getTag();
		}
		//评价实体类
		JSONObject evalute=(JSONObject) m_context.m_initactivity.evaluationlist.opt(position);
		if(evalute.opt("ICON_URL")!=null){
			String url = "http://www.clinicportal.example"
					+ evalute.opt("ICON_URL").toString()+"?width=44";
			imageLoader.displayImage(url,viewholder.userimg, options);
		}else{
			viewholder.userimg.setImageResource(R.drawable.staff_evaluationuserimg);
		}
		String finalname = "";
		//截取用户信息
		String namestr = evalute.isNull("USER_NAME") ? null : evalute.optString("USER_NAME");
		if (namestr == null || namestr.length() < 1) {
			finalname = "**";
		} else {
			// Only the second character is masked: 张三丰 becomes 张*丰 and abcd becomes a*cd. A name
			// of one or two characters keeps its first character and ends in *, so 李四 becomes 李*
			// and 王 becomes 王*.
			if (namestr.length() > 2) {
				finalname = namestr.substring(0, 1)
						+ "*"
						+ namestr.substring(2,
								namestr.length());
			} else {
				finalname = namestr.substring(0, 1)
						+ "*";
			}
		}
		//标记类型
		if(("" + evalute.opt("SRC_TYPE")).equals("today_reg")){
			viewholder.evaluationtype.setImageResource(R.drawable.staff_regsmall);
		}else if(("" + evalute.opt("SRC_TYPE")).equals("reg")){
			viewholder.evaluationtype.setImageResource(R.drawable.staff_regsmall);
		}else if(("" + evalute.opt("SRC_TYPE")).equals("consult_call")){
			viewholder.evaluationtype.setImageResource(R.drawable.staff_phonecallsmall);
		}else if(("" + evalute.opt("SRC_TYPE")).equals("consult_txt")){
			viewholder.evaluationtype.setImageResource(R.drawable.staff_picturesmall);
		}else if(("" + evalute.opt("SRC_TYPE")).equals("consult_free")){
			viewholder.evaluationtype.setImageResource(R.drawable.staff_picturesmall);
		}else{
			viewholder.evaluationtype.setImageResource(R.drawable.staff_regsmall);
		}
		viewholder.username.setText(finalname);
		// A missing or JSON null MARK shows an empty text.
		viewholder.evaluationcontent.setText(evalute.isNull("MARK") ? "" : ""+evalute.opt("MARK"));
		CommonMethod.SystemOutLog("MARK",""+evalute.opt("MARK"));
		// Keeps the first 10 characters, the date part. Shorter values are shown whole, and a
		// missing value shows nothing.
		String timestr = evalute.isNull("EVALUATION_TIME") ? "" : ""+evalute.opt("EVALUATION_TIME");
		viewholder.evaluationtime.setText(timestr.length() >= 10 ? timestr.subSequence(0, 10) : timestr);
		if(!evalute.isNull("EVALUATION_NUM")){
			//星星评分
			double star = Double.parseDouble(""+evalute.opt("EVALUATION_NUM"));
			viewholder.evaluationrb.setRating(Float.parseFloat(""+Math.ceil(star)));
		}else{
			// Reset to zero so a recycled row does not keep the previous rating.
			viewholder.evaluationrb.setRating(0);
		}
        return convertView;
	}

	public class ViewHolder {
		ImageView userimg;
		ImageView evaluationtype;
		TextView username;
		TextView evaluationcontent;
		TextView evaluationtime;
		RatingBar evaluationrb;
	}
}
