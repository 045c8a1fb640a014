/*
 * Binds the logo ImageView and the recall TextView of WelcomeActivity from the source view. unbind
 * sets both fields back to null and throws on a repeated call.
 */
package com.garvevo.Regionalization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevo.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // This searches the window's decor view, so it should be called once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, throws here; both views are therefore required in
    // the layout.
    target.openlogoIvLogo = Utils.findRequiredViewAsType(source, R.id.openlogo_iv_logo, "field 'openlogoIvLogo'", ImageView.class);
    target.openlogoTvRecall = Utils.findRequiredViewAsType(source, R.id.openlogo_tv_recall, "field 'openlogoTvRecall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind reaches a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openlogoIvLogo = null;
    target.openlogoTvRecall = null;
  }
}
