/*
 * Builds the online-consultation main screen for a ConsultDoctorMainActivity: it caches the
 * screen's views, routes their clicks to the activity, and fetches departments, banner ads and
 * recommended experts from the server. Each fetch runs on a worker thread through
 * RegAction.callMethod and writes only the result, info and list fields. It then posts a message,
 * and the handler reads those fields to fill the views. The first screen load is a fixed chain:
 * departments, then ads (from the saved reply or the server), then experts. Each link starts only
 * when the one before it succeeded. Two further lookups, the quick department grid and a
 * department's recommended doctor, are read by their own handler cases and do not join the chain.
 */
package com.garvevo.ui.service.consultdotor.main;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.adapters.StandardDepListAdapter;
import com.garvevo.ui.advertisement.ConsultDoctorBottomAdView;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.home.fragment.ServiceFragment;
import com.garvevo.ui.staff.main.StaffActivity;
import com.garvevo.webservice.RegAction;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *	咨询医生界面初始化及逻辑操作 
 *  *****************************
 *	** 功能: 服务-在线咨询主界面**
 *  *****************************
 */
public class InitActivity {
	/**
	 * Owning activity: it supplies findViewById, receives every click and item click wired here,
	 * and owns the loading dialog, LayoutShowOrHide, FileWriteToSdCard and go used by the handler.
	 */
	public ConsultDoctorMainActivity	m_context = null;
	/**
	 * Bottom ad strip; its item taps are forwarded to m_context.AdViewGoTo in InitListener.
	 */
	public ConsultDoctorBottomAdView	m_bottomadview = null;
	
	/**
	 * Seven department slots, each an image plus a name; InitRecoDep fills slot i from element i
	 * of deplist, so first through seventh match indexes 0 through 6.
	 */
	public ImageView	m_depfirstimg = null;
	public TextView		m_depfirst = null;
	public ImageView	m_depsecondimg = null;
	public TextView		m_depsecond = null;
	public ImageView	m_depthirdimg = null;
	public TextView		m_depthird = null;
	public ImageView	m_depfouthimg = null;
	public TextView		m_depfouth = null;
	public ImageView	m_depfifthimg = null;
	public TextView		m_depfifth = null;
	public ImageView	m_depsixthimg = null;
	public TextView		m_depsixth = null;
	public ImageView	m_depseventhimg = null;
	public TextView		m_depseventh = null;
	
	/**
	 * Three banner ad images, filled by InitSpecial from elements 0 to 2 of speciallist.
	 */
	public ImageView	m_specialoneimg = null;
	public ImageView	m_specialtwoimg = null;
	public ImageView	m_specialthreeimg = null;
	
	/**
	 * Five expert slots (one to five), each with photo, name, type and two fee labels;
	 * InitRecoExpert fills slot k from element k-1 of recoexpertlist.
	 */
	public ImageView	m_oneimg = null;
	public TextView		m_onename = null;
	public TextView		m_onetype = null;
	public TextView		m_onephonecallfee = null;
	public TextView		m_onepicturefee = null;
	
	public ImageView	m_twoimg = null;
	public TextView		m_twoname = null;
	public TextView		m_twotype = null;
	public TextView		m_twophonecallfee = null;
	public TextView		m_twopicturefee = null;
	
	public ImageView	m_threeimg = null;
	public TextView		m_threename = null;
	public TextView		m_threetype = null;
	public TextView		m_threephonecallfee = null;
	public TextView		m_threepicturefee = null;
	
	public ImageView	m_fourimg = null;
	public TextView		m_fourname = null;
	public TextView		m_fourtype = null;
	public TextView		m_fourphonecallfee = null;
	public TextView		m_fourpicturefee = null;
	
	public ImageView	m_fiveimg = null;
	public TextView		m_fivename = null;
	public TextView		m_fivetype = null;
	public TextView		m_fivephonecallfee = null;
	public TextView		m_fivepicturefee = null;

	/**
	 * Written by UpdateRecoExpert on a worker thread and read by case
	 * ConsultDoctorMain_UpdateRecoExpert; the result field is the server's "result" value as text,
	 * and info is kept only on failure.
	 */
	public JSONArray recoexpertlist = null;
	public String recoexpertresult = null;
	public String recoexpertinfo = null;
	
	/**
	 * Department state for the first link of the chain: written by UpdateRecoDep, read by case
	 * ConsultDoctorMain_UpdateRecoDep and InitRecoDep.
	 */
	public String deplistresult = null;
	public String deplistinfo = null;
	public JSONArray deplist = null;
	
	/**
	 * Ad state: specialmap is the raw server reply that the handler saves, while the other three
	 * are written by UpdateSpecial or UpdateCacheSpecial and read by case
	 * ConsultDoctorMain_UpdateSpecial and InitSpecial.
	 */
	public String specialmap = null;
	public String specialresult = null;
	public String specialinfo = null;
	public JSONArray speciallist = null;
	
	/**
	 * Used for staff photos; its options show common_staffimg while loading, on an empty address
	 * and on failure.
	 */
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	
	/**
	 * Used for department and ad images, with commodityclassify_defaultimg as the placeholder; it
	 * differs from the first pair only in its options.
	 */
	public ImageLoader imageLoader2 = null;
	public DisplayImageOptions options2 = null;
	
	/**
	 * Adapter set on m_quickdepgridview only when case ConsultDoctorMain_UpdateStandardDep finds a
	 * non-empty quickdeplist.
	 */
	public StandardDepListAdapter sdladapter = null;
	public GridView m_quickdepgridview = null;
	public String quickdeplistresult = null;
	public String quickdeplistinfo = null;
	public JSONArray quickdeplist = null;
	
	/**
	 * Result of UpdateRecoStaff, read by case ConsultDoctorMain_UpdateRecoStaff, which takes only
	 * element 0.
	 */
	public JSONArray quickrecoexpertlist = null;
	public String quickrecoexpertresult = null;
	public String quickrecoexpertinfo = null;
	/**
	 * 功能：构造函数
	 * @param context
	 */
	public InitActivity(ConsultDoctorMainActivity context) {
		// Stored before the Init calls because each of them looks views up through the activity.
		this.m_context = context;
		// InitData must run before InitListener, which dereferences m_quickdepgridview and
		// m_bottomadview found here. The handler field is already built when InitData starts its
		// thread, because instance field initializers run before the constructor body.
		InitData();
		InitListener();
		InitAdapter();
	}
	
