/*
 * Binds circle messages to a ListView in three row layouts chosen from the TYPE field inside each
 * message's DETAIL JSON. "1" selects the backpost layout and "2" the evaluate layout; anything
 * else, including DETAIL that fails to parse, selects the attention layout. getView inflates each
 * layout once and stores a holder in the row's tag. It then fills the holder from the message's
 * CREATE_TIME and STATUS and from DETAIL's ICON_URL and STAFF_NAME or NICK_NAME; the two post
 * layouts also use DETAIL's CREATE_TIME, POST_TITLE and POST_INTRODUCE. DETAIL is parsed once to
 * pick the type and again to fill the row.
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
import com.garvevo.Regionalization.message.circlemsg.CircleMsgActivity;
import com.garvevo.Regionalization.message.circlemsg.bean.GetMessageListResult;
import com.garvevo.utils.glide.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleMsgAdapter extends BaseAdapter
{

	/**
	 * Codes returned by getItemViewType; they must cover 0 through getViewTypeCount() minus one
	 * and match the switch cases in getView.
	 */
	final int TYPE_ATTENTION = 0;
	final int TYPE_BACKPOST = 1;
	final int TYPE_EVALUATE = 2;


	private LayoutInflater inflater;
	/**
	 * Kept by reference from the constructor and read by position in every adapter method.
	 */
	List<GetMessageListResult.MsgsBean> list = null;
	CircleMsgActivity m_context;

	public CircleMsgAdapter(CircleMsgActivity context, List<GetMessageListResult.MsgsBean> list)
	{
		this.list = list;
		m_context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getItemViewType(int position) {
		// Parses DETAIL on every call, and getView calls this before parsing DETAIL again, so each
		// bind parses the same JSON at least twice.
		JSONObject jsonObject = null;
		try
		{
			jsonObject = new JSONObject(list.get(position).getDETAIL());
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		if(jsonObject != null){
			// TYPE is compared as text, so a numeric 1 and the string "1" both map to type 1; a
			// missing TYPE becomes the text "null" and falls through to 0.
			if((""+jsonObject.opt("TYPE")).equals("1")){
				return 1;//回帖
			}else if((""+jsonObject.opt("TYPE")).equals("2")){
				return 2;//评论
			}else{
				return 0;//关注
			}
		}else{
			// Even unparsable DETAIL yields a valid type, so the row is drawn with the attention
			// layout.
			return 0;
		}
	}

	@Override
	public int getViewTypeCount() {
		// Gives one recycling pool per layout; adding a fourth type code requires raising this
		// count.
		return 3;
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
		ViewHolderAttention holderAttention = null;
		ViewHolderBackPost holderBackPost = null;
		ViewHolderEvaluate holderEvaluate = null;
		// Only views of the same type are reused for a position, which is why the tag cast in the
		// else branch matches the holder created here.
		if (convertView == null) {
			inflater = LayoutInflater.from(m_context);
			switch (viewType) {
				case TYPE_ATTENTION:
					convertView = inflater.inflate(R.layout.list_attentionlist,null,false);
					holderAttention = new ViewHolderAttention();
					holderAttention.attentionmsgtime = (TextView) convertView.findViewById(R.id.attentionitem_time);
					holderAttention.attentionmsgdot = (ImageView) convertView.findViewById(R.id.attentionitem_dot);
					holderAttention.attentionmsgurl = (RoundedImageView) convertView.findViewById(R.id.attentionitem_url);
					holderAttention.attentionmsgname = (TextView) convertView.findViewById(R.id.attentionitem_name);
					convertView.setTag(holderAttention);
					break;
				case TYPE_BACKPOST:
					convertView = inflater.inflate(R.layout.list_backpostlist,null,false);
					holderBackPost = new ViewHolderBackPost();
					holderBackPost.backposttime = (TextView) convertView.findViewById(R.id.backpostitem_time);
					holderBackPost.backpostdot = (ImageView) convertView.findViewById(R.id.backpostitem_dot);
					holderBackPost.backposturl = (RoundedImageView) convertView.findViewById(R.id.backpostitem_url);
					holderBackPost.backpostname = (TextView) convertView.findViewById(R.id.backpostitem_name);
					holderBackPost.backpostdate = (TextView) convertView.findViewById(R.id.backpostitem_posttime);
					holderBackPost.backposttitle = (TextView) convertView.findViewById(R.id.backpostitem_posttitle);
					holderBackPost.backpostcontent = (TextView) convertView.findViewById(R.id.backpostitem_postcontent);
					convertView.setTag(holderBackPost);
					break;
				case TYPE_EVALUATE:
					convertView = inflater.inflate(R.layout.list_evaluatemsglist,null,false);
					holderEvaluate = new ViewHolderEvaluate();
					holderEvaluate.evaluatetime = (TextView) convertView.findViewById(R.id.evaluateitem_time);
					holderEvaluate.evaluatedot = (ImageView) convertView.findViewById(R.id.evaluateitem_dot);
					holderEvaluate.evaluateurl = (RoundedImageView) convertView.findViewById(R.id.evaluateitem_url);
					holderEvaluate.evaluatename = (TextView) convertView.findViewById(R.id.evaluateitem_name);
					holderEvaluate.evaluatedate = (TextView) convertView.findViewById(R.id.evaluateitem_posttime);
					holderEvaluate.evaluatetitle = (TextView) convertView.findViewById(R.id.evaluateitem_posttitle);
					holderEvaluate.evaluatecontent = (TextView) convertView.findViewById(R.id.evaluateitem_postcontent);
					convertView.setTag(holderEvaluate);
					break;
			}
		} else {
			switch (viewType) {
				case TYPE_ATTENTION:
					holderAttention = (ViewHolderAttention) convertView.getTag();
					break;
				case TYPE_BACKPOST:
					holderBackPost = (ViewHolderBackPost) convertView.getTag();
					break;
				case TYPE_EVALUATE:
					holderEvaluate = (ViewHolderEvaluate) convertView.getTag();
					break;
			}
		}

		switch (viewType) {
			case TYPE_ATTENTION:
				if(list.get(position).getCREATE_TIME() != null){
					// Shows the first 16 characters of the message's CREATE_TIME, turning
					// yyyy-MM-dd HH:mm:ss into yyyy-MM-dd HH:mm; a value with fewer than 16
					// characters throws.
					holderAttention.attentionmsgtime.setText(list.get(position).getCREATE_TIME().substring(0,16));
				}else {
					holderAttention.attentionmsgtime.setText("");
				}
				// The dot is visible only for STATUS "C"; INVISIBLE keeps its space, so rows stay
				// aligned.
				if(list.get(position).getSTATUS() != null && list.get(position).getSTATUS().equals("C")){
					holderAttention.attentionmsgdot.setVisibility(View.VISIBLE);
				}else {
					holderAttention.attentionmsgdot.setVisibility(View.INVISIBLE);
				}
				JSONObject object = null;
				try
				{
					// On a JSONException the trace is printed and the avatar and name keep
					// whatever the reused row last held.
					object = new JSONObject(list.get(position).getDETAIL());
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
				if(object != null){
					if(object.opt("ICON_URL") != null){
						// With no ICON_URL the default avatar is set directly, so a reused row
						// does not keep another user's picture; the same drawable is also passed
						// to the loader.
						GlideUtils.loadUnCropImage(m_context, ""+object.opt("ICON_URL"), true, holderAttention.attentionmsgurl, R.drawable.common_userimg);
					}else{
						holderAttention.attentionmsgurl.setImageResource(R.drawable.common_userimg);
					}
					// STAFF_NAME takes priority; NICK_NAME is used only when STAFF_NAME is absent,
					// and the text is cleared when both are missing.
					if(object.opt("STAFF_NAME") != null){
						holderAttention.attentionmsgname.setText(""+object.opt("STAFF_NAME"));
					}else if(object.opt("NICK_NAME") != null){
						holderAttention.attentionmsgname.setText(""+object.opt("NICK_NAME"));
					}else{
						holderAttention.attentionmsgname.setText("");
					}
				}
				break;
			// The backpost and evaluate branches read the same DETAIL keys and differ only in the
			// layout and holder they fill.
			case TYPE_BACKPOST:
				if(list.get(position).getCREATE_TIME() != null){
					holderBackPost.backposttime.setText(list.get(position).getCREATE_TIME().substring(0,16));
				}else {
					holderBackPost.backposttime.setText("");
				}
				if(list.get(position).getSTATUS() != null && list.get(position).getSTATUS().equals("C")){
					holderBackPost.backpostdot.setVisibility(View.VISIBLE);
				}else {
					holderBackPost.backpostdot.setVisibility(View.INVISIBLE);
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
					if(jsonObject.opt("ICON_URL") != null){
						GlideUtils.loadUnCropImage(m_context, ""+jsonObject.opt("ICON_URL"), true, holderBackPost.backposturl, R.drawable.common_userimg);
					}else{
						holderBackPost.backposturl.setImageResource(R.drawable.common_userimg);
					}
					if(jsonObject.opt("STAFF_NAME") != null){
						holderBackPost.backpostname.setText(""+jsonObject.opt("STAFF_NAME"));
					}else if(jsonObject.opt("NICK_NAME") != null){
						holderBackPost.backpostname.setText(""+jsonObject.opt("NICK_NAME"));
					}else{
						holderBackPost.backpostname.setText("");
					}
					if(jsonObject.opt("CREATE_TIME") != null){
						// DETAIL's CREATE_TIME is shown in full, unlike the message's own
						// CREATE_TIME above, which is cut to 16 characters.
						holderBackPost.backpostdate.setText(""+jsonObject.opt("CREATE_TIME"));
					}else{
						holderBackPost.backpostdate.setText("");
					}
					if(jsonObject.opt("POST_TITLE") != null){
						holderBackPost.backposttitle.setText(""+jsonObject.opt("POST_TITLE"));
					}else{
						holderBackPost.backposttitle.setText("");
					}
					if(jsonObject.opt("POST_INTRODUCE") != null){
						holderBackPost.backpostcontent.setText(""+jsonObject.opt("POST_INTRODUCE"));
					}else{
						holderBackPost.backpostcontent.setText("");
					}
				}
				break;
			case TYPE_EVALUATE:
				if(list.get(position).getCREATE_TIME() != null){
					holderEvaluate.evaluatetime.setText(list.get(position).getCREATE_TIME().substring(0,16));
				}else {
					holderEvaluate.evaluatetime.setText("");
				}
				if(list.get(position).getSTATUS() != null && list.get(position).getSTATUS().equals("C")){
					holderEvaluate.evaluatedot.setVisibility(View.VISIBLE);
				}else {
					holderEvaluate.evaluatedot.setVisibility(View.INVISIBLE);
				}
				JSONObject jsonObject1 = null;
				try
				{
					jsonObject1 = new JSONObject(list.get(position).getDETAIL());
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
				if(jsonObject1 != null){
					if(jsonObject1.opt("ICON_URL") != null){
						GlideUtils.loadUnCropImage(m_context, ""+jsonObject1.opt("ICON_URL"), true, holderEvaluate.evaluateurl, R.drawable.common_userimg);
					}else{
						holderEvaluate.evaluateurl.setImageResource(R.drawable.common_userimg);
					}
					if(jsonObject1.opt("STAFF_NAME") != null){
						holderEvaluate.evaluatename.setText(""+jsonObject1.opt("STAFF_NAME"));
					}else if(jsonObject1.opt("NICK_NAME") != null){
						holderEvaluate.evaluatename.setText(""+jsonObject1.opt("NICK_NAME"));
					}else{
						holderEvaluate.evaluatename.setText("");
					}
					if(jsonObject1.opt("CREATE_TIME") != null){
						holderEvaluate.evaluatedate.setText(""+jsonObject1.opt("CREATE_TIME"));
					}else{
						holderEvaluate.evaluatedate.setText("");
					}
					if(jsonObject1.opt("POST_TITLE") != null){
						holderEvaluate.evaluatetitle.setText(""+jsonObject1.opt("POST_TITLE"));
					}else{
						holderEvaluate.evaluatetitle.setText("");
					}
					if(jsonObject1.opt("POST_INTRODUCE") != null){
						holderEvaluate.evaluatecontent.setText(""+jsonObject1.opt("POST_INTRODUCE"));
					}else{
						holderEvaluate.evaluatecontent.setText("");
					}
				}
				break;
		}
		return convertView;
	}

	/**
	 * Holds the evaluate row's seven views, field for field the same roles as ViewHolderBackPost.
	 */
	public class ViewHolderEvaluate{
		TextView evaluatetime;
		ImageView evaluatedot;
		RoundedImageView evaluateurl;
		TextView evaluatename;
		TextView evaluatedate;
		TextView evaluatetitle;
		TextView evaluatecontent;
	}

	public class ViewHolderBackPost{
		TextView backposttime;
		ImageView backpostdot;
		RoundedImageView backposturl;
		TextView backpostname;
		TextView backpostdate;
		TextView backposttitle;
		TextView backpostcontent;
	}

	/**
	 * Attention rows carry only the time, dot, avatar and name, with no post details.
	 */
	public class ViewHolderAttention{
		TextView attentionmsgtime;
		ImageView attentionmsgdot;
		RoundedImageView attentionmsgurl;
		TextView attentionmsgname;
	}

}
