/*
 * Binds account messages to a ListView using two row layouts: messages whose SRC_TYPE is "8" get
 * the currency layout, and every other message gets the integral layout. getItemViewType chooses
 * the type. getView inflates that type's layout once, caches its child views in a holder stored as
 * the row's tag, and on every bind fills the holder from the message's CREATE_TIME and STATUS and
 * from the JSON text in DETAIL.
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
import com.garvevo.Regionalization.message.accountmsg.AccountMsgActivity;
import com.garvevo.Regionalization.message.accountmsg.bean.GetMessageListResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountMsgAdapter extends BaseAdapter
{

	/**
	 * View type codes returned by getItemViewType and matched in getView; they must stay within 0
	 * to getViewTypeCount() minus one.
	 */
	final int TYPE_CURRENCY = 0;
	final int TYPE_INTEGRAL = 1;


	private LayoutInflater inflater;
	/**
	 * Kept by reference from the constructor; getCount, getItem and getView all read it by
	 * position.
	 */
	List<GetMessageListResult.MsgsBean> list = null;
	AccountMsgActivity m_context;

	public AccountMsgAdapter(AccountMsgActivity context, List<GetMessageListResult.MsgsBean> list)
	{
		this.list = list;
		m_context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getItemViewType(int position) {
		// Calls equals on SRC_TYPE, so every message needs a non-null SRC_TYPE.
		if(list.get(position).getSRC_TYPE().equals("8")){
			return 0;
		}else{
			return 1;
		}
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct codes getItemViewType can return, here 0 and 1, so the
		// ListView keeps a separate recycling pool per layout.
		return 2;
	}

	@Override
	public int getCount()
	{
		return list.size();
	}

	@Override
	public Object getItem(int position)
	{
		return list.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		int viewType = getItemViewType(position);
		ViewHolderCurrency holderCurrency = null;
		ViewHolderIntegral holderIntegral = null;
		// A row is built only when no view is offered for reuse; the ListView reuses only views of
		// the same view type, so the tag cast in the else branch matches the holder stored here.
		if (convertView == null) {
			inflater = LayoutInflater.from(m_context);
			switch (viewType) {
				case TYPE_CURRENCY:
					convertView = inflater.inflate(R.layout.list_currencymsglist,null,false);
					holderCurrency = new ViewHolderCurrency();
					holderCurrency.currencymsgtime = (TextView) convertView.findViewById(R.id.currencymsgitem_time);
					holderCurrency.currencymsgdot = (ImageView) convertView.findViewById(R.id.currencymsgitem_dot);
					holderCurrency.currencytype = (ImageView) convertView.findViewById(R.id.currencymsgitem_type);
					holderCurrency.currencyiexname = (TextView) convertView.findViewById(R.id.currencymsgitem_iexname);
					holderCurrency.currencyiex = (TextView) convertView.findViewById(R.id.currencymsgitem_iex);
					holderCurrency.currencyamount = (TextView) convertView.findViewById(R.id.currencymsgitem_amount);
					convertView.setTag(holderCurrency);
					break;
				case TYPE_INTEGRAL:
					convertView = inflater.inflate(R.layout.list_integrallist,null,false);
					holderIntegral = new ViewHolderIntegral();
					holderIntegral.integraltime = (TextView) convertView.findViewById(R.id.integralmsgitem_time);
					holderIntegral.integraldot = (ImageView) convertView.findViewById(R.id.integralmsgitem_dot);
					holderIntegral.integraltype = (ImageView) convertView.findViewById(R.id.integralmsgitem_type);
					holderIntegral.integralname = (TextView) convertView.findViewById(R.id.integralmsgitem_name);
					holderIntegral.integralscore = (TextView) convertView.findViewById(R.id.integralmsgitem_amount);
					convertView.setTag(holderIntegral);
					break;
			}
		} else {
			switch (viewType) {
				case TYPE_CURRENCY:
					holderCurrency = (ViewHolderCurrency) convertView.getTag();
					break;
				case TYPE_INTEGRAL:
					holderIntegral = (ViewHolderIntegral) convertView.getTag();
					break;
			}
		}

		switch (viewType) {
			case TYPE_CURRENCY:
				if(list.get(position).getCREATE_TIME() != null){
					// Keeps the first 16 characters, so a value shaped like yyyy-MM-dd HH:mm:ss is
					// shown as yyyy-MM-dd HH:mm; a value shorter than 16 characters throws
					// StringIndexOutOfBoundsException.
					holderCurrency.currencymsgtime.setText(list.get(position).getCREATE_TIME().substring(0,16));
				}else {
					holderCurrency.currencymsgtime.setText("");
				}
				// The dot is shown only for STATUS "C"; INVISIBLE rather than GONE keeps its
				// space, so rows line up either way.
				if(list.get(position).getSTATUS() != null && list.get(position).getSTATUS().equals("C")){
					holderCurrency.currencymsgdot.setVisibility(View.VISIBLE);
				}else {
					holderCurrency.currencymsgdot.setVisibility(View.INVISIBLE);
				}
				JSONObject object = null;
				try
				{
					// DETAIL is parsed again on every bind; if it is not valid JSON the stack
					// trace is printed, object stays null, and the JSON-driven views keep whatever
					// the reused row last showed.
					object = new JSONObject(list.get(position).getDETAIL());
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
				if(object != null){
					// opt returns null for a missing key, so an absent field clears the text
					// rather than leaving a value from a reused row.
					if(object.opt("iexName") != null){
						holderCurrency.currencyiexname.setText(""+object.opt("iexName"));
					}else{
						holderCurrency.currencyiexname.setText("");
					}
					if(object.opt("iex") != null){
						holderCurrency.currencyiex.setText(""+object.opt("iex"));
					}else{
						holderCurrency.currencyiex.setText("");
					}
					if(object.opt("iexType") != null){
						holderCurrency.currencytype.setVisibility(View.VISIBLE);
						// iexType is compared as text, so both the number 1 and the string "1"
						// match; for example, iexType 2 with amount 30 shows the outgoing icon and
						// "-30".
						if((""+object.opt("iexType")).equals("1")){
							holderCurrency.currencytype.setImageResource(R.drawable.message_inmoneyimg);
							holderCurrency.currencyamount.setText("+"+object.opt("amount"));
						}else if((""+object.opt("iexType")).equals("2")){
							holderCurrency.currencytype.setImageResource(R.drawable.message_outmoneyimg);
							holderCurrency.currencyamount.setText("-"+object.opt("amount"));
						}
					}else{
						holderCurrency.currencytype.setVisibility(View.GONE);
						holderCurrency.currencyamount.setText("");
					}
				}
				break;
			case TYPE_INTEGRAL:
				if(list.get(position).getCREATE_TIME() != null){
					holderIntegral.integraltime.setText(list.get(position).getCREATE_TIME().substring(0,16));
				}else {
					holderIntegral.integraltime.setText("");
				}
				if(list.get(position).getSTATUS() != null && list.get(position).getSTATUS().equals("C")){
					holderIntegral.integraldot.setVisibility(View.VISIBLE);
				}else {
					holderIntegral.integraldot.setVisibility(View.INVISIBLE);
				}
				JSONObject jsonObject = null;
				try
				{
					jsonObject = new JSONObject(list.get(position).getDETAIL());
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
				if(jsonObject != null){
					if(jsonObject.opt("logName") != null){
						holderIntegral.integralname.setText(""+jsonObject.opt("logName"));
					}else{
						holderIntegral.integralname.setText("");
					}
					if(jsonObject.opt("score") != null){
						holderIntegral.integraltype.setVisibility(View.VISIBLE);
						// The sign is read from the score's text: a score of -5 already contains
						// "-" and is shown as "-5" with the outgoing icon, while 10 is shown as
						// "+10" with the incoming icon.
						if((""+jsonObject.opt("score")).contains("-")){
							holderIntegral.integraltype.setImageResource(R.drawable.message_outmoneyimg);
							holderIntegral.integralscore.setText(""+jsonObject.opt("score"));
						}else{
							holderIntegral.integraltype.setImageResource(R.drawable.message_inmoneyimg);
							holderIntegral.integralscore.setText("+"+jsonObject.opt("score"));
						}
					}else{
						holderIntegral.integraltype.setVisibility(View.GONE);
						holderIntegral.integralscore.setText("");
					}
				}
				break;
		}
		return convertView;
	}

	/**
	 * Caches the currency row's child views, so findViewById runs once per inflated row.
	 */
	public class ViewHolderCurrency{
		TextView currencymsgtime;
		ImageView currencymsgdot;
		ImageView currencytype;
		TextView currencyiexname;
		TextView currencyiex;
		TextView currencyamount;
	}

	/**
	 * Does the same caching for the integral row; integralscore is bound to the view with the
	 * integralmsgitem_amount id.
	 */
	public class ViewHolderIntegral{
		TextView integraltime;
		ImageView integraldot;
		ImageView integraltype;
		TextView integralname;
		TextView integralscore;
	}

}
