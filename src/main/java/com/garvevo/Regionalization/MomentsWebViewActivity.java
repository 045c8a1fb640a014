/*
 * Hosts a web page in a ProgressWebView and turns page navigations into app actions. The page URL
 * comes from the launching intent's "ex_url" extra. Each later navigation passes through dealUrl,
 * which either lets the WebView load it or acts on a marker in the URL (back, login, doctor
 * details, share, evaluation) and stops the load. File inputs on the page launch a picker for
 * result: ProgressWebView hands its pending callbacks over through mUploadUri, and
 * onActivityResult answers them. onResume reloads the page when the user comes back, except on the
 * first show and right after a picker returns.
 */
package com.garvevo.Regionalization;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.DoctorDetailsActivity;
import com.garvevo.Regionalization.login.LoginActivity;
import com.garvevo.Regionalization.mine.evaluate.AnswerEvaluateActivity;
import com.garvevo.base.BaseActivity;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.FileUtils;
import com.garvevo.utils.UserUtil;
import com.garvevo.views.ProgressWebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class MomentsWebViewActivity extends BaseActivity {
    @BindView(R.id.webview)
    ProgressWebView mWebView;
    private String ID = null;
    private String name = null;
    /**
     * These are the pending file-chooser callbacks stored by mUploadUri. The array form is
     * answered on API 21 and later, and the single-Uri form below that.
     */
    public ValueCallback<Uri[]> mUploadCallbackAboveL;
    public ValueCallback<Uri> mUploadMessage;
    /**
     * onActivityResult only treats a return with this request code as a file-chooser result.
     */
    public final static int FILECHOOSER_RESULTCODE = 1;
    public Uri imageUri;
    String urlstr = "";
    String titlestr  = "";
    String thumbimg= "";
    String descriptionstr = "";
    // 刚加载或刚从选图返回时不刷新，免得重复加载、丢掉页面里已填的内容和选好的图片
    private boolean skipReload = true;
    @Override
    protected int getLayoutId() {
        return R.layout.moments_webview;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView.setProgressWebView(android.R.attr.progressBarStyleHorizontal);
        mWebView.setOnProgressTypeLinterner(new ProgressWebView.OnProgressTypeLinterner() {
            @Override
            public void startType(WebView view, ProgressBar progressbar) {

            }

            @Override
            public void endType(WebView view, ProgressBar progressbar) {

            }
        });
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Returning true stops the WebView's own handling. A URL therefore loads only through the
        // explicit loadUrl call when dealUrl returns true, and marker URLs are consumed without
        // leaving the current page.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                CommonMethod.SystemOutLog("url",url);
                if(dealUrl(url)){
                    view.loadUrl(url);// 这个可以直接加载网页
                }
                return true;
            }
        });
        String url = getIntent().getStringExtra("ex_url");
        CommonMethod.SystemOutLog("urlinit",url);
        ID = getIntent().getStringExtra("ex_id");
        name = getIntent().getStringExtra("ex_name");
        mWebView.loadUrl(url);
        mWebView.setOnFileUpload(new ProgressWebView.OnFileUpload() {
            @Override
            public void uploadFile(Intent intent, int code) {
                startActivityForResult(intent, code);
            }

            @Override
            public void mUploadUri(ValueCallback<Uri> mUpload, ValueCallback<Uri[]> mUploadCallbackAboveLs) {
                mUploadMessage = mUpload;
                mUploadCallbackAboveL = mUploadCallbackAboveLs;
            }
        });

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first. Only when there is no earlier page does the
        // default handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 模拟按键
     */
    public void actionKey(final int keyCode) {
        new Thread() {
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(keyCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
    /**
     * Markers are matched as plain substrings anywhere in the URL and checked in order, and the
     * first hit wins. For example, a URL with both "share" and "staffId" takes the staffId branch.
     * Only marker-free URLs return true so the caller loads them; every marker branch returns
     * false.
     */
    private boolean dealUrl(String url) {
        if (url.contains("goBack")) {// 如果发现是"goBack"则转化为系统KeyEvent.KEYCODE_BACK同等操作
            actionKey(KeyEvent.KEYCODE_BACK);
            return false;
        }else if (url.contains("shopLogin")){
            ActivityHelper.toNextActivity(mActivity, LoginActivity.class);
            finish();
            return false;
        }else if(url.contains("msg_center")){
            if(UserUtil.get(this) != null){

            }
            return false;
        }else if(url.contains("user_center")){
            if(UserUtil.get(this) != null){

            }
            return false;
        }else if(url.contains("staffId")){

            // The id lies between "staffstart_staffId" plus one separator character and
            // "_staffend". For "...staffstart_staffId=123_staffend", start+19 gives "123". A
            // missing start marker is rejected, but an empty id still passes the check.
            int start = url.indexOf("staffstart_staffId");
            int end = url.indexOf("_staffend");
            if(start >= 0 && end >= start+"staffstart_staffId".length()+1){
                String staffId = url.substring(start+"staffstart_staffId".length()+1,end);
                Intent intent = new Intent(mActivity,DoctorDetailsActivity.class);
                intent.putExtra("id",staffId);
                startActivity(intent);
            }

            return false;
        }else if(url.contains("share")){
            titlestr = "";
            thumbimg = "";
            descriptionstr = "";
            // Each field is the text after its key plus one separator character, up to one
            // character before its end marker. For "url=abc&urlend" the value is "abc". The first
            // occurrence of each key in the URL is used, and a field is left as is when its end
            // marker is missing or too early.
            if(url.indexOf("urlend") > url.indexOf("url")+"url".length()+1){
                int urlbegin = url.indexOf("url");
                int urlend = url.indexOf("urlend");
                urlstr = url.substring(urlbegin+"url".length()+1,urlend-1);
            }
            if(url.indexOf("titleend") > url.indexOf("title")+"title".length()+1){
                int titlebegin = url.indexOf("title");
                int titleend = url.indexOf("titleend");
                titlestr = url.substring(titlebegin+"title".length()+1,titleend-1);
            }
            if(url.indexOf("thumbend") > url.indexOf("thumb")+"thumb".length()+1){
                int thumbbegin = url.indexOf("thumb");
                int thumbend = url.indexOf("thumbend");
                thumbimg = url.substring(thumbbegin+"thumb".length()+1,thumbend-1);
            }
            if(url.indexOf("descriptionend") > url.indexOf("description")+"description".length()+1){
                int descriptionbegin = url.indexOf("description");
                int descriptionend = url.indexOf("descriptionend");
                descriptionstr = url.substring(descriptionbegin+"description".length()+1,descriptionend-1);
            }
            // A malformed %-escape throws IllegalArgumentException, which is logged. That field
            // and the ones after it then stay undecoded.
            try {
                urlstr  = URLDecoder.decode(urlstr, "UTF-8");
                titlestr = URLDecoder.decode(titlestr, "UTF-8");
                thumbimg  = URLDecoder.decode(thumbimg, "UTF-8");
                descriptionstr  = URLDecoder.decode(descriptionstr, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            UMImage thumb = new UMImage(mActivity, TextUtils.isEmpty(thumbimg) ? "http://www.shareimage.example/resource/img/app_icon.png" : thumbimg);
            UMWeb web = new UMWeb(urlstr);
            web.setTitle(titlestr);
            web.setThumb(thumb);
            web.setDescription(descriptionstr);
            // The share panel offers only the WEIXIN and WEIXIN_CIRCLE targets, and its outcome
            // goes to umShareListener.
            new ShareAction(this).withMedia(web)
                    .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(umShareListener)
                    .open();
            return false;
        }else if(url.contains("ydevl")){
            String srcId = null;
            String staffId = null;
            // srcId lies between "srcId" plus one character and one character before "staff_id",
            // and the staff_id value runs to the end of the URL. For "ydevl?srcId=5&staff_id=9"
            // this yields "5" and "9". The evaluation screen opens only when both were found.
            if(url.contains("srcId") && url.indexOf("staff_id") > url.indexOf("srcId")+"srcId".length()+1){
                int urlbegins = url.indexOf("srcId");
                int urlends = url.indexOf("staff_id");
                srcId = url.substring(urlbegins+"srcId".length()+1,urlends-1);
            }
            if(url.contains("staff_id")){
                staffId = url.substring(url.indexOf("staff_id")+"staff_id".length()+1,url.length());
            }
            Intent intent = new Intent(mActivity, AnswerEvaluateActivity.class);
            intent.putExtra("staffId", staffId);
            intent.putExtra("id", srcId);
            if(staffId!=null && srcId!=null)
                ActivityHelper.toNextActivity(mActivity, intent);
            return false;
        }
        return true;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so a picker return sets skipReload just before
        // this check. The flag is then cleared so that coming back from any other screen reloads
        // the page.
        if (!skipReload) {
            mWebView.reload();
        }
        skipReload = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(requestCode==FILECHOOSER_RESULTCODE) {
            skipReload = true;
            if (null == mUploadMessage && null == mUploadCallbackAboveL) return;
            // A cancelled pick or missing data counts as no result. Failures answer both callbacks
            // with null so the page's file input is released and can be used again.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null
                    : intent.getData();
            if (result == null) {
                if(mUploadMessage!=null){
                    mUploadMessage.onReceiveValue(null);
                }
                if(mUploadCallbackAboveL!=null){
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
                mWebView.setupImageNull();
            } else {
                String path = FileUtils.getPath(this, result);
                if (TextUtils.isEmpty(path)) {
                    if(mUploadMessage!=null){
                        mUploadMessage.onReceiveValue(null);
                    }
                    if(mUploadCallbackAboveL!=null){
                        mUploadCallbackAboveL.onReceiveValue(null);
                    }
                    mWebView.setupImageNull();
                } else {
                    Uri uri = Uri.fromFile(new File(path));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        if(mUploadCallbackAboveL!=null) {
                            mUploadCallbackAboveL.onReceiveValue(new Uri[]{uri});
                        }
                    }else {
                        mUploadMessage.onReceiveValue(uri);
                    }
                    mWebView.setupImageNull();
                }
            }
        }
    }

    /**
     * Content Uris resolve through the MediaStore DATA column and file Uris map directly to their
     * path. Any other scheme gives null.
     */
    public static String getPath(Context context, Uri uri) {
        String path = null;
        String scheme = uri.getScheme();
        if ("content".equalsIgnoreCase(scheme)) {
            path = getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(scheme)) {
            path = uri.getPath();
        }
        return path;
    }

    /**
     * Returns the DATA column of the first row, or null when the query yields no cursor or no
     * rows. The cursor is closed in finally, including when getColumnIndexOrThrow throws because
     * the column is absent.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String[] projection = {MediaStore.Images.Media.DATA};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
    /**
     * Each callback only logs, and onError also logs the throwable.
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
