/*
 * Shows the consult-doctor advertisement carousel as a FrameLayout whose ViewPager cycles through
 * ad images. Construction starts GetListTask, which takes the ad JSON either from a cache file or
 * from RegAction.callMethod and keeps its "rows" array. Its onPostExecute then calls initUI, which
 * refreshes the cache file, inflates the layout, builds the page ImageViews and indicator dots,
 * and sets MyPagerAdapter. With two or more rows the adapter reports Integer.MAX_VALUE pages and
 * maps each position back by remainder, while a single-thread scheduler posts to handler every
 * TIME_INTERVAL seconds to advance one page. Attaching and detaching the view restart and stop
 * that timer, and tapping an image passes its row JSON to the callback set through setonClick.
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
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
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
 * 咨询医生轮播广告
 * 
 */
public class ConsultDoctorBottomAdView extends FrameLayout {
	// 循环时间
	private static final int TIME_INTERVAL = 10;
	// 图片总数
	private static final int IMAGE_COUNT = 5;
	// 自动轮播启用开关
	private static final boolean isAutoPlay = true;
	// 图片获取点击事件回调
	ICoallBack icallBack = null;

	/**
	 * One ImageView per ad row when there is one row or three or more. Its size decides whether
	 * MyPagerAdapter reports a single page or an endless count, and in the two-row case it stays
	 * empty.
	 */
	private List<ImageView> imageViewsList;
	/**
	 * Indicator dots, index-aligned with the real ad rows. onPageSelected marks the one at the
	 * current remainder as chosen and the rest as unchosen.
	 */
	private List<View> dotViewsList;
	/**
	 * Views for the two-row case only: four entries that match imageUrlstwo one to one.
	 */
	private List<ImageView> imageViewstwoList;
	/**
	 * Found in the inflated layout inside initUI, so it stays null until data has loaded.
	 * SlideShowTask and handler both need it set before the timer starts.
	 */
	private ViewPager viewPager;
	// 图片下载专用
	private ImageLoader imageLoader = ImageLoader.getInstance();
	// 图片下载初始设置
	public DisplayImageOptions options = null;
	// 图片点击事件专用
	private JSONArray imageUrls = null;
	/**
	 * The two rows repeated as A, B, A, B, built in initUI so that the pager has four pages to map
	 * positions onto.
	 */
	private JSONArray imageUrlstwo = null;
	// 图片缓存数据
	private String imageUrlsdata = null;
	// 当前显示的图片index
	private int currentItem = 0;
	// 定时线程池
	private ScheduledExecutorService scheduledExecutorService;
	/**
	 * Kept for GetListTask.onPostExecute, which hands it to initUI.
	 */
	private Context context;

