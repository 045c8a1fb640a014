/*
 * Connects HealthQrCodeActivity's eleven view fields to the views in its layout and sends clicks
 * on the header and the back icon to onViewClicked. The one-argument constructor searches from the
 * window's decor view. Any missing id or wrongly typed view makes construction throw. unbind may
 * run once: it nulls the fields, removes both listeners and clears its own references, and a
 * second call throws IllegalStateException.
 */
package com.garvevo.Regionalization.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.CircleImageView;

public class HealthQrCodeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null marks the binding as already cleared.
   */
  private HealthQrCodeActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View headView;

  private View backView;

  @UiThread
  public HealthQrCodeActivity_ViewBinding(HealthQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthQrCodeActivity_ViewBinding(final HealthQrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.m_paycodeshowimg = Utils.findRequiredViewAsType(source, R.id.healthqrcode_iv_paycodeshowimg, "field 'm_paycodeshowimg'", ImageView.class);
    // The header is fetched untyped so the same view can be cast into m_head, stored in headView
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.healthqrcode_rl_head, "field 'm_head' and method 'onViewClicked'");
    target.m_head = Utils.castView(view, R.id.healthqrcode_rl_head, "field 'm_head'", RelativeLayout.class);
    headView = view;
    // The debouncing listener drops a quick repeat click, so a fast double tap on the header opens
    // the edit screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // m_userimg is cast to the app's CircleImageView, so the layout must use that view class for
    // this id.
    target.m_userimg = Utils.findRequiredViewAsType(source, R.id.healthqrcode_v_userimg, "field 'm_userimg'", CircleImageView.class);
    target.m_username = Utils.findRequiredViewAsType(source, R.id.healthqrcode_tv_username, "field 'm_username'", TextView.class);
    target.m_nation = Utils.findRequiredViewAsType(source, R.id.healthqrcode_tv_nation, "field 'm_nation'", TextView.class);
    target.m_education = Utils.findRequiredViewAsType(source, R.id.healthqrcode_iv_education, "field 'm_education'", TextView.class);
    target.m_idcard = Utils.findRequiredViewAsType(source, R.id.healthqrcode_tv_idcard, "field 'm_idcard'", TextView.class);
    target.m_sex = Utils.findRequiredViewAsType(source, R.id.healthqrcode_tv_sxe, "field 'm_sex'", TextView.class);
    target.m_title = Utils.findRequiredViewAsType(source, R.id.healthqrcode_tv_title, "field 'm_title'", TextView.class);
    target.m_phone = Utils.findRequiredViewAsType(source, R.id.healthqrcode_tv_phone, "field 'm_phone'", TextView.class);
    // The back icon uses the same handler as the header; onViewClicked tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.healthqrcode_iv_back, "field 'm_back' and method 'onViewClicked'");
    target.m_back = Utils.castView(view, R.id.healthqrcode_iv_back, "field 'm_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so its fields can be cleared after this.target is set to
    // null.
    HealthQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_paycodeshowimg = null;
    target.m_head = null;
    target.m_userimg = null;
    target.m_username = null;
    target.m_nation = null;
    target.m_education = null;
    target.m_idcard = null;
    target.m_sex = null;
    target.m_title = null;
    target.m_phone = null;
    target.m_back = null;

    // Removing the listeners drops their references to the activity.
    headView.setOnClickListener(null);
    headView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
