/*
 * Connects a TodayRegRecordFragment to its layout: the constructor looks up eleven widgets by id
 * in the source view, stores each in the matching fragment field, and sends clicks on the type and
 * status layouts to the fragment's onViewClicked. unbind undoes this in one pass by clearing the
 * fields and both click listeners. It may be called only once, because the cleared target marks
 * the binding as spent.
 */
package com.garvevo.Regionalization.mine.recordlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.RefreshLayout;

public class TodayRegRecordFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind relies on this.
   */
  private TodayRegRecordFragment target;

  /**
   * Kept so the listener set on the type layout can be removed in unbind without going through the
   * fragment's cleared fields.
   */
  private View view2131298727;

  private View view2131298726;

  /**
   * Runs on the UI thread; a missing id or a widget of another class makes the required lookups
   * throw, naming the field from the quoted description.
   */
  @UiThread
  public TodayRegRecordFragment_ViewBinding(final TodayRegRecordFragment target, View source) {
    this.target = target;

    View view;
    target.regrecordTvRegrecordtype = Utils.findRequiredViewAsType(source, R.id.regrecord_tv_regrecordtype, "field 'regrecordTvRegrecordtype'", TextView.class);
    target.regrecordIvRegrecordtypeimg = Utils.findRequiredViewAsType(source, R.id.regrecord_iv_regrecordtypeimg, "field 'regrecordIvRegrecordtypeimg'", ImageView.class);
    // Using findRequiredView plus castView, rather than one typed lookup, keeps the untyped View
    // for both the listener and the saved field.
    view = Utils.findRequiredView(source, R.id.regrecord_rl_regrecordtypelayout, "field 'regrecordRlRegrecordtypelayout' and method 'onViewClicked'");
    target.regrecordRlRegrecordtypelayout = Utils.castView(view, R.id.regrecord_rl_regrecordtypelayout, "field 'regrecordRlRegrecordtypelayout'", RelativeLayout.class);
    view2131298727 = view;
    // Clicks pass through ButterKnife's debouncing listener, which suppresses rapid repeat taps,
    // and reach onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.regrecordTvRegrecordstatus = Utils.findRequiredViewAsType(source, R.id.regrecord_tv_regrecordstatus, "field 'regrecordTvRegrecordstatus'", TextView.class);
    target.regrecordIvRegrecordstatusimg = Utils.findRequiredViewAsType(source, R.id.regrecord_iv_regrecordstatusimg, "field 'regrecordIvRegrecordstatusimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.regrecord_rl_regrecordstatuslayout, "field 'regrecordRlRegrecordstatuslayout' and method 'onViewClicked'");
    target.regrecordRlRegrecordstatuslayout = Utils.castView(view, R.id.regrecord_rl_regrecordstatuslayout, "field 'regrecordRlRegrecordstatuslayout'", RelativeLayout.class);
    view2131298726 = view;
    // This is the same handler as the type layout's, and the view passed in is the only thing that
    // tells the two apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.regrecordLlRegrecordfilterlayout = Utils.findRequiredViewAsType(source, R.id.regrecord_ll_regrecordfilterlayout, "field 'regrecordLlRegrecordfilterlayout'", LinearLayout.class);
    target.regrecordVRegrecordfilterbottomline = Utils.findRequiredView(source, R.id.regrecord_v_regrecordfilterbottomline, "field 'regrecordVRegrecordfilterbottomline'");
    target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
    target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
    target.llNoneNotice = Utils.findRequiredViewAsType(source, R.id.ll_none_notice, "field 'llNoneNotice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayRegRecordFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regrecordTvRegrecordtype = null;
    target.regrecordIvRegrecordtypeimg = null;
    target.regrecordRlRegrecordtypelayout = null;
    target.regrecordTvRegrecordstatus = null;
    target.regrecordIvRegrecordstatusimg = null;
    target.regrecordRlRegrecordstatuslayout = null;
    target.regrecordLlRegrecordfilterlayout = null;
    target.regrecordVRegrecordfilterbottomline = null;
    target.baseListview = null;
    target.cvSwipeLy = null;
    target.llNoneNotice = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the fragment.
    view2131298727.setOnClickListener(null);
    view2131298727 = null;
    view2131298726.setOnClickListener(null);
    view2131298726 = null;
  }
}
