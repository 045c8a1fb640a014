/*
 * Binds RelativesFriendActivity's title bar, list and empty-notice fields to the views under a
 * given root. Each lookup is required, so binding fails if any id is missing. unbind nulls the
 * fields and may run only once.
 */
package com.garvevo.Regionalization.mine.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.TitleBarView;

public class RelativesFriendActivity_ViewBinding implements Unbinder {
  private RelativesFriendActivity target;

  @UiThread
  public RelativesFriendActivity_ViewBinding(RelativesFriendActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelativesFriendActivity_ViewBinding(RelativesFriendActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.lvFriend = Utils.findRequiredViewAsType(source, R.id.lv_friend, "field 'lvFriend'", ListView.class);
    target.llNoneNotice = Utils.findRequiredViewAsType(source, R.id.ll_none_notice, "field 'llNoneNotice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelativesFriendActivity target = this.target;
    // The first call nulls target, so a second unbind throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.lvFriend = null;
    target.llNoneNotice = null;
  }
}
