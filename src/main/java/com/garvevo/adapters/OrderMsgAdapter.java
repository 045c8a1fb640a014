/*
 * Fills order-message rows of a ListView from the caller's list of MsgsBean. getView reuses rows
 * through ViewHolder, trims CREATE_TIME, and shows a dot for STATUS "C". It then parses the DETAIL
 * JSON string to fill the order code, product name, total, logistics number and a status icon. The
 * time, dot, detail text and icon views are set or cleared on every bind, so a recycled row
 * carries nothing over.
 */
package com.garvevo.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.message.ordermsg.OrderMsgActivity;
import com.garvevo.Regionalization.message.ordermsg.bean.GetMessageListResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderMsgAdapter extends BaseAdapter {
	/**
	 * The caller's list, held without a copy. getCount and getView read it live, so a null list
	 * throws at getCount.
	 */
	List<GetMessageListResult.MsgsBean> list = null;
	private LayoutInflater inflater;
	OrderMsgActivity m_context;

	/**
	 * Each row reads the list entry at its position for every field it shows.
	 */
	public OrderMsgAdapter(OrderMsgActivity context, List<GetMessageListResult.MsgsBean> list) {
		this.list = list;
		this.m_context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			inflater = LayoutInflater.from(m_context);
			convertView = inflater.inflate(R.layout.list_ordermsglist, null, false);
			holder = new ViewHolder();
			holder.ordermsgtime = (TextView) convertView.findViewById(R.id.ordermsgitem_time);
			holder.ordermsgdot = (ImageView) convertView.findViewById(R.id.ordermsgitem_dot);
			holder.ordermsgtype = (ImageView) convertView.findViewById(R.id.ordermsgitem_type);
			holder.ordermsgordercode = (TextView) convertView.findViewById(R.id.ordermsgitem_ordercode);
			holder.ordermsglogisticsnumlayout = (RelativeLayout) convertView.findViewById(R.id.ordermsgitem_logisticsnumlayout);
			holder.ordermsglogisticsnum = (TextView) convertView.findViewById(R.id.ordermsgitem_logisticsnum);
			holder.ordermsgproductname = (TextView) convertView.findViewById(R.id.ordermsgitem_productname);
			holder.ordermsgtotal = (TextView) convertView.findViewById(R.id.ordermsgitem_total);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if(list.get(position).getCREATE_TIME() != null){
			// Keeps the first 16 characters of CREATE_TIME; for a value in yyyy-MM-dd HH:mm:ss
			// form this drops the seconds. A non-null value shorter than 16 characters is shown
			// whole.
			holder.ordermsgtime.setText(list.get(position).getCREATE_TIME().substring(0, Math.min(16, list.get(position).getCREATE_TIME().length())));
		}else{
			holder.ordermsgtime.setText("");
		}
		// Only STATUS "C" shows the dot. INVISIBLE rather than GONE keeps the dot's space, so rows
		// with and without it stay aligned.
		if(list.get(position).getSTATUS() != null && list.get(position).getSTATUS().equals("C")){
			holder.ordermsgdot.setVisibility(View.VISIBLE);
		}else{
			holder.ordermsgdot.setVisibility(View.INVISIBLE);
		}
		JSONObject obj = null;
		try {
			// A malformed DETAIL string is caught and logged. obj then stays null, so the detail
			// fields are cleared for this row.
			obj = new JSONObject(list.get(position).getDETAIL());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if(obj != null){
			// isNull treats a missing key and JSON null alike, so neither shows the text "null".
			if(!obj.isNull("orderCode")){
				holder.ordermsgordercode.setText(""+obj.opt("orderCode"));
			}else{
				holder.ordermsgordercode.setText("");
			}
			if(!obj.isNull("productName")){
				holder.ordermsgproductname.setText(""+obj.opt("productName"));
			}else{
				holder.ordermsgproductname.setText("");
			}
			if(!obj.isNull("total")){
				// The total is shown after a ¥ sign in its JSON string form, so 12.5 shows ¥12.5.
				holder.ordermsgtotal.setText("¥"+obj.opt("total"));
			}else{
				holder.ordermsgtotal.setText("");
			}
			// A missing key, JSON null or empty string all show 暂无.
			if(!obj.isNull("logisticsNum") && !TextUtils.isEmpty("" + obj.opt("logisticsNum"))){
				holder.ordermsglogisticsnum.setText("" + obj.opt("logisticsNum"));
			}else{
				holder.ordermsglogisticsnum.setText("暂无");
			}
			// opt returns null only for a missing key. An explicit JSON null returns
			// JSONObject.NULL, whose string form "null" matches none of the cases below and hides
			// the icon.
			if(obj.opt("status") != null){
				holder.ordermsgtype.setVisibility(View.VISIBLE);
				// Status is matched on its string form, so a numeric 1 and a string "1" select the
				// same icon. Values other than 1 to 3 hide the icon.
				if(("" + obj.opt("status")).equals("1")){
					holder.ordermsgtype.setImageResource(R.drawable.message_orderbuyimg);
				}else if(("" + obj.opt("status")).equals("2")){
					holder.ordermsgtype.setImageResource(R.drawable.message_orderretrunimg);
				}else if(("" + obj.opt("status")).equals("3")){
					holder.ordermsgtype.setImageResource(R.drawable.message_ordersignimg);
				}else{
					holder.ordermsgtype.setVisibility(View.GONE);
				}
			}else{
				holder.ordermsgtype.setVisibility(View.GONE);
			}
		}else{
			// Without parsed detail, each detail view is reset, so a recycled row shows nothing
			// from its previous message.
			holder.ordermsgordercode.setText("");
			holder.ordermsgproductname.setText("");
			holder.ordermsgtotal.setText("");
			holder.ordermsglogisticsnum.setText("暂无");
			holder.ordermsgtype.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Caches the child views of one inflated row so that findViewById runs only when the row is
	 * first created.
	 */
	public class ViewHolder{
		TextView ordermsgtime;
		ImageView ordermsgdot;
		ImageView ordermsgtype;
		TextView ordermsgordercode;
		RelativeLayout ordermsglogisticsnumlayout;
		TextView ordermsglogisticsnum;
		TextView ordermsgproductname;
		TextView ordermsgtotal;
	}
}
