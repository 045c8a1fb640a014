/*
 * Connects PresentServiceFragment's list, refresh layout and empty-notice view from a given root
 * view, and clears those three fields in unbind. There is only the two-argument constructor, so
 * the caller must supply the view to search.
 */
package com.garvevo.Regionalization.mine.orderService.present;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.RefreshLayout;

public class PresentServiceFragment_ViewBinding implements Unbinder {
  private PresentServiceFragment target;

  @UiThread
  public PresentServiceFragment_ViewBinding(PresentServiceFragment target, View source) {
    this.target = target;

    target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
    target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
    target.llNoneNotice = Utils.findRequiredViewAsType(source, R.id.ll_none_notice, "field 'llNoneNotice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresentServiceFragment target = this.target;
    // Throws on a second unbind, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseListview = null;
    target.cvSwipeLy = null;
    target.llNoneNotice = null;
  }
}
