/*
 * Shows a web page in the fragment's WebView with a progress bar over it. onCreateView binds the
 * progress bar and WebView with Butter Knife and keeps the Unbinder. afterCreate sets up the
 * WebView and loads the page, adding the logged-in user's USER_UNIQUE_ID to the query when a user
 * is present. onDestroyView releases the bindings.
 */
package com.garvevo.ui.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * 医生圈标签页：圈子网页
 */
public class CirclesFragment extends BaseFragment {

    @BindView(R.id.circlesmain_pb_progress)
    ProgressBar circlesmainPbProgress;
    @BindView(R.id.circlesmain_wv_webview)
    WebView circlesmainWvWebview;

    Unbinder unbinder;

    public CirclesFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circlesfragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The base address already carries a query, so the user id is joined with "&" below.
        String adverturi = "http://www.medcircle.example/circle/patient?regWayCode=YSTADR";
        WebSettings webSettings = circlesmainWvWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        circlesmainWvWebview.setWebViewClient(new WebViewClient());
        circlesmainWvWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress callbacks can still arrive after unbind has set the bound field to
                // null, hence the check. At 100 the bar is hidden, and below 100 it is shown
                // again.
                if (null != circlesmainPbProgress) {
                    circlesmainPbProgress.setProgress(newProgress);
                    circlesmainPbProgress.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                }
            }
        });
        if (ApplicationConfig.loginUser != null) {
            adverturi = adverturi + "&userUniqueId=" + ApplicationConfig.loginUser.get("USER_UNIQUE_ID");
        }
        circlesmainWvWebview.loadUrl(adverturi);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
