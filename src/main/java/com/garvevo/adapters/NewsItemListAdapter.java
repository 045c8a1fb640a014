/*
 * Fills each row of the news list shown by a ServiceFragment from JSON records in the fragment's
 * newslist, which getCount, getItem and getView read directly on every call. getView inflates or
 * reuses a row and caches its views in a ViewHolder kept as the row's tag. It then writes the
 * image, topic, text, view count, a relative publish time and the channel. Topic and text come
 * from NEWS_TOPIC and NEWS_TEXT, and a missing text leaves the summary empty rather than falling
 * back to the topic.
 */
package com.garvevo.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.home.fragment.ServiceFragment;
import com.garvevo.utils.HtmlUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * <strong>类说明</strong>:<br>
 * 资讯详情列表数据适配器<br>
 */
public class NewsItemListAdapter extends BaseAdapter {
	/**
	 * 容器的上下文
	 */
	public ServiceFragment m_context;

	/**
	 * ListView数据
	 */
	ViewHolder viewholder;

	/**
	 * 图片加载类
	 */
	public ImageLoader imageLoader = null;
    /**
     * Shared by every displayImage call. One drawable covers loading, an empty URI and failure,
     * with memory and disk caching and no scaling.
     */
    public DisplayImageOptions options = null;

	/**
	 * LayoutInflater
	 */
	private LayoutInflater inflater;

