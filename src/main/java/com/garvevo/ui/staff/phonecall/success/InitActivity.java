/*
 * Sets up the phone-call booking success screen on behalf of its host activity. It binds the name,
 * ID card, prompt and advert views, fills and locks the user fields from the logged-in user's
 * data, and builds a coloured confirmation line from the static m_staff. It then loads advert data
 * on a background thread, from a cached file or from the remote advertService call, and stores the
 * outcome in shared fields. When the thread finishes it posts a message to handler, which runs on
 * the UI thread to cache the response, show the first advert image and dismiss the loading dialog.
 * Clicks on the bound views are routed to the host activity.
 */
package com.garvevo.ui.staff.phonecall.success;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.home.fragment.ServiceFragment;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;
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
 * 电话预约成功界面--初始化
 */
public class InitActivity{
	
	/**
	 * Host activity, which supplies the views, the loading dialog, layout toggling and file
	 * writing, and receives every click registered here.
	 */
	public PhoneCallSuccessActivity m_context = null;//父窗口
	
	/**
	 * Static, so it must be assigned before this class is constructed; InitData calls opt on it
	 * without a null check.
	 */
	public static JSONObject m_staff = null;//保存上一个界面传过来的电话预约成功的医生信息
	
	public EditText m_name = null;//预约用户的真实姓名
	public EditText m_idcard = null;//身份证号
	public TextView m_promptinfo = null;//提示信息
	
	public ImageView m_advertimg = null;//广告图片
	
	/**
	 * Raw response text from the remote advert call, written to the cache file by handler; only
	 * UpdateAdvert sets it.
	 */
	public String map = null;//查询广告所有信息字符串(接口)
	public String commoditylistresult = null;//查询广告结果(接口)
	public String commoditylistinfo = null;//查询广告相关说明(接口)
	public JSONArray commoditylist = null;//广告信息列表(接口)
	public String commodityresult = null;//查询商品结果(接口)
	public String commodityinfo = null;//查询商品相关说明(接口)
	public JSONObject commodity = null;//商品信息列表(接口)
	
	private ImageLoader imageLoader = ImageLoader.getInstance();
	
