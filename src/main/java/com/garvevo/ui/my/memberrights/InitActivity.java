/*
 * Sets up the member services page's WebView and handles what that page asks of the app. The
 * chrome client shows load progress, passes file chooser requests to the page's take methods and
 * sets istake. The view client turns kefu_phone links into a confirmed phone call and
 * index.do?method=index links into a return to ServiceMainActivity, and loads any other link in
 * place.
 */
package com.garvevo.ui.my.memberrights;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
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
import com.garvevo.ui.home.main.ServiceMainActivity;

/**
 * 名称 ：会员服务
 * 描述 ：初始化类
 * 
 */
public class InitActivity {

	/** 所属页面 */
	public MemberRightsActivity m_context = null;
	/** webview */
	public WebView m_webview = null;
	/** 进度条 */
	public ProgressBar m_progressbar = null;
	/**
	 * Set to true whenever the web page opens a file chooser; nothing in this file clears it.
	 */
	public boolean istake=false;

	public InitActivity(MemberRightsActivity context) {
		m_context = context;
		// 初始化数据接口
		InitData();
		// 初始事件监听接口
		InitListener();
		// 初始化适配器接口
		InitAdapter();
	}

	private void InitData() {
		m_webview = (WebView) m_context.findViewById(R.id.memberrights_wv_webview);
		m_progressbar = (ProgressBar) m_context.findViewById(R.id.memberrights_pb_progress);
		// Needs ApplicationConfig.loginUser to hold USER_UNIQUE_ID when the page opens; if the key
		// is absent, the address ends in the text null.
		String adverturi = "http://www.healthservice.example/ystm/index.do?method=ysfwSer&regWayCode=YSTADR&userUniqueId="
				+ ApplicationConfig.loginUser.get("USER_UNIQUE_ID");
		WebSettings set = m_webview.getSettings();
		set.setSupportZoom(true);
		set.setJavaScriptEnabled(true);
		set.setDomStorageEnabled(true);
		set.setLoadWithOverviewMode(true);
		set.setPluginState(WebSettings.PluginState.ON);
		set.setAllowFileAccess(false);
		set.setBuiltInZoomControls(true);
		set.setUseWideViewPort(true);
		m_webview.setWebChromeClient(new WebChrome());

		m_webview.setWebViewClient(new WebClient());

		m_webview.loadUrl(adverturi);
	}

	class WebChrome extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, final int newProgress) {
			m_progressbar.setVisibility(View.VISIBLE);
			m_progressbar.setProgress(newProgress);
			if (newProgress == 100) {
				m_progressbar.setVisibility(View.GONE);
			}
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
		}

		// 网页选择文件时拍照上传
		public void openFileChooser(ValueCallback<Uri> uploadMsg) {
			// Each openFileChooser overload stores its single-Uri callback on the page as
			// mUploadMessage before calling take().
			m_context.mUploadMessage = uploadMsg;
			m_context.take();
			istake=true;
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
			m_context.mUploadMessage = uploadMsg;
			m_context.take();
			istake=true;
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
			m_context.mUploadMessage = uploadMsg;
			m_context.take();
			istake=true;
		}

		@Override
		public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback,
				FileChooserParams fileChooserParams) {
			// Returning true tells WebView the app will answer through filePathCallback, which is
			// passed straight to take(filePathCallback) instead of being stored.
			m_context.take(filePathCallback);
			istake=true;
			return true;
		}
	}

	class WebClient extends WebViewClient {
		
		@Override
		public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
			return super.shouldOverrideKeyEvent(view, event);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, final String url) {
			CommonMethod.SystemOutLog("URL", url);
			if (url.contains("kefu_phone")) {
				final int begin = url.indexOf("kefu_phone");
				int end = url.indexOf(".html");
				// The marker kefu_phone is ten characters long, so begin + 10 equals end only when
				// the first .html directly follows it, and the number starts one character after
				// the marker. For a/kefu_phone-123.html, begin is 2 and end is 16, so
				// substring(13, 16) gives 123.
				if (begin + 10 != end) {
					final String number = url.substring(begin + 11, end);
					CommonMethod.SystemOutLog("number", number);
					AlertDialog.Builder alert = new AlertDialog.Builder(m_context);
					alert.setTitle("提示");
					alert.setMessage("确定要拨打" + number + "吗？");
					alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Confirming starts the CALL action, which places the call directly
							// and needs the CALL_PHONE permission; cancelling just closes the
							// dialog.
							Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + number));
							m_context.startActivity(phoneIntent);
						}
					});

					alert.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});

					alert.show();
				} else {
					// With nothing between the marker and .html, the dialog offers the fixed
					// number instead.
					AlertDialog.Builder alert = new AlertDialog.Builder(m_context);
					alert.setTitle("提示");
					alert.setMessage("确定要拨打4000000000吗？");
					alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:4000000000"));
							m_context.startActivity(phoneIntent);
						}
					});

					alert.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});

					alert.show();
				}
			} else if (url.contains("index.do?method=index")) {
				// The static flag is set before go() opens ServiceMainActivity, and this page then
				// finishes so back does not return to it.
				ServiceMainActivity.gobacktoservice=true;
				m_context.go(ServiceMainActivity.class);
				m_context.finish();
			} else {
				view.loadUrl(url);
			}
			// Every branch returns true, so the WebView never follows a link on its own; each
			// branch has already loaded the link, shown a dialog or left the page.
			return true;
		}

		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// 默认处理：取消加载证书无效的页面
			super.onReceivedSslError(view, handler, error);
		}
	}

	private void InitListener() {
	}

	private void InitAdapter() {
	}

	/**
	 * 设置单击监听器
	 * 
	 * @param id
	 *            设置监听器控件ID
	 */
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}

}
