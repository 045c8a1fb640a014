/*
 * Loads the success screen's advert on a worker thread, either from a cached file or from the
 * advert service, then shows it through a Handler bound to the thread that built this object. The
 * worker fills the shared result fields before posting its message, and handleMessage reads them
 * afterwards. handleMessage writes the server response back to the cache file, loads the first
 * row's image with Universal Image Loader, or shows a toast with the error info, and closes the
 * loading dialog. EventActivity reads commoditylist to decide what an advert tap opens.
 */
package com.garvevo.ui.service.inoculation.success;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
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

public class InitActivity {
	public InoculationSuccessActivity m_context = null;
	public ImageView m_advertimg = null;

	/**
	 * Raw response text, set only by UpdateAdvert and written to the cache file by handleMessage.
	 */
	public String map = null;
	/**
	 * Result text plus either the rows or the error info; commoditylistresult becomes the text
	 * "null" when the response has no result key.
	 */
	public String commoditylistresult = null;
	public String commoditylistinfo = null;
	public JSONArray commoditylist = null;

	/**
	 * The same three fields for a single product, filled only by UpdateCommodity.
	 */
	public String commodityresult = null;
	public String commodityinfo = null;
	public JSONObject commodity = null;

	private ImageLoader imageLoader = ImageLoader.getInstance();// 获取实例
	public DisplayImageOptions options = null;// 配置图片加载及显示选项

	public InitActivity(InoculationSuccessActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		// The options built next show the same default drawable while loading, for an empty URI
		// and on failure, and wait 100 ms before each load.
		m_advertimg = (ImageView) m_context.findViewById(R.id.inoculationsuccess_iv_advertimg);
		//实例化配置信息类
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.commodityclassify_defaultimg)// 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.commodityclassify_defaultimg)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.commodityclassify_defaultimg)// 设置图片加载/解码过程中错误时候显示的图片
				.considerExifParams(true)// 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
				.imageScaleType(ImageScaleType.NONE)// 设置图片以如何的编码方式显示
				.bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
				.delayBeforeLoading(100)// int
										// delayInMillis为你设置的下载前的延迟时间
				.build();// 构建完成
		
