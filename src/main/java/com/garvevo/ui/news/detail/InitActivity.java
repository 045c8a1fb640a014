/*
 * Shows a news article in a WebView. The constructor finds the WebView and progress bar, builds
 * the article URL from the static newsid, adds the user's unique id when logged in, configures the
 * WebView and loads the page. WebClient intercepts every navigation: links containing newsback act
 * like the back key, links containing share are parsed into a share panel, and others load in the
 * same view. WebChrome updates the progress bar. newsid has to be set before the screen builds
 * this helper.
 */
package com.garvevo.ui.news.detail;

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

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 说明:资讯详情
 */
public class InitActivity {
	/** 主Context */
	public NewsDetailActivity m_context = null;

	public WebView m_webview = null;

	public ProgressBar m_progressbar = null;

	/**
	 * Set to true when a share link is intercepted; this class never resets it.
	 */
	public boolean isshare = false;

	/**
	 * Static and read once in InitData, so whatever was assigned last, null included, becomes the
	 * id parameter.
	 */
	public static String newsid = null;

	/** 构造方法 */
	public InitActivity(NewsDetailActivity context) {
		m_context = context;
		this.InitData();
		this.InitListener();
		this.InitAdapter();
	}

	/** 初始化主数据 */
	private void InitData() {

		m_webview = (WebView) m_context.findViewById(R.id.newsdetail_wb_webview);
		m_progressbar = (ProgressBar)m_context.findViewById(R.id.newsdetail_pb_progress);

		// The three branches differ only in whether the userUniqueId parameter is added. It needs
		// both a logged-in user and a non-null USER_UNIQUE_ID.
		String adverturi = "";

		if (ApplicationConfig.loginUser != null) {
			if (ApplicationConfig.loginUser.get("USER_UNIQUE_ID") != null) {
				adverturi = "http://news.example/cms_service/news.do?method=newsDetail" + "&userUniqueId=" +
						ApplicationConfig.loginUser.get("USER_UNIQUE_ID") + "&id=" + newsid + "&regWayCode=YSTADR";
			} else {
				adverturi = "http://news.example/cms_service/news.do?method=newsDetail" + "&id=" + newsid + "&regWayCode=YSTADR";
			}
		} else {
			adverturi = "http://news.example/cms_service/news.do?method=newsDetail" + "&id=" + newsid + "&regWayCode=YSTADR";
		}

		CommonMethod.SystemOutLog("adverturi", adverturi);

		WebSettings setting = m_webview.getSettings();
		setting.setSupportZoom(true);
		setting.setJavaScriptEnabled(true);
		setting.setDomStorageEnabled(true);
		setting.setLoadWithOverviewMode(true);
		setting.setPluginState(WebSettings.PluginState.ON);
		// The page may not read local files, while JavaScript and DOM storage stay on for the
		// article's scripts.
		setting.setAllowFileAccess(false);
		setting.setBuiltInZoomControls(true);
		setting.setUseWideViewPort(true);

		m_webview.setWebChromeClient(new WebChrome());
		m_webview.setWebViewClient(new WebClient());
		m_webview.loadUrl(adverturi);
	}

	/** 初始化点击监听器 */
	private void InitListener() {
	}

	/** 初始化适配器 */
	private void InitAdapter() {

	}

