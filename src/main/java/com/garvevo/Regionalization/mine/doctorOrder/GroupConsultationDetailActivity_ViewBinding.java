/*
 * Connects the activity's view fields to the views with matching ids and releases them again on
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * searches under the given source view. Each lookup uses findRequiredViewAsType, which throws if
 * an id is missing or the view is not of the expected class, so the layout must contain every id
 * before binding. unbind clears the fields and may run only once per binding.
 */
package com.garvevo.Regionalization.mine.doctorOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.CircleImageView;
import com.garvevo.views.TitleBarView;

public class GroupConsultationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null; the null is what marks the binding as already cleared.
   */
  private GroupConsultationDetailActivity target;

  @UiThread
  public GroupConsultationDetailActivity_ViewBinding(GroupConsultationDetailActivity target) {
    // The decor view is the root of the whole window, so it only finds these ids once the
    // activity's layout has been inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupConsultationDetailActivity_ViewBinding(GroupConsultationDetailActivity target,
      View source) {
    this.target = target;

    // Any lookup that fails throws right away and leaves the fields after it unassigned.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.cvUserHead = Utils.findRequiredViewAsType(source, R.id.cv_user_head, "field 'cvUserHead'", CircleImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
    target.tvDepName = Utils.findRequiredViewAsType(source, R.id.tv_dep_name, "field 'tvDepName'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'tvUserTime'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'tvUserAge'", TextView.class);
    target.tvClinicTime = Utils.findRequiredViewAsType(source, R.id.tv_clinic_time, "field 'tvClinicTime'", TextView.class);
    target.tvIllnessDescription = Utils.findRequiredViewAsType(source, R.id.tv_illness_description, "field 'tvIllnessDescription'", TextView.class);
    target.lvImageLayout = Utils.findRequiredViewAsType(source, R.id.lv_image_layout, "field 'lvImageLayout'", ListView.class);
    // The id recycler_opinion is bound to the field llDoctorOpinion, so the field name and the id
    // differ.
    target.llDoctorOpinion = Utils.findRequiredViewAsType(source, R.id.recycler_opinion, "field 'llDoctorOpinion'", ListView.class);
    target.ivDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_doctor_avatar, "field 'ivDoctorAvatar'", CircleImageView.class);
    target.tvOrderResultStaffName = Utils.findRequiredViewAsType(source, R.id.tv_order_result_staff_name, "field 'tvOrderResultStaffName'", TextView.class);
    target.tvDepType = Utils.findRequiredViewAsType(source, R.id.tv_dep_type, "field 'tvDepType'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvResultTime = Utils.findRequiredViewAsType(source, R.id.tv_result_time, "field 'tvResultTime'", TextView.class);
    target.tvResultContent = Utils.findRequiredViewAsType(source, R.id.tv_result_content, "field 'tvResultContent'", TextView.class);
    target.layoutDoctorResult = Utils.findRequiredViewAsType(source, R.id.layout_doctor_result, "field 'layoutDoctorResult'", LinearLayout.class);
    target.llRecyclerOpinion = Utils.findRequiredViewAsType(source, R.id.ll_recycler_opinion, "field 'llRecyclerOpinion'", LinearLayout.class);
    target.rlBoot = Utils.findRequiredViewAsType(source, R.id.rl_boot, "field 'rlBoot'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.gvService = Utils.findRequiredViewAsType(source, R.id.gv_service, "field 'gvService'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupConsultationDetailActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer references the activity once unbind
    // finishes.
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbind.
    target.titleBarView = null;
    target.cvUserHead = null;
    target.ivType = null;
    target.tvStaffName = null;
    target.tvDepName = null;
    target.tvOrgName = null;
    target.tvUserTime = null;
    target.tvUserName = null;
    target.tvUserSex = null;
    target.tvUserAge = null;
    target.tvClinicTime = null;
    target.tvIllnessDescription = null;
    target.lvImageLayout = null;
    target.llDoctorOpinion = null;
    target.ivDoctorAvatar = null;
    target.tvOrderResultStaffName = null;
    target.tvDepType = null;
    target.tvHospital = null;
    target.tvResult = null;
    target.tvResultTime = null;
    target.tvResultContent = null;
    target.layoutDoctorResult = null;
    target.llRecyclerOpinion = null;
    target.rlBoot = null;
    target.tvContent = null;
    target.gvService = null;
  }
}
