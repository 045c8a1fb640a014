/*
 * Runs the service home page. After the views are bound, it loads four blocks of server data one
 * after another: an unread-message count (only for a logged-in user), the announcement adverts,
 * five custom service tiles and a short news list. Each block is fetched on a worker thread, which
 * parses the JSON into public fields and then posts a message to the handler. The handler draws
 * that block on the main thread and starts the worker for the next block. The announcement, tile
 * and news blocks can instead be read from text files saved by an earlier successful load,
 * depending on the static cache flags and whether the file exists. Taps are routed to other
 * screens, and the quick-ask tile first checks for unanswered consultations through two more
 * worker-and-message round trips.
 */
package com.garvevo.ui.home.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garvevo.R;
import com.garvevo.adapters.NewsItemListAdapter;
import com.garvevo.ui.advertisement.ServiceMainSpecialAdView;
import com.garvevo.ui.advertisement.ServiceMainTopAdView;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.alfs.BaseFragment;
import com.garvevo.views.ScrollViewExtend;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.message.main.MessageMainActivity;
import com.garvevo.ui.my.consultrecord.free.consultlist.FreeConsultRecordActivity;
import com.garvevo.ui.news.detail.InitActivity;
import com.garvevo.ui.news.detail.NewsDetailActivity;
import com.garvevo.ui.news.main.NewsMainActivity;
import com.garvevo.ui.service.consultdotor.main.ConsultDoctorMainActivity;
import com.garvevo.ui.service.consultdotor.quick.ask.QuickAskActivity;
import com.garvevo.ui.service.healthyservice.main.HealthyServiceMainActivity;
import com.garvevo.ui.service.reg.orglist.RegOrgListActivity;
import com.garvevo.ui.service.seek.SeekActivity;
import com.garvevo.ui.service.todayreg.TodayRegActivity;
import com.garvevo.ui.userlogin.UserLoginActivity;
import com.garvevo.ui.zxing.CaptureActivity;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.sunsky.marqueeview.MarqueeView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose layout id comes from getLayoutId. Its state lives in instance fields that worker
 * threads write and the handler then reads on the main thread; the two cache flags are the only
 * static state.
 */
public class ServiceFragment extends BaseFragment {
	//Layout
	@BindView(R.id.servicemain_toplayout)
	RelativeLayout servicemainToplayout;
	@BindView(R.id.servicemain_search)
	ImageView servicemainSearch;
	@BindView(R.id.servicemain_messagelayout)
	RelativeLayout servicemainMessagelayout;
	@BindView(R.id.servicemain_messageimg)
	ImageView servicemainMessageimg;
	@BindView(R.id.servicemain_messageimgnumber)
	TextView servicemainMessageimgnumber;
	@BindView(R.id.servicemain_annoucelayout)
	RelativeLayout servicemainAnnoucelayout;
	/**
	 * Rotating top advert; onPause stops its rotation and onResume starts it again, so it only
	 * runs while the page is in front.
	 */
	@BindView(R.id.servicemain_servicemaintopad)
	ServiceMainTopAdView servicemainServicemaintopad;
	@BindView(R.id.servicemain_annouceimg)
	ImageView servicemainAnnouceimg;
	/**
	 * Marquee of announcement titles; it receives its pages from setView through the views list,
	 * and its flipping follows onResume and onPause like the top advert.
	 */
	@BindView(R.id.servicemain_annouce)
	MarqueeView servicemainAnnouce;
	@BindView(R.id.servicemain_annouceline)
	View servicemainAnnouceline;
	@BindView(R.id.servicemain_code)
	ImageView servicemainCode;
	@BindView(R.id.servicemain_middleadview)
	ServiceMainSpecialAdView servicemainMiddleadview;
	@BindView(R.id.servicemain_popwindowpromptgoonimg)
	ImageView servicemainPopwindowpromptgoonimg;
	@BindView(R.id.servicemain_popwindowpromptgoon)
	TextView servicemainPopwindowpromptgoon;
	@BindView(R.id.servicemain_popwindowpromptgoonlayout)
	RelativeLayout servicemainPopwindowpromptgoonlayout;
	@BindView(R.id.servicemain_popwindowpromptgonewimg)
	ImageView servicemainPopwindowpromptgonewimg;
	@BindView(R.id.servicemain_popwindowpromptgonew)
	TextView servicemainPopwindowpromptgonew;
	@BindView(R.id.servicemain_popwindowpromptgonewlayout)
	RelativeLayout servicemainPopwindowpromptgonewlayout;
	@BindView(R.id.servicemain_popwindowtitleimg)
	ImageView servicemainPopwindowtitleimg;
	@BindView(R.id.servicemain_popwindowtitle)
	TextView servicemainPopwindowtitle;
	@BindView(R.id.servicemain_popwindowtitlelayout)
	RelativeLayout servicemainPopwindowtitlelayout;
	@BindView(R.id.servicemain_popwindowgoon)
	TextView servicemainPopwindowgoon;
	@BindView(R.id.servicemain_popwindowgonew)
	TextView servicemainPopwindowgonew;
	@BindView(R.id.servicemain_popwindowbuttonlayout)
	LinearLayout servicemainPopwindowbuttonlayout;
	@BindView(R.id.servicemain_popwindowcontentbglayout)
	LinearLayout servicemainPopwindowcontentbglayout;
	@BindView(R.id.servicemain_popwindowbglayout)
	RelativeLayout servicemainPopwindowbglayout;
	/**
	 * Container of the unfinished-consultation prompt. It is shown only when the no-reply check
	 * finds open consultations and is hidden again by every choice in that prompt.
	 */
	@BindView(R.id.servicemain_popwindowlayout)
	RelativeLayout servicemainPopwindowlayout;
	@BindView(R.id.servicemain_popwindowpromptlayout)
	RelativeLayout servicemainPopwindowpromptlayout;
	@BindView(R.id.servicemain_mainserviceleftlayout)
	LinearLayout servicemainMainserviceleftlayout;
	@BindView(R.id.servicemain_mainservicerightlayout)
	LinearLayout servicemainMainservicerightlayout;
	@BindView(R.id.servicemain_mainservicelayout)
	LinearLayout servicemainMainservicelayout;
	@BindView(R.id.servicemain_consultheading)
	TextView servicemainConsultheading;
	@BindView(R.id.servicemain_consultcontent)
	TextView servicemainConsultcontent;
	@BindView(R.id.servicemain_consultimg)
	ImageView servicemainConsultimg;
	@BindView(R.id.servicemain_consultimglayout)
	RelativeLayout servicemainConsultimglayout;
	@BindView(R.id.servicemain_consultlayout)
	RelativeLayout servicemainConsultlayout;
	@BindView(R.id.servicemain_quickaskheading)
	TextView servicemainQuickaskheading;
	@BindView(R.id.servicemain_quickaskcontent)
	TextView servicemainQuickaskcontent;
	@BindView(R.id.servicemain_quickaskimg)
	ImageView servicemainQuickaskimg;
	@BindView(R.id.servicemain_quickaskcontentlayout)
	RelativeLayout servicemainQuickaskcontentlayout;
	@BindView(R.id.servicemain_quickasklayout)
	RelativeLayout servicemainQuickasklayout;
	@BindView(R.id.servicemain_quickasksign)
	ImageView servicemainQuickasksign;
	@BindView(R.id.servicemain_regheading)
	TextView servicemainRegheading;
	@BindView(R.id.servicemain_regcontent)
	TextView servicemainRegcontent;
	@BindView(R.id.servicemain_regimg)
	ImageView servicemainRegimg;
	@BindView(R.id.servicemain_regimglayout)
	RelativeLayout servicemainRegimglayout;
	@BindView(R.id.servicemain_reglayout)
	RelativeLayout servicemainReglayout;
	@BindView(R.id.servicemain_todayregheading)
	TextView servicemainTodayregheading;
	@BindView(R.id.servicemain_todayregcontent)
	TextView servicemainTodayregcontent;
	@BindView(R.id.servicemain_todayregimg)
	ImageView servicemainTodayregimg;
	@BindView(R.id.servicemain_todayregimglayout)
	RelativeLayout servicemainTodayregimglayout;
	@BindView(R.id.servicemain_todayreglayout)
	RelativeLayout servicemainTodayreglayout;
	@BindView(R.id.servicemain_definefiveserviceimg)
	ImageView servicemainDefinefiveserviceimg;
	@BindView(R.id.servicemain_definethreeserviceimg)
	ImageView servicemainDefinethreeserviceimg;
	@BindView(R.id.servicemain_definefourserviceimg)
	ImageView servicemainDefinefourserviceimg;
	@BindView(R.id.servicemain_definetwoserviceimg)
	ImageView servicemainDefinetwoserviceimg;
	@BindView(R.id.servicemain_defineoneserviceimg)
	ImageView servicemainDefineoneserviceimg;
	@BindView(R.id.servicemain_definefiveservicelayout)
	RelativeLayout servicemainDefinefiveservicelayout;
	@BindView(R.id.servicemain_definethreeservicelayout)
	RelativeLayout servicemainDefinethreeservicelayout;
	@BindView(R.id.servicemain_definefourservicelayout)
	RelativeLayout servicemainDefinefourservicelayout;
	@BindView(R.id.servicemain_definetwoservicelayout)
	RelativeLayout servicemainDefinetwoservicelayout;
	@BindView(R.id.servicemain_defineoneservicelayout)
	RelativeLayout servicemainDefineoneservicelayout;
	@BindView(R.id.servicemain_middlelayout)
	LinearLayout servicemainMiddlelayout;
	@BindView(R.id.servicemain_healthyserviceimg)
	ImageView servicemainHealthyserviceimg;
	@BindView(R.id.servicemain_healthyservicetitle)
	TextView servicemainHealthyservicetitle;
	@BindView(R.id.servicemain_healthyservicesign)
	ImageView servicemainHealthyservicesign;
	@BindView(R.id.servicemain_healthyservicetitlelayout)
	RelativeLayout servicemainHealthyservicetitlelayout;
	@BindView(R.id.servicemain_healthyservicemore)
	TextView servicemainHealthyservicemore;
	@BindView(R.id.servicemain_healthyservicelayout)
	LinearLayout servicemainHealthyservicelayout;
	@BindView(R.id.servicemain_healthyinfomationimg)
	ImageView servicemainHealthyinfomationimg;
	@BindView(R.id.servicemain_healthyinfomationtitle)
	TextView servicemainHealthyinfomationtitle;
	@BindView(R.id.servicemain_healthyinfomationtitlesign)
	ImageView servicemainHealthyinfomationtitlesign;
	@BindView(R.id.servicemain_healthyinfomationtitlelayout)
	RelativeLayout servicemainHealthyinfomationtitlelayout;
	@BindView(R.id.servicemain_healthyinfomationmore)
	TextView servicemainHealthyinfomationmore;
	/**
	 * News list inside the scrolling page; it gets its adapter only after a successful news load,
	 * and row positions index straight into newslist.
	 */
	@BindView(R.id.servicemain_healthyinfomationlistview)
	ListView servicemainHealthyinfomationlistview;
	/**
	 * Extended scroll view whose vertical offset drives the top bar's transparency and icon set in
	 * the listener registered in afterCreate.
	 */
	@BindView(R.id.servicemain_middlescrolllayout)
	ScrollViewExtend servicemainMiddlescrolllayout;
	//Normal Varible
	public static boolean isNewsNeedCache = true;
	/**
	 * Static flags shared by every instance of this fragment; isNewsNeedCache governs the news
	 * block and isAdNeesCache governs both the announcement and tile blocks. When a flag is true
	 * and its saved file exists, that block is parsed from disk instead of requested from the
	 * server.
	 */
	public static boolean isAdNeesCache =true;
	
