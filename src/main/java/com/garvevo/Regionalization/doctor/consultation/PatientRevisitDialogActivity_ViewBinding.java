/*
 * Binds the revisit dialog screen's views into the activity's fields. Four views (rlLayout, tvAdd,
 * rlTime and tvPay) also get a debounced click listener that calls the activity's onViewClicked.
 * The user name text, user time text and edit box are bound without listeners. unbind nulls all
 * seven activity fields and then detaches the four listeners through this class's own view fields.
 * unbind may be called only once.
 */
package com.garvevo.Regionalization.doctor.consultation;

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

/**
 * Binds the views and clicks of PatientRevisitDialogActivity (hand-written in the form of the committed bindings).
 */
public class PatientRevisitDialogActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value makes a further unbind throw.
     */
    private PatientRevisitDialogActivity target;
    /**
     * Kept solely so unbind can clear this view's listener. The other three View fields play the
     * same role for tvAdd, rlTime and tvPay.
     */
    private View view2131233371;
    private View view2131231417;
    private View view2131231416;
    private View view2131231419;

    @UiThread
    public PatientRevisitDialogActivity_ViewBinding(PatientRevisitDialogActivity target) {
        // Searches the activity's decor view, which holds the content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PatientRevisitDialogActivity_ViewBinding(final PatientRevisitDialogActivity target, View source) {
        this.target = target;

        View view;
        // rlLayout is looked up by the rl_layout id; findRequiredView throws naming 'rlLayout' if
        // that id is not present under source.
        view = Utils.findRequiredView(source, R.id.rl_layout, "field 'rlLayout' and method 'onViewClicked'");
        target.rlLayout = Utils.castView(view, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
        view2131233371 = view;
        // The listener captures the final target, so a click arriving after unbind would still
        // reach the activity unless the listener is removed first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        view2131231417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvUserName, tvUserTime and edConxt are only looked up and cast, with no listener
        // attached.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
        target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
        view2131231416 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'tvUserTime'", TextView.class);
        target.edConxt = Utils.findRequiredViewAsType(source, R.id.ed_conxt, "field 'edConxt'", EditText.class);
        // tvPay is the last clickable view bound; its listener also calls onViewClicked, so the
        // activity must switch on the view id.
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
        PatientRevisitDialogActivity target = this.target;
        // unbind may run once; a repeat call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field that the constructor assigned is nulled, so the activity must not read them
        // after unbind.
        target.rlLayout = null;
        target.tvAdd = null;
        target.tvUserName = null;
        target.rlTime = null;
        target.tvUserTime = null;
        target.edConxt = null;
        target.tvPay = null;

        // Each stored view has its listener removed and is then dropped, releasing the captured
        // target.
        view2131233371.setOnClickListener(null);
        view2131233371 = null;
        view2131231417.setOnClickListener(null);
        view2131231417 = null;
        view2131231416.setOnClickListener(null);
        view2131231416 = null;
        view2131231419.setOnClickListener(null);
        view2131231419 = null;
    }
}
