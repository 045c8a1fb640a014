/*
 * Finds the screen's web view and progress bar, configures the view's settings, and loads a page
 * whose query carries the logged-in user's USER_UNIQUE_ID. WebClient keeps every link navigation
 * inside the same view. WebChrome feeds load progress into the progress bar. EventActivity reads
 * m_webview to decide what the back key does.
 */
package com.garvevo.ui.my.outpatientpayment;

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

@SuppressWarnings("rawtypes")
public class InitActivity {

	public	OutPatientPaymentActivity m_context	=	null ;
	
	public	WebView	m_webview	=	null ;
	
	public	ProgressBar	m_progressbar	=	null ;
	
	public InitActivity(OutPatientPaymentActivity context){
		this.m_context	=	context ;
		
		InitData();
		
		InitListener();
		
		InitAdapter();
	}

	private void InitData() {
		m_webview	=	(WebView) m_context.findViewById(R.id.outpatientpayment_wv_webview) ;
		
		m_progressbar	=	(ProgressBar) m_context.findViewById(R.id.outpatientpayment_pb_progress) ;
		
		// The user id is concatenated unencoded into the query string.
		String adverturi	=	"https://www.health-portal.example/activity/healthMgt/index.do"
				+"?userUniqueId="+ApplicationConfig.loginUser.get("USER_UNIQUE_ID")+"&regWayCode=YSTADR";
		
		WebSettings settings	=	m_webview.getSettings() ;
		
		settings.setSupportZoom(true);
		
		settings.setJavaScriptEnabled(true);
		
		settings.setDomStorageEnabled(true);
		
		settings.setLoadWithOverviewMode(true);
		
		settings.setPluginState(WebSettings.PluginState.ON) ;
		
		settings.setAllowFileAccess(false);
		
		settings.setBuiltInZoomControls(true) ;
		
		settings.setUseWideViewPort(true);
		
		// Both clients are attached before loadUrl, so the first load already reports progress and
		// link handling.
		m_webview.setWebChromeClient(new WebChrome());
		
		m_webview.setWebViewClient(new WebClient());
		
		m_webview.loadUrl(adverturi);
	}
	
	private void InitListener() {
	}
	
	private void InitAdapter() {
	}
	
	@SuppressWarnings("unused")
	private void SetOnClickListener(int layoutid) {
		View layoutview = m_context.findViewById(layoutid) ;
		if (null != layoutview && layoutview.isClickable()) {
			layoutview.setOnClickListener(m_context) ;
		}
	}
	
	class	WebClient extends WebViewClient {
		
		public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
			return super.shouldOverrideKeyEvent(view, event);
		}
		
		/**
		 * Loading the URL in the same view and returning true keeps navigation inside this web
		 * view rather than handing it to another app.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			CommonMethod.SystemOutLog("URL", url) ;
			view.loadUrl(url);
			return true;
		}
		
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// the default implementation cancels the load
			super.onReceivedSslError(view, handler, error);
		}
	}
	
	class	WebChrome extends WebChromeClient {
		
		@Override
		public void onReceivedTitle(WebView view, String title) {
			
		}
		
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// The bar is made visible on every update and hidden once progress reaches 100.
			m_progressbar.setVisibility(View.VISIBLE);
			m_progressbar.setProgress(newProgress);
			if(newProgress==100) {
				m_progressbar.setVisibility(View.GONE);
			}
		}
	}
}
