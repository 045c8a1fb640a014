/*
 * Shows a swipeable advertisement banner whose entries come from a JSON list, loaded either from a
 * local cache file or from a remote service. The constructor starts GetListTask, whose background
 * step fills imageUrls (and imageUrlsdata after a network fetch). Its onPostExecute then calls
 * initUI on the main thread, which writes the cache file, inflates the layout, builds ImageViews
 * and dot indicators, and sets up the ViewPager. MyPagerAdapter maps the pager's very large
 * position range onto the few views with modulo, and a single-thread scheduler posts to handler
 * every TIME_INTERVAL seconds to advance one page. Attaching to and detaching from the window
 * restart and stop that scheduler.
 */
package com.garvevo.ui.advertisement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.garvevo.ui.advert.AdvertActivity;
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
 * 图片轮播(ViewPager)
 * 
 */
public class ConsultDoctorTopAdView extends FrameLayout {

	// 上下文
	private Context context;
	// 轮播图片的ViewPager
	private ViewPager viewPager;
	// 轮播图片数量
	private final static int IMAGE_COUNT  = 5;
	// 自动轮播的时间间隔
	private final static int TIME_INTERVAL = 10;
	// 自动轮播启用开关
	private final static boolean isAutoPlay = true;

	// 放图片的
	private  List<ImageView> imageViewsList;
	/**
	 * Holds four views used only when exactly two adverts arrive; imageViewsList is used in every
	 * other case and stays empty in the two-advert case.
	 */
	private  List<ImageView> imageViewstwoList;
	// 放圆点的
	private  List<View>dotViewsList;

	private ImageLoader imageLoader = ImageLoader.getInstance();
	/** 显示图片的配置 */
	public DisplayImageOptions options = null;


	/**
	 * Created by startPlay and shut down on detach; it stays null until initUI starts autoplay, so
	 * the one-advert case never creates it.
	 */
	private ScheduledExecutorService scheduledExecutorService;
	
	/**
	 * The "rows" array of the response; the adapter and page listener read it directly, which
	 * relies on initUI having checked it is non-null and non-empty before setting the adapter.
	 */
	private JSONArray imageUrls = null;
	/**
	 * The two adverts repeated as A, B, A, B, built by initUI for the two-advert case.
	 */
	private JSONArray imageUrlstwo = null;
	/**
	 * Raw response text, set only after a successful network fetch; it stays null when data came
	 * from the cache file, so that file is not rewritten.
	 */
	private String imageUrlsdata = null;
	// 当前轮播页
	private int currentItem  = 0;
	// 用户手势拖动中
	private boolean isUserDragging = false;

