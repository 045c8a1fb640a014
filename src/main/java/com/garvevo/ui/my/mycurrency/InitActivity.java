/*
 * Shows the coin-task web page inside the activity. The constructor finds the WebView and progress
 * bar, configures WebSettings, attaches a chrome client that drives the progress bar and a view
 * client that keeps navigation inside the WebView, then loads a URL built from
 * ApplicationConfig.yst_coin and the logged-in user ID. Because it uses findViewById and
 * ApplicationConfig.loginUser, it must be constructed after the layout is set and while a user is
 * logged in.
 */
package com.garvevo.ui.my.mycurrency;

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

/**
 *	InitActivity
 *	金币任务
 */
public class InitActivity {
	/** Activity */
	public MyCurrencyActivity m_context = null;
	
	/** View */
	public WebView m_webview = null;
	public ProgressBar m_progressbar = null;
	
	/** 构造方法 */
	public InitActivity(MyCurrencyActivity instance){
		this.m_context = instance;
		// InitData does all the work; the listener and adapter steps are empty.
		InitData();
		InitListener();
		InitAdapter();
	}
	
	/** 初始化数据 */
	@SuppressLint("NewApi")
	private void InitData(){
		m_webview = (WebView)m_context.findViewById(R.id.mycurrency_wv_webview);
		m_progressbar = (ProgressBar)m_context.findViewById(R.id.mycurrency_pb_progress);
		// The user ID is appended directly after yst_coin with no separator added, followed by a
		// fixed regWayCode parameter; a null loginUser throws NullPointerException here.
		String adverturi = ApplicationConfig.yst_coin+ApplicationConfig.loginUser.get("USER_ID")+"&regWayCode=YSTADR";
		
		/** 设置webview属性 */
		WebSettings settings = m_webview.getSettings();
		settings.setSupportZoom(true);
		// JavaScript and DOM storage are enabled so the page's scripts and web storage work.
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setLoadWithOverviewMode(true);
		settings.setPluginState(WebSettings.PluginState.ON);
		// File access is off, so the page cannot read local files through file URLs.
		settings.setAllowFileAccess(false);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		
		/** 设置webchrome */
		WebChrome webchrome = new WebChrome();
		m_webview.setWebChromeClient(webchrome);
		
		/** 设置webclient */
		WebClient webclient = new WebClient();
		m_webview.setWebViewClient(webclient);
		
		/** 加载页面 */
		m_webview.loadUrl(adverturi);
	}
	
	/** 初始化监听 */
	private void InitListener(){
	}
	
	/** 初始化适配器 */
	private void InitAdapter(){
		
	}
	
	/**
	 * The bar is made visible on every callback and hidden again at 100. For example, 40 shows it
	 * at 40, and 100 sets 100 and then hides it.
	 */
	class WebChrome extends WebChromeClient{
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			m_progressbar.setVisibility(View.VISIBLE);
			m_progressbar.setProgress(newProgress);
			if(newProgress == 100){
				m_progressbar.setVisibility(View.GONE);
			}
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {

		}
    }
	
	class WebClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every link is loaded in this same WebView. Returning true tells the WebView the load
			// was already handled here.
			view.loadUrl(url);
			return true;
		}

		@Override
		public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
			return super.shouldOverrideKeyEvent(view, event);
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// default handling cancels the load on certificate errors
			super.onReceivedSslError(view, handler, error);
		}
	}
	
	/** 控件监听 */
	private void SetOnClickListener(int id){
		// Attaches the activity as click listener only when the view exists and is clickable.
		View v = m_context.findViewById(id);
		if (v != null && v.isClickable()) {
			v.setOnClickListener(m_context);
		}
	}

}
