/*
 * Fills the registration-success screen of a RegSuccessActivity from static JSON that must already
 * be set (regorg, regstaff, regdutyperiod, regdutystr), then loads an advert and the
 * organisation's notes in two chained background steps. The constructor finds the views and sets
 * the booking texts, then starts a worker thread that fills commoditylist either from the network
 * (UpdateAdvert) or from the cache file (UpdateCacheAdvert). The worker posts
 * RegSuccess_UpdateAdvert to handler, which runs on the main thread. There it caches the response,
 * shows the first advert image and starts a second thread for UpdateOrgNotes. That thread posts
 * RegSuccess_UpdateOrgNotes, which shows the first note and dismisses the loading dialog. Results
 * pass from the worker threads to the handler only through this object's instance fields.
 */
package com.garvevo.ui.service.reg.regsuccess;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.home.fragment.ServiceFragment;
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

public class InitActivity {

	/**
	 * Owning screen; used for view lookup, the loading dialog, cache writes and as the click
	 * listener.
	 */
	public RegSuccessActivity m_context = null;// 上下文
	// 控件
	public TextView m_freeconsult = null;// 免费咨询
	public TextView m_accompany = null;// 就医陪护
	public TextView m_propmt = null;// 提示信息
	public TextView m_org = null;// 医院名称
	public TextView m_dep = null;// 科室名称
	public TextView m_staff = null;// 医生名称
	public TextView m_time = null;// 门诊时间
	public TextView m_notespopwindowcontent = null;//注意事项内容
	public ScrollView m_notespopwindowscrollview = null;//注意事项ScrollView
	public TextView m_promptbottom = null;//底部提示信息
	// 全局变量
	public static JSONObject regorg = null;// 挂号机构
	public static JSONObject regstaff = null;// 挂号医生
	public static JSONObject regduty = null;// 挂号排班
	public static JSONObject regdutyperiod = null;// 挂号时间段
	public static Map<String, Object> user = null;// 用户信息
	/**
	 * Day text shown alone or followed by the time slot, depending on the organisation's HAS_FSD
	 * value.
	 */
	public static String regdutystr = null;//排班时间(8月3号星期天 下午)
	public ImageView m_advertimg = null;//广告图片ImageView
	/**
	 * Raw advert response kept by UpdateAdvert so the handler can write it to the cache file.
	 */
	public String map = null;//服务器返回数据
	// 商品列表
	public String commoditylistresult = null;
	public String commoditylistinfo = null;
	public JSONArray commoditylist = null;
	// 商品信息JSONObject
	public String commodityresult = null;
	public String commodityinfo = null;
	public JSONObject commodity = null;
	// 机构提示信息
	public String orgnotesresult = null;
	public String orgnotesinfo = null;
	public JSONArray orgnoteslist = null;
	// 加载图片
	private ImageLoader imageLoader = ImageLoader.getInstance();
	public DisplayImageOptions options = null;
	
	/**
	 * Field initialisers, including handler, run before this body, so handler already exists when
	 * InitData starts its threads and is bound to the thread that constructs this object.
	 */
	public InitActivity(RegSuccessActivity context) {
		this.m_context = context;
		InitData();// 初始化静态数据
		InitListener();// 初始化监听事件
		InitAdapter();// 初始化适配器
	}

