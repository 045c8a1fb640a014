/*
 * Binds a fragment's advanced task list. For each of four task rows it stores a label and its
 * clickable row layout in the fragment; one more text view is itself clickable. Each of the five
 * clickable views gets a debounced listener that forwards the clicked view to the fragment's
 * onViewClicked. Only the two-argument constructor exists, so the caller supplies the view to
 * search. unbind clears the nine fields and five listeners, and may run once.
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

public class AdvancedTaskFragment_ViewBinding implements Unbinder {
  private AdvancedTaskFragment target;

  /**
   * These are five saved views, one per listener; unbind uses them after the fragment's fields are
   * cleared.
   */
  private View view2131231463;
  private View view2131231465;
  private View view2131231467;
  private View view2131231469;
  private View view2131231470;

  @UiThread
  public AdvancedTaskFragment_ViewBinding(final AdvancedTaskFragment target, View source) {
    this.target = target;

    View view;
    target.tvReg = Utils.findRequiredViewAsType(source, R.id.tv_reg, "field 'tvReg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_reg, "field 'rlReg' and method 'onViewClicked'");
    target.rlReg = Utils.castView(view, R.id.rl_reg, "field 'rlReg'", RelativeLayout.class);
    view2131231463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with their own view, so the fragment tells the
        // rows apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop, "field 'rlShop' and method 'onViewClicked'");
    target.rlShop = Utils.castView(view, R.id.rl_shop, "field 'rlShop'", RelativeLayout.class);
    view2131231465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Labels and rows are looked up in pairs; each label is only stored, while its row layout gets
    // the click listener.
    target.tvDoctorseervice = Utils.findRequiredViewAsType(source, R.id.tv_doctorseervice, "field 'tvDoctorseervice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_doctorseervice, "field 'rlDoctorseervice' and method 'onViewClicked'");
    target.rlDoctorseervice = Utils.castView(view, R.id.rl_doctorseervice, "field 'rlDoctorseervice'", RelativeLayout.class);
    view2131231467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMedicine = Utils.findRequiredViewAsType(source, R.id.tv_medicine, "field 'tvMedicine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_medicine, "field 'rlMedicine' and method 'onViewClicked'");
    target.rlMedicine = Utils.castView(view, R.id.rl_medicine, "field 'rlMedicine'", RelativeLayout.class);
    view2131231469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the four rows, this text view is both stored and clickable, and it has no separate
    // label.
    view = Utils.findRequiredView(source, R.id.tv_task_zh, "field 'tvTaskZh' and method 'onViewClicked'");
    target.tvTaskZh = Utils.castView(view, R.id.tv_task_zh, "field 'tvTaskZh'", TextView.class);
    view2131231470 = view;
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
    AdvancedTaskFragment target = this.target;
    // Guards against a second unbind, which would otherwise fail on the view fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReg = null;
    target.rlReg = null;
    target.tvShop = null;
    target.rlShop = null;
    target.tvDoctorseervice = null;
    target.rlDoctorseervice = null;
    target.tvMedicine = null;
    target.rlMedicine = null;
    target.tvTaskZh = null;

    // Detaching the listeners removes the references to the fragment that the anonymous listeners
    // hold in the views.
    view2131231463.setOnClickListener(null);
    view2131231463 = null;
    view2131231465.setOnClickListener(null);
    view2131231465 = null;
    view2131231467.setOnClickListener(null);
    view2131231467 = null;
    view2131231469.setOnClickListener(null);
    view2131231469 = null;
    view2131231470.setOnClickListener(null);
    view2131231470 = null;
  }
}
