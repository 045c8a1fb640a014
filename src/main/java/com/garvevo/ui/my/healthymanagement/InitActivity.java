/*
 * Sets up the health management page's WebView. The constructor finds the WebView and progress
 * bar, configures the WebView, attaches a client that shows load progress and one that keeps every
 * link inside the WebView, then loads the page for the logged-in user. The inner clients use the
 * outer object's progress bar field.
 */
package com.garvevo.ui.my.healthymanagement;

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

/**
* 名称     ：健康管理页
* 描述     ：初始化类
*
*/
public class InitActivity {

	/** 所属页面 */
	public HealthyManagementActivity m_context = null;
	/** webview */
	public WebView m_webview = null;
	/** 进度条 */
	public ProgressBar m_progressbar = null;

	
	public InitActivity(HealthyManagementActivity context){
		m_context = context;
		// 初始化数据接口
		InitData();
		// 初始事件监听接口
		InitListener();
		// 初始化适配器接口
		InitAdapter();
	}

	
	private void InitData() {
		m_webview = (WebView) m_context.findViewById(R.id.healthymanagement_wv_webview);
		m_progressbar = (ProgressBar) m_context.findViewById(R.id.healthymanagement_pb_progress);
		// The address is built from the logged-in user's USER_UNIQUE_ID, so
		// ApplicationConfig.loginUser must be set before this page opens; a missing key is
		// appended as the text null.
		String adverturi = "https://www.healthservice.example/activity/healthMgt/index.do?userUniqueId=" + ApplicationConfig.loginUser.get("USER_UNIQUE_ID") + "&regWayCode=YSTADR";
		WebSettings set = m_webview.getSettings();
		set.setSupportZoom(true);
		set.setJavaScriptEnabled(true);
		set.setDomStorageEnabled(true);
		// Wide viewport with overview mode loads the page zoomed out to its full width, and the
		// zoom settings let the user zoom back in.
		set.setLoadWithOverviewMode(true);
		set.setPluginState(WebSettings.PluginState.ON);
		set.setAllowFileAccess(false);
		set.setBuiltInZoomControls(true);
		set.setUseWideViewPort(true);
		m_webview.setWebChromeClient(new WebChrome());
		m_webview.setWebViewClient(new WebClient());
		m_webview.loadUrl(adverturi);
	}
	
	class WebChrome extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, final int newProgress) {
			// The bar is shown on every progress step and hidden only at 100, so a load that stops
			// at 40 leaves the bar visible at 40.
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
		public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
			return super.shouldOverrideKeyEvent(view, event);
		}
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			CommonMethod.SystemOutLog("URL", url);
			// Loads every followed link in this same WebView and returns true, so the system does
			// not hand the link to another app.
			view.loadUrl(url);
			return true;
		}
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// 默认处理：取消加载证书无效的页面
			super.onReceivedSslError(view, handler, error); 
		}
	}
	
	private void InitListener() {
	}

	private void InitAdapter() {
	}
	
	/**
	 * 设置单击监听器
	 * 
	 * @param id
	 *            设置监听器控件ID
	 */
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		if(view != null && view.isClickable()){
			view.setOnClickListener(m_context);
		}
	}


}
