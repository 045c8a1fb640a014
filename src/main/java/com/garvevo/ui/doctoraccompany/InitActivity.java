/*
 * Builds the WebView screen for DoctorAccompanyActivity: at construction it finds the WebView and
 * progress bar, picks a start URL from static fields, configures the WebView and loads it.
 * WebChrome drives the progress bar, and WebClient takes over every link, sending order links to
 * MyOrdersMainActivity and setting isfinish, which EventActivity reads to decide whether back
 * closes the screen or steps back.
 */
package com.garvevo.ui.doctoraccompany;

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
import com.garvevo.ui.my.myorders.main.MyOrdersMainActivity;

public class InitActivity {

	public DoctorAccompanyActivity m_context = null;
	public WebView m_webview = null;
	public ProgressBar m_progressbar = null;
	/**
	 * Static values read once by InitData when regsuccessin is true; InitData then clears orgid,
	 * ordertime and the flag, so the next screen opened falls back to the default page.
	 */
	public static String orgid = "";
	public static String ordertime = "";
	public static String useruniqueid = "";
	public static boolean regsuccessin = false;
	/**
	 * True after the pay-result or gotoPZPH page is requested, so the next back key closes the
	 * activity instead of returning to the previous page.
	 */
	public boolean isfinish = false;

	public InitActivity(DoctorAccompanyActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		m_webview = (WebView) m_context
				.findViewById(R.id.doctoraccompany_wv_webview);
		m_progressbar = (ProgressBar) m_context
				.findViewById(R.id.doctoraccompany_pb_progress);

		String adverturi = "";
		if (regsuccessin) {
			adverturi = "http://www.health-portal.example/ystm/shop.do?method=recommendPZPH&regWayCode=YSTADR"
					+ "&loginUniqueId="
					+ ApplicationConfig.loginUser.get("USER_UNIQUE_ID")
					+ "&userUniqueId="
					+ useruniqueid
					+ "&orgId="
					+ orgid
					+ "&orderTime="
					+ ordertime;
			orgid = "";
			ordertime = "";
			regsuccessin = false;
			CommonMethod.SystemOutLog("adverturi", adverturi);
		} else {
			adverturi = "http://www.health-portal.example/ystm/shop.do?method=gotoPZPH&regWayCode=YSTADR&userUniqueId="
					+ ApplicationConfig.loginUser.get("USER_UNIQUE_ID");
		}

		WebSettings webSettings = m_webview.getSettings();
		// 支持放大缩小
		webSettings.setSupportZoom(true);
		// 启用javascript
		webSettings.setJavaScriptEnabled(true);
		// 开启DOM storage API 功能
		webSettings.setDomStorageEnabled(true);
		// Together with setUseWideViewPort, this zooms the page out so its full width fits the
		// screen.
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setAllowFileAccess(false); // 不允许访问本地文件
		// 支持缩放
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		// 向WebView中放置对象
		m_webview.setWebChromeClient(new WebChrome());
		// Without a client, links would open outside the WebView; WebClient routes each one
		// through shouldOverrideUrlLoading.
		m_webview.setWebViewClient(new WebClient());
		m_webview.loadUrl(adverturi);

	}

	private void InitListener() {

	}

	private void InitAdapter() {

	}

	private void SetOnClickListener(int resourceId) {
		View view = m_context.findViewById(resourceId);
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}

	class WebChrome extends WebChromeClient {

		/**
		 * 显示网页加载滚动条
		 */
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Shown on every update and hidden only at 100, so progress 40 shows a partly filled
			// bar, and any new load makes it reappear.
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

	/**
	 * 继承WebViewClient类
	 * */
	class WebClient extends WebViewClient {
		@Override
		public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
			return super.shouldOverrideKeyEvent(view, event);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			CommonMethod.SystemOutLog("URL", url);
			// Checks run in this order, so a URL matching several patterns takes the first;
			// returning true means the WebView loads nothing itself, so each branch either loads
			// the URL explicitly or leaves the screen.
			if (url.contains("order.do?method=gotoOrder")) {
				m_context.go(MyOrdersMainActivity.class);
				m_context.finish();
			} else if (url.contains("newsback")) {
				// A newsback link is handled as a back key press via actionKey.
				m_context.actionKey(KeyEvent.KEYCODE_BACK);
			} else if (url.contains("order/lookPayResult.do")||url.contains("ystm/shop.do?method=gotoPZPH")) {
				isfinish = true;
				view.loadUrl(url);
			} else {
				isfinish = false;
				view.loadUrl(url);// 使当前的webView不处理URL跳转，将在当前的webView内加载新页面 ，
			}
			return true;
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			// default handling cancels the load on certificate errors
			super.onReceivedSslError(view, handler, error);
		}
	}
}
