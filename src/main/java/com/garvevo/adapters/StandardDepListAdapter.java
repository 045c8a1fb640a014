/*
 * Supplies the quick department list of the consult-doctor screen. Each entry of the activity's
 * quickdeplist becomes one row holding a single TextView that shows its STANDARD_NAME. Rows are
 * recycled through a ViewHolder kept in the view's tag, and the count and items are read from the
 * activity on each call.
 */
package com.garvevo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.service.consultdotor.main.ConsultDoctorMainActivity;

import org.json.JSONObject;

public class StandardDepListAdapter extends BaseAdapter{
	ConsultDoctorMainActivity m_context;
	private LayoutInflater inflater;
	/**
	 * Shared field reassigned on each getView call; it only holds the holder of the row currently
	 * being bound.
	 */
	ViewHolder viewholder;
	public StandardDepListAdapter(ConsultDoctorMainActivity context) {
		this.m_context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// quickdeplist must already be set whenever the list asks for its size.
		return m_context.m_initactivity.quickdeplist.length();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.quickdeplist.opt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The new holder is used only for a freshly inflated row; a recycled row takes its holder
		// from the tag set when that row was inflated.
		viewholder = new ViewHolder();
		if (convertView == null) {
			convertView = (View) inflater.inflate(R.layout.list_yzddeplist, null, false);
	    	viewholder.depname=(TextView) convertView.findViewById(R.id.depname);
			convertView.setTag(viewholder);
		}else{
			viewholder = (ViewHolder) convertView.getTag();
		}
		JSONObject obj = (JSONObject) m_context.m_initactivity.quickdeplist.opt(position);
		CommonMethod.SystemOutLog("obj",obj);
		// STANDARD_NAME must be a String or the cast fails. When it is absent or JSON null the
		// TextView is cleared, so a recycled row does not keep its previous name.
		if(!obj.isNull("STANDARD_NAME")){
			viewholder.depname.setText((String) obj.opt("STANDARD_NAME"));
		}else{
			viewholder.depname.setText("");
		}
        return convertView;
	}

	public class ViewHolder {
		TextView depname;
	}
}
