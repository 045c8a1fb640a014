/*
 * Connects HealthInsuranceFragment's list, refresh layout and empty-state view to its fields from
 * a given root view, and clears them in unbind. Unlike the activity binding, there is only the
 * two-argument constructor, so the caller must supply the root to search.
 */
package com.garvevo.Regionalization.mine.orderService;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.RefreshLayout;

public class HealthInsuranceFragment_ViewBinding implements Unbinder {

  private HealthInsuranceFragment target;

  @UiThread
  public HealthInsuranceFragment_ViewBinding(HealthInsuranceFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent under source or has
    // another type.
    target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
    target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
    target.llNoneNotice = Utils.findRequiredViewAsType(source, R.id.ll_none_notice, "field 'llNoneNotice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthInsuranceFragment target = this.target;
    // Guards against a second unbind; the target is cleared before the fields, so the check always
    // sees the cleared state afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseListview = null;
    target.cvSwipeLy = null;
    target.llNoneNotice = null;
  }
}
