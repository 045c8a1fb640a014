/*
 * Fills the activity's three view fields by looking up required views of the expected types, and
 * clears them again on unbind.
 */
package com.garvevo.Regionalization.mine.doctorOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.TitleBarView;

public class OrderConsultationActivity_ViewBinding implements Unbinder {
  private OrderConsultationActivity target;

  @UiThread
  public OrderConsultationActivity_ViewBinding(OrderConsultationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConsultationActivity_ViewBinding(OrderConsultationActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vpAddress = Utils.findRequiredViewAsType(source, R.id.vp_address, "field 'vpAddress'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConsultationActivity target = this.target;
    // Because the first call sets target to null, a second unbind throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.tablayout = null;
    target.vpAddress = null;
  }
}
