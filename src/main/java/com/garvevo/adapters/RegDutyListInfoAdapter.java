/*
 * Fills one row per schedule entry from the duty-list activity's dutylistshowlist with the date,
 * weekday, period, price and a booking status badge. Every call reads the activity's array
 * directly, and rows are reused through the ViewHolder kept in the view tag. The status is chosen
 * from REG_NUM_REMAIN and then HAS_STOP, as in the staff duty list, but here the badge also
 * changes its text colour.
 */
package com.garvevo.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.service.reg.dutylist.RegDutyListActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class RegDutyListInfoAdapter extends BaseAdapter {
	RegDutyListActivity	m_context;
	ViewHolder			viewholder;
	private LayoutInflater inflater;				
	
	public RegDutyListInfoAdapter(RegDutyListActivity context) {
		m_context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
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
		// A recycled row replaces this holder with the one stored in its tag.
		viewholder = new ViewHolder();
		if (convertView != null) 
			viewholder = (ViewHolder) convertView.getTag();
		else {
			convertView = inflater.inflate(R.layout.list_regdutylist, null, false);
			viewholder.date			= (TextView)convertView.findViewById(R.id.regdutylist_tv_date);
			viewholder.weekday 		= (TextView)convertView.findViewById(R.id.regdutylist_tv_weekday);
			viewholder.period 		= (TextView)convertView.findViewById(R.id.regdutylist_tv_periodname);
			viewholder.price		= (TextView)convertView.findViewById(R.id.regdutylist_tv_price);
			viewholder.hasduty		= (TextView)convertView.findViewById(R.id.regdutylist_tv_hasduty);
			viewholder.hasstop		= (TextView)convertView.findViewById(R.id.regdutylist_tv_hasstop);
			convertView.setTag(viewholder);
		}
		
		JSONObject duty = (JSONObject)m_context.m_initactivity.dutylistshowlist.opt(position);
		
		// Parsing and formatting share one pattern, so text after the date is dropped. On a parse
		// failure the row shows today's date from new Date().
		if(duty.opt("DUTY_DATE") != null){
			Date dutydate = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			try {dutydate = sdf.parse(duty.opt("DUTY_DATE") + "");
			} catch (ParseException e) {e.printStackTrace();}
			viewholder.date.setText(sdf.format(dutydate));
		}else 
			viewholder.date.setText("");
		
		// WEEKDAY_ID is parsed as an int, so non-numeric text throws NumberFormatException. 0 maps
		// to "周日" and 1 to 6 follow in order; any other number matches no case and leaves this
		// view's text as it was.
		if(duty.opt("WEEKDAY_ID") != null)
			switch (Integer.parseInt(duty.opt("WEEKDAY_ID") + "")) {
				case 0: viewholder.weekday.setText("周日");  break;
				case 1: viewholder.weekday.setText("周一");  break;
				case 2: viewholder.weekday.setText("周二");  break;
				case 3: viewholder.weekday.setText("周三");  break;
				case 4: viewholder.weekday.setText("周四");  break;
				case 5: viewholder.weekday.setText("周五");  break;
				case 6: viewholder.weekday.setText("周六");  break;
			}
		else 
			viewholder.weekday.setText("");
		
		if(duty.opt("PERIOD_NAME") != null)
			viewholder.period.setText(duty.opt("PERIOD_NAME") + "");
		else 
			viewholder.period.setText("");
		
		// TOTAL is parsed as a float before display, so "25" shows as "¥25.0" and "12.5" as
		// "¥12.5". Non-numeric text throws NumberFormatException.
		if(duty.opt("TOTAL") != null){
			float total = Float.parseFloat(duty.opt("TOTAL")+"");
			viewholder.price.setText("¥"+total);
		}else 
			viewholder.price.setText("");
		
		// Remaining slots take priority over the stop flag, and a missing or non-numeric
		// REG_NUM_REMAIN counts as zero.
		if(duty.optInt("REG_NUM_REMAIN", 0) > 0){
			viewholder.hasduty.setText("预约");
			viewholder.hasduty.setBackgroundResource(R.drawable.dutylist_hasdutycircular);		
			viewholder.hasduty.setVisibility(View.VISIBLE);
			// Each visible branch sets the text colour, because a recycled view may still carry
			// the other state's colour.
			viewholder.hasduty.setTextColor(Color.rgb(53, 138, 228));
			viewholder.hasstop.setVisibility(View.GONE);
		}else{
			// Only the exact string "Y" shows the stop view; otherwise the full badge is shown
			// with white text.
			if(duty.opt("HAS_STOP") != null && (duty.opt("HAS_STOP") + "").equals("Y")){
				viewholder.hasstop.setVisibility(View.VISIBLE);
				viewholder.hasduty.setVisibility(View.GONE);
			}else{
				viewholder.hasduty.setText("已满");
				viewholder.hasduty.setBackgroundResource(R.drawable.dutylist_isfullcircular);		
				viewholder.hasduty.setVisibility(View.VISIBLE);
				viewholder.hasduty.setTextColor(Color.WHITE);
				viewholder.hasstop.setVisibility(View.GONE);
			}
		}
			
		return convertView;
	}
	public class ViewHolder {
		TextView 			date;
		TextView 			weekday;
		TextView			period;
		TextView 			price;
		TextView			hasduty;
		TextView			hasstop;
	}
}
