/*
 * Sets up the health video screen's embedded web page and turns links tapped inside it into app
 * actions. The constructor finds the web view and progress bar, configures the web view and loads
 * the video page, adding the signed-in user's id when there is one. WebChrome drives the progress
 * bar. WebClient intercepts every link: a back link closes the screen, a share link is parsed into
 * a share panel whose outcome umShareListener logs, and any other link is loaded in the same view.
 */
package com.garvevo.ui.service.healthyservice.healthyvedio;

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
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class InitActivity{

	public HealthyVedioActivity m_context = null;
	  /**
	   * The screen's EventActivity reads this view to step back through page history when the back
	   * key is pressed.
	   */
	  public WebView m_webview = null;
      public ProgressBar m_progressbar = null;
      public boolean isshare = false;
      
	public InitActivity(HealthyVedioActivity context)
    {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
    }

    
    private void InitData()
    {
    	m_webview = (WebView) m_context.findViewById(R.id.healthyvedio_wv_webview);
    	m_progressbar = (ProgressBar) m_context.findViewById(R.id.healthyvedio_pb_progress);
    	String adverturi="http://www.service.example/yst_cms_service/video.do?method=index&regWayCode=YSTADR";
    	// 设置加载进来的页面自适应手机屏幕
		WebSettings settings = m_webview.getSettings();
		settings.setSupportZoom(true); // 支持缩放
		settings.setJavaScriptEnabled(true);// 支持js
		settings.setDomStorageEnabled(true);
		settings.setLoadWithOverviewMode(true);
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setAllowFileAccess(false); // 不允许访问本地文件
		settings.setBuiltInZoomControls(true); // 设置支持缩放
		settings.setUseWideViewPort(true); // 自适应屏幕
		m_webview.setWebChromeClient(new WebChrome());
		m_webview.setWebViewClient(new WebClient());
		// A signed-in user's id is appended as userUniqueId. The separator is & when the address
		// already has a query string and ? otherwise, so the parameter is well formed in both
		// cases.
		if(ApplicationConfig.loginUser != null){
			if( adverturi.contains("?"))
			{
				m_webview.loadUrl(adverturi+"&userUniqueId="+ApplicationConfig.loginUser.get("USER_UNIQUE_ID"));
			}else{
				m_webview.loadUrl(adverturi+"?userUniqueId="+ApplicationConfig.loginUser.get("USER_UNIQUE_ID"));
			}
		}else{
			m_webview.loadUrl(adverturi);
		}
    }

    private void InitListener()
    {
    
    }
    private void InitAdapter()
    {
     }  

    /**
     * Sets the activity as click listener only on views that exist and are clickable, so a missing
     * id is ignored instead of failing.
     */
    private void SetOnClickListener(int id)
    {
    	View v = m_context.findViewById(id);
    	
    	if( v!=null && v.isClickable() ) v.setOnClickListener(m_context);
    }
    
 // WebChromeClient主要辅助WebView处理JavaScript对话框、网站图标、网站标题、加载进度等
 	class WebChrome extends WebChromeClient {

 		// 获取加载进度
 		@Override
 		public void onProgressChanged(WebView view, int newProgress) {
 			// The bar is made visible on every update, so a new page load shows it again after the
 			// previous load hid it at 100.
 			m_progressbar.setVisibility(View.VISIBLE);
 			m_progressbar.setProgress(newProgress);
 			// 网页加载完毕，隐藏进度条
 			if (newProgress == 100) {
 				m_progressbar.setVisibility(View.GONE);
 			}
 		}

 		@Override
 		public void onReceivedTitle(WebView view, String title) {
 		}
 	}

 	class WebClient extends WebViewClient{

 		@Override  
 	    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {  
 	             return super.shouldOverrideKeyEvent(view, event);  
 	     } 
 		// WebViewClient主要帮助WebView处理各种通知、请求事件
 		@Override
 		public boolean shouldOverrideUrlLoading(WebView view, String url) {
 			// Because this method returns true below, the WebView never navigates on its own: each
 			// link is routed by its content to closing the screen, opening a share panel, or an
 			// explicit load in this view.
 			CommonMethod.SystemOutLog("URL",url);
 			if( url.contains("history_back.html") )
 			{
 				m_context.finish();
 			}else if(url.contains("share")){
 				isshare = true;
 				String urlstr="";
 				String thumbstr="";
 				String titlestr="";
 				String descriptionstr ="";
 				UMImage thumb = null;
 				// Each field sits between its name and a matching end marker, with one separator
 				// character on each side. The start is the name's index plus its length plus one,
 				// and the end is the marker's index minus one, so a link containing url=abc&urlend
 				// yields abc.
 				if(url.contains("url")&&url.contains("urlend")){
 					int urlend = url.indexOf("urlend");
 					int urlbegin = url.indexOf("url");
 					 urlstr = url.substring(urlbegin+4, urlend-1);
 					 CommonMethod.SystemOutLog("urlstr", urlstr);
 				}
 				if(url.contains("title")&&url.contains("titleend")){
 					int titleend = url.indexOf("titleend");
 					int titlebegin = url.indexOf("title");
 					// Title and description are percent-decoded with Uri.decode, while the link
 					// and thumbnail addresses are used as found.
 					titlestr = Uri.decode(url.substring(titlebegin+6, titleend-1));
 					CommonMethod.SystemOutLog("titlestr", titlestr);
 				}
 				if(url.contains("thumb")&&url.contains("thumbend")){
 					int thumbend = url.indexOf("thumbend");
 					int thumbbegin = url.indexOf("thumb");
 					 thumbstr = url.substring(thumbbegin+6, thumbend-1);
 					 CommonMethod.SystemOutLog("thumbstr", thumbstr);
 					 thumb = new UMImage(m_context, url.substring(thumbbegin+6, thumbend-1));
 				}
        		if(url.contains("description")&&url.contains("descriptionend")){
 					int descriptionend = url.indexOf("descriptionend");
 					int descriptionbegin = url.indexOf("description");
 					descriptionstr = Uri.decode(url.substring(descriptionbegin+12, descriptionend-1));
 					CommonMethod.SystemOutLog("descriptionstr", descriptionstr);
 				}
        		// The share panel opens only when a link was extracted. Title, thumbnail and
        		// description are optional extras.
        		if(!TextUtils.isEmpty(urlstr)){
        		UMWeb web = new UMWeb(urlstr);
        		if(!TextUtils.isEmpty(titlestr)){
        			web.setTitle(titlestr);
        		}
        		if(thumb != null){
        			web.setThumb(thumb);
        		}
        		if(!TextUtils.isEmpty(descriptionstr)){
        			web.setDescription(descriptionstr);
        		}
 				
 				new ShareAction(m_context).withMedia(web)
 				.setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ,SHARE_MEDIA.SINA)

 						.setCallback(umShareListener)//回调监听器
 				.open();
 				
 			}
 			}else{

 			view.loadUrl(url);// 使用当前WebView处理跳转
 			}
 			return true;// true表示此事件在此处被处理，不需要再广播
 		}
 		@Override
 		public void onReceivedSslError(WebView view, SslErrorHandler handler,
 				SslError error) {
 			super.onReceivedSslError(view, handler, error);
 			// Cancelling the handler stops the load on any certificate error rather than going on
 			// to the page.
 			handler.cancel();
 		}
 	}
 	/**
 	 * Receives the share panel's lifecycle callbacks. Each one only writes to the log, and onError
 	 * also logs the throwable.
 	 */
 	private UMShareListener umShareListener = new UMShareListener() {
 		/**
 		 * @descrption 分享开始的回调
 		 * @param platform 平台类型
 		 */
 		@Override
 		public void onStart(SHARE_MEDIA platform) {
 			CommonMethod.SystemOutLog("-----UMShareListener onStart-----",null);
 		}
 		
 		/**
 		 * @descrption 分享成功的回调
 		 * @param platform 平台类型
 		 */
 		@Override
 		public void onResult(SHARE_MEDIA platform) {
 			CommonMethod.SystemOutLog("-----UMShareListener onResult-----",null);
 		}
 		
 		/**
 		 * @descrption 分享失败的回调
 		 * @param platform 平台类型
 		 * @param t 错误原因
 		 */
 		@Override
 		public void onError(SHARE_MEDIA platform, Throwable t) {
 			CommonMethod.SystemOutLog("-----UMShareListener onError-----",null);
 			CommonMethod.SystemOutLog("t",t);
 		}
 		
 		/**
 		 * @descrption 分享取消的回调
 		 * @param platform 平台类型
 		 */
 		@Override
 		public void onCancel(SHARE_MEDIA platform) {
 			CommonMethod.SystemOutLog("-----UMShareListener onCancel-----",null);
 		}
 	};
}
