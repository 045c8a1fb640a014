/*
 * Wires a OneVerificationActivity's title bar, phone text and verification input into its fields,
 * and routes taps on tv_send_verification and tv_next to onViewClicked. Construction does all
 * lookups and attaches both listeners. unbind() undoes both steps once and throws on a repeat.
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

public class OneVerificationActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the bound marker: set in the constructor, nulled at the start of unbind().
   */
  private OneVerificationActivity target;

  /**
   * Held only to detach tv_send_verification's listener in unbind(); view2131233296 does the same
   * for tv_next.
   */
  private View view2131233295;
  private View view2131233296;

  @UiThread
  public OneVerificationActivity_ViewBinding(OneVerificationActivity target) {
    // Looks up from the window's decor view, which works only once the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneVerificationActivity_ViewBinding(final OneVerificationActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.edVerification = Utils.findRequiredViewAsType(source, R.id.ed_verification, "field 'edVerification'", EditText.class);
    // Taken as an untyped View and then cast, so one reference fills the field and carries the
    // listener; an absent id or the wrong class throws.
    view = Utils.findRequiredView(source, R.id.tv_send_verification, "field 'tvSendVerification' and method 'onViewClicked'");
    target.tvSendVerification = Utils.castView(view, R.id.tv_send_verification, "field 'tvSendVerification'", TextView.class);
    view2131233295 = view;
    // Hands the tapped view to the shared onViewClicked, which must check it to know which view
    // fired. The debouncing base ignores a repeat tap that comes before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131233296 = view;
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
    OneVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.tvPhone = null;
    target.edVerification = null;
    target.tvSendVerification = null;
    target.tvNext = null;

    // Removes the listeners, which hold target, so the views no longer keep the activity alive.
    view2131233295.setOnClickListener(null);
    view2131233295 = null;
    view2131233296.setOnClickListener(null);
    view2131233296 = null;
  }
}
