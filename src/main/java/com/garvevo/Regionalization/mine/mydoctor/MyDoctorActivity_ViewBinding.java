/*
 * Binds the four views of MyDoctorActivity's layout into its fields and clears them again. The
 * constructors look up each view by id and write it into the activity's field. unbind() then nulls
 * those same fields. One instance serves one activity for the life of its views.
 */
package com.garvevo.Regionalization.mine.mydoctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.ArrowRowViewnew;

public class MyDoctorActivity_ViewBinding implements Unbinder {
  private MyDoctorActivity target;

  @UiThread
  public MyDoctorActivity_ViewBinding(MyDoctorActivity target) {
    // The convenience constructor searches the window's whole decor view, so the activity must
    // already have its content view set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDoctorActivity_ViewBinding(MyDoctorActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view is not of the given class, the
    // library throws, and the quoted field name appears in the message.
    target.mydoctorlvlistview = Utils.findRequiredViewAsType(source, R.id.mydoctor_lv_listview, "field 'mydoctorlvlistview'", ListView.class);
    target.mydoctorrllistviewimglayout = Utils.findRequiredViewAsType(source, R.id.mydoctor_rl_listviewimglayout, "field 'mydoctorrllistviewimglayout'", RelativeLayout.class);
    target.mydoctorivback = Utils.findRequiredViewAsType(source, R.id.mydoctor_iv_back, "field 'mydoctorivback'", ImageView.class);
    target.mydoctorhzname = Utils.findRequiredViewAsType(source, R.id.mydoctor_hz_name, "field 'mydoctorhzname'", ArrowRowViewnew.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDoctorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a second unbind() hits the
    // check above and throws instead of silently doing nothing.
    this.target = null;

    target.mydoctorlvlistview = null;
    target.mydoctorrllistviewimglayout = null;
    target.mydoctorivback = null;
    target.mydoctorhzname = null;
  }
}