	/** 友盟分享回调 */
	private UMShareListener umShareListener = new UMShareListener() {

		// Each share callback only logs, so a share's outcome changes nothing on this screen.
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

	/**
	 * 设置按钮点击监听
	 *
	 * @param id
     */
	private void SetOnClickListener(int id){
		View view = m_context.findViewById(id);
		if(view != null){
			if(view.isClickable()) {
				view.setOnClickListener(m_context);
			}
		}
	}

	class WebClient extends WebViewClient {
		@Override
		public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
			return super.shouldOverrideKeyEvent(view, event);
		}

		/**
		 * Returning true on every path means the WebView never navigates by itself. Plain links
		 * load only through the explicit loadUrl in the last branch.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			CommonMethod.SystemOutLog("URL", url);
			// contains matches anywhere in the URL, and newsback is tested first, so a URL with
			// both markers counts as back.
			if (url.contains("newsback")) {
				CommonMethod.SystemOutLog("actionKey", null);
				m_context.actionKey(KeyEvent.KEYCODE_BACK);
			} else if (url.contains("share")) {
				isshare = true;
				String urlstr = "";
				String titlestr = "";
				UMImage thumbimg = null;
				String descriptionstr = "";
				if (url.contains("url") && url.contains("urlend")) {
					// Takes the text between a four-character key prefix and one character before
					// urlend. In share?url=ab&urlend, url is at 6 and urlend at 13, so
					// substring(10, 12) gives ab.
					int urlbegin = url.indexOf("url");
					int urlend = url.indexOf("urlend");
					urlstr = url.substring(urlbegin + 4,urlend - 1);
					CommonMethod.SystemOutLog("urlstr",urlstr);
				}
				if (url.contains("title") && url.contains("titleend")) {
					int titlebegin = url.indexOf("title");
					int titleend = url.indexOf("titleend");
					// Skips the six characters of title plus its separator. The value is
					// URL-decoded as UTF-8, and a malformed escape is caught, leaving the title
					// empty.
					String titletempstr = url.substring(titlebegin + 6,titleend - 1);
					try {
						titlestr = URLDecoder.decode(titletempstr,"UTF-8");
						CommonMethod.SystemOutLog("titlestr", titlestr);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					}

				}
				if (url.contains("thumb") && url.contains("thumbend")) {
					int thumbbegin = url.indexOf("thumb");
					int thumbend = url.indexOf("thumbend");
					// Same layout as the title, but the thumb value is used as is for the image,
					// with no decoding.
					CommonMethod.SystemOutLog("thumbstr",url.substring(thumbbegin + 6,thumbend - 1));
					thumbimg = new UMImage(m_context, url.substring(thumbbegin + 6,thumbend - 1));
				}

				if (url.contains("description") && url.contains("descriptionend")) {
					int descriptionbegin = url.indexOf("description");
					int descriptionend = url.indexOf("descriptionend");
					// The offset 12 skips description plus one separator character. The text is
					// taken without URL decoding.
					descriptionstr = url.substring(descriptionbegin + 12,descriptionend - 1);
					CommonMethod.SystemOutLog("descriptionstr", descriptionstr);
				}
				// Without a share url no panel opens, yet the navigation is still blocked because
				// the method returns true.
				if (!TextUtils.isEmpty(urlstr)) {
					UMWeb web = new UMWeb(urlstr);
					if (!TextUtils.isEmpty(titlestr)){
						web.setTitle(titlestr);
					}
					if (thumbimg != null) {
						web.setThumb(thumbimg);
					}
					if (!TextUtils.isEmpty(descriptionstr)){
						web.setDescription(descriptionstr);
					}
					new ShareAction(m_context).withMedia(web)
							.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
							.setCallback(umShareListener)
							.open();
				}
			} else {
				// Reloads the link in this same WebView, which adds it to the history the back key
				// walks.
				view.loadUrl(url);
			}

			return true;
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
									   SslError error) {
			super.onReceivedSslError(view, handler, error);
			// 证书无效时不继续加载
			handler.cancel();
		}

	}

	class WebChrome extends WebChromeClient {

		@Override
		public void onReceivedTitle(WebView view, String title) {
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Shown on every progress update and hidden at 100, so a finished load removes the bar
			// until the next page starts.
			m_progressbar.setVisibility(View.VISIBLE);
			m_progressbar.setProgress(newProgress);
			if (newProgress == 100) {//加载进度100%的时候消失
				m_progressbar.setVisibility(View.GONE);
			}
		}
	}
}
