/*
 * Lists divisions from `divisionShowList`, showing each STANDARD_NAME with a check image. The row
 * whose position equals the activity's `currentpos` is drawn as selected. Because that value is
 * read on every bind, a change to currentpos shows once the rows are bound again.
 */
package com.garvevo.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.service.consultdotor.quick.depchoose.DepChooseActivity;

import org.json.JSONObject;

public class DivisionListAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	DepChooseActivity context;

	ViewHolder viewholder;

	public DivisionListAdapter(DepChooseActivity context) {
		// The lock on the activity covers only these two assignments.
		synchronized (context) {
			this.context = context;
			this.inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
	}

	@Override
	public int getCount() {
		return context.m_initactivity.divisionShowList.length();
	}

	@Override
	public Object getItem(int position) {
		return context.m_initactivity.divisionShowList.opt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewholder = new ViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_divisionitem, null,
					false);
			viewholder.tv = (TextView) convertView
					.findViewById(R.id.division_name);
			
			// The check image is looked up once per inflated view and then reused through the
			// holder.
			viewholder.iv = (ImageView) convertView.findViewById(R.id.division_checkimg);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}

		JSONObject jsonobject = (JSONObject) context.m_initactivity.divisionShowList
				.opt(position);
		if (jsonobject != null) {
			if (jsonobject.opt("STANDARD_NAME") != null) {
				viewholder.tv.setText(jsonobject.opt("STANDARD_NAME") + "");
			}
		}
		
		// highlight the currently selected division
		if(context.m_initactivity.currentpos == position){
			// The selected row gets a white background, blue text (53,138,228) and a visible
			// check.
			convertView.setBackgroundColor(Color.rgb(255, 255, 255));
			viewholder.tv.setTextColor(Color.rgb(53, 138, 228));
			viewholder.iv.setVisibility(View.VISIBLE);
		}else{
			// Every other row resets the background, text colour and check visibility, so a
			// recycled view never keeps the selected look. INVISIBLE keeps the check's space in
			// the layout.
			convertView.setBackgroundResource(android.R.color.transparent);
			viewholder.tv.setTextColor(Color.rgb(51, 51, 51));
			viewholder.iv.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	public class ViewHolder {
		TextView tv;
		ImageView iv;
	}
}
