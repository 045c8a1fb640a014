/*
 * Connects the twelve annotated view fields of PresentServiceDetailActivity to views looked up by
 * id, and clears them again in unbind. The constructor resolves every field in one pass, so the
 * activity's fields stay non-null until unbind runs. unbind may run only once, because clearing
 * the target reference is what guards against a second call.
 */
package com.garvevo.Regionalization.mine.orderService.present;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.TitleBarView;

public class PresentServiceDetailActivity_ViewBinding implements Unbinder {
  private PresentServiceDetailActivity target;

  @UiThread
  public PresentServiceDetailActivity_ViewBinding(PresentServiceDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresentServiceDetailActivity_ViewBinding(PresentServiceDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given type; the quoted field name is used in that error message.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderOrg = Utils.findRequiredViewAsType(source, R.id.tv_order_org, "field 'tvOrderOrg'", TextView.class);
    target.tvOrderDep = Utils.findRequiredViewAsType(source, R.id.tv_order_dep, "field 'tvOrderDep'", TextView.class);
    target.tvOrderStaffName = Utils.findRequiredViewAsType(source, R.id.tv_order_staff_name, "field 'tvOrderStaffName'", TextView.class);
    target.tvOrderUser = Utils.findRequiredViewAsType(source, R.id.tv_order_user, "field 'tvOrderUser'", TextView.class);
    target.tvOrderServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_order_service_phone, "field 'tvOrderServicePhone'", TextView.class);
    target.tvOrderServiceStarttime = Utils.findRequiredViewAsType(source, R.id.tv_order_service_starttime, "field 'tvOrderServiceStarttime'", TextView.class);
    target.tvOrderServiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_service_number, "field 'tvOrderServiceNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresentServiceDetailActivity target = this.target;
    // A second call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once it is unbound.
    target.titleBarView = null;
    target.tvServiceName = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.tvOrderPrice = null;
    target.tvOrderOrg = null;
    target.tvOrderDep = null;
    target.tvOrderStaffName = null;
    target.tvOrderUser = null;
    target.tvOrderServicePhone = null;
    target.tvOrderServiceStarttime = null;
    target.tvOrderServiceNumber = null;
  }
}
