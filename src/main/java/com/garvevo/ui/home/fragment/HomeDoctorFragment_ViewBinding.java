/*
 * Butter Knife binding for the home doctor tab. findRequiredViewAsType throws when an id is
 * missing or the view has another type, and the quoted field description goes into the message.
 * unbind nulls both fields so the fragment no longer holds the views.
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

/**
 * Butter Knife binder for HomeDoctorFragment. It fills the fragment's view fields on creation and
 * clears them in unbind.
 */
public class HomeDoctorFragment_ViewBinding implements Unbinder {
  private HomeDoctorFragment target;

  @UiThread
  public HomeDoctorFragment_ViewBinding(HomeDoctorFragment target, View source) {
    this.target = target;

    target.homedoctormainPbProgress = Utils.findRequiredViewAsType(source, R.id.homedoctormain_pb_progress, "field 'homedoctormainPbProgress'", ProgressBar.class);
    target.homedoctormainWvWebview = Utils.findRequiredViewAsType(source, R.id.homedoctormain_wv_webview, "field 'homedoctormainWvWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDoctorFragment target = this.target;
    // The target is cleared on the first call, so a binding can be unbound only once; a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homedoctormainPbProgress = null;
    target.homedoctormainWvWebview = null;
  }
}
