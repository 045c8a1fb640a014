/*
 * Fills the organisation detail page from the static JSON object org. The constructor looks up
 * every view, configures the image loader, and then writes each field into its view. When a key is
 * absent or JSON null, the field gets a placeholder instead. The per-category scores are cut out
 * of one string, shown as text, and rounded to whole stars for the rating bars. Last, the back
 * button is wired to the owning activity, which forwards clicks to its event handler. org must be
 * assigned before construction, because InitData dereferences it without a null check.
 */
package com.garvevo.ui.service.reg.orginfo.style;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.json.JSONArray;
import org.json.JSONObject;

public class InitActivity {

	public OrgStyleActivity m_context = null;
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;//页面动态显示的图片配置
	public TextView m_orgname=null;//医疗机构名称
	public TextView m_orglevel=null;//医疗机构等级
	public ImageView m_orgimg=null;//医疗机构图片
	public TextView m_evaluatetotalscore=null;//医疗机构评价总分
	public TextView m_evaluatetotalnum=null;//医疗机构评价总人数
	public RatingBar m_medicalserviceratingbar=null;//医疗机构评价医疗服务RatingBar
	public RatingBar m_regtimeratingbar=null;//医疗机构评价挂号时间RatingBar
	public RatingBar m_scienceratingbar=null;//医疗机构评价科学仪器RatingBar
	public TextView m_medicalservicenumber=null;//医疗机构评价医疗服务分数
	public TextView m_regtimenumber=null;//医疗机构评价挂号时间分数
	public TextView m_sciencenumber=null;//医疗机构评价科学仪器分数
	public TextView m_address=null;//医疗机构地址
	public TextView m_telephone=null;//医疗机构电话
	public TextView m_web=null;//医疗机构网址
	public TextView m_remark=null;//医疗机构简介
	public TextView m_remarktitle=null;//医疗机构简介标题
	public String getevaluationresult=null;//评论接口返回结果
	public String getevaluationinfo=null;//评论接口返回结果信息
	public JSONArray getevaluationlist=null;//评论接口返回结果列表
	
	/**
	 * Static, so every instance shares it. Callers set it before creating this helper; a null
	 * value makes the constructor throw NullPointerException.
	 */
	public static JSONObject org = null; // 医疗机构对象

