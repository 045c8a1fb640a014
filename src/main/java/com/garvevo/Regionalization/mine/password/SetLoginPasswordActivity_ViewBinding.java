/*
 * Binds the set-login-password screen. The title bar, the two password inputs and the next button
 * are found in the given view tree and stored in the activity, and the button gets a debounced
 * listener that calls onViewClicked with no argument. unbind clears the four fields and the
 * listener, and throws if it is called a second time.
 */
package com.garvevo.Regionalization.mine.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.TitleBarView;

public class SetLoginPasswordActivity_ViewBinding implements Unbinder {
  private SetLoginPasswordActivity target;

  /**
   * Holds the button separately so unbind can remove its listener after the activity's field is
   * already null.
   */
  private View view2131233296;

  @UiThread
  public SetLoginPasswordActivity_ViewBinding(SetLoginPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetLoginPasswordActivity_ViewBinding(final SetLoginPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another class, so a
    // layout change fails here at bind time, not later.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.edPass = Utils.findRequiredViewAsType(source, R.id.ed_pass, "field 'edPass'", EditText.class);
    target.edPassC = Utils.findRequiredViewAsType(source, R.id.ed_pass_c, "field 'edPassC'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131233296 = view;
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
    SetLoginPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.edPass = null;
    target.edPassC = null;
    target.tvNext = null;

    view2131233296.setOnClickListener(null);
    view2131233296 = null;
  }
}
