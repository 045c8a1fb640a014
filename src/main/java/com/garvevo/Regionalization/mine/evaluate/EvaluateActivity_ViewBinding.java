/*
 * Binds EvaluateActivity's view fields to the views under a given root and wires the confirm
 * view's click to onViewClicked. Every lookup is required, so a layout missing any of these ids
 * fails at bind time. unbind clears the fields and the listener, and may run only once.
 */
package com.garvevo.Regionalization.mine.evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.CircleImageView;
import com.garvevo.views.TitleBarView;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  /**
   * Holds the confirm view so unbind can detach its click listener after the activity's field has
   * been nulled.
   */
  private View tvSureView;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.cvUserHead = Utils.findRequiredViewAsType(source, R.id.cv_user_head, "field 'cvUserHead'", CircleImageView.class);
    target.rbService = Utils.findRequiredViewAsType(source, R.id.rb_service, "field 'rbService'", RatingBar.class);
    target.rbLevel = Utils.findRequiredViewAsType(source, R.id.rb_level, "field 'rbLevel'", RatingBar.class);
    target.edConxt = Utils.findRequiredViewAsType(source, R.id.ed_conxt, "field 'edConxt'", EditText.class);
    target.rbVeryGood = Utils.findRequiredViewAsType(source, R.id.rb_very_good, "field 'rbVeryGood'", RadioButton.class);
    target.rbSatisfied = Utils.findRequiredViewAsType(source, R.id.rb_satisfied, "field 'rbSatisfied'", RadioButton.class);
    target.rbCommonly = Utils.findRequiredViewAsType(source, R.id.rb_commonly, "field 'rbCommonly'", RadioButton.class);
    target.rbResentful = Utils.findRequiredViewAsType(source, R.id.rb_resentful, "field 'rbResentful'", RadioButton.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on confirm
    // does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // The first call nulls target, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.cvUserHead = null;
    target.rbService = null;
    target.rbLevel = null;
    target.edConxt = null;
    target.rbVeryGood = null;
    target.rbSatisfied = null;
    target.rbCommonly = null;
    target.rbResentful = null;
    target.rgTab = null;
    target.tvSure = null;

    // Removing the listener drops its reference back to the activity.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
