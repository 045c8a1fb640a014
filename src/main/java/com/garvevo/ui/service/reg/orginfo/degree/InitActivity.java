/*
 * Sets up the evaluation screen on construction. It finds the WebView and progress bar, builds the
 * page address from the static regUniqueId and regType plus the logged-in user's USER_UNIQUE_ID,
 * configures the WebView and loads it. Its WebClient keeps links inside the WebView and finishes
 * the activity when a link containing evaluateclose is followed, while WebChrome shows load
 * progress.
 */
package com.garvevo.ui.service.reg.orginfo.degree;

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

	public DegreeActivity m_context = null;

	/**
	 * Both statics are read once when the activity is created, so they must be set beforehand;
	 * left empty, they add empty parameter values.
	 */
	public static String regUniqueId = "";
	public static String regType = "";

	public WebView m_webview = null;
	public ProgressBar m_progressbar = null;

	public InitActivity(DegreeActivity context) {
		this.m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {

		m_webview = (WebView) m_context.findViewById(R.id.degree_wv_webview);
		m_progressbar = (ProgressBar) m_context
				.findViewById(R.id.degree_pb_progress);

		// Each value is concatenated as it stands into its query parameter, in the order
		// regUniqueId, userUniqueId, typeCode.
		String adverturi = "http://www.health-portal.example/yst_evl_service/evl?regWayCode=YSTADR&regUniqueId="
				+ regUniqueId
				+ "&userUniqueId="
				+ ApplicationConfig.loginUser.get("USER_UNIQUE_ID")
				+ "&typeCode=" + regType;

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
		CommonMethod.SystemOutLog("adverturi", adverturi);
		m_webview.loadUrl(adverturi);// 加载url路径
	}

	private void InitAdapter() {

	}

	private void InitListener() {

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
		 * 根据url地址跳转，评价页面关闭时结束界面
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			CommonMethod.SystemOutLog("URL", url);
			// A link containing evaluateclose anywhere in it ends the activity and is not loaded;
			// true is returned either way, so the WebView never loads the link on its own.
			if (url.contains("evaluateclose")) {
				m_context.finish();
			} else {
				view.loadUrl(url);
			}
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
			// At 100 the bar is hidden; each earlier update shows it again with the new value.
			if (newProgress == 100) {
				m_progressbar.setVisibility(View.GONE);
			}

		}

	}
}
