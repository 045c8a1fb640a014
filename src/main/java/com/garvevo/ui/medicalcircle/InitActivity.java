/*
 * Sets up the medical-circle WebView inside a MedicalCircleMainActivity, loads a fixed page, and
 * decides what happens to every link the page opens. Links containing "/u/" require a logged-in
 * user, "share" links are parsed into a share panel, and "staffid" links start a doctor lookup on
 * a worker thread. The lookup writes staffresult, staffinfo and stafflist, then posts a message so
 * handler can read them on the thread that built this object. The flags isuserlogonback, isshare,
 * istake and isconsult are only ever set to true here, never cleared.
 */
package com.garvevo.ui.medicalcircle;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.staff.main.StaffActivity;
import com.garvevo.ui.userlogin.UserLoginActivity;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * <p>Description: 广告界面工具类</p>
 */
public class InitActivity
{
	/**
	 * Owning activity; it supplies the views, the loading dialog, navigation and the upload
	 * callbacks.
	 */
	public MedicalCircleMainActivity m_context= null;
	
	public static boolean isartin = false;
	
	public static String arturl = "";
	
	public WebView m_webview = null;
	public ProgressBar m_progressbar = null;
	
	/**
	 * Set to true right after StaffActivity is opened from a doctor lookup.
	 */
	public boolean isconsult = false;
	
	/**
	 * Set to true when a "/u/" link is tapped with no logged-in user and the login screen is
	 * opened instead.
	 */
	public boolean isuserlogonback = false;	
	/**
	 * Set to true whenever the page asks for a file, whichever chooser callback runs.
	 */
	public boolean istake = false;
	
	/**
	 * Set to true as soon as a URL containing "share" is intercepted, even if no share panel
	 * opens.
	 */
	public boolean isshare = false;
	
	public static boolean isstaffin = false;
	
	public static String staffurl = "";
	
