/*
 * Sets up the screen's web content. It finds the WebView and progress bar, configures the WebView
 * and loads an address built from the static productid and, when present, the logged-in user's id.
 * It then registers the activity as the back icon's click listener. The order screen sets
 * productid before starting this activity, so the value must be in place before the constructor
 * runs.
 */
package com.garvevo.ui.my.myorders.assuranceclause;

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

public class InitActivity {
	
	public AssuranceClauseActivity m_context = null;
	
	public WebView m_webview = null;
	
	public ProgressBar m_progressbar = null;
	
	/**
	 * Static so a caller can set it before this screen exists; while it is empty, the productId
	 * parameter is sent with no value.
	 */
	public static String productid = "";
	
	
	public InitActivity(AssuranceClauseActivity context) {
		
		m_context = context;
		
		InitData();
		InitListener();
		InitAdapter();
	}
	
	@SuppressLint("NewApi")
	private void InitData() {

		m_webview = ((WebView) m_context.findViewById(R.id.assuranceclause_wv_webview));
		m_progressbar = (ProgressBar) m_context.findViewById(R.id.assuranceclause_pb_progress);

		String assuranceclauseuri = "http://www.shop.example/ystm/shop.do?method=seeBxAgreement&productId=" + productid;

		WebSettings setting = m_webview.getSettings();
		setting.setSupportZoom(true);
		setting.setJavaScriptEnabled(true);
		setting.setDomStorageEnabled(true);
		setting.setLoadWithOverviewMode(true);
		setting.setPluginState(WebSettings.PluginState.ON);
		setting.setAllowFileAccess(false);
		setting.setBuiltInZoomControls(true); // 设置支持缩放
		setting.setUseWideViewPort(true);
		m_webview.setWebChromeClient(new WebChrome());
		m_webview.setWebViewClient(new WebClient());

		// 加载需要显示的网页
		if (ApplicationConfig.loginUser != null) {
			// With a logged-in user, the base address already contains '?', so this '&' branch
			// adds userUniqueId and regWayCode; without a user, only regWayCode is added.
			if (assuranceclauseuri.contains("?")) {
				m_webview.loadUrl(assuranceclauseuri + "&userUniqueId=" + ApplicationConfig.loginUser.get("USER_UNIQUE_ID") + "&regWayCode=YSTADR");
			} else {
				m_webview.loadUrl(assuranceclauseuri + "?userUniqueId=" + ApplicationConfig.loginUser.get("USER_UNIQUE_ID") + "&regWayCode=YSTADR");
			}
		} else {
			m_webview.loadUrl(assuranceclauseuri + "&regWayCode=YSTADR");
		}
	}
	
	class WebClient extends WebViewClient {
		
		@Override
		public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
			return super.shouldOverrideKeyEvent(view, event);
		}
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every link opens inside this same WebView instead of going to another app, and
			// returning true marks the load as handled here.
			view.loadUrl(url);
			return true;
		}
		
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// 证书错误时取消加载
			super.onReceivedSslError(view, handler, error);
		}
		
	}
	
	class WebChrome extends WebChromeClient {
		
		@Override
		public void onReceivedTitle(WebView view, String title) {

		}
		
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// The bar is shown on each progress update and hidden at 100, so a new page load makes
			// it reappear.
			m_progressbar.setVisibility(View.VISIBLE);
			m_progressbar.setProgress(newProgress);
			if (newProgress == 100) {
				m_progressbar.setVisibility(View.GONE);
			}
		}
	}
	
	private void InitListener() {
		SetOnClickListener(R.id.assuranceclause_iv_back); // 左上角返回
	}
	
	private void InitAdapter() {
		
	}

	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		// Views that are missing from the layout or not clickable are skipped without error.
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
	
}
