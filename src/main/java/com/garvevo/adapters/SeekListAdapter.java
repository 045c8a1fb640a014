/*
 * Backs the search result list, showing each entry of the search activity's showList as either a
 * staff row or an organization row. getItemViewType reads the entry's "tb" field to pick the row
 * type. getView uses that type to inflate or reuse the matching layout through its view holder,
 * fills it from the JSON fields, and loads pictures from the portal host through the shared
 * ImageLoader. getCount, getItem and getView read showList from the activity on every call, so the
 * adapter keeps no copy of the data.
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
import com.garvevo.ui.service.seek.SeekActivity;
import com.garvevo.utils.HtmlUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.json.JSONObject;

//搜索结果的适配器
public class SeekListAdapter extends BaseAdapter{
	/**
	 * Activity whose m_initactivity.showList is read on every getCount, getItem and getView call.
	 */
	SeekActivity context;
	private LayoutInflater inflater;
	/**
	 * Both loaders come from ImageLoader.getInstance() and so are the same singleton; staff and
	 * organization pictures differ only in their DisplayImageOptions and placeholder drawable.
	 */
	public ImageLoader imageLoaderstaff = null;
	public DisplayImageOptions optionsstaff = null;
	public ImageLoader imageLoaderorg = null;
	public DisplayImageOptions optionsorg = null;
	
	/**
	 * These values are also the switch case labels in getView. They must stay between 0 and
	 * getViewTypeCount() - 1, because ListView uses them to index its recycling pools.
	 */
	public final int TYPE_STAFF = 0;
	public final int TYPE_ORG = 1;

	public SeekListAdapter(SeekActivity context) {
		synchronized (context) {
			//加载图片
			this.context = context;
			imageLoaderstaff = ImageLoader.getInstance();
			// The placeholder is shown while loading, for an empty URI and on failure. Images are
			// cached in memory and on disk, decoded unscaled in RGB_565 (two bytes per pixel), and
			// loaded after a 100 ms delay.
			optionsstaff = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.common_staffimg)
					.showImageForEmptyUri(R.drawable.common_staffimg)
					.showImageOnFail(R.drawable.common_staffimg)
					.considerExifParams(true).cacheInMemory(true)
					.cacheOnDisk(true).imageScaleType(ImageScaleType.NONE)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.delayBeforeLoading(100).build();
			
			imageLoaderorg = ImageLoader.getInstance();
			optionsorg = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.common_orgimg)
					.showImageForEmptyUri(R.drawable.common_orgimg)
					.showImageOnFail(R.drawable.common_orgimg)
					.considerExifParams(true).cacheInMemory(true)
					.cacheOnDisk(true).imageScaleType(ImageScaleType.NONE)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.delayBeforeLoading(100).build();
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
	}

	@Override
	public int getCount() {
		// showList must already be set whenever the list asks for its size.
		return context.m_initactivity.showList.length();
	}

	@Override
	public Object getItem(int position) {
		return context.m_initactivity.showList.opt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Two layouts, staff and organization, so ListView keeps a separate recycle pool for each
		// and only passes getView a convertView inflated for the same type.
		return 2;
	}
	/**
	 * 区分员工和机构
	 */
	@Override
	public int getItemViewType(int position) {
		// The length check keeps opt in range. Prefixing "" turns a missing "tb" into the string
		// "null" instead of throwing, so that entry matches neither type.
		if (context.m_initactivity.showList != null&& position < context.m_initactivity.showList.length()) {
			//区分机构和员工的条目
			if (("" + ((JSONObject) context.m_initactivity.showList.opt(position)).opt("tb")).equals("staff")) {
				return TYPE_STAFF; // staff item template
			} else if (("" + ((JSONObject) context.m_initactivity.showList.opt(position)).opt("tb")).equals("org")) {
				return TYPE_ORG; // organization item template
			} 
		}
		 // BaseAdapter returns 0 here, so an entry whose "tb" is missing or has any other value is
		 // laid out as a staff row.
		 return super.getItemViewType(position);
	}
	/**
	 * 视图加载
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ViewHolderStaff viewholderstaff;
		ViewHolderOrg viewholderorg;
		String url = "";
		//获取到item条目的数据
		JSONObject jsonobject = (JSONObject) context.m_initactivity.showList.opt(position);
		CommonMethod.SystemOutLog("jsonobject",jsonobject);
		// The type decides which layout and holder are used; a reused convertView of that type
		// already carries the matching holder in its tag.
		int listDiffTypeIndex = getItemViewType(position);
		switch (listDiffTypeIndex) {
		//员工部分
		case TYPE_STAFF: {
			if (convertView == null) {
				// Inflated without a parent. The holder caches the child views so that later reuse
				// skips findViewById.
				convertView = (View) inflater.inflate(R.layout.list_seekstafflist, null, false);
		    	viewholderstaff = new ViewHolderStaff();
		    	viewholderstaff.staffimg = (ImageView) convertView.findViewById(R.id.seek_staffimg);
		    	viewholderstaff.staffname=(TextView) convertView.findViewById(R.id.seek_staffname);
				viewholderstaff.staffdep=(TextView) convertView.findViewById(R.id.seek_staffdep);
				viewholderstaff.stafforg=(TextView) convertView.findViewById(R.id.seek_stafforg);
				viewholderstaff.stafftype=(TextView) convertView.findViewById(R.id.seek_stafflevel);
				viewholderstaff.staffgoodat=(TextView) convertView.findViewById(R.id.seek_staffgoodat);
				convertView.setTag(viewholderstaff);
			}else{
				viewholderstaff = (ViewHolderStaff) convertView.getTag();
			}
			if(!jsonobject.isNull("img")){
				url = "http://www.clinicportal.example"
						+ (String) jsonobject.opt("img");
				imageLoaderstaff.displayImage(url,viewholderstaff.staffimg, optionsstaff);
			}else{
				// Setting the placeholder explicitly replaces any picture left on a reused row.
				viewholderstaff.staffimg.setImageResource(R.drawable.common_staffimg);
			}
	    	// Staff fields without a value are cleared, so a recycled row does not keep the text
	    	// from its previous item.
	    	if(!jsonobject.isNull("staffName")){
	    		// The value must be a String or the cast throws ClassCastException; the same holds
	    		// for the other staff text fields below.
	    		viewholderstaff.staffname.setText((String) jsonobject.opt("staffName"));
	    	}else{
	    		viewholderstaff.staffname.setText("");
	    	}
	    	if(!jsonobject.isNull("staffTypeName")){
	    		viewholderstaff.stafftype.setText((String) jsonobject.opt("staffTypeName"));
	    	}else{
	    		viewholderstaff.stafftype.setText("");
	    	}
	    	if(!jsonobject.isNull("orgName")){
	    		viewholderstaff.stafforg.setText((String) jsonobject.opt("orgName"));
	    	}else{
	    		viewholderstaff.stafforg.setText("");
	    	}
	    	if(!jsonobject.isNull("depName")){
	    		viewholderstaff.staffdep.setText((String) jsonobject.opt("depName"));
	    	}else{
	    		viewholderstaff.staffdep.setText("");
	    	}
	    	if(!jsonobject.isNull("staffRemark")){
	    		// The remark is first decoded from HTML, then passed through HtmlUtil.delHTMLTag.
	    		// An absent remark shows 暂无 rather than an empty line.
	    		viewholderstaff.staffgoodat.setText(HtmlUtil.delHTMLTag(Html.fromHtml((String) jsonobject.opt("staffRemark")).toString()));
	    	}else{
	    		viewholderstaff.staffgoodat.setText("暂无");
	    	}
		}break;
		case TYPE_ORG: {
			//机构部分
			if (convertView == null) {
				convertView = (View) inflater.inflate(R.layout.list_seekorglist, null, false);
		    	viewholderorg = new ViewHolderOrg();
		    	viewholderorg.orgimg = (ImageView) convertView.findViewById(R.id.seek_orgimg);
		    	viewholderorg.orgname=(TextView) convertView.findViewById(R.id.seek_orgname);
		    	viewholderorg.orglevel=(TextView) convertView.findViewById(R.id.seek_orglevel);
		    	viewholderorg.orgremark=(TextView) convertView.findViewById(R.id.seek_orgaddress);
				convertView.setTag(viewholderorg);
			}else{
				viewholderorg = (ViewHolderOrg) convertView.getTag();
			}
			// Unlike the staff branch, this compares opt to Java null, so only an absent key
			// selects the placeholder; the value is converted with toString rather than cast.
			if(jsonobject.opt("img")!=null){
				url = "http://www.clinicportal.example"+ jsonobject.opt("img").toString();
				imageLoaderorg.displayImage(url,viewholderorg.orgimg, optionsorg);
			}else{
				viewholderorg.orgimg.setImageResource(R.drawable.common_orgimg);
			}
			//机构名称
	    	if(jsonobject.opt("orgName")!=null && !(""+jsonobject.opt("orgName")).equals("null")){
	    		// A JSON null value has the string form "null", which is why both checks are
	    		// needed before the name is shown; either case shows 暂无.
	    		viewholderorg.orgname.setText(""+jsonobject.opt("orgName"));
	    	}else{
	    		viewholderorg.orgname.setText("暂无");
	    	}
	    	//机构级别
	    	if(jsonobject.opt("orgGradeName")!=null && !(""+jsonobject.opt("orgGradeName")).equals("null")){
	    		viewholderorg.orglevel.setText(""+jsonobject.opt("orgGradeName"));
	    	}else{
	    		viewholderorg.orglevel.setText("暂无");
	    	}
	    	
	    	//机构地址
	    	if(jsonobject.opt("addr")!=null && !(""+jsonobject.opt("addr")).equals("null")){
	    		// The address is decoded and stripped the same way as the staff remark, and is
	    		// shown in the view held as orgremark.
	    		viewholderorg.orgremark.setText(HtmlUtil.delHTMLTag(Html.fromHtml(""+jsonobject.opt("addr")).toString()));
	    	}else{
	    		viewholderorg.orgremark.setText("暂无");
	    	}
		}break;
		}
		
		
        // getItemViewType only ever returns 0 or 1, so one of the branches above always ran and
        // convertView is either freshly inflated or reused.
        return convertView;
	}
	//员工条目的ViewHolder
	public class ViewHolderStaff {
		ImageView staffimg;
		TextView staffname;
		TextView staffdep;
		TextView stafforg;
		TextView stafftype;
		TextView staffgoodat;
	}
	//机构条目的ViewHolder
	public class ViewHolderOrg {
		ImageView orgimg;
		TextView orgname;
		TextView orglevel;
		TextView orgremark;
	}
}
