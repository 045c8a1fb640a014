/*
 * Fills the fields of an ApplyClinicActivity with views found by id under a root view, and routes
 * clicks on the clinic-name row and the help button to the activity's onViewClicked. Each lookup
 * is required: Butter Knife's Utils throws if an id is missing or the view has the wrong type, so
 * the layout must be present before construction. Construct on the UI thread, then call unbind
 * once to null every field and detach both listeners.
 */
package com.garvevo.Regionalization.doctor.clinic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.ArrowRowView;
import com.garvevo.views.CircleImageView;
import com.garvevo.views.TitleBarView;

public class ApplyClinicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as its already-cleared guard.
   */
  private ApplyClinicActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own field is typed
   * ArrowRowView.
   */
  private View doctorClinicNameView;
  private View helpTheClinicButtonView;

  @UiThread
  public ApplyClinicActivity_ViewBinding(ApplyClinicActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyClinicActivity_ViewBinding(final ApplyClinicActivity target, View source) {
    this.target = target;

    // Reused for the two views that need both a typed field and a listener.
    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.doctorClinicHeadImg = Utils.findRequiredViewAsType(source, R.id.doctor_clinic_head_img, "field 'doctorClinicHeadImg'", CircleImageView.class);
    target.doctorClinicDoctorName = Utils.findRequiredViewAsType(source, R.id.doctor_clinic_doctor_name, "field 'doctorClinicDoctorName'", TextView.class);
    target.doctorClinicTypeName = Utils.findRequiredViewAsType(source, R.id.doctor_clinic_type_name, "field 'doctorClinicTypeName'", TextView.class);
    target.doctorClinicDepaName = Utils.findRequiredViewAsType(source, R.id.doctor_clinic_depa_name, "field 'doctorClinicDepaName'", TextView.class);
    target.doctorClinicHospital = Utils.findRequiredViewAsType(source, R.id.doctor_clinic_hospital, "field 'doctorClinicHospital'", TextView.class);
    // The raw View is fetched first because it is needed twice: cast into the field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.doctor_clinic_name, "field 'doctorClinicName' and method 'onViewClicked'");
    target.doctorClinicName = Utils.castView(view, R.id.doctor_clinic_name, "field 'doctorClinicName'", ArrowRowView.class);
    doctorClinicNameView = view;
    // The anonymous listener captures target, so it holds the activity until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both bound views call this same method, so onViewClicked must tell them apart by p0's
        // id.
        target.onViewClicked(p0);
      }
    });
    target.doctorClinicSex = Utils.findRequiredViewAsType(source, R.id.doctor_clinic_sex, "field 'doctorClinicSex'", TextView.class);
    target.doctorClinicAge = Utils.findRequiredViewAsType(source, R.id.doctor_clinic_age, "field 'doctorClinicAge'", TextView.class);
    target.doctorClinicConsultation = Utils.findRequiredViewAsType(source, R.id.doctor_clinic_consultation, "field 'doctorClinicConsultation'", EditText.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", GridView.class);
    view = Utils.findRequiredView(source, R.id.help_the_clinic_button, "field 'helpTheClinicButton' and method 'onViewClicked'");
    target.helpTheClinicButton = Utils.castView(view, R.id.help_the_clinic_button, "field 'helpTheClinicButton'", Button.class);
    helpTheClinicButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClinicConsultationNumber = Utils.findRequiredViewAsType(source, R.id.tv_clinic_consultation_number, "field 'tvClinicConsultationNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyClinicActivity target = this.target;
    // A second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.doctorClinicHeadImg = null;
    target.doctorClinicDoctorName = null;
    target.doctorClinicTypeName = null;
    target.doctorClinicDepaName = null;
    target.doctorClinicHospital = null;
    target.doctorClinicName = null;
    target.doctorClinicSex = null;
    target.doctorClinicAge = null;
    target.doctorClinicConsultation = null;
    target.gvImage = null;
    target.helpTheClinicButton = null;
    target.tvClinicConsultationNumber = null;

    // Removing the listeners drops the captured activity reference from views that may outlive it.
    doctorClinicNameView.setOnClickListener(null);
    doctorClinicNameView = null;
    helpTheClinicButtonView.setOnClickListener(null);
    helpTheClinicButtonView = null;
  }
}
