/*
 * Finds the ProgressWebView with id webview in the given source and stores it in the activity's
 * mWebView. unbind clears that field again and refuses to run twice.
 */
package com.garvevo.Regionalization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.ProgressWebView;

public class MomentsWebViewActivity_ViewBinding implements Unbinder {
  private MomentsWebViewActivity target;

  @UiThread
  public MomentsWebViewActivity_ViewBinding(MomentsWebViewActivity target) {
    // This constructor searches the window's decor view, so the content view must already be set
    // when it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MomentsWebViewActivity_ViewBinding(MomentsWebViewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentsWebViewActivity target = this.target;
    // target is set to null on the first unbind, so a second call fails here instead of silently
    // clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
