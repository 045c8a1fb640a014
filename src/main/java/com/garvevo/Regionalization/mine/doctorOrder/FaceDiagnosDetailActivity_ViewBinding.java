/*
 * Binds the face-consultation detail screen's views from its layout into the activity's fields,
 * and later clears them. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches a given root. Every lookup is required, so construction fails at the
 * first id missing from the layout. unbind should run once after binding: it drops the stored
 * activity, then nulls each field it set, and a second call throws.
 */
package com.garvevo.Regionalization.mine.doctorOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.CircleImageView;
import com.garvevo.views.TitleBarView;

public class FaceDiagnosDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private FaceDiagnosDetailActivity target;

  @UiThread
  public FaceDiagnosDetailActivity_ViewBinding(FaceDiagnosDetailActivity target) {
    // The decor view is the window's root, so lookups from it reach every view in the activity's
    // content, title bar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceDiagnosDetailActivity_ViewBinding(FaceDiagnosDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // missing, and the typed form also checks the view's class, so a layout change that drops or
    // retypes one of these views fails here rather than later in the activity.
    target.cvUserHead = Utils.findRequiredViewAsType(source, R.id.cv_user_head, "field 'cvUserHead'", CircleImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDepName = Utils.findRequiredViewAsType(source, R.id.tv_dep_name, "field 'tvDepName'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'tvUserTime'", TextView.class);
    // line is bound as a plain View with no cast, so its layout element may be of any view type.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvFaceOrgName = Utils.findRequiredViewAsType(source, R.id.tv_face_org_name, "field 'tvFaceOrgName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tvPayName'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.rlZhu = Utils.findRequiredViewAsType(source, R.id.rl_zhu, "field 'rlZhu'", RelativeLayout.class);
    target.ivEncode = Utils.findRequiredViewAsType(source, R.id.iv_encode, "field 'ivEncode'", ImageView.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.rlInageIng = Utils.findRequiredViewAsType(source, R.id.rl_inage_ing, "field 'rlInageIng'", RelativeLayout.class);
    target.tvCloseTime = Utils.findRequiredViewAsType(source, R.id.tv_close_time, "field 'tvCloseTime'", TextView.class);
    target.rlInageClose = Utils.findRequiredViewAsType(source, R.id.rl_inage_close, "field 'rlInageClose'", RelativeLayout.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderTypeStr = Utils.findRequiredViewAsType(source, R.id.tv_order_type_str, "field 'tvOrderTypeStr'", TextView.class);
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refundStatus, "field 'tvRefundStatus'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitleCancel = Utils.findRequiredViewAsType(source, R.id.tv_title_cancel, "field 'tvTitleCancel'", TextView.class);
    target.llDoctorBoot = Utils.findRequiredViewAsType(source, R.id.ll_doctor_boot, "field 'llDoctorBoot'", LinearLayout.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceDiagnosDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference first marks this binding as spent; the local copy is still
    // used below to reach the fields.
    this.target = null;

    // Nulling each bound field lets the activity drop its view references; the activity must not
    // use these fields after unbind.
    target.cvUserHead = null;
    target.ivType = null;
    target.tvUserName = null;
    target.tvDepName = null;
    target.tvOrgName = null;
    target.tvUserTime = null;
    target.line = null;
    target.tvFaceOrgName = null;
    target.tvAddress = null;
    target.tvPayName = null;
    target.tvPayPrice = null;
    target.rlZhu = null;
    target.ivEncode = null;
    target.titleBarView = null;
    target.rlInageIng = null;
    target.tvCloseTime = null;
    target.rlInageClose = null;
    target.tvOrderType = null;
    target.tvOrderTypeStr = null;
    target.tvRefundStatus = null;
    target.rlBack = null;
    target.tvTitleCancel = null;
    target.llDoctorBoot = null;
    target.tvTop = null;
  }
}
