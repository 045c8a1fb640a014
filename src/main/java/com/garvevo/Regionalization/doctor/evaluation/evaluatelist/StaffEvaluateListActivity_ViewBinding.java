/*
 * Links the activity's list view and back button to the views under a given root and forwards
 * back-button clicks to onViewClicked, until unbind clears every reference.
 */
package com.garvevo.Regionalization.doctor.evaluation.evaluatelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;

public class StaffEvaluateListActivity_ViewBinding implements Unbinder {
  private StaffEvaluateListActivity target;

  private View staffevaluatelistIvBackView;

  @UiThread
  public StaffEvaluateListActivity_ViewBinding(StaffEvaluateListActivity target) {
    // Uses the window's decor view as the root, so both ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffEvaluateListActivity_ViewBinding(final StaffEvaluateListActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView calls throw if the id is absent, so a layout missing either view fails
    // here rather than later.
    target.m_evaluatelistview = Utils.findRequiredViewAsType(source, R.id.staffevaluatelist_lv_evaluatelistview, "field 'm_evaluatelistview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.staffevaluatelist_iv_back, "field 'staffevaluatelistIvBack' and method 'onViewClicked'");
    target.staffevaluatelistIvBack = Utils.castView(view, R.id.staffevaluatelist_iv_back, "field 'staffevaluatelistIvBack'", ImageView.class);
    staffevaluatelistIvBackView = view;
    // DebouncingOnClickListener ignores further clicks that arrive while an earlier click is still
    // being handled.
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
    StaffEvaluateListActivity target = this.target;
    // A second unbind throws, because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_evaluatelistview = null;
    target.staffevaluatelistIvBack = null;

    // Removing the listener drops the anonymous listener's reference to the target.
    staffevaluatelistIvBackView.setOnClickListener(null);
    staffevaluatelistIvBackView = null;
  }
}
