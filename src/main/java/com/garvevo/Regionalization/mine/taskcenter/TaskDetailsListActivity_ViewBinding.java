/*
 * Binds views of a TaskDetailsListActivity into its fields and sends clicks on four of them to the
 * activity's onViewClicked. The constructor looks up each view by resource id beneath a source
 * view (the window's decor view by default) and casts it to the field's declared type. For each
 * clickable view it also keeps a reference here and attaches a debouncing click listener. unbind
 * undoes this: it clears the activity's seven view fields, detaches the four listeners, and may
 * run only once per binding object.
 */
package com.garvevo.Regionalization.mine.taskcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.RefreshLayout;

public class TaskDetailsListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is what makes a second
   * unbind throw.
   */
  private TaskDetailsListActivity target;

  /**
   * Each of these four fields holds a view that got a click listener, kept so unbind can detach it
   * after the activity's own field is cleared.
   */
  private View view2131297647;

  private View view2131298908;

  private View view2131298909;

  private View view2131299736;

  @UiThread
  public TaskDetailsListActivity_ViewBinding(TaskDetailsListActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be in place when
    // this runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailsListActivity_ViewBinding(final TaskDetailsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.mymain_iv_back, "field 'mymainIvBack' and method 'onViewClicked'");
    target.mymainIvBack = Utils.castView(view, R.id.mymain_iv_back, "field 'mymainIvBack'", ImageView.class);
    view2131297647 = view;
    // All four listeners call the same onViewClicked with the clicked view, so that method has to
    // tell the sources apart, for example by view id; the debouncing base drops rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and not kept here, since unbind
    // has no listener to remove from them.
    target.tvAccountMoney = Utils.findRequiredViewAsType(source, R.id.tv_account_money, "field 'tvAccountMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_task_earnpoints, "field 'rlTaskEarnpoints' and method 'onViewClicked'");
    target.rlTaskEarnpoints = Utils.castView(view, R.id.rl_task_earnpoints, "field 'rlTaskEarnpoints'", RelativeLayout.class);
    view2131298908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_task_flowerintegral, "field 'rlTaskFlowerintegral' and method 'onViewClicked'");
    target.rlTaskFlowerintegral = Utils.castView(view, R.id.rl_task_flowerintegral, "field 'rlTaskFlowerintegral'", RelativeLayout.class);
    view2131298909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
    target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_task_title, "field 'tvTaskTitle' and method 'onViewClicked'");
    target.tvTaskTitle = Utils.castView(view, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    view2131299736 = view;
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
    TaskDetailsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mymainIvBack = null;
    target.tvAccountMoney = null;
    target.rlTaskEarnpoints = null;
    target.rlTaskFlowerintegral = null;
    target.baseListview = null;
    target.cvSwipeLy = null;
    target.tvTaskTitle = null;

    // Each anonymous listener captures target, so while a listener stays attached its view keeps
    // the activity reachable.
    view2131297647.setOnClickListener(null);
    view2131297647 = null;
    view2131298908.setOnClickListener(null);
    view2131298908 = null;
    view2131298909.setOnClickListener(null);
    view2131298909 = null;
    view2131299736.setOnClickListener(null);
    view2131299736 = null;
  }
}