	public DisplayImageOptions options = null;//图片加载配置
	
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case ConstDefault.HandlerMessage.PhoneCallSuccess_UpdateAdvert:
					// Any result other than "success", including a null one left by a failed
					// request, falls to the toast branch.
					if (commoditylistresult != null && commoditylistresult.equals("success")) {
						if (commoditylist != null) {
							//广告缓存数据
							m_context.FileWriteToSdCard(map, ApplicationConfig.advertsavePath, "advertdate106.txt");
							// Only the first row is used; opt(0) returns null for an empty array,
							// which selects the default drawable.
							JSONObject obj = (JSONObject)commoditylist.opt(0);
							if (obj != null) {
								// IMAGE_URL is treated as a path and appended to a fixed host.
								imageLoader.displayImage("http://www.adimages.example" + obj.opt("IMAGE_URL"), m_advertimg, options);
							}
							else {
								m_advertimg.setImageResource(R.drawable.commodityclassify_defaultimg);
							}
						}
					}
					else {
						Toast.makeText(m_context, commoditylistinfo, Toast.LENGTH_SHORT).show();
					}
					// Runs on every outcome, so the dialog shown before the worker started is
					// always closed.
					if (m_context.m_dataloading.isShowing()) {
						m_context.m_dataloading.dismiss();
					}
					break;
			}
		}
	};
	
	public InitActivity(PhoneCallSuccessActivity context){
		m_context = context;
		InitData();//初始化控件
		InitListener();//初始化监听
		InitAdapter();//适配器
	}
	
	/**
	 * 初始化控件
	 */
	private void InitData(){
		m_name = (EditText)m_context.findViewById(R.id.phonecallsuccess_et_userinfoname);
		m_idcard = (EditText)m_context.findViewById(R.id.phonecallsuccess_et_userinfoidcard);
		m_promptinfo = (TextView)m_context.findViewById(R.id.phonecallsuccess_tv_promptinfo);
		m_advertimg = (ImageView)m_context.findViewById(R.id.phonecallsuccess_iv_advertimg);//广告图标
		
		// The same placeholder covers loading, an empty URI and failure; images are cached in
		// memory and on disk and decoded as RGB_565 without scaling.
		options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.commodityclassify_defaultimg) //默认图片
			.showImageForEmptyUri(R.drawable.commodityclassify_defaultimg) //uri为空的图片
			.showImageOnFail(R.drawable.commodityclassify_defaultimg) //加载失败图片
			.considerExifParams(true)//是否考虑JPEG图像EXIF参数（旋转，翻转）
			.cacheInMemory(true)//是否缓存到内存
			.cacheOnDisk(true)//是否缓存到硬盘
			.imageScaleType(ImageScaleType.NONE)
			.bitmapConfig(Bitmap.Config.RGB_565)//优化图片色彩
			.delayBeforeLoading(100)//下载前的延迟时间
			.build();
		
		//判断数据是否完整
		//真实姓名
		if(ApplicationConfig.loginUser.get("NAME_CN") != null && (ApplicationConfig.loginUser.get("NAME_CN") + "").length() > 0){
			// A value counts as present only when it is non-null and its string form is non-empty;
			// a known name is shown read-only.
			m_name.setText(ApplicationConfig.loginUser.get("NAME_CN") + "");
			m_name.setEnabled(false);
			//身份证号
			if(ApplicationConfig.loginUser.get("ID_CARD") != null && (ApplicationConfig.loginUser.get("ID_CARD") + "").length() > 0){
				m_idcard.setText(ApplicationConfig.loginUser.get("ID_CARD") + "");
				m_idcard.setEnabled(false);
				// The input layout is hidden only when both name and ID card are known; if either
				// is missing it is shown.
				m_context.LayoutShowOrHide(R.id.phonecallsuccess_ll_userinfolayout, false);//不展示用户信息输入框
			}
			else{
				m_idcard.setText("");
				m_idcard.setEnabled(true);
				m_context.LayoutShowOrHide(R.id.phonecallsuccess_ll_userinfolayout, true);//展示用户信息输入框
			}
		}
		else{
			m_name.setText("");
			m_name.setEnabled(true);
			m_context.LayoutShowOrHide(R.id.phonecallsuccess_ll_userinfolayout, true);//展示用户信息输入框
			//身份证号
			if(ApplicationConfig.loginUser.get("ID_CARD") != null && (ApplicationConfig.loginUser.get("ID_CARD") + "").length() > 0){
				m_idcard.setText(ApplicationConfig.loginUser.get("ID_CARD") + "");
				m_idcard.setEnabled(false);
			}
			else{
				m_idcard.setText("");
				m_idcard.setEnabled(true);
			}
		}
		
		if(m_staff.opt("STAFF_NAME") != null){
			// The text ends with the four characters 咨询记录, which the spans below colour
			// separately.
			String textstr = "您已经成功订购 " + m_staff.opt("STAFF_NAME") + " 医生的电话咨询服务\n订单信息可查看咨询记录";
			SpannableStringBuilder builder = new SpannableStringBuilder(textstr);
			ForegroundColorSpan normalSpan = new ForegroundColorSpan(Color.rgb(102, 102, 102));//666666
			ForegroundColorSpan SpecialSpan = new ForegroundColorSpan(Color.rgb(53, 138, 228));//358ae4
			// Split at length-4, so everything up to the last four characters is grey and those
			// four characters are blue.
			builder.setSpan(normalSpan, 0, textstr.length()-4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			builder.setSpan(SpecialSpan, textstr.length()-4, textstr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			m_promptinfo.setText(builder);//提示信息
		}
		
		// The cache is read only when this flag is set and the file exists; every other case
		// fetches from the network.
		if(ServiceFragment.isAdNeesCache){//true:需要读缓存; false:不需要读缓存(加载网络数据)
			CommonMethod.SystemOutLog("-----广告需要读缓存-----", null);
			File newsFile = new File(ApplicationConfig.advertsavePath, "advertdate106.txt");
			if(newsFile.exists()){//文件存在读缓存
				CommonMethod.SystemOutLog("-----文件存在读缓存-----", null);
				// The dialog is shown before the thread starts, and handler dismisses it.
				m_context.m_dataloading.show();
				new Thread(){
					public void run() {
						UpdateCacheAdvert();//根据缓存读广告信息
						// The message is sent even when loading or parsing failed, so handler
						// always runs and closes the dialog.
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.PhoneCallSuccess_UpdateAdvert);
					};
				}.start();
			}
			else{//文件不存在读数据
				CommonMethod.SystemOutLog("-----文件不存在读数据-----", null);
				m_context.m_dataloading.show();
				new Thread(){
					public void run() {
						UpdateAdvert();//广告数据
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.PhoneCallSuccess_UpdateAdvert);
					};
				}.start();
			}
		}
		else{
			m_context.m_dataloading.show();
			new Thread(){
				public void run() {
					UpdateAdvert();//广告数据
					handler.sendEmptyMessage(ConstDefault.HandlerMessage.PhoneCallSuccess_UpdateAdvert);
				};
			}.start();
		}
	}
	
	/**
	 * 初始化监听
	 */
	private void InitListener(){
		// A view that is not found, or is not clickable, gets no listener.
		SetOnClickListener(R.id.phonecallsuccess_iv_back);//返回
		SetOnClickListener(R.id.phonecallsuccess_tv_gocall);//返回电话咨询主页
		SetOnClickListener(R.id.phonecallsuccess_tv_consultrecords);//跳转到咨询记录
		SetOnClickListener(R.id.phonecallsuccess_iv_advertimg);//广告图标跳转
	}
	
	/**
	 * 适配器
	 */
	private void InitAdapter(){
		
	}
	
	/**
	 * 广告数据
	 */
	public void UpdateAdvert(){
		// Requests active adverts of type 14 at place 106; the cache file advertdate106.txt holds
		// this response.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "advertService");
		param.put("method", "getAdverts");
		param.put("IS_ACTIVE", "1");//状态
		param.put("USE_TYPE", "14");//类型
		param.put("USE_PLACE", "106");//位置
		
		// Blocking network call, so this method must run off the UI thread, as InitData does.
		String resultMap = RegAction.callMethod(param);
		
		if(resultMap != null){
			try {
				// The raw text is kept before parsing, so map is set even when parsing fails.
				map = resultMap;
				JSONObject jsonObject = new JSONObject(resultMap);
				CommonMethod.SystemOutLog("jsonObject", jsonObject);
				commoditylistresult = (String)jsonObject.opt("result");
				// A missing result key leaves commoditylistresult null and this throws; the catch
				// below absorbs it, leaving the list fields unchanged.
				if(commoditylistresult.equals("success")){
					commoditylist = (JSONArray)jsonObject.opt("rows");
					CommonMethod.SystemOutLog("commoditylist", commoditylist);
				}
				else{
					commoditylistinfo = (String)jsonObject.opt("info");
					CommonMethod.SystemOutLog("commoditylistinfo", commoditylistinfo);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 从本地缓存读取广告数据
	 */
	public void UpdateCacheAdvert(){
		File newsFile = new File(ApplicationConfig.advertsavePath, "advertdate106.txt");
		String resultMap = null;
		if(newsFile.exists()){
			FileReader reader = null;
			try {
				reader = new FileReader(newsFile);
				BufferedReader breader = new BufferedReader(reader);
				StringBuffer buff = new StringBuffer();
				String tem;
				// readLine strips line terminators, so the lines are joined with no separators.
				while( (tem = breader.readLine()) != null){
					buff.append(tem);
				}
				resultMap = buff.toString();//拿到整个本地缓存内容
				breader.close();
				reader.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					// Also closes the reader on the failure paths; closing an already closed
					// FileReader has no effect.
					if (reader != null) reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		CommonMethod.SystemOutLog("resultMap", resultMap);
		// Parsed the same way as UpdateAdvert, but map is not set here, so handler has no raw text
		// from the cache path.
		if(resultMap != null){
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				CommonMethod.SystemOutLog("jsonObject", jsonObject);
				commoditylistresult = (String)jsonObject.opt("result");
				if(commoditylistresult.equals("success")){
					commoditylist = (JSONArray)jsonObject.opt("rows");
					CommonMethod.SystemOutLog("commoditylist", commoditylist);
				}
				else{
					commoditylistinfo = (String)jsonObject.opt("info");
					CommonMethod.SystemOutLog("commoditylistinfo", commoditylistinfo);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 查询商品信息
	 * @param productid
	 */
	public void UpdateCommodity(String productid){
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "productService");
		param.put("method", "getProductInfo");
		param.put("productId", productid);

		String resultMap = RegAction.callMethod(param);
		
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap != null){
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				commodityresult = (String)jsonObject.opt("result");
				if(commodityresult.equals("success")){
					CommonMethod.SystemOutLog("commodityresult", commodityresult);
					// On success the product details are under the resultMap key.
					commodity = (JSONObject)jsonObject.opt("resultMap");
					CommonMethod.SystemOutLog("commodity", commodity);
				}
				else{
					commodityinfo = (String)jsonObject.opt("info");
					CommonMethod.SystemOutLog("commodityinfo", commodityinfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void SetOnClickListener(int id){
		View view = m_context.findViewById(id);
		if(view != null && view.isClickable()){
			view.setOnClickListener(m_context);
		}
	}
}
