/*
 * Connects MineQRCodeActivity's four view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so the activity's content
 * view must already be set. findRequiredViewAsType fails when an id is missing or has the wrong
 * view type.
 */
package com.garvevo.Regionalization.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.CircleImageView;
import com.garvevo.views.TitleBarView;

public class MineQRCodeActivity_ViewBinding implements Unbinder {
  private MineQRCodeActivity target;

  @UiThread
  public MineQRCodeActivity_ViewBinding(MineQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineQRCodeActivity_ViewBinding(MineQRCodeActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.cmHeadIamge = Utils.findRequiredViewAsType(source, R.id.cm_head_iamge, "field 'cmHeadIamge'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivQc = Utils.findRequiredViewAsType(source, R.id.iv_qc, "field 'ivQc'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineQRCodeActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing drops the activity's references to its views; the activity must not touch these
    // fields after unbind.
    target.titleBarView = null;
    target.cmHeadIamge = null;
    target.tvName = null;
    target.ivQc = null;
  }
}