	/**
	 * All the work happens in the constructor, so the activity must already hold a layout with
	 * these view ids when this object is created.
	 */
	public InitActivity(OrgStyleActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	/**
	 * 
	 * 初始化数据
	 *
	 */
	private void InitData() {
		CommonMethod.SystemOutLog("org", org);
		m_orgname=(TextView) m_context.findViewById(R.id.orgstyle_tv_orgname);//医疗机构名称
		m_orglevel=(TextView) m_context.findViewById(R.id.orgstyle_tv_orglevel);//医疗机构等级
		m_orgimg=(ImageView) m_context.findViewById(R.id.orgstyle_iv_orgimg);//医疗机构图片
		m_evaluatetotalscore=(TextView) m_context.findViewById(R.id.orgstyle_tv_evaluatetotalscore);//医疗机构评价总分
		m_evaluatetotalnum=(TextView) m_context.findViewById(R.id.orgstyle_tv_evaluatetotalnum);//医疗机构评价总人数
		m_medicalserviceratingbar=(RatingBar) m_context.findViewById(R.id.orgstyle_rb_evaluatemedicalserviceratingbar);//医疗机构评价医疗服务RatingBar
		m_regtimeratingbar=(RatingBar) m_context.findViewById(R.id.orgstyle_rb_evaluateregtimeratingbar);//医疗机构评价挂号时间RatingBar
		m_scienceratingbar=(RatingBar) m_context.findViewById(R.id.orgstyle_rb_evaluatescienceratingbar);//医疗机构评价科学仪器RatingBar
		m_medicalservicenumber=(TextView) m_context.findViewById(R.id.orgstyle_tv_evaluatemedicalservicenumber);//医疗机构评价医疗服务分数
		m_regtimenumber=(TextView) m_context.findViewById(R.id.orgstyle_tv_evaluateregtimenumber);//医疗机构评价挂号时间分数
		m_sciencenumber=(TextView) m_context.findViewById(R.id.orgstyle_tv_evaluatesciencenumber);//医疗机构评价科学仪器分数
		m_address=(TextView) m_context.findViewById(R.id.orgstyle_tv_address);//医疗机构地址
		m_telephone=(TextView) m_context.findViewById(R.id.orgstyle_tv_telephone);//医疗机构电话
		m_web=(TextView) m_context.findViewById(R.id.orgstyle_tv_web);//医疗机构网址
		m_remark=(TextView) m_context.findViewById(R.id.orgstyle_tv_remark);//医疗机构简介
		m_remarktitle=(TextView) m_context.findViewById(R.id.orgstyle_tv_remarktitle);//医疗机构简介标题
		
		this.imageLoader = ImageLoader.getInstance();
		// The same drawable stands in while loading, for an empty URI and on failure. RGB_565
		// stores two bytes per pixel, and loaded images are cached both in memory and on disk.
		this.options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.common_orginfimg)
				.showImageForEmptyUri(R.drawable.common_orginfimg)
				.showImageOnFail(R.drawable.common_orginfimg).considerExifParams(true)
				.cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.RGB_565)
				.delayBeforeLoading(100).build();
		//医疗机构名称
		if(org.opt("ORG_NAME")== null|| (""+org.opt("ORG_NAME")).equals("null") ){
			m_orgname.setText("暂无");
		}else{
			m_orgname.setText(""+org.opt("ORG_NAME"));
		}
		//医疗机构等级
		if(org.opt("ORG_GRADE_NAME")== null || (""+org.opt("ORG_GRADE_NAME")).equals("null") ){
			m_orglevel.setText("等级：暂无");
		}else{
			m_orglevel.setText("等级："+org.opt("ORG_GRADE_NAME"));
		}
		//医疗机构图片
		if (org.opt("ORG_IMG1") != null && !(""+org.opt("ORG_IMG1")).equals("null")) {
			// The stored path is appended to a fixed host, followed by a width=750 query
			// parameter.
			String url = "http://www.health-portal.example" + org.opt("ORG_IMG1").toString() + "?width=750";
			imageLoader.displayImage(url, m_orgimg, options);
		} else {
			//没有图片时显示默认医疗机构图片
			m_orgimg.setImageResource(R.drawable.common_orginfimg);
		}
		//医疗机构评价总分
		if(org.opt("EV_NUM") == null || (""+org.opt("EV_NUM")).equals("null") ){
			m_evaluatetotalscore.setText("0.0");
		}else{
			m_evaluatetotalscore.setText(""+org.opt("EV_NUM"));
		}
		//医疗机构评价总人数
		if(org.opt("EV_COUNT") == null || (""+org.opt("EV_COUNT")).equals("null") ){
			m_evaluatetotalnum.setText("0人评价");
		}else{
			m_evaluatetotalnum.setText(org.opt("EV_COUNT")+"人评价");
		}
		//医疗机构地址
		if(org.opt("ORG_ADDR") == null ||(""+org.opt("ORG_ADDR")).equals("null")){
			m_address.setText("暂无");
		}else{
			m_address.setText(""+org.opt("ORG_ADDR"));
		}
		//医疗机构电话
		if(org.opt("CONTACT_WAY") == null ||(""+org.opt("CONTACT_WAY")).equals("null")){
			m_telephone.setText("暂无");
		}else{
			m_telephone.setText(""+org.opt("CONTACT_WAY"));
		}
		//医疗机构网址
		if(org.opt("HOME_PAGE") == null ||(""+org.opt("HOME_PAGE")).equals("null")){
			m_web.setText("暂无");
		}else{
			m_web.setText(""+org.opt("HOME_PAGE"));
		}
		//医疗简介
		if(org.opt("ORG_REMARK") == null ||(""+org.opt("ORG_REMARK")).equals("null")){
			String textstr = "简介：暂无";
			SpannableStringBuilder builder=new SpannableStringBuilder(textstr);
			ForegroundColorSpan SpecialSpan = new ForegroundColorSpan(Color.rgb(102, 102, 102));
			// The span runs from index 3 to the end, which covers only the two characters after
			// the full-width colon. So "暂无" is drawn grey (102,102,102) while the "简介：" prefix
			// keeps its default colour.
			builder.setSpan(SpecialSpan,3,textstr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			m_remarktitle.setText(builder);
			m_remark.setText("");
		}else{
			m_remarktitle.setText("简介：");
			// The remark is parsed as HTML, so tags in it become formatting rather than literal
			// text.
			m_remark.setText(Html.fromHtml(""+org.opt("ORG_REMARK")));
		}
		//医疗机构评价详细分数
		if(org.opt("EV_DETAIL_NUM") == null ||(""+org.opt("EV_DETAIL_NUM")).equals("null")){
			m_medicalserviceratingbar.setRating(0.0f);
			m_regtimeratingbar.setRating(0.0f);
			m_scienceratingbar.setRating(0.0f);
			m_medicalservicenumber.setText("0.0");
			m_regtimenumber.setText("0.0");
			m_sciencenumber.setText("0.0");
		}else{
			// The expected layout is three three-character scores at indices 0–2, 4–6 and 8–10,
			// with one separator character after the first two. For example, "4.5,3.8,4.0" yields
			// 4.5, 3.8 and 4.0.
			String detailnum=""+org.opt("EV_DETAIL_NUM");
			//截取医疗服务、 挂号时间、科学仪器分数
			float medicalservice =0.0f;
			float regtime =0.0f;
			float science =0.0f;
			try{
				medicalservice =Float.parseFloat(detailnum.substring(0,3));
				CommonMethod.SystemOutLog("medicalservice", medicalservice);
				regtime =Float.parseFloat(detailnum.substring(4,7));
				CommonMethod.SystemOutLog("regtime", regtime);
				science =Float.parseFloat(detailnum.substring(8,11));
				CommonMethod.SystemOutLog("science", science);
			}catch(Exception e){
				medicalservice =0.0f;
				regtime =0.0f;
				science =0.0f;
			}
			
			// The bars get whole stars from CalculationRating, while the text views keep the exact
			// values. So a score of 3.6 shows four stars beside "3.6".
			m_medicalserviceratingbar.setRating(CalculationRating(medicalservice));
			m_regtimeratingbar.setRating(CalculationRating(regtime));
			m_scienceratingbar.setRating(CalculationRating(science));
			m_medicalservicenumber.setText(medicalservice+"");
			m_regtimenumber.setText(regtime+"");
			m_sciencenumber.setText(science+"");
			
		}
		
	}

