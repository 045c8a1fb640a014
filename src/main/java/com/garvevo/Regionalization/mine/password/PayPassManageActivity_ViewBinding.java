/*
 * Ties the two clickable rows of the password management screen to the activity. The constructor
 * finds each row in the given view tree, casts it into the activity's field and sets a debounced
 * listener that forwards the clicked view to onViewClicked. unbind reverses both steps and may run
 * only once.
 */
package com.garvevo.Regionalization.mine.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;

public class PayPassManageActivity_ViewBinding implements Unbinder {
  private PayPassManageActivity target;

  /**
   * Each clickable view is also kept here, because unbind clears the activity's field first and
   * still needs the view to detach its listener.
   */
  private View view2131233051;
  private View view2131233052;

  @UiThread
  public PayPassManageActivity_ViewBinding(PayPassManageActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPassManageActivity_ViewBinding(final PayPassManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_change_pass, "field 'rlChangePass' and method 'onViewClicked'");
    target.rlChangePass = Utils.castView(view, R.id.rl_change_pass, "field 'rlChangePass'", RelativeLayout.class);
    view2131233051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows make this same call, so the activity can tell them apart only by the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_forget, "field 'rlForget' and method 'onViewClicked'");
    target.rlForget = Utils.castView(view, R.id.rl_forget, "field 'rlForget'", RelativeLayout.class);
    view2131233052 = view;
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
    PayPassManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlChangePass = null;
    target.rlForget = null;

    view2131233051.setOnClickListener(null);
    view2131233051 = null;
    view2131233052.setOnClickListener(null);
    view2131233052 = null;
  }
}
