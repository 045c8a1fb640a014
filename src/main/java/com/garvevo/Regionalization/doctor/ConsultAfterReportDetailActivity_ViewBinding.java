/*
 * Wires a ConsultAfterReportDetailActivity to its layout. The constructor looks up every required
 * view under a root and assigns the typed views into the activity's fields. It points the clicks
 * of seven views at the single viewOnClick handler. That handler receives the clicked view, so it
 * must tell the seven sources apart itself. unbind clears the activity's fields and detaches the
 * listeners, and may run only once after construction.
 */
package com.garvevo.Regionalization.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.ArrowRowView;
import com.garvevo.views.CircleImageView;

public class ConsultAfterReportDetailActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind nulls it first and uses that to reject a
     * second call.
     */
    private ConsultAfterReportDetailActivity target;
    /**
     * These seven fields hold the clickable views purely so unbind can remove their listeners.
     * Each is assigned in the constructor right after its lookup, and unbind nulls each one.
     */
    private View view2131299992;
    private View view2131299991;
    private View view2131299982;
    private View view2131299983;
    private View view2131299668;
    private View view2131299716;
    private View view2131299613;

    @UiThread
    public ConsultAfterReportDetailActivity_ViewBinding(ConsultAfterReportDetailActivity target) {
        // The decor view covers the whole window, so this form only works after the activity's
        // content has been set; otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsultAfterReportDetailActivity_ViewBinding(final ConsultAfterReportDetailActivity target, View source) {
        this.target = target;
        View view;
        // Each findRequiredViewAsType call throws if the id is absent from the root or the view is
        // not of the given class. The field names inside the quoted strings only shape that error
        // message.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
        target.mTvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'mTvDoctorTitle'", TextView.class);
        target.mTvDepName = Utils.findRequiredViewAsType(source, R.id.tv_dep_name, "field 'mTvDepName'", TextView.class);
        target.mTvHispitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'mTvHispitalName'", TextView.class);
        // A view that needs both a field and a listener is fetched untyped and then cast, so the
        // listener and the field refer to the same object.
        view = Utils.findRequiredView(source, R.id.view_select_patient, "field 'mSelectedPatientView' and method 'viewOnClick'");
        target.mSelectedPatientView = Utils.castView(view, R.id.view_select_patient, "field 'mSelectedPatientView'", ArrowRowView.class);
        view2131299992 = view;
        // Debounced, so fast repeat taps produce one viewOnClick call; the same pattern repeats
        // for every clickable view below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        // The radio group, both radio buttons and both layouts get no listener here, so any
        // reaction to selection must be set up by the activity itself.
        target.mRadioGroupLayout = Utils.findRequiredViewAsType(source, R.id.rg_layout, "field 'mRadioGroupLayout'", RadioGroup.class);
        target.mRadioOutPatientButton = Utils.findRequiredViewAsType(source, R.id.rb_outpatient, "field 'mRadioOutPatientButton'", RadioButton.class);
        target.mRadioInpatientButton = Utils.findRequiredViewAsType(source, R.id.rb_inpatient, "field 'mRadioInpatientButton'", RadioButton.class);
        target.mLLOutPatientLayout = Utils.findRequiredViewAsType(source, R.id.ll_outpatient_layout, "field 'mLLOutPatientLayout'", LinearLayout.class);
        target.mLLInpatientLayout = Utils.findRequiredViewAsType(source, R.id.ll_inpatient_layout, "field 'mLLInpatientLayout'", LinearLayout.class);
        // Second of the seven clickable views; it shares viewOnClick with the others, so adding a
        // new clickable view means handling its id in that method too.
        view = Utils.findRequiredView(source, R.id.view_see_doctor_date, "field 'mArrowSeeDoctorDateView' and method 'viewOnClick'");
        target.mArrowSeeDoctorDateView = Utils.castView(view, R.id.view_see_doctor_date, "field 'mArrowSeeDoctorDateView'", ArrowRowView.class);
        view2131299991 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        target.mEditillNessView = Utils.findRequiredViewAsType(source, R.id.edit_illness, "field 'mEditillNessView'", EditText.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_string_num, "field 'mTvNum'", TextView.class);
        // Both status rows are wired identically; only the id passed in p0 distinguishes them for
        // viewOnClick.
        view = Utils.findRequiredView(source, R.id.view_current_status, "field 'mArrowCurrentStatusView' and method 'viewOnClick'");
        target.mArrowCurrentStatusView = Utils.castView(view, R.id.view_current_status, "field 'mArrowCurrentStatusView'", ArrowRowView.class);
        view2131299982 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_in_hospital_status, "field 'mArrowInHospitalStatus' and method 'viewOnClick'");
        target.mArrowInHospitalStatus = Utils.castView(view, R.id.view_in_hospital_status, "field 'mArrowInHospitalStatus'", ArrowRowView.class);
        view2131299983 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        target.mInpatientValueLayout = Utils.findRequiredViewAsType(source, R.id.ll_inpatient_value_layout, "field 'mInpatientValueLayout'", LinearLayout.class);
        target.mTvOperationTitle = Utils.findRequiredViewAsType(source, R.id.tv_operation_title, "field 'mTvOperationTitle'", TextView.class);
        // This text view is clickable, unlike the title text just above it, so changing the layout
        // must keep this id on the view meant to react to taps.
        view = Utils.findRequiredView(source, R.id.tv_operation_date, "field 'mTvOperationDate' and method 'viewOnClick'");
        target.mTvOperationDate = Utils.castView(view, R.id.tv_operation_date, "field 'mTvOperationDate'", TextView.class);
        view2131299668 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        // The review text is bound both as a field and as a click source, like the operation date
        // above.
        view = Utils.findRequiredView(source, R.id.tv_review, "field 'mTvReview' and method 'viewOnClick'");
        target.mTvReview = Utils.castView(view, R.id.tv_review, "field 'mTvReview'", TextView.class);
        view2131299716 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        target.mGroupSuggestLayout = Utils.findRequiredViewAsType(source, R.id.rg_suggest_layout, "field 'mGroupSuggestLayout'", RadioGroup.class);
        target.mRvUploadView = Utils.findRequiredViewAsType(source, R.id.rv_upload_view, "field 'mRvUploadView'", RecyclerView.class);
        // Only the method is bound here: the commit view has no field on the activity, so this
        // local reference plus the listener field is the sole handle on it.
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'viewOnClick'");
        view2131299613 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ConsultAfterReportDetailActivity target = this.target;
        // A second unbind, or one after construction failed partway, throws here before any field
        // is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field the constructor set lets the views be collected with the layout; any
        // activity code that runs after this sees null fields.
        target.mIvAvatar = null;
        target.mTvDoctorName = null;
        target.mTvDoctorTitle = null;
        target.mTvDepName = null;
        target.mTvHispitalName = null;
        target.mSelectedPatientView = null;
        target.mRadioGroupLayout = null;
        target.mRadioOutPatientButton = null;
        target.mRadioInpatientButton = null;
        target.mLLOutPatientLayout = null;
        target.mLLInpatientLayout = null;
        target.mArrowSeeDoctorDateView = null;
        target.mEditillNessView = null;
        target.mTvNum = null;
        target.mArrowCurrentStatusView = null;
        target.mArrowInHospitalStatus = null;
        target.mInpatientValueLayout = null;
        target.mTvOperationTitle = null;
        target.mTvOperationDate = null;
        target.mTvReview = null;
        target.mGroupSuggestLayout = null;
        target.mRvUploadView = null;

        // Each of the seven listeners is removed and then its field nulled. The list must match
        // the constructor's set of listened views, or a remaining listener keeps the activity
        // reachable.
        view2131299992.setOnClickListener(null);
        view2131299992 = null;
        view2131299991.setOnClickListener(null);
        view2131299991 = null;
        view2131299982.setOnClickListener(null);
        view2131299982 = null;
        view2131299983.setOnClickListener(null);
        view2131299983 = null;
        view2131299668.setOnClickListener(null);
        view2131299668 = null;
        view2131299716.setOnClickListener(null);
        view2131299716 = null;
        view2131299613.setOnClickListener(null);
        view2131299613 = null;
    }
}