	private void InitData() {
		// 找到控件
		m_advertimg = (ImageView) m_context
				.findViewById(R.id.regsuccess_iv_advertimg);
		m_freeconsult = (TextView) m_context
				.findViewById(R.id.regsuccess_tv_freeconsult);
		m_accompany = (TextView) m_context
				.findViewById(R.id.regsuccess_tv_accompany);
		m_propmt = (TextView) m_context.findViewById(R.id.regsuccess_tv_promptmsg);
		m_org = (TextView) m_context.findViewById(R.id.regsuccess_tv_org);
		m_dep = (TextView) m_context.findViewById(R.id.regsuccess_tv_dep);
		m_staff = (TextView) m_context.findViewById(R.id.regsuccess_tv_staff);
		m_time = (TextView) m_context.findViewById(R.id.regsuccess_tv_time);
		m_promptbottom = (TextView) m_context.findViewById(R.id.regsuccess_tv_promptbottom);
		m_notespopwindowcontent = (TextView) m_context.findViewById(R.id.regsuccess_tv_notespopwindowcontent);//注意事项内容
		m_notespopwindowscrollview = (ScrollView) m_context.findViewById(R.id.regsuccess_sv_notespopwindowscrollview);//注意事项ScrollView
		// 赋值
		m_org.setText("" + regstaff.opt("ORG_NAME"));
		m_dep.setText("" + regstaff.opt("DEP_NAME"));
		m_staff.setText("" + regstaff.opt("STAFF_NAME"));
		// 判断是否为需要取号密码的机构
		if (regstaff.opt("ORG_ID") != null
				&& ("" + regstaff.opt("ORG_ID")).equals("116")) {
			m_propmt.setText("样例机构门诊取号需取号密码，请关注手机预约短信或者挂号记录。在线支付无需取号！");
		} else {
			m_propmt.setText("预约信息已发送到您的手机，结果以短信为准，请注意查收！\n如有疑问请拨打4000-000-000");
		}
		// HAS_FSD picks the time format: 0 shows the day only, 1 or 2 adds a start~end range, 99
		// adds regTime, and any other value leaves m_time unset.
		if ("0".equals("" + regorg.opt("HAS_FSD"))) {// 不分时段的机构
			m_time.setText(regdutystr);
		} else if ("1".equals("" + regorg.opt("HAS_FSD"))
				|| "2".equals("" + regorg.opt("HAS_FSD"))) {// 灵活分时
			// For times shaped like yyyy-MM-dd HH:mm:ss, substring(10, 16) is the space plus
			// HH:mm, so a start of 14:30 and an end of 15:00 give "day   14:30~ 15:00"; a shorter
			// string throws StringIndexOutOfBoundsException.
			m_time.setText(regdutystr + "  "
					+ ("" + regdutyperiod.opt("startTime")).substring(10, 16)
					+ "~"
					+ ("" + regdutyperiod.opt("endTime")).substring(10, 16));
		} else if ("99".equals("" + regorg.opt("HAS_FSD"))) {// 固定分时机构
			m_time.setText(regdutystr + "  " + regdutyperiod.opt("regTime"));
		}
		// 设置免费咨询和就医陪护有下划线
		m_freeconsult.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		m_accompany.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		
		//加载图片
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.commodityclassify_defaultimg)//设置图片下载期间显示的图片
		.showImageForEmptyUri(R.drawable.commodityclassify_defaultimg)//设置图片Uri为空或是错误的时候显示的图片
		.showImageOnFail(R.drawable.commodityclassify_defaultimg)//设置图片加载或解码过程中发生错误显示的图片	
		.considerExifParams(true)//是否考虑JPEG图像EXIF参数（旋转，翻转）
		.cacheInMemory(true)//设置下载的图片是否缓存在内存中
		.cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
		.imageScaleType(ImageScaleType.NONE)
		.bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型//
		.delayBeforeLoading(100)//int delayInMillis为你设置的下载前的延迟时间
		.build();
				
