/*
 * Connects DayTaskFragment to its inflated layout, routes clicks on its four row containers to
 * onViewClicked, and clears everything again in unbind. The constructor looks up each view by id,
 * casts it to the field's type and writes it into the fragment. The four clickable rows are also
 * kept in this class so unbind can detach their listeners. Clicks pass through ButterKnife's
 * DebouncingOnClickListener, which swallows a tap that arrives before the previous one has been
 * released.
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

public class DayTaskFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. The null check there rejects a second unbind.
   */
  private DayTaskFragment target;

  /**
   * The row views are kept here only so unbind can remove their click listeners.
   */
  private View rlSignView;
  private View rlGorepliespostView;
  private View rlCollectionView;
  private View rlGopostView;

  @UiThread
  public DayTaskFragment_ViewBinding(final DayTaskFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id. A renamed id
    // therefore fails at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.rl_sign, "field 'rlSign' and method 'onViewClicked'");
    target.rlSign = Utils.castView(view, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    rlSignView = view;
    // All four rows share the fragment's single onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gorepliespost, "field 'rlGorepliespost' and method 'onViewClicked'");
    target.rlGorepliespost = Utils.castView(view, R.id.rl_gorepliespost, "field 'rlGorepliespost'", RelativeLayout.class);
    rlGorepliespostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collection, "field 'rlCollection' and method 'onViewClicked'");
    target.rlCollection = Utils.castView(view, R.id.rl_collection, "field 'rlCollection'", RelativeLayout.class);
    rlCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text labels are bound without listeners, and the fragment sets their tags, colours and
    // text.
    target.tvSigntext = Utils.findRequiredViewAsType(source, R.id.tv_signtext, "field 'tvSigntext'", TextView.class);
    target.tvGorepliesposttext = Utils.findRequiredViewAsType(source, R.id.tv_gorepliesposttext, "field 'tvGorepliesposttext'", TextView.class);
    target.tvCollectiontext = Utils.findRequiredViewAsType(source, R.id.tv_collectiontext, "field 'tvCollectiontext'", TextView.class);
    target.tvGopostext = Utils.findRequiredViewAsType(source, R.id.tv_gopostext, "field 'tvGopostext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gopost, "field 'rlGopost' and method 'onViewClicked'");
    target.rlGopost = Utils.castView(view, R.id.rl_gopost, "field 'rlGopost'", RelativeLayout.class);
    rlGopostView = view;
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
    DayTaskFragment target = this.target;
    // The first call sets target to null, so calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSign = null;
    target.rlGorepliespost = null;
    target.rlCollection = null;
    target.tvSigntext = null;
    target.tvGorepliesposttext = null;
    target.tvCollectiontext = null;
    target.tvGopostext = null;
    target.rlGopost = null;

    // Removing the listeners stops the row views from holding the anonymous listeners, and through
    // them the fragment.
    rlSignView.setOnClickListener(null);
    rlSignView = null;
    rlGorepliespostView.setOnClickListener(null);
    rlGorepliespostView = null;
    rlCollectionView.setOnClickListener(null);
    rlCollectionView = null;
    rlGopostView.setOnClickListener(null);
    rlGopostView = null;
  }
}