		// The cache file is read only when ServiceFragment.isAdNeesCache is set and the file
		// exists; otherwise the server is called. On every path the loading dialog is shown and
		// message InoculationSuccess_UpdateAdvert is posted at the end so the dialog closes.
		if (ServiceFragment.isAdNeesCache) {
			CommonMethod.SystemOutLog("-----广告需要读缓存-----", null);
			File newsFile =new File(ApplicationConfig.advertsavePath,"advertdate106.txt");
			if (newsFile.exists()) {
				CommonMethod.SystemOutLog("-----文件存在读缓存-----", null);
				m_context.m_dataloading.show();
				new Thread() {
					public void run() {
						// The load and the sendEmptyMessage run in order on the same thread, so
						// the fields are already set when handleMessage reads them.
						UpdateCacheAdvert();
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.InoculationSuccess_UpdateAdvert);
					}
				}.start();
			}else{
				CommonMethod.SystemOutLog("-----文件不存在读数据-----", null);
				m_context.m_dataloading.show();
				new Thread() {
					public void run() {
						UpdateAdvert();
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.InoculationSuccess_UpdateAdvert);
					}
				}.start();
			}
			
		}else{
			m_context.m_dataloading.show();
			new Thread() {
				public void run() {
					UpdateAdvert();
					handler.sendEmptyMessage(ConstDefault.HandlerMessage.InoculationSuccess_UpdateAdvert);
				}
			}.start();
			
		}
		
	}

	private void InitListener() {
		SetOnClickListener(R.id.inoculationsuccess_tv_goback);
		SetOnClickListener(R.id.inoculationsuccess_iv_advertimg);
	}

	private void InitAdapter() {
		
	}
	/**
	 * Asks advertService for active adverts with USE_TYPE 14 and USE_PLACE 106. The call blocks,
	 * and it is made only from worker threads here.
	 */
	public void UpdateAdvert(){
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "advertService");
		param.put("method", "getAdverts");
		param.put("IS_ACTIVE", "1");
		param.put("USE_TYPE", "14");
		param.put("USE_PLACE", "106");

		String resultMap = RegAction.callMethod(param);
		// A null response leaves every field unset, so handleMessage sees a null result, shows
		// neither image nor toast, and just closes the dialog.
		if (resultMap != null) {
			try {
				map = resultMap;
				JSONObject jsonObject = new JSONObject(resultMap);
				CommonMethod.SystemOutLog("jsonObject", jsonObject);
				// Appending "" to opt gives the text "null" when result is missing, which fails
				// the success test instead of throwing.
				commoditylistresult = jsonObject.opt("result") + "";
				if (commoditylistresult.equals("success")) {
					// optJSONArray returns null when rows is absent or is not an array.
					commoditylist = jsonObject.optJSONArray("rows");
					CommonMethod.SystemOutLog("commoditylist", commoditylist);
				} else {
					// info is kept only when it is present and not JSON null, so JSONObject.NULL
					// never ends up as the text "null" in a toast.
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) {
						commoditylistinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("commoditylistinfo", commoditylistinfo);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Reads the cache file line by line and joins the lines with no separator. That keeps valid
	 * JSON intact, because JSON strings cannot hold raw line breaks. The text is then parsed the
	 * same way as in UpdateAdvert.
	 */
	public void UpdateCacheAdvert(){
		String resultMap = null;
		File newsFile =new File(ApplicationConfig.advertsavePath,"advertdate106.txt");
		
		if (newsFile.exists()) {
			FileReader reader = null;
			try {
				reader = new FileReader(newsFile);
				BufferedReader breader = new BufferedReader(reader);  
				String tem = null;
                StringBuffer buff = new StringBuffer();
                while ((tem = breader.readLine()) != null )
                {
                     buff.append(tem);
                }
                resultMap = new String(buff.toString());
                breader.close();
                reader.close();
                
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (reader != null) reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
		}
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				CommonMethod.SystemOutLog("jsonObject", jsonObject);
				commoditylistresult = jsonObject.opt("result") + "";
				if (commoditylistresult.equals("success")) {
					commoditylist = jsonObject.optJSONArray("rows");
					CommonMethod.SystemOutLog("commoditylist", commoditylist);
				} else {
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) {
						commoditylistinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("commoditylistinfo", commoditylistinfo);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Fetches one product's details by id; commodity is set only when result is success, and it
	 * holds whatever resultMap contains.
	 */
	public void UpdateCommodity(String productid) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "productService");
		param.put("method", "getProductInfo");
		param.put("productId", productid);

		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);

		if (resultMap != null) {

			try {
				JSONObject jsonObject = new JSONObject(resultMap);

				commodityresult = jsonObject.opt("result") + "";
				if (commodityresult.equals("success")) {
					CommonMethod.SystemOutLog("commodityresult", commodityresult);
					commodity = (JSONObject) jsonObject.opt("resultMap");
					CommonMethod.SystemOutLog("commodity", commodity);
				} else {
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) {
						commodityinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("commodityinfo", commodityinfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * The Handler is built in a field initializer, which runs before the constructor body, so it
	 * exists before InitData starts any worker thread. It is bound to the looper of the thread
	 * that constructs this object.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case ConstDefault.HandlerMessage.InoculationSuccess_UpdateAdvert:
				// A success with a null row array shows nothing but still closes the dialog.
				if (commoditylistresult != null
						&& commoditylistresult.equals("success")) {
					if (commoditylist != null) {
						// Saves the response so a later load can read it when
						// ServiceFragment.isAdNeesCache is set.
						m_context.FileWriteToSdCard(map,ApplicationConfig.advertsavePath, "advertdate106.txt");
						// Only the first row is shown, with its IMAGE_URL appended to a fixed host
						// prefix; a missing first row falls back to the default drawable.
						JSONObject m_jsonObject = (JSONObject) commoditylist.opt(0);
						if (m_jsonObject != null) {
							imageLoader.displayImage("http://www.health-portal.example" + m_jsonObject.opt("IMAGE_URL"), m_advertimg,options);
						}else {
							m_advertimg.setImageResource(R.drawable.commodityclassify_defaultimg);
						}
					}
				}else {
					if (commoditylistinfo != null) {
						Toast.makeText(m_context, commoditylistinfo, Toast.LENGTH_SHORT).show();
					}
				}
				// This runs on every outcome, so the dialog never stays open after a load.
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			
			}
		};
	};
	
	/**
	 * A view that is missing from the layout, or is not clickable, gets no listener, so its clicks
	 * never reach EventActivity.
	 */
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		if (view != null) {
			if (view.isClickable()) {
				view.setOnClickListener(m_context);
			}
		}
	}
}
