/*
 * Sets up the payment-success screen's advert. The constructor finds the image view, builds the
 * image-loading options, shows the loading dialog and starts one worker thread. The worker fills
 * commoditylistresult, commoditylist or commoditylistinfo, then signals the handler, which writes
 * the cache, shows the image or a toast, and hides the dialog. UpdateCommodity follows the same
 * request-and-parse pattern for a single product, filling the commodity fields.
 */
package com.garvevo.ui.service.pregnancyr.success;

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
 * Loads the advert for place 106, from the network or from the cache file advertdate106.txt, on a
 * background thread. It then posts message PregnancyrSuccess_UpdateAdvert so the image is updated on the main thread.
 */
public class InitActivity
{
	public PregnancyrSuccessActivity m_context=null;
	public ImageView m_advertimg=null;
	/**
	 * Holds the raw network reply text, kept so the handler can write it to the cache file.
	 */
	public String map=null;
	public String commoditylistresult=null;
	public String commoditylistinfo=null;
	public JSONArray commoditylist=null;
	
	public String commodityresult=null;
	public String commodityinfo=null;
	public JSONObject commodity=null;
	private ImageLoader imageLoader=ImageLoader.getInstance();
	public DisplayImageOptions options=null;
	/**
	 * The handler is created while the activity is being built, so it runs on the main thread and
	 * may touch views, which the worker thread must not.
	 */
	@SuppressLint("HandlerLeak") public Handler handler=new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			//更新资讯广告
			case ConstDefault.HandlerMessage.PregnancyrSuccess_UpdateAdvert:
			{
				// Reads fields that the worker thread wrote before it sent PregnancyrSuccess_UpdateAdvert.
				if(commoditylistresult!=null&&commoditylistresult.equals("success"))
				{
					// A success result with no rows array leaves commoditylist null, and then
					// nothing is cached or displayed.
					if(commoditylist!=null)
					{
						//文件缓存存储
						m_context.FileWriteToSdCard(map, ApplicationConfig.advertsavePath, "advertdate106.txt");
						// Only the first advert is shown. On an empty array opt(0) returns null,
						// which falls back to the default image.
						JSONObject obj=(JSONObject)commoditylist.opt(0);
						if(obj!=null)
						{
							imageLoader.displayImage("http://www.health-portal.example"+obj.opt("IMAGE_URL"),
									m_advertimg, options);
						}
						else
						{
							m_advertimg.setImageResource(R.drawable.commodityclassify_defaultimg);
						}
					}
				}
				else 
				{
					// A failure without an info text, or a missing response, shows no toast.
					if(commoditylistinfo!=null)
					{
						Toast.makeText(m_context,commoditylistinfo, Toast.LENGTH_SHORT).show();
					}
				}
				// The dialog is dismissed on every outcome, because each worker path sends this
				// message exactly once.
				if(m_context.m_dataloading.isShowing())
				{
					m_context.m_dataloading.dismiss();
				}
			}
				break;
			}
		}
	};
	//--方法区-------------------------------------
	public InitActivity(PregnancyrSuccessActivity context)
	{
		m_context=context;
		InitData();
		InitListener();
		InitAdapter();
	}
	private void InitData()
	{
		//定义组件
		m_advertimg=(ImageView)m_context.findViewById(R.id.pregnancyrsuccess_iv_advertimg);
		// One default image covers loading, an empty address and failure. RGB_565 decoding uses
		// two bytes per pixel instead of four.
		options=new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.commodityclassify_defaultimg)//加载中图片
		.showImageForEmptyUri(R.drawable.commodityclassify_defaultimg)//地址为空时的图片
		.showImageOnFail(R.drawable.commodityclassify_defaultimg)//加载失败图片
		.considerExifParams(true)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.NONE)// 设置图片的缩放方式
		.bitmapConfig(Bitmap.Config.RGB_565) //设置图片的解码类型  
		.delayBeforeLoading(100)//下载前的延迟时间
		.build();//构建完成
		//请求广告
		if(ServiceFragment.isAdNeesCache)
		{
			CommonMethod.SystemOutLog("-----广告需要读缓存-----", null);
			File newsFile=new File(ApplicationConfig.advertsavePath, "advertdate106.txt");
			if(newsFile.exists())
			{
				CommonMethod.SystemOutLog("-----文件存在读缓存-----", null);
				// The dialog is shown on the main thread before the worker starts, and the handler
				// dismisses it.
				m_context.m_dataloading.show();
				new Thread()
				{
					@Override
					public void run()
					{
						UpdateCacheAdvert();
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.PregnancyrSuccess_UpdateAdvert);
					}
				}.start();
			}else
			{
				CommonMethod.SystemOutLog("-----文件不存在读数据-----", null);
				m_context.m_dataloading.show();
				new Thread()
				{
					@Override
					public void run()
					{
						UpdateAdvert();
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.PregnancyrSuccess_UpdateAdvert);
					}
				}.start();
			}
		}
		else
		{
			// Without the cache flag the network is always queried, even if a cache file exists.
			m_context.m_dataloading.show();
			new Thread()
			{
				@Override
				public void run()
				{
					UpdateAdvert();
					handler.sendEmptyMessage(ConstDefault.HandlerMessage.PregnancyrSuccess_UpdateAdvert);
				}
			}.start();
		}
	}
	private void InitListener()
	{
		SetOnClickListener(R.id.pregnancyrsuccess_tv_goback);
		SetOnClickListener(R.id.pregnancyrsuccess_iv_advertimg);
	}
	private void InitAdapter()
	{
	}
	//查询广告数据
	public void UpdateAdvert()
	{
		// Asks advertService.getAdverts for active adverts of use type 14 at place 106. The reply
		// text is parsed only when it is not null.
		Map<String, Object> param=new HashMap<String, Object>();
		param.put("service", "advertService");
		param.put("method", "getAdverts");
		param.put("IS_ACTIVE", "1");
		param.put("USE_TYPE", "14");
		param.put("USE_PLACE", "106");
		String resultMap=RegAction.callMethod(param);
		if(resultMap!=null)
		{
			try
			{
				map=resultMap;
				JSONObject jsonObject=new JSONObject(resultMap);//json解析
				CommonMethod.SystemOutLog("jsonObject", jsonObject);
				// The empty-string concatenation turns a missing result into the text "null",
				// which fails the success test.
				commoditylistresult=""+jsonObject.opt("result");
				if(commoditylistresult.equals("success"))
				{
					// A rows value that is not a JSON array throws ClassCastException here. The
					// catch below absorbs it, leaving commoditylist unchanged.
					commoditylist=(JSONArray)jsonObject.opt("rows");
					CommonMethod.SystemOutLog("commoditylist", commoditylist);
				}
				else 
				{
					// Both a missing key and an explicit JSON null leave commoditylistinfo unset.
					if(jsonObject.opt("info")!=null
							&&jsonObject.opt("info")!=JSONObject.NULL)
					{
						commoditylistinfo=""+jsonObject.opt("info");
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
	//查询广告缓存数据
	public void UpdateCacheAdvert()
	{
		String resultMap=null;
		File newsFile=new File(ApplicationConfig.advertsavePath, "advertdate106.txt");
		if(newsFile.exists())
		{
			FileReader reader = null;
			try
			{
				reader = new FileReader(newsFile);
				BufferedReader breader=new BufferedReader(reader);
				StringBuffer buff=new StringBuffer();
				String tem;
				// Lines are joined without separators, so JSON written across several lines still
				// parses, because line breaks between tokens are only whitespace.
				while((tem=breader.readLine())!=null)
				{
					buff.append(tem);
				}
				resultMap=buff.toString();//获取数据跟上边相同
				breader.close();
				reader.close();
			} catch (FileNotFoundException e)
			{
				e.printStackTrace();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
			finally
			{
				try {
					// Closing again after the normal close has no effect. This covers an exception
					// thrown after the reader was opened.
					if (reader != null) reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		CommonMethod.SystemOutLog("resultMap", resultMap);
		// A missing or unreadable file leaves resultMap null, so no fields are set and the handler
		// finds commoditylistresult still null.
		if(resultMap!=null)
		{
			try
			{
				JSONObject jsonObject=new JSONObject(resultMap);//json解析
				CommonMethod.SystemOutLog("jsonObject", jsonObject);
				commoditylistresult=""+jsonObject.opt("result");
				if(commoditylistresult.equals("success"))
				{
					commoditylist=(JSONArray)jsonObject.opt("rows");
					CommonMethod.SystemOutLog("commoditylist", commoditylist);
				}
				else 
				{
					if(jsonObject.opt("info")!=null
							&&jsonObject.opt("info")!=JSONObject.NULL)
					{
						commoditylistinfo=""+jsonObject.opt("info");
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
	//查询商品数据
	public void UpdateCommodity(String productid)
	{
		Map<String, Object> param=new HashMap<String, Object>();
		param.put("service", "productService");
		param.put("method", "getProductInfo");
		param.put("productId", productid);
		// Blocks the calling thread for the request, like UpdateAdvert, which is why that method
		// runs on a worker.
		String resultMap=RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap!=null)
		{
			try
			{
				JSONObject jsonObject=new JSONObject(resultMap);//json解析
				// On success commodity holds the resultMap object. On failure commodityinfo takes
				// the info text when one is present.
				commodityresult=""+jsonObject.opt("result");
				if(commodityresult.equals("success"))
				{
					CommonMethod.SystemOutLog("commodityresult", commodityresult);
					commodity=(JSONObject)jsonObject.opt("resultMap");
					CommonMethod.SystemOutLog("commodity", commodity);
				}
				else 
				{
					if(jsonObject.opt("info")!=null
							&&jsonObject.opt("info")!=JSONObject.NULL)
					{
						commodityinfo=""+jsonObject.opt("info");
						CommonMethod.SystemOutLog("commodityinfo", commodityinfo);
					}
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
	//绑定控件的监听器
	private void SetOnClickListener(int id)
	{
		View view=(View)m_context.findViewById(id);
		// Ids missing from the layout are skipped, and only clickable views get the activity as
		// their listener.
		if(view==null)
		{
			return ;
		}
		if(view.isClickable())
		{
			view.setOnClickListener(m_context);
		}
	}	
}