	/**
	 * Doctor lookup results, written by UpdateStaff on a worker thread and read by handler after
	 * the message arrives.
	 */
	public String staffresult = null;
	public String staffinfo=null;
	public JSONArray stafflist =null;
	/**
	 * m_context must be assigned before InitData, because InitData looks up views through it.
	 */
	public InitActivity(MedicalCircleMainActivity context)
	{
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	/**
	 * 
	 * InitActivity(初始化数据域)
	 *
	 */
	private void InitData()
	{			
		// The activity must already have its layout set, or these lookups return null and the
		// settings calls below fail.
		m_webview = (WebView) m_context.findViewById(R.id.medicalcirclemain_wv_webview);
		m_progressbar = (ProgressBar) m_context.findViewById(R.id.medicalcirclemain_pb_progress);
		
		String adverturi = "http://www.medcircle.example/circle/patient?regWayCode=YSTADR";
		
		WebSettings s = m_webview.getSettings();
		s.setSupportZoom(true);           //设置支持缩放
		s.setJavaScriptEnabled(true);  //启用JavaScript
		s.setDomStorageEnabled(true);
		s.setLoadWithOverviewMode(true); 
		// 设置插件是否已打开。 此操作可以打开或关闭所有插件。 这个调用只对当前的WebView起作用。
		s.setPluginState(WebSettings.PluginState.ON);
		s.setAllowFileAccess(false);             //不允许WebView访问本地文件
		s.setBuiltInZoomControls(true);
		s.setUseWideViewPort(true);
		m_webview.setWebChromeClient(new WebChrome());
		m_webview.setWebViewClient(new WebClient());
		// adverturi contains "?", so a logged-in user always gets the "&" branch, giving
		// "...?regWayCode=YSTADR&userUniqueId=<id>&regWayCode=YSTADR"; the log prints only the
		// base address.
		if(ApplicationConfig.loginUser!=null){
			
			if(adverturi.contains("?")){
				m_webview.loadUrl(adverturi+"&userUniqueId="+ApplicationConfig.loginUser.get("USER_UNIQUE_ID")+"&regWayCode=YSTADR");
				CommonMethod.SystemOutLog("adverturi", adverturi);
			}else{
				m_webview.loadUrl(adverturi+"?userUniqueId="+ApplicationConfig.loginUser.get("USER_UNIQUE_ID")+"&regWayCode=YSTADR");
				CommonMethod.SystemOutLog("adverturi", adverturi);
			}
				
		}else{
			m_webview.loadUrl(adverturi);
			CommonMethod.SystemOutLog("adverturi", adverturi);
		}
		
	}

	/**
	 * 
	 * InitListener(初始化按钮监听器)
	 *
	 */
	private void InitListener()
	{	
	
	}
	
	/**
	 * 
	 * InitAdapter(初始化适配器)
	 *
	 */
	private void InitAdapter()
	{	
		
	
		
	}
	
	/**
	 * 
	 * SetOnClickListener(按钮设置监听器)
	 * @param viewid
	 *
	 */
	private void SetOnClickListener(int viewid)
	{
		// A missing id or a non-clickable view is silently skipped; otherwise the activity itself
		// handles the click.
		View view = m_context.findViewById(viewid);
		if(view != null && view.isClickable())
		{
			view.setOnClickListener(m_context);
		}
	}
	
	class WebClient extends WebViewClient{
		
		@Override
		public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
			return super.shouldOverrideKeyEvent(view, event);
		}
		
		/**
		 * Always returns true, so the WebView never follows a link by itself; only the "/u/" and
		 * fallback branches call loadUrl, and share and staff links leave the current page
		 * showing. The checks run in order, so a URL containing both "/u/" and "share" is treated
		 * as a "/u/" link.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			CommonMethod.SystemOutLog("URL", url);
			if(url.contains("/u/"))
			{
				if(ApplicationConfig.loginUser != null){
					view.loadUrl(url);
				}else{
					isuserlogonback = true;
					m_context.go(UserLoginActivity.class);
				}
			}else if(url.contains("share")){
				isshare = true;
				String urlstr = "";
				String titlestr = "";
				UMImage thumbimg = null;
				String descriptionstr = "";
				
				// 从链接中解析分享的地址、标题、缩略图和描述
				if(url.contains("url") && url.contains("urlend")){
					int urlbegin = url.indexOf("url");
					int urlend = url.indexOf("urlend");
					urlstr = url.substring(urlbegin + 4, urlend - 1);
					CommonMethod.SystemOutLog("urlstr", urlstr);
				}
			    if(url.contains("title") && url.contains("titleend")){
					int titlebegin = url.indexOf("title");
					int titleend = url.indexOf("titleend");
					// The offset 6 skips "title" plus one separator; a malformed escape throws
					// IllegalArgumentException, which is caught, and the title stays empty.
					String titletempstr = url.substring(titlebegin + 6, titleend - 1);
					try {
						titlestr = URLDecoder.decode(titletempstr, "UTF-8");
						CommonMethod.SystemOutLog("titlestr", titlestr);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					}
					
				}
			    if(url.contains("thumb") && url.contains("thumbend")){
					int thumbbegin = url.indexOf("thumb");
					int thumbend = url.indexOf("thumbend");
					// The thumbnail address is used as it stands, without URL decoding, unlike the
					// title and description.
					CommonMethod.SystemOutLog("thumbstr", url.substring(thumbbegin + 6, thumbend - 1));
					thumbimg = new UMImage(m_context,url.substring(thumbbegin + 6, thumbend - 1));
				}
				
				if(url.contains("description") && url.contains("descriptionend")){
					int descriptionbegin = url.indexOf("description");
					int descriptionend = url.indexOf("descriptionend");
					// The offset 12 skips "description" plus one separator; this value is decoded
					// with Uri.decode rather than URLDecoder.
					descriptionstr = Uri.decode(url.substring(descriptionbegin + 12, descriptionend - 1));
					CommonMethod.SystemOutLog("descriptionstr",descriptionstr);
				}
				// The share panel opens only when a target address was found; title and
				// description are optional, and a missing thumbnail falls back to the app icon.
				if(!TextUtils.isEmpty(urlstr)){
		
                UMWeb web = new UMWeb(urlstr);
	                if(!TextUtils.isEmpty(titlestr)){
					web.setTitle(titlestr);
				   }
                if(thumbimg!=null){
					web.setThumb(thumbimg);
                }
				else{

                	UMImage defthumbimg = new UMImage(m_context, "http://www.medcircle.example/ystresource/img/app_icon.png");
                	web.setThumb(defthumbimg);
				}
                if(!TextUtils.isEmpty(descriptionstr)){
					web.setDescription(descriptionstr);
				}
                new ShareAction(m_context).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ,SHARE_MEDIA.SINA)
                .setCallback(umShareListener).open();
				}

			}
            else if(url.contains("staffid") && url.indexOf("html") - 1 >= url.lastIndexOf("_", url.indexOf("html")) + 1){
				
			   //获取医生id
				 int start=url.lastIndexOf("_", url.indexOf("html"));
				 int end=url.indexOf("html");
				 final String staffId=url.substring(start+1,end-1);
	             CommonMethod.SystemOutLog("staffId",staffId );
	         	 // The dialog is shown on the UI thread before the lookup starts; every path in
	         	 // handler dismisses it.
	         	 m_context.m_dataloading.show();
	       	 	 new Thread(){
	     			public void run() {
	     				UpdateStaff(staffId);
		      		   	// Sent only after UpdateStaff returns, so the three result fields are
		      		   	// already written when handler reads them.
		      		   	handler.sendEmptyMessage(ConstDefault.HandlerMessage.MedicalCircle_Staff);
		     		    }
		   		}.start(); 
            }
			else
			{
				view.loadUrl(url);
			}
			
			return true;
		}
		
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			super.onReceivedSslError(view, handler, error);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			CommonMethod.SystemOutLog("onPageStarted", url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			CommonMethod.SystemOutLog("onPageFinished", url);
		}

	}
	
	class WebChrome extends WebChromeClient{
		
		@Override
		public void onReceivedTitle(WebView view, String title) {
			
		}
		
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// The bar is made visible on every progress report and hidden only when progress
			// reaches 100.
			m_progressbar.setVisibility(View.VISIBLE);
			m_progressbar.setProgress(newProgress);
			if(newProgress == 100){
				m_progressbar.setVisibility(View.GONE);
			}
		}
		
		/**
		 * These overloads are not part of the public WebChromeClient API; older WebView versions
		 * find them by name and pass a single-Uri callback, which is handed to the activity.
		 */
		public void openFileChooser(ValueCallback<Uri> uploadMsg) {
			m_context.mUploadMessage = uploadMsg;
			m_context.take();
			istake = true;
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg,
		String acceptType) {
			m_context.mUploadMessage = uploadMsg;
			m_context.take();
			istake = true;
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg,
				String acceptType, String capture) {
			m_context.mUploadMessage = uploadMsg;
			m_context.take();
			istake = true;
		}

		/**
		 * Returning true tells the WebView that filePathCallback will be answered, so the
		 * activity's take must eventually invoke it.
		 */
		@Override
		public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
			m_context.take(filePathCallback);
			istake = true;
			return true;
		}

	}
	
    /**
     * Only logs each share outcome; no state changes.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
	        CommonMethod.SystemOutLog("-----UMShareListener onStart-----", null);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
	        CommonMethod.SystemOutLog("-----UMShareListener onResult-----", null);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
	        CommonMethod.SystemOutLog("-----UMShareListener onError-----", null);
	        CommonMethod.SystemOutLog("t", t);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
	        CommonMethod.SystemOutLog("-----UMShareListener onCancel-----", null);
        }
    };
    /**
	  * @Description: 查询医生信息
	  *
	  */
		private void UpdateStaff(String staffid)
		{
			// All three results are reset first, so a null response or a JSONException leaves them
			// null and handler takes its failure path without a toast. opt("result")+"" turns a
			// missing key into the text "null", so after a successful parse staffresult is never
			// null. staffinfo is set only when "info" is present and not JSON null.
			HashMap<String,Object> param =new HashMap<String, Object>();
			param.put("service","consultService");
			param.put("method","getDoctorList");
			param.put("status", "C");
			param.put("staffId", staffid);
			staffresult = null;
			staffinfo = null;
			stafflist = null;
			String resultMap = RegAction.callMethod(param);
			if(resultMap!=null){
				try {
					JSONObject jsonObject = new JSONObject(resultMap);
					staffresult = jsonObject.opt("result")+"";
					if(staffresult!=null&&staffresult.equals("success")){
						CommonMethod.SystemOutLog("staffresult",staffresult );
						stafflist=jsonObject.optJSONArray("doctors");
						CommonMethod.SystemOutLog("stafflist",stafflist );
					}else{
						if(jsonObject.opt("info")!=null&&!jsonObject.opt("info").equals(JSONObject.NULL)){
							staffinfo=""+jsonObject.opt("info");
							CommonMethod.SystemOutLog("staffinfo",staffinfo);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		@SuppressLint("HandlerLeak")
		public Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg){
				switch(msg.what){
				   case ConstDefault.HandlerMessage.MedicalCircle_Staff:
					// On success, a non-empty list stores its first doctor in the staff screen's
					// static m_staff before StaffActivity opens; an empty or missing list shows a
					// not-found toast. On failure, the server's info is shown if there is any.
					if(staffresult!=null&&staffresult.equals("success")){
						if(stafflist !=null&&stafflist.length()>0){
							
							com.garvevo.ui.staff.main.InitActivity.m_staff = (JSONObject)stafflist.opt(0);
								m_context.go(StaffActivity.class);
								isconsult = true;
								if(m_context.m_dataloading.isShowing()){
									m_context.m_dataloading.dismiss();
								}
						}else{
							Toast.makeText(m_context, "没有找到相应医生!", Toast.LENGTH_SHORT).show();
							if(m_context.m_dataloading.isShowing()){
								m_context.m_dataloading.dismiss();
							}
						}
					}else {
						if(staffinfo!=null){
							Toast.makeText(m_context, staffinfo, Toast.LENGTH_SHORT).show();
						}
						if(m_context.m_dataloading.isShowing()){
							m_context.m_dataloading.dismiss();
						}
					}
				    break;
				}
			}
		};
}
