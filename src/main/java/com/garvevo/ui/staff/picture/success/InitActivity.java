/*
 * Drives the order-success screen of a PictureSuccessActivity: it binds the screen's views, fills
 * the name and ID card fields from the logged-in user, shows a coloured confirmation line, and
 * loads one advert image. The constructor runs InitData, then InitListener, then InitAdapter, so
 * the static m_staff must be set before construction. Advert data comes either from the cache file
 * advertdate106.txt or from the advertService call, always on a worker thread. Each path stores
 * its outcome in shared fields and posts PictureSuccess_UpdateAdvert. The handler then reads those
 * fields on the main thread, writes the cache file and shows the first row's image.
 * UpdateCommodity fetches one product into its own set of result fields.
 */
package com.garvevo.ui.staff.picture.success;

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

public class InitActivity {

	/**
	 * Owning activity; it supplies view lookup, the loading dialog, the cache-file writer and the
	 * click listener used by SetOnClickListener.
	 */
	public PictureSuccessActivity m_context = null;
	
	//通用成员变量...
	public static JSONObject m_staff = null;
	
	public EditText m_name = null;
	public EditText m_idcard = null;
	public TextView m_promptinfo = null;
	public ImageView m_advertimg = null;
	/**
	 * Raw JSON text of the last advertService response, set only by UpdateAdvert; the handler
	 * writes it to the cache file.
	 */
	public String map = null;
	/**
	 * Written by UpdateAdvert or UpdateCacheAdvert on the worker thread; the handler shows the
	 * image only when it equals "success", and otherwise shows a toast.
	 */
	public String commoditylistresult = null;
	//广告...
	public String commoditylistinfo = null;	
	/**
	 * The handler uses only element 0 of this array.
	 */
	public JSONArray commoditylist = null;
	//单个商品
	public String commodityresult = null;
	public String commodityinfo = null;
	public JSONObject commodity = null;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	public DisplayImageOptions options = null;	

	//-------------------------------------------------------
	
	public InitActivity(PictureSuccessActivity context){
		
		this.m_context = context;

		InitData();
		
		InitListener();
		
		//侦听适配器...
		InitAdapter();
	}

	private void InitData(){
		
		m_name = (EditText)m_context.findViewById(R.id.picturesuccess_et_userinfoname);
		m_idcard = (EditText)m_context.findViewById(R.id.picturesuccess_et_userinfoidcard);
		m_promptinfo = (TextView)m_context.findViewById(R.id.picturesuccess_tv_promptinfo);
		m_advertimg = (ImageView)m_context.findViewById(R.id.picturesuccess_iv_advertimg);
		// The same default drawable covers loading, empty URI and failure. Images are cached in
		// memory and on disk, left unscaled, decoded as RGB_565, and requested after a 100 ms
		// delay.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.commodityclassify_defaultimg)
		.showImageForEmptyUri(R.drawable.commodityclassify_defaultimg)
		.showImageOnFail(R.drawable.commodityclassify_defaultimg)
		.considerExifParams(true).cacheInMemory(true).cacheOnDisk(true)
		.imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.RGB_565)
		.delayBeforeLoading(100).build();
		
		// Any non-empty field is pre-filled and locked. The info layout is hidden only when both
		// name and ID card are present. Example: name present, ID card empty gives a locked name,
		// an editable ID card and a visible layout.
		if(ApplicationConfig.loginUser.get("NAME_CN") != null && (ApplicationConfig.loginUser.get("NAME_CN") + "").length() > 0){
			m_name.setText(ApplicationConfig.loginUser.get("NAME_CN") + "");
			m_name.setEnabled(false);
			if(ApplicationConfig.loginUser.get("ID_CARD") != null && (ApplicationConfig.loginUser.get("ID_CARD") + "").length() > 0){
				m_idcard.setText(ApplicationConfig.loginUser.get("ID_CARD") + "");
				m_idcard.setEnabled(false);
				m_context.LayoutShowOrHide(R.id.picturesuccess_ll_userinfolayout, false);
			}else{
				m_idcard.setText("");
				m_idcard.setEnabled(true);
				m_context.LayoutShowOrHide(R.id.picturesuccess_ll_userinfolayout, true);
			}
		}else{
			m_name.setText("");
			m_name.setEnabled(true);
			m_context.LayoutShowOrHide(R.id.picturesuccess_ll_userinfolayout, true);
			if(ApplicationConfig.loginUser.get("ID_CARD") != null && (ApplicationConfig.loginUser.get("ID_CARD") + "").length() > 0){
				m_idcard.setText(ApplicationConfig.loginUser.get("ID_CARD") + "");
				m_idcard.setEnabled(false);
			}else{
				m_idcard.setText("");
				m_idcard.setEnabled(true);
			}			
		}
		
