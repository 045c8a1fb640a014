/*
 * Fills each row of a registration record list from the JSON array regshowlist held by the hosting
 * activity's m_initactivity, and caches each row's child views in a holder stored as the row
 * view's tag. getView maps JSON fields to text, with fallback text for missing ones, and loads the
 * user image through the shared image loader. It then decides which of three buttons (evaluate,
 * cancel, survey) are visible from IS_USED, EV_NUM, MYD_NUM, BACKNUMBER, the registration way and
 * the order day compared with today. Each button gets this adapter as its listener and an int tag
 * of position*10 plus a button code, and onClick hands the clicked view to the callback given at
 * construction.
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

public class RegRecordListAdapter extends BaseAdapter implements View.OnClickListener
{     
	/**
	 * Reassigned on every getView call, so it only ever refers to the holder of the row being
	 * bound at that moment.
	 */
	ViewHolder viewholder;
	RegRecordActivity m_context;
	private LayoutInflater inflater;
	
	/**
	 * Receives every button click; onClick passes the view on unchanged, so the receiver has to
	 * read the row and button from the view's tag.
	 */
	private  com.garvevo.adapters.AddressAdapter.Callback mCallback;
	
	public RegRecordListAdapter(RegRecordActivity context , com.garvevo.adapters.AddressAdapter.Callback callback)
	{
		m_context = context;
		imageLoader = ImageLoader.getInstance();
		// The options show the default user picture while loading, for an empty URL and on
		// failure, and cache in memory and on disk; RGB_565 stores two bytes per pixel.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.common_userimg) 
				.showImageForEmptyUri(R.drawable.common_userimg)
				.showImageOnFail(R.drawable.common_userimg) 
				.considerExifParams(true)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.delayBeforeLoading(100)
				.build();
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mCallback = callback;
	}
	
	public int getCount() 
	{
		// The count is read live from the activity's array on each call, so the adapter keeps no
		// copy of the data.
		return m_context.m_initactivity.regshowlist.length();
	}

	public Object getItem(int postion) 
	{
		return m_context.m_initactivity.regshowlist.opt(postion);
	}

	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		// A fresh holder is only kept when a row is inflated; for a recycled view it is replaced
		// by the holder saved in that view's tag.
		viewholder = new ViewHolder();
		if(convertView == null)
        {
			convertView = inflater.inflate(R.layout.list_regrecordlist, null , false);
			viewholder.userimg = (ImageView)convertView.findViewById(R.id.userimg);
			viewholder.username = (TextView)convertView.findViewById(R.id.name);
			viewholder.sex = (TextView)convertView.findViewById(R.id.sex);
			viewholder.idcard = (TextView)convertView.findViewById(R.id.idcard);
			viewholder.time = (TextView)convertView.findViewById(R.id.time);
			viewholder.period = (TextView)convertView.findViewById(R.id.period);
			viewholder.dep = (TextView)convertView.findViewById(R.id.dep);
			viewholder.doc = (TextView)convertView.findViewById(R.id.doc);
			viewholder.org = (TextView)convertView.findViewById(R.id.org);
			viewholder.bxfee = (TextView)convertView.findViewById(R.id.insurance);
			viewholder.regback = (TextView)convertView.findViewById(R.id.regback);
			viewholder.regevaluate = (TextView)convertView.findViewById(R.id.regevaluate);
			viewholder.regsurvey = (TextView)convertView.findViewById(R.id.regsurvey);
			viewholder.insurancelayout = (LinearLayout)convertView.findViewById(R.id.insurancelayout);
			
			// Storing the holder in the tag lets recycled rows skip all the findViewById lookups.
			convertView.setTag(viewholder);
        }
		else
		{
			viewholder = (ViewHolder)convertView.getTag();
		}
		
		JSONObject regrecord = (JSONObject) m_context.m_initactivity.regshowlist.opt(position);
		
		// opt returns null only for an absent key; the icon path from the record is appended to a
		// fixed server base.
		if(regrecord.opt("ICON_URL") != null)
		{
			String url = "http://www.health-portal.example" + regrecord.opt("ICON_URL").toString();
			imageLoader.displayImage(url, viewholder.userimg, options);
		}
		else
		{
			String url = "";
			imageLoader.displayImage(url, viewholder.userimg, options);
		}
		//姓名、性别
		if(regrecord.opt("USER_NAME") != null)
		{
			viewholder.username.setText(""+regrecord.opt("USER_NAME"));
		}
		else
			viewholder.username.setText("未知");
		if(regrecord.opt("SEX") != null)
		{
			if((""+regrecord.opt("SEX")).equals("1"))
				viewholder.sex.setText("男");
			else if((""+regrecord.opt("SEX")).equals("2"))
				viewholder.sex.setText("女");
			else
				viewholder.sex.setText("未知");
		}
		else
			viewholder.sex.setText("未知");
		
		//身份证
		if(regrecord.opt("WARRANT_NUM") != null)
		{
			viewholder.idcard.setText(""+regrecord.opt("WARRANT_NUM"));
		}
		else
			viewholder.idcard.setText("暂无");
		
		// These three checks only write the raw period times to the log; nothing on screen depends
		// on them.
		if(regrecord.opt("PERIOD_REG_TIME") != null)
		{
			CommonMethod.SystemOutLog("PERIOD_REG_TIME", regrecord.opt("PERIOD_REG_TIME"));
		}
		if(regrecord.opt("PERIOD_START_TIME") != null)
		{
			CommonMethod.SystemOutLog("PERIOD_START_TIME", regrecord.opt("PERIOD_START_TIME"));
		}
		if(regrecord.opt("PERIOD_END_TIME") != null)
		{
			CommonMethod.SystemOutLog("PERIOD_END_TIME", regrecord.opt("PERIOD_END_TIME"));
		}
		//时间
		if(regrecord.opt("ORDER_TIME") != null)
		{
			// ORDER_TIME is parsed by its yyyy-MM-dd prefix and formatted back, so any time-of-day
			// part is dropped; if parsing fails, date keeps its initial value, the current moment,
			// and today's date is shown.
			Date date = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			try {
				date = sdf.parse(""+regrecord.opt("ORDER_TIME"));
			} catch (ParseException e){
				e.printStackTrace();
			}
			viewholder.time.setText(sdf.format(date));	
		}
		else
			viewholder.time.setText("暂无");
		
		//看诊时间
		if(regrecord.opt("PERIOD_REG_TIME") == null)	
		{
				viewholder.period.setText(regrecord.opt("PERIOD_NAME") != null ? ""+regrecord.opt("PERIOD_NAME") : "暂无");
		}
		else
		{
			// With both times present the text is the period name plus an HH:mm range; for a time
			// shaped yyyy-MM-dd HH:mm:ss, characters 11 to 15 are hour and minute, so a start
			// ending 08:30:00 gives 08:30.
			if(regrecord.opt("PERIOD_START_TIME") != null && regrecord.opt("PERIOD_END_TIME") != null)
			{
				String startdate = "" + regrecord.opt("PERIOD_START_TIME") ;
				String enddate = "" + regrecord.opt("PERIOD_END_TIME") ;
				viewholder.period.setText(regrecord.opt("PERIOD_NAME") + " " + startdate.substring(11,16) + " ~ " + enddate.substring(11,16));
			}
			else
				viewholder.period.setText(regrecord.opt("PERIOD_NAME") != null ? ""+regrecord.opt("PERIOD_NAME") : "暂无");
			
		}
	//科室
		if(regrecord.opt("DEP_NAME") != null)
		{
			viewholder.dep.setText(""+regrecord.opt("DEP_NAME"));
		}
		else
			viewholder.dep.setText("暂无");
		//医生		
		if(regrecord.opt("STAFF_NAME") != null)
		{
			viewholder.doc.setText(""+regrecord.opt("STAFF_NAME"));
		}
		else
			viewholder.doc.setText("暂无");
		//医院
		if(regrecord.opt("ORG_NAME") != null)
		{
			viewholder.org.setText(""+regrecord.opt("ORG_NAME"));
		}
		else
			viewholder.org.setText("暂无");
		//保险
		if(regrecord.opt("BX_FEE") != null)
		{
			// Only a fee above zero sets the insured text, but every branch hides the insurance
			// row, whatever the fee or its absence.
			if(Double.valueOf(""+regrecord.opt("BX_FEE")) > 0)
			{
				viewholder.bxfee.setText("已投保\"预约保障险\"");
				viewholder.insurancelayout.setVisibility(View.GONE);//屏蔽保险
			}
			else
			{
				viewholder.insurancelayout.setVisibility(View.GONE);//屏蔽保险
			}
		}
		else
		{
			viewholder.insurancelayout.setVisibility(View.GONE);//屏蔽保险
		}
		
		//评价
		if(regrecord.opt("IS_USED") != null && (""+regrecord.opt("IS_USED")).equals("1"))
		{
			//没评价过
			if(regrecord.opt("EV_NUM") == null)
			{
				// Today is formatted and parsed back to cut it to midnight, so after() compares
				// whole days: for an order on day D, the button shows from D+1 and not on D
				// itself. A failed parse leaves orderday null and keeps the button hidden.
				Date date = new Date();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");		
				Date orderday = null;
				String datestr = sdf.format(date);
				try {
					date = sdf.parse(datestr);
					orderday = sdf.parse(""+regrecord.opt("ORDER_TIME"));
				} catch (ParseException e) 
				{
					e.printStackTrace();
				}
				if(orderday != null && date.after(orderday)) //就诊日之后才能评价
				{
					viewholder.regevaluate.setBackgroundResource(R.drawable.regrecord_regevaluatecircular);
					viewholder.regevaluate.setTextColor(Color.rgb(255, 255, 255));
					viewholder.regevaluate.setOnClickListener(this);
					// Tags encode row and button as position*10 plus a code: row 3 gives 31 for
					// evaluate, 32 for cancel and 35 for survey, so tag/10 yields the row and
					// tag%10 the button.
					viewholder.regevaluate.setTag(position * 10 + 1);
					viewholder.regevaluate.setVisibility(View.VISIBLE);
					viewholder.regback.setVisibility(View.GONE); //只要已就诊，会出现评价和问卷就屏蔽，不出现退号
				}
				else
				{
					viewholder.regevaluate.setBackgroundResource(R.drawable.regrecord_regevaluategarycircular);
					viewholder.regevaluate.setTextColor(Color.rgb(102, 102, 102));
					viewholder.regevaluate.setOnClickListener(this);
					viewholder.regevaluate.setTag(position * 10 + 1);	
					viewholder.regevaluate.setVisibility(View.GONE);
					viewholder.regback.setVisibility(View.GONE); //只要已就诊，会出现评价和问卷就屏蔽，不出现退号
				}
			}//评价过,灰色不能点击
			else
			{
				viewholder.regevaluate.setBackgroundResource(R.drawable.regrecord_regevaluategarycircular);
				viewholder.regevaluate.setTextColor(Color.rgb(102, 102, 102));
				viewholder.regevaluate.setOnClickListener(this);
				viewholder.regevaluate.setTag(position * 10 + 1);
				viewholder.regevaluate.setVisibility(View.GONE); 
				viewholder.regback.setVisibility(View.GONE);  //只要已就诊，会出现评价和问卷就屏蔽，不出现退号
			}	
		}
		else
		{
			// Every branch sets the visibility of both buttons, because a recycled row would
			// otherwise keep the state left by the row it showed before.
			viewholder.regevaluate.setVisibility(View.GONE); 
			viewholder.regback.setVisibility(View.GONE);
		}		
		//退号屏蔽:如果能取消，取消(这里要判断是否是当天的退号)
		if(regrecord.opt("IS_USED") != null && (""+regrecord.opt("IS_USED")).equals("0") )
		{
			// A missing BACKNUMBER becomes the text null, which is not 0, so only an explicit 0
			// blocks cancelling; IsSpecial then excludes the special registration ways.
			if(!("" + regrecord.opt("BACKNUMBER")).equals("0") && !IsSpecial(regrecord.opt("REG_WAY_RANK")+"",regrecord.opt("REG_WAY_CODE")+"") )
			{
				Date date = new Date();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");	
				String stringtoday = sdf.format(date);
				// Compares the first ten characters of ORDER_TIME with today's yyyy-MM-dd text, so
				// cancel is hidden on the order day itself and shown on any other day, earlier or
				// later.
				String orderday = (""+regrecord.opt("ORDER_TIME")).substring(0, 10);
				if(stringtoday.equals(orderday))
				{
					viewholder.regback.setVisibility(View.GONE); 
					CommonMethod.SystemOutLog("---当天不能退号---", null);
					viewholder.regback.setOnClickListener(this);
					viewholder.regback.setTag(position * 10 + 2);
				}
				else
				{
					viewholder.regback.setVisibility(View.VISIBLE);
					// This block runs after the evaluate block, so for IS_USED 0 rows its
					// visibility settings are the ones that remain.
					viewholder.regevaluate.setVisibility(View.GONE); //只要没有评价，会出现退号就屏蔽，不出现评价
					viewholder.regback.setOnClickListener(this);
					viewholder.regback.setTag(position * 10 + 2);
				}		
			}			
			else
			{
				viewholder.regback.setVisibility(View.GONE);
				viewholder.regback.setOnClickListener(this);
				viewholder.regback.setTag(position * 10 + 2);
				CommonMethod.SystemOutLog("---特殊不能退---", null);
			}
		}		
		else
		{
			viewholder.regback.setVisibility(View.GONE);
			viewholder.regback.setOnClickListener(this);
			viewholder.regback.setTag(position * 10 + 2);
			CommonMethod.SystemOutLog("---特殊不能退---", null);
		}
		//问卷
		if(regrecord.opt("ORG_ID") != null && "108".equals(""+regrecord.opt("ORG_ID"))) //指定医院才能做问卷
		{
			if(regrecord.opt("IS_USED") != null && (""+regrecord.opt("IS_USED")).equals("1")) //只有已经就诊完才能填写
			{
				if(regrecord.opt("MYD_NUM") == null)//没有填写过
				{
						// Same whole-day check as for evaluation: the survey only shows from the
						// day after the order day, and a failed parse keeps it hidden.
						Date date = new Date();
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");		
						Date orderday = null;
						String datestr = sdf.format(date);
						try {
							date = sdf.parse(datestr);
							orderday = sdf.parse(""+regrecord.opt("ORDER_TIME"));
						} catch (ParseException e) 
						{
							e.printStackTrace();
						}
						if(orderday != null && date.after(orderday))
						{
							viewholder.regsurvey.setVisibility(View.VISIBLE);
							viewholder.regsurvey.setOnClickListener(this);
							viewholder.regsurvey.setTag(position * 10 + 5);
						}
						else
						{
							viewholder.regsurvey.setVisibility(View.GONE); 
							viewholder.regsurvey.setOnClickListener(this);
							viewholder.regsurvey.setTag(position * 10 + 5);
						}
				}
				else
				{
					viewholder.regsurvey.setVisibility(View.GONE); 
					viewholder.regsurvey.setOnClickListener(this);
					viewholder.regsurvey.setTag(position * 10 + 5);
				}
			}else
			{
				viewholder.regsurvey.setVisibility(View.GONE); 
				viewholder.regsurvey.setOnClickListener(this);
				viewholder.regsurvey.setTag(position * 10 + 5);
			}
		}
		else
		{
			viewholder.regsurvey.setVisibility(View.GONE); 
			viewholder.regsurvey.setOnClickListener(this);
			viewholder.regsurvey.setTag(position * 10 + 5);
		}
	   return convertView;
	}
	
	/**
	 * Holds the row's child views looked up once at inflation; getView sets and reads the
	 * package-visible fields directly.
	 */
	public class ViewHolder
	{
		 ImageView userimg;
		 TextView username ;
	     TextView sex ;
	     TextView idcard ;
	     TextView time ;
	     TextView period ;
	     TextView dep ;
	     TextView doc ;	    
	     TextView bxfee;
	     TextView org;
	     TextView regback;
	     TextView regevaluate;
	     TextView regsurvey;
	     LinearLayout insurancelayout;
	}
	
	@Override
	public void onClick(View v) 
	{
		// All three buttons land here; the tag set in getView carries the row and the button code.
		mCallback.click(v); 
	}
	/**
	 * True for rank 1, or for a code containing any of the listed substrings; contains also
	 * matches inside longer codes. regwayrank must parse as an int, except "null" from a missing
	 * field, which counts as no rank.
	 */
	private boolean IsSpecial(String regwayrank,String regwaycode)   //是否特殊挂号方式（不可退号）
	{
		boolean result = false;
		int i = "null".equals(regwayrank) ? 0 : Integer.parseInt(regwayrank);
		if(1 == i || regwaycode.contains("YDWX") || regwaycode.contains("YKT") || regwaycode.contains("NSH"))
		{
			result = true;
		}
		CommonMethod.SystemOutLog("result", result);
		return result;
	}

	/**
	 * Set in the constructor; ImageLoader.getInstance returns the library's shared singleton.
	 */
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
}
