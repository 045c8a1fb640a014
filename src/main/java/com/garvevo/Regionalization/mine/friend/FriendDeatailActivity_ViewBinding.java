/*
 * Wires a FriendDeatailActivity's form views into its fields and sends taps on rl_sex and tv_sure
 * to the activity's onViewClicked. The constructor finds each required view and keeps the two
 * clickable ones in extra fields. unbind() later nulls the activity's fields and detaches both
 * listeners, and it may run only once.
 */
package com.garvevo.Regionalization.mine.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.TitleBarView;

public class FriendDeatailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); null afterwards marks the bindings as cleared.
   */
  private FriendDeatailActivity target;

  /**
   * Kept only so unbind() can remove the listener from the rl_sex view; view2131231600 does the
   * same for tv_sure.
   */
  private View view2131231976;
  private View view2131231600;

  @UiThread
  public FriendDeatailActivity_ViewBinding(FriendDeatailActivity target) {
    // The decor view covers the whole window, so this must run after the content view is set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendDeatailActivity_ViewBinding(final FriendDeatailActivity target, View source) {
    this.target = target;

    View view;
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edCradId = Utils.findRequiredViewAsType(source, R.id.ed_crad_id, "field 'edCradId'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    // Found as a plain View first, so the same reference can be cast into the field and also
    // receive the listener; a missing id or wrong type fails with an exception quoting this
    // description.
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    view2131231976 = view;
    // Both listeners call the same onViewClicked with the tapped view, so the activity has to tell
    // them apart by that view. The debouncing base drops a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131231600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendDeatailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edName = null;
    target.edCradId = null;
    target.tvSex = null;
    target.edPhone = null;
    target.edAddress = null;
    target.rlSex = null;
    target.tvSure = null;
    target.titleBarView = null;

    // The listener captured target, so leaving it attached would keep the activity reachable
    // through the view after unbinding.
    view2131231976.setOnClickListener(null);
    view2131231976 = null;
    view2131231600.setOnClickListener(null);
    view2131231600 = null;
  }
}
