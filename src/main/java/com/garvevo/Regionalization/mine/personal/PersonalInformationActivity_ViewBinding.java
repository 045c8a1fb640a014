/*
 * Binds the personal information screen to its activity. The constructor fills sixteen activity
 * fields from the given view tree. Nine are display views: the avatar, the title bar and the texts
 * for nickname, name, ID card, sex, phone, mail and address. The other seven are clickable rows,
 * and each gets a debounced listener that forwards the clicked view to the single onViewClicked.
 * unbind clears every field, removes the seven listeners and may be called only once.
 */
package com.garvevo.Regionalization.mine.personal;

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
import com.garvevo.views.CircleImageView;
import com.garvevo.views.TitleBarView;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  private PersonalInformationActivity target;

  /**
   * The seven row views are kept here, one per listener, because unbind nulls the activity fields
   * before it detaches the listeners and would otherwise lose the views.
   */
  private View view2131233370;
  private View view2131233372;
  private View view2131233374;
  private View view2131233376;
  private View view2131233377;
  private View view2131233379;
  private View view2131233380;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // This is the form used for an activity. The decor view is the search root, so setContentView
    // must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target, View source) {
    this.target = target;

    View view;
    target.cvUserHead = Utils.findRequiredViewAsType(source, R.id.cv_user_head, "field 'cvUserHead'", CircleImageView.class);
    // When the id is missing, findRequiredView throws an exception naming the field and method
    // from this description, so a row removed from the layout breaks binding at once.
    view = Utils.findRequiredView(source, R.id.rl_cv_user_head, "field 'rlCvUserHead' and method 'onViewClicked'");
    target.rlCvUserHead = Utils.castView(view, R.id.rl_cv_user_head, "field 'rlCvUserHead'", RelativeLayout.class);
    view2131233370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row passes its own view, so onViewClicked has to branch on the clicked view to
        // know which row was tapped.
        target.onViewClicked(p0);
      }
    });
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nike_name, "field 'tvNikeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nike_name, "field 'rlNikeName' and method 'onViewClicked'");
    target.rlNikeName = Utils.castView(view, R.id.rl_nike_name, "field 'rlNikeName'", RelativeLayout.class);
    view2131233372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNamecn = Utils.findRequiredViewAsType(source, R.id.tv_namecn, "field 'tvNamecn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    view2131233374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    // tvSex is bound for display only; no click listener is set for it here.
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_idcard, "field 'rlIdcard' and method 'onViewClicked'");
    target.rlIdcard = Utils.castView(view, R.id.rl_idcard, "field 'rlIdcard'", RelativeLayout.class);
    view2131233376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    view2131233377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mail, "field 'rlMail' and method 'onViewClicked'");
    target.rlMail = Utils.castView(view, R.id.rl_mail, "field 'rlMail'", RelativeLayout.class);
    view2131233379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address field is looked up by the ed_address id and cast to EditText, so the view with
    // that id must be an EditText or castView throws.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'tvAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view2131233380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // Nulling this.target before clearing the fields means a repeated unbind throws at this check,
    // instead of failing on the view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the view tree be released while the activity object
    // itself is still referenced.
    target.cvUserHead = null;
    target.rlCvUserHead = null;
    target.titleBarView = null;
    target.tvNikeName = null;
    target.rlNikeName = null;
    target.tvNamecn = null;
    target.rlName = null;
    target.tvIdcard = null;
    target.tvSex = null;
    target.rlIdcard = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.tvMail = null;
    target.rlMail = null;
    target.tvAddress = null;
    target.rlAddress = null;

    // Removing the listeners drops the anonymous listener objects, which hold the activity, so the
    // views no longer reference the activity through them.
    view2131233370.setOnClickListener(null);
    view2131233370 = null;
    view2131233372.setOnClickListener(null);
    view2131233372 = null;
    view2131233374.setOnClickListener(null);
    view2131233374 = null;
    view2131233376.setOnClickListener(null);
    view2131233376 = null;
    view2131233377.setOnClickListener(null);
    view2131233377 = null;
    view2131233379.setOnClickListener(null);
    view2131233379 = null;
    view2131233380.setOnClickListener(null);
    view2131233380 = null;
  }
}
