/*
 * Connects EditUserInformationActivity's fields to the views in its layout and sends clicks on
 * three of them to the activity's onViewClicked. The one-argument constructor searches the
 * window's decor view, and the two-argument form searches any root view it is given. Each required
 * lookup throws if its id is missing or the view has the wrong type, so the layout must contain
 * all fifteen ids. unbind works only once. It nulls the fields, detaches the three listeners and
 * drops every reference, and a second call throws IllegalStateException.
 */
package com.garvevo.Regionalization.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;

public class EditUserInformationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private EditUserInformationActivity target;

  /**
   * These three fields keep the clickable views so that unbind can remove their listeners without
   * relying on the target's fields, which it has already cleared by then.
   */
  private View vocationView;

  private View educationView;

  private View llZdxzView;

  @UiThread
  public EditUserInformationActivity_ViewBinding(EditUserInformationActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserInformationActivity_ViewBinding(final EditUserInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description only appears in the exception message when the view cannot be found
    // or cast.
    target.et_homeaddre = Utils.findRequiredViewAsType(source, R.id.edituserinformation_et_homeaddre, "field 'et_homeaddre'", EditText.class);
    // The view is fetched untyped first because it serves two purposes: it is cast into the field,
    // and it is kept in vocationView for the listener.
    view = Utils.findRequiredView(source, R.id.edituserinformation_et_vocation, "field 'et_vocation' and method 'onViewClicked'");
    target.et_vocation = Utils.castView(view, R.id.edituserinformation_et_vocation, "field 'et_vocation'", EditText.class);
    vocationView = view;
    // ButterKnife's debouncing listener ignores a rapid repeat click before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same handler, and the activity tells them apart by
        // the id of the view it receives in p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edituserinformation_et_education, "field 'et_education' and method 'onViewClicked'");
    target.et_education = Utils.castView(view, R.id.edituserinformation_et_education, "field 'et_education'", EditText.class);
    educationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_birth = Utils.findRequiredViewAsType(source, R.id.edituserinformation_tv_birth, "field 'tv_birth'", TextView.class);
    target.tv_cardtype = Utils.findRequiredViewAsType(source, R.id.edituserinformation_tv_cardtype, "field 'tv_cardtype'", TextView.class);
    target.tv_folk = Utils.findRequiredViewAsType(source, R.id.edituserinformation_tv_folk, "field 'tv_folk'", TextView.class);
    target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.edituserinformation_tv_idcard, "field 'tv_idcard'", TextView.class);
    target.tv_iscert = Utils.findRequiredViewAsType(source, R.id.edituserinformation_tv_iscert, "field 'tv_iscert'", TextView.class);
    target.tv_jkdaid = Utils.findRequiredViewAsType(source, R.id.edituserinformation_tv_jkdaid, "field 'tv_jkdaid'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.edituserinformation_tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_realname = Utils.findRequiredViewAsType(source, R.id.edituserinformation_tv_realname, "field 'tv_realname'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.edituserinformation_tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_wedlock = Utils.findRequiredViewAsType(source, R.id.edituserinformation_tv_wedlock, "field 'tv_wedlock'", TextView.class);
    // ll_zdxz follows the same pattern as the two EditTexts: cast into the field, kept for unbind,
    // and wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.zdxz_ll_layout, "field 'll_zdxz' and method 'onViewClicked'");
    target.ll_zdxz = Utils.castView(view, R.id.zdxz_ll_layout, "field 'll_zdxz'", LinearLayout.class);
    llZdxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lv_zdxz = Utils.findRequiredViewAsType(source, R.id.zdxz_listview, "field 'lv_zdxz'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still reach the activity.
    EditUserInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds the views after unbinding.
    target.et_homeaddre = null;
    target.et_vocation = null;
    target.et_education = null;
    target.tv_birth = null;
    target.tv_cardtype = null;
    target.tv_folk = null;
    target.tv_idcard = null;
    target.tv_iscert = null;
    target.tv_jkdaid = null;
    target.tv_phone = null;
    target.tv_realname = null;
    target.tv_sex = null;
    target.tv_wedlock = null;
    target.ll_zdxz = null;
    target.lv_zdxz = null;

    // Removing each listener drops the anonymous class's reference to the activity, and the view
    // field is then nulled as well.
    vocationView.setOnClickListener(null);
    vocationView = null;
    educationView.setOnClickListener(null);
    educationView = null;
    llZdxzView.setOnClickListener(null);
    llZdxzView = null;
  }
}
