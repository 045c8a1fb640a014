package com.garvevo.Regionalization.service.reg.orginfo.baidumap;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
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
import com.garvevo.config.CommonMethod;

// 百度地图 初始化 类
public class InitActivity
{
    public OrgMapActivity m_context = null;
    //-----传递进来的参数-----------------------
    public String OrgName = null;
    //-----初始化 参数-------------------------
    public WebView m_webview = null;
    public ProgressBar m_progressbar = null;
    /**
     * Base search address; InitData appends the URL-encoded name, so a name of "A B" is sent as
     * searchName=A%20B.
     */
    public String strUrl = "http://www.orgmap.example/ystm/pages/searchMap.html?searchName=";


    public InitActivity( OrgMapActivity context )
    {
        m_context = context;
        // Order matters: InitData builds the URL from OrgName, so the intent must be read first.
        InitOutSideInPutData();
        InitData();
        InitListener();
        InitAdapter();
    }

    private void InitOutSideInPutData()
    {
        Intent intent = m_context.getIntent();
        if(intent != null)
        {
            OrgName = intent.getStringExtra("name");
            CommonMethod.SystemOutLog("OrgName",OrgName);
        }
    }

    @SuppressLint("NewApi")
    private void InitData()
    {
        m_context.SetImmersionBar();
        m_webview = (WebView) m_context.findViewById(R.id.orgmap_wv_webview);
        m_progressbar = (ProgressBar) m_context.findViewById(R.id.orgmap_pb_progress);
        // A missing "name" extra leaves OrgName null; the search name is then empty.
        String mapuri = strUrl + (OrgName == null ? "" : Uri.encode(OrgName));
        CommonMethod.SystemOutLog("mapuri",mapuri);
        //  配置WebView的设置信息
        WebSettings settings = m_webview.getSettings();
        settings.setSupportZoom(true); // 支持缩放
        settings.setJavaScriptEnabled(true); // 支持js功能
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true); // 页面自适应
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(false);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        m_webview.setWebChromeClient(new WebChrome());
        m_webview.setWebViewClient(new WebClient());
        m_webview.loadUrl(mapuri);
    }

    private void InitListener()
    {
        //  后退按钮 初始化监听事件
        SetOnClickListener(R.id.orgmap_iv_back);

    }
    private void InitAdapter()
    {

    }
    private void SetOnClickListener(int id)
    {
        View view = m_context.findViewById(id);
        // Attaches the listener only when the view exists and is clickable; the activity receives
        // the click and passes it to EventActivity.
        if (view != null && view.isClickable())
        {
            view.setOnClickListener( m_context );
        }
    }
    class WebClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean bReturn = true;
            CommonMethod.SystemOutLog("url",url);

            if (url == null)
            {
                bReturn = false;
            }
            else
            {
                try
                {
                    if (url.startsWith("baidumap://"))
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        m_context.startActivity(intent);
                        return bReturn;
                    }
                }
                catch (Exception e)
                {
                    return bReturn;
                }
                view.loadUrl(url);
            }

            return bReturn;

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
        {
            // 证书错误时取消加载
            super.onReceivedSslError(view, handler, error);
        }
    }

    class WebChrome extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        /**
         * Hides the progress bar on the first progress callback, whatever its value.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            m_progressbar.setVisibility(View.GONE);
        }

    }
}
