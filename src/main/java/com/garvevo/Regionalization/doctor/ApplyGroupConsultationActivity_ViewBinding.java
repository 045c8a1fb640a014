/*
 * Binds fifteen views of ApplyGroupConsultationActivity from a source view. Five of them get
 * debouncing click listeners that all call the single target.viewOnClick with the clicked view:
 * the visiting department, submit, visiting date, patient name and upload images views. Those five
 * views are also kept in private fields so that unbind can detach their listeners. unbind then
 * clears every bound field of the activity and the listeners, and it fails on a second call.
 */
package com.garvevo.Regionalization.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.ArrowRowView;
import com.garvevo.views.TitleBarView;

/**
 * Binds the views and clicks of ApplyGroupConsultationActivity (hand-written in the form of the committed bindings).
 */
public class ApplyGroupConsultationActivity_ViewBinding implements Unbinder {

    /**
     * This is set to null by unbind, which makes any repeated unbind throw.
     */
    private ApplyGroupConsultationActivity target;
    /**
     * Each of these holds one of the five clickable views after binding, so unbind can remove its
     * listener even after the activity's own fields are cleared. For example, view2131231258 holds
     * the view_select_visiting_dep view.
     */
    private View view2131231260;
    private View view2131231270;
    private View view2131231262;
    private View view2131231258;
    private View view2131231261;

    @UiThread
    public ApplyGroupConsultationActivity_ViewBinding(ApplyGroupConsultationActivity target) {
        // This searches the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyGroupConsultationActivity_ViewBinding(final ApplyGroupConsultationActivity target, View source) {
        this.target = target;

        // The local variable is reused for each clickable view. One lookup both fills the typed
        // field through castView and gets the listener, and the error message names both the field
        // and the method.
        View view;
        view = Utils.findRequiredView(source, R.id.view_select_visiting_dep, "field 'viewSelectVisitingDep' and method 'viewOnClick'");
        target.viewSelectVisitingDep = Utils.castView(view, R.id.view_select_visiting_dep, "field 'viewSelectVisitingDep'", ArrowRowView.class);
        view2131231258 = view;
        // This listener ignores a second click that arrives before its re-enable post runs on the
        // main thread, so a fast double tap reaches viewOnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        // The unit price row is bound for display only and gets no click listener.
        target.viewUnitPrice = Utils.findRequiredViewAsType(source, R.id.view_unit_price, "field 'viewUnitPrice'", ArrowRowView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'viewOnClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view2131231260 = view;
        // Submit uses the same viewOnClick as the other rows, so that method has to tell the
        // clicked views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_visiting_date, "field 'mSelectVisitingDateView' and method 'viewOnClick'");
        target.mSelectVisitingDateView = Utils.castView(view, R.id.view_visiting_date, "field 'mSelectVisitingDateView'", ArrowRowView.class);
        view2131231261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_patient_name, "field 'mSelectPatientNameView' and method 'viewOnClick'");
        target.mSelectPatientNameView = Utils.castView(view, R.id.view_patient_name, "field 'mSelectPatientNameView'", ArrowRowView.class);
        view2131231262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        // The patient sex and age, the selected count, the order sum, the description box and the
        // two counters are display and input views only, with no listener bound here.
        target.mSelectPatientSexView = Utils.findRequiredViewAsType(source, R.id.view_patient_sex, "field 'mSelectPatientSexView'", ArrowRowView.class);
        target.mSelectPatientAgeView = Utils.findRequiredViewAsType(source, R.id.view_patient_age, "field 'mSelectPatientAgeView'", ArrowRowView.class);
        target.mSelecetedCountView = Utils.findRequiredViewAsType(source, R.id.view_selected_count, "field 'mSelecetedCountView'", ArrowRowView.class);
        target.mSelecedOrderSumPrice = Utils.findRequiredViewAsType(source, R.id.view_order_sum, "field 'mSelecedOrderSumPrice'", ArrowRowView.class);
        target.mEditDes = Utils.findRequiredViewAsType(source, R.id.edit_des, "field 'mEditDes'", EditText.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_string_num, "field 'mTvNum'", TextView.class);
        target.mTvUploadCount = Utils.findRequiredViewAsType(source, R.id.tv_upload_count, "field 'mTvUploadCount'", TextView.class);
        // Upload images is the fifth clickable view and is routed to viewOnClick like the others.
        view = Utils.findRequiredView(source, R.id.tv_upload_imgs, "field 'mTvUploadImagesView' and method 'viewOnClick'");
        target.mTvUploadImagesView = Utils.castView(view, R.id.tv_upload_imgs, "field 'mTvUploadImagesView'", TextView.class);
        view2131231270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        // The timeout CheckBox is bound without any listener.
        target.mTimeOutCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_timeout, "field 'mTimeOutCheckBox'", CheckBox.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ApplyGroupConsultationActivity target = this.target;
        // A repeated unbind throws here, because the first unbind has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields stops the activity from holding on to its views after unbind.
        target.viewSelectVisitingDep = null;
        target.viewUnitPrice = null;
        target.tvSubmit = null;
        target.mSelectVisitingDateView = null;
        target.mSelectPatientNameView = null;
        target.mSelectPatientSexView = null;
        target.mSelectPatientAgeView = null;
        target.mSelecetedCountView = null;
        target.mSelecedOrderSumPrice = null;
        target.mEditDes = null;
        target.mTvNum = null;
        target.mTvUploadCount = null;
        target.mTvUploadImagesView = null;
        target.titleBarView = null;
        target.mTimeOutCheckBox = null;

        // Each listener holds the final target, so removing the listeners also breaks the link
        // from the views back to the activity.
        view2131231260.setOnClickListener(null);
        view2131231260 = null;
        view2131231270.setOnClickListener(null);
        view2131231270 = null;
        view2131231262.setOnClickListener(null);
        view2131231262 = null;
        view2131231258.setOnClickListener(null);
        view2131231258 = null;
        view2131231261.setOnClickListener(null);
        view2131231261 = null;
    }
}
