/*
 * Looks up every view that RewardMainActivity needs from the inflated layout, assigns each one to
 * the matching activity field, and routes clicks on five of those views to the activity's single
 * onViewClicked handler. The constructor does all the binding in one pass, and each lookup throws
 * at once if a required view is missing or has the wrong type. The five clickable views are also
 * kept in this object's own fields so that unbind() can detach their listeners later. unbind()
 * clears the activity's fields and listeners and may run only once per binding, because the second
 * call throws.
 */
package com.garvevo.Regionalization.mine.reward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.CircleImageView;
import com.garvevo.views.TitleBarView;

public class RewardMainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); unbind() sets it to null, and a later call reads that null
   * as "already cleared" and fails instead of touching fields twice.
   */
  private RewardMainActivity target;

  /**
   * Holds the clickable views (three more follow, plus the go-pay button) so that unbind() can
   * still reach them after the activity's fields are nulled and remove their listeners.
   */
  private View view2131298847;

  private View view2131298840;

  private View view2131298839;

  private View view2131298841;

  private View view2131298828;

  @UiThread
  public RewardMainActivity_ViewBinding(RewardMainActivity target) {
    // Uses the window's decor view as the lookup root so that the whole activity hierarchy is
    // searched. setContentView must already have run, or the required lookups below find nothing
    // and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardMainActivity_ViewBinding(final RewardMainActivity target, View source) {
    this.target = target;

    // Shared temporary for the clickable views: each is found untyped first, so it can be stored
    // and given a listener, and only then cast for the activity field.
    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.rewardmainRlStaffimglayout = Utils.findRequiredViewAsType(source, R.id.rewardmain_rl_staffimglayout, "field 'rewardmainRlStaffimglayout'", RelativeLayout.class);
    target.rewardmainTvStaffname = Utils.findRequiredViewAsType(source, R.id.rewardmain_tv_staffname, "field 'rewardmainTvStaffname'", TextView.class);
    target.rewardmainTvStafflevel = Utils.findRequiredViewAsType(source, R.id.rewardmain_tv_stafflevel, "field 'rewardmainTvStafflevel'", TextView.class);
    target.rewardmainTvStaffprompt = Utils.findRequiredViewAsType(source, R.id.rewardmain_tv_staffprompt, "field 'rewardmainTvStaffprompt'", TextView.class);
    target.rewardmainIvThumbsupimg = Utils.findRequiredViewAsType(source, R.id.rewardmain_iv_thumbsupimg, "field 'rewardmainIvThumbsupimg'", ImageView.class);
    target.rewardmainTvThumbsup = Utils.findRequiredViewAsType(source, R.id.rewardmain_tv_thumbsup, "field 'rewardmainTvThumbsup'", TextView.class);
    // The description names both the field and the handler method, so the exception raised for a
    // missing view points at both.
    view = Utils.findRequiredView(source, R.id.rewardmain_rl_thumbsuplayout, "field 'rewardmainRlThumbsuplayout' and method 'onViewClicked'");
    target.rewardmainRlThumbsuplayout = Utils.castView(view, R.id.rewardmain_rl_thumbsuplayout, "field 'rewardmainRlThumbsuplayout'", RelativeLayout.class);
    view2131298847 = view;
    // A debouncing listener drops a repeat click that arrives before the previous one has been
    // processed on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward to the same handler, so onViewClicked must tell the sources
        // apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.rewardmainIvFlowersimg = Utils.findRequiredViewAsType(source, R.id.rewardmain_iv_flowersimg, "field 'rewardmainIvFlowersimg'", ImageView.class);
    target.rewardmainTvFlowers = Utils.findRequiredViewAsType(source, R.id.rewardmain_tv_flowers, "field 'rewardmainTvFlowers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rewardmain_rl_flowerslayout, "field 'rewardmainRlFlowerslayout' and method 'onViewClicked'");
    target.rewardmainRlFlowerslayout = Utils.castView(view, R.id.rewardmain_rl_flowerslayout, "field 'rewardmainRlFlowerslayout'", RelativeLayout.class);
    view2131298840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rewardmainIvBannerimg = Utils.findRequiredViewAsType(source, R.id.rewardmain_iv_bannerimg, "field 'rewardmainIvBannerimg'", ImageView.class);
    target.rewardmainTvBanner = Utils.findRequiredViewAsType(source, R.id.rewardmain_tv_banner, "field 'rewardmainTvBanner'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rewardmain_rl_bannerlayout, "field 'rewardmainRlBannerlayout' and method 'onViewClicked'");
    target.rewardmainRlBannerlayout = Utils.castView(view, R.id.rewardmain_rl_bannerlayout, "field 'rewardmainRlBannerlayout'", RelativeLayout.class);
    view2131298839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rewardmainIvGoldimg = Utils.findRequiredViewAsType(source, R.id.rewardmain_iv_goldimg, "field 'rewardmainIvGoldimg'", ImageView.class);
    target.rewardmainTvGold = Utils.findRequiredViewAsType(source, R.id.rewardmain_tv_gold, "field 'rewardmainTvGold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rewardmain_rl_goldlayout, "field 'rewardmainRlGoldlayout' and method 'onViewClicked'");
    target.rewardmainRlGoldlayout = Utils.castView(view, R.id.rewardmain_rl_goldlayout, "field 'rewardmainRlGoldlayout'", RelativeLayout.class);
    view2131298841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rewardmainRlRewardlayout = Utils.findRequiredViewAsType(source, R.id.rewardmain_rl_rewardlayout, "field 'rewardmainRlRewardlayout'", RelativeLayout.class);
    target.rewardmainTvStaffpromptinfo = Utils.findRequiredViewAsType(source, R.id.rewardmain_tv_staffpromptinfo, "field 'rewardmainTvStaffpromptinfo'", TextView.class);
    target.rewardmainTvTotalprice = Utils.findRequiredViewAsType(source, R.id.rewardmain_tv_totalprice, "field 'rewardmainTvTotalprice'", TextView.class);
    // The go-pay control is the one clickable view cast to Button; the other four are
    // RelativeLayouts, and castView throws if the layout declares a different type.
    view = Utils.findRequiredView(source, R.id.rewardmain_bu_gopay, "field 'rewardmainBuGopay' and method 'onViewClicked'");
    target.rewardmainBuGopay = Utils.castView(view, R.id.rewardmain_bu_gopay, "field 'rewardmainBuGopay'", Button.class);
    view2131298828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rewardmainLlGopaylayout = Utils.findRequiredViewAsType(source, R.id.rewardmain_ll_gopaylayout, "field 'rewardmainLlGopaylayout'", LinearLayout.class);
    target.rewardmainIvPromptimg = Utils.findRequiredViewAsType(source, R.id.rewardmain_iv_promptimg, "field 'rewardmainIvPromptimg'", ImageView.class);
    target.rewardmainTvPrompt = Utils.findRequiredViewAsType(source, R.id.rewardmain_tv_prompt, "field 'rewardmainTvPrompt'", TextView.class);
    target.rewardmainRlPromptlayout = Utils.findRequiredViewAsType(source, R.id.rewardmain_rl_promptlayout, "field 'rewardmainRlPromptlayout'", RelativeLayout.class);
    target.rewardmainIvListviewnullimg = Utils.findRequiredViewAsType(source, R.id.rewardmain_iv_listviewnullimg, "field 'rewardmainIvListviewnullimg'", ImageView.class);
    target.rewardmainTvListviewnulltxt = Utils.findRequiredViewAsType(source, R.id.rewardmain_tv_listviewnulltxt, "field 'rewardmainTvListviewnulltxt'", TextView.class);
    target.rewardmainRlListviewimglayout = Utils.findRequiredViewAsType(source, R.id.rewardmain_rl_listviewimglayout, "field 'rewardmainRlListviewimglayout'", RelativeLayout.class);
    target.rewardmainLvRewardlist = Utils.findRequiredViewAsType(source, R.id.rewardmain_lv_rewardlist, "field 'rewardmainLvRewardlist'", ListView.class);
    target.rewardmainRlListviewlayout = Utils.findRequiredViewAsType(source, R.id.rewardmain_rl_listviewlayout, "field 'rewardmainRlListviewlayout'", RelativeLayout.class);
    target.rewardmainLlMiddlelayout = Utils.findRequiredViewAsType(source, R.id.rewardmain_ll_middlelayout, "field 'rewardmainLlMiddlelayout'", LinearLayout.class);
    // Bound to the custom CircleImageView type, so the layout element with this id must be that
    // class or a subclass.
    target.rewardmainIvStaffimg = Utils.findRequiredViewAsType(source, R.id.rewardmain_iv_staffimg, "field 'rewardmainIvStaffimg'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local first, so the activity can still be cleaned up after the field
    // is cleared on the next lines.
    RewardMainActivity target = this.target;
    // Calling unbind() a second time on the same binding throws, so the owner must call it once,
    // typically when the activity is torn down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree; any code that
    // reads these fields after unbind() gets null.
    target.titleBarView = null;
    target.rewardmainRlStaffimglayout = null;
    target.rewardmainTvStaffname = null;
    target.rewardmainTvStafflevel = null;
    target.rewardmainTvStaffprompt = null;
    target.rewardmainIvThumbsupimg = null;
    target.rewardmainTvThumbsup = null;
    target.rewardmainRlThumbsuplayout = null;
    target.rewardmainIvFlowersimg = null;
    target.rewardmainTvFlowers = null;
    target.rewardmainRlFlowerslayout = null;
    target.rewardmainIvBannerimg = null;
    target.rewardmainTvBanner = null;
    target.rewardmainRlBannerlayout = null;
    target.rewardmainIvGoldimg = null;
    target.rewardmainTvGold = null;
    target.rewardmainRlGoldlayout = null;
    target.rewardmainRlRewardlayout = null;
    target.rewardmainTvStaffpromptinfo = null;
    target.rewardmainTvTotalprice = null;
    target.rewardmainBuGopay = null;
    target.rewardmainLlGopaylayout = null;
    target.rewardmainIvPromptimg = null;
    target.rewardmainTvPrompt = null;
    target.rewardmainRlPromptlayout = null;
    target.rewardmainIvListviewnullimg = null;
    target.rewardmainTvListviewnulltxt = null;
    target.rewardmainRlListviewimglayout = null;
    target.rewardmainLvRewardlist = null;
    target.rewardmainRlListviewlayout = null;
    target.rewardmainLlMiddlelayout = null;
    target.rewardmainIvStaffimg = null;

    // The anonymous listeners capture the activity, so clearing them breaks the reference from
    // each view back to the activity before the fields themselves are dropped.
    view2131298847.setOnClickListener(null);
    view2131298847 = null;
    view2131298840.setOnClickListener(null);
    view2131298840 = null;
    view2131298839.setOnClickListener(null);
    view2131298839 = null;
    view2131298841.setOnClickListener(null);
    view2131298841 = null;
    view2131298828.setOnClickListener(null);
    view2131298828 = null;
  }
}
