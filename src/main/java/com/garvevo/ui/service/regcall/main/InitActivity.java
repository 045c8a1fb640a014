/*
 * Prepares the registration-call screen by finding its WebView and progress bar and configuring
 * the WebView settings. It installs a client that keeps link navigation inside the view and a
 * chrome client that drives the progress bar. It then loads the registration page, adding the
 * logged-in user's USER_UNIQUE_ID as a userUniqueId query parameter when a user exists. The
 * constructor runs InitData, InitListener and InitAdapter in that order, and the last two have
 * empty bodies.
 */
package com.garvevo.ui.service.regcall.main;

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

public class InitActivity {
	public RegCallMainActivity m_context = null;
	public WebView m_webview = null;//部件
	public ProgressBar m_progressbar = null;
	public InitActivity(RegCallMainActivity context)
	{
		this.m_context = context;
		
		InitData();
		InitListener();
		InitAdapter();
	}
	
	@SuppressLint("NewApi")
	private void InitData()
	{
		m_webview = (WebView) m_context.findViewById(R.id.regcallmain_wv_webview);
		m_progressbar = (ProgressBar) m_context.findViewById(R.id.regcallmain_pb_progress);
		// This address already contains "?", so the first branch below is the one taken and the ID
		// is joined with "&".
		String adverturi = "http://www.health-portal.example/ystm/regCall.do?method=regCall&index=regCall&regWayCode=YSTADR";
		WebSettings setting = m_webview.getSettings();
		setting.setSupportZoom(true);
		setting.setJavaScriptEnabled(true);
		setting.setDomStorageEnabled(true);
		setting.setLoadWithOverviewMode(true);
		setting.setPluginState(WebSettings.PluginState.ON);
		setting.setAllowFileAccess(false);
		setting.setBuiltInZoomControls(true);
		setting.setUseWideViewPort(true);
		m_webview.setWebChromeClient(new WebChrome());
		m_webview.setWebViewClient(new WebClient());
		// With no logged-in user, the page loads without a userUniqueId parameter. The log call
		// records the base address, not the full loaded URL.
		if(ApplicationConfig.loginUser!=null)
		{
			if(adverturi.contains("?"))
			{
				m_webview.loadUrl(adverturi+"&userUniqueId="+ApplicationConfig.loginUser.get("USER_UNIQUE_ID"));
				CommonMethod.SystemOutLog("adverturi", adverturi);
			}else {
				m_webview.loadUrl(adverturi+"?userUniqueId="+ApplicationConfig.loginUser.get("USER_UNIQUE_ID"));
				CommonMethod.SystemOutLog("adverturi", adverturi);
			}
		}else {
			m_webview.loadUrl(adverturi);
			CommonMethod.SystemOutLog("adverturi", adverturi);
		}
	}

	private void InitListener() {


	}
	private void InitAdapter() {

	}

	/**
	 * Registers the activity as click listener only for a view that exists and is clickable; any
	 * other id is silently ignored.
	 */
	private void SetOnClickListener(int viewid){
		View view = m_context.findViewById(viewid);
		if(view != null && view.isClickable())
			view.setOnClickListener(m_context);
	}
	
	class WebClient extends WebViewClient
	{
		@Override
		public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
			return super.shouldOverrideKeyEvent(view, event);
		}
		
		/**
		 * Loading every requested URL in this same WebView and returning true keeps navigation
		 * inside the screen.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
		
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			// the default handling cancels the load on certificate errors
			super.onReceivedSslError(view, handler, error);
		}
	}

	class WebChrome extends WebChromeClient
	{
		@Override
		public void onReceivedTitle(WebView view, String title) {
			
		}
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// The bar is made visible on every update and hidden at 100, so it reappears for each
			// new page load.
			m_progressbar.setVisibility(View.VISIBLE);
			m_progressbar.setProgress(newProgress);
			if(newProgress==100){
				m_progressbar.setVisibility(View.GONE);
			}
		}
	}
}
