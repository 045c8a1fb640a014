/*
 * Connects AnswerEvaluateActivity's annotated fields to views found by id and routes clicks on the
 * submit view to onViewClicked. Each lookup requires the view to exist and to have the declared
 * type. The submit view is also kept in a field of its own so unbind can detach its click
 * listener. unbind clears the activity reference first, so any later call fails instead of
 * touching views a second time.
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

public class AnswerEvaluateActivity_ViewBinding implements Unbinder {
  private AnswerEvaluateActivity target;

  private View tvSureView;

  @UiThread
  public AnswerEvaluateActivity_ViewBinding(AnswerEvaluateActivity target) {
    // Searches the activity's whole window, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerEvaluateActivity_ViewBinding(final AnswerEvaluateActivity target, View source) {
    this.target = target;

    // The quoted description goes into the error raised when the id is missing from the layout or
    // the view is not of the given class.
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
    View view;
    // tv_sure is first fetched as a plain View because it serves both the tvSure field and the
    // click binding. castView then checks it against TextView.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap normally triggers a single submit.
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
    AnswerEvaluateActivity target = this.target;
    // Makes a second unbind fail loudly rather than silently clearing fields again.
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

    // Removing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer keeps the activity reachable.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
