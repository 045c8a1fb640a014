/*
 * Finds five display views and one clickable view of HelpTheClinicActivity and stores them in the
 * activity's fields. A click on tv_clinic goes to the activity's no-argument onViewClicked. unbind
 * undoes all of this: it nulls the fields and detaches the listener, and it may run only once per
 * binding.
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
import com.garvevo.views.CircleImageView;

/**
 * Binds the views and clicks of HelpTheClinicActivity (hand-written in the form of the committed bindings).
 */
public class HelpTheClinicActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled first in unbind, so a second unbind finds null and throws.
     */
    private HelpTheClinicActivity target;
    /**
     * Kept only so unbind can remove the listener from this same view later.
     */
    private View view2131231407;

    @UiThread
    public HelpTheClinicActivity_ViewBinding(HelpTheClinicActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set;
        // otherwise each required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpTheClinicActivity_ViewBinding(final HelpTheClinicActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
        target.mTvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'mTvDoctorTitle'", TextView.class);
        target.mTvHispitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'mTvHispitalName'", TextView.class);
        target.mTvDepName = Utils.findRequiredViewAsType(source, R.id.tv_dep_name, "field 'mTvDepName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_clinic, "method 'onViewClicked'");
        view2131231407 = view;
        // The anonymous listener captures target, which is why unbind must detach it; the
        // debouncing base drops a repeat click that comes before it resets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HelpTheClinicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAvatar = null;
        target.mTvDoctorName = null;
        target.mTvDoctorTitle = null;
        target.mTvHispitalName = null;
        target.mTvDepName = null;

        // Detaching the listener ends the view's hold on the activity through the captured target.
        view2131231407.setOnClickListener(null);
        view2131231407 = null;
    }
}
