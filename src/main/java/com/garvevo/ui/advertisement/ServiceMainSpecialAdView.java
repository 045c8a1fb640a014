/*
 * Shows a banner of advertisement images, taken from JSON rows, in a ViewPager that advances on
 * its own. The rows come from the advertService web call or from a cache file on storage.
 * Construction builds the image-loading options and starts GetListTask. Its background step fills
 * imageUrls, and also imageUrlsdata on a network fetch; onPostExecute then calls initUI on the UI
 * thread, which writes the cache and builds pages and dots for one, two or more rows.
 * MyPagerAdapter maps virtual positions onto the shared ImageView lists, MyPageChangeListener
 * highlights the matching dot, and taps pass the row's JSONObject to the callback set with
 * setonClick.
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

/**
 * 首页广告栏
 */

public class ServiceMainSpecialAdView extends FrameLayout{
	/**
	 * Seconds before the first automatic page advance and between later ones, as scheduled by
	 * startPlay.
	 */
	private static final int TIME_INTERVAL = 10;
	   private static final boolean isAutoPlay = true;
	
	
	
	
	/**
	 * Receives the JSON row of a tapped image; the click listeners built in instantiateItem read
	 * this field at tap time, not when pages are built.
	 */
	ICoallBack icallBack = null;
	 public interface ICoallBack{
		 void onClickItem(JSONObject object);
	 }
	private  Context context;
	
	/**
	 * Replaces any earlier callback; pages already on screen use the new one, since their
	 * listeners read the field when tapped.
	 */
	public void setonClick(ICoallBack iBack){
		this.icallBack = iBack;
	}
	public ServiceMainSpecialAdView(Context context) {
		this(context, null);
	}

