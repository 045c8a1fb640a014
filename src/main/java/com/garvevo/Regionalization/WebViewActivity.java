/*
 * Hosts a web page in a progress-bar WebView and turns special links into native actions. Every
 * link the page follows passes through dealUrl, which checks substrings in a fixed order and then
 * opens a native screen, closes, dials, shares or starts a WeChat or Alipay payment. Only when no
 * rule matches does the WebView load the link itself. Payment outcomes come back through mHandler
 * for Alipay or PayBroadCastReceiver for WeChat, and both load the returnUrl that dealUrl saved.
 * File picks requested by the page leave through startActivityForResult and return in
 * onActivityResult, which hands them to the stored upload callbacks.
 */
package com.garvevo.Regionalization;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.DoctorDetailsActivity;
import com.garvevo.Regionalization.home.bean.GetOrgListResult;
import com.garvevo.Regionalization.login.LoginMianActivity;
import com.garvevo.Regionalization.mine.orderService.OrderServiceActivity;
import com.garvevo.Regionalization.mine.recordlist.RegRecordActivity;
import com.garvevo.Regionalization.mine.ticket.TicketActivity;
import com.garvevo.Regionalization.service.reg.orginfo.main.OrgInfoMainActivity;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.OrgBean;
import com.garvevo.config.AliPayResult;
import com.garvevo.config.CommonMethod;
import com.garvevo.config.PayService;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.FileUtils;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.ToastUtil;
import com.garvevo.utils.UserUtil;
import com.garvevo.views.ProgressWebView;
import com.garvevo.views.TitleBarView;
import com.common.design.MaterialDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launched with the extras ex_url (first page), title (the title bar is shown only when this is
 * non-null) and type ("1" gives a title bar without the share image).
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.webview)
    ProgressWebView mWebView;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    //是否退出整个webview
    public boolean isfinish = false;


    /**
     * Read from the launch intent; rightClick also uses it as the share title.
     */
    private String title = null;
    private String type = null;

    /**
     * Share fields filled by the share branch of dealUrl. That branch resets thumbimg and
     * descriptionstr on each share link but not urlstr and titlestr, so a link without a url part
     * reuses the previous urlstr.
     */
    String urlstr = "";
    String titlestr = "";
    UMImage thumbimg = null;
    String descriptionstr = "";

    /** Action of the WeChat pay result broadcast, with the result's errCode in the "code" extra. */
    public final static String WXPAY_RESULT_ACTION = "com.garvevo.wxapi.WXPayResult";
    /**
     * Created and registered in afterCreate and unregistered in onDestroy, so it receives WeChat
     * results for the whole life of the screen.
     */
    private PayBroadCastReceiver payBroadCastReceiver;

    //分享监听
    private UMShareListener umShareListener = new UMShareListener() {
        // Every callback only logs, so a share's outcome never changes the page or the screen.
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

    @Override
    protected int getLayoutId() {
        return R.layout.webview_layout;
    }

    /**
     * Runs in this order: configure the WebView, install link interception, register the pay
     * receiver, read the extras, set up the title bar, load the first page, and wire up file
     * upload.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mWebView.setProgressWebView(android.R.attr.progressBarStyleHorizontal);
        mWebView.setOnProgressTypeLinterner(new ProgressWebView.OnProgressTypeLinterner() {
            @Override
            public void endType(WebView view, ProgressBar progressbar) {

            }

            @Override
            public void startType(WebView view, ProgressBar progressbar) {

            }
        });
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript and DOM storage let scripted pages run. File access is off, so the WebView
        // cannot read local files.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        // Pages are laid out at their declared viewport width and zoomed out to fit the screen,
        // and the user can zoom with the built-in controls.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);


        // Returning true means the WebView never navigates on its own. When dealUrl returns true
        // (no rule matched), the link is loaded here explicitly. Rules that want an in-place load,
        // such as payment result pages, call view.loadUrl themselves and return false.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                CommonMethod.SystemOutLog("url", url);
                if (dealUrl(view, url)) {
                    view.loadUrl(url);
                }

                return true;
            }
        });

        // Registered for the whole life of the screen: WeChat covers it while the user pays.
        payBroadCastReceiver = new PayBroadCastReceiver(this);
        registerReceiver(payBroadCastReceiver, new IntentFilter(WXPAY_RESULT_ACTION));

        // ex_url is only the first page; rightClick shares this same extra, not the page currently
        // on screen.
        String url = getIntent().getStringExtra("ex_url");
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");

        // With a null title, the bar's visibility is left as the layout sets it. Any type other
        // than "1", null included, gets the share image.
        if (title != null) {
            titleBarView.setVisibility(View.VISIBLE);
            if ("1".equals(type)) {
                initTitleBar(title);
            } else {
                initTitleBar(title, R.drawable.common_shareimg);
            }
        }

        CommonMethod.SystemOutLog("urlinit", url);


        mWebView.loadUrl(url);

        // ProgressWebView hands over the chooser intent and both upload callbacks. The callbacks
        // are kept in fields until onActivityResult answers with the request code
        // FILECHOOSER_RESULTCODE.
        mWebView.setOnFileUpload(new ProgressWebView.OnFileUpload() {

            @Override
            public void uploadFile(Intent intent, int requestcode) {
                startActivityForResult(intent, requestcode);

            }

            @Override
            public void mUploadUri(ValueCallback<Uri> mupload, ValueCallback<Uri[]> mUploadCallbackAboveLs) {
                mUploadMessage = mupload;
                mUploadCallbackAboveL = mUploadCallbackAboveLs;

            }
        });

    }

    //分享传入的url
    @Override
    protected void rightClick() {
        // Shares the launch URL and title with a fixed thumbnail to the four listed platforms. The
        // locals here shadow the share fields, so links shared from the page through dealUrl do
        // not affect this share.
        super.rightClick();
        String url=getIntent().getStringExtra("ex_url");
         String urlstr=url;
         String titlestr = title;
         UMImage   thumbimg = new UMImage(mActivity,"http://www.healthapp.example/ystresource/img/app_icon.png");
         UMWeb    web = new UMWeb(urlstr);
            web.setTitle(titlestr);//标题
            web.setThumb(thumbimg);  //缩略图
          new ShareAction(mActivity).withMedia(web)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
                    .setCallback(umShareListener).open();
    }

    /**
     * Back is intercepted only while the WebView has history. isfinish then chooses between
     * closing the screen and going back one page. Without history, super handles the key. For
     * example, after a payment result page sets isfinish, back closes the screen instead of
     * returning to the payment form.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            if (isfinish) {
                finish();
            } else {
                mWebView.goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Instrumentation.sendKeyDownUpSync cannot run on the main thread, so the press is injected
     * from a new thread. The injected key reaches onKeyDown like a real press, so the history and
     * isfinish rules apply to it.
     */
    public void actionKey(final int keyCode) {
        Thread thread = new Thread() {
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(keyCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    /**
     * Page loaded after a successful payment. The aliPay and wechatPay branches set it, and
     * mHandler and PayBroadCastReceiver read it. It stays null until a payment link has been seen.
     */
    private String returnUrl;

    /**
     * Returns true only when no rule matched, which tells the caller to load the link. Rules are
     * tested top to bottom and the first substring hit wins, so order matters: "shopLogin" is
     * caught before the general "login" rule, and a link containing both "share" and "aliPay" is
     * treated as a share.
     */
    private boolean dealUrl(WebView view, String url) {

        //关闭当前页面
        boolean iscontinue = true;
        // goBack and newsback do not close the screen directly; they simulate a back press so
        // onKeyDown decides between history and finishing.
        if (url.contains("goBack")) {
            iscontinue = false;

            actionKey(KeyEvent.KEYCODE_BACK);
        } else if (url.contains("newsback")) {
            iscontinue = false;
            actionKey(KeyEvent.KEYCODE_BACK);
        } else if (url.contains("evaluateclose")) {
            iscontinue = false;
            // Result code 3 tells the launching screen that the evaluation page closed itself.
            setResult(3);
            finish();
        }
        //关闭整个页面
        else if (url.contains("backHome")) {
            iscontinue = false;
            finish();
        }
        else if (url.contains("shopLogin")) {
            iscontinue = false;
            ActivityHelper.toNextActivity(mActivity, LoginMianActivity.class, 1);
            finish();
        }
        //登陆页面
        else if (url.contains("login") && !url.contains("loginUniqueId") && !url.contains("login=true")) {
            iscontinue = false;
            ActivityHelper.toNextActivity(mActivity, LoginMianActivity.class, 1);
            finish();
        }
        //消息中心，未登录时跳转登录
        else if (url.contains("msg_center")) {
            // The link is always swallowed; the login screen opens only when UserUtil.check fails,
            // otherwise nothing happens.
            iscontinue = false;
            if (!UserUtil.check(mActivity)) {
                ActivityHelper.toNextActivity(mActivity, LoginMianActivity.class);

            }
        }//用户中心，未登录时跳转登录
        else if (url.contains("user_center")) {
            iscontinue = false;
            if (!UserUtil.check(mActivity)) {
                ActivityHelper.toNextActivity(mActivity, LoginMianActivity.class);
            }
        }
        //跳到挂号记录
        else if (url.contains("www.healthapp.example/regregreg2day")) {
            iscontinue = false;
            Intent intent = new Intent(mActivity, RegRecordActivity.class);
            intent.putExtra("data", "today");
            mActivity.startActivity(intent);
        }
        //支付成功页面
        else if (url.contains("PaySuccess.aspx") || url.contains("Hospital.aspx")) {
            // Result pages load in place and set isfinish, so the next back press closes the
            // screen.
            iscontinue = false;
            isfinish = true;
            view.loadUrl(url);
        }
        //跳转到预约挂号
        else if (url.contains("order.do?method=gotoOrder")) {
            iscontinue = false;
            Intent intent = new Intent(mActivity, OrderServiceActivity.class);
            mActivity.startActivity(intent);
            finish();
        }
        //在当前页面加载，返回键直接关闭
        else if (url.contains("order/lookPayResult.do") || url.contains("ystm/shop.do?method=gotoPZPH")) {
            iscontinue = false;
            isfinish = true;
            view.loadUrl(url);
        }
        //跳转首页
        else if (url.equals("http://www.healthapp.example/ystm") || url.equals("http://www.healthapp.example/ystm/")) {
            iscontinue = false;
            Intent intent = new Intent(mActivity, MainActivity.class);
            mActivity.startActivity(intent);
            finish();
        }
        //医生
        else if (url.contains("staffstart_staffId")) {
            iscontinue = false;
            // The +19 skips the 18-character marker and one separator. For example,
            // "...staffstart_staffId=123_staffend" gives "123".
            int start = url.lastIndexOf("staffstart_staffId");
            int end = url.lastIndexOf("_staffend");
            String staffId = url.substring(start + 19, end);
            CommonMethod.SystemOutLog("staffId", staffId);
            Intent intent = new Intent(mActivity, DoctorDetailsActivity.class);
            intent.putExtra("id", staffId);
            mActivity.startActivity(intent);

        }
        //医生
        else if (url.contains("staffid")) {
            iscontinue = false;
            // The id sits between the last underscore before "html" and the dot just before
            // "html". For example, "doc_staffid_456.html" gives "456". If there is no underscore
            // or no "html", start is negative and the method returns true, so the link loads as an
            // ordinary page.
            int start = url.lastIndexOf("_", url.lastIndexOf("html"));
            int end = url.lastIndexOf("html");
            if (start < 0 || start + 1 > end - 1) {
                return true;
            }
            String staffId = url.substring(start + 1, end - 1);
            CommonMethod.SystemOutLog("staffId", staffId);
            Intent intent = new Intent(mActivity, DoctorDetailsActivity.class);
            intent.putExtra("id", staffId);
            mActivity.startActivity(intent);

        }
        //医院
        else if (url.contains("hospitalid")) {
            iscontinue = false;
            // Parsed the same way as the staffid rule; the id then drives the UpdateOrg lookup
            // instead of opening a screen directly.
            int start = url.lastIndexOf("_", url.lastIndexOf("html"));
            int end = url.lastIndexOf("html");
            if (start < 0 || start + 1 > end - 1) {
                return true;
            }
            String orgId = url.substring(start + 1, end - 1);
            CommonMethod.SystemOutLog("orgId", orgId);
            UpdateOrg(orgId);
        }
        //客服电话,进行拨打电话
        else if (url.contains("kefu_phone")) {
            iscontinue = false;
            final String number;
            // "kefu_phone" is 10 characters, so begin + 10 == end means nothing sits between the
            // marker and ".html" and the fixed number is offered. Otherwise the number starts
            // after one separator. For example, "kefu_phone_12345.html" gives "12345".
            int begin = url.indexOf("kefu_phone");
            int end = url.lastIndexOf(".html");
            if (begin + 10 != end) {

                number = url.substring(begin + 11, end);
                CommonMethod.SystemOutLog("number", number);

                //弹出对话框
                MaterialDialog.Builder alert = new MaterialDialog.Builder(this);

                alert.setTitle("提示");
                alert.setMessage("确定要拨打" + number + "吗？");
                alert.setPositiveButton("确定", new MaterialDialog.OnClickListener() {
                    @Override
                    public boolean onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // ACTION_CALL places the call directly, so this dialog is the only
                        // confirmation the user sees.
                        Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:"
                                + number));
                        startActivity(phoneIntent);
                        return false;
                    }
                });
                alert.setNegativeButton("取消", new MaterialDialog.OnClickListener() {
                    @Override
                    public boolean onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        return false;
                    }
                });

                alert.show();
            } else {
                //弹出对话框
                MaterialDialog.Builder alert = new MaterialDialog.Builder(this);
                alert.setTitle("提示");
                alert.setMessage("确定要拨打4000000000吗？");
                alert.setPositiveButton("确定", new MaterialDialog.OnClickListener() {
                    @Override
                    public boolean onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:"
                                + "4000000000"));
                        startActivity(phoneIntent);
                        return false;
                    }
                });
                alert.setNegativeButton("取消", new MaterialDialog.OnClickListener() {
                    @Override
                    public boolean onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        return false;
                    }
                });

                alert.show();

            }
        }


        //分享页面
        else if (url.contains("share")) {
            // Each share value follows its key plus one separator and ends one character before
            // its end marker. For example, "url=a%2Fb&urlend" gives "a%2Fb", which decoding turns
            // into "a/b". The offsets 4, 6, 6 and 12 are the key lengths plus one.
            iscontinue = false;
            thumbimg = null;
            descriptionstr = "";
            if (url.contains("url") && url.contains("urlend")) {
                int urlbegin = url.indexOf("url");
                int urlend = url.indexOf("urlend");
                urlstr = url.substring(urlbegin + 4, urlend - 1);
                CommonMethod.SystemOutLog("urlstr", urlstr);
            }
            if (url.contains("title") && url.contains("titleend")) {
                int titlebegin = url.indexOf("title");
                int titleend = url.indexOf("titleend");
                titlestr = url.substring(titlebegin + 6, titleend - 1);

            }

            if (url.contains("thumb") && url.contains("thumbend")) {
                int thumbbegin = url.indexOf("thumb");
                int thumbend = url.indexOf("thumbend");
                thumbimg = new UMImage(mActivity, url.substring(thumbbegin + 6, thumbend - 1));

            }
            if (url.contains("description") && url.contains("descriptionend")) {
                int descriptionbegin = url.indexOf("description");
                int descriptionend = url.indexOf("descriptionend");
                descriptionstr = url.substring(descriptionbegin + 12, descriptionend - 1);

            }

            // If a malformed escape throws, the values decoded before it keep their decoded form
            // and the rest stay raw.
            try {
                urlstr = URLDecoder.decode(urlstr, "UTF-8");
                titlestr = URLDecoder.decode(titlestr, "UTF-8");
                descriptionstr = URLDecoder.decode(descriptionstr, "UTF-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

            // The share sheet opens only when a url is known. A missing thumbnail falls back to
            // the fixed image, and an empty title or description is simply not set.
            if (!TextUtils.isEmpty(urlstr)) {
                UMWeb web = new UMWeb(urlstr);
                if (!TextUtils.isEmpty(titlestr))
                    web.setTitle(titlestr);//标题
                if (thumbimg != null)
                    web.setThumb(thumbimg);  //缩略图
                else {
                    UMImage defthumbimg = new UMImage(mActivity, "http://www.healthapp.example/ystresource/img/app_icon.png");
                    web.setThumb(defthumbimg);

                }
                if (!TextUtils.isEmpty(descriptionstr)) {
                    web.setDescription(descriptionstr);//描述
                }
                new ShareAction(mActivity).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
                        .setCallback(umShareListener).open();
            }

        }
        //解析参数但不跳转
        else if (url.contains("ydevl")) {
            if (url.contains("srcId") && url.contains("staff_id")) {
                int urlbegins = url.indexOf("srcId");
                int urlends = url.indexOf("staff_id");
                url.substring(urlbegins + 6, urlends - 1);
            }
            if (url.contains("staff_id")) {
                url.substring(url.indexOf("staff_id") + 9, url.length());
            }
            iscontinue = false;
        }
        //跳转优惠券
        else if (url.contains("ownCoupon")) {
            // Opens the coupon list natively and leaves this page where it is.
            Intent ticketintent = new Intent(mActivity, TicketActivity.class);
            startActivity(ticketintent);

            iscontinue = false;
        }
        //支付宝回调
        else if (url.contains("aliPay")) {
            // The order string runs from one separator after "aliPay" to one character before
            // "returnUrl", and returnUrl is everything after "returnUrl" plus one character. For
            // example, "aliPay=ORDER&returnUrl=R" gives "ORDER" and "R". mHandler is passed along
            // so the result lands in its case 30.
            int thumbbegin = url.indexOf("aliPay");
            int thumbbegin2 = url.indexOf("returnUrl");
            String aliPay = url.substring(thumbbegin + 7, thumbbegin2 - 1);
            returnUrl = url.substring(thumbbegin2 + 10);
            try {
                aliPay = URLDecoder.decode(aliPay, "UTF-8");
                returnUrl = URLDecoder.decode(returnUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            PayService.alipay(mActivity, mHandler, aliPay);
            iscontinue = false;
        }

        //微信支付回调
        else if (url.contains("wechatPay")) {
            // Same layout as the aliPay rule, with a 9-character marker. The decoded part must be
            // a JSON object; if parsing throws, no payment starts. The outcome comes back through
            // PayBroadCastReceiver.
            int thumbbegin = url.indexOf("wechatPay");
            int thumbbegin2 = url.indexOf("returnUrl");
            String aliPay = url.substring(thumbbegin + 10, thumbbegin2 - 1);
            returnUrl = url.substring(thumbbegin2 + 10);
            try {
                aliPay = URLDecoder.decode(aliPay, "UTF-8");
                returnUrl = URLDecoder.decode(returnUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                PayService.weichatPay(mActivity, new JSONObject(aliPay));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            iscontinue = false;
        }
        return iscontinue;
    }


    /**
     * Created with the activity, so it runs on the main thread and may touch mWebView. Only what
     * 30 is handled: success loads returnUrl, and any other status shows the result text as a
     * toast.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 30:
                    AliPayResult result = (AliPayResult) msg.obj;
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口
                    String resultInfo = result.getResultStatus();
                    if ("9000".equals(resultInfo)) {


                        mWebView.loadUrl(returnUrl);
                    } else {
                        ToastUtil.showToast(WebViewActivity.this, result.getResult());
                    }
                    break;
            }
        }


    };

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in afterCreate.
        unregisterReceiver(payBroadCastReceiver);
        super.onDestroy();
    }

    /**
     * The only request code onActivityResult treats as a file pick; every other code goes only to
     * the share SDK.
     */
    public final static int FILECHOOSER_RESULTCODE = 1;
    // 定义上传文件返回URI
    public ValueCallback<Uri> mUploadMessage;
    // 5.0上传文件使用的回调
    public ValueCallback<Uri[]> mUploadCallbackAboveL;



    public Uri imageUri;

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        // The share SDK gets every result first so platform logins and shares can finish.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // Every exit below answers the stored callbacks and calls setupImageNull. A WebView
            // waits for onReceiveValue before it can open another chooser, so a cancelled pick
            // must still report null.
            if (null == mUploadMessage && null == mUploadCallbackAboveL)
                return;
            Uri result = null;
            if (data != null && resultCode == Activity.RESULT_OK) {
                result = data.getData();
            }
            if (result == null) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
                mWebView.setupImageNull();
                return;
            }
            // A content item that cannot be turned into a file path is treated like a cancelled
            // pick.
            String path = FileUtils.getPath(this, result);
            if (TextUtils.isEmpty(path)) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
                mWebView.setupImageNull();
                return;
            }
            Uri uri = Uri.fromFile(new File(path));
            // From API 21 the page waits on the array callback; older versions use the single-Uri
            // callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if(mUploadCallbackAboveL!=null){
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{uri});
                }
            }else {
                mUploadMessage.onReceiveValue(uri);
            }
            mWebView.setupImageNull();
        }
    }

    /**
     * 获取指定Uri的真实路径
     *
     * @param context 上下文环境
     * @param uri     指定的Uri
     * @return 返回Uri的真实路径
     */
    public static String getPath(Context context, Uri uri) {
        // Content URIs are looked up through the MediaStore DATA column and file URIs return their
        // own path. Any other scheme yields null.
        String path = null;
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        return path;
    }

    /**
     * Queries only the DATA column and returns the first row's value, or null when there is no
     * row. The finally block closes the cursor even if the column lookup throws.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = MediaStore.MediaColumns.DATA;
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }


    /**
     * 根据id获取该医院的综合信息
     */
    public void UpdateOrg(String orgid) {
        // The fixed filters plus orgId form the request that getData sends; the reply arrives in
        // one of the two callbacks below.
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "regService");
        param.put("method", "getOrg");
        param.put("isRegOrg", "Y");
        param.put("orgNature", "1");
        param.put("status", "C");
        param.put("orgId", orgid);


        getData(param, new onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetOrgListResult getOrgListResult = GsonUtil.toGson(successResult, GetOrgListResult.class);
                // Only "success" with a non-empty list opens the hospital screen, using the first
                // org. An empty list shows nothing, and a failure shows the server's info text if
                // there is any.
                if (getOrgListResult.getResult() != null && getOrgListResult.getResult().equals("success")) {
                    if (getOrgListResult.getOrgList() != null && getOrgListResult.getOrgList().size() > 0) {
                        OrgBean org = getOrgListResult.getOrgList().get(0);

                        if (org != null) {
                            Intent intent = new Intent(mActivity, OrgInfoMainActivity.class);
                            intent.putExtra("org", org);
                            mActivity.startActivity(intent);
                        } else {
                            Toast.makeText(mActivity, "没有找到相应医院", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (!TextUtils.isEmpty(getOrgListResult.getInfo())) {
                    Toast.makeText(mActivity, getOrgListResult.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The loading indicator is cancelled on both paths before a toast is shown.
                LoadingUtils.cancel();
                Toast.makeText(mActivity, "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Inner class so it can read the activity's mWebView and returnUrl. A missing "code" extra
     * defaults to -1 and is reported as a failure; 0 loads returnUrl, -2 reports a cancel, and any
     * other code is ignored.
     */
    public class PayBroadCastReceiver extends BroadcastReceiver {
        Activity activity;

        public PayBroadCastReceiver(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            int code = intent.getIntExtra("code", -1);
            Log.e("orderpay", code + "");
            switch (code) {
                case 0:
                    // 支付成功

                    mWebView.loadUrl(returnUrl);

                    break;
                case -1:
                    // 支付失败
                    ToastUtil.showToast(context, getString(R.string.msg_error_pay));
                    break;
                case -2:
                    // 支付取消
                    ToastUtil.showToast(context, getString(R.string.msg_error_pay_cancel));
                    break;
            }
        }
    }


}
