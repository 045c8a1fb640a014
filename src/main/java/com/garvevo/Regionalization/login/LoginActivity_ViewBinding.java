/*
 * Connects LoginActivity's view fields to the views in its layout and sends clicks on the login
 * button and the forgot-password text to onViewClicked. The constructor looks up each required
 * view by id, casts it to the field's type and assigns it. unbind undoes this by nulling every
 * field and removing both click listeners. Binding is marked for the UI thread, and unbind may run
 * once only, because a second call throws IllegalStateException.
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
import com.garvevo.views.TitleBarView;
import com.xw.repo.XEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null afterwards marks the bindings as released.
   */
  private LoginActivity target;

  /**
   * The two views with listeners are kept so unbind can detach them without searching the tree
   * again.
   */
  private View view2131299930;

  private View view2131299939;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view tree
    // and fail if its layout has not been set yet.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.userloginTvMobiletitle = Utils.findRequiredViewAsType(source, R.id.userlogin_tv_mobiletitle, "field 'userloginTvMobiletitle'", TextView.class);
    target.userloginEtMobile = Utils.findRequiredViewAsType(source, R.id.userlogin_et_mobile, "field 'userloginEtMobile'", XEditText.class);
    target.userloginLlMobilelayout = Utils.findRequiredViewAsType(source, R.id.userlogin_ll_mobilelayout, "field 'userloginLlMobilelayout'", LinearLayout.class);
    target.userloginTvPasswordtitle = Utils.findRequiredViewAsType(source, R.id.userlogin_tv_passwordtitle, "field 'userloginTvPasswordtitle'", TextView.class);
    target.userloginEtPassword = Utils.findRequiredViewAsType(source, R.id.userlogin_et_password, "field 'userloginEtPassword'", XEditText.class);
    target.userloginLlPasswordlayout = Utils.findRequiredViewAsType(source, R.id.userlogin_ll_passwordlayout, "field 'userloginLlPasswordlayout'", LinearLayout.class);
    // Views that have click handlers are found once as plain View and then cast, so one lookup
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.userlogin_bu_loginbutton, "field 'userloginBuLoginbutton' and method 'onViewClicked'");
    target.userloginBuLoginbutton = Utils.castView(view, R.id.userlogin_bu_loginbutton, "field 'userloginBuLoginbutton'", Button.class);
    view2131299930 = view;
    // DebouncingOnClickListener ignores repeat clicks that come before it re-enables itself on the
    // main thread, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userloginIvForgetpasswordimg = Utils.findRequiredViewAsType(source, R.id.userlogin_iv_forgetpasswordimg, "field 'userloginIvForgetpasswordimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.userlogin_tv_forgetpassword, "field 'userloginTvForgetpassword' and method 'onViewClicked'");
    target.userloginTvForgetpassword = Utils.castView(view, R.id.userlogin_tv_forgetpassword, "field 'userloginTvForgetpassword'", TextView.class);
    view2131299939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userloginRlForgetpasswordlayout = Utils.findRequiredViewAsType(source, R.id.userlogin_rl_forgetpasswordlayout, "field 'userloginRlForgetpasswordlayout'", RelativeLayout.class);
    target.userloginLlLoginlayout = Utils.findRequiredViewAsType(source, R.id.userlogin_ll_loginlayout, "field 'userloginLlLoginlayout'", LinearLayout.class);
    target.userloginRlMiddlelayout = Utils.findRequiredViewAsType(source, R.id.userlogin_rl_middlelayout, "field 'userloginRlMiddlelayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Stops a second unbind; target is copied to a local first so this.target can be cleared
    // before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.userloginTvMobiletitle = null;
    target.userloginEtMobile = null;
    target.userloginLlMobilelayout = null;
    target.userloginTvPasswordtitle = null;
    target.userloginEtPassword = null;
    target.userloginLlPasswordlayout = null;
    target.userloginBuLoginbutton = null;
    target.userloginIvForgetpasswordimg = null;
    target.userloginTvForgetpassword = null;
    target.userloginRlForgetpasswordlayout = null;
    target.userloginLlLoginlayout = null;
    target.userloginRlMiddlelayout = null;

    // Removing the listeners stops these views from keeping callbacks that still point at the
    // activity.
    view2131299930.setOnClickListener(null);
    view2131299930 = null;
    view2131299939.setOnClickListener(null);
    view2131299939 = null;
  }
}
