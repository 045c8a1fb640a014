/*
 * Fills each row of a saved-news list from JSON records held by the MyCollectionActivity passed
 * in. getCount, getItem and getView read its m_initactivity.newsshowlist on every call, and
 * nothing is copied. getView inflates or reuses a row and keeps its views in a ViewHolder stored
 * as the row's tag. It then sets the image, title, summary, view count, a relative publish time
 * and the channel. Images load through the shared ImageLoader with the placeholder and cache
 * options built in the constructor.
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
import com.garvevo.ui.my.mycollection.MyCollectionActivity;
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
public class NewsCollectionItemListAdapter extends BaseAdapter {
	/**
	 * 容器的上下文
	 */
	public MyCollectionActivity m_context;

	/**
	 * ListView数据
	 */
	ViewHolder viewholder;

	/**
	 * 图片加载类
	 */
	public ImageLoader imageLoader = null;
    /**
     * One options set shared by every row. The same drawable is shown while loading, for an empty
     * URI and on failure, and images are cached in memory and on disk without scaling.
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
	public NewsCollectionItemListAdapter(MyCollectionActivity context) {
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
		
		inflater = (LayoutInflater) context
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
		// Read live from the activity's list, so a changed list shows only after
		// notifyDataSetChanged.
		return m_context.m_initactivity.newsshowlist.length();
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
		return m_context.m_initactivity.newsshowlist.opt(position);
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
		// Ids are positions, not article identities, so they change when items move.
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
		// The fresh holder survives only when a row is inflated; a recycled row brings back the
		// holder stored in its tag, and the field then points at that one.
		viewholder = new ViewHolder();
		CommonMethod.SystemOutLog("viewholder", viewholder);

		if (convertView == null) {
			CommonMethod.SystemOutLog("convertView == null", null);
			// Inflated without attaching to a parent; the ListView adds the returned row itself.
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

			// The tag lets later calls with this recycled view skip the findViewById lookups.
			convertView.setTag(viewholder);
		} else {
			CommonMethod.SystemOutLog("convertView != null", null);
			viewholder = (ViewHolder) convertView.getTag();
		}
		JSONObject news = (JSONObject) m_context.m_initactivity.newsshowlist.opt(position);
		CommonMethod.SystemOutLog("position", news);

		// 设置列表图片
		if(news.opt("TITLE_IMG") != null){
			// TITLE_IMG takes priority over CONTENT_IMG, and each is a path appended to a fixed
			// host prefix. VISIBLE is set again because a recycled row may have been hidden by the
			// GONE branch below.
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
			// GONE removes the image from the layout, so the text fills its space.
			viewholder.newsImage.setVisibility(View.GONE);
		}
		
		// 设置主标题内容
		if(!news.isNull("TITLE")){
			// isNull treats a JSON null like a missing key. Html.fromHtml renders any markup in
			// the title instead of showing raw tags.
			viewholder.newsTopic.setText(Html.fromHtml("" + news.opt("TITLE")));
		}else{
			viewholder.newsTopic.setText("");
		}
		
		// 设置摘要内容，无摘要时显示标题
		if(!news.isNull("DESCRIPTION") && ("" + news.opt("DESCRIPTION")).length() > 0){
			// The summary is used only when it is present and non-empty. Otherwise the title,
			// passed through the same HtmlUtil.delHTMLTag and Html.fromHtml steps, fills this
			// line, so the title can appear twice in the row.
			viewholder.newsText.setText(Html.fromHtml(HtmlUtil.delHTMLTag("" + news.opt("DESCRIPTION"))));
		}else if(!news.isNull("TITLE")){
			viewholder.newsText.setText(Html.fromHtml(HtmlUtil.delHTMLTag("" + news.opt("TITLE"))));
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
			// A new formatter is made for each row. If the text does not parse, the exception is
			// only printed and date keeps the current time set just above, so the day count is
			// taken from now.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				date = formatter.parse(""+news.opt("PUBLISH_DATE"));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			Date date2 = new Date();
			int days = CommonMethod.DaysOfTwo(date, date2);
			CommonMethod.SystemOutLog("days", days);
			// A count of 0 shows 今天 and 1 to 3 show, for example, "2天前". Any other count,
			// including a negative one, shows the raw PUBLISH_DATE text.
			if(days == 0){
				viewholder.timecontent.setText("今天");
			}else if((days>=1) && (days<=3)){
				viewholder.timecontent.setText(days+"天前");
			}else{
				viewholder.timecontent.setText(""+news.opt("PUBLISH_DATE"));
			}
		}else{
			// With no publish date, a fixed text is shown rather than a computed one.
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
