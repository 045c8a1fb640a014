/*
 * Binds HelpVolunteerFragment's three view fields to the views with matching ids in its layout,
 * and clears them again on unbind. The constructor looks up each required view by id and casts it
 * to the field's type. unbind nulls both the fragment reference and the fields.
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

public class HelpVolunteerFragment_ViewBinding implements Unbinder {
  private HelpVolunteerFragment target;

  @UiThread
  public HelpVolunteerFragment_ViewBinding(HelpVolunteerFragment target, View source) {
    this.target = target;

    target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
    target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
    target.llNoneNotice = Utils.findRequiredViewAsType(source, R.id.ll_none_notice, "field 'llNoneNotice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpVolunteerFragment target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseListview = null;
    target.cvSwipeLy = null;
    target.llNoneNotice = null;
  }
}
