/*
 * Fills each row of a reward list from the JSON array rewardlist held by the hosting activity's
 * m_initactivity, reusing a view holder stored in each row view's tag. getView loads the user
 * avatar and the reward-type icon through the image loader, using two option sets that differ only
 * in their placeholder drawable. It masks the user name, and shows the reward text and the date
 * part of the reward time.
 */
package com.garvevo.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.reward.main.RewardMainActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.json.JSONObject;

public class RewardMainListAdapter extends BaseAdapter
{     
	ViewHolder viewholder;
	RewardMainActivity m_context;
	private ListView listView;
	private LayoutInflater inflater;
	
	/**
	 * Both option sets cache in memory and on disk, keep images unscaled and decode to RGB_565;
	 * each shows its own placeholder while loading, for an empty URL and on failure.
	 */
	public RewardMainListAdapter(RewardMainActivity context,ListView list)
	{
		m_context = context;
		listView = list;
		imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.staff_evaluationuserimg) 
				.showImageForEmptyUri(R.drawable.staff_evaluationuserimg)
				.showImageOnFail(R.drawable.staff_evaluationuserimg) 
				.considerExifParams(true)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.delayBeforeLoading(100)
				.build();
		
		// getInstance returns the same singleton as for imageLoader; only options1, with its
		// thumbs-up placeholder, sets the reward-type image apart.
		imageLoader1 = ImageLoader.getInstance();
		options1 = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.rewardmain_thumbsuplist) 
				.showImageForEmptyUri(R.drawable.rewardmain_thumbsuplist)
				.showImageOnFail(R.drawable.rewardmain_thumbsuplist) 
				.considerExifParams(true)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.delayBeforeLoading(100)
				.build();
		
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public int getCount() 
	{
		// The count is read live from the activity's array, so the adapter keeps no copy.
		return m_context.m_initactivity.rewardlist.length();
	}

	public Object getItem(int postion) 
	{
		return m_context.m_initactivity.rewardlist.opt(postion);
	}

	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		// A fresh holder is only kept when a row is inflated; a recycled view brings back the
		// holder saved in its tag.
		viewholder = new ViewHolder();
		if(convertView == null)
        {
			convertView = inflater.inflate(R.layout.list_rewardlist, null , false);
			viewholder.userimg = (ImageView)convertView.findViewById(R.id.userimg);
			viewholder.username = (TextView)convertView.findViewById(R.id.username);
			viewholder.rewardcontent = (TextView)convertView.findViewById(R.id.rewardcontent);
			viewholder.rewardtime = (TextView)convertView.findViewById(R.id.rewardtime);
			viewholder.rewardtype = (ImageView)convertView.findViewById(R.id.rewardtype);
			
			convertView.setTag(viewholder);
        }
		else
		{
			viewholder = (ViewHolder)convertView.getTag();
		}
		JSONObject evalute = (JSONObject) m_context.m_initactivity.rewardlist.opt(position);
	
		if(evalute.opt("USER_ICON_URL") != null)
		{
			String url = "http://www.health-portal.example" + evalute.opt("USER_ICON_URL").toString();
			imageLoader.displayImage(url, viewholder.userimg, options);
		}
		else
		{
			// With no URL, any pending load for this row is cancelled and the default image is set directly.
			imageLoader.cancelDisplayTask(viewholder.userimg);
			viewholder.userimg.setImageResource(R.drawable.staff_evaluationuserimg);
		}
		
		// A missing or JSON null USER_NAME gives null.
		String namestr = evalute.isNull("USER_NAME") ? null : evalute.optString("USER_NAME");
		// Replaces the second character with an asterisk: ABCD gives A*CD, ABC gives A*C, AB and A
		// both give A*, and a missing or empty name gives **.
		String finalname = "";
		if(namestr != null && namestr.length() >= 1)
		{
			if(namestr.length() > 2)
				finalname = namestr.substring(0, 1) + "*" +namestr.substring(2, namestr.length());
			else
				finalname = namestr.substring(0, 1) + "*";
		}
		else
		{
			finalname = "**";
		}


		if(evalute.opt("REWARDS_BASE_ICON_URL") != null)
		{
			String url = "http://www.health-portal.example" + evalute.opt("REWARDS_BASE_ICON_URL").toString();
			imageLoader1.displayImage(url, viewholder.rewardtype, options1);
		}
		else
		{
			// Cancelling first stops a load started earlier for this recycled ImageView from
			// finishing later and replacing the default icon.
			imageLoader1.cancelDisplayTask(viewholder.rewardtype);
			viewholder.rewardtype.setImageResource(R.drawable.rewardmain_thumbsuplist);
		}
		
		viewholder.username.setText(finalname);
		viewholder.rewardcontent.setText(""+evalute.opt("REWARDS_BASE_EVALUATION"));
		CommonMethod.SystemOutLog("MARK",""+evalute.opt("MARK"));
		String str = evalute.isNull("REWARDS_TIME_STR") ? "" : ""+evalute.opt("REWARDS_TIME_STR");
	
		// Shows the first 10 characters, the date part. Shorter values are shown whole, and a
		// missing field shows nothing.
		viewholder.rewardtime.setText(str.length() >= 10 ? str.subSequence(0, 10) : str);
	    return convertView;
	}
	
	/**
	 * Holds the row's child views found once at inflation, so recycled rows skip the lookups.
	 */
	public class ViewHolder
	{
		 ImageView userimg;
		 TextView username ;
	     TextView rewardcontent ;
	     TextView rewardtime ;
	     ImageView rewardtype ;
	}
	
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	
	public ImageLoader imageLoader1 = null;
	public DisplayImageOptions options1 = null;
}
