/*
 * Binds the views of a PhoneDetailsActivity layout to the activity's fields and routes clicks on
 * two rows to the activity's onViewClicked, then undoes this on unbind. The constructor looks up
 * each view by id under a source view, which defaults to the window's decor view. It casts each
 * view to the field's type and stores it in the activity. The two clickable views are also kept in
 * this object so unbind can detach their listeners. unbind clears the target reference first, so
 * calling it a second time throws IllegalStateException.
 */
package com.garvevo.Regionalization.mine.doctorOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.CircleImageView;
import com.garvevo.views.RefreshLayout;
import com.garvevo.views.TitleBarView;

public class PhoneDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private PhoneDetailsActivity target;

    /**
     * The click-bound views are kept here because the activity's own fields are nulled in unbind,
     * and the listeners still have to be removed afterwards.
     */
    private View view2131298876;
    private View view2131298877;

    @UiThread
    public PhoneDetailsActivity_ViewBinding(PhoneDetailsActivity target) {
        // With the decor view as the search root, every id only has to appear somewhere in the
        // activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneDetailsActivity_ViewBinding(final PhoneDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type, so dropping or retyping a view in the layout breaks construction
        // here.
        target.cvUserHead = Utils.findRequiredViewAsType(source, R.id.cv_user_head, "field 'cvUserHead'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvDepName = Utils.findRequiredViewAsType(source, R.id.tv_dep_name, "field 'tvDepName'", TextView.class);
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'tvUserTime'", TextView.class);
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.lvTime = Utils.findRequiredViewAsType(source, R.id.lv_time, "field 'lvTime'", ListView.class);
        target.lvRecord = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'lvRecord'", ListView.class);
        target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
        // The view is found once and used for both the field and the listener, and the description
        // names both bindings, so a missing id reports each of them.
        View view = Utils.findRequiredView(source, R.id.rl_buy, "field 'rlBuy' and method 'onViewClicked'");
        target.rlBuy = Utils.castView(view, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
        view2131298876 = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so rapid
        // taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both rows call the same handler, which can tell them apart only by the clicked
                // view passed in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_call_doctor, "field 'rlCallDoctor' and method 'onViewClicked'");
        target.rlCallDoctor = Utils.castView(view, R.id.rl_call_doctor, "field 'rlCallDoctor'", RelativeLayout.class);
        view2131298877 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBoot = Utils.findRequiredViewAsType(source, R.id.ll_boot, "field 'llBoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields makes any later unbind fail fast
        // instead of working on stale state.
        this.target = null;

        target.cvUserHead = null;
        target.tvUserName = null;
        target.tvDepName = null;
        target.tvOrgName = null;
        target.tvUserTime = null;
        target.titleBarView = null;
        target.lvTime = null;
        target.lvRecord = null;
        target.cvSwipeLy = null;
        target.rlBuy = null;
        target.rlCallDoctor = null;
        target.llBoot = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listener classes.
        view2131298876.setOnClickListener(null);
        view2131298876 = null;
        view2131298877.setOnClickListener(null);
        view2131298877 = null;
    }
}