	public String result = "";
	public JSONObject jsonObject = new JSONObject();
	public JSONArray m_resultrecord = new JSONArray(); 
	/**
	 * Created in afterCreate but set on the list only after the news block succeeds with at least
	 * one row.
	 */
	public NewsItemListAdapter niladapter = null;
	/**
	 * Announcement titles taken from rows 1 onward (row 0 feeds the header image); setView pages
	 * them two at a time.
	 */
	public ArrayList<String> data = null;
	/**
	 * Marquee pages built by setView, one inflated item_view per pair of titles.
	 */
	public List<View> views = null;
	
	//image
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Display options built in afterCreate; only the five tile images are loaded with them, the
	 * announcement image uses the loader's defaults.
	 */
	public DisplayImageOptions options = null;
	
	/**
	 * Set in onCreateView when ButterKnife binds the views, and released in onDestroyView.
	 */
	Unbinder unbinder;
	
	/**
	 * Each request method fills a group of these fields: the raw response (…map), the result text,
	 * an info message used on failure, and the parsed array. Result text is built by
	 * concatenation, so a missing key yields the text "null", which never equals "success".
	 */
	public String msgresult = null;
	public String msginfo = null;
	public JSONArray msgList = null;
	public String announcesmap = null;
	public String announceresult = null;
	public String announceinfo = null;
	public JSONArray announcelist = null;
	public String defineservicemap = null;
	public String defineserviceresult = null;
	public String defineserviceinfo = null;
	public JSONArray defineservicelist = null;
	public String newsmap = null;
	public JSONArray newslist = null;
	public String newsresult = null;
	public String newsinfo = null;
	public String moreurl = null;
	/**
	 * Org and staff list fields are not written by any method shown here.
	 */
	public String orglistresult = null;
	public String orglistinfo = null;
	public Integer orglistcount = null;
	public JSONArray orglist = null;
	public String stafflistresult = null;
	public String stafflistinfo = null;
	public Integer stafflistcount = null;
	public JSONArray stafflist = null;
	public String noreplyresult = null;
	public String noreplyinfo = null;
	public JSONArray noreplyconsultList = null;
	/**
	 * Outcome of ending a consultation; written by UpdateEndConsult and read in the
	 * ServiceMain_UpdateEndConsult case.
	 */
	public String endresult = null;
	public String endinfo = null;
	public String urlresult = null;
	public String url = null;
	
	@Override
	protected int getLayoutId() {
		return R.layout.servicefragment;
	}
	
