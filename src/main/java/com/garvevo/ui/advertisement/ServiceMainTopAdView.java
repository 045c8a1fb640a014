/*
 * Shows a horizontally swiping banner of advertisement images, taken either from the advertService
 * getAdverts call or from a cached copy of its JSON reply on disk. Constructing the view runs
 * initData, which starts GetListTask. Its background step fills imageUrls, and also imageUrlsdata
 * when the reply came from the network; onPostExecute then calls initUI, which writes the cache,
 * inflates the layout and wires MyPagerAdapter and MyPageChangeListener to the ViewPager. With two
 * or more ads, startPlay schedules SlideShowTask, which posts to handler every ten seconds so the
 * page advances on the UI thread. isshow pauses that advance without stopping the executor, and
 * detaching from and reattaching to the window stops and restarts it.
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

public class ServiceMainTopAdView extends FrameLayout {

	// 使用universalimageloader插件读取网络图片，需要工程导入universalimageloader包
	ICoallBack icallBack = null;

	private ImageLoader imageLoader = ImageLoader.getInstance(); // 获取ImageLoader的单例类实例
	public DisplayImageOptions options = null; // 图片显示的属性

	/**
	 * Number of imageViewsList entries that destoryBitmaps walks; initUI does not limit the ad
	 * count by it.
	 */
	private static final int IMAGE_COUNT = 5;
	private static boolean isAutoPlay = true;
	// 上下文对象
	private Context context;
	/**
	 * Gate read by SlideShowTask and onPageScrollStateChanged; startshow and stopshow flip it, so
	 * auto-advance pauses while the executor keeps running.
	 */
	private boolean isshow = true;
	// 自定义轮播图的资源
	private JSONArray imageUrls = null;
	/**
	 * Four-entry copy of the two rows in the order 0, 1, 0, 1, built only when exactly two ads
	 * arrive.
	 */
	private JSONArray imageUrlstwo = null;
	/**
	 * Raw JSON reply, kept only after a successful network fetch; initUI writes it to the cache
	 * file, and it stays null when the rows were read from that file, so the cache is not
	 * rewritten then.
	 */
	private String imageUrlsdata = null;

	// 放轮播图片的ImageView 的list
	private List<ImageView> imageViewsList;
	/**
	 * Page views for the two-ad case; imageViewsList stays empty then, which is why getCount
	 * returns Integer.MAX_VALUE for it.
	 */
	private List<ImageView> imageViewstwoList;
	// 放圆点的View的list
	private List<View> dotViewsList;

	/**
	 * Assigned in initUI before startPlay is ever called; SlideShowTask synchronizes on it.
	 */
	private ViewPager viewPager;

	// 当前轮播页
	private int currentItem = 0;

	/**
	 * 处理轮播的handler
	 */
	private Handler handler = new Handler() {
		// The no-argument Handler is bound to the Looper of the thread that built the view, so a
		// page change requested from the executor thread runs there; each message moves exactly
		// one page forward.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// 切换当前显示的图片
			viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
		}
	};

	/**
	 * Registers the receiver of tap events; it must be set before any page is tapped, since every
	 * page click listener calls icallBack without a null check.
	 */
	public void setonClick(ICoallBack iBack) {
		this.icallBack = iBack;
	}

	public interface ICoallBack {
		public void onClickItem(JSONObject object);
	}

	/**
	 * Both other constructors delegate here, so every instance starts the ad fetch as soon as it
	 * is created, whether built in code or inflated from XML.
	 */
	public ServiceMainTopAdView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initData();
	}

	public ServiceMainTopAdView(Context context) {
		this(context, null);
	}

	public ServiceMainTopAdView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Resumes auto-advance by letting SlideShowTask post again; it creates no executor, so it has
	 * no effect when startPlay never ran.
	 */
	public void startshow() {
		this.isshow = true;

	}

	public void stopshow() {
		this.isshow = false;

	}

	/**
	 * Creates a fresh single-thread executor on each call and replaces the field; the first tick
	 * fires after TIME_INTERVAL (10) seconds, then one every 10 seconds.
	 */
	public void startPlay() {
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(), TIME_INTERVAL, TIME_INTERVAL,
				TimeUnit.SECONDS);
	}

	/**
	 * shutdown schedules no further runs, but the field keeps the stopped executor, which is how
	 * onAttachedToWindow can tell that play was started once.
	 */
	public void stopPlay() {
		// 只有一张图或尚未加载完成时没有启动轮播
		if (scheduledExecutorService != null) {
			scheduledExecutorService.shutdown();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts only an executor that was started and later shut down, so a single-ad banner,
		// which never called startPlay, stays static after reattaching.
		if (scheduledExecutorService != null && scheduledExecutorService.isShutdown()) {
			startPlay();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the timer when the view leaves the window so no more page changes are posted while
		// it is detached.
		if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
			stopPlay();
		}
		super.onDetachedFromWindow();
	}

	/**
	 * 初始化相关Data
	 */
	private void initData() {
		// The lists are created before GetListTask starts, so initUI always finds them non-null.
		imageViewsList = new ArrayList<ImageView>();
		imageViewstwoList = new ArrayList<ImageView>();
		dotViewsList = new ArrayList<View>();
		// Loading, empty-URI and failed states all show ad_default, so a page is never blank while
		// its image downloads; RGB_565 uses half the bytes per pixel of ARGB_8888.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ad_default) // 设置图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.ad_default) // 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.ad_default) // 设置图片加载或解码过程中发生错误显示的图片
				.considerExifParams(true).cacheInMemory(true) // 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100) // 加载前延迟
				.build(); // 构建完成

		// 获取轮播图地址
		new GetListTask().execute("");

	}

	/**
	 * Returns false only when no reply text was obtained or an exception escaped; otherwise it
	 * returns true, even when result is not success and imageUrls stays null.
	 */
	class GetListTask extends AsyncTask<String, Integer, Boolean> {

		@Override
		protected Boolean doInBackground(String... params) {
			try {

				JSONObject jsonObject;
				// When this flag is set, an existing cache file is used instead of the network;
				// when it is clear, the network is always queried.
				if (ServiceFragment.isAdNeesCache) {
					CommonMethod.SystemOutLog("-----广告需要读缓存-----", null);
					// 获取轮播图地址
					FileReader fr = null;
					BufferedReader br;
					// Same directory and file name that initUI passes to FileWriteToSdCard, so
					// this reads what an earlier successful fetch wrote.
					File des = new File(ApplicationConfig.advertsavePath, "advertdate22.txt");
					String resultMap = null;
					if (des.exists()) {
						CommonMethod.SystemOutLog("-----文件存在读缓存-----", null);
						/* 文件存在读缓存文件 */
						/* 读取缓存文件，并使用 */
						if (des.exists()) {
							try {
								fr = new FileReader(des);
								br = new BufferedReader(fr);
								StringBuffer buff = new StringBuffer();
								String tem;
								// readLine drops line breaks, so a multi-line file is joined into
								// one string, which still parses as JSON.
								while ((tem = br.readLine()) != null) {
									buff.append(tem);
								}
								resultMap = buff.toString();
								br.close();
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
						CommonMethod.SystemOutLog("resultMap", resultMap);
						// A failed read leaves resultMap null and ends the task with false, so no
						// UI is built and the old file stays in place.
						if (resultMap == null) {
							return false;
						}
						jsonObject = new JSONObject(resultMap);
						// Appending "" turns a missing result key into the text "null", so the
						// equals check fails instead of throwing.
						String resultCode = jsonObject.opt("result") + "";
						try {
							if (resultCode.equals("success")) {
								// If rows is not a JSONArray the cast throws, the inner catch
								// leaves imageUrls null, and the task still reports true.
								imageUrls = (JSONArray) jsonObject.opt("rows");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						CommonMethod.SystemOutLog("-----文件不存在读数据-----", null);
						/* 文件不存在读数据并生成新的缓存文件 */
						Map<String, Object> param = new HashMap<String, Object>();
						// The non-cache branch below sends the same parameter set, so a change
						// here must be mirrored there.
						param.put("service", "advertService");
						param.put("method", "getAdverts");
						param.put("IS_ACTIVE", "1");
						param.put("USE_TYPE", "14");
						param.put("USE_PLACE", "22");
						resultMap = RegAction.callMethod(param);
						if (resultMap == null) {
							return false;
						}
						jsonObject = new JSONObject(resultMap);
						String resultCode = jsonObject.opt("result") + "";
						try {
							if (resultCode.equals("success")) {
								imageUrls = (JSONArray) jsonObject.opt("rows");
								// Only a successful reply is kept for caching, so an error reply
								// never overwrites a good cache file.
								imageUrlsdata = resultMap;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				} else {
					Map<String, Object> param = new HashMap<String, Object>();
					param.put("service", "advertService");
					param.put("method", "getAdverts");
					param.put("IS_ACTIVE", "1");
					param.put("USE_TYPE", "14");
					param.put("USE_PLACE", "22");
					String resultMap = RegAction.callMethod(param);
					if (resultMap == null) {
						return false;
					}
					jsonObject = new JSONObject(resultMap);
					String resultCode = jsonObject.opt("result") + "";

					try {
						if (resultCode.equals("success")) {
							imageUrls = (JSONArray) jsonObject.opt("rows");
							imageUrlsdata = resultMap;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			return true;

		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// On false the view stays empty; on true, initUI runs on the UI thread, where
			// inflating views is allowed.
			if (result == true) {
				initUI(context);
			}
		}
	}

	/**
	 * 初始化Views等UI
	 */
	private void initUI(Context context) {

		/* 写入缓存 */
		FileWriteToSdCard(imageUrlsdata, ApplicationConfig.advertsavePath, "advertdate22.txt");

		// The cache write above runs first and does nothing when imageUrlsdata is null; with no
		// rows nothing is inflated and the timer never starts.
		if (imageUrls == null || imageUrls.length() == 0) {
			return;
		}

		// Inflates into this FrameLayout, so the findViewById calls below search the inflated
		// children.
		LayoutInflater.from(context).inflate(R.layout.adviewlayout, this, true);

		LinearLayout dotLayout = (LinearLayout) findViewById(R.id.adview_ll_dotLayout);
		dotLayout.removeAllViews();
		// A single ad gets one page with no dots and no timer, because getCount returns 1 when
		// imageViewsList holds one view.
		if (imageUrls.length() == 1) {
			ImageView view = new ImageView(context);
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			imageViewsList.add(view);
			viewPager = (ViewPager) findViewById(R.id.adview_vp_viewPager);
			viewPager.setFocusable(true);
			viewPager.setAdapter(new MyPagerAdapter());
			viewPager.setCurrentItem(0);
		} else if (imageUrls.length() == 2) {
			if (imageUrlstwo != null) {
				imageUrlstwo = null;
			}
			// 两张图时重复一遍，凑成四页以便循环滑动
			imageUrlstwo = new JSONArray();
			// ViewPager keeps the pages on both sides of the current one, so positions p-1, p and
			// p+1 need three distinct views; with two views, p-1 and p+1 would map to the same
			// one.
			imageUrlstwo.put((JSONObject) imageUrls.opt(0));
			imageUrlstwo.put((JSONObject) imageUrls.opt(1));
			imageUrlstwo.put((JSONObject) imageUrls.opt(0));
			imageUrlstwo.put((JSONObject) imageUrls.opt(1));

			for (int i = 0; i < imageUrlstwo.length(); i++) {

				ImageView view = new ImageView(context);
				// Only the first page gets ad_default as a background, beneath the image the
				// loader draws later.
				if (i == 0) {
					view.setBackgroundResource(R.drawable.ad_default);
				}
				view.setScaleType(ImageView.ScaleType.FIT_XY);
				imageViewstwoList.add(view);
			}
			// Two dots rather than four, because onPageSelected maps positions modulo 2 onto the
			// real ads.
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

			// 设置一个监听器，当ViewPager中的页面改变时调用
			viewPager = (ViewPager) findViewById(R.id.adview_vp_viewPager);
			viewPager.setFocusable(true);
			viewPager.setAdapter(new MyPagerAdapter());
			viewPager.setOnPageChangeListener(new MyPageChangeListener());
			// 1073741820 is divisible by 4, so the first page shown is imageUrlstwo entry 0; it
			// also lies just below half of Integer.MAX_VALUE, leaving room to swipe both ways.
			int currentitem = 1073741820;
			viewPager.setCurrentItem(currentitem);
			startPlay();
		} else {
			// For three or more ads, one page view and one dot are made per row, so ad i is shown
			// at every position p where p % n == i.
			for (int i = 0; i < imageUrls.length(); i++) {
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

			// 设置一个监听器，当ViewPager中的页面改变时调用
			viewPager = (ViewPager) findViewById(R.id.adview_vp_viewPager);
			viewPager.setFocusable(true);
			viewPager.setAdapter(new MyPagerAdapter());
			viewPager.setOnPageChangeListener(new MyPageChangeListener());
			// 1073741820 is divisible by 3, 4, 5 and 6, so for those counts the first page is ad
			// 0; for other counts it is 1073741820 % n.
			int currentitem = 1073741820;
			viewPager.setCurrentItem(currentitem);
			startPlay();
		}
	}

	/**
	 * Seconds between automatic advances, used both as the initial delay and as the period.
	 */
	private static final int TIME_INTERVAL = 10;
	private ScheduledExecutorService scheduledExecutorService;

	/**
	 * 执行轮播图切换任务
	 */
	private class SlideShowTask implements Runnable {

		@Override
		public void run() {
			// Runs on the executor thread, so it only posts a message and the Handler changes the
			// page; when isshow is false, the tick is dropped rather than queued.
			synchronized (viewPager) {
				if (isshow) {
					handler.obtainMessage().sendToTarget();
				}

			}
		}
	}

	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		boolean isAutoPlay = false;

		@Override
		public void onPageScrollStateChanged(int state) {
			if (isshow) {
				switch (state) {
				case ViewPager.SCROLL_STATE_IDLE:// 什么都没做

					if (!isAutoPlay) {

					}
					break;
				case ViewPager.SCROLL_STATE_DRAGGING:// 正在拖动
					isAutoPlay = false;
					break;
				case ViewPager.SCROLL_STATE_SETTLING:// 正在滑向目标页
					isAutoPlay = true;

					break;
				}
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// The four pages repeat 0, 1, 0, 1, so position % 2 gives the real ad; for example,
			// position 1073741823 lights dot 1.
			if (imageUrls.length() == 2) {
				int current = position % 2;
				for (int i = 0; i < dotViewsList.size(); i++) {
					if (i == current) {
						dotViewsList.get(current).setBackgroundResource(R.drawable.adview_choosepoint);
					} else {
						dotViewsList.get(i).setBackgroundResource(R.drawable.adview_unchoosepoint);
					}
				}
				currentItem = current;
			} else {
				// With three ads, position 1073741821 % 3 = 1, so dot 1 gets adview_choosepoint
				// and the others get adview_unchoosepoint; the size equals the row count because
				// initUI added one view per row.
				int current = position % imageViewsList.size();
				for (int i = 0; i < dotViewsList.size(); i++) {
					if (i == current) {
						dotViewsList.get(current).setBackgroundResource(R.drawable.adview_choosepoint);
					} else {
						dotViewsList.get(i).setBackgroundResource(R.drawable.adview_unchoosepoint);
					}
				}
				currentItem = current;
			}

		}

	}

	/**
	 * 填充ViewPager的页面适配器
	 */
	private class MyPagerAdapter extends PagerAdapter {

		/**
		 * With one view the pager has a single fixed page; otherwise the count is
		 * Integer.MAX_VALUE (this includes the two-ad case, where imageViewsList is empty), so
		 * swipes and the handler's +1 do not reach an end in practice.
		 */
		public int getCount() {
			if (imageViewsList.size() == 1) {
				return 1;
			} else {
				return Integer.MAX_VALUE;
			}

		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Pages are keyed by the ImageView itself, which instantiateItem returns.
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {

		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

		/**
		 * Each position reuses the view at position % size; the image load and a new click
		 * listener are applied every time a position comes into range, and the memory cache keeps
		 * repeat loads cheap.
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			if (imageUrls.length() == 1) {
				ImageView imageView = imageViewsList.get(0);
				final JSONObject object = (JSONObject) imageUrls.opt(0);
				// IMAGE_URL is appended to a fixed host prefix; a missing key becomes the text
				// null in the address, and the load then fails to ad_default.
				imageLoader.displayImage("http://www.adimages.example" + object.opt("IMAGE_URL"), imageView, options);
				imageView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						icallBack.onClickItem(object);
					}
				});
				// A view can have only one parent, and destroyItem never removes pages, so the
				// reused view is detached before it is added again.
				ViewParent vp = imageView.getParent();
				if (vp != null) {
					ViewGroup parent = (ViewGroup) vp;
					parent.removeView(imageView);
				}

				((ViewPager) container).addView(imageViewsList.get(0));

				return imageViewsList.get(0);
			} else {
				if (imageUrls.length() == 2) {
					// Indexes the four-entry copy; for example, position 1073741822 % 4 = 2 shows
					// entry 2, the second copy of ad 0.
					ImageView imageView = imageViewstwoList.get(position % imageViewstwoList.size());
					final JSONObject object = (JSONObject) imageUrlstwo.opt(position % imageViewstwoList.size());
					imageLoader.displayImage("http://www.adimages.example" + object.opt("IMAGE_URL"), imageView, options);
					imageView.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							icallBack.onClickItem(object);
						}
					});
					ViewParent vp = imageView.getParent();

					if (vp != null) {
						ViewGroup parent = (ViewGroup) vp;
						parent.removeView(imageView);
					}

					((ViewPager) container).addView(imageViewstwoList.get(position % imageViewstwoList.size()));

					return imageViewstwoList.get(position % imageViewstwoList.size());

				} else {
					ImageView imageView = imageViewsList.get(position % imageViewsList.size());
					final JSONObject object = (JSONObject) imageUrls.opt(position % imageViewsList.size());
					imageLoader.displayImage("http://www.adimages.example" + object.opt("IMAGE_URL"), imageView, options);
					imageView.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							icallBack.onClickItem(object);
						}
					});
					ViewParent vp = imageView.getParent();
					if (vp != null) {
						ViewGroup parent = (ViewGroup) vp;
						parent.removeView(imageView);
					}

					((ViewPager) container).addView(imageViewsList.get(position % imageViewsList.size()));

					return imageViewsList.get(position % imageViewsList.size());
				}

			}

		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

		}

	}

	/**
	 * 销毁ImageView资源，回收内存
	 */
	private void destoryBitmaps() {

		// Requires at least IMAGE_COUNT entries in imageViewsList, since get throws
		// IndexOutOfBoundsException for fewer; only the drawable's link to its view is cleared.
		for (int i = 0; i < IMAGE_COUNT; i++) {
			ImageView imageView = imageViewsList.get(i);
			Drawable drawable = imageView.getDrawable();
			if (drawable != null) {
				// 解除drawable对view的引用
				drawable.setCallback(null);
			}
		}
	}

	/**
	 * Replaces the file with sinfo's bytes in the platform default charset; a null sinfo writes
	 * nothing and leaves any existing file as it is, and failures are only printed.
	 */
	public void FileWriteToSdCard(String sinfo, String filesavepath, String filename) {
		File newsFile = new File(filesavepath, filename);
		if (newsFile.exists()) {
			CommonMethod.SystemOutLog("-----有缓存文件-----", null);

			/*************************** 有缓存 ************************/
			if (sinfo != null) {
				/* 文件存在则删除掉，重新创建文件 */
				newsFile.delete();
				try {
					// If the stream then fails to open, this empty file remains; a later cache
					// read parses "", which throws and ends GetListTask with false.
					newsFile.createNewFile();

					FileOutputStream out;
					String str = sinfo.toString();
					byte bt[] = str.getBytes();
					try {
						out = new FileOutputStream(newsFile);
						try {
							out.write(bt, 0, bt.length);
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

			/*************************** 没缓存 ************************/
			if (!newsFile.getParentFile().exists()) {
				CommonMethod.SystemOutLog("目标文件所在目录不存在，准备创建它！", null);
				if (!newsFile.getParentFile().mkdirs()) {
					CommonMethod.SystemOutLog("创建目标文件所在目录失败！", null);
				}
			}
			if (sinfo != null) {

				FileOutputStream out;
				String str = sinfo.toString();
				byte bt[] = str.getBytes();
				try {
					out = new FileOutputStream(newsFile);
					try {
						out.write(bt, 0, bt.length);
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
}
