/*
 * Renders each time slot in the period-list activity's showlist as an HH:mm range with a
 * remaining-slots label. Rows are reused through the ViewHolder stored in the view tag. The
 * label's wording depends on the static InitActivity.m_org, which must be set before the list
 * draws.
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
import com.garvevo.ui.service.reg.dutyperiod.InitActivity;
import com.garvevo.ui.service.reg.dutyperiod.RegDutyPeriodListActivity;

import org.json.JSONObject;

public class RegDutyPeriodListAdapter extends BaseAdapter {
	RegDutyPeriodListActivity	m_context;
	ViewHolder					viewholder;
	private LayoutInflater inflater;				
	
	public RegDutyPeriodListAdapter(RegDutyPeriodListActivity context) {
		this.m_context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return m_context.m_initactivity.showlist.length();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.showlist.opt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewholder = new ViewHolder();
		if (convertView != null) {
			viewholder = (ViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.list_regdutyperiodlist, null, false);
			viewholder.period 		= (TextView)convertView.findViewById(R.id.regdutyperiodlist_tv_period);
			viewholder.regnumremain	= (TextView)convertView.findViewById(R.id.regdutyperiodlist_tv_regnumremain);
			convertView.setTag(viewholder);
		}
		final JSONObject obj = (JSONObject) m_context.m_initactivity.showlist.opt(position);
		
		// Both times must be present. Characters 11 to 15 are taken from each, which for text laid
		// out as yyyy-MM-dd HH:mm is the HH:mm part. Text shorter than 16 characters makes
		// substring throw.
		if(obj.opt("startTime") != null && obj.opt("endTime") != null)
			viewholder.period.setText((obj.opt("startTime")+"").toString().substring(11, 16) + "~" + 
					(obj.opt("endTime")+"").toString().substring(11, 16));
		else
			viewholder.period.setText("");
		
		// regNumRemain must parse as an int. A value of zero or less, or a missing key, shows "已满"
		// in light grey (221, 221, 221).
		if(obj.opt("regNumRemain") != null)
			if(Integer.parseInt(obj.opt("regNumRemain")+"") <= 0){
				viewholder.regnumremain.setText("已满");
				viewholder.regnumremain.setTextColor(Color.rgb(221, 221, 221));	
			}else{
				// For an organisation whose ORG_ID string is "115" the count is replaced by "可约".
				// Otherwise the label is "余" plus the number, so 7 gives "余7".
				if("115".equals(InitActivity.m_org.opt("ORG_ID")+""))
					viewholder.regnumremain.setText("可约");
				else
					viewholder.regnumremain.setText("余"+obj.opt("regNumRemain"));
				// The dark grey is set again because a recycled row may still have the light grey
				// of a full slot.
				viewholder.regnumremain.setTextColor(Color.rgb(51, 51, 51));
			}
		else{
			viewholder.regnumremain.setText("已满");	
			viewholder.regnumremain.setTextColor(Color.rgb(221, 221, 221));	
		}
		return convertView;
	}
	public class ViewHolder {
		TextView period;
		TextView regnumremain;
	}
}
