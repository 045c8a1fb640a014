/*
 * Connects an AppointmentToFaceDiagnosisActivity to its views. The constructor finds each required
 * view under a root view and stores it into the activity's fields. It also routes clicks on the
 * purchase text to the activity's onViewClicked. unbind later reverses both steps. The calls must
 * happen in that order and once each, because unbind clears the stored target and throws if it
 * finds it already cleared.
 */
package com.garvevo.Regionalization.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.TitleBarView;

public class AppointmentToFaceDiagnosisActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind recognises a second
     * call.
     */
    private AppointmentToFaceDiagnosisActivity target;
    /**
     * Kept only so unbind can detach the click listener from the purchase view, the one view here
     * that gets a listener.
     */
    private View view2131296276;

    @UiThread
    public AppointmentToFaceDiagnosisActivity_ViewBinding(AppointmentToFaceDiagnosisActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointmentToFaceDiagnosisActivity_ViewBinding(final AppointmentToFaceDiagnosisActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.a_t_f_d_visit_site_tv_text1 = Utils.findRequiredViewAsType(source, R.id.a_t_f_d_visit_site_tv_text1, "field 'a_t_f_d_visit_site_tv_text1'", TextView.class);
        target.a_t_f_d_visit_site_tv_text2 = Utils.findRequiredViewAsType(source, R.id.a_t_f_d_visit_site_tv_text2, "field 'a_t_f_d_visit_site_tv_text2'", TextView.class);
        target.a_t_f_d_date_of_reservation_listview = Utils.findRequiredViewAsType(source, R.id.a_t_f_d_date_of_reservation_listview, "field 'a_t_f_d_date_of_reservation_listview'", ListView.class);
        // Fetched as a plain View first so one reference serves both the typed field and the
        // listener; the quoted description is only used in the library's error message.
        view = Utils.findRequiredView(source, R.id.a_t_f_d_purchase_tv, "field 'a_t_f_d_purchase_tv' and method 'onViewClicked'");
        target.a_t_f_d_purchase_tv = Utils.castView(view, R.id.a_t_f_d_purchase_tv, "field 'a_t_f_d_purchase_tv'", TextView.class);
        view2131296276 = view;
        // The debouncing listener drops rapid repeat taps, so a burst of taps reaches
        // onViewClicked once, with the tapped view passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ns_layout = Utils.findRequiredViewAsType(source, R.id.ns_layout, "field 'ns_layout'", NestedScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AppointmentToFaceDiagnosisActivity target = this.target;
        // Checked before anything is cleared, so a repeated unbind fails loudly instead of
        // silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.a_t_f_d_visit_site_tv_text1 = null;
        target.a_t_f_d_visit_site_tv_text2 = null;
        target.a_t_f_d_date_of_reservation_listview = null;
        target.a_t_f_d_purchase_tv = null;
        target.ns_layout = null;

        // Removing the listener drops its reference to the activity, so the still-attached view no
        // longer keeps the activity reachable.
        view2131296276.setOnClickListener(null);
        view2131296276 = null;
    }
}
