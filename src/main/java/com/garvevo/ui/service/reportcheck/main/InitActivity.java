/*
 * Sets up the report-check screen. On construction it finds the web view and progress bar in the
 * owning activity, builds the report page address, configures the web view and starts loading it.
 * The address gains an orgCode parameter when the shared static m_orgcode is non-empty, and a
 * userUniqueId parameter when a user is logged in. Two inner clients keep link navigation inside
 * the same web view and drive the progress bar from the load progress. The constructor must run
 * after the activity's layout is inflated, so that the view lookups find their views.
 */
package com.garvevo.ui.service.reportcheck.main;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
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
	
	public ReportCheckMainActivity m_context = null;	
	public static String m_orgcode = "";
	public WebView m_webview = null;
	public ProgressBar m_progressbar = null;
	
	public InitActivity(ReportCheckMainActivity context)
	{
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	//初始化数据
	@SuppressLint("NewApi")
	private void InitData() {
		String adverturi;
		m_webview = (WebView)m_context.findViewById(R.id.reportcheckmain_wv_webview);
		m_progressbar = (ProgressBar)m_context.findViewById(R.id.reportcheckmain_pb_progress);
		// TextUtils.isEmpty treats a null and a zero-length m_orgcode alike, so either one loads
		// the page without an orgCode parameter.
		if (TextUtils.isEmpty(m_orgcode)) {
			adverturi = "http://www.reportportal.example/ystm/report.do?method=report&index=report&regWayCode=YSTADR";
		}
		else {
			adverturi = "http://www.reportportal.example/ystm/report.do?method=report&index=report&regWayCode=YSTADR&orgCode=" + m_orgcode;
		}
		// JavaScript and DOM storage are turned on, and file access is turned off. Wide viewport
		// together with overview mode fits the page to the screen width, and pinch zoom stays
		// available.
		WebSettings ws = m_webview.getSettings();
		ws.setSupportZoom(true);
		ws.setJavaScriptEnabled(true);
		ws.setDomStorageEnabled(true);
		ws.setLoadWithOverviewMode(true);//页面自适应
		ws.setPluginState(WebSettings.PluginState.ON);
		ws.setAllowFileAccess(false);
		ws.setBuiltInZoomControls(true);
		ws.setUseWideViewPort(true);//view适应页面
		m_webview.setWebChromeClient(new WebChrome());
		m_webview.setWebViewClient(new WebClient());
		// The user id is appended as one more query parameter, joined with "&" when the address
		// already has a query part and with "?" otherwise. For example, an address ending in
		// regWayCode=YSTADR becomes ...regWayCode=YSTADR&userUniqueId=<id>. The log line records
		// the address without the id.
		if (ApplicationConfig.loginUser != null) {
			if (adverturi.contains("?")) {
				m_webview.loadUrl(adverturi + "&userUniqueId=" + ApplicationConfig.loginUser.get("USER_UNIQUE_ID"));
				CommonMethod.SystemOutLog("adverturi", adverturi);
			}
			else {
				m_webview.loadUrl(adverturi + "?userUniqueId=" + ApplicationConfig.loginUser.get("USER_UNIQUE_ID"));
				CommonMethod.SystemOutLog("adverturi", adverturi);
			}
		}
		else {
			m_webview.loadUrl(adverturi);
			CommonMethod.SystemOutLog("adverturi", adverturi);
		}
	}
	
	//初始化监听
	private void InitListener() {
	}
	
	//初始化适配器
	private void InitAdapter() {

	}
	
	//添加点击监听器
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable()) view.setOnClickListener(m_context);
	}
	
	//处理http请求监听
	class WebClient extends WebViewClient{

		@Override
		public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
			return super.shouldOverrideKeyEvent(view, event);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			String scheme = Uri.parse(url).getScheme();
			if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
				view.loadUrl(url);
			}
			return true;
		}

		//证书错误时取消加载
		@Override
		public void onReceivedSslError(WebView view,
				SslErrorHandler handler, SslError error) {
			super.onReceivedSslError(view, handler, error);
		}
	}
	
	//处理网页加载进度条监听
	class WebChrome extends WebChromeClient{

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Each update makes the bar visible again, so it reappears for every new page load and
			// is hidden once progress reaches 100.
			m_progressbar.setVisibility(View.VISIBLE);
			m_progressbar.setProgress(newProgress);
			if (newProgress == 100) m_progressbar.setVisibility(View.GONE);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			
		}
		
	}
	
}
