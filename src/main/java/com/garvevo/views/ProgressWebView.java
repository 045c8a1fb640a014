package com.garvevo.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * WebView with a loading bar across its top and a file chooser for the pages' upload fields. The
 * chooser intent goes to OnFileUpload.uploadFile with request code 1; the screen answers the
 * callbacks it got through mUploadUri and then calls setupImageNull.
 */
public class ProgressWebView extends WebView {

    public static final int FILECHOOSER_RESULTCODE = 1;

    private ProgressBar mProgressBar;
    private OnProgressTypeLinterner mOnProgressTypeLinterner;
    private OnFileUpload mOnFileUpload;
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebChromeClient(new ProgressChromeClient());
    }

    /**
     * Adds the loading bar, drawn in the given progress bar style attribute, e.g.
     * android.R.attr.progressBarStyleHorizontal.
     */
    public void setProgressWebView(int styleAttr) {
        mProgressBar = new ProgressBar(getContext(), null, styleAttr);
        mProgressBar.setMax(100);
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        mProgressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        mProgressBar.setVisibility(View.GONE);
        addView(mProgressBar);
    }

    public void setOnProgressTypeLinterner(OnProgressTypeLinterner listener) {
        mOnProgressTypeLinterner = listener;
    }

    public void setOnFileUpload(OnFileUpload onFileUpload) {
        mOnFileUpload = onFileUpload;
    }

    /** Forgets the upload callbacks once the screen has answered them. */
    public void setupImageNull() {
        mUploadMessage = null;
        mUploadCallbackAboveL = null;
    }

    /**
     * A page gets one answer per chooser: a callback the screen has not answered yet is answered
     * empty before a new chooser opens.
     */
    private void cancelPendingUpload() {
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
        }
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        setupImageNull();
    }

    private void openChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        mOnFileUpload.uploadFile(Intent.createChooser(intent, "选择图片"), FILECHOOSER_RESULTCODE);
    }

    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (mProgressBar != null) {
                if (newProgress >= 100) {
                    mProgressBar.setVisibility(View.GONE);
                    if (mOnProgressTypeLinterner != null) {
                        mOnProgressTypeLinterner.endType(view, mProgressBar);
                    }
                } else {
                    if (mProgressBar.getVisibility() != View.VISIBLE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                        if (mOnProgressTypeLinterner != null) {
                            mOnProgressTypeLinterner.startType(view, mProgressBar);
                        }
                    }
                    mProgressBar.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        /** Android 5.0 and later. */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (mOnFileUpload == null) {
                return false;
            }
            cancelPendingUpload();
            mUploadCallbackAboveL = filePathCallback;
            mOnFileUpload.mUploadUri(null, filePathCallback);
            openChooser();
            return true;
        }

        /** Before Android 5.0 the WebView calls this hidden method. */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            if (mOnFileUpload == null) {
                uploadMsg.onReceiveValue(null);
                return;
            }
            cancelPendingUpload();
            mUploadMessage = uploadMsg;
            mOnFileUpload.mUploadUri(uploadMsg, null);
            openChooser();
        }
    }

    public interface OnProgressTypeLinterner {
        /** A page starts loading; the bar is shown. */
        void startType(WebView view, ProgressBar progressbar);

        /** The page has loaded; the bar is hidden. */
        void endType(WebView view, ProgressBar progressbar);
    }

    public interface OnFileUpload {
        /** Start this chooser intent for a result with this request code. */
        void uploadFile(Intent intent, int requestCode);

        /** The callbacks that take the chosen file; one of them is null. */
        void mUploadUri(ValueCallback<Uri> uploadMessage, ValueCallback<Uri[]> uploadCallbackAboveL);
    }
}
