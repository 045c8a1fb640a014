/*
 * Sets up the news screen's WebView with JavaScript, DOM storage and zoom, and loads the portal's
 * news home page. WebChrome drives the progress bar. WebClient loads links inside the WebView,
 * turns "newsback" links into a Back key and cancels pages with certificate errors.
 */
package com.garvevo.ui.news.main;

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
	public NewsMainActivity m_context =null;
	public WebView m_webview = null;
	public ProgressBar m_progressbar = null;
	public InitActivity(NewsMainActivity context)
	{
		// The context must already have its layout set, because InitData finds the WebView and
		// progress bar by id.
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData()
	{
		m_webview= (WebView) m_context.findViewById(R.id.newsmain_wv_webview);
		m_progressbar = (ProgressBar) m_context.findViewById(R.id.newsmain_pb_progress);
		String adverturi = "";
		// The home URL includes the signed-in user's USER_UNIQUE_ID when there is one. With no
		// user or no id, the same URL is used without that parameter.
		if (ApplicationConfig.loginUser!=null) {
			if (ApplicationConfig.loginUser.get("USER_UNIQUE_ID") !=null) {
				adverturi = "http://www.news-portal.example/yst_cms_service/news.do?method=home&userUniqueId="+ApplicationConfig.loginUser.get("USER_UNIQUE_ID")+"&regWayCode=YSTADR";
			}else{
				adverturi = "http://www.news-portal.example/yst_cms_service/news.do?method=home&regWayCode=YSTADR";
			}
		}else{
			adverturi = "http://www.news-portal.example/yst_cms_service/news.do?method=home&regWayCode=YSTADR";
		}
		WebSettings settings = m_webview.getSettings();
		settings.setSupportZoom(true);
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setLoadWithOverviewMode(true);
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setAllowFileAccess(false);
		// 显示放大缩小 controler  
        settings.setBuiltInZoomControls(true);  
        settings.setUseWideViewPort(true);
        WebChrome wbchrome = new WebChrome();
        m_webview.setWebChromeClient(wbchrome);
        WebClient  dlwebclient = new WebClient();
        m_webview.setWebViewClient(dlwebclient);
		m_webview.loadUrl(adverturi);
	}
	private void InitListener()
	{
	}
	private void InitAdapter()
	{
		
	}
	class WebClient extends WebViewClient{
        /**
         * 当WebView的一些事件触发时
         */
        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event); 
        }
        
        /**
         * 点击内部链接跳转时调用 
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
        	CommonMethod.SystemOutLog("URL", url);
        	// A URL containing "newsback" is not loaded. It goes to the activity's actionKey as
        	// KEYCODE_BACK.
        	if (url.contains("newsback")) {
				m_context.actionKey(KeyEvent.KEYCODE_BACK);
			} else {
				view.loadUrl(url);
			}
            // Returning true means the app handled the URL itself, so every other link is loaded
            // in this same WebView by the loadUrl above.
            return true;
        }
        
        /**
         * 处理https请求的证书错误
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // The handler is cancelled, so a page with a certificate error does not load.
            handler.cancel();
        }
    }

    class WebChrome extends WebChromeClient {
    	/**
    	 * 获得网页的标题
    	 */
    	@Override
    	public void onReceivedTitle(WebView view, String title) {
    	}

    	/**
    	 * 获得网页加载的进度
    	 */
    	@Override
    	public void onProgressChanged(WebView view, int newProgress) {
    		
    		m_progressbar.setVisibility(View.VISIBLE);
    		m_progressbar.setProgress(newProgress);
    		// The bar is shown on every progress update and hidden at 100, so it reappears for
    		// each new load.
    		if(newProgress == 100){
    			m_progressbar.setVisibility(View.GONE);
    		}
    	}
    	}
	private void SetOnClickListener(int id)
	{
		// The activity is registered as click listener only for a view that exists and is
		// clickable.
		View v = m_context.findViewById(id);
		if (v!=null&&v.isClickable()) {
			v.setOnClickListener(m_context);
		}
	}
}
