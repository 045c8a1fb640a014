/*
 * Binds the settings screen's views to fields of a SettingActivity and sends clicks on five of
 * those views to its onViewClicked method, following ButterKnife's Unbinder contract. The
 * constructor looks up each view by id under a source view and stores it on the activity. For each
 * clickable view it also keeps its own reference, so that unbind can later detach the listener.
 * unbind is meant to run once, after construction: it clears the activity's fields and the
 * listeners, and a second call throws.
 */
package com.garvevo.Regionalization.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.TitleBarView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, which is also how a repeated
   * unbind is detected.
   */
  private SettingActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view. The four View fields
   * below serve the same purpose for the other clickable views.
   */
  private View view2131299372;

  private View view2131299370;

  private View view2131299371;

  private View view2131299376;

  private View view2131298899;

  /**
   * Uses the window's decor view as the lookup root, so every id below is searched for across the
   * activity's whole window.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent or the view has a different type, and the
   * quoted description names the field in the message. A layout that loses one of these ids
   * therefore fails here at bind time, not later as a null field.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.systemsetTvHotline = Utils.findRequiredViewAsType(source, R.id.systemset_tv_hotline, "field 'systemsetTvHotline'", TextView.class);
    target.systemsetIvHotlinesign = Utils.findRequiredViewAsType(source, R.id.systemset_iv_hotlinesign, "field 'systemsetIvHotlinesign'", ImageView.class);
    // A clickable view is looked up once as a plain View and then cast for the field, so the same
    // instance receives both the field assignment and the listener.
    view = Utils.findRequiredView(source, R.id.systemset_rl_hotlinelayout, "field 'systemsetRlHotlinelayout' and method 'onViewClicked'");
    target.systemsetRlHotlinelayout = Utils.castView(view, R.id.systemset_rl_hotlinelayout, "field 'systemsetRlHotlinelayout'", RelativeLayout.class);
    view2131299372 = view;
    // The debouncing listener ignores rapid repeat clicks and passes the clicked view on, so
    // onViewClicked can tell the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.systemsetTvAboutours = Utils.findRequiredViewAsType(source, R.id.systemset_tv_aboutours, "field 'systemsetTvAboutours'", TextView.class);
    target.systemsetIvAboutourssign = Utils.findRequiredViewAsType(source, R.id.systemset_iv_aboutourssign, "field 'systemsetIvAboutourssign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.systemset_rl_aboutourslayout, "field 'systemsetRlAboutourslayout' and method 'onViewClicked'");
    target.systemsetRlAboutourslayout = Utils.castView(view, R.id.systemset_rl_aboutourslayout, "field 'systemsetRlAboutourslayout'", RelativeLayout.class);
    view2131299370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.systemsetTvChangepassword = Utils.findRequiredViewAsType(source, R.id.systemset_tv_changepassword, "field 'systemsetTvChangepassword'", TextView.class);
    target.systemsetIvChangepasswordsign = Utils.findRequiredViewAsType(source, R.id.systemset_iv_changepasswordsign, "field 'systemsetIvChangepasswordsign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.systemset_rl_changepasswordlayout, "field 'systemsetRlChangepasswordlayout' and method 'onViewClicked'");
    target.systemsetRlChangepasswordlayout = Utils.castView(view, R.id.systemset_rl_changepasswordlayout, "field 'systemsetRlChangepasswordlayout'", RelativeLayout.class);
    view2131299371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // systemsetTvLoginout is a text view that is bound as clickable, unlike the other TextView
    // fields, which are only stored.
    view = Utils.findRequiredView(source, R.id.systemset_tv_loginout, "field 'systemsetTvLoginout' and method 'onViewClicked'");
    target.systemsetTvLoginout = Utils.castView(view, R.id.systemset_tv_loginout, "field 'systemsetTvLoginout'", TextView.class);
    view2131299376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.systemsetLlGooutbuttonlayout = Utils.findRequiredViewAsType(source, R.id.systemset_ll_gooutbuttonlayout, "field 'systemsetLlGooutbuttonlayout'", LinearLayout.class);
    target.systemsetLlMiddlelayout = Utils.findRequiredViewAsType(source, R.id.systemset_ll_middlelayout, "field 'systemsetLlMiddlelayout'", LinearLayout.class);
    target.tvPayPasswrod = Utils.findRequiredViewAsType(source, R.id.tv_pay_passwrod, "field 'tvPayPasswrod'", TextView.class);
    // rlPayPasswrod is the fifth clickable view, and all five share the single onViewClicked
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_pay_passwrod, "field 'rlPayPasswrod' and method 'onViewClicked'");
    target.rlPayPasswrod = Utils.castView(view, R.id.rl_pay_passwrod, "field 'rlPayPasswrod'", RelativeLayout.class);
    view2131298899 = view;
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
    SettingActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of acting on
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the check above catches any later call even if a step
    // below throws.
    this.target = null;

    // Nulls every bound field on the activity, so it no longer holds these views after unbinding.
    target.titleBarView = null;
    target.systemsetTvHotline = null;
    target.systemsetIvHotlinesign = null;
    target.systemsetRlHotlinelayout = null;
    target.systemsetTvAboutours = null;
    target.systemsetIvAboutourssign = null;
    target.systemsetRlAboutourslayout = null;
    target.systemsetTvChangepassword = null;
    target.systemsetIvChangepasswordsign = null;
    target.systemsetRlChangepasswordlayout = null;
    target.systemsetTvLoginout = null;
    target.systemsetLlGooutbuttonlayout = null;
    target.systemsetLlMiddlelayout = null;
    target.tvPayPasswrod = null;
    target.rlPayPasswrod = null;

    // Detaching each listener drops the view's link to the activity, which the anonymous listener
    // captured; the stored view reference is then dropped as well.
    view2131299372.setOnClickListener(null);
    view2131299372 = null;
    view2131299370.setOnClickListener(null);
    view2131299370 = null;
    view2131299371.setOnClickListener(null);
    view2131299371 = null;
    view2131299376.setOnClickListener(null);
    view2131299376 = null;
    view2131298899.setOnClickListener(null);
    view2131298899 = null;
  }
}