	/**
	 * 
	 * 初始化事件
	 *
	 */
	private void InitListener() {

		// Only the back button is registered. Its click reaches EventActivity.onClick through the
		// activity, and that method finishes the page.
		SetOnClickListener(R.id.orgstyle_iv_back);// 返回上一页按钮监听

	}

	/**
	 * 
	 * 初始化数据适配器
	 *
	 */
	private void InitAdapter() {
	}

	/**
	 * 
	 * 判断分数重新计数，便于分数在精确状态下能够正常显示星级
	 *
	 */
	private float CalculationRating(float number) {
		// Rounds to the nearest whole star, with .5 going up: 0.4 gives 0, 1.5 gives 2, 4.4 gives
		// 4 and 4.5 gives 5. A value above 5 matches none of the range checks and leaves the
		// result at 0.
		float ratingnum =0f;
		if(number<=0.4f){
			ratingnum=0f;
		}else if(number<=1.4f){
			ratingnum = 1f;
		}else if(number<=2.4f){
			ratingnum = 2f;
		}else if(number<=3.4f){
			ratingnum = 3f;
		}else if(number<=4.4f){
			ratingnum = 4f;
		}else if(number<=5){
			ratingnum = 5f;
		}else if(number==3){
			ratingnum = 3;
		}
		return ratingnum;
	}
	
	

	/**
	 * 
	 * 事件监听
	 * 
	 */
	private final void SetOnClickListener(int id) {
		// A view that is missing or not clickable is skipped silently rather than causing an
		// error.
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable())
			view.setOnClickListener(m_context);
	}
}
