/*
 * Connects HealthInsuranceDetailActivity's title bar and fourteen text views to their fields by
 * looking each id up in a view tree, and releases them again in unbind. Either constructor fills
 * every field at once. unbind nulls the same fields, and it works only once per binding, because
 * it clears the stored target before touching any field.
 */
package com.garvevo.Regionalization.mine.orderService;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.TitleBarView;

public class HealthInsuranceDetailActivity_ViewBinding implements Unbinder {

  /**
   * Holds the activity only between binding and unbinding; unbind sets it back to null, and that
   * null is the sign that the bindings are already cleared.
   */
  private HealthInsuranceDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout.
   */
  @UiThread
  public HealthInsuranceDetailActivity_ViewBinding(HealthInsuranceDetailActivity target) {
    // The window must already have its content view set, or the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any view as the root; each id must exist somewhere under source.
   */
  @UiThread
  public HealthInsuranceDetailActivity_ViewBinding(HealthInsuranceDetailActivity target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails with an exception that includes the quoted field
    // description if the id is absent or the view has the wrong type, so a layout missing any of
    // these ids breaks binding at construction.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderUser = Utils.findRequiredViewAsType(source, R.id.tv_order_user, "field 'tvOrderUser'", TextView.class);
    target.tvOrderHospital = Utils.findRequiredViewAsType(source, R.id.tv_order_hospital, "field 'tvOrderHospital'", TextView.class);
    // The lookups run in a fixed order, one id per field.
    target.tvUserCradId = Utils.findRequiredViewAsType(source, R.id.tv_user_crad_id, "field 'tvUserCradId'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvOrderUserService = Utils.findRequiredViewAsType(source, R.id.tv_order_user_service, "field 'tvOrderUserService'", TextView.class);
    target.tvBbrCrad = Utils.findRequiredViewAsType(source, R.id.tv_bbr_crad, "field 'tvBbrCrad'", TextView.class);
    target.tvBbrCradId = Utils.findRequiredViewAsType(source, R.id.tv_bbr_crad_id, "field 'tvBbrCradId'", TextView.class);
    target.tvSyrUser = Utils.findRequiredViewAsType(source, R.id.tv_syr_user, "field 'tvSyrUser'", TextView.class);
    target.tvTbxz = Utils.findRequiredViewAsType(source, R.id.tv_tbxz, "field 'tvTbxz'", TextView.class);
    target.tvBxtk = Utils.findRequiredViewAsType(source, R.id.tv_bxtk, "field 'tvBxtk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthInsuranceDetailActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields that may belong to a newer
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind hits the check above even though the fields
    // are still being reset below.
    this.target = null;

    // Dropping the view references lets the views be collected once the activity no longer shows
    // them.
    target.titleBarView = null;
    target.tvServiceName = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.tvOrderPrice = null;
    target.tvOrderUser = null;
    target.tvOrderHospital = null;
    target.tvUserCradId = null;
    target.tvOrderDate = null;
    target.tvOrderUserService = null;
    target.tvBbrCrad = null;
    target.tvBbrCradId = null;
    target.tvSyrUser = null;
    target.tvTbxz = null;
    target.tvBxtk = null;
  }
}
