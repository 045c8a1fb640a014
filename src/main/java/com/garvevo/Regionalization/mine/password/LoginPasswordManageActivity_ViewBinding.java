/*
 * Binds LoginPasswordManageActivity's fields and click handler to views found under a source view,
 * and later undoes that binding. The constructor fills the three fields and gives each row a
 * debounced listener that forwards to onViewClicked. It keeps both row views so unbind can detach
 * their listeners and null every reference. After unbind the binder cannot be used again.
 */
package com.garvevo.Regionalization.mine.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.TitleBarView;

public class LoginPasswordManageActivity_ViewBinding implements Unbinder {
  private LoginPasswordManageActivity target;

  private View view2131298878;

  private View view2131298884;

  @UiThread
  public LoginPasswordManageActivity_ViewBinding(LoginPasswordManageActivity target) {
    // Given only an activity, the binder searches for the bound ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPasswordManageActivity_ViewBinding(final LoginPasswordManageActivity target,
                                                 View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    // The row is looked up once and that view is reused for the field, the stored reference and
    // the listener.
    view = Utils.findRequiredView(source, R.id.rl_change_pass, "field 'rlChangePass' and method 'onViewClicked'");
    target.rlChangePass = Utils.castView(view, R.id.rl_change_pass, "field 'rlChangePass'", RelativeLayout.class);
    view2131298878 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_forget, "field 'rlForget' and method 'onViewClicked'");
    target.rlForget = Utils.castView(view, R.id.rl_forget, "field 'rlForget'", RelativeLayout.class);
    view2131298884 = view;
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
    LoginPasswordManageActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.rlChangePass = null;
    target.rlForget = null;

    // Listeners are removed before the references are dropped. A row view can outlive this binder,
    // and a leftover listener would still call into the old activity.
    view2131298878.setOnClickListener(null);
    view2131298878 = null;
    view2131298884.setOnClickListener(null);
    view2131298884 = null;
  }
}
