/*
 * Fills the service message list from the message activity's m_servicelist, one row per JSON
 * object. getView reuses recycled rows through a ViewHolder stored in the view's tag. It then sets
 * the source icon and title from SRC_TYPE, toggles the status image from STATUS, and shows
 * MSG_CONTENT and a shortened CREATE_TIME. Each count and item lookup reads the list from the
 * activity again, so the adapter keeps no copy.
 */
package com.garvevo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.message.servicemessage.main.ServiceMessageMainActivity;

import org.json.JSONObject;

public class ServiceItemListAdapter extends BaseAdapter {
	public ServiceMessageMainActivity m_context;
	private LayoutInflater inflater;
	/**
	 * Shared field reassigned on each getView call; it only holds the holder of the row currently
	 * being bound.
	 */
	ViewHolder viewholder;

	public ServiceItemListAdapter(ServiceMessageMainActivity context) {
		m_context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// m_servicelist must already be set whenever the list asks for its size.
		return m_context.m_initactivity.m_servicelist.length();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.m_servicelist.opt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// This fresh holder is filled only when a row is inflated; for a recycled row it is
		// replaced by the holder stored in the tag.
		viewholder = new ViewHolder();
		CommonMethod.SystemOutLog("viewholder", viewholder);
		if (convertView == null) {
			CommonMethod.SystemOutLog("convertView == null", null);
			convertView = (View) inflater.inflate(R.layout.list_serviceitemlist,
					null, false);
			CommonMethod.SystemOutLog("convertView", convertView);
			viewholder.serviceImg = (ImageView) convertView
					.findViewById(R.id.serviceimg);
			viewholder.servicestatus = (ImageView) convertView
					.findViewById(R.id.servicestatus);
			viewholder.serviceTime = (TextView) convertView
					.findViewById(R.id.servicetime);
			viewholder.serviceName = (TextView) convertView.findViewById(R.id.servicetitle);
			viewholder.serviceOrder = (TextView) convertView
					.findViewById(R.id.servicecontent);
			// Storing the holder in the tag lets a later call on the same recycled view skip all
			// findViewById lookups.
			convertView.setTag(viewholder);
		} else {
			CommonMethod.SystemOutLog("convertView != null", null);
			viewholder = (ViewHolder) convertView.getTag();
		}
		JSONObject object = (JSONObject) m_context.m_initactivity.m_servicelist
				.opt(position);
		CommonMethod.SystemOutLog("object", object);

		// Only the values "1" and "2" set the icon and title; any other value, or an absent key,
		// leaves whatever a recycled row already showed.
		if (object.opt("SRC_TYPE") != null) {
			if (("" + object.opt("SRC_TYPE")).equals("1")) {
				viewholder.serviceImg
						.setImageResource(R.drawable.servicemessage_homedoctor);
				viewholder.serviceName.setText("家庭医生");
			} else if (("" + object.opt("SRC_TYPE")).equals("2")) {
				viewholder.serviceImg
						.setImageResource(R.drawable.servicemessage_clinic);
				viewholder.serviceName.setText("诊后报到");
			}
		}
		if (object.opt("STATUS") != null) {
			// Any other STATUS value leaves the status image visibility as the recycled row had
			// it.
			if (("" + object.opt("STATUS")).equals("C")) {
				// 已读
				viewholder.servicestatus.setVisibility(View.VISIBLE);
			} else if (("" + object.opt("STATUS")).equals("U")) {
				// 未读
				viewholder.servicestatus.setVisibility(View.GONE);
			}
		}
		// The "" prefix turns whatever type is stored into text.
		if (object.opt("MSG_CONTENT") != null) {
			viewholder.serviceOrder.setText(""
					+ object.opt("MSG_CONTENT"));
		} else {
			viewholder.serviceOrder.setText("");
		}
		if (object.opt("CREATE_TIME") != null) {
			// Keeps at most the first 16 characters; a shorter value is shown whole. For a value
			// in yyyy-MM-dd HH:mm:ss form, this cuts off the seconds.
			viewholder.serviceTime.setText((""+ object.opt("CREATE_TIME")).substring(0, Math.min(16, (""+ object.opt("CREATE_TIME")).length())));
		} else {
			viewholder.serviceTime.setText("");
		}

		return convertView;
	}

	public class ViewHolder {
		ImageView serviceImg;
		ImageView servicestatus;
		TextView serviceTime;
		TextView serviceName;
		TextView serviceOrder;
	}
}
