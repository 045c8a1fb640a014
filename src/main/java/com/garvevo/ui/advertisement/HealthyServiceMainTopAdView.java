/*
 * Shows a sliding banner of advert images that come from a web service or from a cached JSON file.
 * Construction builds the image-loading options and starts GetListTask. That task reads the cache
 * or calls RegAction in the background and parses the "rows" array into imageUrls. Back on the
 * main thread it calls initUI, which writes fresh data to the cache, inflates the pager and dots,
 * and starts auto-play. MyPagerAdapter reports a huge page count and maps each position to a
 * reused ImageView by remainder, while a scheduled executor posts to handler every ten seconds to
 * move one page ahead; detaching stops that timer and reattaching restarts it.
 */
package com.garvevo.ui.advertisement;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.home.fragment.ServiceFragment;
import com.garvevo.webservice.RegAction;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class HealthyServiceMainTopAdView extends FrameLayout{
	private ViewPager viewPager;
	/**
	 * Receives the row object of a tapped image; set it through setonClick before the user can
	 * tap, since each click listener calls it directly.
	 */
	ICoallBack icallBack=null;
	private ImageLoader imageLoader=ImageLoader.getInstance();
	public DisplayImageOptions options=null;
	private List<ImageView> imageViewsList;// 滑动的图片集合
	private List<ImageView> imageViewstwoList;// 滑动的图片集合
	private List<View> dotViewsList;// 小圆点集合
	/**
	 * Rows parsed from the response; stays null until GetListTask sees a result of success.
	 */
	private JSONArray imageUrls=null;
	/**
	 * Four-entry copy of imageUrls, built and used only when there are exactly two adverts.
	 */
	private JSONArray imageUrlstwo=null;
	/**
	 * Raw response text, kept only when it came from the web service, so that initUI writes it to
	 * the cache file.
	 */
	private String imageUrlsdata=null;
	private ScheduledExecutorService scheduledExecutorService;
	private int currentItem  = 0; // 当前图片的索引号
	private Context context;
	private static final int IMAGE_COUNT=5;
	private static final int TIME_INTERVAL   = 10; // 幻灯片自动切换时间(秒)
	/**
	 * Static, and separate from the isAutoPlay field of MyPageChangeListener, which shadows it.
	 */
	private static boolean isAutoPlay = true; 	//播放控制；
	public void setonClick(ICoallBack iBack) {
		icallBack=iBack;
	}
	public HealthyServiceMainTopAdView(Context context) {
		this(context, null);
	}

	public HealthyServiceMainTopAdView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}
	public HealthyServiceMainTopAdView(Context context, AttributeSet attrs,
									   int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
		initData();
	}

	/**
	 * 开始轮播图切换
	 * */
	public void startPlay(){
		// A shut-down executor cannot be restarted, so each call builds a new one; ticks come one
		// interval after the call and then repeat, at 10 s, 20 s, 30 s and so on.
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(), TIME_INTERVAL, TIME_INTERVAL, TimeUnit.SECONDS);	}
	/**
	 * 停止轮播图切换
	 */
	public void stopPlay(){
		// Needs a prior startPlay, otherwise the executor field is still null.
		scheduledExecutorService.shutdown();
	}
	/**
	 * Set only when detaching stopped a running slideshow, so onAttachedToWindow restarts play
	 * only in that case.
	 */
	private boolean pausedOnDetach = false;
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(scheduledExecutorService != null && !scheduledExecutorService.isShutdown()){
			scheduledExecutorService.shutdown();
			pausedOnDetach = true;
		}
		// Drops any page-advance message that SlideShowTask already queued, so no page change runs
		// while the view is detached.
		handler.removeCallbacksAndMessages(null);
	}
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if(pausedOnDetach){
			pausedOnDetach = false;
			startPlay();
		}
	}
	/**
	 * 初始化数据
	 * */
	private void initData(){
		imageViewsList = new ArrayList<ImageView>();
		imageViewstwoList = new ArrayList<ImageView>();
		dotViewsList = new ArrayList<View>();
		// Loading, empty-URI and failure states all show ad_default; RGB_565 uses 2 bytes per
		// pixel instead of the 4 used by ARGB_8888.
		options=new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ad_default)
				.showImageForEmptyUri(R.drawable.ad_default)
				.showImageOnFail(R.drawable.ad_default)
				.considerExifParams(true)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.delayBeforeLoading(100)
				.build();
		// The fetch starts as soon as the view is constructed, but the UI is built only later in
		// onPostExecute, so viewPager stays null until then.
		new GetListTask().execute("");
	}
	private void initUI(final	Context context) {
		// Writes only when imageUrlsdata is non-null, i.e. when a successful list came from the
		// web service. Data read from the cache is never rewritten.
		FileWriteToSdCard(imageUrlsdata, ApplicationConfig.advertsavePath, "advertdate41.txt");
		// A missing or empty list inflates nothing, leaving this frame without children.
		if(imageUrls != null && imageUrls.length() != 0){
			// With attachToRoot set to true, the layout goes straight into this FrameLayout, so
			// the findViewById calls below search inside it.
			LayoutInflater.from(context).inflate(R.layout.adviewlayout, this, true);
			final LinearLayout dotLayout = (LinearLayout)findViewById(R.id.adview_ll_dotLayout);
			dotLayout.removeAllViews();
			// A single advert gets one page with no dots, no page listener and no timer; getCount
			// returns 1 because imageViewsList holds exactly one view.
			if(imageUrls.length()==1){
				final ImageView view=new ImageView(context);
				view.setScaleType(ImageView.ScaleType.FIT_XY);
				imageViewsList.add(view);
				viewPager=(ViewPager)findViewById(R.id.adview_vp_viewPager);
				viewPager.setFocusable(true);
				viewPager.setAdapter(new MyPagerAdapter());
				viewPager.setCurrentItem(0);
			}else if(imageUrls.length()==2){
				if(imageUrlstwo!=null){
					imageUrlstwo=null;
				}
				// 两张图时复制成四张，便于循环滑动
				imageUrlstwo=new JSONArray();
				imageUrlstwo.put((JSONObject)imageUrls.opt(0));
				imageUrlstwo.put((JSONObject)imageUrls.opt(1));
				imageUrlstwo.put((JSONObject)imageUrls.opt(0));
				imageUrlstwo.put((JSONObject) imageUrls.opt(1));
				for (int i = 0; i < imageUrlstwo.length(); i++) {
					final ImageView  view = new ImageView(context);
					// Only the first view gets a placeholder background before its image arrives.
					if(i==0){
						view.setBackgroundResource(R.drawable.ad_default);
					}

					view.setScaleType(ImageView.ScaleType.FIT_XY);
					imageViewstwoList.add(view);
				}
				// Only two dots are made for the four views, because onPageSelected reduces the
				// position modulo 2.
				final ImageView  imageView1 = new ImageView(context);
				LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				params1.leftMargin = 5;
				params1.rightMargin = 5;
				params1.gravity = Gravity.CENTER;
				dotLayout.addView(imageView1, params1);
				dotViewsList.add(imageView1);
				final ImageView  imageView2 = new ImageView(context);
				LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				params2.leftMargin = 5;
				params2.rightMargin = 5;
				params2.gravity = Gravity.CENTER;
				dotLayout.addView(imageView2, params2);
				dotViewsList.add(imageView2);

				viewPager=(ViewPager)findViewById(R.id.adview_vp_viewPager);
				viewPager.setFocusable(true);
				viewPager.setAdapter(new MyPagerAdapter());
				viewPager.setOnPageChangeListener(new MyPageChangeListener());
				// 1073741820 is close to half of Integer.MAX_VALUE, so the user can swipe
				// backwards for a long time. It also divides evenly by 4, so the first page shown
				// is view 0, the first advert.
				viewPager.setCurrentItem(1073741820);
				startPlay();
			}else {
				// Each advert adds one page view and one dot, so both lists end up as long as
				// imageUrls.
				for(int i = 0; i < imageUrls.length(); i++){
					ImageView  view = new ImageView(context);
					if(i==0){
						view.setBackgroundResource(R.drawable.ad_default);
					}
					view.setScaleType(ImageView.ScaleType.FIT_XY);
					imageViewsList.add(view);
					ImageView imageView1 = new ImageView(context);
					LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					params1.leftMargin = 5;
					params1.rightMargin = 5;
					params1.gravity = Gravity.CENTER;
					dotLayout.addView(imageView1, params1);
					dotViewsList.add(imageView1);
				}
				viewPager=(ViewPager)findViewById(R.id.adview_vp_viewPager);
				viewPager.setFocusable(true);
				viewPager.setAdapter(new MyPagerAdapter());
				viewPager.setOnPageChangeListener(new MyPageChangeListener());
				// 1073741820 also divides evenly by 3, 5 and 6, so with those counts the start
				// page maps to the first advert as well; for example 1073741820 % 3 = 0.
				viewPager.setCurrentItem(1073741820);
				startPlay();
			}
		}
	}
	private   class SlideShowTask implements Runnable {
		@Override
		public void run() {
		    // Runs on the executor thread, so it only posts a message; the page change itself
		    // happens on the handler's thread.
		    synchronized (viewPager) {
				handler.obtainMessage().sendToTarget();      
		    }
		}
	}
	/**
	 * Created without a Looper argument, so it binds to the thread that constructs the view, where
	 * the ViewPager may be touched.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Each message moves exactly one page forward; with a count of Integer.MAX_VALUE the
			// position keeps rising instead of wrapping.
			viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
		}
	};
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
		boolean isAutoPlay = false;
		@Override
		public void onPageSelected(int position) {
			
			// With two adverts imageViewsList is empty, so the remainder must be taken by 2 rather
			// than by that list's size.
			if(imageUrls.length()==2){
				position%=2;
				for(int i=0;i<dotViewsList.size();i++){
					if(i==position){
						(dotViewsList.get(position)).setBackgroundResource(R.drawable.adview_choosepoint);
					}else {
						(dotViewsList.get(i)).setBackgroundResource(R.drawable.adview_unchoosepoint);
					}
				}
				currentItem  = position;
				
			}else {
				// For example, with three adverts position 1073741821 gives 1, so the second dot
				// is marked chosen and the others unchosen.
				position =position% imageViewsList.size();
				for(int i=0;i<dotViewsList.size();i++){
					if(i==position){
						(dotViewsList.get(position)).setBackgroundResource(R.drawable.adview_choosepoint);
					}else {
						(dotViewsList.get(i)).setBackgroundResource(R.drawable.adview_unchoosepoint);
					}
				}
				currentItem  = position;
			}
		}
		
		@Override
		public void onPageScrolled(int position, float arg0, int arg2) {
		}
		
		@Override
		public void onPageScrollStateChanged(int arg0) {
			    // Records whether the last scroll came from a drag (false) or a settle (true); the
			    // idle case reads the flag.
			    switch(arg0) {
                case ViewPager.SCROLL_STATE_DRAGGING://手势滑动中
	               isAutoPlay = false;
	               break;  
                case ViewPager.SCROLL_STATE_SETTLING://界面切换中  
	               isAutoPlay = true;
                   break;  
                case ViewPager.SCROLL_STATE_IDLE://滑动结束，即切换完毕或者加载完毕  
                	if (!isAutoPlay) {  
                    }  
                    break;  
            }  
		}
	}
	
	
	private class MyPagerAdapter extends PagerAdapter{
		
		@Override
		public int getCount() {
			// With two adverts imageViewsList is empty, so its size of 0 also yields
			// Integer.MAX_VALUE; only a single advert gives a count of 1.
			if(imageViewsList.size()!=1){
			  return Integer.MAX_VALUE;
			}else{
				return 1;
			}
		}
		
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
		
		/**
		 * Pages are never removed here; a view leaves its old parent only when instantiateItem
		 * reuses it.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
		}
		/**
		 * 载入图片进去，用当前的position 除以 图片数组长度取余数是关键
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			CommonMethod.SystemOutLog("-----HealthyServiceMainTopAdView-----",null);
			Object obj=null;
			// Each branch picks the view and the row by position modulo the view count, starts the
			// image load, binds the click to that row, detaches the view from any earlier parent
			// and adds it to the pager.
			if(imageUrls.length()==1){
				final ImageView view=(ImageView)imageViewsList.get(0);
				final JSONObject object = (JSONObject) imageUrls.opt(0);
				// IMAGE_URL is a path appended to a fixed host; opt returns null for a missing
				// key, which makes the string end in "null".
				String url="http://www.adhealth.example"+ object.opt("IMAGE_URL");

				imageLoader.displayImage(url, view,options);
				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						icallBack.onClickItem(object);
					}
				});
				// Views are reused across positions and destroyItem leaves them in place, so a
				// view must leave its current parent first; addView throws for a child that
				// already has one.
				ViewParent vp =view.getParent();
				if (vp!=null){
					ViewGroup parent = (ViewGroup)vp;
					parent.removeView(view);
				}
				((ViewPager)container).addView(imageViewsList.get(0));				
				obj=imageViewsList.get(0);
				
			}else if(imageUrls.length()==2){
				// For example, position 1073741821 % 4 = 1 picks the second view and the second
				// row of imageUrlstwo.
				final ImageView view=(ImageView)imageViewstwoList.get(position% imageViewstwoList.size());
				final JSONObject object = (JSONObject) imageUrlstwo.opt(position%imageViewstwoList.size());
				String url="http://www.adhealth.example"+ object.opt("IMAGE_URL");
				imageLoader.displayImage(url, view,options);
				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						icallBack.onClickItem(object);
					}
				});
				ViewParent vp =view.getParent();
				if (vp!=null){
					ViewGroup parent = (ViewGroup)vp;
					parent.removeView(view);
				}
				((ViewPager)container).addView(imageViewstwoList.get(position % imageViewstwoList.size()));
				obj=imageViewstwoList.get(position% imageViewstwoList.size());
			}else {
				final ImageView view=(ImageView)imageViewsList.get(position% imageViewsList.size());
				final JSONObject object = (JSONObject) imageUrls.opt(position%imageViewsList.size());
				String url="http://www.adhealth.example"+ object.opt("IMAGE_URL");
				imageLoader.displayImage(url, view,options);
				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						icallBack.onClickItem(object);
					}
				});
				ViewParent vp =view.getParent();
				if (vp!=null){
					ViewGroup parent = (ViewGroup)vp;
					parent.removeView(view);
				}
				((ViewPager)container).addView(imageViewsList.get(position % imageViewsList.size()));
				obj=imageViewsList.get(position% imageViewsList.size());
				
			}
			// The returned view is what isViewFromObject later compares against by identity.
			return obj;
		}
		
		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}
		
		@Override
		public Parcelable saveState() {
			// Returning null means the pager stores no adapter state.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public void finishUpdate(View container) {
		}
	}
	
	
     /**
      * 主动回收释放图片
      */
	@SuppressWarnings("unused")
	private void destoryBitmaps() {
		ImageView imageView;
		Drawable bd;
        // Expects imageViewsList to hold at least IMAGE_COUNT views; clearing each drawable's
        // callback unlinks it from its ImageView.
        for(int i=0;i<IMAGE_COUNT;i++){
			imageView = (ImageView) imageViewsList.get(i);
			bd = imageView.getDrawable();
			if(bd != null) {bd.setCallback(null);}
        }
    }
	/**
	 * Implemented by the host to handle taps; the argument is the whole row object of the tapped
	 * advert.
	 */
	public interface ICoallBack {
		void onClickItem(JSONObject jsonObject);
	}
	/**
	 * 缓存文件
	 */
	public void FileWriteToSdCard(String newsStr,String filesavepath,String filename) {

    	File newsFile = new File(filesavepath, filename);
		if (newsFile.exists()) {//判断文件是否存在

			CommonMethod.SystemOutLog("-----\u6709\u7f13\u5b58\u6587\u4ef6-----",null);
			// A null text leaves an existing cache file untouched and only logs.
			if(newsStr != null){
				// The old file is deleted and recreated, so the new text replaces its content.
				newsFile.delete();
				try {
					newsFile.createNewFile();

					String str = newsStr.toString();

					// getBytes() without a charset uses the platform default, and the FileReader
					// in GetListTask decodes with the same default.
					byte [] bytes = str.getBytes();
					FileOutputStream out;
					try {
						out = new FileOutputStream(newsFile);// 获取文件输出流
						try {
							out.write(bytes, 0, bytes.length);
							out.close();
							CommonMethod.SystemOutLog("-----\u5199\u5165\u6587\u4ef6\u6210\u529f------",null);
						} catch (IOException e) {
							e.printStackTrace();
							try {
								out.close();
							} catch (IOException e2) {
								e2.printStackTrace();
							}
						}
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}else{
			CommonMethod.SystemOutLog("-----\u6ca1\u6709\u7f13\u5b58\u6587\u4ef6-----",null);
			// Creates missing parent directories; if that fails the write below still runs, and
			// its FileNotFoundException is caught and printed.
			if(!newsFile.getParentFile().exists()){
				CommonMethod.SystemOutLog("\u76ee\u6807\u6587\u4ef6\u6240\u5728\u76ee\u5f55\u4e0d\u5b58\u5728\uff0c\u51c6\u5907\u521b\u5efa\u5b83\uff01",null);
				if(!newsFile.getParentFile().mkdirs()){
					CommonMethod.SystemOutLog("\u521b\u5efa\u76ee\u6807\u6587\u4ef6\u6240\u5728\u76ee\u5f55\u5931\u8d25\uff01",null);
				}
			}
			if(newsStr != null){
				String str = newsStr.toString();
				byte [] bytes = str.getBytes();
				FileOutputStream out;
				try {
					out = new FileOutputStream(newsFile);// 获取文件输出流
					try {
						out.write(bytes, 0, bytes.length);
						out.close();
						CommonMethod.SystemOutLog("-----\u5199\u5165\u6587\u4ef6\u6210\u529f------",null);
					} catch (IOException e) {
						e.printStackTrace();
						try {
							out.close();
						} catch (IOException e2) {
							e2.printStackTrace();
						}
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Returns true whenever a response or cache text parses as JSON, even when result is not
	 * success; initUI then finds imageUrls null and draws nothing.
	 */
	class GetListTask extends AsyncTask<String, Integer, Boolean>{
		@Override
		protected Boolean doInBackground(String... params) {
			boolean result=false;
			try {
				// 先从缓存目录中去读广告；如果读不到，那么去调用接口读取。接口调用成功把数据写入缓存中。
				if(ServiceFragment.isAdNeesCache){
					CommonMethod.SystemOutLog("-----\u5e7f\u544a\u9700\u8981\u8bfb\u7f13\u5b58-----",null);
					File newsFile = new File(ApplicationConfig.advertsavePath, "advertdate41.txt");
					if(newsFile.exists()){
						CommonMethod.SystemOutLog("-----\u6587\u4ef6\u5b58\u5728\u8bfb\u7f13\u5b58-----",null);
						// 读文件
						FileReader fr = null;
						String resultMap = null;
						BufferedReader bf = null;
						if (newsFile.exists()) { // 判断文件是否存在

							try {
								fr = new FileReader(newsFile);
								bf = new BufferedReader(fr);

								StringBuffer buff = new StringBuffer();
								String str = null;
								// readLine drops line breaks, so a multi-line file is joined into
								// one string before parsing.
								while ((str = bf.readLine()) != null) {
									buff.append(str);
								}
								resultMap = buff.toString();
								bf.close();
								fr.close();
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							} finally {
								try {
									if (fr != null) fr.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
						CommonMethod.SystemOutLog("resultMap",resultMap);
						// When the file cannot be read, resultMap stays null and the task fails
						// without falling back to the web service.
						if(resultMap == null){
							return false;
						}else{
							// Text that is not valid JSON throws here; the outer catch prints it
							// and the task returns false.
							JSONObject jsonObject = new JSONObject(resultMap);
							String resultCode = jsonObject.opt("result") + "";
							// If rows is not a JSONArray the cast throws, the inner catch prints
							// it, and imageUrls keeps its earlier value.
							try {
								if(resultCode.equals("success")){
									imageUrls= (JSONArray) jsonObject.opt("rows");
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							result=true;
						}
					}else{
						CommonMethod.SystemOutLog("-----\u6587\u4ef6\u4e0d\u5b58\u5728\u8bfb\u6570\u636e-----",null);
						// Same request as the uncached branch below, sent through
						// RegAction.callMethod with IS_ACTIVE 1, USE_TYPE 14 and USE_PLACE 41.
						Map<String, Object> param = new HashMap<String, Object>();
						param.put("service", "advertService");
						param.put("method", "getAdverts");
						param.put("IS_ACTIVE", "1");
						param.put("USE_TYPE", "14");
						param.put("USE_PLACE", "41");

						String resultMap=RegAction.callMethod(param);
						// A null reply makes the task return false, so onPostExecute builds
						// nothing.
						if(resultMap == null){
							return false;
						}else{
							JSONObject jsonObject = new JSONObject(resultMap);
							String resultCode = jsonObject.opt("result") + "";
							try {
								if(resultCode.equals("success")){
									imageUrls= (JSONArray) jsonObject.opt("rows");
									// Set only on success, so only a successful list is ever
									// written to the cache.
									imageUrlsdata=resultMap;
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							result=true;
						}
					}
				}else{
					Map<String, Object> param = new HashMap<String, Object>();
					param.put("service", "advertService");
					param.put("method", "getAdverts");
					param.put("IS_ACTIVE", "1");
					param.put("USE_TYPE", "14");
					param.put("USE_PLACE", "41");
					String resultMap=RegAction.callMethod(param);
					if(resultMap == null){
						return false;
					}else{
						JSONObject jsonObject = new JSONObject(resultMap);
						String resultCode = jsonObject.opt("result") + "";
						try {
							if(resultCode.equals("success")){
								imageUrls= (JSONArray) jsonObject.opt("rows");
								imageUrlsdata=resultMap;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						result=true;
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// Runs on the main thread, where initUI can inflate and add views.
			if(result){
				initUI(context);
			}
		}
	}
	
}
