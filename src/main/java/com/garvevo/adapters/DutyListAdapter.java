/*
 * Fills each row of a staff duty list from the JSON objects in the init activity's dutylist,
 * reading that list afresh on every count, item and row request rather than keeping a copy.
 * getView caches the row's five text views in a ViewHolder kept as the view's tag, then fills them
 * from the object at that position: a normalised date, a weekday label, the period name, a status
 * from the remaining count and a stop marker.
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
import com.garvevo.ui.staff.main.StaffActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class DutyListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	StaffActivity m_context;
	ViewHolder viewholder;

	public DutyListAdapter(StaffActivity context) {
		m_context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return m_context.m_initactivity.dutylist.length();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.dutylist.opt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		viewholder = new ViewHolder();

		// On a recycled view the holder saved in its tag replaces the new one, so findViewById
		// runs only once per row view.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.list_staffdutylist, null,
					false);
			viewholder.time = (TextView) convertView.findViewById(R.id.time);
			viewholder.weekday = (TextView) convertView
					.findViewById(R.id.weekday);
			viewholder.period = (TextView) convertView.findViewById(R.id.period);
			viewholder.status = (TextView) convertView.findViewById(R.id.status);
			viewholder.hasstop = (TextView) convertView
					.findViewById(R.id.hasstop);

			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}

		JSONObject duty = (JSONObject) m_context.m_initactivity.dutylist
				.opt(position);
		 

		if(duty.opt("DUTY_DATE")!=null)
		{	
			// If parsing fails the exception is only printed and this current date stays, so
			// today's date is shown instead.
			Date dutydate = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			try {
				// parse reads only the date part from the start of the text, so a value like
				// 'YYYY-MM-DD 08:30:00' is shown as its date alone.
				dutydate = sdf.parse(duty.opt("DUTY_DATE")+"");
			} catch (ParseException e1) {

				e1.printStackTrace();
			}

			viewholder.time.setText(sdf.format(dutydate));
		}
		//星期
		if (duty.opt("WEEKDAY_ID") != null)
		{
			// The value goes through its text form, so an integer or an integer string both parse;
			// 0 gives Sunday up to 6 for Saturday, other numbers leave the label untouched, and
			// non-integer text throws NumberFormatException.
			switch (Integer.parseInt(duty.opt("WEEKDAY_ID") + "")) 
			{
			case 0:
				viewholder.weekday.setText("周日");
				break;
			case 1:
				viewholder.weekday.setText("周一");
				break;
			case 2:
				viewholder.weekday.setText("周二");
				break;
			case 3:
				viewholder.weekday.setText("周三");
				break;
			case 4:
				viewholder.weekday.setText("周四");
				break;
			case 5:
				viewholder.weekday.setText("周五");
				break;
			case 6:
				viewholder.weekday.setText("周六");
				break;
			default:
				break;
			}
		}
		
		//具体时间段
		if (duty.opt("PERIOD_NAME") != null) {

			viewholder.period.setText(duty.opt("PERIOD_NAME") + "");
		}
		
		if(duty.opt("REG_NUM_REMAIN")!=null)
		{
			// A zero or negative remaining count is shown as full in grey. A missing count, or
			// one that is not a number, is treated the same way.
			if (duty.optInt("REG_NUM_REMAIN", 0)<=0) {
				viewholder.status.setText("已满");
				viewholder.status.setTextColor(Color.rgb(153,153,153));
			} else
			{
				viewholder.status.setText("可约");
				viewholder.status.setTextColor(Color.rgb(51,51,51));
			}
		}
		else {
			// Every path sets both text and colour, so a recycled row never keeps the previous
			// row's status.
			viewholder.status.setText("已满");
			viewholder.status.setTextColor(Color.rgb(153,153,153));
		}
		
		//是否停止
		if((duty.opt("HAS_STOP")!=null)&&(duty.opt("HAS_STOP")+"").equals("Y"))
		{
			// Only the exact text Y shows the marker; anything else, including a missing key, sets
			// GONE so the marker takes no space.
			viewholder.hasstop.setVisibility(View.VISIBLE);
		}
		else {
			viewholder.hasstop.setVisibility(View.GONE);
		}
	 
		return convertView;
	}

	/**
	 * Holds one row view's looked-up text views and travels with that view through recycling via
	 * its tag.
	 */
	public class ViewHolder {

		TextView time;
		TextView weekday;
		TextView status;
		TextView hasstop;
		TextView period;

	}

}
