/*
 * Finds the title bar and the pay text of PaySuccessActivity, plus two clickable texts that are
 * both stored as fields and wired to clicks. Both clicks go to one onViewClicked(View), which gets
 * the clicked view. unbind nulls all four fields and detaches both listeners, and throws if called
 * a second time.
 */
package com.garvevo.Regionalization.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.TitleBarView;

/**
 * Binds the views and clicks of PaySuccessActivity (hand-written in the form of the committed bindings).
 */
public class PaySuccessActivity_ViewBinding implements Unbinder {

    private PaySuccessActivity target;
    /**
     * This field and the next hold the two clickable views so unbind can detach exactly the
     * listeners set here.
     */
    private View view2131233373;
    private View view2131233374;

    @UiThread
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        // Uses the decor view as the search root, so the content view must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.tvPayString = Utils.findRequiredViewAsType(source, R.id.tv_pay_string, "field 'tvPayString'", TextView.class);
        // One lookup serves both the field and the click: findRequiredView fetches the view, then
        // castView checks that it is a TextView before it is stored.
        view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
        target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
        view2131233373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, so the single handler can tell tv_order from
                // tv_back_home by its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'tvBackHome' and method 'onViewClicked'");
        target.tvBackHome = Utils.castView(view, R.id.tv_back_home, "field 'tvBackHome'", TextView.class);
        view2131233374 = view;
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
        PaySuccessActivity target = this.target;
        // Guards against a second unbind; target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.tvPayString = null;
        target.tvOrder = null;
        target.tvBackHome = null;

        // Listeners are removed after the fields are cleared; both saved views are still held
        // here, so this cannot hit null on a first unbind.
        view2131233373.setOnClickListener(null);
        view2131233373 = null;
        view2131233374.setOnClickListener(null);
        view2131233374 = null;
    }
}
