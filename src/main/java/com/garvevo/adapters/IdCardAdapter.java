/*
 * Fills a ListView with the user's ID card records, reading each JSONObject from the idcardlist
 * array on the activity's m_initactivity at the moment the list asks for it. Rows are inflated
 * once and their views cached in a ViewHolder tag. Each bind rewrites the organisation, card type
 * and card number, and shows a charge view only for one organisation and card type pair. The
 * adapter is itself the click listener for that view and routes each click to the Callback passed
 * to the constructor.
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
import com.garvevo.ui.my.myidcard.main.MyIdcardMainActivity;

import org.json.JSONObject;

public class IdCardAdapter extends BaseAdapter implements View.OnClickListener{
	private static final String TAG = "ContentAdapter";
    //结果回调接口
    public interface Callback {
        public void click(View v);
    }

	MyIdcardMainActivity m_context;
	ViewHolder viewholder;
	private LayoutInflater inflater;
	private Callback mCallback;
	public IdCardAdapter(MyIdcardMainActivity context , Callback callback) {
		this.m_context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mCallback = callback;
	}
	@Override
	public int getCount() {
		return this.m_context.m_initactivity.idcardlist.length();
	}

	@Override
	public Object getItem(int position) {
		return this.m_context.m_initactivity.idcardlist.opt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		viewholder = new ViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_idcarditemlist,null,false);
			viewholder.orgname = (TextView) convertView.findViewById(R.id.idcardorgname);
			viewholder.charge = (TextView) convertView.findViewById(R.id.idcardcharge);
			viewholder.cardname = (TextView) convertView.findViewById(R.id.idcardcardname);
			viewholder.cardnumber = (TextView) convertView.findViewById(R.id.idcardcardnumber);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		
		JSONObject idcard = (JSONObject) this.m_context.m_initactivity.idcardlist.opt(index);
		
		CommonMethod.SystemOutLog("idcard", idcard);
		
		// A missing key blanks the field, so recycled rows do not keep old text.
		if (idcard.opt("ORG_NAME") != null) {
			viewholder.orgname.setText(""+idcard.opt("ORG_NAME"));
		}else{
			viewholder.orgname.setText("");
		}
		if (idcard.opt("CARD_TYPE_NAME") != null) {
			viewholder.cardname.setText(""+idcard.opt("CARD_TYPE_NAME"));
		}else{
			viewholder.cardname.setText("");
		}
		if (idcard.opt("CARD_NO") != null) {
			viewholder.cardnumber.setText(""+idcard.opt("CARD_NO"));
		}else{
			viewholder.cardnumber.setText("");
		}
		if (idcard.opt("ORG_ID") != null) {
			// Both ids are compared as strings, so numeric and string JSON values match alike.
			// Only ORG_ID 108 together with CARD_TYPE_ID 16 shows the charge view.
			if (((""+idcard.opt("ORG_ID")).equals("108")) && (("" + idcard.opt("CARD_TYPE_ID")).equals("16"))) {
				viewholder.charge.setVisibility(View.VISIBLE);
			} else {
				viewholder.charge.setVisibility(View.GONE);
			}
		} else {
			viewholder.charge.setVisibility(View.GONE);
		}
		// The listener and tag are set on every bind, even when the view is hidden, so a recycled
		// row always reports its current position.
		viewholder.charge.setOnClickListener(this);
		// Encodes the position as index*10+1, so row 3 gets 31. A handler gets the row from tag /
		// 10, and the last digit is always 1.
		viewholder.charge.setTag(index*10+1);
		return convertView;
	}
	
	public class ViewHolder {
		TextView orgname;
		TextView charge;
		TextView cardname;
		TextView cardnumber;
	}
	@Override
	public void onClick(View v) {
		// Forwards every charge click unchanged, so the callback given to the constructor must be
		// non-null.
		this.mCallback.click(v);
	}
}