	/**
	 * <strong>方法说明</strong>:<br>
	 * 初始化构造方法<br>
	 * 
	 * @param context
	 */
	public NewsItemListAdapter(ServiceFragment context) {
		m_context = context;
		
		imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.commodityclassify_defaultimg)
		.showImageForEmptyUri(R.drawable.commodityclassify_defaultimg)
		.showImageOnFail(R.drawable.commodityclassify_defaultimg)
		.considerExifParams(true).cacheInMemory(true).cacheOnDisk(true)
		.imageScaleType(ImageScaleType.NONE)
		.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100)
		.build();
		
		// The inflater comes from getActivity, so the fragment must be attached to an activity
		// when the adapter is built. Otherwise getActivity returns null and this line throws.
		inflater = (LayoutInflater) context.getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * <strong>方法说明</strong>:<br>
	 * 返回数据的行数
	 * 
	 * @return int
	 */
	@Override
	public int getCount() {
		// Taken from the fragment's list on each call, so a changed list is picked up only after
		// notifyDataSetChanged.
		return m_context.newslist.length();
	}

	/**
	 * <strong>方法说明</strong>:<br>
	 * 返回数据的每条信息
	 * 
	 * @param position
	 * @return Object
	 */
	@Override
	public Object getItem(int position) {
		return m_context.newslist.opt(position);
	}

	/**
	 * <strong>方法说明</strong>:<br>
	 * 返回数据的行号，一般默认返回position即可
	 * 
	 * @param position
	 * @return long
	 */
	@Override
	public long getItemId(int position) {
		// Ids are positions and change when items are added or removed.
		return position;
	}

	/**
	 * <strong>方法说明</strong>:<br>
	 * 设置ListView的内容
	 * 
	 * @param position
	 * @param convertView
	 * @param parent
	 * @return View
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Kept only for newly inflated rows; a recycled row supplies its own holder through the
		// tag.
		viewholder = new ViewHolder();
		CommonMethod.SystemOutLog("viewholder", viewholder);

		if (convertView == null) {
			CommonMethod.SystemOutLog("convertView == null", null);
			convertView = inflater.inflate(R.layout.list_servicenewsitemlist, null,
					false);
			CommonMethod.SystemOutLog("convertView", convertView);

			viewholder.newsImage = (ImageView) convertView
					.findViewById(R.id.servicenewsimg); // 列表图片
			viewholder.newsTopic = (TextView) convertView
					.findViewById(R.id.servicenewstopic); // 主标题
			viewholder.newsText = (TextView) convertView
					.findViewById(R.id.servicenewstext); // 内容详情
			viewholder.usercontent = (TextView) convertView
					.findViewById(R.id.servicenews_usercontent); // 阅读量
			viewholder.timecontent = (TextView) convertView
					.findViewById(R.id.servicenews_timecontent); // 发表时间
			viewholder.itemname = (TextView) convertView
					.findViewById(R.id.servicenews_itemname); // 栏目

			// Stored as the tag so later calls with this recycled row can reuse the looked-up
			// views.
			convertView.setTag(viewholder);
		} else {
			CommonMethod.SystemOutLog("convertView != null", null);
			viewholder = (ViewHolder) convertView.getTag();
		}
		JSONObject news = (JSONObject) m_context.newslist.opt(position);
		CommonMethod.SystemOutLog("position", news);

		// 设置列表图片
		if(news.opt("TITLE_IMG") != null){
			// TITLE_IMG is preferred over CONTENT_IMG, each appended to a fixed host prefix.
			// VISIBLE is set again because a recycled row may have been hidden by the GONE branch.
			String imagesurl = "http://www.healthsite.example"
					+ news.opt("TITLE_IMG").toString();
			
			imageLoader.displayImage(imagesurl, viewholder.newsImage, options);
			viewholder.newsImage.setVisibility(View.VISIBLE);
		}else if(news.opt("CONTENT_IMG") != null){
			String imagesurl = "http://www.healthsite.example"
					+ news.opt("CONTENT_IMG").toString();
			
			imageLoader.displayImage(imagesurl, viewholder.newsImage, options);
			viewholder.newsImage.setVisibility(View.VISIBLE);
		}else{
			// With neither image key, GONE frees the image's space for the text.
			viewholder.newsImage.setVisibility(View.GONE);
		}
		
		// 设置主标题内容
		if(news.opt("NEWS_TOPIC") != null){
			viewholder.newsTopic.setText(Html.fromHtml("" + news.opt("NEWS_TOPIC")));
		}else{
			viewholder.newsTopic.setText("");
		}
		
		// 设置摘要内容
		if(news.opt("NEWS_TEXT") != null){
			// The text goes through HtmlUtil.delHTMLTag and then Html.fromHtml before display.
			viewholder.newsText.setText(Html.fromHtml(HtmlUtil.delHTMLTag("" + news.opt("NEWS_TEXT"))));
		}else{
			viewholder.newsText.setText("");
		}
		
		// 设置阅读量
		if(news.opt("VIEWS") != null){
			viewholder.usercontent.setText(""+news.opt("VIEWS"));
		}else{
			viewholder.usercontent.setText("0");
		}
		
		// 设置内容发表时间
		if(news.opt("PUBLISH_DATE") != null){
			Date date = new Date();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				// On a parse failure the stack trace is printed and date stays at the current time
				// set above, so the day count is taken from now.
				date = formatter.parse(""+news.opt("PUBLISH_DATE"));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			Date date2 = new Date();
			int days = CommonMethod.DaysOfTwo(date, date2);
			CommonMethod.SystemOutLog("days", days);
			// 0 days shows 今天 and 1 to 3 days show, for example, "3天前". Any other count, negative
			// ones included, falls back to the raw PUBLISH_DATE text.
			if(days == 0){
				viewholder.timecontent.setText("今天");
			}else if((days>=1) && (days<=3)){
				viewholder.timecontent.setText(days+"天前");
			}else{
				viewholder.timecontent.setText(""+news.opt("PUBLISH_DATE"));
			}
		}else{
			viewholder.timecontent.setText("1970-01-01");
		}
		
		// 设置文章栏目
		if(news.opt("CHANNEL_NAME") != null){
			viewholder.itemname.setText("栏目：" + news.opt("CHANNEL_NAME"));
		}else{
			viewholder.itemname.setText("栏目：暂无");
		}

		return convertView;
	}

	/**
	 * <strong>类说明</strong>:<br>
	 * 自定义内部类(数据容器)<br>
	 */
	public class ViewHolder {

		ImageView newsImage;
		TextView newsTopic;
		TextView newsText;
		TextView usercontent;
		TextView timecontent;
		TextView itemname;
	}

}
