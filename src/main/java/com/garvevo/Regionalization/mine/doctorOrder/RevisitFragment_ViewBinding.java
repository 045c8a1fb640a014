/*
 * Binds RevisitFragment's list, refresh layout and empty-notice views from the inflated layout,
 * and clears those fields again on unbind.
 */
package com.garvevo.Regionalization.mine.doctorOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.RefreshLayout;

public class RevisitFragment_ViewBinding implements Unbinder {
  private RevisitFragment target;

  @UiThread
  public RevisitFragment_ViewBinding(RevisitFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, with the quoted
    // field name in the message.
    target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
    target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
    target.llNoneNotice = Utils.findRequiredViewAsType(source, R.id.ll_none_notice, "field 'llNoneNotice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RevisitFragment target = this.target;
    // unbind may run once; the target reference is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseListview = null;
    target.cvSwipeLy = null;
    target.llNoneNotice = null;
  }
}
