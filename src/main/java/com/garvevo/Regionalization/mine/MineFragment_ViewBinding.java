/*
 * Connects a MineFragment to the views of its layout. The constructor searches a root view for
 * each resource id, casts the view found to the widget type the fragment expects and stores it in
 * the fragment's field. Clickable views also get a debouncing listener that sends every click to
 * the fragment's single onViewClicked method, and this binder keeps its own reference to each of
 * them. unbind undoes both steps: it clears the fragment's fields, removes each listener and drops
 * the binder's references. The constructor must finish before the fragment reads any bound field,
 * and unbind may run only once per binding.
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
import com.garvevo.views.CircleImageView;
import com.garvevo.views.ScrollViewExtend;
import com.youth.banner.Banner;

/**
 * Holds the bound fragment plus one View per clicked view; a null target is the marker that unbind
 * has already run.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a second unbind finds null here and
   * throws.
   */
  private MineFragment target;

  /**
   * Each field from here on holds a view that received a click listener. They are kept apart from
   * the fragment's fields so unbind can still reach the views to remove the listeners after it has
   * nulled the fragment's references.
   */
  private View mineIvSignView;
  private View mineRlHyView;
  private View rlHeadView;
  private View mineRlRegrecordView;
  private View mineRlDoctorserviceView;
  private View mineRlCommodityorderView;
  private View mineRlServiceorderlayoutView;
  private View mineRlHealthrecordslayoutView;
  private View mineRlRegcalllayoutView;
  private View mineRlCheckreportlayoutView;
  private View mineRlMyidcardlayoutView;
  private View mineRlMycollectionlayoutView;
  private View mineRlMydoctorlayoutView;
  private View mineRlMyfriendslayoutView;
  private View mineRlAddresslayoutView;
  private View mineRlHelpandopinionlayoutView;
  private View mineRlCustomerservicelayoutView;
  private View mineRlRecommendtofriendslayoutView;
  private View mineRlsystemsetlayoutView;
  private View mymainRlHealthintegrallayoutView;
  private View llMymainCurrencylayoutView;
  private View llMymainEhealthcardlayoutView;
  private View mymainLlTicketlayoutView;
  private View noRzView;
  private View goRzView;
  private View noLqjkkView;
  private View goLqjkkView;
  private View noTmzlqjkkView;
  private View goTmzlqjkkView;
  /**
   * Holds the same view as the fragment's ivQrcode field, kept only for removing its listener.
   */
  private View ivQrcodeView;
  /**
   * The only reference to this view: the fragment has no field for it, only its click route.
   */
  private View llMyhealthreCordView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // Stored for unbind only; the click listeners capture the final parameter instead, so they
    // still reach the fragment after this field is cleared.
    this.target = target;

    // Scratch variable reused for each clickable view between lookup, cast, storing and listener
    // attachment.
    View view;
    // The description names both the field and the method, so the error for a missing view reports
    // both uses of it.
    view = Utils.findRequiredView(source, R.id.mine_iv_sign, "field 'mineIvSign' and method 'onViewClicked'");
    // castView checks the found view against TextView before the assignment; the uncast view is
    // what the binder keeps and listens on.
    target.mineIvSign = Utils.castView(view, R.id.mine_iv_sign, "field 'mineIvSign'", TextView.class);
    // Kept so unbind can clear the listener on the exact view that received it.
    mineIvSignView = view;
    // The library's DebouncingOnClickListener drops a click that arrives before the main thread
    // re-enables clicking after the previous one, so a fast double tap runs the handler once. Its
    // enabled flag is shared by all such listeners, so a tap on a second view in the same moment
    // is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this one handler with the clicked view as its argument,
        // so the handler has to tell the sources apart from the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Views that need only a reference and no click are found and cast in one call.
    // CircleImageView is a project widget, so the layout must declare that type or a subclass at
    // this id.
    target.mineVUserimg = Utils.findRequiredViewAsType(source, R.id.mine_v_userimg, "field 'mineVUserimg'", CircleImageView.class);
    target.mineVVipimg1 = Utils.findRequiredViewAsType(source, R.id.mine_v_vipimg1, "field 'mineVVipimg1'", CircleImageView.class);
    target.mineVVipimg = Utils.findRequiredViewAsType(source, R.id.mine_v_vipimg, "field 'mineVVipimg'", ImageView.class);
    target.mineTvUsername = Utils.findRequiredViewAsType(source, R.id.mine_tv_username, "field 'mineTvUsername'", TextView.class);
    target.mineIvHy = Utils.findRequiredViewAsType(source, R.id.mine_iv_hy, "field 'mineIvHy'", ImageView.class);
    target.mineIvHytext = Utils.findRequiredViewAsType(source, R.id.mine_iv_hytext, "field 'mineIvHytext'", TextView.class);
    target.mineIvHyz = Utils.findRequiredViewAsType(source, R.id.mine_iv_hyz, "field 'mineIvHyz'", ImageView.class);
    // Same sequence as the sign view: find, cast, keep in the binder, then attach the forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.mine_rl_hy, "field 'mineRlHy' and method 'onViewClicked'");
    target.mineRlHy = Utils.castView(view, R.id.mine_rl_hy, "field 'mineRlHy'", RelativeLayout.class);
    mineRlHyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on rl_head also reach onViewClicked through its own listener.
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fetched as a plain View with no cast, so any widget type under this id is accepted.
    target.mineVUserinfotopbg = Utils.findRequiredView(source, R.id.mine_v_userinfotopbg, "field 'mineVUserinfotopbg'");
    target.mineRlUserinfobottombglayout = Utils.findRequiredViewAsType(source, R.id.mine_rl_userinfobottombglayout, "field 'mineRlUserinfobottombglayout'", LinearLayout.class);
    // A cast mismatch is found only at bind time. If the layout changes the element type at this
    // id, construction throws here instead of the code failing to compile.
    target.minetopll = Utils.findRequiredViewAsType(source, R.id.minetopll, "field 'minetopll'", RelativeLayout.class);
    // Most menu rows from here down to the system-settings row share one shape: an icon ImageView,
    // a label TextView, then the clickable RelativeLayout around them that gets the listener.
    target.mineIvRegrecordimg = Utils.findRequiredViewAsType(source, R.id.mine_iv_regrecordimg, "field 'mineIvRegrecordimg'", ImageView.class);
    target.mineTvRegrecord = Utils.findRequiredViewAsType(source, R.id.mine_tv_regrecord, "field 'mineTvRegrecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_rl_regrecord, "field 'mineRlRegrecord' and method 'onViewClicked'");
    target.mineRlRegrecord = Utils.castView(view, R.id.mine_rl_regrecord, "field 'mineRlRegrecord'", RelativeLayout.class);
    mineRlRegrecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineIvDoctorserviceimg = Utils.findRequiredViewAsType(source, R.id.mine_iv_doctorserviceimg, "field 'mineIvDoctorserviceimg'", ImageView.class);
    target.mineTvDoctorservice = Utils.findRequiredViewAsType(source, R.id.mine_tv_doctorservice, "field 'mineTvDoctorservice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_rl_doctorservice, "field 'mineRlDoctorservice' and method 'onViewClicked'");
    target.mineRlDoctorservice = Utils.castView(view, R.id.mine_rl_doctorservice, "field 'mineRlDoctorservice'", RelativeLayout.class);
    mineRlDoctorserviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineIvCommodityorderimg = Utils.findRequiredViewAsType(source, R.id.mine_iv_commodityorderimg, "field 'mineIvCommodityorderimg'", ImageView.class);
    target.mineTvCommodityorder = Utils.findRequiredViewAsType(source, R.id.mine_tv_commodityorder, "field 'mineTvCommodityorder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_rl_commodityorder, "field 'mineRlCommodityorder' and method 'onViewClicked'");
    target.mineRlCommodityorder = Utils.castView(view, R.id.mine_rl_commodityorder, "field 'mineRlCommodityorder'", RelativeLayout.class);
    mineRlCommodityorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row binds only an icon and its clickable layout; no label TextView is looked up for it.
    target.mineIvServiceorderimg = Utils.findRequiredViewAsType(source, R.id.mine_iv_serviceorderimg, "field 'mineIvServiceorderimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_rl_serviceorderlayout, "field 'mineRlServiceorderlayout' and method 'onViewClicked'");
    target.mineRlServiceorderlayout = Utils.castView(view, R.id.mine_rl_serviceorderlayout, "field 'mineRlServiceorderlayout'", RelativeLayout.class);
    mineRlServiceorderlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineIvHealthrecordsimg = Utils.findRequiredViewAsType(source, R.id.mine_iv_healthrecordsimg, "field 'mineIvHealthrecordsimg'", ImageView.class);
    target.mineTvHealthrecords = Utils.findRequiredViewAsType(source, R.id.mine_tv_healthrecords, "field 'mineTvHealthrecords'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_rl_healthrecordslayout, "field 'mineRlHealthrecordslayout' and method 'onViewClicked'");
    target.mineRlHealthrecordslayout = Utils.castView(view, R.id.mine_rl_healthrecordslayout, "field 'mineRlHealthrecordslayout'", RelativeLayout.class);
    mineRlHealthrecordslayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineIvRegcallimg = Utils.findRequiredViewAsType(source, R.id.mine_iv_regcallimg, "field 'mineIvRegcallimg'", ImageView.class);
    target.mineTvRegcall = Utils.findRequiredViewAsType(source, R.id.mine_tv_regcall, "field 'mineTvRegcall'", TextView.class);
    // Same icon, label and clickable-layout sequence as the rows above.
    view = Utils.findRequiredView(source, R.id.mine_rl_regcalllayout, "field 'mineRlRegcalllayout' and method 'onViewClicked'");
    target.mineRlRegcalllayout = Utils.castView(view, R.id.mine_rl_regcalllayout, "field 'mineRlRegcalllayout'", RelativeLayout.class);
    mineRlRegcalllayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineIvCheckreportimg = Utils.findRequiredViewAsType(source, R.id.mine_iv_checkreportimg, "field 'mineIvCheckreportimg'", ImageView.class);
    target.mineTvCheckreport = Utils.findRequiredViewAsType(source, R.id.mine_tv_checkreport, "field 'mineTvCheckreport'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_rl_checkreportlayout, "field 'mineRlCheckreportlayout' and method 'onViewClicked'");
    target.mineRlCheckreportlayout = Utils.castView(view, R.id.mine_rl_checkreportlayout, "field 'mineRlCheckreportlayout'", RelativeLayout.class);
    mineRlCheckreportlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineIvMyidcardimg = Utils.findRequiredViewAsType(source, R.id.mine_iv_myidcardimg, "field 'mineIvMyidcardimg'", ImageView.class);
    target.mineTvMyidcard = Utils.findRequiredViewAsType(source, R.id.mine_tv_myidcard, "field 'mineTvMyidcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_rl_myidcardlayout, "field 'mineRlMyidcardlayout' and method 'onViewClicked'");
    target.mineRlMyidcardlayout = Utils.castView(view, R.id.mine_rl_myidcardlayout, "field 'mineRlMyidcardlayout'", RelativeLayout.class);
    mineRlMyidcardlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineIvMycollectionimg = Utils.findRequiredViewAsType(source, R.id.mine_iv_mycollectionimg, "field 'mineIvMycollectionimg'", ImageView.class);
    target.mineTvMycollection = Utils.findRequiredViewAsType(source, R.id.mine_tv_mycollection, "field 'mineTvMycollection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_rl_mycollectionlayout, "field 'mineRlMycollectionlayout' and method 'onViewClicked'");
    target.mineRlMycollectionlayout = Utils.castView(view, R.id.mine_rl_mycollectionlayout, "field 'mineRlMycollectionlayout'", RelativeLayout.class);
    mineRlMycollectionlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineIvMydoctorimg = Utils.findRequiredViewAsType(source, R.id.mine_iv_mydoctorimg, "field 'mineIvMydoctorimg'", ImageView.class);
    target.mineTvMydoctor = Utils.findRequiredViewAsType(source, R.id.mine_tv_mydoctor, "field 'mineTvMydoctor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_rl_mydoctorlayout, "field 'mineRlMydoctorlayout' and method 'onViewClicked'");
    target.mineRlMydoctorlayout = Utils.castView(view, R.id.mine_rl_mydoctorlayout, "field 'mineRlMydoctorlayout'", RelativeLayout.class);
    mineRlMydoctorlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineIvMyfriendsimg = Utils.findRequiredViewAsType(source, R.id.mine_iv_myfriendsimg, "field 'mineIvMyfriendsimg'", ImageView.class);
    target.mineTvMyfriends = Utils.findRequiredViewAsType(source, R.id.mine_tv_myfriends, "field 'mineTvMyfriends'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_rl_myfriendslayout, "field 'mineRlMyfriendslayout' and method 'onViewClicked'");
    target.mineRlMyfriendslayout = Utils.castView(view, R.id.mine_rl_myfriendslayout, "field 'mineRlMyfriendslayout'", RelativeLayout.class);
    mineRlMyfriendslayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineIvAddressimg = Utils.findRequiredViewAsType(source, R.id.mine_iv_addressimg, "field 'mineIvAddressimg'", ImageView.class);
    target.mineTvAddress = Utils.findRequiredViewAsType(source, R.id.mine_tv_address, "field 'mineTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_rl_addresslayout, "field 'mineRlAddresslayout' and method 'onViewClicked'");
    target.mineRlAddresslayout = Utils.castView(view, R.id.mine_rl_addresslayout, "field 'mineRlAddresslayout'", RelativeLayout.class);
    mineRlAddresslayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineIvHelpandopinionimg = Utils.findRequiredViewAsType(source, R.id.mine_iv_helpandopinionimg, "field 'mineIvHelpandopinionimg'", ImageView.class);
    target.mineTvHelpandopinion = Utils.findRequiredViewAsType(source, R.id.mine_tv_helpandopinion, "field 'mineTvHelpandopinion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_rl_helpandopinionlayout, "field 'mineRlHelpandopinionlayout' and method 'onViewClicked'");
    target.mineRlHelpandopinionlayout = Utils.castView(view, R.id.mine_rl_helpandopinionlayout, "field 'mineRlHelpandopinionlayout'", RelativeLayout.class);
    mineRlHelpandopinionlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineIvCustomerserviceimg = Utils.findRequiredViewAsType(source, R.id.mine_iv_customerserviceimg, "field 'mineIvCustomerserviceimg'", ImageView.class);
    target.mineTvCustomerservice = Utils.findRequiredViewAsType(source, R.id.mine_tv_customerservice, "field 'mineTvCustomerservice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_rl_customerservicelayout, "field 'mineRlCustomerservicelayout' and method 'onViewClicked'");
    target.mineRlCustomerservicelayout = Utils.castView(view, R.id.mine_rl_customerservicelayout, "field 'mineRlCustomerservicelayout'", RelativeLayout.class);
    mineRlCustomerservicelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineIvRecommendtofriendsimg = Utils.findRequiredViewAsType(source, R.id.mine_iv_recommendtofriendsimg, "field 'mineIvRecommendtofriendsimg'", ImageView.class);
    target.mineTvRecommendtofriends = Utils.findRequiredViewAsType(source, R.id.mine_tv_recommendtofriends, "field 'mineTvRecommendtofriends'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_rl_recommendtofriendslayout, "field 'mineRlRecommendtofriendslayout' and method 'onViewClicked'");
    target.mineRlRecommendtofriendslayout = Utils.castView(view, R.id.mine_rl_recommendtofriendslayout, "field 'mineRlRecommendtofriendslayout'", RelativeLayout.class);
    mineRlRecommendtofriendslayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineIvSystemsetimg = Utils.findRequiredViewAsType(source, R.id.mine_iv_systemsetimg, "field 'mineIvSystemsetimg'", ImageView.class);
    target.mineTvSystemset = Utils.findRequiredViewAsType(source, R.id.mine_tv_systemset, "field 'mineTvSystemset'", TextView.class);
    // The id is mine_rlsystemsetlayout, without the underscore after rl that the other rows use,
    // and the layout must contain it spelled exactly this way.
    view = Utils.findRequiredView(source, R.id.mine_rlsystemsetlayout, "field 'mineRlsystemsetlayout' and method 'onViewClicked'");
    target.mineRlsystemsetlayout = Utils.castView(view, R.id.mine_rlsystemsetlayout, "field 'mineRlsystemsetlayout'", RelativeLayout.class);
    mineRlsystemsetlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two scroll-related references follow; neither gets a listener.
    target.mineLlScolllayout = Utils.findRequiredViewAsType(source, R.id.mine_ll_scolllayout, "field 'mineLlScolllayout'", LinearLayout.class);
    // ScrollViewExtend is a project class, and the view found here must be that class or a
    // subclass.
    target.mineVScolllayout = Utils.findRequiredViewAsType(source, R.id.mine_v_scolllayout, "field 'mineVScolllayout'", ScrollViewExtend.class);
    // Although the field name starts with mymainRl, the view is cast to LinearLayout, so the
    // layout must use a LinearLayout or a subclass at this id.
    view = Utils.findRequiredView(source, R.id.mymain_rl_healthintegrallayout, "field 'mymainRlHealthintegrallayout' and method 'onViewClicked'");
    target.mymainRlHealthintegrallayout = Utils.castView(view, R.id.mymain_rl_healthintegrallayout, "field 'mymainRlHealthintegrallayout'", LinearLayout.class);
    mymainRlHealthintegrallayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two more LinearLayout blocks follow the same find, cast, store and listen sequence.
    view = Utils.findRequiredView(source, R.id.ll_mymain_currencylayout, "field 'llMymainCurrencylayout' and method 'onViewClicked'");
    target.llMymainCurrencylayout = Utils.castView(view, R.id.ll_mymain_currencylayout, "field 'llMymainCurrencylayout'", LinearLayout.class);
    llMymainCurrencylayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mymain_ehealthcardlayout, "field 'llMymainEhealthcardlayout' and method 'onViewClicked'");
    target.llMymainEhealthcardlayout = Utils.castView(view, R.id.ll_mymain_ehealthcardlayout, "field 'llMymainEhealthcardlayout'", LinearLayout.class);
    llMymainEhealthcardlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain TextView references for displaying values; none of them is clickable through this
    // binder.
    target.tvHealthMoney = Utils.findRequiredViewAsType(source, R.id.tv_health_money, "field 'tvHealthMoney'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvScjf = Utils.findRequiredViewAsType(source, R.id.tv_scJf, "field 'tvScjf'", TextView.class);
    // One more clickable LinearLayout block, bound the same way as the two above.
    view = Utils.findRequiredView(source, R.id.mymain_ll_ticketlayout, "field 'mymainLlTicketlayout' and method 'onViewClicked'");
    target.mymainLlTicketlayout = Utils.castView(view, R.id.mymain_ll_ticketlayout, "field 'mymainLlTicketlayout'", LinearLayout.class);
    mymainLlTicketlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Banner comes from the com.youth.banner library; only the reference is stored, and nothing in
    // this binder configures it.
    target.bnAv = Utils.findRequiredViewAsType(source, R.id.bn_av, "field 'bnAv'", Banner.class);
    // Here the field names differ from the ids (lts for mine_ll_ts, lrzts for mine_ll_rzts); the
    // description string carries the field name so an error reports the fragment's side.
    target.lts = Utils.findRequiredViewAsType(source, R.id.mine_ll_ts, "field 'lts'", LinearLayout.class);
    target.lrzts = Utils.findRequiredViewAsType(source, R.id.mine_ll_rzts, "field 'lrzts'", LinearLayout.class);
    // From here on the views come in no_ and go_ pairs. Each is a TextView with the same
    // forwarding listener, so the fragment receives them through onViewClicked like the menu rows.
    view = Utils.findRequiredView(source, R.id.no_rz, "field 'norz' and method 'onViewClicked'");
    target.norz = Utils.castView(view, R.id.no_rz, "field 'norz'", TextView.class);
    noRzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_rz, "field 'gorz' and method 'onViewClicked'");
    target.gorz = Utils.castView(view, R.id.go_rz, "field 'gorz'", TextView.class);
    goRzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second group starts with a container LinearLayout without a listener, then its pair of
    // clickable TextViews.
    target.llqjkkts = Utils.findRequiredViewAsType(source, R.id.mine_ll_lqjkkts, "field 'llqjkkts'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.no_lqjkk, "field 'nolqjkk' and method 'onViewClicked'");
    target.nolqjkk = Utils.castView(view, R.id.no_lqjkk, "field 'nolqjkk'", TextView.class);
    noLqjkkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_lqjkk, "field 'golqjkk' and method 'onViewClicked'");
    target.golqjkk = Utils.castView(view, R.id.go_lqjkk, "field 'golqjkk'", TextView.class);
    goLqjkkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Third container-and-pair group, bound in the same order as the previous one.
    target.ltmzlqjkkts = Utils.findRequiredViewAsType(source, R.id.mine_ll_tmzlqjkkts, "field 'ltmzlqjkkts'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.no_tmzlqjkk, "field 'notmzlqjkk' and method 'onViewClicked'");
    target.notmzlqjkk = Utils.castView(view, R.id.no_tmzlqjkk, "field 'notmzlqjkk'", TextView.class);
    noTmzlqjkkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_tmzlqjkk, "field 'gotmzlqjkk' and method 'onViewClicked'");
    target.gotmzlqjkk = Utils.castView(view, R.id.go_tmzlqjkk, "field 'gotmzlqjkk'", TextView.class);
    goTmzlqjkkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two more references without listeners come before the last clickable views.
    target.llqjkkingts = Utils.findRequiredViewAsType(source, R.id.mine_ll_lqjkkingts, "field 'llqjkkingts'", LinearLayout.class);
    target.renzts = Utils.findRequiredViewAsType(source, R.id.renz_ts, "field 'renzts'", TextView.class);
    // Clickable ImageView, held both by the fragment's ivQrcode field and by ivQrcodeView.
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode' and method 'onViewClicked'");
    target.ivQrcode = Utils.castView(view, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    ivQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is only listened on. The description names just the method, no castView follows
    // and no fragment field receives it, so llMyhealthreCordView is its only holder.
    view = Utils.findRequiredView(source, R.id.ll_myhealthre_cord, "method 'onViewClicked'");
    llMyhealthreCordView = view;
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
    // Copied into a local before the field is cleared, so the rest of the method still reaches the
    // fragment while the binder already reads as unbound.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeat call fails straight away even if a later step
    // here throws.
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be collected while the fragment object
    // lives on. Afterwards, fragment code that reads these fields gets null.
    target.mineIvSign = null;
    target.mineVUserimg = null;
    target.mineVVipimg1 = null;
    target.mineVVipimg = null;
    target.mineTvUsername = null;
    target.mineIvHy = null;
    target.mineIvHytext = null;
    target.mineIvHyz = null;
    target.mineRlHy = null;
    target.rlHead = null;
    // Cleared like the typed fields even though it was bound as a plain View.
    target.mineVUserinfotopbg = null;
    target.mineRlUserinfobottombglayout = null;
    target.minetopll = null;
    target.mineIvRegrecordimg = null;
    target.mineTvRegrecord = null;
    target.mineRlRegrecord = null;
    target.mineIvDoctorserviceimg = null;
    target.mineTvDoctorservice = null;
    target.mineRlDoctorservice = null;
    target.mineIvCommodityorderimg = null;
    target.mineTvCommodityorder = null;
    target.mineRlCommodityorder = null;
    target.mineIvServiceorderimg = null;
    target.mineRlServiceorderlayout = null;
    target.mineIvHealthrecordsimg = null;
    target.mineTvHealthrecords = null;
    target.mineRlHealthrecordslayout = null;
    target.mineIvRegcallimg = null;
    target.mineTvRegcall = null;
    target.mineRlRegcalllayout = null;
    target.mineIvCheckreportimg = null;
    target.mineTvCheckreport = null;
    target.mineRlCheckreportlayout = null;
    target.mineIvMyidcardimg = null;
    target.mineTvMyidcard = null;
    target.mineRlMyidcardlayout = null;
    target.mineIvMycollectionimg = null;
    target.mineTvMycollection = null;
    target.mineRlMycollectionlayout = null;
    target.mineIvMydoctorimg = null;
    target.mineTvMydoctor = null;
    target.mineRlMydoctorlayout = null;
    target.mineIvMyfriendsimg = null;
    target.mineTvMyfriends = null;
    target.mineRlMyfriendslayout = null;
    target.mineIvAddressimg = null;
    target.mineTvAddress = null;
    target.mineRlAddresslayout = null;
    target.mineIvHelpandopinionimg = null;
    target.mineTvHelpandopinion = null;
    target.mineRlHelpandopinionlayout = null;
    target.mineIvCustomerserviceimg = null;
    target.mineTvCustomerservice = null;
    target.mineRlCustomerservicelayout = null;
    target.mineIvRecommendtofriendsimg = null;
    target.mineTvRecommendtofriends = null;
    target.mineRlRecommendtofriendslayout = null;
    target.mineIvSystemsetimg = null;
    target.mineTvSystemset = null;
    target.mineRlsystemsetlayout = null;
    target.mineLlScolllayout = null;
    target.mineVScolllayout = null;
    target.mymainRlHealthintegrallayout = null;
    target.llMymainCurrencylayout = null;
    target.llMymainEhealthcardlayout = null;
    target.tvHealthMoney = null;
    target.tvCardNumber = null;
    target.tvScjf = null;
    target.mymainLlTicketlayout = null;
    target.bnAv = null;
    target.lts = null;
    target.lrzts = null;
    target.norz = null;
    target.gorz = null;
    target.llqjkkts = null;
    target.nolqjkk = null;
    target.golqjkk = null;
    target.ltmzlqjkkts = null;
    target.notmzlqjkk = null;
    target.gotmzlqjkk = null;
    target.llqjkkingts = null;
    target.renzts = null;
    // This is the last fragment field; the view kept in llMyhealthreCordView has no fragment field
    // to clear.
    target.ivQrcode = null;

    // Removing each listener matters because every listener captured the fragment itself, and a
    // view still holding one would keep the fragment reachable after unbind. Each pair clears the
    // listener first, then drops the binder's reference, so the view is still reachable when its
    // listener is removed.
    mineIvSignView.setOnClickListener(null);
    mineIvSignView = null;
    mineRlHyView.setOnClickListener(null);
    mineRlHyView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    mineRlRegrecordView.setOnClickListener(null);
    mineRlRegrecordView = null;
    mineRlDoctorserviceView.setOnClickListener(null);
    mineRlDoctorserviceView = null;
    mineRlCommodityorderView.setOnClickListener(null);
    mineRlCommodityorderView = null;
    // The menu-row layouts are released in the same order they were bound.
    mineRlServiceorderlayoutView.setOnClickListener(null);
    mineRlServiceorderlayoutView = null;
    mineRlHealthrecordslayoutView.setOnClickListener(null);
    mineRlHealthrecordslayoutView = null;
    mineRlRegcalllayoutView.setOnClickListener(null);
    mineRlRegcalllayoutView = null;
    mineRlCheckreportlayoutView.setOnClickListener(null);
    mineRlCheckreportlayoutView = null;
    mineRlMyidcardlayoutView.setOnClickListener(null);
    mineRlMyidcardlayoutView = null;
    mineRlMycollectionlayoutView.setOnClickListener(null);
    mineRlMycollectionlayoutView = null;
    mineRlMydoctorlayoutView.setOnClickListener(null);
    mineRlMydoctorlayoutView = null;
    mineRlMyfriendslayoutView.setOnClickListener(null);
    mineRlMyfriendslayoutView = null;
    mineRlAddresslayoutView.setOnClickListener(null);
    mineRlAddresslayoutView = null;
    mineRlHelpandopinionlayoutView.setOnClickListener(null);
    mineRlHelpandopinionlayoutView = null;
    mineRlCustomerservicelayoutView.setOnClickListener(null);
    mineRlCustomerservicelayoutView = null;
    mineRlRecommendtofriendslayoutView.setOnClickListener(null);
    mineRlRecommendtofriendslayoutView = null;
    mineRlsystemsetlayoutView.setOnClickListener(null);
    mineRlsystemsetlayoutView = null;
    // The LinearLayout blocks are released the same way as the RelativeLayout rows.
    mymainRlHealthintegrallayoutView.setOnClickListener(null);
    mymainRlHealthintegrallayoutView = null;
    llMymainCurrencylayoutView.setOnClickListener(null);
    llMymainCurrencylayoutView = null;
    llMymainEhealthcardlayoutView.setOnClickListener(null);
    llMymainEhealthcardlayoutView = null;
    mymainLlTicketlayoutView.setOnClickListener(null);
    mymainLlTicketlayoutView = null;
    // The no_ and go_ TextViews are released the same way, pair by pair.
    noRzView.setOnClickListener(null);
    noRzView = null;
    goRzView.setOnClickListener(null);
    goRzView = null;
    noLqjkkView.setOnClickListener(null);
    noLqjkkView = null;
    goLqjkkView.setOnClickListener(null);
    goLqjkkView = null;
    noTmzlqjkkView.setOnClickListener(null);
    noTmzlqjkkView = null;
    goTmzlqjkkView.setOnClickListener(null);
    goTmzlqjkkView = null;
    // The same view as the fragment's ivQrcode, which was already nulled above; only the binder's
    // reference and listener remain to clear.
    ivQrcodeView.setOnClickListener(null);
    ivQrcodeView = null;
    // The only place this view is released, since the fragment never held a reference to it.
    llMyhealthreCordView.setOnClickListener(null);
    llMyhealthreCordView = null;
  }
}
