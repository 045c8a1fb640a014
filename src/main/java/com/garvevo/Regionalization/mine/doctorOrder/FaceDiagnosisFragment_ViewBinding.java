/*
 * Looks up the order list fragment's list, refresh layout and empty-state panel in a given root
 * view and stores them in the fragment's fields; unbind clears them again and throws if called a
 * second time.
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

public class FaceDiagnosisFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; null after unbind.
   */
  private FaceDiagnosisFragment target;

  @UiThread
  public FaceDiagnosisFragment_ViewBinding(FaceDiagnosisFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field.
    target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
    target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
    target.llNoneNotice = Utils.findRequiredViewAsType(source, R.id.ll_none_notice, "field 'llNoneNotice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceDiagnosisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseListview = null;
    target.cvSwipeLy = null;
    target.llNoneNotice = null;
  }
}
