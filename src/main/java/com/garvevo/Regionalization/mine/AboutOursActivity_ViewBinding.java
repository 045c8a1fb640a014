/*
 * Looks up two views by id and stores them in the activity's fields, and unbind later sets those
 * fields back to null. The one-argument constructor searches from the window's decor view, so the
 * activity's content must already be set when binding runs. A missing id or a view of another type
 * makes findRequiredViewAsType throw during construction.
 */
package com.garvevo.Regionalization.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevo.R;

public class AboutOursActivity_ViewBinding implements Unbinder {
  private AboutOursActivity target;

  @UiThread
  public AboutOursActivity_ViewBinding(AboutOursActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutOursActivity_ViewBinding(AboutOursActivity target, View source) {
    this.target = target;

    target.aboutoursTvOurinfo = Utils.findRequiredViewAsType(source, R.id.aboutours_tv_ourinfo, "field 'aboutoursTvOurinfo'", TextView.class);
    target.aboutoursRlMiddlelayout = Utils.findRequiredViewAsType(source, R.id.aboutours_rl_middlelayout, "field 'aboutoursRlMiddlelayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutOursActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutoursTvOurinfo = null;
    target.aboutoursRlMiddlelayout = null;
  }
}
