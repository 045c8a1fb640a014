/*
 * Supplies rows for a ListView from the department array held by OrgInfoActivity's m_initactivity,
 * with one text row per entry showing its DEP_NAME. The adapter keeps no copy of the data: the
 * count, the items and the row text are read from that array on each call. For the list to update,
 * the activity must change or replace the array and then notify the adapter.
 */
package com.garvevo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.service.reg.orginfo.main.OrgInfoActivity;

import org.json.JSONObject;

public class OrgInfoDepartmentListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	OrgInfoActivity context;
	ViewHolder viewholder;

	public OrgInfoDepartmentListAdapter(OrgInfoActivity m_context) {
		synchronized (m_context) {
			this.context = m_context;
			inflater = (LayoutInflater) m_context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
	}

	@Override
	public int getCount() {
		return context.m_initactivity.departmentList.length();
	}

	@Override
	public Object getItem(int position) {
		return context.m_initactivity.departmentList.opt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		viewholder = new ViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_departmentitem, null,
					false);

			viewholder.tv = (TextView) convertView
					.findViewById(R.id.department_name);

			convertView.setTag(viewholder);

		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}

		JSONObject jsonobject = (JSONObject) context.m_initactivity.departmentList
				.opt(position);

		// A missing entry or a missing name clears the text; otherwise a recycled row would keep
		// showing the department of its previous position.
		if (jsonobject != null && jsonobject.opt("DEP_NAME") != null) {
			viewholder.tv.setText("" + jsonobject.opt("DEP_NAME"));
		} else {
			viewholder.tv.setText("");
		}

		return convertView;
	}

	public class ViewHolder {
		TextView tv;
	}

}
