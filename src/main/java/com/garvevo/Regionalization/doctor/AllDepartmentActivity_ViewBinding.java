/*
 * Looks up views in an AllDepartmentActivity layout and stores them in the activity's fields. It
 * also routes clicks on three LinearLayouts to the activity's onViewClicked. The constructor does
 * all binding, and unbind later nulls those fields and detaches the listeners. Each instance may
 * be unbound only once.
 */
package com.garvevo.Regionalization.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.RefreshLayout;

public class AllDepartmentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity so unbind can clear its fields; null after unbind marks the bindings
   * as cleared.
   */
  private AllDepartmentActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other two view fields serve the
   * same purpose.
   */
  private View view2131165301;

  private View view2131165302;

  private View view2131165303;

  @UiThread
  public AllDepartmentActivity_ViewBinding(AllDepartmentActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllDepartmentActivity_ViewBinding(final AllDepartmentActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or of the wrong type, and its message names the
    // quoted field.
    target.allDepartmentRecycler = Utils.findRequiredViewAsType(source, R.id.all_department_recycler, "field 'allDepartmentRecycler'", ListView.class);
    // The same view feeds the field, the stored reference and the listener, so the description
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.all_department_area, "field 'allDepartmentArea' and method 'onViewClicked'");
    target.allDepartmentArea = Utils.castView(view, R.id.all_department_area, "field 'allDepartmentArea'", LinearLayout.class);
    view2131165301 = view;
    // The debouncing listener ignores clicks until its reset is posted, so a fast double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three areas share onViewClicked, which must tell them apart by the clicked view p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_department, "field 'allDepartment' and method 'onViewClicked'");
    target.allDepartment = Utils.castView(view, R.id.all_department, "field 'allDepartment'", LinearLayout.class);
    view2131165302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_department_server, "field 'allDepartmentServer' and method 'onViewClicked'");
    target.allDepartmentServer = Utils.castView(view, R.id.all_department_server, "field 'allDepartmentServer'", LinearLayout.class);
    view2131165303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups attach no listener, so no view reference is kept for unbind.
    target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
    target.allDepartmentTvArea = Utils.findRequiredViewAsType(source, R.id.all_department_tv_area, "field 'allDepartmentTvArea'", TextView.class);
    target.allDepartmentTv = Utils.findRequiredViewAsType(source, R.id.all_department_tv, "field 'allDepartmentTv'", TextView.class);
    target.allDepartmentTvServer = Utils.findRequiredViewAsType(source, R.id.all_department_tv_server, "field 'allDepartmentTvServer'", TextView.class);
    target.alDIvArea = Utils.findRequiredViewAsType(source, R.id.all_department_iv_area, "field 'alDIvArea'", ImageView.class);
    target.alDIv = Utils.findRequiredViewAsType(source, R.id.all_department_iv, "field 'alDIv'", ImageView.class);
    target.alDIvServer = Utils.findRequiredViewAsType(source, R.id.all_department_iv_server, "field 'alDIvServer'", ImageView.class);
    target.alldelistviewimglayout = Utils.findRequiredViewAsType(source, R.id.all_department_rl_listviewimglayout, "field 'alldelistviewimglayout'", RelativeLayout.class);
    target.alldelistviewnulltxt = Utils.findRequiredViewAsType(source, R.id.all_department_tv_listviewnulltxt, "field 'alldelistviewnulltxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllDepartmentActivity target = this.target;
    // A second unbind call throws instead of running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allDepartmentRecycler = null;
    target.allDepartmentArea = null;
    target.allDepartment = null;
    target.allDepartmentServer = null;
    target.cvSwipeLy = null;
    target.allDepartmentTvArea = null;
    target.allDepartmentTv = null;
    target.allDepartmentTvServer = null;
    target.alDIvArea = null;
    target.alDIv = null;
    target.alDIvServer = null;
    target.alldelistviewimglayout = null;
    target.alldelistviewnulltxt = null;

    // Removing the listeners stops these views from holding callbacks that reference the old
    // target.
    view2131165301.setOnClickListener(null);
    view2131165301 = null;
    view2131165302.setOnClickListener(null);
    view2131165302 = null;
    view2131165303.setOnClickListener(null);
    view2131165303 = null;
  }
}