		// The last four characters get the blue span and the rest grey. Example: a 40-character
		// text gets grey over 0 to 36 and blue over 36 to 40.
		if(m_staff.opt("STAFF_NAME") != null){
			String textstr = "您已经成功订购 "+ m_staff.opt("STAFF_NAME") +" 医生的图文咨询服务\n订单信息可查看咨询记录";
			
			SpannableStringBuilder builder = new SpannableStringBuilder(textstr);

			ForegroundColorSpan normalSpan = new ForegroundColorSpan(Color.rgb(102, 102, 102));
			ForegroundColorSpan SpecialSpan = new ForegroundColorSpan(Color.rgb(53, 138, 228));
			
			builder.setSpan(normalSpan, 0, textstr.length() - 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			builder.setSpan(SpecialSpan, textstr.length() - 4, textstr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			
			m_promptinfo.setText(builder);
		}
		
		//是否为有效期内...
		if(ServiceFragment.isAdNeesCache == true) {
			
			//需要读缓存...
			CommonMethod.SystemOutLog("-----广告需要读缓存-----",null);
			
			//读缓存存在文件则读缓存，不存在，则请求数据...
			File newsFile = new File(ApplicationConfig.advertsavePath,"advertdate106.txt");
			// Both branches show the loading dialog before starting the thread. Every path ends by
			// posting PictureSuccess_UpdateAdvert, which is the only place the dialog is dismissed.
			if(newsFile.exists()){
				
				//存在文件则读取缓存...
				CommonMethod.SystemOutLog("-----文件存在读缓存-----",null);
					
				m_context.m_dataloading.show();
				
				new Thread() {
		
					public void run() {
						
						//1:从缓存中读广告...
						UpdateCacheAdvert();
																				
						//向handler发送消息，更新UI
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.PictureSuccess_UpdateAdvert);			
					}
				}.start();
			}else{
				
				//不存在，则请求数据...
				CommonMethod.SystemOutLog("-----文件不存在读数据-----",null);
				
				m_context.m_dataloading.show();
				
				new Thread() {
					
					public void run() {
						
						//1:获取广告...
						UpdateAdvert();
						
						//向handler发送消息，更新UI
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.PictureSuccess_UpdateAdvert);			
					}
				}.start();
			}			
		}else{
			
			//不需要读缓存...
			m_context.m_dataloading.show();
			
			new Thread() {
				
				public void run() {
					
					//1:获取广告...
					UpdateAdvert();
					
					//向handler发送消息，更新UI
					handler.sendEmptyMessage(ConstDefault.HandlerMessage.PictureSuccess_UpdateAdvert);			
				}
			}.start();
		}
		
