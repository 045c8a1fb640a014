/*
 * Binds recharge records from RechargeRecordActivity's m_initactivity.recordlist into rows with
 * card type, card number, amount, trade state, payment number, charge time and payment source.
 * Card type and payment source are fixed texts, the same on every row. The other fields come from
 * the record's JSON object, which is logged first. A missing record or field clears its view or
 * sets a default.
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
import com.garvevo.ui.service.idcardcharge.rechargerecord.RechargeRecordActivity;

import org.json.JSONObject;

public class RechargeRecordAdapter extends BaseAdapter {

	ViewHolder viewholder;

	RechargeRecordActivity m_context;
	private LayoutInflater inflater;

	public RechargeRecordAdapter(RechargeRecordActivity context) {
		m_context = context;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {

		return m_context.m_initactivity.recordlist.length();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.recordlist.opt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		viewholder = new ViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_rechargerecordlist,
					null, false);

			viewholder.cardtype = (TextView) convertView
					.findViewById(R.id.cardtype);
			viewholder.cardnumber = (TextView) convertView
					.findViewById(R.id.cardnumber);
			viewholder.amount = (TextView) convertView
					.findViewById(R.id.amount);
			viewholder.tradestate = (TextView) convertView
					.findViewById(R.id.tradestate);
			viewholder.accesspayno = (TextView) convertView
					.findViewById(R.id.accesspayno);
			viewholder.chargetime = (TextView) convertView
					.findViewById(R.id.chargetime);
			viewholder.paysouce = (TextView) convertView
					.findViewById(R.id.paysouce);

			convertView.setTag(viewholder);

		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}

		JSONObject obj = (JSONObject) m_context.m_initactivity.recordlist
				.opt(position);

		CommonMethod.SystemOutLog("obj", obj);

		viewholder.cardtype.setText("就诊卡");

		// Each field checks obj for null itself, because opt returns null for an index outside the
		// array and the row must still be fully reset.
		if (obj != null && obj.opt("cardNum") != null) {
			viewholder.cardnumber.setText(""
					+ obj.opt("cardNum"));
		} else {
			viewholder.cardnumber.setText("");
		}
		// isNull covers both a missing key and a JSON null. Otherwise the value's text is parsed,
		// so 12.5 shows as 12.50 with the currency unit, and non-numeric text throws
		// NumberFormatException.
		if (obj != null && !obj.isNull("amount")) {
			double price = Double.valueOf("" + obj.opt("amount"));
			viewholder.amount.setText(String.format("%.2f", price) + "元");
		} else {
			viewholder.amount.setText("0.00元");
		}
		if (obj != null && obj.opt("tradeState") != null) {
			// The state is matched on its text, so an integer 1 or a string "1" both match, while
			// 1.0 would not. Codes other than 1 and 2 leave the view blank.
			if (("" + obj.opt("tradeState")).equals("1")) {
				viewholder.tradestate.setText("受理中");
			} else if (("" + obj.opt("tradeState")).equals("2")) {
				viewholder.tradestate.setText("支付成功");
			} else {
				viewholder.tradestate.setText("");
			}
		} else {
			viewholder.tradestate.setText("");
		}
		if (obj != null && obj.opt("accessPayNo") != null) {
			viewholder.accesspayno.setText(""
					+ obj.opt("accessPayNo"));
		} else {
			viewholder.accesspayno.setText("");
		}

		if (obj != null && obj.opt("chargeTime") != null) {
			viewholder.chargetime.setText(""
					+ obj.opt("chargeTime"));
		} else {
			viewholder.chargetime.setText("");
		}

		viewholder.paysouce.setText("支付宝");

		return convertView;
	}

	public class ViewHolder {
		TextView cardtype;
		TextView cardnumber;
		TextView amount;
		TextView tradestate;
		TextView chargetime;
		TextView accesspayno;
		TextView paysouce;
	}

}
