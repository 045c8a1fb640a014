/*
 * Binds the patient-revisit screen's views into the activity's fields. Seven of them also get a
 * debounced click listener that forwards to the activity's onViewClicked. The title bar, number
 * and price texts, user name and time texts, and the edit box are bound without listeners. Each
 * clickable view is also held in a field of this class, so unbind can clear its listener after
 * nulling the activity's fields. The constructor must run before the activity reads any bound
 * field, and unbind must run exactly once.
 */
package com.garvevo.Regionalization.doctor.consultation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.TitleBarView;

/**
 * Binds the views and clicks of PatientRevisitActivity (hand-written in the form of the committed bindings).
 */
public class PatientRevisitActivity_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind; when it is already null, unbind throws rather than clearing twice.
     */
    private PatientRevisitActivity target;
    /**
     * These seven fields exist only for unbind, which calls setOnClickListener(null) on each one.
     * A clickable view added to the constructor needs a matching field and a matching unbind step.
     */
    private View view2131231410;
    private View view2131231415;
    private View view2131231419;
    private View view2131231413;
    private View view2131231412;
    private View view2131231416;
    private View view2131231417;

    @UiThread
    public PatientRevisitActivity_ViewBinding(PatientRevisitActivity target) {
        // Uses the window's decor view as the search root, so setContentView must have been called
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PatientRevisitActivity_ViewBinding(final PatientRevisitActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up the view and casts it in one call, throwing with the
        // quoted description if the id is missing or the type differs.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        // The clickable views take two steps: findRequiredView gets the view, then castView types
        // it for the field, so the same View can be kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_number_delete, "field 'ivNumberDelete' and method 'onViewClicked'");
        target.ivNumberDelete = Utils.castView(view, R.id.iv_number_delete, "field 'ivNumberDelete'", ImageView.class);
        view2131231410 = view;
        // Every listener in this class calls the same onViewClicked, so the handler must switch on
        // the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_number_add, "field 'ivNumberAdd' and method 'onViewClicked'");
        target.ivNumberAdd = Utils.castView(view, R.id.iv_number_add, "field 'ivNumberAdd'", ImageView.class);
        view2131231412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rlLayout field here is bound from the apr_rl_layout id, not from rl_layout as in the
        // dialog binding.
        view = Utils.findRequiredView(source, R.id.apr_rl_layout, "field 'rlLayout' and method 'onViewClicked'");
        target.rlLayout = Utils.castView(view, R.id.apr_rl_layout, "field 'rlLayout'", RelativeLayout.class);
        view2131231413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // tvPayl and tvPay are separate views with separate ids; both are clickable and both route
        // to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_payl, "field 'tvPayl' and method 'onViewClicked'");
        target.tvPayl = Utils.castView(view, R.id.tv_payl, "field 'tvPayl'", TextView.class);
        view2131231415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
        target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
        view2131231416 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        // tvAdd is bound between the two plain user fields; the order of lookups has no effect on
        // the result, since each uses its own id.
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        view2131231417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'tvUserTime'", TextView.class);
        // edConxt is bound as an EditText without a listener, so the activity reads its text
        // directly.
        target.edConxt = Utils.findRequiredViewAsType(source, R.id.ed_conxt, "field 'edConxt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        view2131231419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PatientRevisitActivity target = this.target;
        // Guards against double unbind, which would otherwise reach the listener fields after they
        // had already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All thirteen fields set by the constructor are nulled here, including the seven that
        // also have listener fields.
        target.titleBarView = null;
        target.ivNumberDelete = null;
        target.tvNumber = null;
        target.ivNumberAdd = null;
        target.rlLayout = null;
        target.tvPrice = null;
        target.tvPayl = null;
        target.rlTime = null;
        target.tvUserName = null;
        target.tvAdd = null;
        target.tvUserTime = null;
        target.edConxt = null;
        target.tvPay = null;

        // Listener removal comes after the fields are nulled and uses this class's own copies,
        // since the activity's fields are already null by this point.
        view2131231410.setOnClickListener(null);
        view2131231410 = null;
        view2131231415.setOnClickListener(null);
        view2131231415 = null;
        view2131231419.setOnClickListener(null);
        view2131231419 = null;
        view2131231413.setOnClickListener(null);
        view2131231413 = null;
        view2131231412.setOnClickListener(null);
        view2131231412 = null;
        view2131231416.setOnClickListener(null);
        view2131231416 = null;
        view2131231417.setOnClickListener(null);
        view2131231417 = null;
    }
}
