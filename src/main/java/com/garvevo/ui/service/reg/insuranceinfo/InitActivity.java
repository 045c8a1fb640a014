/*
 * Sets up the insurance info screen as soon as it is constructed. It finds the WebView and
 * progress bar in the activity's layout, configures the WebView, loads a fixed page and points the
 * back icon's clicks at the activity. The nested WebClient keeps every followed link inside this
 * WebView, and WebChrome mirrors page load progress on the bar.
 */
package com.garvevo.ui.service.reg.insuranceinfo;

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

public class InitActivity {

	public InsuranceInfoActivity m_context = null;

	public WebView m_webview = null;
	public ProgressBar m_progressbar = null;

	/**
	 * All setup runs inside the constructor, so the activity's layout must already be set or
	 * findViewById returns null.
	 */
	public InitActivity(InsuranceInfoActivity context) {
		this.m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	@SuppressLint("NewApi")
	private void InitData() {

		m_webview = (WebView) m_context
				.findViewById(R.id.insuranceinfo_wv_webview);

		m_progressbar = (ProgressBar) m_context
				.findViewById(R.id.insuranceinfo_pb_progress);

		WebSettings settings = m_webview.getSettings();
		settings.setSupportZoom(true);
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setLoadWithOverviewMode(true);
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setAllowFileAccess(false);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		m_webview.setWebChromeClient(new WebChrome());
		m_webview.setWebViewClient(new WebClient());

		m_webview
				.loadUrl("http://www.health-portal.example/ystm/pages/bxIntro.jsp?regWayCode=YSTADR");// 加载url路径
	}

	private void InitAdapter() {

	}

	private void InitListener() {

		SetOnClickListener(R.id.insuranceinfo_iv_back);
	}

	private void SetOnClickListener(int id) {

		View view = m_context.findViewById(id);

		// Only a view that exists and is clickable gets the listener; a missing id is skipped
		// silently.
		if (view != null && view.isClickable()) {

			view.setOnClickListener(m_context);
		}

	}

	/**
	 * 监听webview
	 * 
	 */
	class WebClient extends WebViewClient {
		@Override
		public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {

			return super.shouldOverrideKeyEvent(view, event);
		}

		/**
		 * 根据url地址跳转
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL here and returning true keeps navigation in this WebView instead of
			// handing it to another app.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			super.onReceivedSslError(view, handler, error);
		}

	}

	/**
	 * 控制进度条
	 * 
	 */
	class WebChrome extends WebChromeClient {
		@Override
		public void onReceivedTitle(WebView view, String title) {

		}

		/**
		 * 根据页面载入的百分比来控制进度条
		 */
		@Override
		public void onProgressChanged(WebView view, int newProgress) {

			m_progressbar.setVisibility(View.VISIBLE);
			m_progressbar.setProgress(newProgress);
			// The bar is shown again on every update and hidden only at 100, so a page at 40 shows
			// it and the final 100 callback removes it.
			if (newProgress == 100) {
				m_progressbar.setVisibility(View.GONE);
			}

		}
	}
}
