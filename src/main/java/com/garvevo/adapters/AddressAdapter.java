/*
 * Lists saved addresses from the activity's `addressshowlist` JSON array, reading the count and
 * each row live from it. Each row shows the receiver name, a masked mobile number, the detail
 * address and a default marker, with a fixed placeholder text for each missing field. Clicks on
 * the default marker, edit and delete controls all reach this adapter's onClick, which hands the
 * view to the Callback given at construction. The integer tag set on each control in getView
 * identifies its row and which control it is.
 */
package com.garvevo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.my.address.main.AddressMainActivity;

import org.json.JSONObject;

public class AddressAdapter extends BaseAdapter implements OnClickListener {
	private static final String TAG = "ContentAdapter";

	AddressMainActivity m_context;
	private LayoutInflater inflater;
	/**
	 * Receives every click from the three row controls through onClick, for the whole life of the
	 * adapter.
	 */
	private Callback mCallback;

	ViewHolder viewholder;

	public AddressAdapter(AddressMainActivity context, Callback callback) {
		this.m_context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mCallback = callback;
	}

	@Override
	public int getCount() {
		return m_context.m_initactivity.addressshowlist.length();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.addressshowlist.opt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewholder = new ViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_addressitemlist, null,
					false);

			viewholder.username = (TextView) convertView
					.findViewById(R.id.address_username);

			viewholder.mobile = (TextView) convertView
					.findViewById(R.id.address_mobile);

			viewholder.address = (TextView) convertView
					.findViewById(R.id.address_address);

			viewholder.isdefault = (ImageView) convertView
					.findViewById(R.id.address_isdefault);

			viewholder.isdefaultcontent = (TextView) convertView
					.findViewById(R.id.address_isdefaultcontent);

			viewholder.edit = (TextView) convertView
					.findViewById(R.id.address_contentedit);

			viewholder.delete = (TextView) convertView
					.findViewById(R.id.address_contentdelete);

			// Storing the holder as the tag lets a recycled view skip the seven findViewById
			// lookups.
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}

		JSONObject address = (JSONObject) m_context.m_initactivity.addressshowlist
				.opt(position);
		CommonMethod.SystemOutLog("address", address);

		if (address.opt("RECEVING_NAME") != null) {
			viewholder.username.setText(address.opt("RECEVING_NAME") + "");
		} else {
			viewholder.username.setText("暂无");
		}

		if (address.opt("MOBILE") != null) {
			String mobile = address.opt("MOBILE") + "";
			String mobileshow = mobile;
			// Keeps the first three characters, puts four asterisks in place of the next four, and
			// keeps everything from index 7 on, so "12345678901" becomes "123****8901". The number
			// must have at least 7 characters for substring(7, length) to work.
			mobileshow = mobileshow.substring(0, 3)+"****"+mobileshow.substring(7,mobileshow.length());
			viewholder.mobile.setText(mobileshow);
		} else {
			viewholder.mobile.setText("暂无");
		}

		if (address.opt("DETAIL_ADDRESS") != null) {
			viewholder.address.setText(address.opt("DETAIL_ADDRESS") + "");
		} else {
			viewholder.address.setText("暂无");
		}

		if (address.opt("IS_DEFAULT") != null) {
			// The value is compared as text, so the marker icon and label come from the string
			// form of IS_DEFAULT.
			if ("Y".equals(address.opt("IS_DEFAULT") + "")) {
				viewholder.isdefault
						.setImageResource(R.drawable.picturepay_radiocheck);
				viewholder.isdefaultcontent.setText("默认地址");
			} else if ("N".equals(address.opt("IS_DEFAULT") + "")) {
				viewholder.isdefault
						.setImageResource(R.drawable.picturepay_radiouncheck);
				viewholder.isdefaultcontent.setText("设为默认");
			}
		} else {
			// A row without an IS_DEFAULT key is drawn as not default.
			viewholder.isdefault
					.setImageResource(R.drawable.picturepay_radiouncheck);
			viewholder.isdefaultcontent.setText("设为默认");
		}

		// Listeners are attached again on every bind, and all three go to this adapter's onClick.
		viewholder.isdefault.setOnClickListener(this);
		viewholder.edit.setOnClickListener(this);
		viewholder.delete.setOnClickListener(this);

		// tag encodes the row position and the clicked control (1 default, 2 edit, 3 delete)
		viewholder.isdefault.setTag(position * 10 + 1);
		// Tags are reset on every bind because a recycled view still carries the position of the
		// row it showed before. For example, row 4 gives tags 41, 42 and 43; dividing by 10 gives
		// the row and the remainder gives the control.
		viewholder.edit.setTag(position * 10 + 2);
		viewholder.delete.setTag(position * 10 + 3);

		return convertView;
	}

	public class ViewHolder {
		TextView username;
		TextView mobile;
		TextView address;
		
		ImageView isdefault;
		TextView isdefaultcontent;
		TextView edit;
		TextView delete;
	}

	public interface Callback {
		public void click(View v);
	}

	@Override
	public void onClick(View v) {
		// The clicked view is passed on unchanged, and its tag from getView tells which row and
		// control were clicked.
		mCallback.click(v);
	}

}
