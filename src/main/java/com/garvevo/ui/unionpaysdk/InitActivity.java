/*
 * Sets up the payment web screen: it finds the web view and progress bar, loads the URL passed in
 * the launch extras, and watches every navigation. When a navigation hits the payment callback
 * address, the static fields picked by unionpayinway are copied into the matching success screen's
 * own static fields, that screen is opened, and this one closes. The static fields are only read
 * at that moment, so whoever starts the payment must assign them beforehand. Progress callbacks
 * drive the progress bar until a page reaches 100 percent.
 */
package com.garvevo.ui.unionpaysdk;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.reward.success.RewardSuccessActivity;
import com.garvevo.ui.service.inoculation.success.InoculationSuccessActivity;
import com.garvevo.ui.service.pregnancyr.success.PregnancyrSuccessActivity;
import com.garvevo.ui.service.reg.regsuccess.RegSuccessActivity;
import com.garvevo.ui.service.regreminder.success.RegReminderSuccessActivity;
import com.garvevo.ui.staff.phonecall.success.PhoneCallSuccessActivity;
import com.garvevo.ui.staff.picture.success.PictureSuccessActivity;

import java.util.Map;

import org.json.JSONObject;

public class InitActivity {

    //支付方式
    public static int unionpayinway=0;
    /**
     * Booking details handed on to the registration success screen when unionpayinway is 4;
     * nothing here assigns them.
     */
    public static JSONObject regorg=null;
    public static JSONObject regduty=null;
    public static JSONObject regdutyperiod=null;
    public static JSONObject regstaff=null;
    public static String regdutystr=null;
    public static Map<String,Object> user=null;
    /**
     * Consultation subjects: staff is handed on when unionpayinway is 6 and picstaff when it is 5.
     */
    public static JSONObject staff=null;
    public static JSONObject picstaff=null;
    /**
     * Passed to the reward success screen as its inway when unionpayinway is 9.
     */
    public static int  m_inway=0;

    /**
     * @Description: UnionPayWebActivity上下文
     */
    public UnionPayWebActivity m_context = null;

    /**
     * @Description: 加载网页的webview
     */
    public WebView m_webview = null;

    /**
     * @Description: 进度条
     */
    public ProgressBar m_progressbar = null;

    /**
     * @param activity
     * @Title: InitActivity
     * @Description: 构造函数
     */
    public InitActivity(UnionPayWebActivity activity) {
        // InitData looks views up by id in m_context, so the layout holding those ids must already
        // be set on the activity when this constructor runs.
        m_context = activity;
        InitData();
        InitListener();
        InitAdapter();
    }

    /**
     * @Title: InitData
     * @Description: 初始化数据
     * @return: void
     */
    @SuppressLint("NewApi")
    private void InitData() {

        m_webview = (WebView) m_context.findViewById(R.id.unionpayweb_wv_webview);
        m_progressbar = (ProgressBar) m_context.findViewById(R.id.unionpayweb_pb_progress);

        Intent intent = m_context.getIntent();

        // Without an intent or extras, no settings are applied, no clients are attached and no
        // page is loaded.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {

                String payuri = bundle.getString("PayUrl");

                WebSettings s = m_webview.getSettings();

                s.setSupportZoom(true);//是否可以缩放，默认true
                s.setJavaScriptEnabled(true);
                s.setDomStorageEnabled(true);
                s.setLoadWithOverviewMode(true);
                // 设置启用插件
                s.setPluginState(WebSettings.PluginState.ON);
                // 不允许读取本地文件
                s.setAllowFileAccess(false);
                // 设置是否启用在WebView中内置缩放的功能
                s.setBuiltInZoomControls(true);
                s.setUseWideViewPort(true);
                // Both clients are attached before loadUrl so that the first page's progress and
                // navigations are already observed.
                m_webview.setWebChromeClient(new WebChrome());
                m_webview.setWebViewClient(new WebClient());
                m_webview.loadUrl(payuri);
            }
        }

    }

    /**
     * @Title: InitListener
     * @Description: 初始化监听事件
     * @return: void
     */
    private void InitListener() {
        SetOnClickListener(R.id.unionpayweb_iv_back);
    }

    /**
     * @Title: InitAdapter
     * @Description: 初始化适配器
     * @return: void
     */
    private void InitAdapter() {

    }

    class WebChrome extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Visibility is reset on every update, so a bar hidden at 100 reappears when the next
            // page starts loading.
            m_progressbar.setVisibility(View.VISIBLE);//设置进度条可见;
            m_progressbar.setProgress(newProgress);//设置进度条当前进度;
            if (newProgress == 100) {//当进度条到达100%；进度条消失
                m_progressbar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }
    }

    class WebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }

        /**
         * Every navigation is intercepted and true is returned, so the web view never navigates on
         * its own: ordinary URLs are reloaded into the same view explicitly, while the callback
         * URL ends the flow.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            CommonMethod.SystemOutLog("url", url);
            // Matching is a substring test, so any URL containing this callback prefix, whatever
            // query follows it, counts as a completed payment.
            if (url.contains("https://mcashier.95516.com/mobile/callback.action?")) {
                //支付完成，跳转到成功界面！
                if (unionpayinway == 1)//接种调配
                {
                    m_context.go(InoculationSuccessActivity.class);
                } else if (unionpayinway == 2)//孕保申请
                {
                    m_context.go(PregnancyrSuccessActivity.class);
                } else if (unionpayinway == 3)//孕保提醒
                {
                    m_context.go(RegReminderSuccessActivity.class);
                } else if (unionpayinway == 4)//预约挂号
                {
                    // The success screen reads its own static fields, so they are filled before go
                    // opens it.
                    com.garvevo.ui.service.reg.regsuccess.InitActivity.regorg = regorg;
                    com.garvevo.ui.service.reg.regsuccess.InitActivity.regduty = regduty;
                    com.garvevo.ui.service.reg.regsuccess.InitActivity.regdutyperiod = regdutyperiod;
                    com.garvevo.ui.service.reg.regsuccess.InitActivity.regstaff = regstaff;
                    com.garvevo.ui.service.reg.regsuccess.InitActivity.regdutystr = regdutystr;
                    com.garvevo.ui.service.reg.regsuccess.InitActivity.user = user;
                    m_context.go(RegSuccessActivity.class);
                }//电话咨询
                else if (unionpayinway == 6)
                {
                    com.garvevo.ui.staff.phonecall.success.InitActivity.m_staff = staff;
                    m_context.go(PhoneCallSuccessActivity.class);

                }//图文咨询
                else if(unionpayinway == 5)
                {
                    com.garvevo.ui.staff.picture.success.InitActivity.m_staff = picstaff;
                    m_context.go(PictureSuccessActivity.class);
                }else if (unionpayinway == 9)
                {
                    com.garvevo.ui.reward.success.InitActivity.inway = m_inway;
                    m_context.go(RewardSuccessActivity.class);
                }
                // Reached for every value of unionpayinway, so with an unlisted value such as 0 or
                // 7 the screen closes without opening any success screen.
                m_context.finish();
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书错误时取消加载
            super.onReceivedSslError(view, handler, error);
        }

    }

    /**
     * 根据控件ID 添加点击事件
     *
     * @param id void
     * @Title: SetOnClickListener
     */
    private void SetOnClickListener(int id) {
        // 获取控件
        View view = (View) m_context.findViewById(id);
        // Only views that exist and are clickable get the activity as their listener; a missing or
        // non-clickable id is skipped without error.
        if ((view != null) && view.isClickable()) {
            view.setOnClickListener(m_context);
        }
    }
}
