/*
 * Sets up the assurance WebView as soon as it is constructed. It finds the WebView and progress
 * bar, configures the web settings, and installs a chrome client that drives the progress bar and
 * a view client that routes every link. It then loads the start page, adding the logged-in user's
 * id when there is one. The view client keeps the isfinish flag, which EventActivity reads on back
 * to decide whether to leave the screen.
 */
package com.garvevo.ui.service.healthyservice.assurance;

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
import com.garvevo.ui.home.main.ServiceMainActivity;
import com.garvevo.ui.service.healthyservice.main.HealthyServiceMainActivity;

public class InitActivity {

	public AssuranceActivity m_context = null;

	public WebView m_webview = null;

	public ProgressBar m_progressbar = null;

	/**
	 * True only while the last link routed by WebClient was a payment result page; every other
	 * routed link resets it to false.
	 */
	public boolean isfinish = false;

	public InitActivity(AssuranceActivity context) {
		m_context = context;

		InitData();

		InitListener();

		InitAdapter();
	}

	private void InitData() {
		m_webview = (WebView) m_context.findViewById(R.id.assurance_wv_webview);
		m_progressbar = (ProgressBar) m_context
				.findViewById(R.id.assurance_pb_progress);
		
		String adverturi = "http://shop.example/ystm/shop.do?method=gotoBxHome&regWayCode=YSTADR&level=1";

		WebSettings s = m_webview.getSettings();

		s.setSupportZoom(true);
		// 支持javascript
		s.setJavaScriptEnabled(true);
		s.setDomStorageEnabled(true);
		s.setLoadWithOverviewMode(true);
		s.setPluginState(WebSettings.PluginState.ON);
		s.setAllowFileAccess(false);
		s.setBuiltInZoomControls(true);
		s.setUseWideViewPort(true);

		m_webview.setWebChromeClient(new WebChrome());
		m_webview.setWebViewClient(new WebClient());

		if(ApplicationConfig.loginUser != null){

			
			// The current start address already has a query string, so the first branch runs; for
			// example, a user id of 42 is appended as &userUniqueId=42.
			if(adverturi.contains("?")){
				m_webview.loadUrl(adverturi + "&userUniqueId=" + ApplicationConfig.loginUser.get("USER_UNIQUE_ID"));
			}else{
				m_webview.loadUrl(adverturi + "?userUniqueId=" + ApplicationConfig.loginUser.get("USER_UNIQUE_ID"));
			}
			
			
		}else{
			m_webview.loadUrl(adverturi);
		}
	}

	class WebChrome extends WebChromeClient {

		@Override
		public void onReceivedTitle(WebView view, String title) {

		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			m_progressbar.setVisibility(View.VISIBLE);
			m_progressbar.setProgress(newProgress);
			// The bar is made visible on every progress update and hidden again once loading
			// reaches 100.
			if (newProgress == 100) {
				m_progressbar.setVisibility(View.GONE);
			}
		}
	}

	class WebClient extends WebViewClient {
		
		@Override
	    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {  
	        return super.shouldOverrideKeyEvent(view, event);  
	    }
	    
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// 拦截url
			CommonMethod.SystemOutLog("url", url);
			
			if (url.contains("lookBxPayResult.do")) {// 支付结果页
				isfinish = true;
				view.loadUrl(url);
				
			}else if(url.contains("index.do?method=index")){
				isfinish = false;
				if(HealthyServiceMainActivity.instance!=null){
					HealthyServiceMainActivity.instance.finish();
				}
				ServiceMainActivity.gobacktoservice = true;			
				m_context.go(ServiceMainActivity.class);
				m_context.finish();
				
			} else {
				isfinish = false;
				view.loadUrl(url);
			}
			// Returning true stops the WebView from loading the url itself; each branch above
			// either loads it explicitly or leaves the screen.
			return true;
		}

	    //ssl错误时取消加载
		@Override
	    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {  
	        super.onReceivedSslError(view, handler, error);  
	        handler.cancel();  
	    } 
	}

	private void InitListener() {

		
		
	}

	private void InitAdapter() {

	}

	private void SetOnClickListener(int viewid) {
		//根据id获取view，并设置点击事件
		View view = (View) m_context.findViewById(viewid);
		// Only views that exist and are clickable get this activity as their listener, which
		// forwards the click to EventActivity.
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
}
