/*
 * Feeds a ListView from the division array held by OrgInfoActivity's m_initactivity, showing each
 * entry's DEP_NAME and marking the row whose index equals m_initactivity.currentpos. The data and
 * the selection are read on each call, so after currentpos changes the adapter must be notified.
 * That rebinds every visible row and clears the old highlight.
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
import com.garvevo.ui.service.reg.orginfo.main.OrgInfoActivity;

import org.json.JSONObject;

public class OrgInfoDivisionListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	OrgInfoActivity context;
	ViewHolder viewholder;

	public OrgInfoDivisionListAdapter(OrgInfoActivity m_context) {
		synchronized (m_context) {
			this.context = m_context;
			inflater = (LayoutInflater) m_context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
	}

	@Override
	public int getCount() {
		return context.m_initactivity.divisionList.length();
	}

	@Override
	public Object getItem(int position) {
		return context.m_initactivity.divisionList.opt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		viewholder = new ViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_divisionitem, null,
					false);

			viewholder.tv = (TextView) convertView
					.findViewById(R.id.division_name);

			viewholder.iv = (ImageView) convertView
					.findViewById(R.id.division_checkimg);

			convertView.setTag(viewholder);

		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}

		JSONObject jsonobject = (JSONObject) context.m_initactivity.divisionList
				.opt(position);

		if (jsonobject != null && jsonobject.opt("DEP_NAME") != null) {
			viewholder.tv.setText("" + jsonobject.opt("DEP_NAME"));
		} else {
			viewholder.tv.setText("");
		}
		// Both branches set the background, the text colour and the check image because rows are
		// recycled: a row that was selected and is reused for another position must lose the white
		// background, blue text and visible check mark. INVISIBLE rather than GONE keeps the
		// image's space, so the text does not shift between the two states.
		if (context.m_initactivity.currentpos == position) {
			convertView.setBackgroundColor(Color.rgb(255, 255, 255));
			viewholder.tv.setTextColor(Color.rgb(53, 138, 228));
			viewholder.iv.setVisibility(View.VISIBLE);
		} else {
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