	/**
	 * 功能：Adapter的初始化
	 */
	private void InitAdapter() {
		
	}
	
	/**
	 * 初始化数据
	 */
	private void InitData(){
		// Every view is looked up once and kept in a field; later methods use these references
		// directly and depend on the activity's layout having all of these ids.
		m_bottomadview = (ConsultDoctorBottomAdView) m_context.findViewById(R.id.consultdoctormain_cv_consultdoctormainbottomad);
		
		// The views are grouped in the same slot order that InitRecoDep, InitSpecial and
		// InitRecoExpert use to index their JSON arrays.
		m_depfirstimg = (ImageView) m_context.findViewById(R.id.consultdoctormain_iv_depfirstimg);
		m_depsecondimg = (ImageView) m_context.findViewById(R.id.consultdoctormain_iv_depsecondimg);
		m_depthirdimg = (ImageView) m_context.findViewById(R.id.consultdoctormain_iv_depthirdimg);
		m_depfouthimg = (ImageView) m_context.findViewById(R.id.consultdoctormain_iv_depfouthimg);
		m_depfifthimg = (ImageView) m_context.findViewById(R.id.consultdoctormain_iv_depfifthimg);
		m_depsixthimg = (ImageView) m_context.findViewById(R.id.consultdoctormain_iv_depsixthimg);
		m_depseventhimg = (ImageView) m_context.findViewById(R.id.consultdoctormain_iv_depseventhimg);
		
		m_depfirst = (TextView) m_context.findViewById(R.id.consultdoctormain_tv_depfirst);
		m_depsecond = (TextView) m_context.findViewById(R.id.consultdoctormain_tv_depsecond);
		m_depthird = (TextView) m_context.findViewById(R.id.consultdoctormain_tv_depthird);
		m_depfouth = (TextView) m_context.findViewById(R.id.consultdoctormain_tv_depfouth);
		m_depfifth = (TextView) m_context.findViewById(R.id.consultdoctormain_tv_depfifth);
		m_depsixth = (TextView) m_context.findViewById(R.id.consultdoctormain_tv_depsixth);
		m_depseventh = (TextView) m_context.findViewById(R.id.consultdoctormain_tv_depseventh);
		
		m_specialoneimg = (ImageView) m_context.findViewById(R.id.consultdoctormain_iv_specialone);
		m_specialtwoimg = (ImageView) m_context.findViewById(R.id.consultdoctormain_iv_specialtwo);
		m_specialthreeimg = (ImageView) m_context.findViewById(R.id.consultdoctormain_iv_specialthree);
		
		m_oneimg = (ImageView) m_context.findViewById(R.id.consultdoctormain_iv_healthyserviceoneimg);
		m_twoimg = (ImageView) m_context.findViewById(R.id.consultdoctormain_iv_healthyservicetwoimg);
		m_threeimg = (ImageView) m_context.findViewById(R.id.consultdoctormain_iv_healthyservicethreeimg);
		m_fourimg = (ImageView) m_context.findViewById(R.id.consultdoctormain_iv_healthyservicefourimg);
		m_fiveimg = (ImageView) m_context.findViewById(R.id.consultdoctormain_iv_healthyservicefiveimg);
		
		m_onename = (TextView) m_context.findViewById(R.id.consultdoctormain_tv_healthyserviceonename);
		m_onetype = (TextView) m_context.findViewById(R.id.consultdoctormain_tv_healthyserviceonetype);
		m_onephonecallfee = (TextView) m_context.findViewById(R.id.consultdoctormain_tv_healthyserviceonephonecallfee);
		m_onepicturefee = (TextView) m_context.findViewById(R.id.consultdoctormain_tv_healthyserviceonepicturefee);
		
		m_twoname = (TextView) m_context.findViewById(R.id.consultdoctormain_tv_healthyservicetwoname);
		m_twotype = (TextView) m_context.findViewById(R.id.consultdoctormain_tv_healthyservicetwotype);
		m_twophonecallfee = (TextView) m_context.findViewById(R.id.consultdoctormain_tv_healthyservicetwophonecallfee);
		m_twopicturefee = (TextView) m_context.findViewById(R.id.consultdoctormain_tv_healthyservicetwopicturefee);
		
		m_threename = (TextView) m_context.findViewById(R.id.consultdoctormain_tv_healthyservicethreename);
		m_threetype = (TextView) m_context.findViewById(R.id.consultdoctormain_tv_healthyservicethreetype);
		m_threephonecallfee = (TextView) m_context.findViewById(R.id.consultdoctormain_tv_healthyservicethreephonecallfee);
		m_threepicturefee = (TextView) m_context.findViewById(R.id.consultdoctormain_tv_healthyservicethreepicturefee);
		
		m_fourname = (TextView) m_context.findViewById(R.id.consultdoctormain_tv_healthyservicefourname);
		m_fourtype = (TextView) m_context.findViewById(R.id.consultdoctormain_tv_healthyservicefourtype);
		m_fourphonecallfee = (TextView) m_context.findViewById(R.id.consultdoctormain_tv_healthyservicefourphonecallfee);
		m_fourpicturefee = (TextView) m_context.findViewById(R.id.consultdoctormain_tv_healthyservicefourpicturefee);
		
		m_fivename = (TextView) m_context.findViewById(R.id.consultdoctormain_tv_healthyservicefivename);
		m_fivetype = (TextView) m_context.findViewById(R.id.consultdoctormain_tv_healthyservicefivetype);
		m_fivephonecallfee = (TextView) m_context.findViewById(R.id.consultdoctormain_tv_healthyservicefivephonecallfee);
		m_fivepicturefee = (TextView) m_context.findViewById(R.id.consultdoctormain_tv_healthyservicefivepicturefee);
		
		// This grid lists departments for quick choice; its item clicks go to the activity, set in
		// InitListener.
		m_quickdepgridview = (GridView) m_context.findViewById(R.id.consultdoctormain_gv_depgridview);
		
		// Created here but attached to the grid only by the handler, after a non-empty department
		// list arrives.
		sdladapter = new StandardDepListAdapter(m_context);
		
		// ImageLoader.getInstance returns the library's shared loader, so imageLoader and
		// imageLoader2 are the same object, and only the options passed with each displayImage
		// call differ.
		imageLoader = ImageLoader.getInstance(); 
    	// Images are kept in memory and on disk and are decoded at full size in RGB_565 (2 bytes a
    	// pixel instead of 4 for ARGB_8888), after a 100 ms delay.
    	options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.common_staffimg) 			//设置图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.common_staffimg) 			//设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.common_staffimg) 				//设置图片加载或解码过程中发生错误显示的图片	
				.considerExifParams(true)									//启用EXIF和JPEG图像格式
				.cacheInMemory(true) 										//设置下载的图片是否缓存在内存中
				.cacheOnDisk(true) 											//设置下载的图片是否缓存在SD卡中
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.delayBeforeLoading(100)									//int类型,加载前的延迟时间
				.build();
    	
