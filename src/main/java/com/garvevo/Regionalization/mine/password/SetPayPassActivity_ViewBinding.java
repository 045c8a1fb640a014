/*
 * Connects a SetPayPassActivity to its layout views through ButterKnife. The constructor looks up
 * each required view by id and stores it in the activity's fields. It also sends debounced clicks
 * on tv_next to onViewClicked. unbind undoes all of this and may be called only once.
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

public class SetPayPassActivity_ViewBinding implements Unbinder {
  private SetPayPassActivity target;

  private View view2131299661;

  @UiThread
  public SetPayPassActivity_ViewBinding(SetPayPassActivity target) {
    // Uses the window's decor view as the root, so the id lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPassActivity_ViewBinding(final SetPayPassActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field if the id is missing from source
    // or the view has the wrong type.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.edPass = Utils.findRequiredViewAsType(source, R.id.ed_pass, "field 'edPass'", EditText.class);
    target.edPassC = Utils.findRequiredViewAsType(source, R.id.ed_pass_c, "field 'edPassC'", EditText.class);
    target.tvTx = Utils.findRequiredViewAsType(source, R.id.tv_tx, "field 'tvTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    // Kept so that unbind can still detach the click listener after the activity's fields are
    // nulled.
    view2131299661 = view;
    // A debouncing listener ignores a click that comes right after a previous one, so a quick
    // double tap calls onViewClicked once.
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
    SetPayPassActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.edPass = null;
    target.edPassC = null;
    target.tvTx = null;
    target.tvNext = null;

    view2131299661.setOnClickListener(null);
    view2131299661 = null;
  }
}
