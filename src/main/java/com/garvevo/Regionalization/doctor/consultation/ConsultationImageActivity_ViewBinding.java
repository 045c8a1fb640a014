/*
 * Binds the count and price texts, the title bar, and three clickable images or texts of
 * ConsultationImageActivity. All three clicks go to one onViewClicked(View), which gets the
 * clicked view so it can act by id. Each clickable view is both stored as a field and kept here so
 * unbind can detach its listener. unbind runs once: it nulls the six fields, then removes the
 * three listeners.
 */
package com.garvevo.Regionalization.doctor.consultation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.TitleBarView;

/**
 * Binds the views and clicks of ConsultationImageActivity (hand-written in the form of the committed bindings).
 */
public class ConsultationImageActivity_ViewBinding implements Unbinder {

    private ConsultationImageActivity target;
    /**
     * The three saved views line up with iv_number_add, iv_number_delete and tv_pay, in that
     * order.
     */
    private View view2131231412;
    private View view2131231410;
    private View view2131231419;

    @UiThread
    public ConsultationImageActivity_ViewBinding(ConsultationImageActivity target) {
        // Searches from the decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsultationImageActivity_ViewBinding(final ConsultationImageActivity target, View source) {
        this.target = target;

        View view;
        // Fetches the view once for both the field and the click; castView then checks that it is
        // an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_number_add, "field 'ivNumberAdd' and method 'onViewClicked'");
        target.ivNumberAdd = Utils.castView(view, R.id.iv_number_add, "field 'ivNumberAdd'", ImageView.class);
        view2131231412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The same target method serves all three views, so its id check decides what
                // happens.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_number_delete, "field 'ivNumberDelete' and method 'onViewClicked'");
        target.ivNumberDelete = Utils.castView(view, R.id.iv_number_delete, "field 'ivNumberDelete'", ImageView.class);
        view2131231410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Count, price and title bar are only looked up, with no listener; each lookup throws if
        // the view is missing or of another type.
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        // The pay text gets the same handler as the two count buttons.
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
        ConsultationImageActivity target = this.target;
        // Throws on a second unbind, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity drop its view references after unbind.
        target.ivNumberAdd = null;
        target.ivNumberDelete = null;
        target.tvNumber = null;
        target.tvPrice = null;
        target.titleBarView = null;
        target.tvPay = null;

        // Each listener captures target, so detaching all three releases the activity from those
        // views.
        view2131231412.setOnClickListener(null);
        view2131231412 = null;
        view2131231410.setOnClickListener(null);
        view2131231410 = null;
        view2131231419.setOnClickListener(null);
        view2131231419 = null;
    }
}
