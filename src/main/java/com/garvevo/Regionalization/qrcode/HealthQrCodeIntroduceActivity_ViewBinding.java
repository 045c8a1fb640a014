/*
 * Connects HealthQrCodeIntroduceActivity's text view and back icon to its layout and sends
 * back-icon clicks to onViewClicked. The one-argument constructor searches from the window's decor
 * view, and a missing or wrongly typed view makes construction throw. unbind may run once; a
 * second call throws IllegalStateException.
 */
package com.garvevo.Regionalization.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;

public class HealthQrCodeIntroduceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private HealthQrCodeIntroduceActivity target;

  /**
   * Kept so unbind can remove the back icon's listener after the target's field is cleared.
   */
  private View backView;

  @UiThread
  public HealthQrCodeIntroduceActivity_ViewBinding(HealthQrCodeIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthQrCodeIntroduceActivity_ViewBinding(final HealthQrCodeIntroduceActivity target,
      View source) {
    this.target = target;

    View view;
    target.heacintv = Utils.findRequiredViewAsType(source, R.id.healthqrcodeintroduce_tv_info, "field 'heacintv'", TextView.class);
    // The back icon is fetched untyped so it can be cast into iv_back and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.healthqrcodeintroduce_iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.healthqrcodeintroduce_iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a quick repeat tap, so finish is requested once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable while this.target is cleared.
    HealthQrCodeIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heacintv = null;
    target.iv_back = null;

    // Clearing the listener drops the anonymous class's hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
