/*
 * Shows a health-management web page in a fragment's WebView, passes the logged-in user's unique
 * id in the query string, and shows a progress bar while pages load. onCreateView binds the
 * annotated fields through ButterKnife. afterCreate configures and loads the WebView, and
 * onDestroyView releases the bindings again. The nested WebClient keeps every link inside the same
 * WebView, and WebChrome drives the progress bar from load progress. The pause, resume and stop
 * overrides only log after delegating to super.
 */
package com.garvevo.ui.home.fragment;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseFragment;
import com.garvevo.ui.common.method.CommonMethod;

public class HomeDoctorFragment extends BaseFragment {

    @BindView(R.id.homedoctormain_pb_progress)
    ProgressBar homedoctormainPbProgress;
    @BindView(R.id.homedoctormain_wv_webview)
    WebView homedoctormainWvWebview;

    Unbinder unbinder;
    @Override
    protected int getLayoutId() {
        return R.layout.homedoctorfragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // With no logged-in user the id part is an empty string, so the base URL ends in
        // "userUniqueId=".
        String adverturi = "https://www.healthportal.example/activity/healthMgt/index.do?userUniqueId="
                + (ApplicationConfig.loginUser != null ? ApplicationConfig.loginUser.get("USER_UNIQUE_ID") : "");
        WebSettings webSettings = homedoctormainWvWebview.getSettings();
        webSettings.setSupportZoom(true);// 设置支持缩放
        webSettings.setJavaScriptEnabled(true);// 允许使用脚本
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);// 设置是否启动zoom功能
        webSettings.setUseWideViewPort(true);
        homedoctormainWvWebview.setWebChromeClient(new WebChrome());
        homedoctormainWvWebview.setWebViewClient(new WebClient());
        if (ApplicationConfig.loginUser != null) {
            if (adverturi.contains("?")) {
                // adverturi already holds a "?", so for a logged-in user with id 42 this loads
                // "...index.do?userUniqueId=42&userUniqueId=42&regWayCode=YSTADR".
                homedoctormainWvWebview.loadUrl(adverturi + "&userUniqueId=" + ApplicationConfig.loginUser.get("USER_UNIQUE_ID") + "&regWayCode=YSTADR");
            } else {
                homedoctormainWvWebview.loadUrl(adverturi + "?userUniqueId=" + ApplicationConfig.loginUser.get("USER_UNIQUE_ID") + "&regWayCode=YSTADR");
            }
        } else {
            // Without a user this produces "...index.do?userUniqueId=&regWayCode=YSTADR", since
            // the empty id from the base URL stays in place.
            homedoctormainWvWebview.loadUrl(adverturi + "&regWayCode=YSTADR");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        CommonMethod.SystemOutLog("-----MallFragment onPause-----", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonMethod.SystemOutLog("-----MallFragment onResume-----", null);
    }

    @Override
    public void onStop() {
        super.onStop();
        CommonMethod.SystemOutLog("-----MallFragment onStop-----", null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CommonMethod.SystemOutLog("-----MallFragment onDestroyView-----", null);
        // unbinder is only assigned in onCreateView, and unbinding sets the bound fields to null,
        // which is why WebChrome checks the progress bar for null.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }

        /**
         * Loading the URL here and returning true tells the WebView the navigation is handled, so
         * links open in this fragment instead of an external browser.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError error) {
            // the default handling cancels the load on certificate errors
            super.onReceivedSslError(view, sslErrorHandler, error);
        }
    }

    /**
     * The page title is received but ignored, because onReceivedTitle has an empty body.
     */
    class WebChrome extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        /**
         * Each callback shows the bar and sets its value, and the bar is hidden at 100. The null
         * check covers progress that arrives after onDestroyView has cleared the binding.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (null != homedoctormainPbProgress) {
                homedoctormainPbProgress.setVisibility(View.VISIBLE);
                homedoctormainPbProgress.setProgress(newProgress);
                if (newProgress == 100) {
                    homedoctormainPbProgress.setVisibility(View.GONE);
                }
            }
        }
    }
}
