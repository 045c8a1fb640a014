/*
 * Sets up the mall WebView and routes what happens inside it. The constructor looks up the WebView
 * and ProgressBar in the host activity's layout, configures settings, attaches the two clients and
 * loads the shop start page with the user's id in the query. WebChrome drives the progress bar and
 * hands file-chooser requests to the host's take methods. WebClient intercepts every navigation
 * and sends each URL to back handling, login redirection, a share panel or a plain load. isshare,
 * istake and isuserlogonback are public flags that this class only sets, never clears.
 */
package com.garvevo.ui.mall.main;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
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
import com.garvevo.ui.userlogin.UserLoginActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class InitActivity {
	public static boolean iscommodityin = false;
	public static String commodityurl = "";
	public  MallMainActivity m_context = null;
	public WebView m_webview = null;
	public ProgressBar m_progressbar = null;
	public boolean isshare = false ;
	public boolean isuserlogonback = false;
	/**
	 * Holds the returnUrl value parsed from a login link opened while no user is logged in; it
	 * stays empty until such a link is seen.
	 */
	public String isuserlogonbackurl="";
	public boolean istake = false;

	public InitActivity(MallMainActivity context) {
		this.m_context = context;
		// InitData runs first because it fills m_webview and m_progressbar through findViewById,
		// so the host must already have its content view set or both stay null.
		this.InitData();
		this.InitListener();
		this.InitAdapter();
	}
	
	private void InitData() {
		m_webview = (WebView) m_context.findViewById(R.id.mallmain_wv_webview);
		m_progressbar = (ProgressBar) m_context.findViewById(R.id.mallmain_pb_progress);
		String adverturi = "http://www.mall.example/ystshop?regWayCode=YSTADR";
		WebSettings webSettings = m_webview.getSettings();
		webSettings.setSupportZoom(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);  
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setAllowFileAccess(false);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true); // 设置webview推荐使用的窗口 使html界面自适应屏幕
		m_webview.setWebChromeClient(new WebChrome());
		m_webview.setWebViewClient(new WebClient());
		// With a logged-in user, the USER_UNIQUE_ID entry of loginUser is appended, using '&' when
		// the base already has a query (it does here) and '?' otherwise.
		if(ApplicationConfig.loginUser!=null){
			if(adverturi.contains("?")){
				m_webview.loadUrl(adverturi+"&userUniqueId="+ApplicationConfig.loginUser.get("USER_UNIQUE_ID")+"&regWayCode=YSTADR");
				CommonMethod.SystemOutLog("adverturi", adverturi);
			}else{
				m_webview.loadUrl(adverturi+"?userUniqueId="+ApplicationConfig.loginUser.get("USER_UNIQUE_ID")+"&regWayCode=YSTADR");
				CommonMethod.SystemOutLog("adverturi", adverturi);
			}
		}else{
			// With no logged-in user, the id is -1, so the URL ends in "&userUniqueId=-1"; this
			// branch always joins with '&' and never checks for '?'.
			m_webview.loadUrl(adverturi+"&userUniqueId="+-1);
			CommonMethod.SystemOutLog("adverturi", adverturi);
		}
	}

	private void InitListener() {
	}

	private void InitAdapter() {
		
	}

	class WebChrome extends WebChromeClient{
		@Override
		public void onReceivedTitle(WebView view, String title) {
		}
		
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// The bar is shown on every progress update and hidden again once progress reaches
			// 100.
			m_progressbar.setVisibility(View.VISIBLE);
			m_progressbar.setProgress(newProgress);
			if (newProgress == 100) {
				m_progressbar.setVisibility(View.GONE);
			}
		}
		
		
		public void openFileChooser(ValueCallback<Uri> uploadMsg ){	
			m_context.mUploadMessage = uploadMsg;		
			m_context.take();		
			istake = true;
		}
		
		
		public void openFileChooser(ValueCallback<Uri> uploadMsg,String acceptType ){	
			m_context.mUploadMessage = uploadMsg;		
			m_context.take();		
			istake = true;
		}
		
		
		public void openFileChooser(ValueCallback<Uri> uploadMsg,String acceptType,String capture){	
			m_context.mUploadMessage = uploadMsg;		
			m_context.take();		
			istake = true;
		}
		
		@Override
		public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
			// Returning true tells WebView the app owns filePathCallback, so take must eventually
			// deliver a result to it.
			m_context.take(filePathCallback);
			istake = true;
			return true;
		}
		
	}

	class WebClient extends WebViewClient {

		@Override
		public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
			return super.shouldOverrideKeyEvent(view, event);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			CommonMethod.SystemOutLog("URL", url);
			if (url.contains("goBack")) {
				m_context.actionKey(KeyEvent.KEYCODE_BACK);
			}else if (url.contains("login")) {
				if(ApplicationConfig.loginUser!=null){
					view.loadUrl(url);
				}else {
					if (TextUtils.isEmpty(isuserlogonbackurl)) {
						isuserlogonbackurl = "";
					}
					// begin+10 skips "returnUrl=". For "...login?returnUrl=/shop/cart&id=5"
					// backurl is "/shop/cart&id=5"; it has no '?' but has '&', so it becomes
					// "/shop/cart?id=5". Without returnUrl, backurl is empty.
					int begin = url.indexOf("returnUrl");
					String backurl = begin < 0 ? "" : url.substring(begin+10);
					CommonMethod.SystemOutLog("backurl", backurl);
					if (backurl.contains("?")) {
						isuserlogonbackurl = backurl;
					}else if (backurl.contains("&")) {
						isuserlogonbackurl = backurl.replaceFirst("&", "?");
					}else{
						isuserlogonbackurl = backurl;
					}
					CommonMethod.SystemOutLog("isuserlogonbackurl", isuserlogonbackurl);
					isuserlogonback = true;
					m_context.go(UserLoginActivity.class);
				}
			}else if (url.contains("share")) {
				isshare =true;
				String urlstr = "";
				String titlestr = "";
				UMImage thumbimg = null;
				String descriptionstr = "";
				int urlbegin = -1;
				int urlend = -1;
				int titlebegin = -1;
				int titleend = -1;
				int thumbbegin = -1; 
				int thumbend = -1;
				int descriptionbegin= -1;
				int descriptionend= -1;
				/* 分享链接 */
				if (url.contains("url")&&url.contains("urlend")) {
					urlbegin = url.indexOf("url");
					urlend = url.indexOf("urlend");
					urlstr = url.substring(urlbegin+4,urlend-1);
					CommonMethod.SystemOutLog("urlstr", urlstr);
				}				
				/* 分享标题 */
				if (url.contains("title")&&url.contains("titleend")) {
					titlebegin = url.indexOf("title");
					titleend = url.indexOf("titleend");
					// +6 skips "title=". A malformed percent escape makes URLDecoder throw
					// IllegalArgumentException, which is caught and leaves the title empty.
					String titletempstr = url.substring(titlebegin+6,titleend-1);
					try {
						 titlestr = URLDecoder.decode(titletempstr, "UTF-8");
						 CommonMethod.SystemOutLog("titlestr", titlestr);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					}
				}
				/* 缩略图 */
				if (url.contains("thumb")&&url.contains("thumbend")) {
					thumbbegin = url.indexOf("thumb");
					thumbend = url.indexOf("thumbend");
					CommonMethod.SystemOutLog("thumbstr", url.substring(thumbbegin+6,thumbend-1));
					// +6 skips "thumb="; the raw substring is passed to UMImage without decoding.
					thumbimg = new UMImage(m_context, url.substring(thumbbegin+6,thumbend-1));
				}
				
				/* 描述 */
				if (url.contains("description")&&url.contains("descriptionend")) {
					descriptionbegin = url.indexOf("description");
					descriptionend = url.indexOf("descriptionend");
					// +12 skips "description="; Uri.decode turns percent escapes back into text.
					descriptionstr = Uri.decode(url.substring(descriptionbegin+12,descriptionend-1));
					CommonMethod.SystemOutLog("descriptionstr", descriptionstr);
				}
				/* 打开分享 */
				if (!TextUtils.isEmpty(urlstr)) {
					UMWeb web = new UMWeb(urlstr);
					if (!TextUtils.isEmpty(titlestr)) {
						web.setTitle(titlestr);
					}	
					if (thumbimg != null) {
						web.setThumb(thumbimg); 	
					}else{
						UMImage defthumbimg = new UMImage(m_context, "http://www.mall.example/ystresource/img/app_icon.png");
						web.setThumb(defthumbimg); 	
					}
					if (!TextUtils.isEmpty(descriptionstr)) {
						web.setDescription(descriptionstr);	
					}
					new ShareAction(m_context)
					.withMedia(web)
					.setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
					.setCallback(umShareListener).open();
				}
				
			}else{
				view.loadUrl(url);
			}
			return true;
		}
		
		@Override
		public void onReceivedSslError(WebView view,
				SslErrorHandler handler, SslError error) {
			// the default handling cancels the load on certificate errors
			super.onReceivedSslError(view, handler, error);
		}
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			CommonMethod.SystemOutLog("onPageStarted",url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			CommonMethod.SystemOutLog("onPageFinished",url);
		}
		
		
		
	}
	
	/**
	 * Every share outcome is only logged; onError also logs the Throwable.
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA platform) {
			CommonMethod.SystemOutLog("-----UMShareListener onStart-----", null);
		}
		@Override
		public void onResult(SHARE_MEDIA platform) {
			CommonMethod.SystemOutLog("-----UMShareListener onResult-----", null);
		}
		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			CommonMethod.SystemOutLog("-----UMShareListener onError-----", null);
			CommonMethod.SystemOutLog("t", t);
		}
		@Override
		public void onCancel(SHARE_MEDIA platform) {
			CommonMethod.SystemOutLog("-----UMShareListener onCancel-----", null);
		}
	};
	

}
