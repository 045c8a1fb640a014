/*
 * Sets up the live-video screen's web view and progress bar, then loads the live page, adding the
 * logged-in user's unique id as a query parameter when a user is present. The constructor runs
 * InitData, InitListener and InitAdapter in that order, so the views must already be in the
 * activity's layout when this object is built. WebClient keeps each link navigation inside the
 * same web view and cancels pages that report certificate errors. WebChrome drives the progress
 * bar.
 */
package com.garvevo.ui.service.live;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;

import org.json.JSONArray;
import org.json.JSONObject;

public class InitActivity {

	public LiveActivity m_context = null;
	public WebView m_webview = null;
	public ProgressBar m_progressbar = null;
	
	public String staffresult = null;
	public String staffinfo = null;
	public JSONArray stafflist = null;

	public String commodityresult = null;
	public String commodityinfo = null;
	public JSONObject commodity = null;
	
	public InitActivity(LiveActivity context){

	      this.m_context = context;
	      
	      InitData();
	      
	      InitListener();
	      
	      InitAdapter();
	    }
	
	@SuppressLint("NewApi")
	private void InitData(){
		// Both lookups need the activity's content view to already hold these ids, because the web
		// view is configured right away.
		m_webview = (WebView)m_context.findViewById(R.id.live_wv_webview);
		m_progressbar = (ProgressBar)m_context.findViewById(R.id.live_pb_progress);
		
		String adverturi = "http://www.video-portal.example/yst_cms_service/video.do?method=live&regWayCode=YSTADR";//直播
		WebSettings websettings = m_webview.getSettings();
		websettings.setSupportZoom(true);//显示放大缩小
		websettings.setJavaScriptEnabled(true);//支持js
		websettings.setDomStorageEnabled(true);
		websettings.setLoadWithOverviewMode(true);//自适应
		websettings.setPluginState(WebSettings.PluginState.ON);//开启插件支持；
		websettings.setAllowFileAccess(false); //不允许访问本地文件
		websettings.setBuiltInZoomControls(true); //设置支持缩放
		websettings.setUseWideViewPort(true); //设置支持广告自适应;
		m_webview.setWebChromeClient(new WebChrome());
		m_webview.setWebViewClient(new WebClient());
		
		// Example: for a user whose USER_UNIQUE_ID is 42, the address already holds '?', so
		// '&userUniqueId=42' is appended; the '?' branch applies only to an address without a
		// query part.
		if(ApplicationConfig.loginUser != null){
			if(adverturi.contains("?")){
				m_webview.loadUrl(adverturi+"&userUniqueId="+ApplicationConfig.loginUser.get("USER_UNIQUE_ID"));
			}else{
				m_webview.loadUrl(adverturi+"?userUniqueId="+ApplicationConfig.loginUser.get("USER_UNIQUE_ID"));
			}
		}else{
			m_webview.loadUrl(adverturi);
		}
	}
	
	private void InitListener(){

		
	}
	
	private void InitAdapter(){
		
	}
	
	/**
	 * Only views that exist and are clickable get the activity as their listener, so a missing id
	 * is skipped instead of throwing.
	 */
	private void SetOnClickListener(int id){
		View view = ((View)m_context.findViewById(id));
		if(view != null&&view.isClickable()){
			view.setOnClickListener(m_context);
			}
		}
	
	
	class WebClient extends WebViewClient {

		public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
			
			return super.shouldOverrideKeyEvent(view, event);
		}

		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			
			view.loadUrl(url);//使用当前WebView处理跳转
			
			return true;//true表示此事件在此处被处理，不需要再广播
			};
			
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
					SslError error) {
			
			super.onReceivedSslError(view, handler, error);
			
			CommonMethod.SystemOutLog("-----onReceivedSslError-----",null);
			
			// Cancelling after the log means a page with a certificate error is not shown.
			handler.cancel();
		}
	}

	class WebChrome extends WebChromeClient {
		
		public WebChrome() {
			 super();
		}
		/**
		 * The bar is made visible on each update and hidden at 100, so it reappears for every new
		 * page load.
		 */
		public void onProgressChanged(WebView view, int newProgress) {
			 m_progressbar.setVisibility(View.VISIBLE);
			 m_progressbar.setProgress(newProgress);
			 if (newProgress == 100) {
				 m_progressbar.setVisibility(View.GONE);
			 }
		 }
		@Override
		public void onReceivedTitle(WebView view, String title) {
		}
		
	}
	
	
	
}
