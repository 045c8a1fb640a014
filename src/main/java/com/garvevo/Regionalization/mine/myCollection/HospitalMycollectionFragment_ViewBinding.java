/*
 * Attaches the five views of HospitalMycollectionFragment's list layout to its fields and clears
 * them again. The constructor looks each one up by id in the inflated source view, and Butter
 * Knife's findRequiredViewAsType throws when a view is not found. unbind nulls the same fields and
 * can run only once.
 */
package com.garvevo.Regionalization.mine.myCollection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.RefreshLayout;

public class HospitalMycollectionFragment_ViewBinding implements Unbinder {
  private HospitalMycollectionFragment target;

  @UiThread
  public HospitalMycollectionFragment_ViewBinding(HospitalMycollectionFragment target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the exception text when the lookup fails.
    target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
    target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
    target.tvNotstring = Utils.findRequiredViewAsType(source, R.id.tv_notstring, "field 'tvNotstring'", TextView.class);
    target.llNoneNotice = Utils.findRequiredViewAsType(source, R.id.ll_none_notice, "field 'llNoneNotice'", LinearLayout.class);
    target.ivNotstring = Utils.findRequiredViewAsType(source, R.id.iv_notstring, "field 'ivNotstring'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalMycollectionFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the fragment no longer holds the old view tree.
    target.baseListview = null;
    target.cvSwipeLy = null;
    target.tvNotstring = null;
    target.llNoneNotice = null;
    target.ivNotstring = null;
  }
}
