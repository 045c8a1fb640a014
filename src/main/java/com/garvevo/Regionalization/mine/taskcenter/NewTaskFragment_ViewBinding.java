/*
 * Connects NewTaskFragment's two labels and two clickable rows to its layout and sends row clicks
 * to onViewClicked through debouncing listeners. The unbind method sets the fragment's fields to
 * null and detaches those listeners.
 */
package com.garvevo.Regionalization.mine.taskcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;

public class NewTaskFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws IllegalStateException.
   */
  private NewTaskFragment target;

  private View rlRealcertificationView;
  private View rlUserregisterView;

  @UiThread
  public NewTaskFragment_ViewBinding(final NewTaskFragment target, View source) {
    this.target = target;

    View view;
    target.tvRealcertificationtext = Utils.findRequiredViewAsType(source, R.id.tv_realcertificationtext, "field 'tvRealcertificationtext'", TextView.class);
    // If the id is missing, the call throws at bind time with a description that names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.rl_realcertification, "field 'rlRealcertification' and method 'onViewClicked'");
    target.rlRealcertification = Utils.castView(view, R.id.rl_realcertification, "field 'rlRealcertification'", RelativeLayout.class);
    rlRealcertificationView = view;
    // The debouncing listener swallows a tap that arrives before the previous one is released, so
    // a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserregistertext = Utils.findRequiredViewAsType(source, R.id.tv_userregistertext, "field 'tvUserregistertext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_userregister, "field 'rlUserregister' and method 'onViewClicked'");
    target.rlUserregister = Utils.castView(view, R.id.rl_userregister, "field 'rlUserregister'", RelativeLayout.class);
    rlUserregisterView = view;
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
    NewTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRealcertificationtext = null;
    target.rlRealcertification = null;
    target.tvUserregistertext = null;
    target.rlUserregister = null;

    // Removing the listeners drops the references that lead from the row views back to the
    // fragment.
    rlRealcertificationView.setOnClickListener(null);
    rlRealcertificationView = null;
    rlUserregisterView.setOnClickListener(null);
    rlUserregisterView = null;
  }
}