    	// Same shared loader; options2 gives department and ad images a different placeholder from
    	// staff photos.
    	imageLoader2 = ImageLoader.getInstance();
    	options2 = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.commodityclassify_defaultimg) //设置图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.commodityclassify_defaultimg) 		//设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.commodityclassify_defaultimg) 		//设置图片加载或解码过程中发生错误显示的图片	
				.considerExifParams(true)									//启用EXIF和JPEG图像格式
				.cacheInMemory(true) 										//设置下载的图片是否缓存在内存中
				.cacheOnDisk(true) 											//设置下载的图片是否缓存在SD卡中
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.delayBeforeLoading(100)									//int类型,加载前的延迟时间
				.build();
    	
		// Starts the load chain. UpdateRecoDep runs on a worker thread and only sets fields. Then
		// ConsultDoctorMain_UpdateRecoDep shows the departments and loads the special ads, ConsultDoctorMain_UpdateSpecial shows the ads and loads the
		// recommended experts, and ConsultDoctorMain_UpdateRecoExpert shows the experts and closes the loading dialog. A failure
		// at any step ends the chain, so the later sections keep their layout contents.
		new Thread(){
			@Override
			public void run() {
				UpdateRecoDep();
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.ConsultDoctorMain_UpdateRecoDep);
			}
		}.start();
	}
	
	/**
	 * 功能：控件点击事件
	 */
	private void InitListener() {
		
		// Each id goes through SetOnClickListener, so the activity handles every one of these
		// clicks by view id.
		SetOnClickListener(R.id.consultdoctormain_iv_back);
		
		// The more-departments entry and the seven department slots.
		SetOnClickListener(R.id.consultdoctormain_rl_depmorelayout);
		SetOnClickListener(R.id.consultdoctormain_rl_depfirstlayout);
		SetOnClickListener(R.id.consultdoctormain_rl_depsecondlayout);
		SetOnClickListener(R.id.consultdoctormain_rl_depthirdlayout);
		SetOnClickListener(R.id.consultdoctormain_rl_depfouthlayout);
		SetOnClickListener(R.id.consultdoctormain_rl_depfifthlayout);
		SetOnClickListener(R.id.consultdoctormain_rl_depsixthlayout);
		SetOnClickListener(R.id.consultdoctormain_rl_depseventhlayout);
		
		SetOnClickListener(R.id.consultdoctormain_rl_depmorelayout);

		// The three banner images become clickable here whatever data InitSpecial later shows in
		// them.
		SetOnClickListener(R.id.consultdoctormain_iv_specialone);
		SetOnClickListener(R.id.consultdoctormain_iv_specialtwo);
		SetOnClickListener(R.id.consultdoctormain_iv_specialthree);
		
		// The five recommended-expert slots.
		SetOnClickListener(R.id.consultdoctormain_rl_healthyserviceonelayout);
		SetOnClickListener(R.id.consultdoctormain_rl_healthyservicetwolayout);
		SetOnClickListener(R.id.consultdoctormain_rl_healthyservicethreelayout);
		SetOnClickListener(R.id.consultdoctormain_rl_healthyservicefourlayout);
		SetOnClickListener(R.id.consultdoctormain_rl_healthyservicefivelayout);
		
		// Doctor-list entries, the department-choice popup's background layer and its close
		// button.
		SetOnClickListener(R.id.consultdoctormain_rl_alldoctorlayout);
		SetOnClickListener(R.id.consultdoctormain_rl_recommenddoctorlayout);
		SetOnClickListener(R.id.consultdoctormain_rl_popwindowbglayout);
		SetOnClickListener(R.id.consultdoctormain_iv_depchooseboxclose);
		
		// The activity itself is the grid's item listener, so a tap on a quick-department cell is
		// handled there.
		m_quickdepgridview.setOnItemClickListener(m_context);
		
		// The ad strip passes the tapped ad's JSON to this callback.
		m_bottomadview.setonClick(new ConsultDoctorBottomAdView.ICoallBack() {
			@Override
			public void onClickItem(JSONObject obj) {
				CommonMethod.SystemOutLog("-----m_bottomadview-----", null);
				// A tap that yields no ad object is ignored, so AdViewGoTo always receives a
				// non-null object.
				if (obj != null) {
					m_context.AdViewGoTo(obj);
				}
			}
		});
	}

	/**
	 * @param id
	 * 功能：设置点击监听事件
	 */
	private void SetOnClickListener(int id){
		// Registration is skipped when the id is not in the layout (null) or when the view is not
		// clickable at the time of this call.
		View view = m_context.findViewById(id);
		if(view != null && view.isClickable()){
			view.setOnClickListener(m_context);
		}
	}
	
	/**
	 * @功能：首页推荐专家数据更新
	 */
	public void UpdateRecoExpert() {
		// The request map names the server-side service and method plus their filters;
		// RegAction.callMethod sends it and returns the reply text, or null.
		Map<String, Object> paramMap = new HashMap<String, Object>();  
		paramMap.put("service", "consultService");	
		paramMap.put("method", "getDoctorList");
		paramMap.put("consultCount", "Y");
		paramMap.put("commendType", "3");
		// Rows 0 to 5 are requested, matching the five expert slots that InitRecoExpert fills.
		paramMap.put("MIN_ROWS", "0");
		paramMap.put("MAX_ROWS", "5");
		// Blocking network call, which is why every caller in this class runs it on a worker
		// thread.
		String resultMap = RegAction.callMethod(paramMap);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		// A null reply leaves all three expert fields at their previous values; before any success
		// they stay null, so the handler shows nothing and only closes the dialog.
		if(resultMap!=null){
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				// opt returns null for a missing key, and null + "" gives "null", so a reply
				// without "result" counts as a failure.
				recoexpertresult = jsonObject.opt("result") + "";
				if (recoexpertresult.equals("success")) {
					CommonMethod.SystemOutLog("recoexpertresult", recoexpertresult);
					// Only this branch replaces the list, so a failed refresh keeps any list from
					// an earlier success.
					recoexpertlist = (JSONArray) jsonObject.opt("doctors");
					CommonMethod.SystemOutLog("recoexpertlist", recoexpertlist);
				} else {
					// Both Java null (key missing) and JSONObject.NULL (JSON null) are excluded,
					// so a null info never becomes the text "null" in a Toast.
					if(jsonObject.opt("info")!=null && jsonObject.opt("info")!=JSONObject.NULL){
						recoexpertinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("recoexpertinfo", recoexpertinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * @功能：科室数据更新
	 */
	public void UpdateRecoDep(){
		// Same request-and-parse pattern as UpdateRecoExpert, asking regService for standard
		// departments flagged as having experts.
		Map<String, Object> paramMap = new HashMap<String, Object>();  
		paramMap.put("service", "regService");	
		paramMap.put("method", "getStandardDep");
		paramMap.put("isExpert", "Y");
		paramMap.put("MIN_ROWS", "0");
		// Rows 0 to 7 match the seven department slots in InitRecoDep.
		paramMap.put("MAX_ROWS", "7");
		String resultMap = RegAction.callMethod(paramMap);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap!=null){
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				deplistresult = jsonObject.opt("result") + "";
				if (deplistresult.equals("success")) {
					CommonMethod.SystemOutLog("deplistresult", deplistresult);
					deplist = (JSONArray) jsonObject.opt("standardDepList");
					CommonMethod.SystemOutLog("deplist", deplist);
				} else {
					if(jsonObject.opt("info")!=null && jsonObject.opt("info")!=JSONObject.NULL){
						deplistinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("deplistinfo", deplistinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * @功能：专题广告数据更新
	 */
	public void UpdateSpecial(){
		// Fetches banner ads; the IS_ACTIVE, USE_TYPE and USE_PLACE values are passed as given and
		// select which adverts the server returns.
		Map<String, Object> paramMap = new HashMap<String, Object>();  
		paramMap.put("service", "advertService");	
		paramMap.put("method", "getAdverts");
		paramMap.put("IS_ACTIVE", "1");
		paramMap.put("USE_TYPE", "14");
		paramMap.put("USE_PLACE", "50");
		String resultMap = RegAction.callMethod(paramMap);
		// On a null reply, specialmap and the other ad fields keep their previous values.
		if(resultMap!=null){
			try {
				// The raw reply is kept before parsing so that case ConsultDoctorMain_UpdateSpecial can write it to the cache
				// file unchanged.
				specialmap = resultMap;
				JSONObject jsonObject = new JSONObject(resultMap);
				CommonMethod.SystemOutLog("jsonObject", jsonObject);
				specialresult = jsonObject.opt("result") + "";
				if (specialresult.equals("success")) {
					speciallist = (JSONArray) jsonObject.opt("rows");
					CommonMethod.SystemOutLog("speciallist", speciallist);
				} else {
					if(jsonObject.opt("info")!=null && jsonObject.opt("info")!=JSONObject.NULL){
						specialinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("specialinfo", specialinfo);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * @功能：专题广告缓存数据读取
	 */
	public void UpdateCacheSpecial(){
		// Reads the ad reply that case ConsultDoctorMain_UpdateSpecial saved. Lines are joined without separators, which
		// keeps the JSON valid because line breaks only separate tokens. A missing file or a read
		// error leaves resultMap null and the special fields unchanged.
		String resultMap = null;
		// Same directory and name that case ConsultDoctorMain_UpdateSpecial writes to, and that
		// case ConsultDoctorMain_UpdateRecoDep checks before choosing this method.
		File newsFile = new File(ApplicationConfig.advertsavePath, "advertdate50.txt");
		if (newsFile.exists()) {
			FileReader reader = null;
			try {
				// BufferedReader wraps the FileReader so the file can be read line by line.
				reader = new FileReader(newsFile);
				BufferedReader breader = new BufferedReader(reader);
				StringBuffer buff = new StringBuffer();
				String tem = null;
				while ((tem = breader.readLine()) != null) {
					buff.append(tem);
				}
				// An empty file gives an empty string here, which then fails JSON parsing and
				// leaves the ad fields unchanged.
				resultMap = buff.toString();
				breader.close();
				reader.close();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					// The finally block closes the reader when an exception skipped the closes
					// above; on the normal path this is a second close, which has no effect on an
					// already closed reader.
					if (reader != null) reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		CommonMethod.SystemOutLog("resultMap", resultMap);
		// Parsing matches UpdateSpecial, so the handler cannot tell a cached reply from a fresh
		// one, except that specialmap is not set here.
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				CommonMethod.SystemOutLog("jsonObject", jsonObject);
				specialresult = jsonObject.opt("result") + "";
				if (specialresult.equals("success")) {
					speciallist = (JSONArray) jsonObject.opt("rows");
					CommonMethod.SystemOutLog("speciallist", speciallist);
				} else {
					if(jsonObject.opt("info")!=null && jsonObject.opt("info")!=JSONObject.NULL){
						specialinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("specialinfo", specialinfo);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * @功能：科室更新
	 */
	public void UpdateStandardDep(){
		// Fills the quick department grid's data: departments that have consult staff and a parent
		// department, with no row limit.
		Map<String, Object> paramMap = new HashMap<String, Object>();  
		paramMap.put("service", "regService");	
		paramMap.put("method", "getStandardDep");
		paramMap.put("hasConsultStaff", "Y");
		paramMap.put("parentIdIsNull", "N");
		// Like the other fetchers, this blocks and must run off the UI thread; its fields are read
		// by case ConsultDoctorMain_UpdateStandardDep.
		String resultMap = RegAction.callMethod(paramMap);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap!=null){
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				quickdeplistresult = jsonObject.opt("result") + "";
				if (quickdeplistresult.equals("success")) {
					CommonMethod.SystemOutLog("deplistresult", deplistresult);
					quickdeplist = (JSONArray) jsonObject.opt("standardDepList");
					CommonMethod.SystemOutLog("quickdeplist", quickdeplist);
				} else {
					if(jsonObject.opt("info")!=null && jsonObject.opt("info")!=JSONObject.NULL){
						quickdeplistinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("quickdeplistinfo", quickdeplistinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * @param standardid
	 * @功能：科室推荐医生更新
 	 */
	public void UpdateRecoStaff(String standardid){
		// Fetches the doctors recommended for one department id; case
		// ConsultDoctorMain_UpdateRecoStaff then opens the staff screen with the first doctor.
		Map<String, Object> paramMap = new HashMap<String, Object>();  
		paramMap.put("service", "consultService");	
		paramMap.put("method", "getDoctorList");
		// No row limits are sent; case ConsultDoctorMain_UpdateRecoStaff uses only the first doctor returned.
		paramMap.put("standardId", standardid);
		paramMap.put("commendType", "2");
		String resultMap = RegAction.callMethod(paramMap);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap!=null){
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				// As in the other fetchers, a missing "result" becomes the text "null" and is
				// treated as failure.
				quickrecoexpertresult = jsonObject.opt("result") + "";
				if (quickrecoexpertresult.equals("success")) {
					CommonMethod.SystemOutLog("quickrecoexpertresult", quickrecoexpertresult);
					quickrecoexpertlist = (JSONArray) jsonObject.opt("doctors");
					CommonMethod.SystemOutLog("quickrecoexpertlist", quickrecoexpertlist);
				} else {
					if(jsonObject.opt("info")!=null && jsonObject.opt("info")!=JSONObject.NULL){
						quickrecoexpertinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("quickrecoexpertinfo", quickrecoexpertinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * @功能：专家数据显示
	 */
	public void InitRecoExpert(){
		
		// Called only after a "success" result. opt returns null for an index past the end of the
		// array, so with, say, three doctors, slots four and five keep whatever the layout or an
		// earlier fill put there.
		JSONObject obj0 = (JSONObject) recoexpertlist.opt(0);
		if(obj0 != null){
			// A photo path that is missing or JSON null falls back to the default staff image;
			// otherwise the relative path is appended to the fixed server prefix and loaded with
			// imageLoader.
			if(obj0.opt("STAFF_ICON")!=null && obj0.opt("STAFF_ICON")!=JSONObject.NULL){
    			String url = "http://www.clinicweb.example" + (String) obj0.opt("STAFF_ICON");
        		imageLoader.displayImage(url, m_oneimg, options);
    	    }else{
    	    	m_oneimg.setImageResource(R.drawable.common_staffimg);
    	    }
			
			// Name and type are set only when present; otherwise the slot keeps its previous text.
			if((String)obj0.opt("STAFF_NAME")!=null){
				m_onename.setText((String)obj0.opt("STAFF_NAME"));
			}
			
			if((String)obj0.opt("STAFF_TYPE_NAME")!=null){
				m_onetype.setText((String)obj0.opt("STAFF_TYPE_NAME"));
			}
			
			// The picture-consult fee uses the STATUS_2 and RATES_PRICE_2 pair and is shown only
			// when STATUS_2 is "C" and a price exists. Otherwise its icon and label are hidden.
			// Example: STATUS_2 "C" with RATES_PRICE_2 30 shows "30"; STATUS_2 "N" hides both.
			if((String)obj0.opt("STATUS_2")!=null && ((String)obj0.opt("STATUS_2")).equals("C")){
				if(obj0.opt("RATES_PRICE_2")!=null){
					String f = obj0.opt("RATES_PRICE_2") +"";
					m_onepicturefee.setText(f);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyserviceonepicture, true);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyserviceonepicturefee, true);
				}else{
					m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyserviceonepicture, false);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyserviceonepicturefee, false);
				}
			}else{
				m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyserviceonepicture, false);
				m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyserviceonepicturefee, false);
			}
			
			// The phone-call fee follows the same rule with STATUS_1 and RATES_PRICE_1. Example:
			// STATUS_1 "C" with RATES_PRICE_1 20 shows "20" next to the phone-call icon.
			if((String)obj0.opt("STATUS_1")!=null && ((String)obj0.opt("STATUS_1")).equals("C")){
				if(obj0.opt("RATES_PRICE_1")!=null){
					String f = obj0.opt("RATES_PRICE_1") +"";
					m_onephonecallfee.setText(f);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyserviceonephonecall, true);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyserviceonephonecallfee, true);
				}else{
					m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyserviceonephonecall, false);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyserviceonephonecallfee, false);
				}
			}else{
				m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyserviceonephonecall, false);
				m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyserviceonephonecallfee, false);
			}
		}
		
		// Slots two to five repeat slot one's logic against their own views and layout ids.
		JSONObject obj1 = (JSONObject) recoexpertlist.opt(1);
		if(obj1 != null){
			if(obj1.opt("STAFF_ICON")!=null && obj1.opt("STAFF_ICON")!=JSONObject.NULL){
    			String url = "http://www.clinicweb.example" + (String) obj1.opt("STAFF_ICON");
        		imageLoader.displayImage(url, m_twoimg, options);
    	    }else{
    	    	m_twoimg.setImageResource(R.drawable.common_staffimg);
    	    }
			
			if((String)obj1.opt("STAFF_NAME")!=null){
				m_twoname.setText((String)obj1.opt("STAFF_NAME"));
			}
			
			if((String)obj1.opt("STAFF_TYPE_NAME")!=null){
				m_twotype.setText((String)obj1.opt("STAFF_TYPE_NAME"));
			}
			
			if((String)obj1.opt("STATUS_2")!=null && ((String)obj1.opt("STATUS_2")).equals("C")){
				if(obj1.opt("RATES_PRICE_2")!=null){
					String f = obj1.opt("RATES_PRICE_2") +"";
					m_twopicturefee.setText(f);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyservicetwopicture, true);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyservicetwopicturefee, true);
				}else{
					m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyservicetwopicture, false);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyservicetwopicturefee, false);
				}
			}else{
				m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyservicetwopicture, false);
				m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyservicetwopicturefee, false);
			}
			
			if((String)obj1.opt("STATUS_1")!=null && ((String)obj1.opt("STATUS_1")).equals("C")){
				if(obj1.opt("RATES_PRICE_1")!=null){
					String f = obj1.opt("RATES_PRICE_1") +"";
					m_twophonecallfee.setText(f);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyservicetwophonecall, true);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyservicetwophonecallfee, true);
				}else{
					m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyservicetwophonecall, false);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyservicetwophonecallfee, false);
				}
			}else{
				m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyservicetwophonecall, false);
				m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyservicetwophonecallfee, false);
			}
		}
		
		JSONObject obj2 = (JSONObject) recoexpertlist.opt(2);
		if(obj2 != null){
			if(obj2.opt("STAFF_ICON")!=null && obj2.opt("STAFF_ICON")!=JSONObject.NULL){
    			String url = "http://www.clinicweb.example" + (String) obj2.opt("STAFF_ICON");
        		imageLoader.displayImage(url, m_threeimg, options);
    	    }else{
    	    	m_threeimg.setImageResource(R.drawable.common_staffimg);
    	    }
			
			if((String)obj2.opt("STAFF_NAME")!=null){
				m_threename.setText((String)obj2.opt("STAFF_NAME"));
			}
			
			if((String)obj2.opt("STAFF_TYPE_NAME")!=null){
				m_threetype.setText((String)obj2.opt("STAFF_TYPE_NAME"));
			}
			
			if((String)obj2.opt("STATUS_2")!=null && ((String)obj2.opt("STATUS_2")).equals("C")){
				if(obj2.opt("RATES_PRICE_2")!=null){
					String f = obj2.opt("RATES_PRICE_2") +"";
					m_threepicturefee.setText(f);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyservicethreepicture, true);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyservicethreepicturefee, true);
				}else{
					m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyservicethreepicture, false);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyservicethreepicturefee, false);
				}
			}else{
				m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyservicethreepicture, false);
				m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyservicethreepicturefee, false);
			}
			
			if((String)obj2.opt("STATUS_1")!=null && ((String)obj2.opt("STATUS_1")).equals("C")){
				if(obj2.opt("RATES_PRICE_1")!=null){
					String f = obj2.opt("RATES_PRICE_1") +"";
					m_threephonecallfee.setText(f);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyservicethreephonecall, true);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyservicethreephonecallfee, true);
				}else{
					m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyservicethreephonecall, false);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyservicethreephonecallfee, false);
				}
			}else{
				m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyservicethreephonecall, false);
				m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyservicethreephonecallfee, false);
			}
		}
		
		JSONObject obj3 = (JSONObject) recoexpertlist.opt(3);
		if(obj3 != null){
			if(obj3.opt("STAFF_ICON")!=null && obj3.opt("STAFF_ICON")!=JSONObject.NULL){
    			String url = "http://www.clinicweb.example" + (String) obj3.opt("STAFF_ICON");
        		imageLoader.displayImage(url, m_fourimg, options);
    	    }else{
    	    	m_fourimg.setImageResource(R.drawable.common_staffimg);
    	    }
			
			if((String)obj3.opt("STAFF_NAME")!=null){
				m_fourname.setText((String)obj3.opt("STAFF_NAME"));
			}
			
			if((String)obj3.opt("STAFF_TYPE_NAME")!=null){
				m_fourtype.setText((String)obj3.opt("STAFF_TYPE_NAME"));
			}
			
			if((String)obj3.opt("STATUS_2")!=null && ((String)obj3.opt("STATUS_2")).equals("C")){
				if(obj3.opt("RATES_PRICE_2")!=null){
					String f = obj3.opt("RATES_PRICE_2") +"";
					m_fourpicturefee.setText(f);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyservicefourpicture, true);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyservicefourpicturefee, true);
				}else{
					m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyservicefourpicture, false);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyservicefourpicturefee, false);
				}
			}else{
				m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyservicefourpicture, false);
				m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyservicefourpicturefee, false);
			}
			
			if((String)obj3.opt("STATUS_1")!=null && ((String)obj3.opt("STATUS_1")).equals("C")){
				if(obj3.opt("RATES_PRICE_1")!=null){
					String f = obj3.opt("RATES_PRICE_1") +"";
					m_fourphonecallfee.setText(f);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyservicefourphonecall, true);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyservicefourphonecallfee, true);
				}else{
					m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyservicefourphonecall, false);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyservicefourphonecallfee, false);
				}
			}else{
				m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyservicefourphonecall, false);
				m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyservicefourphonecallfee, false);
			}
		}
		
		// The last slot is index 4; any further doctors in the list are not shown.
		JSONObject obj4 = (JSONObject) recoexpertlist.opt(4);
		if(obj4 != null){
			if(obj4.opt("STAFF_ICON")!=null && obj4.opt("STAFF_ICON")!=JSONObject.NULL){
    			String url = "http://www.clinicweb.example" + (String) obj4.opt("STAFF_ICON");
        		imageLoader.displayImage(url, m_fiveimg, options);
    	    }else{
    	    	m_fiveimg.setImageResource(R.drawable.common_staffimg);
    	    }
			
			if((String)obj4.opt("STAFF_NAME")!=null){
				m_fivename.setText((String)obj4.opt("STAFF_NAME"));
			}
			
			if((String)obj4.opt("STAFF_TYPE_NAME")!=null){
				m_fivetype.setText((String)obj4.opt("STAFF_TYPE_NAME"));
			}
			
			if((String)obj4.opt("STATUS_2")!=null && ((String)obj4.opt("STATUS_2")).equals("C")){
				if(obj4.opt("RATES_PRICE_2")!=null){
					String f = obj4.opt("RATES_PRICE_2") +"";
					m_fivepicturefee.setText(f);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyservicefivepicture, true);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyservicefivepicturefee, true);
				}else{
					m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyservicefivepicture, false);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyservicefivepicturefee, false);
				}
			}else{
				m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyservicefivepicture, false);
				m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyservicefivepicturefee, false);
			}
			
			if((String)obj4.opt("STATUS_1")!=null && ((String)obj4.opt("STATUS_1")).equals("C")){
				if(obj4.opt("RATES_PRICE_1")!=null){
					String f = obj4.opt("RATES_PRICE_1") +"";
					m_fivephonecallfee.setText(f);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyservicefivephonecall, true);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyservicefivephonecallfee, true);
				}else{
					m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyservicefivephonecall, false);
					m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyservicefivephonecallfee, false);
				}
			}else{
				m_context.LayoutShowOrHide(R.id.consultdoctormain_iv_healthyservicefivephonecall, false);
				m_context.LayoutShowOrHide(R.id.consultdoctormain_tv_healthyservicefivephonecallfee, false);
			}
		}
	}	
	
	/**
	 * @功能：科室数据显示
	 */
	public void InitRecoDep(){
		
		// Called only after a "success" result; slots whose index is past the end of deplist keep
		// their layout contents.
		JSONObject obj0 = (JSONObject) deplist.opt(0);
		if(obj0 != null){
			
			// Only a missing key selects the default image; any present value is appended to the
			// server prefix and loaded through imageLoader2.
			if(obj0.opt("IMG")!=null){
    			String url = "http://www.clinicweb.example" + (String) obj0.opt("IMG");
        		imageLoader2.displayImage(url, m_depfirstimg, options2);
    	    }else{
    	    	m_depfirstimg.setImageResource(R.drawable.commodityclassify_defaultimg);
    	    }
			
			// The "" + prefix turns any value type into text, so a numeric name still displays.
			if(obj0.opt("STANDARD_NAME")!=null){
				m_depfirst.setText(""+obj0.opt("STANDARD_NAME"));
			}
		}
		
		JSONObject obj1 = (JSONObject) deplist.opt(1);
		if(obj1 != null){
			
			if(obj1.opt("IMG")!=null){
    			String url = "http://www.clinicweb.example" + (String) obj1.opt("IMG");
        		imageLoader2.displayImage(url, m_depsecondimg, options2);
    	    }else{
    	    	m_depsecondimg.setImageResource(R.drawable.commodityclassify_defaultimg);
    	    }
			
			if(obj1.opt("STANDARD_NAME")!=null){
				m_depsecond.setText(""+obj1.opt("STANDARD_NAME"));
			}
		}
		
		JSONObject obj2 = (JSONObject) deplist.opt(2);
		if(obj2 != null){
			
			if(obj2.opt("IMG")!=null){
    			String url = "http://www.clinicweb.example" + (String) obj2.opt("IMG");
        		imageLoader2.displayImage(url, m_depthirdimg, options2);
    	    }else{
    	    	m_depthirdimg.setImageResource(R.drawable.commodityclassify_defaultimg);
    	    }
			
			if(obj2.opt("STANDARD_NAME")!=null){
				m_depthird.setText(""+obj2.opt("STANDARD_NAME"));
			}
		}
		
		JSONObject obj3 = (JSONObject) deplist.opt(3);
		if(obj3 != null){
			
			if(obj3.opt("IMG")!=null){
    			String url = "http://www.clinicweb.example" + (String) obj3.opt("IMG");
        		imageLoader2.displayImage(url, m_depfouthimg, options2);
    	    }else{
    	    	m_depfouthimg.setImageResource(R.drawable.commodityclassify_defaultimg);
    	    }
			
			if(obj3.opt("STANDARD_NAME")!=null){
				m_depfouth.setText(""+obj3.opt("STANDARD_NAME"));
			}
		}
		
		JSONObject obj4 = (JSONObject) deplist.opt(4);
		if(obj4 != null){
			
			if(obj4.opt("IMG")!=null){
    			String url = "http://www.clinicweb.example" + (String) obj4.opt("IMG");
        		imageLoader2.displayImage(url, m_depfifthimg, options2);
    	    }else{
    	    	m_depfifthimg.setImageResource(R.drawable.commodityclassify_defaultimg);
    	    }
			
			if(obj4.opt("STANDARD_NAME")!=null){
				m_depfifth.setText(""+obj4.opt("STANDARD_NAME"));
			}
		}
		
		JSONObject obj5 = (JSONObject) deplist.opt(5);
		if(obj5 != null){
			
			if(obj5.opt("IMG")!=null){
    			String url = "http://www.clinicweb.example" + (String) obj5.opt("IMG");
        		imageLoader2.displayImage(url, m_depsixthimg, options2);
    	    }else{
    	    	m_depsixthimg.setImageResource(R.drawable.commodityclassify_defaultimg);
    	    }
			
			if(obj5.opt("STANDARD_NAME")!=null){
				m_depsixth.setText(""+obj5.opt("STANDARD_NAME"));
			}
		}
		
		JSONObject obj6 = (JSONObject) deplist.opt(6);
		if(obj6 != null){
			
			if(obj6.opt("IMG")!=null){
    			String url = "http://www.clinicweb.example" + (String) obj6.opt("IMG");
        		imageLoader2.displayImage(url, m_depseventhimg, options2);
    	    }else{
    	    	m_depseventhimg.setImageResource(R.drawable.commodityclassify_defaultimg);
    	    }
			
			if(obj6.opt("STANDARD_NAME")!=null){
				m_depseventh.setText(""+obj6.opt("STANDARD_NAME"));
			}
		}
	}
	
	
	/**
	 * Fills the three banner images from the first three ads; called by case
	 * ConsultDoctorMain_UpdateSpecial after a successful server or cache read.
	 */
	public void InitSpecial() {
		// An index past the end of speciallist yields null and leaves that banner's layout image
		// in place.
		JSONObject obj0 = (JSONObject) speciallist.opt(0);
		if(obj0 != null){
			if(obj0.opt("IMAGE_URL")!=null){
    			String url = "http://www.clinicweb.example" + (String) obj0.opt("IMAGE_URL");
        		imageLoader2.displayImage(url, m_specialoneimg, options2);
    	    }else{
    	    	m_specialoneimg.setImageResource(R.drawable.commodityclassify_defaultimg);
    	    }
		}
		
		JSONObject obj1 = (JSONObject) speciallist.opt(1);
		if(obj1 != null){
			if(obj1.opt("IMAGE_URL")!=null){
    			String url = "http://www.clinicweb.example" + (String) obj1.opt("IMAGE_URL");
        		imageLoader2.displayImage(url, m_specialtwoimg, options2);
    	    }else{
    	    	m_specialtwoimg.setImageResource(R.drawable.commodityclassify_defaultimg);
    	    }
		}
		
		JSONObject obj2 = (JSONObject) speciallist.opt(2);
		if(obj2 != null){
			if(obj2.opt("IMAGE_URL")!=null){
    			String url = "http://www.clinicweb.example" + (String) obj2.opt("IMAGE_URL");
        		imageLoader2.displayImage(url, m_specialthreeimg, options2);
    	    }else{
    	    	m_specialthreeimg.setImageResource(R.drawable.commodityclassify_defaultimg);
    	    }
		}
	}

	/**
	 * Built with no Looper argument, so it runs messages on the thread that constructed this
	 * object. That is why worker threads only set fields and post a message, and every view change
	 * happens in handleMessage.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			// Each case reads the fields its worker wrote before posting; the message carries no
			// data beyond its what code.
			switch (msg.what) {
			case ConstDefault.HandlerMessage.ConsultDoctorMain_UpdateRecoExpert:

				// Last link of the load chain: fill the expert slots on success, or show the
				// server's info text when one was sent.
				if (recoexpertresult != null && recoexpertresult.equals("success")) {
					InitRecoExpert();
				}else{
					if (recoexpertinfo != null){
						Toast.makeText(m_context, recoexpertinfo, Toast.LENGTH_SHORT).show();
					}
				}
				// The dialog is closed after either outcome, which ends the chain.
				if(m_context.m_dataloading.isShowing()){
					m_context.m_dataloading.dismiss();
				}
				
				break;
			case ConstDefault.HandlerMessage.ConsultDoctorMain_UpdateRecoDep:
				
				// The department list must succeed before ads are loaded; a failure stops the
				// chain here.
				if (deplistresult != null && deplistresult.equals("success")) {
					InitRecoDep();
					// When ServiceFragment.isAdNeesCache is set and the file checked here exists,
					// the ads come from UpdateCacheSpecial. Otherwise, and whenever the flag is
					// clear, UpdateSpecial asks the server. Every branch posts ConsultDoctorMain_UpdateSpecial, and the
					// dialog shown here stays up until the chain ends.
					if(ServiceFragment.isAdNeesCache){
						CommonMethod.SystemOutLog("-----广告需要读缓存-----", null);
						File newsFile = new File(ApplicationConfig.advertsavePath, "advertdate50.txt");
						if(newsFile.exists()){
							CommonMethod.SystemOutLog("-----文件存在读缓存-----", null);
							m_context.m_dataloading.show();
							new Thread(){
								public void run() {
									UpdateCacheSpecial();
									handler.sendEmptyMessage(ConstDefault.HandlerMessage.ConsultDoctorMain_UpdateSpecial);
								}
							}.start();
						}else{
							CommonMethod.SystemOutLog("-----文件不存在读数据-----", null);
							m_context.m_dataloading.show();
							new Thread(){
								public void run() {
									UpdateSpecial();
									handler.sendEmptyMessage(ConstDefault.HandlerMessage.ConsultDoctorMain_UpdateSpecial);
								}
							}.start();
						}
					}else{
						m_context.m_dataloading.show();
						new Thread(){
							public void run() {
								UpdateSpecial();
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.ConsultDoctorMain_UpdateSpecial);
							}
						}.start();
					}
				}else{
					// On failure, the server's message is shown only if one came back, and the
					// dialog is closed because no later link will run.
					if (deplistinfo != null){
						Toast.makeText(m_context, deplistinfo, Toast.LENGTH_SHORT).show();
					}
					if(m_context.m_dataloading.isShowing()){
						m_context.m_dataloading.dismiss();
					}
				}
				
				break;
			case ConstDefault.HandlerMessage.ConsultDoctorMain_UpdateSpecial:
				// A successful ad read is the condition for the expert fetch, so an ad failure
				// also leaves the expert slots unfilled.
				if (specialresult != null && specialresult.equals("success")) {
					// Saves the raw reply that UpdateSpecial kept, so a later screen load can read
					// it through UpdateCacheSpecial.
					m_context.FileWriteToSdCard(specialmap, ApplicationConfig.advertsavePath, "advertdate50.txt");
					InitSpecial();
					// The dialog is left open here; case ConsultDoctorMain_UpdateRecoExpert closes
					// it when the experts arrive.
					new Thread() {
						@Override
						public void run() {
							UpdateRecoExpert();
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.ConsultDoctorMain_UpdateRecoExpert);
						}
					}.start();
				}else{
					// Ad failure ends the chain: the server's message is shown if sent, and the
					// dialog is closed.
					if (specialinfo != null){
						Toast.makeText(m_context, specialinfo, Toast.LENGTH_SHORT).show();
					}
					if(m_context.m_dataloading.isShowing()){
						m_context.m_dataloading.dismiss();
					}
				}
				
				break;
			case ConstDefault.HandlerMessage.ConsultDoctorMain_UpdateStandardDep:
				
				// The grid gets its adapter and the department-choice layout is shown only for a
				// successful, non-empty list; an empty list shows nothing and no message.
				if (quickdeplistresult != null && quickdeplistresult.equals("success")) {
					// length() > 0 keeps an empty result from opening an empty chooser.
					if(quickdeplist != null && quickdeplist.length()>0){
						m_quickdepgridview.setAdapter(sdladapter);
						m_context.LayoutShowOrHide(R.id.consultdoctormain_rl_depchooselayout, true);
					}
				}else{
					if (quickdeplistinfo != null){
						Toast.makeText(m_context, quickdeplistinfo, Toast.LENGTH_SHORT).show();
					}
				}
				if(m_context.m_dataloading.isShowing()){
					m_context.m_dataloading.dismiss();
				}
				
				break;
			case ConstDefault.HandlerMessage.ConsultDoctorMain_UpdateRecoStaff:
				
				// Three outcomes: a doctor is found and the staff screen opens, a successful but
				// empty list shows a fixed "no doctor found" Toast, or a failure shows the
				// server's info if any.
				if(quickrecoexpertresult != null && quickrecoexpertresult.equals("success")){
					if(quickrecoexpertlist != null && quickrecoexpertlist.length()>0){
						// Reads the list through the activity's m_initactivity reference and takes
						// only the first doctor.
						JSONObject obj = (JSONObject) m_context.m_initactivity.quickrecoexpertlist.opt(0);
						// The doctor object is handed over through a static field of the staff
						// screen's InitActivity, so it must be set before go starts StaffActivity.
						com.garvevo.ui.staff.main.InitActivity.m_staff = obj;
						// go on the activity is given StaffActivity.class to open the staff
						// screen.
						m_context.go(StaffActivity.class);
					}else{
						Toast.makeText(m_context, "没有找到相应的医生", Toast.LENGTH_SHORT).show();
					}
				}else{
					if (quickrecoexpertinfo != null){
						Toast.makeText(m_context, quickrecoexpertinfo, Toast.LENGTH_SHORT).show();
					}
				}
				// The dialog is closed for every outcome of this lookup.
				if(m_context.m_dataloading.isShowing()){
					m_context.m_dataloading.dismiss();
				}
				
				break;
			// Message codes not listed above are ignored.
			default:
				break;
			}
		}
	};
	
}
