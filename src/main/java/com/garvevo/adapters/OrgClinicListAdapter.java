/*
 * Fills each row of a list from JSON records with ORG_ keys held by the MyCollectionActivity
 * passed in. getCount, getItem and getView read its m_initactivity.orgclinicshowlist on every
 * call. getView inflates or reuses a row and caches its five views in a ViewHolder kept as the
 * tag. It then writes the image, name, a shortened grade label, the visit count and the address.
 * Images load through the shared ImageLoader with the common_orgimg placeholder, and each field
 * gets fixed fallback text when its value is absent.
 */
package com.garvevo.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.my.mycollection.MyCollectionActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.json.JSONObject;

public class OrgClinicListAdapter extends BaseAdapter {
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
	public OrgClinicListAdapter(MyCollectionActivity context) {
		m_context = context;
		
		imageLoader = ImageLoader.getInstance();
		// common_orgimg is used while loading, for an empty URI and on failure. Images are cached
		// in memory and on disk and are not scaled.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.common_orgimg)
		.showImageForEmptyUri(R.drawable.common_orgimg)
		.showImageOnFail(R.drawable.common_orgimg)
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
		// Read from the activity's list on each call; list changes appear after
		// notifyDataSetChanged.
		return m_context.m_initactivity.orgclinicshowlist.length();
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
		return m_context.m_initactivity.orgclinicshowlist.opt(position);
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
		// Ids are positions and do not identify a record.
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
		// Only a newly inflated row keeps this holder; a recycled row's tag supplies the holder
		// instead.
		viewholder = new ViewHolder();
		CommonMethod.SystemOutLog("viewholder", viewholder);

		if (convertView == null) {
			CommonMethod.SystemOutLog("convertView == null", null);
			convertView = inflater.inflate(R.layout.list_orgclinicitemlist, null,
					false);
			CommonMethod.SystemOutLog("convertView", convertView);

			viewholder.orgImage = (ImageView) convertView
					.findViewById(R.id.orglist_orgimg); // 列表图片
			viewholder.orgName = (TextView) convertView
					.findViewById(R.id.orglist_orgname); // 机构名称
			viewholder.orglevel = (TextView) convertView
					.findViewById(R.id.orglist_orglevel); // 机构等级
			viewholder.orgpatientnum = (TextView) convertView
					.findViewById(R.id.orglist_orgpatientnum); // 机构接待量
			viewholder.orgaddress = (TextView) convertView
					.findViewById(R.id.orglist_orgaddress); // 机构地址

			convertView.setTag(viewholder);
		} else {
			CommonMethod.SystemOutLog("convertView != null", null);
			viewholder = (ViewHolder) convertView.getTag();
		}
		JSONObject org = (JSONObject) m_context.m_initactivity.orgclinicshowlist.opt(position);
		CommonMethod.SystemOutLog("position", org);

		// 设置列表图片
		if(org.opt("ORG_IMG") != null){
			// The stored path is appended to a fixed host prefix with a width=180 query added, so
			// a path /a.jpg ends in /a.jpg?width=180.
			String imagesurl = "http://www.healthsite.example"
					+ org.opt("ORG_IMG").toString() + "?width=180";
			
			imageLoader.displayImage(imagesurl, viewholder.orgImage, options);
		}else{
			// A load still pending for a recycled row is cancelled, and the placeholder is set
			// directly to clear that row's image.
			imageLoader.cancelDisplayTask(viewholder.orgImage);
			viewholder.orgImage.setImageResource(R.drawable.common_orgimg);
		}
		
		// 设置机构名称
		if(org.opt("ORG_NAME") != null){
			viewholder.orgName.setText(""+org.opt("ORG_NAME"));
		}else{
			viewholder.orgName.setText("暂无");
		}
		
		// 设置机构等级
		if(!org.isNull("ORG_GRADE_NAME")){
			// isNull treats a missing key and a JSON null alike, and both show 未评级. Names under 3
			// characters skip the abbreviation because substring(2, 3) needs at least 3 characters
			// and would otherwise throw StringIndexOutOfBoundsException.
			String gradname = ""+org.opt("ORG_GRADE_NAME");
			// Any name containing "未评级", or shorter than 3 characters, is shown unchanged.
			if(gradname.contains("未评级") || gradname.length() < 3){
				viewholder.orglevel.setText(""+org.opt("ORG_GRADE_NAME"));
			}else{
				// 取等级名称的第1和第3个字组成简称
				String frist = (""+org.opt("ORG_GRADE_NAME")).substring(0, 1);
				// For example, "三级甲等" gives "三甲医院".
				String three = (""+org.opt("ORG_GRADE_NAME")).substring(2, 3);
				// The label always ends in 医院; for example, 二级乙等 gives 二乙医院.
				viewholder.orglevel.setText(frist+three+"医院");
			}
		}else{
			viewholder.orglevel.setText("未评级");
		}
		
		// 设置机构接待量
		if(org.opt("ORG_REG_NUM")!= null){
			// The count is appended as given, so 120 gives "120人次"; with no count the row shows
			// 0人次.
			viewholder.orgpatientnum.setText(org.opt("ORG_REG_NUM")+"人次");
		}else{
			viewholder.orgpatientnum.setText("0人次");
		}
		
		// 设置机构地址
		if(org.opt("ORG_ADDR") != null){
			// With no address, 暂无 is written so a recycled row does not keep another record's
			// address.
			viewholder.orgaddress.setText(""+org.opt("ORG_ADDR"));
		}else{
			viewholder.orgaddress.setText("暂无");
		}
		
		return convertView;
	}

	/**
	 * <strong>类说明</strong>:<br>
	 * 自定义内部类(数据容器)<br>
	 */
	public class ViewHolder {
		ImageView orgImage;
		TextView orgName;
		TextView orglevel;
		TextView orgpatientnum;
		TextView orgaddress;
	}

}
