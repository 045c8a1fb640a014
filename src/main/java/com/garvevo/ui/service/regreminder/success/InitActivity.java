/*
 * Loads and shows the advert on the success screen. The constructor finds the image view, builds
 * the display options and starts a worker thread. That thread fills commoditylistresult,
 * commoditylist and commoditylistinfo, either from the cache file advertdate106.txt or from the
 * advert web service. It then posts a message to handler, which runs on the UI thread and does
 * four things: it writes the raw response back to the cache, shows the first advert image or the
 * default drawable, toasts any failure text, and dismisses the loading dialog. EventActivity reads
 * commoditylist later, when the advert is clicked.
 */
package com.garvevo.ui.service.regreminder.success;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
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

/**
 * 提交登记提醒设置成功界面,初始化类
 */

public class InitActivity {
	public RegReminderSuccessActivity m_context=null;
	public ImageView m_advertimg = null;//广告
	/**
	 * Raw response text. Only UpdateAdvert sets it; a cache read leaves it as it was.
	 */
	public String map =null;//广告接口返回的原始数据
	
	/**
	 * Field initializers, including options = null and handler, run before this body. So the
	 * options that InitData builds are not overwritten, and handler already exists when the worker
	 * thread posts to it.
	 */
	public InitActivity(RegReminderSuccessActivity context) {
		super();
		this.m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	/**
	 * 初始化界面数据
	 * @return void
	 */
	private void InitData() {
		m_advertimg = (ImageView) m_context.findViewById(R.id.regremindersuccess_iv_advertimg);//广告
		 
		//初始化广告的属性
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.commodityclassify_defaultimg) //设置图片在下载期间显示的图片
		.showImageForEmptyUri(R.drawable.commodityclassify_defaultimg)//设置图片Uri为空或是错误的时候显示的图片
		.showImageOnFail(R.drawable.commodityclassify_defaultimg) //设置图片加载/解码过程中错误时候显示的图片
		.considerExifParams(true)
		.cacheInMemory(true)//设置下载的图片是否缓存在内存中
		.cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
		.imageScaleType(ImageScaleType.NONE) //设置图片以如何的编码方式显示
		.bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
		.delayBeforeLoading(100)//下载前的延迟时间
		.build();//构建完成
		//获取广告，先判断是否需要读取缓存
		if(ServiceFragment.isAdNeesCache){
			// With the cache flag set, the ad file is read if it exists and the network is used
			// otherwise. Every path shows the loading dialog and ends by posting RegreminderSuccess_UpdateAdvert.
			CommonMethod.SystemOutLog("-----广告需要读缓存-----", null);
			File newsFile = new File(ApplicationConfig.advertsavePath, "advertdate106.txt");
			// This check only chooses the path. UpdateCacheAdvert checks for the file again before
			// reading it.
			if(newsFile.exists()){
				CommonMethod.SystemOutLog("-----文件存在读缓存-----", null);
				//如果存在本地缓存再读
				m_context.m_dataloading.show();
				new Thread(){
					@Override
					public void run() {
						UpdateCacheAdvert();
						// The result goes back as message RegreminderSuccess_UpdateAdvert so the UI is only touched on the
						// thread that owns handler.
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegreminderSuccess_UpdateAdvert);
					};
				}.start();
			}else{
				//没有本地缓存读数据库
				CommonMethod.SystemOutLog("-----文件不存在读数据-----", null);
				m_context.m_dataloading.show();
				new Thread(){
					@Override
					public void run() {
						UpdateAdvert();
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegreminderSuccess_UpdateAdvert);
					};
				}.start();
			}
		}else{
			m_context.m_dataloading.show();
			//网络请求需在子线程中进行
			new Thread(){
				@Override
				public void run() {
					UpdateAdvert();
					handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegreminderSuccess_UpdateAdvert);
				};
			}.start();
		}
	}

	/**
	 * 监听
	 * @return void
	 */
	private void InitListener() {
		// Views that are missing or not clickable get no listener (see SetOnClickListener).
		SetOnClickListener(R.id.regremindersuccess_tv_goback);//返回
		SetOnClickListener(R.id.regremindersuccess_iv_advertimg);//广告
	}

	/**
	 * 下载适配器
	 * @return void
	 */
	private void InitAdapter() {
	}
	
	/********************************数据请求部分**********************************************/

	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Built in InitData and passed to every displayImage call. It makes ImageLoader show the
	 * default drawable while loading, for an empty URI and on failure.
	 */
	public DisplayImageOptions options=null;
	public String commoditylistresult =null;
	public String commoditylistinfo =null;
	public JSONArray commoditylist =null;

	public String commodityresult =null;
	public String commodityinfo =null;
	public JSONObject commodity =null;

	/**
	 * Blocks on RegAction.callMethod, which is why it only runs on a worker thread. On result
	 * "success" the rows array goes to commoditylist. Otherwise any info text goes to
	 * commoditylistinfo. For example, {"result":"fail","info":"x"} sets commoditylistinfo to "x"
	 * and leaves commoditylist untouched.
	 */
	public void UpdateAdvert(){
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("service", "advertService");
		params.put("method", "getAdverts");
		params.put("IS_ACTIVE", "1");
		params.put("USE_TYPE", "14");
		params.put("USE_PLACE", "106");
		String resultMap = RegAction.callMethod(params);
		// A null response changes no field. The handler then finds commoditylistresult still null
		// and takes its failure branch, which toasts only if info text was set.
		if(resultMap != null){
			try {
				//正常
				map=resultMap;
				JSONObject jsonObject = new JSONObject(resultMap);
				CommonMethod.SystemOutLog("jsonObject", jsonObject);
				// Concatenating with "" turns a missing result into the text "null". The equals
				// check then fails instead of throwing.
				commoditylistresult =""+jsonObject.opt("result");//获取返回类型result
				if(commoditylistresult.equals("success")){
					commoditylist =(JSONArray) jsonObject.opt("rows");//获取数据类型rows
					CommonMethod.SystemOutLog("commoditylist", commoditylist);
				}else{
					if(jsonObject.opt("info")!=null&&jsonObject.opt("info")!=JSONObject.NULL){
						commoditylistinfo =""+jsonObject.opt("info");//如果返回类型是失败，获取失败提示信息		
						CommonMethod.SystemOutLog("commoditylistinfo", commoditylistinfo);
					}
				}
			} catch (Exception e) {
					e.printStackTrace();
			}
		}
	}

	//读取缓存
	public void UpdateCacheAdvert(){
		// Parses the cached copy of an earlier getAdverts response in the same way as
		// UpdateAdvert, but never sets map.
		File newsFile = new File(ApplicationConfig.advertsavePath, "advertdate106.txt");
		String resultMap=null;
		if(newsFile.exists()){
			FileReader fileReader = null;
			try {
				fileReader = new FileReader(newsFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				StringBuffer sbf = new StringBuffer();
				String tem = null;
				// readLine strips line terminators, so the lines are joined without separators.
				// This is harmless for JSON, which only needs them as whitespace between tokens.
				while((tem = bufferedReader.readLine())!=null){
					sbf.append(tem);	
				}
				resultMap = sbf.toString();
				bufferedReader.close();
				fileReader.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					// Covers the case where reading throws before the close calls above run.
					if (fileReader != null) fileReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap != null){
			try {
				//正常
				JSONObject jsonObject = new JSONObject(resultMap);
				CommonMethod.SystemOutLog("jsonObject", jsonObject);
				commoditylistresult =""+jsonObject.opt("result");//获取返回类型result
				if(commoditylistresult.equals("success")){
					commoditylist =(JSONArray) jsonObject.opt("rows");//获取数据类型rows
					CommonMethod.SystemOutLog("commoditylist", commoditylist);
				}else{
					if(jsonObject.opt("info")!=null&&jsonObject.opt("info")!=JSONObject.NULL){
						commoditylistinfo =""+jsonObject.opt("info");//如果返回类型是失败，获取失败提示信息		
						CommonMethod.SystemOutLog("commoditylistinfo", commoditylistinfo);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Looks up one product by id. On "success" the resultMap object goes to commodity; otherwise
	 * any info text goes to commodityinfo. Only JSONException is caught here.
	 */
	public void UpdateCommodity(String productid){
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("service", "productService");
		params.put("method", "getProductInfo");	
		params.put("productId", productid);
		String resultMap = RegAction.callMethod(params);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap != null){
			try {
				//正常
				JSONObject jsonObject = new JSONObject(resultMap);
				commodityresult =""+jsonObject.opt("result");//获取返回类型result
				if(commodityresult.equals("success")){
					CommonMethod.SystemOutLog("commodityresult", commodityresult);
					commodity =(JSONObject) jsonObject.opt("resultMap");
					CommonMethod.SystemOutLog("commodity", commodity);
				}else{
					if(jsonObject.opt("info")!=null&&jsonObject.opt("info")!=JSONObject.NULL){
						commodityinfo =""+jsonObject.opt("info");//如果返回类型是失败，获取失败提示信息		
						CommonMethod.SystemOutLog("commodityinfo", commodityinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ConstDefault.HandlerMessage.RegreminderSuccess_UpdateAdvert://广告
				
				if(commoditylistresult != null && commoditylistresult.equals("success")){
					if(commoditylist!=null){
						// The raw response is cached only when the result is "success" and rows
						// were present. A later start that reads the cache then finds an earlier
						// good response.
						m_context.FileWriteToSdCard(map, ApplicationConfig.advertsavePath, "advertdate106.txt");
						// Only the first advert row is shown; any further rows are ignored.
						JSONObject advert =(JSONObject) commoditylist.opt(0);
						if(advert!=null){
							// The row's IMAGE_URL is appended to a fixed host prefix.
							imageLoader.displayImage("http://www.imagehost.example"+advert.opt("IMAGE_URL"), m_advertimg, options);
						}else{
							m_advertimg.setImageResource(R.drawable.commodityclassify_defaultimg);		
						}
					}
				}else{
					if(commoditylistinfo != null)
						Toast.makeText(m_context, commoditylistinfo, Toast.LENGTH_SHORT).show();
				}
				// Runs for every outcome of this message, so the dialog closes after both success
				// and failure.
				if(m_context.m_dataloading.isShowing()){
					m_context.m_dataloading.dismiss();
				}
			break;
			default:
			break;
			}
		};
	};

	/**
	 * 注册消息
	 * @param {int} id View的ID
	 */
	private void SetOnClickListener(int id) {
		// The activity itself is the listener and forwards clicks to its EventActivity.
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
}
