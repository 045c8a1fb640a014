/*
 * Fills each row of the staff duty-period list from the JSON objects in the init activity's
 * dutyperiodshowlist, read afresh on each call. A row shows a time range cut from two timestamp
 * strings and a booking label from the remaining count, whose wording also depends on the
 * organisation in InitActivity.m_org.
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
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.staff.main.InitActivity;
import com.garvevo.ui.staff.main.StaffActivity;

import org.json.JSONObject;

public class DutyPeriodListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	StaffActivity m_context;
	ViewHolder viewholder;

	public DutyPeriodListAdapter(StaffActivity context) {
		m_context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return m_context.m_initactivity.dutyperiodshowlist.length();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.dutyperiodshowlist.opt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		viewholder = new ViewHolder();

		// The two text views are looked up only when a row is first inflated; a reused view brings
		// its own holder from the tag.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.list_staffdutyperiodlist,
					null, false);

			viewholder.dutyperiodtime = (TextView) convertView
					.findViewById(R.id.time);
			viewholder.dutyperiodregnum = (TextView) convertView
					.findViewById(R.id.regnumber);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}

		JSONObject dutyperiod = (JSONObject) m_context.m_initactivity.dutyperiodshowlist
				.opt(position);

		CommonMethod.SystemOutLog("dutyperiod", dutyperiod);

		// 具体时间段
		if (dutyperiod.opt("startTime") != null
				&& dutyperiod.opt("endTime") != null) {
			// Characters 10 to 15 are kept; for 'YYYY-MM-DD 08:30:00' that is the separating space
			// plus 08:30, giving ' 08:30 ~  09:00' when the end is 09:00. Text under 16 characters
			// throws StringIndexOutOfBoundsException.
			viewholder.dutyperiodtime.setText((dutyperiod.opt("startTime") + "")
					.substring(10, 16)
					+ " ~ "
					+ (dutyperiod.opt("endTime") + "").substring(10, 16));
		}

		// 是否可约
		if (dutyperiod.opt("regNumRemain") != null) {
			// Integers or integer strings parse; zero or below shows the grey full label, and
			// non-integer text throws NumberFormatException.
			if (Integer.parseInt(dutyperiod.opt("regNumRemain") + "") <= 0) {
				viewholder.dutyperiodregnum.setText("已满");
				viewholder.dutyperiodregnum.setTextColor(Color.rgb(153, 153,
						153));
			} else 
			{
				// 机构 115 只显示可约，不显示剩余号数
				if ("115".equals(InitActivity.m_org.opt("ORG_ID")+"")) {
					viewholder.dutyperiodregnum.setText("可约");
					viewholder.dutyperiodregnum.setTextColor(Color.rgb(51, 51,
							51));
				} else {
					// Other organisations see the count inside the label, so 3 shows 剩余3号.
					viewholder.dutyperiodregnum.setText("剩余"
							+ dutyperiod.opt("regNumRemain") + "号");
					viewholder.dutyperiodregnum.setTextColor(Color.rgb(51, 51,
							51));
				}
			}
		} else {
			// A missing count also reads as full, so a recycled row always gets new text and
			// colour.
			viewholder.dutyperiodregnum.setText("已满");
			viewholder.dutyperiodregnum.setTextColor(Color.rgb(153, 153, 153));
		}
		return convertView;
	}

	public class ViewHolder {

		TextView dutyperiodtime;
		TextView dutyperiodregnum;

	}
}
