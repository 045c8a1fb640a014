/*
 * Lists illness names for the illness-choosing screen, one TextView per row, backed by the
 * illnessshowlist JSONArray held on the activity's m_initactivity. Counts and items are read from
 * that array on each call. getView binds the ILL_NAME of the record at the given position and
 * reuses rows through a ViewHolder tag.
 */
package com.garvevo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.service.triage.illchoose.IllChooseActivity;

import org.json.JSONObject;

public class IllnessListAdapter extends BaseAdapter{

	IllChooseActivity m_context;
	
	ViewHolder viewholder;
	private LayoutInflater inflater;

	public IllnessListAdapter(IllChooseActivity context) {
		this.m_context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return this.m_context.m_initactivity.illnessshowlist.length();
	}

	@Override
	public Object getItem(int position) {
		return this.m_context.m_initactivity.illnessshowlist.opt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewholder = new ViewHolder();
		if (convertView == null) {
			// The row uses the list_bodylist layout, whose bodyname view shows the illness name.
			convertView = inflater.inflate(R.layout.list_bodylist,null,false);
			viewholder.illnessname = (TextView) convertView.findViewById(R.id.bodyname);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		
		JSONObject obj = (JSONObject) this.m_context.m_initactivity.illnessshowlist.opt(position);
		// ILL_NAME must be a JSON string when present, because the cast throws ClassCastException
		// for a number. When the key is missing, setText is skipped.
		if ((String) obj.opt("ILL_NAME") != null) {
			viewholder.illnessname.setText((String)obj.opt("ILL_NAME"));
		}
		return convertView;
	}
	
	public class ViewHolder {
		TextView illnessname;
	}

}
