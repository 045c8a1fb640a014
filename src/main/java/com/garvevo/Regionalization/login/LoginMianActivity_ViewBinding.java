/*
 * Looks up the login screen's views under a given root view, stores them in the fields of a
 * LoginMianActivity, and sends clicks on the back image, the login button and the register button
 * to the activity's one onViewClicked method. The three clickable views are also kept in fields of
 * their own so that unbind can detach their listeners later. Binding happens once, in a
 * constructor. unbind then clears the activity's fields and the listeners, and may be called only
 * once per binding.
 */
package com.garvevo.Regionalization.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;

public class LoginMianActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private LoginMianActivity target;

  private View view2131299944;

  private View view2131299942;

  private View view2131299943;

  @UiThread
  public LoginMianActivity_ViewBinding(LoginMianActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginMianActivity_ViewBinding(final LoginMianActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under the root. A layout without one of these
    // ids fails here instead of leaving a null field behind.
    view = Utils.findRequiredView(source, R.id.userloginmain_iv_back, "field 'userloginmainIvBack' and method 'onViewClicked'");
    target.userloginmainIvBack = Utils.castView(view, R.id.userloginmain_iv_back, "field 'userloginmainIvBack'", ImageView.class);
    view2131299944 = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, so one quick double tap does not reach onViewClicked twice. Each of the three
    // listeners passes the clicked view along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userloginmainRlToplayout = Utils.findRequiredViewAsType(source, R.id.userloginmain_rl_toplayout, "field 'userloginmainRlToplayout'", RelativeLayout.class);
    target.userloginmainIvLogoimg = Utils.findRequiredViewAsType(source, R.id.userloginmain_iv_logoimg, "field 'userloginmainIvLogoimg'", ImageView.class);
    target.userloginmainTvTitle = Utils.findRequiredViewAsType(source, R.id.userloginmain_tv_title, "field 'userloginmainTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userloginmain_bu_loginbutton, "field 'userloginmainBuLoginbutton' and method 'onViewClicked'");
    target.userloginmainBuLoginbutton = Utils.castView(view, R.id.userloginmain_bu_loginbutton, "field 'userloginmainBuLoginbutton'", Button.class);
    view2131299942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userloginmain_bu_registerbutton, "field 'userloginmainBuRegisterbutton' and method 'onViewClicked'");
    target.userloginmainBuRegisterbutton = Utils.castView(view, R.id.userloginmain_bu_registerbutton, "field 'userloginmainBuRegisterbutton'", Button.class);
    view2131299943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userloginmainLlLoginregisterlayout = Utils.findRequiredViewAsType(source, R.id.userloginmain_ll_loginregisterlayout, "field 'userloginmainLlLoginregisterlayout'", LinearLayout.class);
    target.userloginmainRlMiddlelayout = Utils.findRequiredViewAsType(source, R.id.userloginmain_rl_middlelayout, "field 'userloginmainRlMiddlelayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMianActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userloginmainIvBack = null;
    target.userloginmainRlToplayout = null;
    target.userloginmainIvLogoimg = null;
    target.userloginmainTvTitle = null;
    target.userloginmainBuLoginbutton = null;
    target.userloginmainBuRegisterbutton = null;
    target.userloginmainLlLoginregisterlayout = null;
    target.userloginmainRlMiddlelayout = null;

    // Each listener captures the activity, so removing it stops the view from keeping the activity
    // reachable after unbinding.
    view2131299944.setOnClickListener(null);
    view2131299944 = null;
    view2131299942.setOnClickListener(null);
    view2131299942 = null;
    view2131299943.setOnClickListener(null);
    view2131299943 = null;
  }
}