	public ConsultDoctorBottomAdView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// Every instance starts its own background load here, so the view has no content until
		// GetListTask finishes and onPostExecute runs on the UI thread.
		initData();
	}

	// 点击接口
	public void setonClick(ICoallBack iBack) {
		this.icallBack = iBack;
	}

	/**
	 * 点击图片回调接口
	 * 
	 */
	public interface ICoallBack {
		/**
		 * 图片点击事件
		 * 
		 * @param jsonObject
		 *            当前view的Json数据
		 */
		void onClickItem(JSONObject jsonObject);
	}

	/**
	 * Chains through the two-argument constructor to the three-argument one, so initData runs once
	 * whichever constructor is used.
	 */
	public ConsultDoctorBottomAdView(Context context) {
		this(context, null);
	}

	public ConsultDoctorBottomAdView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	// 开启轮播
	private void startPlay() {
		// A new executor is created on each start because a shut-down executor cannot run tasks
		// again; onAttachedToWindow depends on this after a detach. The initial delay equals the
		// period, so the first automatic swipe comes ten seconds after start.
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(), TIME_INTERVAL, TIME_INTERVAL, TimeUnit.SECONDS);
	}

	// destory
	private void stopPlay() {
		// shutdown stops the periodic SlideShowTask from running again and makes isShutdown true,
		// which is the state onAttachedToWindow checks before restarting.
		scheduledExecutorService.shutdown();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// On the first attach the executor is still null because initUI has not run yet, so
		// nothing starts here. Only a carousel that was detached after its timer began gets the
		// timer back, and a single-image ad never has one.
		if (scheduledExecutorService != null && scheduledExecutorService.isShutdown()) {
			startPlay();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stopping before the view leaves the window keeps the scheduler from posting page changes
		// for a view that is no longer shown.
		if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
			stopPlay();
		}
		super.onDetachedFromWindow();
	}

	/**
	 * 广告初始处理
	 */
	private void initData() {
		imageViewsList = new ArrayList<ImageView>();
		imageViewstwoList = new ArrayList<ImageView>();
		dotViewsList = new ArrayList<View>();
		// Loading, empty-URI and failure cases all show the same default ad drawable; images are
		// cached in memory and on disk and decoded as RGB_565 without downscaling.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ad_default) // 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.ad_default)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.ad_default) // 设置图片加载/解码过程中错误时候显示的图片
				.considerExifParams(true) // 设置图片可以包含EXIF信息
				.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
				.imageScaleType(ImageScaleType.NONE) // 设置图片以如何的编码方式显示
				.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型//
				.delayBeforeLoading(100)// 下载前的延迟时间
				.build();
		new GetListTask().execute("");
	}

	/**
	 * 查询广告读网
	 * 
	 */
	class GetListTask extends AsyncTask<String, Integer, Boolean> {
		@Override
		protected Boolean doInBackground(String... params) {
			try {
				// When the shared flag asks for the cache and advertdate33.txt exists, the ads
				// come from that file. Otherwise, or when the flag is off, the server is queried
				// with the same parameters in both branches.
				if (ServiceFragment.isAdNeesCache) {
					CommonMethod.SystemOutLog("-----广告需要读缓存-----", null);
					String resultMap = null;
					// This is the same name that initUI passes to FileWriteToSdCard, so a network
					// reply saved there is what this branch reads back later.
					File newsFile = new File(ApplicationConfig.advertsavePath, "advertdate33.txt");
					if (newsFile.exists()) {
						CommonMethod.SystemOutLog("-----文件存在读缓存-----", null);
						if (newsFile.exists()) {
							FileReader fileReader = null;
							try {
								fileReader = new FileReader(newsFile);
								BufferedReader breader = new BufferedReader(fileReader);
								StringBuffer buff = new StringBuffer();
								String tem = null;
								// Lines are joined without separators, which leaves JSON unchanged
								// in meaning because its line breaks can only be whitespace
								// between tokens.
								while ((tem = breader.readLine()) != null) {
									buff.append(tem);
								}
								resultMap = buff.toString();
								breader.close();
								fileReader.close();
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							} finally {
								try {
									if (fileReader != null) fileReader.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
						CommonMethod.SystemOutLog("resultMap", resultMap);
						// A read failure leaves resultMap null and reports the load as failed, so
						// initUI is not called.
						if (resultMap == null) {
							return false;
						}
						// Malformed JSON throws here and is caught by the outer handler, which
						// returns false.
						JSONObject jsonObject = new JSONObject(resultMap);
						String result = "" + jsonObject.opt("result");
						try {
							// The result is compared as text, so a missing "result" key becomes
							// "null" and fails. The task still returns true, but imageUrls stays
							// null and initUI builds nothing.
							if (result.equals("success")) {
								// A "rows" value that is not a JSONArray throws a
								// ClassCastException, which is caught just below, again leaving
								// imageUrls unchanged.
								imageUrls = (JSONArray) jsonObject.opt("rows");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						CommonMethod.SystemOutLog("-----文件不存在读数据-----", null);
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("service", "advertService");
						map.put("method", "getAdverts");
						/* 是否启用 */
						map.put("IS_ACTIVE", "1");
						/* 广告类型（轮播广告） */
						map.put("USE_TYPE", "14");
						/* 发布地点 33咨询医生区 */
						map.put("USE_PLACE", "33");
						resultMap = RegAction.callMethod(map);
						// A null reply reports failure, so no UI is built and nothing is cached.
						if (resultMap == null) {
							return false;
						}
						// Only the network paths store the raw reply, which initUI later writes to
						// the cache file; the cache path leaves it null.
						imageUrlsdata = resultMap;
						JSONObject jsonObject = new JSONObject(resultMap);
						String result = "" + jsonObject.opt("result");
						try {
							if (result.equals("success")) {
								imageUrls = (JSONArray) jsonObject.opt("rows");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("service", "advertService");
					map.put("method", "getAdverts");
					/* 是否启用 */
					map.put("IS_ACTIVE", "1");
					/* 广告类型（轮播广告） */
					map.put("USE_TYPE", "14");
					/* 发布地点 33咨询医生区 */
					map.put("USE_PLACE", "33");
					String resultMap = RegAction.callMethod(map);

					if (resultMap == null) {
						return false;
					}
					imageUrlsdata = resultMap;
					JSONObject jsonObject = new JSONObject(resultMap);
					String result = "" + jsonObject.opt("result");
					try {
						if (result.equals("success")) {
							imageUrls = (JSONArray) jsonObject.opt("rows");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// true means the read or call succeeded, not that rows were found; initUI checks
				// imageUrls itself.
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// Only a successful load builds the UI. On failure the frame stays empty and no timer
			// starts.
			if (result) {
				initUI(context);
			}
		}
	}

	/**
	 * 设置广告样式
	 * 
	 * @param context
	 */
	private void initUI(Context context) {
		// This runs after every successful load. imageUrlsdata is set only after a network fetch,
		// so when the ads came from the cache file the null content leaves that file unchanged.
		// It is written only when the reply carried ad rows.
		if (imageUrls != null) {
			FileWriteToSdCard(imageUrlsdata, ApplicationConfig.advertsavePath, "advertdate33.txt");
		}
		// An empty rows array builds nothing and leaves the frame blank.
		if (imageUrls != null && imageUrls.length() != 0) {
			// Inflating with attachToRoot true places the layout inside this frame, so the
			// findViewById calls below find its pager and dot layout.
			LayoutInflater.from(context).inflate(R.layout.adviewlayout, this, true);
			LinearLayout dotLayout = (LinearLayout) findViewById(R.id.adview_ll_dotLayout);
			dotLayout.removeAllViews();
			// One row gets a single page with no dots, no page listener and no timer. getCount
			// reports 1 because imageViewsList then holds exactly one view.
			if (imageUrls.length() == 1) {
				// 只有一张图片时不轮播
				ImageView view = new ImageView(context);
				view.setScaleType(ScaleType.FIT_XY);
				imageViewsList.add(view);
				viewPager = (ViewPager) findViewById(R.id.adview_vp_viewPager);
				viewPager.setFocusable(true);
				viewPager.setAdapter(new MyPagerAdapter());
				viewPager.setCurrentItem(0);
			} else if (imageUrls.length() == 2) {
				if (imageUrlstwo != null) {
					imageUrlstwo = null;
				}
				// start 小于3张相等图片处理
				imageUrlstwo = new JSONArray();
				imageUrlstwo.put((JSONObject) imageUrls.opt(0));
				imageUrlstwo.put((JSONObject) imageUrls.opt(1));
				imageUrlstwo.put((JSONObject) imageUrls.opt(0));
				imageUrlstwo.put((JSONObject) imageUrls.opt(1));
				for (int i = 0; i < imageUrlstwo.length(); i++) {
					ImageView view = new ImageView(context);
					// Only the first page gets the default background before any image loads.
					if (i == 0) {
						view.setBackgroundResource(R.drawable.ad_default);
					}
					view.setScaleType(ScaleType.FIT_XY);
					imageViewstwoList.add(view);
				}
				// Only two dots are made, one per real ad, because onPageSelected indexes them
				// with pos % 2.
				ImageView dot = new ImageView(context);
				LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				linearParams.leftMargin = 5;
				linearParams.rightMargin = 5;
				linearParams.gravity = Gravity.CENTER;

				dotLayout.addView(dot, linearParams);
				dotViewsList.add(dot);
				ImageView dot2 = new ImageView(context);
				LinearLayout.LayoutParams linearParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				linearParams2.leftMargin = 5;
				linearParams2.rightMargin = 5;
				linearParams2.gravity = Gravity.CENTER;

				dotLayout.addView(dot2, linearParams2);
				// end 小于3张相等图片处理
				dotViewsList.add(dot2);
				viewPager = (ViewPager) findViewById(R.id.adview_vp_viewPager);
				viewPager.setFocusable(true);
				viewPager.setAdapter(new MyPagerAdapter());
				viewPager.setOnPageChangeListener(new MyPageChangeListener());
				// The start lies about halfway through the Integer.MAX_VALUE page count, leaving
				// room to page both ways. 1073741820 % 4 is 0, so the first of the four views and
				// dot 0 come first.
				int index = 1073741820;
				viewPager.setCurrentItem(index);
				startPlay();

			} else {
				// Each row gets one ImageView and one dot at the same index, so page pos shows row
				// pos % count and lights dot pos % count.
				for (int i = 0; i < imageUrls.length(); i++) {

					// start 默认图片缓存处理
					ImageView view = new ImageView(context);
					if (i == 0) {
						view.setBackgroundResource(R.drawable.ad_default);
					}
					view.setScaleType(ScaleType.FIT_XY);
					imageViewsList.add(view);
					// end 默认图片缓存处理
					// start 下部小图标样式
					ImageView dot = new ImageView(context);
					LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					linearParams.leftMargin = 5;
					linearParams.rightMargin = 5;
					linearParams.gravity = Gravity.CENTER;

					dotLayout.addView(dot, linearParams);
					// end 小图标样式
					dotViewsList.add(dot);
				}
				viewPager = (ViewPager) findViewById(R.id.adview_vp_viewPager);
				viewPager.setFocusable(true);
				viewPager.setAdapter(new MyPagerAdapter());
				viewPager.setOnPageChangeListener(new MyPageChangeListener());
				// With three rows 1073741820 % 3 is 0, and with five rows % 5 is also 0, so paging
				// starts on the first ad.
				int index = 1073741820;
				viewPager.setCurrentItem(index);
				// Started only after the pager and its adapter exist, because SlideShowTask locks
				// on viewPager and handler calls it.
				startPlay();
			}
		}
	}

	/**
	 * 手动回收内存
	 */
	@SuppressWarnings("unused")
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

	// 写入文件
	public void FileWriteToSdCard(String resultMap, String savePathName, String FileName) {
		// Both branches write the text as bytes in the platform default charset, the same charset
		// FileReader in GetListTask uses to read it back.
		File newsFile = new File(savePathName, FileName);
		if (newsFile.exists()) {
			CommonMethod.SystemOutLog("-----有缓存文件-----", null);
			// With null content an existing file is left as it is.
			if (resultMap != null) {
				// The old file is deleted and recreated first, so the file holds only the new
				// reply.
				newsFile.delete();
				try {
					newsFile.createNewFile();
					String content = resultMap.toString();
					byte[] contentInBytes = content.getBytes();
					FileOutputStream out;
					try {
						out = new FileOutputStream(newsFile);
						try {
							out.write(contentInBytes, 0, contentInBytes.length);
							out.close();
							CommonMethod.SystemOutLog("-----写入文件成功------", null);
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
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		} else {
			CommonMethod.SystemOutLog("-----没有缓存文件-----", null);
			// A missing parent directory is created here. If mkdirs fails, the FileOutputStream
			// below throws FileNotFoundException, which is only printed.
			if (!newsFile.getParentFile().exists()) {
				CommonMethod.SystemOutLog("目标文件所在目录不存在，准备创建它！", null);
				if (!newsFile.getParentFile().mkdirs()) {
					CommonMethod.SystemOutLog("创建目标文件所在目录失败！", null);
				}
			}
			// With null content no file is created, so a later cache read still finds no file and
			// queries the server.
			if (resultMap != null) {
				String content = resultMap.toString();// 待保存的内容
				byte[] contentInBytes = content.getBytes();
				FileOutputStream out;
				try {
					out = new FileOutputStream(newsFile);
					try {
						out.write(contentInBytes, 0, contentInBytes.length);
						out.close();
						CommonMethod.SystemOutLog("-----写入文件成功------", null);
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
	 * 轮播控制
	 * 
	 */
	private class SlideShowTask implements Runnable {
		@Override
		public void run() {
			// Runs on the executor thread and only posts an empty message, leaving the page change
			// to handler.
			synchronized (viewPager) {
				handler.obtainMessage().sendToTarget();
			}
		}
	}

	/**
	 * 切换到下一页
	 * 
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// handler was built with the no-argument constructor during construction, so it uses
			// that thread's looper, normally the UI thread, where the pager may be changed.
			// Stepping past the last real image wraps around because positions are mapped by
			// remainder.
			viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
		}

	};

	/**
	 * 当ViewPager中页面的状态发生改变时调用
	 * 
	 */
	private class MyPageChangeListener implements OnPageChangeListener {
		/**
		 * This field shadows the class constant of the same name. Inside the listener the name
		 * means this per-listener flag, which dragging clears and settling sets.
		 */
		boolean isAutoPlay = false;

		@Override
		public void onPageScrollStateChanged(int arg0) {
			switch (arg0) {
			case ViewPager.SCROLL_STATE_DRAGGING:// 手势滑动中
				isAutoPlay = false;
				break;
			case ViewPager.SCROLL_STATE_SETTLING:// 界面切换中
				isAutoPlay = true;
				break;
			case ViewPager.SCROLL_STATE_IDLE:// 滑动结束，即切换完毕或者加载完毕
				if (!isAutoPlay) {

				}
				break;
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int pos) {
			// For two rows the position is reduced modulo 2, not modulo the four views. Views 0 to
			// 3 show rows A, B, A, B, so pos % 2 names the real row; for example, pos 1073741823
			// is view 3, row B, dot 1.
			if (imageUrls.length() == 2) {
				int oldPosition = pos % 2;
				for (int i = 0; i < dotViewsList.size(); i++) {
					if (i == oldPosition) {
						((View) dotViewsList.get(oldPosition)).setBackgroundResource(R.drawable.adview_choosepoint);
					} else {
						((View) dotViewsList.get(i)).setBackgroundResource(R.drawable.adview_unchoosepoint);
					}
				}
				// currentItem records the real row index of the selected page.
				currentItem = oldPosition;
			} else {
				// Otherwise the dot index is pos modulo the number of rows; for example, with
				// three rows pos 1073741821 lights dot 1.
				int oldPosition = pos % imageViewsList.size();
				for (int i = 0; i < dotViewsList.size(); i++) {
					if (i == oldPosition) {
						((View) dotViewsList.get(oldPosition)).setBackgroundResource(R.drawable.adview_choosepoint);
					} else {
						((View) dotViewsList.get(i)).setBackgroundResource(R.drawable.adview_unchoosepoint);
					}
				}
				currentItem = oldPosition;
			}
		}
	}

	/**
	 * 填充ViewPager的页面适配器
	 * 
	 */
	private class MyPagerAdapter extends PagerAdapter {

		/**
		 * Nothing is removed here. Each position reuses one of a fixed set of ImageViews, and
		 * instantiateItem detaches it from its old parent before adding it again.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
		}

		@Override
		public Object instantiateItem(View container, int pos) {
			CommonMethod.SystemOutLog("-----ConsultDoctorBottomAdView-----", null);
			Object object = null;
			if (imageUrls.length() == 1) {
				ImageView imageView = imageViewsList.get(0);
				final JSONObject object1 = (JSONObject) imageUrls.opt(0);
				// The image address is a fixed server prefix joined with the row's IMAGE_URL, and
				// the loader shows the default drawable until the image arrives.
				imageLoader.displayImage("http://www.adserver.example" + object1.opt("IMAGE_URL"), imageView, options);
				imageView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// The listener captures this row's JSON, so the callback receives the
						// tapped ad's data. icallBack is read at tap time, so setonClick may be
						// called any time before the first tap.
						icallBack.onClickItem(object1);
					}
				});
				// A reused view may still be attached from an earlier position, and adding a view
				// that already has a parent throws, so it is removed first.
				ViewParent vp = (ViewParent) imageView.getParent();
				if (vp != null) {
					ViewGroup parent = (ViewGroup) vp;
					parent.removeView(imageView);
				}
				((ViewPager) container).addView(imageViewsList.get(0));
				object = imageViewsList.get(0);
			} else if (imageUrls.length() == 2) {
				ImageView imageView = imageViewstwoList.get(pos % imageViewstwoList.size());
				// Row and view share the same index into the four-entry lists, which is why
				// imageUrlstwo is built to match imageViewstwoList.
				final JSONObject object1 = (JSONObject) imageUrlstwo.opt(pos % imageViewstwoList.size());
				imageLoader.displayImage("http://www.adserver.example" + object1.opt("IMAGE_URL"), imageView, options);
				imageView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						icallBack.onClickItem(object1);
					}
				});
				ViewParent vp = (ViewParent) imageView.getParent();
				if (vp != null) {
					ViewGroup parent = (ViewGroup) vp;
					parent.removeView(imageView);
				}
				((ViewPager) container).addView(imageViewstwoList.get(pos % imageViewstwoList.size()));
				object = imageViewstwoList.get(pos % imageViewstwoList.size());
			} else {
				ImageView imageView = imageViewsList.get(pos % imageViewsList.size());
				final JSONObject object1 = (JSONObject) imageUrls.opt(pos % imageViewsList.size());
				imageLoader.displayImage("http://www.adserver.example" + object1.opt("IMAGE_URL"), imageView, options);
				imageView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						icallBack.onClickItem(object1);
					}
				});
				ViewParent vp = (ViewParent) imageView.getParent();
				if (vp != null) {
					ViewGroup parent = (ViewGroup) vp;
					parent.removeView(imageView);
				}
				((ViewPager) container).addView(imageViewsList.get(pos % imageViewsList.size()));
				object = imageViewsList.get(pos % imageViewsList.size());
			}
			return object;
		}

		@Override
		public int getCount() {
			// In the two-row case imageViewsList is empty, so the count is Integer.MAX_VALUE there
			// too; only a single row yields 1.
			if (imageViewsList.size() == 1) {
				return 1;
			} else {
				return Integer.MAX_VALUE;
			}

		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the ImageView itself, so identity is the match.
			return arg0 == arg1;
		}

		@Override
		public void startUpdate(View container) {

		}

		@Override
		public void finishUpdate(View container) {

		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		@Override
		public Parcelable saveState() {
			// With null returned, the pager has no adapter state to save or restore.
			return null;
		}

	}
}
