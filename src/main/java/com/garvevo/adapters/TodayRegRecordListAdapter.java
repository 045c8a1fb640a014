/*
 * Fills a list with one row per entry of todayregshowlist, which it reads live from the activity's
 * m_initactivity rather than copying, so count, items and rows always follow that array. getView
 * binds each JSONObject record to a recycled row: the avatar goes through Universal Image Loader,
 * and text fields fall back to placeholder text when a key is missing. It then sets three action
 * buttons (evaluate, cancel, survey), whose visibility depends on status flags and on dates. Every
 * button click goes through onClick to the callback given to the constructor, and each button's
 * tag encodes the row position and the action.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.my.regrecord.recordlist.RegRecordActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * Acts as its own click listener for the row buttons; besides the image options it keeps only the
 * last bound holder and references to the activity and callback.
 */
public class TodayRegRecordListAdapter extends BaseAdapter implements View.OnClickListener{

	
	/**
	 * Caches a row's child views so findViewById runs only when a row is first inflated; it is
	 * stored as the row's tag.
	 */
	public class ViewHolder {
		ImageView userimg;
		TextView username;
		TextView sex;
		TextView idcard;
		TextView time;
		TextView period;
		TextView dep;
		TextView doc;
		TextView org;
		TextView bxfee;
		
		TextView regevaluate;
		TextView regback;
		TextView regsurvey;

		LinearLayout insurancelayout;
	}

	/**
	 * Reassigned on every getView call, so it holds the holder of the row bound last, not of any
	 * particular row.
	 */
	ViewHolder viewholder;
	
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	private LayoutInflater inflater;

	/**
	 * Typed as RegRecordActivity rather than Context because every data access goes through its
	 * m_initactivity field.
	 */
	RegRecordActivity m_context;
	
	
	private AddressAdapter.Callback	mCallback;
	
	public TodayRegRecordListAdapter(RegRecordActivity context,AddressAdapter.Callback callback) {
		m_context = context;

		// getInstance returns the shared loader, which has to be initialised elsewhere before any
		// displayImage call.
		imageLoader = ImageLoader.getInstance();
		// Loading, empty-URI and failure cases all show the same default avatar; RGB_565 uses two
		// bytes per pixel instead of four, and images are cached both in memory and on disk.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.common_userimg) // resource or drawable
				.showImageForEmptyUri(R.drawable.common_userimg) // resource or drawable
				.showImageOnFail(R.drawable.common_userimg) // resource or drawable
				.considerExifParams(true)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.delayBeforeLoading(100)
				.build();

		inflater = (LayoutInflater)context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		mCallback=callback;
	}

	@Override
	public int getCount() {
		// Reads the shared array on each call, so the activity must call notifyDataSetChanged
		// after replacing or changing it.
		return m_context.m_initactivity.todayregshowlist.length();
	}