	// 定时轮播图片，需要在主线程里面修改 UI
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Runs on the main thread; skipping the advance while a finger drags the pager keeps
			// the timer from fighting the gesture.
			if (!isUserDragging) {
				viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
			}
		}
	};

	public ConsultDoctorTopAdView(Context context) {
		this(context, null);
	}

	public ConsultDoctorTopAdView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * initData starts the asynchronous fetch here, so the view has no children until that task
	 * finishes and initUI runs.
	 */
	public ConsultDoctorTopAdView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initData();
	}

	/**
	 * 开始轮播图切换
	 */
	private void startPlay(){
		// Initial delay and period are both TIME_INTERVAL seconds, so the first auto-advance comes
		// 10 s after start; each call builds a new executor and replaces the reference.
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(), TIME_INTERVAL,TIME_INTERVAL, TimeUnit.SECONDS);
	}

	/**
	 * 停止轮播图切换
	 */
	private void stopPlay(){
		// shutdown stops further runs, but a message already posted to handler may remain, which
		// onDetachedFromWindow removes.
		scheduledExecutorService.shutdown();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts only after an earlier detach shut the executor down; the first start comes from
		// initUI.
		if (scheduledExecutorService != null && scheduledExecutorService.isShutdown()) {
			startPlay();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (scheduledExecutorService != null) {
			stopPlay();
		}
		// Drops any advance message already queued so the pager is not moved while detached.
		handler.removeCallbacksAndMessages(null);
	}

	/**初始化相关Data
	 * */
	private void initData() {
		imageViewsList = new ArrayList<ImageView>();
		imageViewstwoList = new ArrayList<ImageView>();
		dotViewsList = new ArrayList<View>();
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ad_default )// 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.ad_default)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.ad_default)// 设置图片加载/解码过程中错误时候显示的图片
				.considerExifParams(true)// 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
				.delayBeforeLoading(100)  
				.build();// 构建完成
		// 异步任务获取图片
		GetListTask getSum = new GetListTask();
		// The string argument is not read by doInBackground.
		getSum.execute("");
	}


	/**
	 * 初始化Views等UI
	 */
	private void initUI(Context context) {
		/**写内部存储*/
		FileWriteToSdCard(imageUrlsdata,ApplicationConfig.advertsavePath,"advertdate32.txt");
		// With a null or empty list nothing is inflated and the view stays empty.
		if(imageUrls != null && imageUrls.length()!= 0){
			LayoutInflater.from(context).inflate(R.layout.adviewlayout, this, true);

			LinearLayout dotLayout = (LinearLayout) findViewById(R.id.adview_ll_dotLayout);                        
			dotLayout.removeAllViews();

			// Single advert: one page, no dots, no page listener and no autoplay; getCount returns
			// 1 here because imageViewsList has exactly one element.
			if (imageUrls.length()==1 ) {
				ImageView view =  new ImageView(context);
				view.setScaleType(ImageView.ScaleType.FIT_XY);	
				imageViewsList.add(view);

				viewPager = (ViewPager)findViewById(R.id.adview_vp_viewPager);    
				viewPager.setFocusable(true);
				viewPager.setAdapter(new MyPagerAdapter());
				viewPager.setCurrentItem(0);
			}else if(imageUrls.length()==2){		
					if(imageUrlstwo != null){
						//刷新数据，否则会累加
						imageUrlstwo = null;
					}
					// Rebuilt on each call; with four alternating entries, positions p-1, p and
					// p+1 modulo 4 always map to three different views, whereas two views would
					// require one ImageView at two pager positions at once.
					imageUrlstwo = new JSONArray();
					imageUrlstwo.put((JSONObject)imageUrls.opt(0));
					imageUrlstwo.put((JSONObject)imageUrls.opt(1));
					imageUrlstwo.put((JSONObject)imageUrls.opt(0));
					imageUrlstwo.put((JSONObject)imageUrls.opt(1));
					
				for (int i = 0; i < imageUrlstwo.length(); i++ ) {
					ImageView view =  new ImageView(context);
					// The first view gets the default image as a background so something shows
					// before its download completes.
					if(i==0){//给一个默认图
						view.setBackgroundResource(R.drawable.ad_default);
					}
					view.setScaleType(ImageView.ScaleType.FIT_XY);	
					imageViewstwoList.add(view);
				}

				LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params2.leftMargin = 5;
				params2.rightMargin =5;
				params2.gravity = Gravity.CENTER;
				// Only two dots, matching the pos % 2 used by onPageSelected in this case.
				View v0 =new ImageView(context);
				dotLayout.addView(v0,params2);
				dotViewsList.add(v0);

				LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params3.leftMargin = 5;
				params3.rightMargin =5;
				params3.gravity = Gravity.CENTER;
				View v1 =new ImageView(context);
					dotLayout.addView(v1,params3);
				dotViewsList.add(v1);

				viewPager = (ViewPager)findViewById(R.id.adview_vp_viewPager);    
				viewPager.setFocusable(true);
				viewPager.setAdapter(new MyPagerAdapter());
				viewPager.setOnPageChangeListener(new MyPageChangeListener());
				// 1073741820 equals 60 × 17895697, so it is divisible by 2, 3, 4, 5 and 6 and maps
				// to the first entry for lists of those sizes; it also lies near half of
				// Integer.MAX_VALUE, leaving room to swipe either way.
				int index = 1073741820;
				viewPager.setCurrentItem(index);

				if (isAutoPlay) {
					startPlay();
				}     
			}
			else {
				// One view and one dot per advert, so dot index i matches advert index i in
				// onPageSelected.
				for (int i = 0; i < imageUrls.length(); i++ ) {
					ImageView view =  new ImageView(context);
					if(i==0){
						view.setBackgroundResource(R.drawable.ad_default);
					}
					view.setScaleType(ImageView.ScaleType.FIT_XY);	
					imageViewsList.add(view);

					// 热点图
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					params.leftMargin = 5;
					params.rightMargin =5;
					params.gravity = Gravity.CENTER;
					View v =new ImageView(context);
					dotLayout.addView(v,params);
					dotViewsList.add(v);
				}        
				viewPager = (ViewPager)findViewById(R.id.adview_vp_viewPager);    
				viewPager.setFocusable(true);
				viewPager.setAdapter(new MyPagerAdapter());
				viewPager.setOnPageChangeListener(new MyPageChangeListener());
				int index = 1073741820;
				viewPager.setCurrentItem(index);

				if (isAutoPlay) {
					startPlay();
				}
			}
		}
	}

	// 销毁ImageView资源，回收内存
	private void destoryBitmaps() {     
		for (int i = 0; i < IMAGE_COUNT; i++) {
			ImageView imageView = imageViewsList.get(i);
			Drawable drawable = imageView.getDrawable();      
			if (drawable != null) {      
				//解除drawable对view的引用      
				drawable.setCallback(null);      
			}      
		}      
	}

	// ---------------------------逻辑方法---------------------------//

	/**
	 * ViewPager适配器
	 */
	private class MyPagerAdapter extends PagerAdapter {

		/**
		 * Nothing is removed here; views stay in the pager until instantiateItem detaches them and
		 * adds them again at another position.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
		}

		@Override
		public Object instantiateItem(View container, final int position) {
			CommonMethod.SystemOutLog("-----ConsultDoctorTopAdView-----", null);
			Object object = null ;
			// The three branches mirror the three cases built by initUI and must stay in step with
			// them.
			if(imageUrls.length()==1){
				ImageView imageView = imageViewsList.get(0);
				final JSONObject object2 = (JSONObject) imageUrls.opt(0);
				// The loader shows ad_default while loading, on an empty URI and on failure, as
				// set in initData.
				imageLoader.displayImage("http://www.adserver.example" + object2.opt("IMAGE_URL"), 
						imageView, options);

				// A click opens AdvertActivity with the entry's link and title; the "" + prefix
				// turns each value into a string.
				imageView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Bundle bundle = new Bundle();
						bundle.putString("AdvertUri",""+ object2.opt("HREF_URL"));
						bundle.putString("AdvertTitle", ""+object2.opt("TITLE"));
						Intent intent = new Intent(getContext(), AdvertActivity.class);
						intent.putExtras(bundle);
						getContext().startActivity(intent);
					}
				});

				// A view can have only one parent, so it is detached before being added again;
				// this lets the same ImageView serve positions many pages apart.
				ViewParent vp =imageView.getParent();
				if (vp!=null){
					ViewGroup parent = (ViewGroup)vp;
					parent.removeView(imageView);
				}
				((ViewPager) container).addView(imageViewsList.get(0));

				object = imageViewsList.get(0);
			}
			else if(imageUrls.length()==2){
				// For example, position 1073741821 gives 1073741821 % 4 = 1, the second entry
				// (advert B).
				ImageView imageView = imageViewstwoList.get(position % imageViewstwoList.size());
				final JSONObject object2 = (JSONObject) imageUrlstwo.opt(position % imageViewstwoList.size());
				imageLoader.displayImage("http://www.adserver.example" + object2.opt("IMAGE_URL"), 
						imageView, options);

				imageView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Bundle bundle = new Bundle();
						bundle.putString("AdvertUri",""+ object2.opt("HREF_URL"));
						bundle.putString("AdvertTitle", ""+object2.opt("TITLE"));
						Intent intent = new Intent(getContext(), AdvertActivity.class);
						intent.putExtras(bundle);
						getContext().startActivity(intent);
					}
				});

				ViewParent vp =imageView.getParent();
				if (vp!=null){
					ViewGroup parent = (ViewGroup)vp;
					parent.removeView(imageView);
				}
				((ViewPager) container).addView(imageViewstwoList.get(position % imageViewstwoList.size()));

				object = imageViewstwoList.get(position % imageViewstwoList.size());

			}
			else {
				// For example, with three adverts position 1073741821 gives 1073741821 % 3 = 1,
				// the second advert.
				ImageView imageView = imageViewsList.get(position % imageViewsList.size());
				final JSONObject object2 = (JSONObject) imageUrls.opt(position % imageViewsList.size());

				imageLoader.displayImage("http://www.adserver.example" + object2.opt("IMAGE_URL"), 
						imageView, options);

				imageView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Bundle bundle = new Bundle();
						bundle.putString("AdvertUri",""+ object2.opt("HREF_URL"));
						bundle.putString("AdvertTitle", ""+object2.opt("TITLE"));
						Intent intent = new Intent(getContext(), AdvertActivity.class);
						intent.putExtras(bundle);
						getContext().startActivity(intent);
					}
				});

				ViewParent vp =imageView.getParent();
				if (vp!=null){
					ViewGroup parent = (ViewGroup)vp;
					parent.removeView(imageView);
				}
				((ViewPager) container).addView(imageViewsList.get(position % imageViewsList.size()));

				object = imageViewsList.get(position % imageViewsList.size());
			}
			return object;
		}

		@Override
		public int getCount() {
			// In the two-advert case imageViewsList has size 0, so this also returns
			// Integer.MAX_VALUE.
			if(imageViewsList.size()!=1){
				return Integer.MAX_VALUE;
			}else {
				return imageViewsList.size();
			}

		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the ImageView itself as the page key, so identity comparison
			// suffices.
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		@Override
		public Parcelable saveState() {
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
	 * ViewPager的监听器
	 * 当ViewPager中页面的状态发生改变时调用
	 */    
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		boolean isAutoPlay = false;

		@Override
		public void onPageScrollStateChanged(int arg0) {
			switch (arg0) {
			// DRAGGING sets the flag that handler checks; SETTLING and IDLE clear it so timed
			// advances resume.
			case ViewPager.SCROLL_STATE_DRAGGING:// 手势滑动
				isUserDragging = true;
				isAutoPlay = false;  
				break;   
			case ViewPager.SCROLL_STATE_SETTLING:// 界面切换中
				isUserDragging = false;
				isAutoPlay = true;  
				break;   
			case ViewPager.SCROLL_STATE_IDLE:// 滑动结束，即切换完毕或没有开始拖动
				isUserDragging = false;
				break;   
			}    
		}

		@Override    
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override    
		public void onPageSelected(int pos) {   
			// Only two dots exist here; for example, pos 1073741821 % 2 = 1 highlights the second
			// dot.
			if(imageUrls.length()==2){
				int newPosition = pos % 2;
				for (int i = 0; i < dotViewsList.size(); i++) {
					if (i == newPosition) {
						((View)dotViewsList.get(newPosition)).setBackgroundResource(R.drawable.adview_choosepoint);
					} else {
						((View)dotViewsList.get(i)).setBackgroundResource(R.drawable.adview_unchoosepoint);
					}
				}
				currentItem = newPosition;

			}
			else{
				// For example, with three adverts pos 1073741822 % 3 = 2 highlights the third dot
				// and clears the others.
				int newPosition = pos % imageViewsList.size();
				for (int i = 0; i < dotViewsList.size(); i++) {
					if (i == newPosition) {
						((View)dotViewsList.get(newPosition)).setBackgroundResource(R.drawable.adview_choosepoint);
					} else {
						((View)dotViewsList.get(i)).setBackgroundResource(R.drawable.adview_unchoosepoint);
					}
				}
				currentItem = newPosition;

			}
		}
	}

	/**
	 * 执行轮播图切换任务
	 */
	private class SlideShowTask implements Runnable {
		@Override
		public void run() {
			// Runs on the scheduler thread; sending a message hands the page change to the main
			// thread, where the pager must be changed.
			synchronized (viewPager) {
				handler.obtainMessage().sendToTarget();
			}
		}
	} 

	/**
	 * Replaces the file's contents with data when data is non-null, creating parent directories
	 * first if the file is missing; errors are printed, not rethrown.
	 */
	public void FileWriteToSdCard(String data,String filesavepath,String filename) {
		File newsFile = new File(filesavepath,filename);
		if(newsFile.exists()){
			CommonMethod.SystemOutLog("-----有缓存文件-----", null);
			if(data != null){
				// The old file is deleted and recreated so the write starts from an empty file.
				newsFile.delete();
				try {
					newsFile.createNewFile();
					String str = data.toString();
					byte[] bt = str.getBytes();
					try {
						FileOutputStream in = new FileOutputStream(newsFile);
						//开始写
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
						} //将String字符串以字节流的形式写入到输出流中
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}else{
			CommonMethod.SystemOutLog("-----没有缓存文件-----", null);
			// Execution continues if mkdirs fails; opening the stream then throws
			// FileNotFoundException, which is caught below.
			if(!newsFile.getParentFile().exists()){//如果文件所在目录不存在
				CommonMethod.SystemOutLog("目标文件所在目录不存在，准备创建它！", null);
				if(!newsFile.getParentFile().mkdirs()){//创建文件所在目录
					CommonMethod.SystemOutLog("创建目标文件所在目录失败！", null);
				}
			}
			if(data != null){
				String str = data.toString();
				byte[] bt = str.getBytes();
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
					} //将String字符串以字节流的形式写入到输出流中
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Loads the advert list off the main thread; the result is true only when no exception occurs
	 * and a non-null text was obtained.
	 */
	class GetListTask extends AsyncTask<String, Integer, Boolean> {

		@Override
		protected Boolean doInBackground(String... params) {
			Boolean b = false;
			try {
				// The cache is read only when the flag in ServiceFragment is set and the file
				// exists; otherwise the same request goes to the network.
				if(ServiceFragment.isAdNeesCache){
					CommonMethod.SystemOutLog("-----广告需要读缓存-----", null);
					File newsFile = new File(ApplicationConfig.advertsavePath,"advertdate32.txt");
					if(newsFile.exists()){
						CommonMethod.SystemOutLog("-----文件存在读缓存-----", null);
						String resultMap = null;
						if(newsFile.exists()){
							FileReader reader = null;
							try {
								reader = new FileReader(newsFile);
								BufferedReader breader = new BufferedReader(reader);
								StringBuffer buff = new StringBuffer();
								String tem;		
								// readLine strips line breaks, so the lines are joined with no
								// separator before JSON parsing.
								while((tem=breader.readLine())!=null)
								{
									buff.append(tem);	
								}
								resultMap = buff.toString();						
								breader.close();
								reader.close();										
							}catch(FileNotFoundException e){
								e.printStackTrace();
							}catch (IOException e) {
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
						// If opening or reading the file failed, resultMap stays null and the task
						// returns false, so initUI never runs.
						if(resultMap == null){
							return false;
						}else{
							JSONObject jsonObject = new JSONObject(resultMap);
							String s = ""+jsonObject.opt("result");
							try {
								// Any result other than "success" leaves imageUrls null, yet the
								// task still returns true and initUI runs without showing
								// anything.
								if (s.equals("success")){
									imageUrls = (JSONArray) jsonObject.opt("rows");
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}


					}else{
						CommonMethod.SystemOutLog("-----文件不存在读数据-----", null);
						Map<String,Object> param = new HashMap<String,Object>();
						param.put( "service" , "advertService");
						param.put( "method" , "getAdverts");
						param.put( "IS_ACTIVE", "1");
						param.put( "USE_TYPE", "14");
						param.put( "USE_PLACE", "32");
						String resultMap = null;
						// A null response makes the task return false and skip initUI.
						resultMap = RegAction.callMethod(param);
						if(resultMap==null){
							return false;
						}else{
							JSONObject jsonObject = new JSONObject(resultMap);
							String s = ""+jsonObject.opt("result");
							try {
								if (s.equals("success")){
									imageUrls = (JSONArray) jsonObject.opt("rows");
									// The raw text is kept so initUI can write it to the cache
									// file.
									imageUrlsdata = resultMap;
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}			
					} 
				}else{
					// Same request as the uncached branch above, used when the cache flag is off.
					Map<String,Object> param = new HashMap<String,Object>();
					param.put( "service" , "advertService");
					param.put( "method" , "getAdverts");
					param.put( "IS_ACTIVE", "1");
					param.put( "USE_TYPE", "14");
					param.put( "USE_PLACE", "32");
					String resultMap = null;
					resultMap = RegAction.callMethod(param);
					if(resultMap==null){
						return false;
					}else{
						JSONObject jsonObject = new JSONObject(resultMap);
						String s = ""+jsonObject.opt("result");
						try {
							if (s.equals("success")){
								imageUrls = (JSONArray) jsonObject.opt("rows");
								imageUrlsdata = resultMap;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				// Reached only when nothing above threw, including JSON parse errors from the
				// JSONObject constructor.
				b=true;
			} catch (Exception e) {
				e.printStackTrace();
			}

			return b;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// onPostExecute runs on the main thread after doInBackground has set the fields, so
			// initUI can touch views and read imageUrls.
			if (result) {
				initUI(context);
			}

		}

	}

}
