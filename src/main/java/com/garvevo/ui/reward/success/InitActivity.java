/*
 * Sets up the reward-success screen: it finds the advert image, registers taps on the back icon
 * and advert, and loads the advert list on a worker thread while a loading dialog shows. The list
 * is read from a cached file when ServiceFragment.isAdNeesCache is set and the file exists;
 * otherwise it comes from the advert service. Both loaders fill commoditylistresult,
 * commoditylistinfo and commoditylist. The handler, on the UI thread, passes map to
 * FileWriteToSdCard and shows the first advert's image, or else shows a toast, and it always
 * closes the dialog. EventActivity reads the static inway to decide where leaving goes.
 */
package com.garvevo.ui.reward.success;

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
import org.json.JSONObject;

public class InitActivity
{
	public RewardSuccessActivity m_context = null;
	
	/**
	 * Static, so it is shared by all instances and outlives this screen; EventActivity branches on
	 * 0, 1 and 2.
	 */
	public static int inway = 0;
	
	public ImageView m_advertimg = null;
	
	/**
	 * Raw response text set by UpdateAdvert and passed by the handler to the cache file write;
	 * UpdateCacheAdvert does not set it.
	 */
	public String map = null;
	
	public String commoditylistresult = null;
	
	public String commoditylistinfo = null;
	
	public JSONArray commoditylist = null;
	
	public String commodityresult = null;
	
	public String commodityinfo = null;
	
	public JSONObject commodity = null;
	
	private ImageLoader imageLoader = ImageLoader.getInstance();
    
	public DisplayImageOptions options = null;
	