	@Override
	public Object getItem(int position) {
		// opt yields null for an out-of-range index instead of throwing.
		return m_context.m_initactivity.todayregshowlist.opt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A fresh holder is built on every call but is discarded when convertView is reused,
		// because the tagged holder replaces it.
		viewholder= new ViewHolder();

		if(convertView==null){
			convertView = inflater.inflate(R.layout.list_regrecordlist, null, false);
			
			viewholder.userimg=(ImageView) convertView.findViewById(R.id.userimg);
			
			viewholder.username=(TextView) convertView.findViewById(R.id.name);
			viewholder.sex=(TextView) convertView.findViewById(R.id.sex);
			viewholder.idcard=(TextView) convertView.findViewById(R.id.idcard);
			viewholder.time=(TextView) convertView.findViewById(R.id.time);
			viewholder.period=(TextView) convertView.findViewById(R.id.period);
			
			viewholder.dep=(TextView) convertView.findViewById(R.id.dep);
			viewholder.doc=(TextView) convertView.findViewById(R.id.doc);
			viewholder.org=(TextView) convertView.findViewById(R.id.org);
			
			viewholder.bxfee=(TextView) convertView.findViewById(R.id.insurance);
			
			viewholder.regback=(TextView) convertView.findViewById(R.id.regback);
			viewholder.regevaluate=(TextView) convertView.findViewById(R.id.regevaluate);
			viewholder.regsurvey=(TextView) convertView.findViewById(R.id.regsurvey);
			
			viewholder.insurancelayout=(LinearLayout) convertView.findViewById(R.id.insurancelayout);
			
			convertView.setTag(viewholder);
		}else{
			viewholder= (ViewHolder) convertView.getTag();
		}
		
		// The cast assumes every element is a JSONObject; afterwards the record is read only
		// through opt, which returns null for a missing key, so each null check below picks the
		// fallback text.
		JSONObject regrecord=(JSONObject) m_context.m_initactivity.todayregshowlist.opt(position);

		//用户头像
		if(regrecord.opt("ICON_URL")!=null){
			String url="http://www.portal-host.example"+regrecord.opt("ICON_URL").toString();//头像地址
			imageLoader.displayImage(url, viewholder.userimg, options);
		}else {
			// An empty URI makes the loader show the showImageForEmptyUri drawable, the default
			// avatar.
			String url="";//头像默认地址
			imageLoader.displayImage(url, viewholder.userimg, options);
		}

		//---用户姓名---
		if (regrecord.opt("USER_NAME")!=null) {
			// Concatenating with "" turns any JSON value, number or string, into text.
			viewholder.username.setText(""+regrecord.opt("USER_NAME"));
		}else {
			viewholder.username.setText("未知");
		}

		//---性别---    1---男   2---女   3---未知
		if(regrecord.opt("SEX")!=null){
			if(("" + regrecord.opt("SEX")).equals("1")){
				viewholder.sex.setText("男");
			}else if(("" + regrecord.opt("SEX")).equals("2")){
				viewholder.sex.setText("女");
			}else {
				viewholder.sex.setText("未知");
			}
		}else {
			viewholder.sex.setText("未知");
		}
		
		//---身份证号---
		if(regrecord.opt("WARRANT_NUM")!=null){
			viewholder.idcard.setText(""+regrecord.opt("WARRANT_NUM"));
		}else {
			viewholder.idcard.setText("暂无");
		}

		// These three checks only log the raw period values and change no view.
		if(regrecord.opt("PERIOD_REG_TIME")!=null){
			CommonMethod.SystemOutLog("PERIOD_REG_TIME",regrecord.opt("PERIOD_REG_TIME"));
		}
		if(regrecord.opt("PERIOD_START_TIME")!=null){
			CommonMethod.SystemOutLog("PERIOD_START_TIME",regrecord.opt("PERIOD_START_TIME"));
		}

		if(regrecord.opt("PERIOD_END_TIME")!=null){
			CommonMethod.SystemOutLog("PERIOD_END_TIME",regrecord.opt("PERIOD_END_TIME"));
		}
		//---就诊时间---	
		if(regrecord.opt("ORDER_TIME") != null){
			Date date = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			try {
				// If parsing fails, date keeps the current time, so the row shows today's date;
				// parse reads only the leading yyyy-MM-dd, so a value with a trailing time still
				// parses and the time is dropped.
				date = sdf.parse(regrecord.opt("ORDER_TIME") + "");
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			viewholder.time.setText(sdf.format(date));
		}else {
			viewholder.time.setText("暂无");
		}
		
		//---就诊时段---
		if(regrecord.opt("PERIOD_REG_TIME")==null){
			// With no PERIOD_REG_TIME only the period name is shown. A missing name shows as
			// "暂无".
			viewholder.period.setText(regrecord.opt("PERIOD_NAME") != null ? regrecord.opt("PERIOD_NAME")+"" : "暂无");
		//---------------就诊时间调整------------------		
		}else {
			if(regrecord.opt("PERIOD_START_TIME") != null
					&& regrecord.opt("PERIOD_END_TIME") != null){
				String startdate = regrecord.opt("PERIOD_START_TIME")+"";
				String enddate = regrecord.opt("PERIOD_END_TIME")+"";
				// substring(11,16) takes characters 11 to 15, which for a value shaped yyyy-MM-dd
				// HH:mm:ss is the HH:mm part, giving the period name followed by a range such as
				// 08:30 ~ 09:00; a value shorter than 16 characters throws
				// StringIndexOutOfBoundsException.
				viewholder.period.setText(regrecord.opt("PERIOD_NAME")+" "+startdate.substring(11,16)+" ~ "+enddate.substring(11,16));
			}else {
				viewholder.period.setText(regrecord.opt("PERIOD_NAME") != null ? regrecord.opt("PERIOD_NAME")+"" : "暂无");
			}
		}
		//---就诊科室---
		if(regrecord.opt("DEP_NAME")!=null){
			viewholder.dep.setText(""+regrecord.opt("DEP_NAME"));
		}else {
			viewholder.dep.setText("暂无");
		}
		
		//---就诊医生---
		if(regrecord.opt("STAFF_NAME")!=null){
			viewholder.doc.setText(""+regrecord.opt("STAFF_NAME"));
		}else {
			viewholder.doc.setText("暂无");
		}
		
		//---就诊医院---
		if(regrecord.opt("ORG_NAME")!=null){
			viewholder.org.setText(""+regrecord.opt("ORG_NAME"));
		}else {
			viewholder.org.setText("暂无");
		}
		
		//---保险---   
		if(regrecord.opt("BX_FEE")!=null){
			// Double.valueOf throws NumberFormatException if BX_FEE is not numeric; the insurance
			// layout ends up GONE on every branch, and only the bxfee text differs, being set just
			// for a positive fee.
			if(Double.valueOf(regrecord.opt("BX_FEE")+"")>0){
				viewholder.bxfee.setText("已投保"+"\"预约保障险\"");
				viewholder.insurancelayout.setVisibility(View.GONE);
			}else {
				viewholder.insurancelayout.setVisibility(View.GONE);
			}
		}else {
			viewholder.insurancelayout.setVisibility(View.GONE);
		}

		//---已就诊：评价按钮---
		if(regrecord.opt("IS_USED")!=null && ("" + regrecord.opt("IS_USED")).equals("1") && regrecord.opt("STAFF_ID")!=null){
			// The evaluate button appears only when EV_NUM is absent and the visit day is strictly
			// before today; every other case leaves it hidden.
			if (regrecord.opt("EV_NUM")==null) {					
				Date today = new Date();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Date orderday = null;
				String todaystr=sdf.format(today);

				try {
					// Formatting and reparsing today truncates it to midnight, so after() compares
					// two midnights and only a visit on an earlier day passes, not one earlier
					// today.
					today = sdf.parse(todaystr);
					orderday = sdf.parse(regrecord.opt("ORDER_TIME") + "");
				} catch (ParseException e) {
					e.printStackTrace();
				}
				//						今天是否在订单日期往后
				if (orderday != null && today.after(orderday)) {
					viewholder.regevaluate.setBackgroundResource(R.drawable.regrecord_regevaluatecircular);
					viewholder.regevaluate.setTextColor(Color.rgb(255, 255, 255));
					viewholder.regevaluate.setOnClickListener(this);
					// The tag packs position and action: row 2 gives 23 here, 24 for cancel and 26
					// for survey, so tag/10 is the row and tag%10 the action.
					viewholder.regevaluate.setTag(position*10+3);//每个page10子项
					viewholder.regevaluate.setVisibility(View.VISIBLE);
					viewholder.regback.setVisibility(View.GONE);
				}else {
					viewholder.regevaluate.setBackgroundResource(R.drawable.regrecord_regevaluategarycircular);
					viewholder.regevaluate.setTextColor(Color.rgb(102, 102, 102));
					viewholder.regevaluate.setOnClickListener(this);
					viewholder.regevaluate.setTag(position*10+3);//每个page10子项
					viewholder.regevaluate.setVisibility(View.GONE);
					viewholder.regback.setVisibility(View.GONE);
				}
			}else {
				viewholder.regevaluate.setBackgroundResource(R.drawable.regrecord_regevaluategarycircular);
				viewholder.regevaluate.setTextColor(Color.rgb(102, 102, 102));
				// Listener and tag are set even when the button is hidden, so a recycled row never
				// keeps a previous row's position.
				viewholder.regevaluate.setOnClickListener(this);
				viewholder.regevaluate.setTag(position*10+3);//每个page10子项
				viewholder.regevaluate.setVisibility(View.GONE);
				viewholder.regback.setVisibility(View.GONE);
			}
		} 					
		else {
			viewholder.regevaluate.setVisibility(View.GONE);
			viewholder.regback.setVisibility(View.GONE);
		}
		
		// Cancelling needs IS_USED "0", BACKNUMBER not "0" (a missing key becomes "null" and
		// passes), a non-special registration way and REG_TODAY_CANCEL "Y"; this block runs after
		// the evaluate block, so its choice for regback is final.
		if(regrecord.opt("IS_USED")!=null && ("" + regrecord.opt("IS_USED")).equals("0") && !("" + regrecord.opt("BACKNUMBER")).equals("0")
				&& !IsSpecial("" + regrecord.opt("REG_WAY_RANK"),"" + regrecord.opt("REG_WAY_CODE")) 
				&& regrecord.opt("REG_TODAY_CANCEL")!=null && ("" + regrecord.opt("REG_TODAY_CANCEL")).equals("Y")){
			if(regrecord.opt("PERIOD_START_TIME_STR") != null){
				Date date = new Date();
				CommonMethod.SystemOutLog("date",date.getTime());
				// The Date(String) constructor parses the text itself and throws
				// IllegalArgumentException when it cannot.
				Date startdate = new Date(regrecord.opt("PERIOD_START_TIME_STR")+"");
				CommonMethod.SystemOutLog("startdate",startdate.getTime());
				CommonMethod.SystemOutLog("number",date.getTime() + 5*60*1000 - startdate.getTime());
				// Cancelling closes five minutes (300000 ms) before the period starts: with the
				// start ten minutes away, now plus five minutes is still earlier, so the button
				// shows; with three minutes left it stays hidden.
				if(date.getTime() + 5*60*1000 > startdate.getTime()){
					viewholder.regback.setVisibility(View.GONE);
					CommonMethod.SystemOutLog("---小于5分钟不能退---", null);
					viewholder.regback.setOnClickListener(this);
					viewholder.regback.setTag(position*10+4);//每个page10子项
				}else {
					viewholder.regback.setVisibility(View.VISIBLE);
					// Showing the cancel button always hides the evaluate button in the same row.
					viewholder.regevaluate.setVisibility(View.GONE);
					viewholder.regback.setOnClickListener(this);
					viewholder.regback.setTag(position*10+4);
				}
			}else {
				viewholder.regback.setVisibility(View.GONE);
				viewholder.regback.setOnClickListener(this);
				viewholder.regback.setTag(position*10+4);
			}
		}else {
			viewholder.regback.setVisibility(View.GONE);
			viewholder.regback.setOnClickListener(this);
			viewholder.regback.setTag(position*10+4);//每个page10子项
			CommonMethod.SystemOutLog("---特殊不能退---", null);
		}
		
		//---满意度调查：ORG_ID为108且已就诊---
		if(regrecord.opt("ORG_ID")!=null && "108".equals(""+regrecord.opt("ORG_ID"))
				&& regrecord.opt("IS_USED")!=null && ("" + regrecord.opt("IS_USED")).equals("1")){
			// Same rule as the evaluate button but keyed on MYD_NUM: the survey shows only while
			// unanswered and when the visit day is before today.
			if (regrecord.opt("MYD_NUM")==null) {						
				Date today = new Date();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Date orderday = null;
				String todaystr=sdf.format(today);
				try {
					today = sdf.parse(todaystr);
					orderday = sdf.parse(regrecord.opt("ORDER_TIME") + "");
				} catch (ParseException e) {
					e.printStackTrace();
				}
				CommonMethod.SystemOutLog("today",today);
				CommonMethod.SystemOutLog("orderday",orderday);
				if (orderday != null && today.after(orderday)) {
					viewholder.regsurvey.setVisibility(View.VISIBLE);
					viewholder.regsurvey.setOnClickListener(this);
					viewholder.regsurvey.setTag(position*10+6);//每个page10子项
				}else {
					viewholder.regsurvey.setVisibility(View.GONE);
					viewholder.regsurvey.setOnClickListener(this);
					viewholder.regsurvey.setTag(position*10+6);//每个page10子项
				}
			}else {
				viewholder.regsurvey.setVisibility(View.GONE);
				viewholder.regsurvey.setOnClickListener(this);
				viewholder.regsurvey.setTag(position*10+6);//每个page10子项
			}
		}else {
			viewholder.regsurvey.setVisibility(View.GONE);
			viewholder.regsurvey.setOnClickListener(this);
			viewholder.regsurvey.setTag(position*10+6);//每个page10子项
		}
		

		return convertView;
	}

	@Override
	public void onClick(View v) {
		// All three buttons share this listener; the callback receives the clicked view, whose tag
		// carries row and action.
		mCallback.click(v);
	}
	
	/**
	 * Returns true when the rank is 1 or the code contains YDWX, YKT or NSH, and such records
	 * never show the cancel button. The rank arrives as ""+value, so a missing key is the string
	 * "null" and is skipped, while any other non-numeric rank makes parseInt throw
	 * NumberFormatException. Example: rank "2" with code "ABC" gives false.
	 */
	private boolean IsSpecial(String regwayrank,String regwaycode){
		boolean result =false;
		if((!"null".equals(regwayrank)&&1==Integer.parseInt(regwayrank))||regwaycode.contains("YDWX")||regwaycode.contains("YKT")||regwaycode.contains("NSH")){
			result = true;
		}
		CommonMethod.SystemOutLog("result",result);
		return result;
	}

}
