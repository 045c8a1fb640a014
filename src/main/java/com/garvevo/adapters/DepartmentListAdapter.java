/*
 * Lists departments from the `departmentList` JSON array of the DepChooseActivity's
 * `m_initactivity`. Each row's STANDARD_NAME goes into a single TextView, and the count and items
 * are read live from the array.
 */
package com.garvevo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.service.consultdotor.quick.depchoose.DepChooseActivity;

import org.json.JSONObject;

public class DepartmentListAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	DepChooseActivity context;

	ViewHolder viewholder;

	public DepartmentListAdapter(DepChooseActivity context) {
		// The lock on the activity is held only while the two fields are assigned.
		synchronized (context) {
			this.context = context;
			this.inflater = (LayoutInflater) context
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
	public View getView(int position, View convertView, ViewGroup parent) {
		viewholder = new ViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_departmentitem, null,
					false);
			viewholder.tv = (TextView) convertView
					.findViewById(R.id.department_name);
			// The holder is kept in the tag so that recycled rows skip findViewById.
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}

		JSONObject jsonobject = (JSONObject) context.m_initactivity.departmentList
				.opt(position);
		// When a row is not an object or has no STANDARD_NAME, setText is not called and the
		// TextView is left untouched.
		if (jsonobject != null) {
			if (jsonobject.opt("STANDARD_NAME") != null) {
				viewholder.tv.setText(jsonobject.opt("STANDARD_NAME") + "");
			}
		}
		return convertView;
	}

	public class ViewHolder {
		TextView tv;
	}
}