	public InitActivity(RewardSuccessActivity context)
	{
		m_context = context;
		
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData()
	{
		m_advertimg = (ImageView)m_context.findViewById(R.id.rewardsuccess_iv_advertimg);
		
		// One placeholder drawable covers loading, an empty URI and failure. Images are cached in
		// memory and on disk and drawn unscaled in RGB_565 after a 100 ms delay.
		options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.commodityclassify_defaultimg)
			.showImageForEmptyUri(R.drawable.commodityclassify_defaultimg)
			.showImageOnFail(R.drawable.commodityclassify_defaultimg)
			.considerExifParams(true)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.imageScaleType(ImageScaleType.NONE)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.delayBeforeLoading(100).build();
		
		// read the advert from the cached file when caching is on and the file exists, otherwise load it from the server
		if(ServiceFragment.isAdNeesCache)
		{
			CommonMethod.SystemOutLog("-----广告需要读缓存-----",null);
			
			// This file name must match the one the handler writes and the one UpdateCacheAdvert
			// reads.
			File newsFile = new File(ApplicationConfig.advertsavePath, "advertdate106.txt");
				
			if(newsFile.exists())
			{
				CommonMethod.SystemOutLog("-----文件存在读缓存-----",null);
					
				// Shown on the UI thread before the worker starts. The handler dismisses it on
				// RewardSuccess_UpdateAdvert.
				m_context.m_dataloading.show();
				
				new Thread()
				{
					public void run()
					{
						UpdateCacheAdvert();
						// RewardSuccess_UpdateAdvert is sent whether or not loading succeeded, so the dialog always
						// closes.
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.RewardSuccess_UpdateAdvert);
					};
				}.start();
			}
			else
			{
				CommonMethod.SystemOutLog("-----文件不存在读数据-----",null);
					
				m_context.m_dataloading.show();
				
				new Thread() 
				{
					public void run() 
					{
						UpdateAdvert();
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.RewardSuccess_UpdateAdvert);
					};
				}.start();
			}
		}
		else
		{
			// With caching off, the server is always asked.
			m_context.m_dataloading.show();
	
			new Thread() 
			{
				public void run() 
				{
					UpdateAdvert();
					handler.sendEmptyMessage(ConstDefault.HandlerMessage.RewardSuccess_UpdateAdvert);
				};
			}.start();
		}
	}
	
	private void InitListener()
	{
		SetOnClickListener(R.id.rewardsuccess_iv_back);
		
		SetOnClickListener(R.id.rewardsuccess_iv_advertimg);
	}
	
	private void InitAdapter()
	{
		
	}
	
	/**
	 * A listener is attached only to a view that is found and already clickable; other ids are
	 * skipped silently.
	 */
	private void SetOnClickListener(int id)
	{
		View view = m_context.findViewById(id);
		
		if(view != null)
		{
			if(view.isClickable())
			{
				view.setOnClickListener(m_context);
			}
		}
	}
	
	@SuppressLint("HandlerLeak")
	public Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) 
		{
			switch (msg.what) 
			{
				// advert list loaded
				case ConstDefault.HandlerMessage.RewardSuccess_UpdateAdvert:
				{
					// The worker sets this before sending RewardSuccess_UpdateAdvert.
					if(commoditylistresult != null && commoditylistresult.equals("success"))
					{
						if(commoditylist != null)
						{
							// Runs on every successful load, so the next cached read sees the
							// latest list.
							m_context.FileWriteToSdCard(map, ApplicationConfig.advertsavePath, "advertdate106.txt");
							
							JSONObject obj  = (JSONObject) commoditylist.opt(0);
	
							if(obj != null)
							{
								// The URL joins a fixed host prefix with the row's IMAGE_URL; if
								// that key is absent, "null" is appended.
								imageLoader.displayImage("http://www.adimages.example"+obj.opt("IMAGE_URL"), m_advertimg, options);
							}
							else
							{
								// An empty rows array leaves obj null, so the placeholder drawable
								// is shown instead.
								m_advertimg.setImageResource(R.drawable.commodityclassify_defaultimg);
							}
						}
					}
					else
					{
						// No toast appears when the load failed without an info text, for example
						// after a null response or an unreadable cache file.
						if(commoditylistinfo != null)
						{
							Toast.makeText(m_context, commoditylistinfo, Toast.LENGTH_SHORT).show();
						}
					}
					
					if(m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.dismiss();
					}
				}
				break;
			}
		};
	};
	
	/**
	 * Waits for RegAction.callMethod, so it runs on the worker started in InitData. The filter
	 * values are sent as strings. The result fields are not reset first, so on a null response
	 * they keep their earlier values; those start as null, and then the handler only closes the
	 * dialog.
	 */
	public void UpdateAdvert()
	{
		Map<String, Object> param = new HashMap<String, Object>();
		
		param.put("service", "advertService"); 
		
		param.put("method", "getAdverts");
		
		param.put("IS_ACTIVE", "1");
		
		param.put("USE_TYPE", "14");
		
		param.put("USE_PLACE", "106");
		
		String resultMap = RegAction.callMethod(param);
		
		if(resultMap != null)
		{
			JSONObject jsonObject;
			
			try 
			{
				// Stored before parsing, so map keeps the text even if parsing then fails.
				map = resultMap;
				
				jsonObject = new JSONObject(resultMap);
				
				CommonMethod.SystemOutLog("jsonObject", jsonObject);
				
				commoditylistresult = ""+jsonObject.opt("result");
				
				if(commoditylistresult.equals("success"))
				{
					// A missing rows key leaves commoditylist null, which the handler skips. A
					// value that is not an array throws ClassCastException, which the catch below
					// handles.
					commoditylist = (JSONArray) jsonObject.opt("rows");
					
					CommonMethod.SystemOutLog("commoditylist", commoditylist);
				}
				else 
				{
					if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)
					{
						commoditylistinfo = ""+jsonObject.opt("info");
						
						CommonMethod.SystemOutLog("commoditylistinfo", commoditylistinfo);
					}
				}
				
			} 
			catch (Exception e) 
			{
				// A parse or cast error is only logged; the fields keep whatever was set before
				// the error.
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Parses the cached copy of an earlier advert response under the same rules as UpdateAdvert,
	 * without touching map.
	 */
	public void UpdateCacheAdvert()
	{
		String resultMap = null;
		
		File newsFile = new File(ApplicationConfig.advertsavePath, "advertdate106.txt");
		
		// Checked again because the file may have gone since InitData looked; if it has, resultMap
		// stays null and nothing is parsed.
		if(newsFile.exists())
		{
			FileReader reader = null;
			try 
			{
				reader = new FileReader(newsFile);
				
				BufferedReader breader = new BufferedReader(reader);  
				
				StringBuffer buff = new StringBuffer();
				
				String tem;
				
				// Line breaks are dropped as the lines are joined.
				while((tem=breader.readLine()) != null)
				{
					buff.append(tem);
				}
				
				resultMap = buff.toString();
				
				breader.close();
				
			    reader.close();
			   
			   } 
			   catch (FileNotFoundException e) 
			   {
			    e.printStackTrace();
			   } 
			   catch (IOException e) 
			   {
			    e.printStackTrace();
			   }
			   finally
			   {
			    // The finally block closes the reader when an exception skipped the closes above;
			    // closing a reader a second time has no effect.
			    try {
			     if (reader != null) reader.close();
			    } catch (IOException e) {
			     e.printStackTrace();
			    }
			   }
		}
		
		CommonMethod.SystemOutLog("resultMap", resultMap);
		
		if(resultMap != null)
		{
			JSONObject jsonObject;
			
			try 
			{
				jsonObject = new JSONObject(resultMap);
				
				CommonMethod.SystemOutLog("jsonObject", jsonObject);
				
				commoditylistresult = ""+jsonObject.opt("result");
				
				if(commoditylistresult.equals("success"))
				{
					commoditylist = (JSONArray) jsonObject.opt("rows");
					
					CommonMethod.SystemOutLog("commoditylist", commoditylist);
				}
				else 
				{
					if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)
					{
						commoditylistinfo = ""+jsonObject.opt("info");
						
						CommonMethod.SystemOutLog("commoditylistinfo", commoditylistinfo);
					}
				}
				
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
	}
}