	 @Override  
	 protected void afterCreate(Bundle savedInstanceState) {
		 // The default drawable is shown while loading, for an empty URI and on failure. Images
		 // are cached in memory and on disk and are not rescaled. RGB_565 stores two bytes per
		 // pixel instead of four, and loading starts after a 100 ms delay.
		 options=new DisplayImageOptions.Builder()
			 .showImageOnLoading(R.drawable.commodityclassify_defaultimg)
		     .showImageForEmptyUri(R.drawable.commodityclassify_defaultimg)
		     .showImageOnFail(R.drawable.commodityclassify_defaultimg) 
		     .considerExifParams(true) 
		     .cacheInMemory(true)
			 .cacheOnDisk(true) 
			 .imageScaleType(ImageScaleType.NONE)
			 .bitmapConfig(Bitmap.Config.RGB_565)
			 .delayBeforeLoading(100) 
			 .build();  
		// Logging goes through CommonMethod.SystemOutLog everywhere in this class; the second
		// argument is the value logged with the label.
		CommonMethod.SystemOutLog("-----ServiceFragment afterCreate-----", null);
		
		// The row position is used directly as an index into newslist, so the adapter's rows must
		// follow newslist order.
		servicemainHealthyinfomationlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {   
			@Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) { 
            	// JSONArray.opt returns null for an index out of range, so a click that has no
            	// matching row does nothing.
            	JSONObject news = (JSONObject)newslist.opt(position);
            	if(news != null){
            		if(news.opt("NEWS_ID") != null){
						// The news id is handed over through a static field on InitActivity before
						// navigating, so it must be set before go is called.
						InitActivity.newsid = ""+news.opt("NEWS_ID");
						((BaseActivity)getActivity()).go(NewsDetailActivity.class);
                	}
            	}
            }
		});
		
		servicemainMiddlescrolllayout.setOnScrollChangedListener(new ScrollViewExtend.OnScrollChangedListener() {
			
			@Override
			public void OnScrollChanged(ScrollView who, int x, int y, int oldx, int oldy) {
				// Worked values: y = 100 gives alpha 50, y = 509 gives 254 by integer division,
				// and any y of 510 or more gives full opacity 255. A negative y, as during an
				// overscroll, is clamped to 0.
				int Alpha = 0;
				if (y <= 0) {
					Alpha = 0;
				} else if ((y > 0) && (y < 510)) {
					Alpha = y / 2;
				} else if (y >= 510) {
					Alpha = 255;
				}
				// The top bar is white with that alpha, so it fades in from fully transparent as
				// the page scrolls down.
				servicemainToplayout.setBackgroundColor(Color.argb(Alpha, 255, 255, 255));
				// Below 270 px of scroll the top-variant icons are used for scan, search and
				// message; from 270 on the regular icons replace them, while the bar is already
				// mostly opaque (alpha 135 at y = 270).
				if((y >= 0) && (y < 270)){
					servicemainCode.setImageResource(R.drawable.servicemain_codetop);
					servicemainSearch.setImageResource(R.drawable.servicemain_searchtopimg);
					servicemainMessageimg.setImageResource(R.drawable.servicemain_messagetopimg);
				} else if(y >= 270){
					servicemainCode.setImageResource(R.drawable.servicemain_code);
					servicemainSearch.setImageResource(R.drawable.servicemain_searchimg);
					servicemainMessageimg.setImageResource(R.drawable.servicemain_messageimg);
				}
			}
		}); 

		// Both advert views report the tapped row; a null row is ignored, and otherwise
		// BaseActivity.AdViewGoTo chooses the destination from the row.
		servicemainServicemaintopad.setonClick(new ServiceMainTopAdView.ICoallBack() {

			@Override
			public void onClickItem(JSONObject obj) {
				CommonMethod.SystemOutLog("-----m_topadview-----", null);
				if(obj != null){
					((BaseActivity)getActivity()).AdViewGoTo(obj);
	            }
			}
		});
		
		servicemainMiddleadview.setonClick(new ServiceMainSpecialAdView.ICoallBack() {
			
			@Override
			public void onClickItem(JSONObject obj) {
				CommonMethod.SystemOutLog("-----m_specialadview-----", null);
				if(obj != null){
					((BaseActivity)getActivity()).AdViewGoTo(obj);
	            }
			}
		});

		// Fresh containers on each afterCreate; newslist starts empty, so clicks on the list
		// before the news block loads find no row.
		newslist = new JSONArray();
		niladapter = new NewsItemListAdapter(this);
		views = new ArrayList<View>();
		data = new ArrayList<String>();
		
		//Update Message Number
		if(ApplicationConfig.loginUser != null){
			// For a logged-in user the chain starts with the message count, and its handler case
			// then starts the announcement stage. Both branches therefore go through the same
			// sequence from the announcements onward. UpdateMessageNumber reads USER_ID, so it
			// must only run when loginUser is set.
			Thread ThreadMessageNumber = new Thread(){ 
				@Override
				public void run(){
					UpdateMessageNumber();
					handler.sendEmptyMessage(ConstDefault.HandlerMessage.ServiceMain_UpdateMessageNumber);          
				}
			};
			ThreadMessageNumber.start();
		} else {
			// A guest sees no badge and the chain begins directly with the announcements.
			servicemainMessageimgnumber.setVisibility(View.GONE);
			// With caching on and a saved file present, the announcements come from disk.
			// Otherwise they are fetched, and message ServiceMain_UpdateAnnounce follows either way.
			if(isAdNeesCache==true){
        		CommonMethod.SystemOutLog("-----广告需要读缓存-----", null);
    			// Announcement cache file; the 28 in its name matches the USE_PLACE value sent by
    			// UpdateAnnounce, and the tile cache uses 34 the same way.
    			File newsFile = new File(ApplicationConfig.advertsavePath,"advertdate28.txt");
    			if (newsFile.exists()) {
    				CommonMethod.SystemOutLog("-----文件存在读缓存-----", null);
        			Thread ThreadUpdate = new Thread(){ 
        				@Override
        				public void run(){
        					UpdateCacheAnnounce();
        					handler.sendEmptyMessage(ConstDefault.HandlerMessage.ServiceMain_UpdateAnnounce);          
        				}
        			};
        			ThreadUpdate.start();
    	        }else{
    	        	CommonMethod.SystemOutLog("-----文件不存在读数据-----", null);
    	        	Thread ThreadUpdate = new Thread(){ 
        				@Override
        				public void run(){
        					UpdateAnnounce();
        					handler.sendEmptyMessage(ConstDefault.HandlerMessage.ServiceMain_UpdateAnnounce);         
        				}
        			};
        			ThreadUpdate.start();
    	        }
        	}else{
	        	// With caching turned off the announcements are always requested from the server.
	        	Thread ThreadUpdate = new Thread(){ 
    				@Override
    				public void run(){
    					UpdateAnnounce();
    					handler.sendEmptyMessage(ConstDefault.HandlerMessage.ServiceMain_UpdateAnnounce);        
    				}
    			};
    			ThreadUpdate.start();
	        }
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Stopping the advert rotation and the marquee here and restarting them in onResume keeps
		// both idle while the fragment is not visible.
		servicemainServicemaintopad.stopshow();
		servicemainAnnouce.stopFlipping();
		CommonMethod.SystemOutLog("-----ServiceFragment onPause-----", null);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		servicemainServicemaintopad.startshow();
		servicemainAnnouce.startFlipping();
		CommonMethod.SystemOutLog("-----ServiceFragment onResume-----", null);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		CommonMethod.SystemOutLog("-----ServiceFragment onStop-----", null);
	}
	
	@Override
    public void onDestroyView() {
		super.onDestroyView();
		CommonMethod.SystemOutLog("-----ServiceFragment onDestroyView-----", null);
		// After unbind the bound view fields are cleared, which is why the handler checks getView
		// before touching any view.
		unbinder.unbind();
	}

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// A reply that arrives after the fragment lost its activity or view is dropped.
			// Because the next stage is started from inside these cases, a dropped reply also ends
			// the chain.
			if (getActivity() == null || getView() == null) {
				return;
			}
			// The four request stages run as a chain on worker threads: ServiceMain_UpdateMessageNumber (message count, only
			// for a logged-in user) starts the announcements, ServiceMain_UpdateAnnounce starts the custom services,
			// ServiceMain_UpdateDefineService starts the news, and ServiceMain_UpdateNewsList ends it. Each stage starts the next whether or not
			// its own request succeeded, so one failure does not stop the rest of the page from
			// loading.
			switch (msg.what) {
			case ConstDefault.HandlerMessage.ServiceMain_UpdateAnnounce:
				// Only a "success" result with at least one row is rendered and cached; any other
				// result falls through to the toast branches, but the tile stage still starts
				// below.
				if (announceresult != null && announceresult.equals("success")) {
					if (announcelist!=null && announcelist.length() > 0) {
						((BaseActivity)getActivity()).FileWriteToSdCard(announcesmap,ApplicationConfig.advertsavePath, "advertdate28.txt");
						JSONObject obj = (JSONObject) announcelist.opt(0);
						CommonMethod.SystemOutLog("obj", obj);
						if(obj != null){
							if(obj.opt("IMAGE_URL") != null){
	                			// The image address is the fixed host prefix followed by the
	                			// relative IMAGE_URL from row 0; a row without that key gets the
	                			// default drawable.
	                			String farm = "http://www.clinic-portal.example"+obj.opt("IMAGE_URL");
	                			imageLoader.displayImage(farm, servicemainAnnouceimg);
	                		}else{
	                			servicemainAnnouceimg.setImageResource(R.drawable.commodityclassify_defaultimg);
	                		}
						}else{
            				servicemainAnnouceimg.setImageResource(R.drawable.commodityclassify_defaultimg);
						}
						// With exactly one row, only the header image is used and any pages left
						// in the marquee are removed.
						if(announcelist.length() == 1){
							JSONObject object = (JSONObject) announcelist.opt(0);
                			if(servicemainAnnouce.getChildCount() > 0){
            					servicemainAnnouce.removeAllViews();
            				}
						}else if(announcelist.length() > 1){
							// Row 0 is already the header image, so titles start at row 1. For
							// example, four rows with titles give three entries in data, and
							// setView turns them into two marquee pages.
							for(int j = 1;j< announcelist.length();j++){
								JSONObject objstr = (JSONObject) announcelist.opt(j);
								if(objstr != null)
									if(objstr.opt("TITLE") != null){
										data.add(""+objstr.opt("TITLE"));
									}
								}
								CommonMethod.SystemOutLog("data", data);
								setView();
								CommonMethod.SystemOutLog("views", views);
								servicemainAnnouce.setViews(views);
						}
					} else {
						// Success with an empty or missing rows array shows a short toast.
						Toast.makeText(getActivity(), "没有相关公告", Toast.LENGTH_SHORT).show();
					}
				} else {
					// On failure the server's info text is shown if there was one; a null response
					// leaves announceinfo null, and then nothing is shown.
					if (announceinfo != null) {
						Toast.makeText(getActivity(), announceinfo,Toast.LENGTH_SHORT).show();
					}
					
				}
				// Starts the tile stage with the same decision as the announcements: the cached
				// file for place 34 if caching is on and the file exists, otherwise the server.
				if(isAdNeesCache==true){
	        		CommonMethod.SystemOutLog("-----广告需要读缓存-----", null);
	    			File newsFile = new File(ApplicationConfig.advertsavePath,"advertdate34.txt");
	    			if (newsFile.exists()) {
	    				CommonMethod.SystemOutLog("-----文件存在读缓存-----", null);
	        			Thread ThreadUpdate = new Thread(){ 
	        				@Override
	        				public void run(){
	        					UpdateCacheDefineService();
	        					handler.sendEmptyMessage(ConstDefault.HandlerMessage.ServiceMain_UpdateDefineService);          
	        				}
	        			};
	        			ThreadUpdate.start();
	    	        }else{
	    	        	CommonMethod.SystemOutLog("-----文件不存在读数据-----", null);
	    	        	Thread ThreadUpdate = new Thread(){ 
	        				@Override
	        				public void run(){
	        					UpdateDefineService();
	        					handler.sendEmptyMessage(ConstDefault.HandlerMessage.ServiceMain_UpdateDefineService);         
	        				}
	        			};
	        			ThreadUpdate.start();
	    	        }
	        	}else{
		        	Thread ThreadUpdate = new Thread(){ 
	    				@Override
	    				public void run(){
	    					UpdateDefineService();
	    					handler.sendEmptyMessage(ConstDefault.HandlerMessage.ServiceMain_UpdateDefineService);        
	    				}
	    			};
	    			ThreadUpdate.start();
		        }
				break;
			case ConstDefault.HandlerMessage.ServiceMain_UpdateDefineService:
				if (defineserviceresult != null && defineserviceresult.equals("success")) {
					// Tiles are cached and drawn only when the result is "success" and the list is
					// non-empty, which is also the precondition SetDefineService relies on.
					if (defineservicelist!=null && defineservicelist.length() > 0) {
						((BaseActivity)getActivity()).FileWriteToSdCard(defineservicemap,ApplicationConfig.advertsavePath, "advertdate34.txt");
						SetDefineService();
					} else {
						Toast.makeText(getActivity(), "没有相关自定义功能模块", Toast.LENGTH_SHORT).show();
					}
				} else {
					if (defineserviceinfo != null) {
						Toast.makeText(getActivity(), defineserviceinfo,Toast.LENGTH_SHORT).show();
					}
				}
				// Starts the news stage; it uses the news flag and a file under newssavePath
				// rather than the advert path.
				if(isNewsNeedCache==true){
	        		CommonMethod.SystemOutLog("-----需要读缓存-----", null);
	    			File newsFile = new File(ApplicationConfig.newssavePath,"newsdate.txt");
	    			if (newsFile.exists()) {
	    				CommonMethod.SystemOutLog("-----文件存在读缓存-----", null);
	        			Thread ThreadUpdate = new Thread(){ 
	        				@Override
	        				public void run(){
	        					UpdateNewsCacheList();
	        					handler.sendEmptyMessage(ConstDefault.HandlerMessage.ServiceMain_UpdateNewsList);          
	        				}
	        			};
	        			ThreadUpdate.start();
	    	        }else{
	    	        	CommonMethod.SystemOutLog("-----文件不存在读数据-----", null);
	    	        	Thread ThreadUpdate = new Thread(){ 
	        				@Override
	        				public void run(){
	        					UpdateNewsList();
	        					handler.sendEmptyMessage(ConstDefault.HandlerMessage.ServiceMain_UpdateNewsList);         
	        				}
	        			};
	        			ThreadUpdate.start();
	    	        }
	        	}else{
		        	Thread ThreadUpdate = new Thread(){ 
	    				@Override
	    				public void run(){
	    					UpdateNewsList();
	    					handler.sendEmptyMessage(ConstDefault.HandlerMessage.ServiceMain_UpdateNewsList);        
	    				}
	    			};
	    			ThreadUpdate.start();
		        }
				break;
			case ConstDefault.HandlerMessage.ServiceMain_UpdateNewsList:
				if (newsresult != null && newsresult.equals("success")) {
					// A successful news result is saved to newsdate.txt before it is shown, so the
					// cache file holds the last good response.
					if (newslist!=null&& newslist.length() > 0) {
						((BaseActivity)getActivity()).FileWriteToSdCard(newsmap,ApplicationConfig.newssavePath, "newsdate.txt");
						servicemainHealthyinfomationlistview.setAdapter(niladapter);
						// The height helper runs after setAdapter so it can work with the list's
						// rows.
						CommonMethod.setListViewHeightBasedOnChildren(servicemainHealthyinfomationlistview);
                    }
				} else {
					if (newsinfo != null) {
						Toast.makeText(getActivity(), newsinfo,Toast.LENGTH_SHORT).show();
					}
				}
				// Last stage of the chain: the page is scrolled back to the top and the base
				// activity's loading dialog is dismissed if it is showing.
				servicemainMiddlescrolllayout.scrollTo(0, 0);
				if (((BaseActivity) getActivity()).m_dataloading.isShowing()) {
					((BaseActivity) getActivity()).m_dataloading.dismiss();
				}
				break;
			case ConstDefault.HandlerMessage.ServiceMain_UpdateMessageNumber:
				// The badge shows the length of the msgs array, so three messages display "3"; an
				// empty array hides it, and a failed request leaves the badge as it was.
				if (msgresult != null && msgresult.equals("success")) {
					if (msgList!=null && msgList.length() > 0) {
						servicemainMessageimgnumber.setText(""+msgList.length());
						servicemainMessageimgnumber.setVisibility(View.VISIBLE);
					} else {
						servicemainMessageimgnumber.setVisibility(View.GONE);
					}
				}
				// The logged-in path now moves on to the announcements with the same cache rule
				// that afterCreate uses for guests.
				if(isAdNeesCache==true){
	        		CommonMethod.SystemOutLog("-----广告需要读缓存-----", null);
	    			File newsFile = new File(ApplicationConfig.advertsavePath,"advertdate28.txt");
	    			if (newsFile.exists()) {
	    				CommonMethod.SystemOutLog("-----文件存在读缓存-----", null);
	        			Thread ThreadUpdate = new Thread(){ 
	        				@Override
	        				public void run(){
	        					UpdateCacheAnnounce();
	        					handler.sendEmptyMessage(ConstDefault.HandlerMessage.ServiceMain_UpdateAnnounce);          
	        				}
	        			};
	        			ThreadUpdate.start();
	    	        }else{
	    	        	CommonMethod.SystemOutLog("-----文件不存在读数据-----", null);
	    	        	Thread ThreadUpdate = new Thread(){ 
	        				@Override
	        				public void run(){
	        					UpdateAnnounce();
	        					handler.sendEmptyMessage(ConstDefault.HandlerMessage.ServiceMain_UpdateAnnounce);         
	        				}
	        			};
	        			ThreadUpdate.start();
	    	        }
	        	}else{
		        	Thread ThreadUpdate = new Thread(){ 
	    				@Override
	    				public void run(){
	    					UpdateAnnounce();
	    					handler.sendEmptyMessage(ConstDefault.HandlerMessage.ServiceMain_UpdateAnnounce);        
	    				}
	    			};
	    			ThreadUpdate.start();
		        }
				break;
	        case ConstDefault.HandlerMessage.ServiceMain_UpdateNoReplyConsultList:
	        	CommonMethod.SystemOutLog("-----ServiceMain_UpdateNoReplyConsultList-----", null);
	        	// Reached after the quick-ask tile is tapped. If open consultations exist, the
	        	// prompt is shown so the user can continue one or end it. Otherwise a new quick
	        	// ask opens at once, after a warning when outside service hours.
	        	if (noreplyresult != null && noreplyresult.equals("success")) {
					if (noreplyconsultList!=null && noreplyconsultList.length() > 0) {
						servicemainPopwindowlayout.setVisibility(View.VISIBLE);
					} else {
						// The login check is repeated here, and without a user the login screen
						// opens instead of the quick ask.
						if (ApplicationConfig.loginUser != null) {
							Map<String, Object> time = new HashMap<String, Object>();
					    	// The window is passed as "HH:mm" strings; JudgeBetween turns them
					    	// into minutes of the day, 540 and 1260.
					    	time.put("begintime", "09:00");
					    	time.put("endtime", "21:00");
					    	if(JudgeBetween(time) == false){
					    		Toast.makeText(getActivity(), "秒医快诊咨询医生工作时间为09:00 ~ 21:00，超过咨询时间可能影响回复效率，请知晓!", Toast.LENGTH_LONG).show();
					    	}
					    	((BaseActivity)getActivity()).go(QuickAskActivity.class);
						} else {
							((BaseActivity)getActivity()).go(UserLoginActivity.class);
						}
						servicemainPopwindowlayout.setVisibility(View.GONE);
					}
				} else {
					// On a failed check the prompt is hidden and the server's info text, if any,
					// is shown.
					servicemainPopwindowlayout.setVisibility(View.GONE);
					if (noreplyinfo != null) {
						Toast.makeText(getActivity(), noreplyinfo,Toast.LENGTH_SHORT).show();
					}
				}
	        	// The loading dialog is dismissed here and in the end-consult case, whichever
	        	// reply arrives.
	        	if (((BaseActivity)getActivity()).m_dataloading.isShowing()) {
					((BaseActivity)getActivity()).m_dataloading.dismiss();
				}
	        	break;
	        case ConstDefault.HandlerMessage.ServiceMain_UpdateEndConsult:
	        	CommonMethod.SystemOutLog("-----ServiceMain_UpdateEndConsult-----", null);
	        	// After the open consultation is ended, the same service-hours warning is given,
	        	// the prompt is hidden and a new quick ask opens; on failure the prompt stays
	        	// visible with the info toast.
	        	if(endresult!=null && endresult.equals("success")){
	        		Map<String, Object> time = new HashMap<String, Object>();
			    	time.put("begintime", "09:00");
			    	time.put("endtime", "21:00");
			    	if(JudgeBetween(time) == false){
			    		Toast.makeText(getActivity(), "秒医快诊咨询医生工作时间为09:00 ~ 21:00，超过咨询时间可能影响回复效率，请知晓!", Toast.LENGTH_LONG).show();
			    	}
	        		servicemainPopwindowlayout.setVisibility(View.GONE);
	        		((BaseActivity)getActivity()).go(QuickAskActivity.class);
	        	}else{
	        		if (endinfo != null) {
						Toast.makeText(getActivity(), endinfo, Toast.LENGTH_SHORT).show();
					}
	        	}
	        	if (((BaseActivity)getActivity()).m_dataloading.isShowing()) {
					((BaseActivity)getActivity()).m_dataloading.dismiss();
				}
	        	break;
			}
		}
	};

	/**
	 * Requires loginUser to be set, since USER_ID is read from it. The result is stored in
	 * msgresult, msgList and msginfo for the ServiceMain_UpdateMessageNumber case.
	 */
	public void UpdateMessageNumber(){
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("service", "consultService");
        param.put("method", "getMsgs");
        param.put("userId", ""+ApplicationConfig.loginUser.get("USER_ID"));
        param.put("srcTypeList", "SYSTEM,1,2");
        param.put("status", "C");
        
    	// A null response leaves all three fields untouched, so the handler sees whatever they
    	// held before (null on a first load).
    	String resultMap = RegAction.callMethod(param);
    	CommonMethod.SystemOutLog("resultMap", resultMap);
    	try {
			if (resultMap!=null) {
				JSONObject jsonObject = new JSONObject(resultMap);
				// Concatenation turns a missing "result" into the text "null", which then takes
				// the failure branch.
				msgresult = ""+jsonObject.opt("result");
				if (msgresult.equals("success")) {
					CommonMethod.SystemOutLog("msgresult", msgresult);
					 msgList = (JSONArray) jsonObject.opt("msgs");
					 CommonMethod.SystemOutLog("msgList", msgList);
				} else {
					// The info text is taken only if the key exists and is not JSON null, so a
					// null info never becomes the text "null".
					if (jsonObject.opt("info")!=null &&  jsonObject.opt("info") != JSONObject.NULL) {
					    msginfo = ""+jsonObject.opt("info");
					    CommonMethod.SystemOutLog("msginfo", msginfo);
					}
				}
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
    }

	/**
	 * Requests the active announcement adverts. The raw response is kept in announcesmap before
	 * parsing so the handler can write it to the cache file.
	 */
	public void UpdateAnnounce(){
		Map<String,Object> param=new HashMap<String,Object>();
		param.put("service", "advertService");
        param.put("method", "getAdverts");
        param.put("IS_ACTIVE","1");
        param.put("USE_TYPE","14");
        param.put("USE_PLACE", "28");
		String resultMap=RegAction.callMethod(param);
		// Exception is caught rather than only JSONException, so a rows value that is not an array
		// (ClassCastException) is logged and does not end the worker thread.
		try {
			if(resultMap!=null){
				announcesmap = resultMap;
				JSONObject jsonObject=new JSONObject(resultMap);
				CommonMethod.SystemOutLog("jsonObject", jsonObject);
				announceresult=""+jsonObject.opt("result");
				if(announceresult.equals("success")){
					announcelist=(JSONArray)jsonObject.opt("rows");
					CommonMethod.SystemOutLog("announcelist", announcelist);
				} else {
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) {
						announceinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("announceinfo", announceinfo);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Cache counterpart of UpdateAnnounce: it parses the saved response with the same rules. If
	 * the file is gone, resultMap stays null and none of the announcement fields change.
	 */
	public void UpdateCacheAnnounce(){
		File newsFile = new File(ApplicationConfig.advertsavePath,"advertdate28.txt");
		String resultMap = null;
		if (newsFile.exists()) {
			FileReader reader = null;
			try {
				reader = new FileReader(newsFile);
				BufferedReader breader = new BufferedReader(reader);
				StringBuffer buff = new StringBuffer();
				String tem = "";
				// Lines are appended without separators; this does not affect the JSON parse as
				// long as no string value in the response contains a line break.
				while ((tem = breader.readLine()) != null) {
					buff.append(tem);
				}
				resultMap = buff.toString();
				// Closing the BufferedReader also closes the FileReader; the extra close in
				// finally also covers the case where reading threw an exception.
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
		
		try {
			if (resultMap != null) {
				JSONObject jsonObject = new JSONObject(resultMap);
				CommonMethod.SystemOutLog("jsonObject", jsonObject);
				announceresult = "" + jsonObject.opt("result");
				if (announceresult.equals("success")) {
					announcelist = (JSONArray) jsonObject.opt("rows");
					CommonMethod.SystemOutLog("announcelist", announcelist);
				} else {
					if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL) {
						announceinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("announceinfo", announceinfo);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
    /**
     * Same request as UpdateAnnounce but for place 34, filling the defineservice fields that
     * SetDefineService and the tile clicks read.
     */
    public void UpdateDefineService() {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "advertService");
		param.put("method", "getAdverts");
		param.put("IS_ACTIVE", "1");
		param.put("USE_TYPE", "14");
		param.put("USE_PLACE", "34");
		String resultMap = RegAction.callMethod(param);
		try {
			if (resultMap != null) {
				defineservicemap = resultMap;
				JSONObject jsonObject = new JSONObject(resultMap);
				CommonMethod.SystemOutLog("jsonObject", jsonObject);
				defineserviceresult = "" + jsonObject.opt("result");
				if (defineserviceresult.equals("success")) {
					defineservicelist = (JSONArray) jsonObject.opt("rows");
					CommonMethod.SystemOutLog("defineservicelist", defineservicelist);
					
				} else {
					if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) {
						defineserviceinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("defineserviceinfo", defineserviceinfo);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    /**
     * Cache counterpart of UpdateDefineService, reading advertdate34.txt and applying the same
     * parsing rules.
     */
    public void UpdateCacheDefineService(){
    	File newsFile = new File(ApplicationConfig.advertsavePath,"advertdate34.txt");
		String resultMap = null;
		if (newsFile.exists()) {
			FileReader reader = null;
			try {
				reader = new FileReader(newsFile);
				BufferedReader breader = new BufferedReader(reader);
				StringBuffer buff = new StringBuffer();
				String tem = "";
				while ((tem = breader.readLine()) != null) {
					buff.append(tem);
				}
				resultMap = buff.toString();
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
		
		try {
			if (resultMap != null) {
				JSONObject jsonObject = new JSONObject(resultMap);
				CommonMethod.SystemOutLog("jsonObject", jsonObject);
				defineserviceresult = "" + jsonObject.opt("result");
				if (defineserviceresult.equals("success")) {
					defineservicelist = (JSONArray) jsonObject.opt("rows");
					CommonMethod.SystemOutLog("defineservicelist", defineservicelist);
				} else {
					if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL) {
						defineserviceinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("defineserviceinfo", defineserviceinfo);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Requests news with fixed channel, area and row bounds. The raw response is kept in newsmap
	 * for the cache, and moreurl becomes the text "null" if the response has no moreUrl key.
	 */
	public void UpdateNewsList() {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "newsService");
		param.put("method", "getNews");
		param.put("channel", "cqzx");
		param.put("areaId", "42");
		param.put("MIN_ROWS", "0");
		param.put("MAX_ROWS", "5");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		try {
			if (resultMap != null) {
				newsmap = resultMap;
				JSONObject jsonObject = new JSONObject(resultMap);
                newsresult = ""+jsonObject.opt("result");
                if(newsresult.equals("success")){
                	CommonMethod.SystemOutLog("newsresult", newsresult);
                	newslist = (JSONArray)jsonObject.opt("news");
                	CommonMethod.SystemOutLog("newslist", newslist);
                    moreurl = ""+jsonObject.opt("moreUrl");
                    CommonMethod.SystemOutLog("moreurl", moreurl);
                } else {
                	if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) {
                		newsinfo = "" + jsonObject.opt("info");
                		CommonMethod.SystemOutLog("newsinfo", newsinfo);
					}
                }
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Cache counterpart of UpdateNewsList, reading newsdate.txt with the same file handling as the
	 * advert caches.
	 */
	public void UpdateNewsCacheList() {
		File newsFile = new File(ApplicationConfig.newssavePath,"newsdate.txt");
		String resultMap = null;
		if (newsFile.exists()) {
			FileReader reader = null;
			try {
				reader = new FileReader(newsFile);
				BufferedReader breader = new BufferedReader(reader);
				StringBuffer buff = new StringBuffer();
				String tem = "";
				while ((tem = breader.readLine()) != null) {
					buff.append(tem);
				}
				resultMap = buff.toString();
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
		try {
			if (resultMap != null) {
				JSONObject jsonObject = new JSONObject(resultMap);
                newsresult = ""+jsonObject.opt("result");
                if(newsresult.equals("success")){
                	CommonMethod.SystemOutLog("newsresult", newsresult);
                	newslist = (JSONArray)jsonObject.opt("news");
                	CommonMethod.SystemOutLog("newslist", newslist);
                    moreurl = ""+jsonObject.opt("moreUrl");
                    CommonMethod.SystemOutLog("moreurl", moreurl);
                } else {
                	if (jsonObject.opt("info") != null
							&& jsonObject.opt("info") != JSONObject.NULL) {
                		newsinfo = "" + jsonObject.opt("info");
                		CommonMethod.SystemOutLog("newsinfo", newsinfo);
					}
                }
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
    /**
     * Tells whether the current local time falls within a begin and end time of day. The map must
     * hold "begintime" and "endtime" as "HH:mm" strings.
     */
    private boolean JudgeBetween(Map<String, Object> time)
    {
    	boolean isbelong;
    	Calendar cal = Calendar.getInstance();
    	int hour = cal.get(Calendar.HOUR_OF_DAY);
    	int minute = cal.get(Calendar.MINUTE);
    	// Minutes since midnight, so 14:30 gives 14 * 60 + 30 = 870.
    	int minuteOfDay = hour * 60 + minute;

        String begintimestr = ""+time.get("begintime");
        CommonMethod.SystemOutLog("begintimestr", begintimestr);
        String endtimestr = ""+time.get("endtime");  
        CommonMethod.SystemOutLog("endtimestr", endtimestr);
        // Characters 0 to 1 are multiplied by 60 and characters 3 to 4 are added, which needs
        // exactly the "HH:mm" layout; a shorter string or non-digits would throw from substring or
        // parseInt.
        String beginmin = begintimestr.substring(0,2);          
        CommonMethod.SystemOutLog("beginmin", beginmin);
        String beginsec = begintimestr.substring(3,5);                  
        CommonMethod.SystemOutLog("beginsec", beginsec);
        String endmin = endtimestr.substring(0,2);          
        CommonMethod.SystemOutLog("endmin", endmin);
        String endsec = endtimestr.substring(3,5);        
        CommonMethod.SystemOutLog("endsec", endsec);
                
        // With the values passed here, "09:00" gives 540 and "21:00" gives 1260.
        int start = Integer.parseInt(beginmin)*60 + Integer.parseInt(beginsec); 
        int end = Integer.parseInt(endmin)*60 + Integer.parseInt(endsec);
                       
        // Both ends are inclusive: 21:00 (1260) counts as inside, while 21:01 (1261) and 08:59
        // (539) are outside. A window that crosses midnight would always report outside.
        if (minuteOfDay >= start && minuteOfDay <= end)  
        {
           CommonMethod.SystemOutLog("在范围内",null);
           isbelong = true;
        }  
        else  
        {
           CommonMethod.SystemOutLog("在范围外",null);
           isbelong = false;
        }

        return isbelong;
    }
	
	/**
	 * Requires a logged-in user, because the request is built from USER_ID. The result drives
	 * message ServiceMain_UpdateNoReplyConsultList.
	 */
	public void UpdateNoReplyConsultList(){
		Map<String, Object> param = new HashMap<String, Object>();
        param.put("service", "consultService");
        param.put("method", "getConsult");
        param.put("opUserId", ""+ApplicationConfig.loginUser.get("USER_ID"));
        param.put("consultType", "1");
        param.put("status", "-1");
        
	    // The three result fields are cleared before each call, so a null response cannot reuse
	    // the outcome of an earlier tap and simply takes the failure branch.
	    noreplyresult = null;
	    noreplyinfo = null;
	    noreplyconsultList = null;
	    String resultMap = RegAction.callMethod(param);
	    CommonMethod.SystemOutLog("resultMap", resultMap);
	    try {
			if (resultMap!=null) {
				JSONObject jsonObject = new JSONObject(resultMap);
				noreplyresult = ""+jsonObject.opt("result");
				if (noreplyresult.equals("success")) {
					CommonMethod.SystemOutLog("noreplyresult", noreplyresult);
					 noreplyconsultList = (JSONArray) jsonObject.opt("consultList");
					 CommonMethod.SystemOutLog("noreplyconsultList", noreplyconsultList);
				} else {
					if (jsonObject.opt("info")!=null &&  jsonObject.opt("info") != JSONObject.NULL) {
						noreplyinfo = ""+jsonObject.opt("info");
						CommonMethod.SystemOutLog("noreplyinfo", noreplyinfo);
					}
				}
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * Ends the consultation with the given id. Its result drives message ServiceMain_UpdateEndConsult.
	 */
	public void UpdateEndConsult(String consult){
		// The caller passes the id as text, so a row without CONSULT_ID sends the literal "null".
		Map<String, Object> param = new HashMap<String, Object>();
        param.put("service", "consultService");
        param.put("method", "endConsult");
        param.put("consultId", consult);
        
        String resultMap = RegAction.callMethod(param);
        CommonMethod.SystemOutLog("resultMap", resultMap);
        try {
			if (resultMap!=null) {
				JSONObject jsonObject = new JSONObject(resultMap);
				// endresult and endinfo are not cleared first, so after a null response the
				// handler sees the values of the previous call.
				endresult = ""+jsonObject.opt("result");
				if(endresult.equals("success")){
					CommonMethod.SystemOutLog("endresult", endresult);
				} else {
					if (jsonObject.opt("info")!=null &&  jsonObject.opt("info") != JSONObject.NULL) {
						endinfo = ""+jsonObject.opt("info");
						CommonMethod.SystemOutLog("endinfo", endinfo);
					}
				}
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * Fills the five tile images from rows 0 to 4 in order. Requires defineservicelist to be
	 * non-null; rows beyond the fifth are ignored, and missing rows fall back to the default
	 * drawable because opt returns null past the end. For example, a three-row list leaves tiles
	 * four and five on the default image.
	 */
	private void SetDefineService() {
		JSONObject obj1 = (JSONObject) defineservicelist.opt(0);
		if(obj1 != null){
			if(obj1.opt("IMAGE_URL") != null){
    			String farm = "http://www.clinic-portal.example"+obj1.opt("IMAGE_URL");
    			imageLoader.displayImage(farm, servicemainDefineoneserviceimg,options);
    		}else{
    			servicemainDefineoneserviceimg.setImageResource(R.drawable.commodityclassify_defaultimg);
    		}
		}else{
			servicemainDefineoneserviceimg.setImageResource(R.drawable.commodityclassify_defaultimg);
		}
		JSONObject obj2 = (JSONObject) defineservicelist.opt(1);
		if(obj2 != null){
			if(obj2.opt("IMAGE_URL") != null){
    			String farm = "http://www.clinic-portal.example"+obj2.opt("IMAGE_URL");
    			imageLoader.displayImage(farm, servicemainDefinetwoserviceimg,options);
    		}else{
    			servicemainDefinetwoserviceimg.setImageResource(R.drawable.commodityclassify_defaultimg);
    		}
		}else{
			servicemainDefinetwoserviceimg.setImageResource(R.drawable.commodityclassify_defaultimg);
		}
		JSONObject obj3 = (JSONObject) defineservicelist.opt(2);
		if(obj3 != null){
			if(obj3.opt("IMAGE_URL") != null){
    			String farm = "http://www.clinic-portal.example"+obj3.opt("IMAGE_URL");
    			imageLoader.displayImage(farm, servicemainDefinethreeserviceimg,options);
    		}else{
    			servicemainDefinethreeserviceimg.setImageResource(R.drawable.commodityclassify_defaultimg);
    		}
		}else{
			servicemainDefinethreeserviceimg.setImageResource(R.drawable.commodityclassify_defaultimg);
		}
		JSONObject obj4 = (JSONObject) defineservicelist.opt(3);
		if(obj4 != null){
			if(obj4.opt("IMAGE_URL") != null){
    			String farm = "http://www.clinic-portal.example"+obj4.opt("IMAGE_URL");
    			imageLoader.displayImage(farm, servicemainDefinefourserviceimg,options);
    		}else{
    			servicemainDefinefourserviceimg.setImageResource(R.drawable.commodityclassify_defaultimg);
    		}
		}else{
			servicemainDefinefourserviceimg.setImageResource(R.drawable.commodityclassify_defaultimg);
		}
		JSONObject obj5 = (JSONObject) defineservicelist.opt(4);
		if(obj5 != null){
			if(obj5.opt("IMAGE_URL") != null){
    			String farm = "http://www.clinic-portal.example"+obj5.opt("IMAGE_URL");
    			imageLoader.displayImage(farm, servicemainDefinefiveserviceimg,options);
    		}else{
    			servicemainDefinefiveserviceimg.setImageResource(R.drawable.commodityclassify_defaultimg);
    		}
		}else{
			servicemainDefinefiveserviceimg.setImageResource(R.drawable.commodityclassify_defaultimg);
		}
	}
	
	// Builds one marquee page per two announcement titles
	private void setView() {
		// Steps through the titles two at a time. With five titles, i takes 0, 2 and 4 and three
		// pages are built, the last holding only one title.
		for (int i = 0; i < data.size(); i += 2) {
			// Copied into a final local so the click listeners, which run later, each keep their
			// own page's index.
			final int position = i;
			LinearLayout moreView = (LinearLayout) ((BaseActivity)getActivity()).getLayoutInflater()
					.inflate(R.layout.item_view, null);
			TextView tv1 = ((TextView) moreView.findViewById(R.id.tv1));
			TextView tv2 = ((TextView) moreView.findViewById(R.id.tv2));
			moreView.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The offset of one matches the loop that fills data starting from
					// announcement row 1, so title i opens row i + 1, and the second slot opens
					// row i + 2.
					JSONObject obj = (JSONObject) announcelist.opt(position+1);
		            if(obj != null){
		            	((BaseActivity)getActivity()).AdViewGoTo(obj);
		            }
				}
			});

			moreView.findViewById(R.id.rl2).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					JSONObject obj = (JSONObject) announcelist.opt(position+2);
					if(obj != null){
		            	((BaseActivity)getActivity()).AdViewGoTo(obj);
		            }
				}
			});

			tv1.setText(data.get(i).toString());
			// For an odd number of titles the last page hides its second slot, so it can never be
			// clicked.
			if (data.size() > i + 1) {
				tv2.setText(data.get(i + 1).toString());
			} else {
				moreView.findViewById(R.id.rl2).setVisibility(View.GONE);
			}
			// Pages are appended to the existing views list and handed to the marquee as a whole
			// by the caller.
			views.add(moreView);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		// The base class inflates the root view, and ButterKnife binds every @BindView field to
		// it; the returned Unbinder is stored for onDestroyView.
		unbinder = ButterKnife.bind(this, rootView);
		return rootView;
	}
	
	@OnClick({R.id.servicemain_annouceimg, R.id.servicemain_code, R.id.servicemain_consultlayout,
			R.id.servicemain_definefiveservicelayout, R.id.servicemain_definefourservicelayout,
			R.id.servicemain_defineoneservicelayout, R.id.servicemain_definethreeservicelayout,
			R.id.servicemain_definetwoservicelayout, R.id.servicemain_healthyinfomationmore,
			R.id.servicemain_healthyservicemore, R.id.servicemain_messagelayout,
			R.id.servicemain_popwindowbglayout, R.id.servicemain_popwindowgonew,
			R.id.servicemain_popwindowgoon, R.id.servicemain_quickasklayout, R.id.servicemain_reglayout,
			R.id.servicemain_search, R.id.servicemain_todayreglayout})
	public void onViewClicked(View view) {
		// A single handler serves all the ids listed in the annotation. Login-gated targets send a
		// guest to the login screen, and advert tiles go through AdViewGoTo with their row.
		switch (view.getId()) {
		case R.id.servicemain_search:
			CommonMethod.SystemOutLog("-----搜索-----", null);
			((BaseActivity)ServiceFragment.this.getActivity()).go(SeekActivity.class);
			break;
		case R.id.servicemain_annouceimg:
			// 主页公告
			CommonMethod.SystemOutLog("-----主页公告-----", null);
			// The header image opens row 0, the same row whose image was drawn in the announcement
			// case; before the announcements load, the tap does nothing.
			if (announcelist != null) {
				JSONObject obj = (JSONObject) announcelist.opt(0);
				if(obj != null){
	        		((BaseActivity)getActivity()).AdViewGoTo(obj);
				}
			}
			break;
		case R.id.servicemain_consultlayout:
			// 专家在线
			CommonMethod.SystemOutLog("-----专家在线-----", null);
			((BaseActivity)ServiceFragment.this.getActivity()).go(ConsultDoctorMainActivity.class);
			break;
		case R.id.servicemain_quickasklayout:
			// 秒问快医
			CommonMethod.SystemOutLog("-----秒问快医-----", null);
			// The check for unanswered consultations runs on a worker thread, and the
			// ServiceMain_UpdateNoReplyConsultList case then shows the prompt or opens the quick
			// ask.
			if (ApplicationConfig.loginUser != null) {
				Thread prepareThread = new Thread() {
	        		@Override
	        		public void run(){
	        			UpdateNoReplyConsultList();
	        			handler.sendEmptyMessage(ConstDefault.HandlerMessage.ServiceMain_UpdateNoReplyConsultList);         
	        		}
	        	};
	        	prepareThread.start();
			} else {
				((BaseActivity)getActivity()).go(UserLoginActivity.class);
			}
			break;
		case R.id.servicemain_definetwoservicelayout:
			// 自定义模块二
			if (defineservicelist != null) {
				CommonMethod.SystemOutLog("-----自定义模块二-----", null);
				JSONObject obj2 = (JSONObject) defineservicelist.opt(1);
				if(obj2 != null){
	        		((BaseActivity)getActivity()).AdViewGoTo(obj2);
				}
			}
			break;
		case R.id.servicemain_defineoneservicelayout:
			// 自定义模块一
			CommonMethod.SystemOutLog("-----自定义模块一-----", null);
			if (defineservicelist != null) {
				JSONObject obj1 = (JSONObject) defineservicelist.opt(0);
				if(obj1 != null){
	        		((BaseActivity)getActivity()).AdViewGoTo(obj1);
				}
			}
			break;
		case R.id.servicemain_definefourservicelayout:
			// 自定义模块四
			CommonMethod.SystemOutLog("-----自定义模块四-----", null);
			if (defineservicelist != null) {
				JSONObject obj4 = (JSONObject) defineservicelist.opt(3);
				if(obj4 != null){
	        		((BaseActivity)getActivity()).AdViewGoTo(obj4);
				}
			}
			break;
		case R.id.servicemain_definefiveservicelayout:
			// 自定义模块五
			if (defineservicelist != null) {
				CommonMethod.SystemOutLog("-----自定义模块五-----", null);
				JSONObject obj5 = (JSONObject) defineservicelist.opt(4);
				if(obj5 != null){
	        		((BaseActivity)getActivity()).AdViewGoTo(obj5);
				}
			}
			break;
		case R.id.servicemain_definethreeservicelayout:

			// 自定义模块三
			if (defineservicelist != null) {
				CommonMethod.SystemOutLog("-----自定义模块三-----", null);
				JSONObject obj3 = (JSONObject) defineservicelist.opt(2);
				if(obj3 != null){
            		((BaseActivity)getActivity()).AdViewGoTo(obj3);
				}
			}
			break;
		case R.id.servicemain_reglayout:
			// 预约挂号
			CommonMethod.SystemOutLog("-----预约挂号-----", null);
			((BaseActivity)getActivity()).go(RegOrgListActivity.class);
			break;
		case R.id.servicemain_todayreglayout:
			// 今日挂号
			CommonMethod.SystemOutLog("-----今日挂号-----", null);
			((BaseActivity)getActivity()).go(TodayRegActivity.class);
			break;
		case R.id.servicemain_healthyinfomationmore:
			// 健康资讯
			CommonMethod.SystemOutLog("-----健康资讯-----", null);
			((BaseActivity)getActivity()).go(NewsMainActivity.class);
			break;
		case R.id.servicemain_healthyservicemore:
			// 健康服务
			CommonMethod.SystemOutLog("-----健康服务-----", null);
			((BaseActivity)getActivity()).go(HealthyServiceMainActivity.class);
			break;
		case R.id.servicemain_messagelayout:
			// 消息
			CommonMethod.SystemOutLog("-----消息-----", null);
			if (ApplicationConfig.loginUser != null) {
				// The badge is hidden before the message list opens; it stays hidden until the
				// count is loaded again.
				if (servicemainMessageimgnumber.getVisibility() == View.VISIBLE) {
					servicemainMessageimgnumber.setVisibility(View.GONE);
				}
				((BaseActivity) getActivity()).go(MessageMainActivity.class);
			} else {
				((BaseActivity) getActivity()).go(UserLoginActivity.class);
			}
			break;
		case R.id.servicemain_code:
			// Scanning requires a login; a guest gets a dialog that cannot be dismissed by back or
			// outside taps, and its only button leads to the login screen.
			if(ApplicationConfig.loginUser != null){
				Intent intent = new Intent((BaseActivity) getActivity(),CaptureActivity.class);
	            ((BaseActivity) getActivity()).startActivity(intent);
			}else{
				AlertDialog.Builder build=new AlertDialog.Builder(getActivity());
				build.setCancelable(false);
				build.setTitle("提醒");
				build.setMessage("请登录之后扫描二维码");
				build.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					
	             @Override
	             public void onClick(DialogInterface dialog, int which) {
	                 dialog.dismiss();
	                 ((BaseActivity)getActivity()).go(UserLoginActivity.class);
	             }
				});
				build.show();
			}

			break;
		case R.id.servicemain_popwindowbglayout:
			// 秒医快诊
			CommonMethod.SystemOutLog("-----秒医快诊背景-----", null);
			// Tapping the dimmed background closes the prompt without ending or opening anything.
			servicemainPopwindowlayout.setVisibility(View.GONE);
			break;
		case R.id.servicemain_popwindowgonew:
			// 秒医快诊否
			CommonMethod.SystemOutLog("-----秒医快诊否-----", null);
			if (ApplicationConfig.loginUser != null) {
		        // If no consultation list is stored, or its first row is null, the tap does
		        // nothing and the prompt stays open.
		        if(noreplyconsultList!=null){
		        	// Only the first unanswered consultation is ended. Message ServiceMain_UpdateEndConsult then opens a
		        	// new quick ask.
		        	final JSONObject object = (JSONObject) noreplyconsultList.opt(0);
		        	if(object != null){
		        		Thread ThreadUpdate = new Thread(){ 
		    				@Override
		    				public void run(){
		    					UpdateEndConsult(""+object.opt("CONSULT_ID"));
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.ServiceMain_UpdateEndConsult);          
		    				}
		    			};
		    			ThreadUpdate.start();
		        	}
		        }
			} else {
				((BaseActivity)getActivity()).go(UserLoginActivity.class);
				servicemainPopwindowlayout.setVisibility(View.GONE);
			}
			break;
			
		case R.id.servicemain_popwindowgoon:
			// 秒医快诊是
			CommonMethod.SystemOutLog("-----秒医快诊是-----", null);
			// Continuing an open consultation opens the free consult records (or the login screen
			// for a guest), and the prompt is hidden in both cases.
			if (ApplicationConfig.loginUser != null) {
				((BaseActivity)getActivity()).go(FreeConsultRecordActivity.class);
			} else {
				((BaseActivity)getActivity()).go(UserLoginActivity.class);
			}
			servicemainPopwindowlayout.setVisibility(View.GONE);
			break;
		}
	}
}
