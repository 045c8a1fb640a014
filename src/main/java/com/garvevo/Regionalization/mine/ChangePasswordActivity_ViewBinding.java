/*
 * Binds the change-password screen's title bar, three password inputs and save button to the
 * activity's fields, and makes a click on the save button call target.onViewClicked. The save
 * button is also kept in a field of its own so that unbind can detach its listener before dropping
 * the references. unbind may run only once, and binding needs the layout to be in place.
 */
package com.garvevo.Regionalization.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.TitleBarView;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Holds the save button so that unbind can remove its click listener.
   */
  private View view2131231611;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.etOldpassword = Utils.findRequiredViewAsType(source, R.id.et_oldpassword, "field 'etOldpassword'", EditText.class);
    target.etNewpassword = Utils.findRequiredViewAsType(source, R.id.et_newpassword, "field 'etNewpassword'", EditText.class);
    target.etChecknewpassword = Utils.findRequiredViewAsType(source, R.id.et_checknewpassword, "field 'etChecknewpassword'", EditText.class);
    // A plain findRequiredView followed by castView, rather than one typed lookup, because the
    // untyped View is needed both for the listener and for the field at the next step.
    view = Utils.findRequiredView(source, R.id.bt_savechange, "field 'btSavechange' and method 'onViewClicked'");
    target.btSavechange = Utils.castView(view, R.id.bt_savechange, "field 'btSavechange'", Button.class);
    view2131231611 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap on save does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.etOldpassword = null;
    target.etNewpassword = null;
    target.etChecknewpassword = null;
    target.btSavechange = null;

    // Detaching the listener drops the button's link to the anonymous class, which holds target;
    // the field must still be set here, or this line would throw.
    view2131231611.setOnClickListener(null);
    view2131231611 = null;
  }
}