		return;
	}
	
	/**
	 * Created while the constructor runs in the activity's onCreate, so it is bound to the main
	 * looper and may touch views.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			
			switch(msg.what) {
			
			case ConstDefault.HandlerMessage.PictureSuccess_UpdateAdvert:
			{

				//回调函数..
				if(commoditylistresult != null && commoditylistresult.equals("success")) {
					
					//成功...
					if(commoditylist != null){
						
						//保存JSON为文件...
						{
							
							// Saves the response so a later visit with isAdNeesCache set can read
							// it back through UpdateCacheAdvert.
							m_context.FileWriteToSdCard(map, ApplicationConfig.advertsavePath, "advertdate106.txt");
						}
						
						// opt returns null for an empty array, so an empty rows list falls back to
						// the default image.
						JSONObject obj = (JSONObject) commoditylist.opt(0);
						if(obj != null){
							
							imageLoader.displayImage("http://www.healthapp.example" + obj.opt("IMAGE_URL"), m_advertimg, options);
						}else{
							
							m_advertimg.setImageResource(R.drawable.commodityclassify_defaultimg);
						}
					}				
				}else{
					
					//失败...
					Toast.makeText(m_context, commoditylistinfo, Toast.LENGTH_SHORT).show();
				}
				
				if(m_context.m_dataloading.isShowing()){
					
					m_context.m_dataloading.dismiss();
				}				
				
				break;
			}
			
			default:
				break;
			}
		};
	};
	
	private void InitListener(){
		
		// Each view is registered only if it exists and is clickable. Clicks go to the activity's
		// onClick, which forwards them to EventActivity.
		SetOnClickListener(R.id.picturesuccess_iv_back);
		SetOnClickListener(R.id.picturesuccess_tv_goconsult);
		SetOnClickListener(R.id.picturesuccess_tv_consultrecords);
		SetOnClickListener(R.id.picturesuccess_iv_advertimg);
		
		return;
	}
	
	private void InitAdapter(){
			
		return;
	}
	
	//获取广告...
	@SuppressWarnings("deprecation")
	public void UpdateAdvert(){
		
		//获取广告...
		Map<String, Object> param = new HashMap<String, Object>();
		// USE_PLACE 106 matches the name of the cache file advertdate106.txt.
		param.put("service", "advertService");
		param.put("method", "getAdverts");	
		param.put("IS_ACTIVE", "1");//是否显示...
		param.put("USE_TYPE", "14");
		param.put("USE_PLACE", "106");
		// A null response leaves every result field untouched, so the handler sees whatever values
		// those fields already held.
		String resultMap = RegAction.callMethod(param);
		if (resultMap != null) {
			try {

				//保存JSON到成员变量...
				map = resultMap;

				//获取返回JSON...
				JSONObject jsonObject = new JSONObject(resultMap);	
				CommonMethod.SystemOutLog("jsonObject", jsonObject);

				//取result结果...
				commoditylistresult = (String)jsonObject.opt("result");
				// Runs on a worker thread and only sets fields; the handler reads them after
				// message PictureSuccess_UpdateAdvert.
				if(commoditylistresult.equals("success")){
							
					//result成功...
					commoditylist = (JSONArray)jsonObject.opt("rows");
					CommonMethod.SystemOutLog("commoditylist", commoditylist);
				}else{
					
					//取提示信息...
					commoditylistinfo = (String)jsonObject.opt("info");	
					CommonMethod.SystemOutLog("commoditylistinfo", commoditylistinfo);					
				}					
			} catch (Exception e) {
				e.printStackTrace();
			}
		}		

		return;
	}
	
	//从缓存中获取广告...
	@SuppressWarnings("deprecation")
	public void UpdateCacheAdvert() {
		
		// Rechecks the file InitData tested. If it is gone by now, resultMap stays null and no
		// field is set.
		File newsFile = new File(ApplicationConfig.advertsavePath,"advertdate106.txt");
		
		String resultMap = null;
		FileReader reader = null;
		BufferedReader breader = null;
		
		if(newsFile.exists()){
			
			try {
				
				//读取缓存文件...
				reader = new FileReader(newsFile);
		        breader = new BufferedReader(reader);

		        String tem = "";

		        StringBuffer buff = new StringBuffer();

		        // readLine strips line terminators, so lines are joined with no separator between
		        // them.
		        while ((tem = breader.readLine()) != null) {
		        	
		            buff.append(tem);
		        }
		        
		        resultMap = buff.toString();
		        
		        //关闭...
		        breader.close();
		        reader.close();				
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Closes the readers again on every path. A second close of these readers does
				// nothing, so the success path is unaffected.
				try {
					if (breader != null) {
						breader.close();
					}
					if (reader != null) {
						reader.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		CommonMethod.SystemOutLog("resultMap", resultMap);
		
		// Parses the same way as UpdateAdvert, but map is not assigned here.
		if (resultMap != null) {
			try {
				
				//获取返回JSON...
				JSONObject jsonObject = new JSONObject(resultMap);	
				CommonMethod.SystemOutLog("jsonObject", jsonObject);

				//取result结果...
				commoditylistresult = (String)jsonObject.opt("result");
				if(commoditylistresult.equals("success")){
							
					//result成功...
					commoditylist = (JSONArray)jsonObject.opt("rows");
					CommonMethod.SystemOutLog("commoditylist", commoditylist);
				}else{
					
					//取提示信息...
					commoditylistinfo = (String)jsonObject.opt("info");	
					CommonMethod.SystemOutLog("commoditylistinfo", commoditylistinfo);					
				}					
			} catch (Exception e) {
				e.printStackTrace();
			}
		}		

		return;
	}
	
	//获取单个商品...
	@SuppressWarnings("deprecation")
	public void UpdateCommodity(String productid){
		
		//获取商品...
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "productService");
		param.put("method", "getProductInfo");	
		param.put("productId", productid);
		
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			try {
				
				//获取返回JSON...
				JSONObject  jsonObject = new JSONObject(resultMap);				
				
				//取result结果...
				commodityresult = (String)jsonObject.opt("result");
				if(commodityresult.equals("success")){
					
					CommonMethod.SystemOutLog("commodityresult", commodityresult);
					commodity = (JSONObject) jsonObject.opt("resultMap");
					CommonMethod.SystemOutLog("commodity", commodity);
				}else{
					
					//取提示信息...
					commodityinfo = (String)jsonObject.opt("info");	
					CommonMethod.SystemOutLog("commodityinfo", commodityinfo);					
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return;
	}
	
	//---------------------------------------------------
	
	private void SetOnClickListener(int id){
		
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable()){
			
			view.setOnClickListener(m_context);
		}
		
		return;
	}
}
