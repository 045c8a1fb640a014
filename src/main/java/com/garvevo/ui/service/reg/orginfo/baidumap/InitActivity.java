/*
 * Builds the organization map screen on construction: it reads the static OrgName, appends it
 * URL-encoded to a fixed search page address, configures the WebView and loads that address. Its
 * WebClient hands links with the scheme tested in shouldOverrideUrlLoading to another app through
 * a VIEW intent and reloads all other links inside this WebView, while WebChrome drives the
 * progress bar. OrgName is read once in the constructor, so it must be set before the activity is
 * created.
 */
package com.garvevo.ui.service.reg.orginfo.baidumap;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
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
import com.garvevo.ui.common.method.CommonMethod;

public class InitActivity {

	public OrgMapActivity m_context = null;

	public static String OrgName = null;

	public WebView m_webview = null;
	public ProgressBar m_progressbar = null;
	public String strUrl = "http://www.health-portal.example/ystm/pages/searchMap.html?searchName=";

	public InitActivity(OrgMapActivity context) {
		this.m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	@SuppressLint("NewApi")
	private void InitData() {
		CommonMethod.SystemOutLog("OrgName", OrgName);
		m_webview = (WebView) m_context.findViewById(R.id.orgmap_wv_webview);

		m_progressbar = (ProgressBar) m_context
				.findViewById(R.id.orgmap_pb_progress);

		// A null OrgName adds nothing; otherwise Uri.encode escapes it, so a name of A B is
		// appended as A%20B.
		String mapuri = strUrl + (OrgName == null ? "" : Uri.encode(OrgName));
		CommonMethod.SystemOutLog("mapuri", mapuri);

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

		m_webview.loadUrl(mapuri);// 加载url路径
	}

	private void InitAdapter() {

	}

	private void InitListener() {
		SetOnClickListener(R.id.orgmap_iv_back);
	}

	private void SetOnClickListener(int id) {

		View view = m_context.findViewById(id);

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
		 * 根据url地址跳转，baidumap:// 链接交给外部应用打开
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean flag = true;
			CommonMethod.SystemOutLog("url", url);

			// A null URL returns false, so the WebView handles the load itself.
			if (url == null) {
				return false;
			}

			try {
				// Only this scheme leaves the app; the intent's data is the full URL exactly as
				// received.
				if (url.startsWith("baidumap://")) {
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					Uri content_url = Uri.parse(url);
					intent.setData(content_url);
					m_context.startActivity(intent);
					return flag;
				}
			} catch (Exception e) {

				// If building or starting the intent throws, for example when no app handles the
				// scheme, true is still returned, so the link is dropped rather than loaded in the
				// WebView.
				return flag;
			}
			
				// Any other link is reloaded here, and returning true stops the default handling.
				view.loadUrl(url);
			
			return flag;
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
			if (newProgress == 100) {
				m_progressbar.setVisibility(View.GONE);
			}

		}

	}
}
