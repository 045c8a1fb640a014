/*
 * Shows a health portal page for the logged-in user inside the medical service screen's WebView.
 * The constructor configures the WebView and loads the page keyed by the user's unique ID.
 * WebClient keeps navigation inside the view, except for the portal index page, which returns to
 * the service home screen. WebChrome drives the progress bar and passes file chooser requests to
 * the activity's take methods. EventActivity reads m_webview to handle Back.
 */
package com.garvevo.ui.medicalservice;

import android.net.Uri;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.home.main.ServiceMainActivity;

public class InitActivity {
	public MedicalServiceActivity m_context = null;
	public WebView m_webview = null;// 视图
	public ProgressBar m_progressbar = null;// 进度条
	
	

	public InitActivity(MedicalServiceActivity context) {
		m_context = context;

		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		m_webview = (WebView) m_context.findViewById(R.id.medicalservice_wv_webview);
		m_progressbar = (ProgressBar) m_context.findViewById(R.id.medicalservice_pb_progress);
		String adverturi = "http://www.healthportal.example/ystm/shop.do?method=gotoYsfw&regWayCode=YSTADR&userUniqueId=" + ApplicationConfig.loginUser.get("USER_UNIQUE_ID");

		WebSettings settings = m_webview.getSettings();
		settings.setSupportZoom(true);
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setLoadWithOverviewMode(true);
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setAllowFileAccess(false);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		// Both clients are installed before loadUrl, so the first page already reports progress
		// and has its links intercepted.
		m_webview.setWebChromeClient(new WebChrome());// 更改WebView的显示
		m_webview.setWebViewClient(new WebClient());// 更改Webview的显示状态
		m_webview.loadUrl(adverturi);// 加载URL
	}

	private void InitListener() {

	}

	private void InitAdapter() {

	}

	private void SetOnClickListener(int id) {
		View v = (View) m_context.findViewById(id);
		if (v != null && v.isClickable()) {
			v.setOnClickListener(m_context);
		}
	}

	/**
	 * 改变URL
	 */
	class WebClient extends WebViewClient {

		@Override
		public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
			return super.shouldOverrideKeyEvent(view, event);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			CommonMethod.SystemOutLog("URL", url);
			// A URL containing the index marker leaves the WebView. The static flag on
			// ServiceMainActivity is set before go() starts that screen, and this activity is
			// finished so it is not left behind it.
			if(url.contains("index.do?method=index")){
				ServiceMainActivity.gobacktoservice = true;
				m_context.go(ServiceMainActivity.class);

				m_context.finish();
			}else{
				// Every other URL is loaded in this same WebView. Returning true for all URLs
				// stops the system from opening them anywhere else.
				view.loadUrl(url);
			}
			
			return true;
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// 证书错误时由默认实现取消加载
			super.onReceivedSslError(view, handler, error);
		}
	}

	class WebChrome extends WebChromeClient {

		@Override
		public void onReceivedTitle(WebView view, String title) {

		}

		/**
		 * 进度
		 */
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// The bar is made visible on every update and hidden at 100, so each new page load
			// shows it again from its first progress report.
			m_progressbar.setVisibility(View.VISIBLE);
			m_progressbar.setProgress(newProgress);
			if (newProgress == 100) {
				m_progressbar.setVisibility(View.GONE);
			}
		}
		
		// 处理File类型选择器
	    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
	    	// Each overload stores the single-Uri callback on the activity for take() to answer
	    	// later. The three overloads differ only in the arguments they receive and otherwise
	    	// do the same thing.
	    	m_context.mUploadMessage = uploadMsg;
			m_context.take();
			istake = true;
	    }
		
	    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
	    	m_context.mUploadMessage = uploadMsg;
			m_context.take();
			istake = true;
	    }
		
		// 处理File类型选择器，额外多接受一个拍摄参数
		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
			m_context.mUploadMessage = uploadMsg;
			m_context.take();
			istake = true;
		}

		// 处理File类型选择器（Android 5.0及以上）
		@Override
		public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
			// The array callback is passed straight to take(filePathCallback) instead of
			// mUploadMessage. Returning true tells the WebView that the app will invoke the
			// callback itself.
			m_context.take(filePathCallback);
			istake = true;
			return true;
		}
		
	}
	
	
	public boolean istake = false;

}
