/*
 * Connects TaskCenterActivity's fields to views found under a source view, and sends clicks on
 * five of those views to onViewClicked. unbind later reverses all of it. The one-argument
 * constructor uses the activity window's decor view as the source. Each clickable view is also
 * stored in a numbered field so unbind can detach its listener. unbind works once; a second call
 * throws.
 */
package com.garvevo.Regionalization.mine.taskcenter;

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
import com.garvevo.views.CircleImageView;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind. A null value marks the bindings as cleared.
   */
  private TaskCenterActivity target;

  /**
   * The five clickable views, kept only so unbind can remove their listeners. In order they are
   * the back icon, the sign button, and the new, day and advanced task rows.
   */
  private View view2131297647;
  private View view2131299728;
  private View view2131298897;
  private View view2131298881;
  private View view2131298871;

  @UiThread
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    // The decor view is the root of the whole window, so an id anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and the method, so a missing view produces a failure
    // message naming what needed it.
    view = Utils.findRequiredView(source, R.id.mymain_iv_back, "field 'mymainIvBack' and method 'onViewClicked'");
    target.mymainIvBack = Utils.castView(view, R.id.mymain_iv_back, "field 'mymainIvBack'", ImageView.class);
    view2131297647 = view;
    // A debouncing listener, so several quick taps collapse into one onViewClicked call. The same
    // wiring repeats for the other four clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mymainTvHeading = Utils.findRequiredViewAsType(source, R.id.mymain_tv_heading, "field 'mymainTvHeading'", TextView.class);
    target.mymainRlToplayout = Utils.findRequiredViewAsType(source, R.id.mymain_rl_toplayout, "field 'mymainRlToplayout'", RelativeLayout.class);
    // Bound as a plain View, so no type check is needed.
    target.mymainVUserinfotopbg = Utils.findRequiredView(source, R.id.mymain_v_userinfotopbg, "field 'mymainVUserinfotopbg'");
    target.mymainVUserimg = Utils.findRequiredViewAsType(source, R.id.mymain_v_userimg, "field 'mymainVUserimg'", CircleImageView.class);
    target.mymainTvUsername = Utils.findRequiredViewAsType(source, R.id.mymain_tv_username, "field 'mymainTvUsername'", TextView.class);
    target.tvTaskNumber = Utils.findRequiredViewAsType(source, R.id.tv_task_number, "field 'tvTaskNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    view2131299728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mymainRlUserinfobottombglayout = Utils.findRequiredViewAsType(source, R.id.mymain_rl_userinfobottombglayout, "field 'mymainRlUserinfobottombglayout'", RelativeLayout.class);
    target.mymainRlUserinfolayout = Utils.findRequiredViewAsType(source, R.id.mymain_rl_userinfolayout, "field 'mymainRlUserinfolayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_new_task, "field 'rlNewTask' and method 'onViewClicked'");
    target.rlNewTask = Utils.castView(view, R.id.rl_new_task, "field 'rlNewTask'", RelativeLayout.class);
    view2131298897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_day_task, "field 'rlDayTask' and method 'onViewClicked'");
    target.rlDayTask = Utils.castView(view, R.id.rl_day_task, "field 'rlDayTask'", RelativeLayout.class);
    view2131298881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_advanced_task, "field 'rlAdvancedTask' and method 'onViewClicked'");
    target.rlAdvancedTask = Utils.castView(view, R.id.rl_advanced_task, "field 'rlAdvancedTask'", RelativeLayout.class);
    view2131298871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The frame layout and the three marker images are only looked up; they get no click handling.
    target.taskFrameLayout = Utils.findRequiredViewAsType(source, R.id.task_frameLayout, "field 'taskFrameLayout'", FrameLayout.class);
    target.ivNewTask = Utils.findRequiredViewAsType(source, R.id.iv_new_task, "field 'ivNewTask'", ImageView.class);
    target.ivDayTask = Utils.findRequiredViewAsType(source, R.id.iv_day_task, "field 'ivDayTask'", ImageView.class);
    target.ivAdvancedTask = Utils.findRequiredViewAsType(source, R.id.iv_advanced_task, "field 'ivAdvancedTask'", ImageView.class);
  }

  /**
   * Nulls all seventeen bound fields on the activity, then detaches the five click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaskCenterActivity target = this.target;
    // A second unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mymainIvBack = null;
    target.mymainTvHeading = null;
    target.mymainRlToplayout = null;
    target.mymainVUserinfotopbg = null;
    target.mymainVUserimg = null;
    target.mymainTvUsername = null;
    target.tvTaskNumber = null;
    target.tvSign = null;
    target.mymainRlUserinfobottombglayout = null;
    target.mymainRlUserinfolayout = null;
    target.rlNewTask = null;
    target.rlDayTask = null;
    target.rlAdvancedTask = null;
    target.taskFrameLayout = null;
    target.ivNewTask = null;
    target.ivDayTask = null;
    target.ivAdvancedTask = null;

    // Clearing the listener means the view no longer holds the anonymous listener, which refers to
    // the activity.
    view2131297647.setOnClickListener(null);
    view2131297647 = null;
    view2131299728.setOnClickListener(null);
    view2131299728 = null;
    view2131298897.setOnClickListener(null);
    view2131298897 = null;
    view2131298881.setOnClickListener(null);
    view2131298881 = null;
    view2131298871.setOnClickListener(null);
    view2131298871 = null;
  }
}