		//判断是否需要强制读缓存
		if(ServiceFragment.isAdNeesCache){
			CommonMethod.SystemOutLog("-----广告需要读缓存-----", null);
			//判断是否存在此文件
			File newsFile = new File(ApplicationConfig.advertsavePath, "advertdate106.txt");
			if(newsFile.exists()){
				CommonMethod.SystemOutLog("-----文件存在读缓存-----", null);
				//显示dialog
				m_context.m_dataloading.show();
				// 开启一个子线程
				new Thread() {
					@SuppressWarnings("static-access")
					@Override
					public void run() {
						UpdateCacheAdvert();//获得广告
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegSuccess_UpdateAdvert);// 发送消息
					}
				}.start();
			}else{
				//文件不存在从新请求数据
				CommonMethod.SystemOutLog("-----文件不存在读数据-----", null);
				//显示dialog
				m_context.m_dataloading.show();
				// 开启一个子线程
				new Thread() {
					@SuppressWarnings("static-access")
					@Override
					public void run() {
						UpdateAdvert();//获得广告
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegSuccess_UpdateAdvert);// 发送消息
					}
				}.start();
			}
			
		}else{
			//显示dialog
			m_context.m_dataloading.show();
			// 开启一个子线程
			new Thread() {
				@SuppressWarnings("static-access")
				@Override
				public void run() {
					UpdateAdvert();//获得广告
					handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegSuccess_UpdateAdvert);// 发送消息
				}
			}.start();
		}		
	}
	
	/**
	 * Runs on a worker thread; a null response leaves every field untouched, so the handler then
	 * sees the previous or null result and takes its failure branch.
	 */
	public void UpdateAdvert(){
		// 获取广告信息
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "advertService");
		param.put("method", "getAdverts");
		param.put("IS_ACTIVE", "1");
		param.put("USE_TYPE", "14");// 广告链接类型
		param.put("USE_PLACE", "106");// 106-挂号成功页面的广告
		String resultMap = RegAction.callMethod(param);
		if (resultMap != null) {
			try {
				map = resultMap;
				JSONObject jsonObject = new JSONObject(resultMap);
				CommonMethod.SystemOutLog("jsonObject", jsonObject);
				// "" + opt turns a missing result into the text null, which fails the success
				// check instead of throwing.
				commoditylistresult = "" + jsonObject.opt("result");
				// 判断result
				if (commoditylistresult.equals("success")) {
					// A rows value that is not a JSON array throws ClassCastException, which the
					// catch below absorbs, leaving commoditylist unchanged.
					commoditylist = (JSONArray) jsonObject.opt("rows");
					CommonMethod.SystemOutLog("commoditylist", commoditylist);
				} else {
					// opt returns JSONObject.NULL for an explicit JSON null, so both checks are
					// needed to keep the literal text null out of the toast.
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) {
						commoditylistinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("commoditylistinfo",
								commoditylistinfo);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Parses the cached response the same way UpdateAdvert does, but does not update map.
	 */
	public void UpdateCacheAdvert(){
		//获得缓存数据
		//读数据
		String resultMap = null;
		//文件是否存在
		File newsFile = new File(ApplicationConfig.advertsavePath, "advertdate106.txt");
		if(newsFile.exists()){
			FileReader reader = null;
			try {
				reader = new FileReader(newsFile);
				BufferedReader breader = new BufferedReader(reader);
				StringBuffer buff = new StringBuffer();
				String tem = null;
				// readLine drops line breaks, so the file's lines are joined into one string
				// before JSON parsing.
				while((tem = breader.readLine()) != null){
					buff.append(tem);
				}
				resultMap = buff.toString();
				breader.close();
				reader.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					// Closes the reader again in case reading threw before the closes above ran.
					if (reader != null) reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// 获取广告信息
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				CommonMethod.SystemOutLog("jsonObject", jsonObject);
				commoditylistresult = "" + jsonObject.opt("result");
				// 判断result
				if (commoditylistresult.equals("success")) {
					commoditylist = (JSONArray) jsonObject.opt("rows");
					CommonMethod.SystemOutLog("commoditylist", commoditylist);
				} else {
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) {
						commoditylistinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("commoditylistinfo",
								commoditylistinfo);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Fetches one product by id into commodity, or a failure message into commodityinfo; only
	 * JSONException is caught.
	 */
	public void UpdateCommodity(String productid) {
		// 获取商品详情
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "productService");
		param.put("method", "getProductInfo");
		param.put("productId", productid);
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				commodityresult = "" + jsonObject.opt("result");
				// 判断result
				if (commodityresult.equals("success")) {
					CommonMethod.SystemOutLog("commodityresult", commodityresult);
					commodity = (JSONObject) jsonObject.opt("resultMap");
					CommonMethod.SystemOutLog("commodity", commodity);
				} else {
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) {
						commodityinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("commodityinfo",
								commodityinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void UpdateOrgNotes() {
		// 请求数据
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "newsService");
		param.put("method", "getMcNotes");
		// Notes are requested for the booked organisation's ORG_ID, of the registration-notice
		// type.
		param.put("orgId", "" + regorg.opt("ORG_ID"));
		param.put("notesTypeCode", "regNotice");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				orgnotesresult = "" + jsonObject.opt("result");
				if (orgnotesresult.equals("success")) {
					CommonMethod.SystemOutLog("orgnotesresult", orgnotesresult);
					orgnoteslist = (JSONArray) jsonObject.opt("notes");
					CommonMethod.SystemOutLog("orgnoteslist", orgnoteslist);
				} else {
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) {
						orgnotesinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("orgnotesinfo", orgnotesinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Clicks on these views go to the activity, which forwards them to its EventActivity.
	 */
	private void InitListener() {
		SetOnClickListener(R.id.regsuccess_tv_gohomepage);
 		SetOnClickListener(R.id.regsuccess_tv_goregrecord);
 		SetOnClickListener(R.id.regsuccess_iv_advertimg);
		SetOnClickListener(R.id.regsuccess_tv_freeconsult);
		SetOnClickListener(R.id.regsuccess_tv_accompany);
		SetOnClickListener(R.id.regsuccess_rl_popwindowbglayout);
		SetOnClickListener(R.id.regsuccess_tv_popwindowgonew);
		SetOnClickListener(R.id.regsuccess_tv_popwindowgoon);
		SetOnClickListener(R.id.regsuccess_tv_notes);
		SetOnClickListener(R.id.regsuccess_rl_notespopwindowbglayout);
		SetOnClickListener(R.id.regsuccess_tv_notespopwindowcancel);
	}

	private void InitAdapter() {

	}

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ConstDefault.HandlerMessage.RegSuccess_UpdateAdvert:// 获得广告
				// On success the loading dialog stays up until the notes step finishes; on failure
				// it is dismissed here. The notes request also starts when the rows array is
				// missing.
				if(commoditylistresult != null	&& commoditylistresult.equals("success")) {
					if (commoditylist != null) {
						//写一个缓存文件
						m_context.FileWriteToSdCard(map, ApplicationConfig.advertsavePath, "advertdate106.txt");
						//取到返回数据
						JSONObject obj = (JSONObject) commoditylist.opt(0);
						if(obj != null){
							imageLoader.displayImage("http://www.clinic-portal.example" + obj.opt("IMAGE_URL"), m_advertimg,options); //加载网络图片
						}else{
							m_advertimg.setImageResource(R.drawable.commodityclassify_defaultimg);
						}
					}
					// 开启一个子线程
					new Thread() {
						@Override
						public void run() {
							UpdateOrgNotes();// 查询注意事项
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegSuccess_UpdateOrgNotes);// 发送消息
						}
					}.start();
				} else {
					if (commoditylistinfo != null) {
						Toast.makeText(m_context, commoditylistinfo,
								Toast.LENGTH_SHORT).show();
					}
					if(m_context.m_dataloading.isShowing()){
						m_context.m_dataloading.dismiss();
					}
				}
				break;
			case ConstDefault.HandlerMessage.RegSuccess_UpdateOrgNotes:// 查询注意事项
				CommonMethod.SystemOutLog("-----UserInfo_UpdateOrgNotes-----", null);
				// 判断result
				if (orgnotesresult != null && orgnotesresult.equals("success")) {
					//赋值
					JSONObject obj = (JSONObject) orgnoteslist.opt(0);
					if(obj != null){
						m_promptbottom.setText(Html.fromHtml(""+obj.opt("NOTES_TEXT")));
					}else{
						m_promptbottom.setText(m_context.getResources().getString(R.string.regsuccess_promptbottom));
					}
				} else {
					Toast.makeText(m_context, orgnotesinfo, Toast.LENGTH_SHORT)
							.show();
				}
				// Dismissing the dialog here, whatever the outcome, ends the loading state begun
				// in InitData.
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			}
		}
	};

	// ************************监听事件************************
	// 设置点击监听事件
	private void SetOnClickListener(int id) {
		View view = (View) m_context.findViewById(id);
		// Views absent from the layout or not clickable are skipped without error.
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
	
}
