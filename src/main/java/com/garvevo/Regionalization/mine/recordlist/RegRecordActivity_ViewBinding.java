/*
 * Binds the registration record screen to its activity. The back button and the two mode text
 * views are found in the given view tree, stored in the activity and given debounced listeners
 * that all forward the clicked view to onViewClicked. The header layout and the frame container
 * are stored without listeners. unbind clears the five fields, detaches the three listeners and
 * can run only once.
 */
package com.garvevo.Regionalization.mine.recordlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;

public class RegRecordActivity_ViewBinding implements Unbinder {
  private RegRecordActivity target;

  /**
   * There is one field per clicked view, so unbind can still reach each view after the activity's
   * fields are nulled.
   */
  private View view2131233644;
  private View view2131233643;
  private View view2131233642;

  @UiThread
  public RegRecordActivity_ViewBinding(RegRecordActivity target) {
    // Requires the content view to be set already, since the lookups start at the window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegRecordActivity_ViewBinding(final RegRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.regrecord_iv_back, "field 'regrecordIvBack' and method 'onViewClicked'");
    target.regrecordIvBack = Utils.castView(view, R.id.regrecord_iv_back, "field 'regrecordIvBack'", ImageView.class);
    view2131233644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back button and both mode views share this call, so the activity must dispatch on
        // the view it is given.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regrecord_tv_todayregmode, "field 'regrecordTvTodayregmode' and method 'onViewClicked'");
    target.regrecordTvTodayregmode = Utils.castView(view, R.id.regrecord_tv_todayregmode, "field 'regrecordTvTodayregmode'", TextView.class);
    view2131233643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regrecord_tv_regmode, "field 'regrecordTvRegmode' and method 'onViewClicked'");
    target.regrecordTvRegmode = Utils.castView(view, R.id.regrecord_tv_regmode, "field 'regrecordTvRegmode'", TextView.class);
    view2131233642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are plain lookups: they get no listener and are only stored for the activity's own
    // use.
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regrecordIvBack = null;
    target.regrecordTvTodayregmode = null;
    target.regrecordTvRegmode = null;
    target.rlHead = null;
    target.flContainer = null;

    // Listeners are removed after the fields are nulled, using the copies of the views kept in
    // this object.
    view2131233644.setOnClickListener(null);
    view2131233644 = null;
    view2131233643.setOnClickListener(null);
    view2131233643 = null;
    view2131233642.setOnClickListener(null);
    view2131233642 = null;
  }
}
