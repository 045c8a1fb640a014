/*
 * Binds eleven views of DoctorMainActivity from a source view. Seven ImageViews get debouncing
 * click listeners that all call the single target.onViewClicked with the clicked view: back, card
 * arrow, graphic, phone, eye, surgery and gynaecology. The two LinearLayouts and the two
 * RecyclerViews are bound without listeners. The seven clickable views are kept in private fields
 * so unbind can detach their listeners after clearing the activity's fields, and a second unbind
 * throws.
 */
package com.garvevo.Regionalization.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;

/**
 * Binds the views and clicks of DoctorMainActivity (hand-written in the form of the committed bindings).
 */
public class DoctorMainActivity_ViewBinding implements Unbinder {

    /**
     * This is set to null by unbind, which makes any repeated unbind fail.
     */
    private DoctorMainActivity target;
    /**
     * Each of these holds one clickable view, for example view2131231372 holds
     * doctor_main_iv_back. They exist only so unbind can remove the listeners.
     */
    private View view2131231372;
    private View view2131231373;
    private View view2131231374;
    private View view2131231375;
    private View view2131231376;
    private View view2131231377;
    private View view2131231378;

    @UiThread
    public DoctorMainActivity_ViewBinding(DoctorMainActivity target) {
        // This looks the views up in the window's decor view, so it must run after the content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoctorMainActivity_ViewBinding(final DoctorMainActivity target, View source) {
        this.target = target;

        // The same local variable serves each clickable view. One findRequiredView lookup fills
        // the typed field through castView and also receives the listener.
        View view;
        // This throws if the id is missing, and the message names both the field and the
        // onViewClicked method.
        view = Utils.findRequiredView(source, R.id.doctor_main_iv_back, "field 'doctorMainIvBack' and method 'onViewClicked'");
        target.doctorMainIvBack = Utils.castView(view, R.id.doctor_main_iv_back, "field 'doctorMainIvBack'", ImageView.class);
        view2131231372 = view;
        // All seven views share onViewClicked, so that handler has to branch on the clicked view's
        // id. The debouncing listener drops a second click that arrives before its re-enable post
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.doctor_main_cardarrow, "field 'doctorMainCardarrow' and method 'onViewClicked'");
        target.doctorMainCardarrow = Utils.castView(view, R.id.doctor_main_cardarrow, "field 'doctorMainCardarrow'", ImageView.class);
        view2131231373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.doctor_main_dovtorgraphic, "field 'doctorMainDovtorgraphic' and method 'onViewClicked'");
        target.doctorMainDovtorgraphic = Utils.castView(view, R.id.doctor_main_dovtorgraphic, "field 'doctorMainDovtorgraphic'", ImageView.class);
        view2131231374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.doctor_main_doctorphone, "field 'doctorMainDoctorphone' and method 'onViewClicked'");
        target.doctorMainDoctorphone = Utils.castView(view, R.id.doctor_main_doctorphone, "field 'doctorMainDoctorphone'", ImageView.class);
        view2131231375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.doctor_main_eye, "field 'doctorMainEye' and method 'onViewClicked'");
        target.doctorMainEye = Utils.castView(view, R.id.doctor_main_eye, "field 'doctorMainEye'", ImageView.class);
        view2131231376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.doctor_main_surgery, "field 'doctorMainSurgery' and method 'onViewClicked'");
        target.doctorMainSurgery = Utils.castView(view, R.id.doctor_main_surgery, "field 'doctorMainSurgery'", ImageView.class);
        view2131231377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.doctor_main_gynaecology, "field 'doctorMainGynaecology' and method 'onViewClicked'");
        target.doctorMainGynaecology = Utils.castView(view, R.id.doctor_main_gynaecology, "field 'doctorMainGynaecology'", ImageView.class);
        view2131231378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // doctorMainViewpager is bound as a LinearLayout, so the view with this id must be a
        // LinearLayout or the cast throws.
        target.doctorMainViewGroup = Utils.findRequiredViewAsType(source, R.id.doctor_main_view_group, "field 'doctorMainViewGroup'", LinearLayout.class);
        target.doctorMainViewpager = Utils.findRequiredViewAsType(source, R.id.doctor_main_viewpager, "field 'doctorMainViewpager'", LinearLayout.class);
        // Both RecyclerViews are only looked up here; nothing in this binding sets their adapters
        // or layout managers.
        target.doctorMainLinearRecyc = Utils.findRequiredViewAsType(source, R.id.doctor_main_linear_recyc, "field 'doctorMainLinearRecyc'", RecyclerView.class);
        target.doctorMainGridRecycler = Utils.findRequiredViewAsType(source, R.id.doctor_main_grid_recycler, "field 'doctorMainGridRecycler'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DoctorMainActivity target = this.target;
        // A second unbind reaches a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the activity from holding its views after unbind.
        target.doctorMainIvBack = null;
        target.doctorMainCardarrow = null;
        target.doctorMainDovtorgraphic = null;
        target.doctorMainDoctorphone = null;
        target.doctorMainEye = null;
        target.doctorMainSurgery = null;
        target.doctorMainGynaecology = null;
        target.doctorMainViewGroup = null;
        target.doctorMainViewpager = null;
        target.doctorMainLinearRecyc = null;
        target.doctorMainGridRecycler = null;

        // Each listener holds the final target, so detaching the listeners also breaks the link
        // from the views back to the activity.
        view2131231372.setOnClickListener(null);
        view2131231372 = null;
        view2131231373.setOnClickListener(null);
        view2131231373 = null;
        view2131231374.setOnClickListener(null);
        view2131231374 = null;
        view2131231375.setOnClickListener(null);
        view2131231375 = null;
        view2131231376.setOnClickListener(null);
        view2131231376 = null;
        view2131231377.setOnClickListener(null);
        view2131231377 = null;
        view2131231378.setOnClickListener(null);
        view2131231378 = null;
    }
}
