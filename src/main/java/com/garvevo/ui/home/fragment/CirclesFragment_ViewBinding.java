/*
 * Binds a CirclesFragment's progress bar and web view fields to views looked up in an inflated
 * layout, and sets those fields back to null on unbind.
 */
package com.garvevo.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevo.R;

public class CirclesFragment_ViewBinding implements Unbinder {
  private CirclesFragment target;

  @UiThread
  public CirclesFragment_ViewBinding(CirclesFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has a different
    // type, so a layout without these ids fails here rather than later.
    target.circlesmainPbProgress = Utils.findRequiredViewAsType(source, R.id.circlesmain_pb_progress, "field 'circlesmainPbProgress'", ProgressBar.class);
    target.circlesmainWvWebview = Utils.findRequiredViewAsType(source, R.id.circlesmain_wv_webview, "field 'circlesmainWvWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirclesFragment target = this.target;
    // Clearing the target before the fields makes unbind one-shot: a second call sees null and
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circlesmainPbProgress = null;
    target.circlesmainWvWebview = null;
  }
}