	public ServiceMainSpecialAdView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	
	/**
	 * Both shorter constructors end here, so every instance starts the ad fetch as soon as it is
	 * constructed, before it is attached to a window.
	 */
	public ServiceMainSpecialAdView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		
		this.context = context;
		
		
		initData();
	}

	/**
	//    * 开始轮播图切换
	//    */
	   private void startPlay() {
			// A fresh executor is made each time because stopPlay shuts the old one down, and a
			// shut-down executor takes no new tasks.
			scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        	scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(), TIME_INTERVAL, TIME_INTERVAL,
     	            TimeUnit.SECONDS);
	}

	
	 /**
	//    * 停止轮播图切换
	//    */
	   private void stopPlay() {
	      // shutdown cancels further scheduled runs; a message already posted to handler can still
	      // advance one page.
	      scheduledExecutorService.shutdown();
	   }

	   @Override
	   protected void onAttachedToWindow() {
	      super.onAttachedToWindow();
	      // Restarts only after an earlier detach: the executor is null until initUI starts it
	      // (never for a single row), and isShutdown is true only after stopPlay.
	      if (scheduledExecutorService != null && scheduledExecutorService.isShutdown()) {
	         startPlay();
	      }
	   }

	   @Override
	   protected void onDetachedFromWindow() {
	      // The null check covers a detach before the fetch finished, or with a single row, when
	      // no executor was ever made.
	      if (scheduledExecutorService != null) {
	         stopPlay();
	      }
	      super.onDetachedFromWindow();
	   }
	   
	  
	   
	
	// 使用universal-image-loader读取网络图片
	private ImageLoader imageLoader = ImageLoader.getInstance();  
	public DisplayImageOptions options = null;

	/**
	 * Rows from the last successful response; written on the GetListTask worker thread and read on
	 * the UI thread after onPostExecute.
	 */
	private JSONArray imageUrls = null;
	/**
	 * When there are exactly two rows, holds them as [0,1,0,1], so the pages can use four distinct
	 * views.
	 */
	private JSONArray imageUrlstwo = null;
	
	/**
	 * Raw response text, set only on a network fetch; initUI writes it to the cache file, and
	 * while it is null the existing cache file is left as it is.
	 */
	private String imageUrlsdata = null;

	/**
	 * One ImageView per row in the single-row and three-plus cases; stays empty in the two-row
	 * case.
	 */
	private List<ImageView> imageViewsList;
	private List<ImageView> imageViewstwoList;
	/**
	 * Indicator dots, one per distinct row: none for one row, two for two rows, n for n rows.
	 */
	private List<View> dotViewsList;

	private ViewPager viewPager;

	private int currentItem = 0;

	// 定时任务
	private ScheduledExecutorService scheduledExecutorService;

	private void initData() {
		imageViewsList = new ArrayList<ImageView>();
		imageViewstwoList = new ArrayList<ImageView>();
		dotViewsList = new ArrayList<View>();

		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.ad_default) // 设置图片在加载期间显示的图片
		.showImageForEmptyUri(R.drawable.ad_default) // 设置图片Uri为空或是错误的时候显示的图片
		.showImageOnFail(R.drawable.ad_default) // 设置图片加载或解码过程中发生错误显示的图片
		.considerExifParams(true) // 设置图片可以EXIF参数
		.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
		.cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
		.imageScaleType(ImageScaleType.NONE) // 保持图片在内存中时原始尺寸
		.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
		.delayBeforeLoading(100)          //下载前的延迟时间
		.build();
		
		// doInBackground does not read the empty-string argument; the task fetches off the UI
		// thread and its result decides whether initUI runs.
		new GetListTask().execute("");
	}
	
	/**
	//    * 初始化Views等UI
	//    */
	private void initUI(Context context) {
		
		//缓存数据
		FileWriteToSdCard(imageUrlsdata,ApplicationConfig.advertsavePath,"advertdate23.txt");
		
		// The cache is written before this check, so an empty row list from a successful response
		// still replaces the cache file. With no rows, nothing is inflated and the view stays
		// empty.
		if(imageUrls==null || imageUrls.length()==0){
			return;
		}
		


		// Inflation attaches the layout to this FrameLayout, so findViewById on this view finds
		// the ViewPager and the dot container.
		LayoutInflater.from(context).inflate(R.layout.adviewlayout, this, true);
		LinearLayout dotLayout = (LinearLayout) findViewById(R.id.adview_ll_dotLayout);
		dotLayout.removeAllViews();

		// A single row gets one page and no dots, page listener or autoplay. getCount returns 1
		// because imageViewsList holds exactly one view.
		if(imageUrls.length()==1){
			ImageView view = new ImageView(context);
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			imageViewsList.add(view);

			viewPager = (ViewPager) findViewById(R.id.adview_vp_viewPager);
			viewPager.setFocusable(true);
			viewPager.setAdapter(new MyPagerAdapter());
			
			
			viewPager.setCurrentItem(0);
		}else if(imageUrls.length()==2){
			
			// 一个添加额外的数组
			if(imageUrlstwo!=null){
				imageUrlstwo = null;
			}
			// With only two views, the pages on either side of the current one fall on the same
			// view (p-1 and p+1 are equal mod 2), and instantiateItem detaches a view before
			// adding it. Repeating the rows to four gives those three pages distinct views.
			imageUrlstwo = new JSONArray();
			imageUrlstwo.put((JSONObject)imageUrls.opt(0));
			imageUrlstwo.put((JSONObject)imageUrls.opt(1));
			imageUrlstwo.put((JSONObject)imageUrls.opt(0));
			imageUrlstwo.put((JSONObject)imageUrls.opt(1));
			
			for(int i = 0;i< imageUrlstwo.length(); i++) {

				ImageView view = new ImageView(context);
				if (i == 0) {
					view.setBackgroundResource(R.drawable.ad_default);
				} 
				view.setScaleType(ImageView.ScaleType.FIT_XY);
				imageViewstwoList.add(view);
			}

				// Only two dots are added, one per real row, even though four views back the
				// pages.
				ImageView view = new ImageView(context);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.leftMargin = 5;
				layoutParams.rightMargin = 5;
				layoutParams.gravity = Gravity.CENTER;
				dotLayout.addView(view, layoutParams);
				dotViewsList.add(view);
				
				ImageView view1 = new ImageView(context);
				LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams1.leftMargin = 5;
				layoutParams1.rightMargin = 5;
				layoutParams1.gravity = Gravity.CENTER;
				dotLayout.addView(view1, layoutParams1);
				dotViewsList.add(view1);
				
			

			viewPager = (ViewPager) findViewById(R.id.adview_vp_viewPager);
			viewPager.setFocusable(true);
			viewPager.setAdapter(new MyPagerAdapter());
			viewPager.setOnPageChangeListener(new MyPageChangeListener());
			
			// 从虚拟页数的中间开始，便于向两边滑动
			int index = 1073741820;
			// The adapter reports Integer.MAX_VALUE pages, so starting near the middle leaves room
			// to swipe both ways. 1073741820 % 4 = 0, so the first page uses view 0 (the first
			// row), and its dot is pos % 2 = 0.
			viewPager.setCurrentItem(index);
			// Autoplay starts only after the pager and adapter exist, because handler dereferences
			// viewPager.
			startPlay();
		}else {
			// For n rows, each row gets one page view and one dot, and page position p shows row p
			// % n.
			for(int i = 0;i< imageUrls.length(); i++) {

				ImageView view = new ImageView(context);
				if (i == 0) {
					view.setBackgroundResource(R.drawable.ad_default);
				} 
				view.setScaleType(ImageView.ScaleType.FIT_XY);
				imageViewsList.add(view);

				ImageView dotView = new ImageView(context);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.leftMargin = 5;
				layoutParams.rightMargin = 5;
				layoutParams.gravity = Gravity.CENTER;
				dotLayout.addView(dotView, layoutParams);
				dotViewsList.add(dotView);
			}

			viewPager = (ViewPager) findViewById(R.id.adview_vp_viewPager);
			viewPager.setFocusable(true);
			viewPager.setAdapter(new MyPagerAdapter());
			viewPager.setOnPageChangeListener(new MyPageChangeListener());
			
			// 从虚拟页数的中间开始，便于向两边滑动
			int index = 1073741820;
			// 1073741820 is divisible by 3, 4 and 5, so with that many rows the first page is row
			// 0. With seven rows it leaves remainder 4 and starts on row 4.
			viewPager.setCurrentItem(index);
			startPlay();
		}
	}

	
	
	

	/**
	//    * 销毁ImageView资源，回收内存
	//    */
	private void destoryBitmaps() {
		for (int i = 0; i < IMAGE_COUNT; i++) {
			ImageView imageView = imageViewsList.get(i);
			Drawable drawable = imageView.getDrawable();
			if (drawable != null) {
				// 解除drawable对view的引用
				drawable.setCallback(null);
			}
		}
	}

	private static final int IMAGE_COUNT = 5;

	/**
	//    * 填充ViewPager的页面适配器
	//    * 
	//    */
	private class MyPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			// Any list size other than 1 yields Integer.MAX_VALUE virtual pages, so the banner
			// scrolls without end. This includes the empty imageViewsList of the two-row case.
			return imageViewsList.size()==1?1:Integer.MAX_VALUE;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Pages are keyed by the ImageView itself, which instantiateItem returns.
			return arg0 == arg1;
		}

		/**
		 * Nothing is removed here, so old views stay inside the ViewPager until instantiateItem
		 * reuses them and detaches them from their parent first.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
		}

		@Override
		public Object instantiateItem(final View container, int position) {
			CommonMethod.SystemOutLog("-----ServiceMainSpecialAdView-----", null);
			
			// The branch follows the row count so the lookups match how initUI filled the lists.
			// Each position is reduced modulo the list size to turn a virtual page into a real
			// view.
			if(imageUrls.length()==1){
				final ImageView imageView = imageViewsList.get(0);
				final JSONObject object = (JSONObject)imageUrls.opt(0);
				// The address is the row's IMAGE_URL value appended to a fixed host prefix; when
				// the key is missing, opt returns null and the text null is appended.
				imageLoader.displayImage("http://www.ads-host.example"+object.opt("IMAGE_URL"), imageView, options);
				
				imageView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						icallBack.onClickItem(object);
					
					}
				});
				// The same ImageView serves every position that maps to it, so it is removed from
				// its current parent before being added again. Adding a view that already has a
				// parent throws IllegalStateException.
				ViewParent vp =imageView.getParent();  
		        if (vp!=null){  
		           ViewGroup parent = (ViewGroup)vp;  
		           parent.removeView(imageView);
		        }
				(( ViewPager) container).addView(imageViewsList.get(0));
				return imageViewsList.get(0);
			}else if(imageUrls.length()==2){
				
				// Example: position 1073741821 gives 1073741821 % 4 = 1, the view and row at index
				// 1 of the four-entry list, which is the second real row.
				final ImageView imageView = imageViewstwoList.get(position%imageViewstwoList.size());  
			        final JSONObject object = (JSONObject)imageUrlstwo.opt(position%imageViewstwoList.size());  
			        imageLoader.displayImage("http://www.ads-host.example"+object.opt("IMAGE_URL"), imageView, options);  
			        imageView.setOnClickListener(new View.OnClickListener() {  

						@Override
						public void onClick(View v) {
							icallBack.onClickItem(object);
						}
					});  
			        ViewParent vp =imageView.getParent();  
			        if (vp!=null){  
			           ViewGroup parent = (ViewGroup)vp;  
			           parent.removeView(imageView);  
			        }
			        (( ViewPager) container).addView(imageViewstwoList.get(position%imageViewstwoList.size()));  
			        return imageViewstwoList.get(position%imageViewstwoList.size());  
			}else {
			// imageUrls and imageViewsList have the same length in this case, so one index selects
			// both the view and its row.
			final ImageView imageView = imageViewsList.get(position%imageViewsList.size());  
		        final JSONObject object = (JSONObject)imageUrls.opt(position%imageViewsList.size());  
		        imageLoader.displayImage("http://www.ads-host.example"+object.opt("IMAGE_URL"), imageView, options);  
		        imageView.setOnClickListener(new View.OnClickListener() {  

					@Override
					public void onClick(View v) {
						icallBack.onClickItem(object);
					}
				});  
		        ViewParent vp =imageView.getParent();  
		        if (vp!=null){  
		           ViewGroup parent = (ViewGroup)vp;  
		           parent.removeView(imageView);  
		        }
		        (( ViewPager) container).addView(imageViewsList.get(position%imageViewsList.size()));  
		        return imageViewsList.get(position%imageViewsList.size());  
			}
			
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			// Returning null keeps no pager state across recreation; pages are rebuilt from the
			// lists.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public void finishUpdate(View arg0) {
		}
	}

	/**
	//    * ViewPager的监听器
	//    * 当ViewPager中页面的状态发生改变时调用
	//    * 
	//    */
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		
		/**
		 * Shadows the class constant of the same name. It is set false while dragging and true
		 * while settling, and the idle case does not act on it.
		 */
		boolean isAutoPlay = false;

		@Override
		public void onPageScrollStateChanged(int state) {
			switch (state) {
			case ViewPager.SCROLL_STATE_DRAGGING:// 手势滑动
				isAutoPlay = false;
				break;
			case ViewPager.SCROLL_STATE_SETTLING:// 界面切换中
				isAutoPlay = true;
				break;
			case ViewPager.SCROLL_STATE_IDLE:// 滑动结束，即切换完毕或者加载完毕
				if(isAutoPlay==false) {
				}
				break;
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int pos) {
			
			if(imageUrls.length()==2){
				// Two dots back four views, so pos % 2 picks the dot. Because the views repeat the
				// rows as [0,1,0,1], pos % 4 and pos % 2 name the same row.
				int pageIndex = pos%2;
				for (int i = 0; i < dotViewsList.size(); i++) {
					if (i == pageIndex) {
						((View) dotViewsList.get(pageIndex))
								.setBackgroundResource(R.drawable.adview_choosepoint);
					} else {
						((View) dotViewsList.get(i)).setBackgroundResource(R.drawable.adview_unchoosepoint);
					}
				}
				currentItem = pageIndex;
			}else{
				// With one dot per row, pos % n gives both the shown row and its dot. Example with
				// 3 rows: pos 1073741822 highlights dot 2.
				int pageIndex = pos%imageViewsList.size();
				for (int i = 0; i < dotViewsList.size(); i++) {
					if (i == pageIndex) {
						((View) dotViewsList.get(pageIndex))
								.setBackgroundResource(R.drawable.adview_choosepoint);
					} else {
						((View) dotViewsList.get(i)).setBackgroundResource(R.drawable.adview_unchoosepoint);
					}
				}
				currentItem = pageIndex;
			}
		}

	}
	
	/**
	//    * 执行轮播图切换任务
	//    * 
	//    */
	private class SlideShowTask implements Runnable {

		@Override
		public void run() {
			// Runs on the executor's thread, so it touches no views and only posts an empty
			// message to handler.
			synchronized (viewPager) {
				handler.obtainMessage().sendToTarget();
			}
		}

	}
	
	/**
	//    * 换行切换任务
	//    */
	   private Handler handler = new Handler() {

	      @Override
	      public void handleMessage(Message msg) {
	         super.handleMessage(msg);
	         // The handler is built without a Looper argument, so it is bound to the thread that
	         // constructs the view and the page change runs there. Adding one to the current item
	         // keeps going because the page count is huge.
	         viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
	      }

	   };
	   
	  
	   
	/**
	 * 处理本地文件存储
	 * @param data
	 * @param filesavepath
	 * @param filename
	 */
	public  void FileWriteToSdCard(String data,String filesavepath,String filename){
		// Writes data as the whole contents of filesavepath/filename. With null data, an existing
		// file is left unchanged and a missing file is not created, though its directory may be.
		File newsFile = new File(filesavepath, filename);
		
		if (newsFile.exists()) {
			CommonMethod.SystemOutLog("-----有缓存文件-----", null);
			if(data !=null){
				// The old file is deleted and recreated before writing, so after a successful
				// write its contents are exactly data.
				newsFile.delete();
				try {
					newsFile.createNewFile();
					String str = data.toString();
					// getBytes uses the platform default charset, as does the FileReader in
					// GetListTask, so writer and reader agree on the same device.
					byte bt[] = str.getBytes();
					try {
						FileOutputStream in = new FileOutputStream(newsFile);
						try {
							in.write(bt, 0, bt.length);
							in.close();
							CommonMethod.SystemOutLog("-----写入文件成功------", null);
						} catch (IOException e) {
							e.printStackTrace();
							try {
								in.close();
							} catch (IOException e2) {
								e2.printStackTrace();
							}
						}
						
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else {
			CommonMethod.SystemOutLog("-----没有缓存文件-----", null);
			// Missing parent directories are created first. If that fails, the FileOutputStream
			// below throws FileNotFoundException, which is printed, and the write is skipped.
			if (!newsFile.getParentFile().exists()) {
				CommonMethod.SystemOutLog("目标文件所在目录不存在，准备创建它！", null);
				if (!newsFile.getParentFile().mkdirs()) {
					CommonMethod.SystemOutLog("创建目标文件所在目录失败！", null);
				}
			}
			
			if(data !=null){
				String str = data.toString();
				byte bt[] = str.getBytes();
				try {
					FileOutputStream in = new FileOutputStream(newsFile);
					try {
						in.write(bt, 0, bt.length);
						in.close();
						CommonMethod.SystemOutLog("-----写入文件成功------", null);
					} catch (IOException e) {
						e.printStackTrace();
						try {
							in.close();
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
	 * 获取广告列表
	 */
	class GetListTask extends AsyncTask<String, Integer, Boolean>{

		@Override
		protected Boolean doInBackground(String... params) {
			boolean flag=false;
			try {
				
				// With the flag set and the cache file present, the file is read instead of the
				// network, and imageUrlsdata stays null so initUI leaves the file alone. Without
				// the file, the request below runs and its response becomes the new cache.
				if(ServiceFragment.isAdNeesCache == true){  
					CommonMethod.SystemOutLog("-----广告需要读缓存-----", null);
					File newsFile = new File(ApplicationConfig.advertsavePath,
							"advertdate23.txt");
					if (newsFile.exists()) { 
						CommonMethod.SystemOutLog("-----文件存在读缓存-----", null);
						String resultMap = null;
						if (newsFile.exists()) {
							FileReader fr = null;
							try {
								fr = new FileReader(
										newsFile);
								BufferedReader breader = new BufferedReader(fr);
								StringBuffer buff = new StringBuffer();
								String tem = "";
								// readLine drops line breaks, so a cache spread over several lines
								// is joined into one string, which the JSON parser accepts.
								while ((tem = breader.readLine()) != null) {
									buff.append(tem);
								}
								resultMap = buff.toString();
								breader.close();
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
						
						CommonMethod.SystemOutLog("resultMap",
								resultMap);
						// Null here means the read failed; returning false skips initUI entirely.
						if (resultMap == null) {
							return false;
						}
						
						JSONObject jsonObject = new JSONObject(resultMap);
						// Prefixing with an empty string turns a missing result into the text
						// null, which fails the comparison instead of throwing.
						String s = "" + jsonObject.opt("result");
						try {
							if (s.equals("success")) {
								// A rows value that is not a JSONArray throws ClassCastException,
								// which is caught just below and leaves imageUrls as it was.
								imageUrls = (JSONArray)(jsonObject.opt("rows"));
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						
					}else{
						CommonMethod.SystemOutLog("-----文件不存在读数据-----", null);
						Map<String, Object> param = new HashMap<String, Object>();
						// Request parameters for the ad list. RegAction.callMethod returns the
						// response text, or null, which ends the task with false.
						param.put("service", "advertService");
						param.put("method", "getAdverts");
						param.put("IS_ACTIVE", "1");
						param.put("USE_TYPE", "14");
						param.put("USE_PLACE", "23");
						String resultMap = RegAction.callMethod(param);
						if (resultMap == null) {
							return false;
						}
						
						JSONObject jsonObject = new JSONObject(resultMap);
						String s = "" + jsonObject.opt("result");
						try {
							if (s.equals("success")) {
								imageUrls = (JSONArray)(jsonObject.opt("rows"));
								imageUrlsdata = resultMap;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						
					}
					
				}else {
					
					// Without the cache flag, every construction fetches from the network and then
					// overwrites the cache file in initUI.
					Map<String, Object> param = new HashMap<String, Object>();
					param.put("service", "advertService");
					param.put("method", "getAdverts");
					param.put("IS_ACTIVE", "1");
					param.put("USE_TYPE", "14");
					param.put("USE_PLACE", "23");
					String resultMap = RegAction.callMethod(param);
					if (resultMap == null) {
						return false;
					}
					
					JSONObject jsonObject = new JSONObject(resultMap);
					String s = "" + jsonObject.opt("result");
					try {
						if (s.equals("success")) {
							imageUrls = (JSONArray)(jsonObject.opt("rows"));
							imageUrlsdata = resultMap;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			

				// Reached whenever no exception escaped, even when result was not success; initUI
				// then returns early if imageUrls is still null or empty.
				flag = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return flag;
		}
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// onPostExecute runs on the UI thread, so it is allowed to build views and start
			// autoplay here.
			if(result){
				initUI(context);
			}
		}
	}
}
