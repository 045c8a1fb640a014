/*
 * Connects ApplyToRefundActivity's bound fields to the views in its layout and routes clicks on
 * four of them to onViewClicked. The constructor fills all six fields and keeps its own reference
 * to each clickable view. unbind may run only once: it clears the fields, then removes those four
 * listeners and forgets the views.
 */
package com.garvevo.Regionalization.mine.doctorOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.TitleBarView;

public class ApplyToRefundActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  private ApplyToRefundActivity target;

  /**
   * Kept so that unbind can detach this view's listener. The next three View fields do the same
   * for the other clickable views.
   */
  private View view2131297376;

  private View view2131297362;

  private View view2131297418;

  private View view2131297435;

  /**
   * Looks views up from the whole window's decor view.
   */
  @UiThread
  public ApplyToRefundActivity_ViewBinding(ApplyToRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing under source or the view has another type, so
   * the layout must contain all six ids used here.
   */
  @UiThread
  public ApplyToRefundActivity_ViewBinding(final ApplyToRefundActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    // Found as a plain View first, so the same object can be cast into the field and also given
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_only, "field 'ivOnly' and method 'onViewClicked'");
    target.ivOnly = Utils.castView(view, R.id.iv_only, "field 'ivOnly'", ImageView.class);
    view2131297376 = view;
    // All four listeners forward to the same method, which branches on the clicked view's id. The
    // debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_doctor, "field 'ivDoctor' and method 'onViewClicked'");
    target.ivDoctor = Utils.castView(view, R.id.iv_doctor, "field 'ivDoctor'", ImageView.class);
    view2131297362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fish, "field 'llFish' and method 'onViewClicked'");
    target.llFish = Utils.castView(view, R.id.ll_fish, "field 'llFish'", LinearLayout.class);
    view2131297418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_submit, "field 'llSubmit' and method 'onViewClicked'");
    target.llSubmit = Utils.castView(view, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    view2131297435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edBackReason is only bound and gets no listener, so unbind has nothing to detach for it.
    target.edBackReason = Utils.findRequiredViewAsType(source, R.id.ed_backReason, "field 'edBackReason'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyToRefundActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.ivOnly = null;
    target.ivDoctor = null;
    target.llFish = null;
    target.llSubmit = null;
    target.edBackReason = null;

    // Each listener is removed before the stored view is dropped, since the anonymous listeners
    // hold the activity.
    view2131297376.setOnClickListener(null);
    view2131297376 = null;
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131297418.setOnClickListener(null);
    view2131297418 = null;
    view2131297435.setOnClickListener(null);
    view2131297435 = null;
  }
}
