/*
 * Connects the views of a layout to fields of a ServiceFragment and sends taps on selected views
 * back to that fragment, following Butter Knife's Unbinder contract. The constructor looks up each
 * id under the given root view, casts the view to the requested class and stores it on the
 * fragment. For each clickable view it also keeps a private reference and installs a listener that
 * calls onViewClicked. unbind undoes all of this: it nulls every fragment field it set, then
 * detaches and drops each listener. The constructor runs first, and unbind may run only once per
 * instance.
 */
package com.garvevo.Regionalization.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.garvevo.R;
import com.garvevo.views.ListViewExtend;
import com.garvevo.views.ScrollViewExtend;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sunsky.marqueeview.MarqueeView;
import com.youth.banner.Banner;

/**
 * Holds two kinds of state: the fragment being bound, and private references to the 36 views that
 * got click listeners. The private references are needed because unbind nulls the fragment's
 * fields before it detaches the listeners, so the fragment could no longer reach those views at
 * that point.
 */
public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and reset to null by unbind. A null here means the binding has
   * already been cleared, which is why a second unbind throws instead of working on the fragment
   * again.
   */
  private ServiceFragment target;

  /**
   * Each of these fields holds the raw View found for one clickable id, so unbind can call
   * setOnClickListener(null) on it. Each points to the same object as the matching fragment field.
   * Each is non-null from the end of the constructor until unbind clears it.
   */
  private View qrcodeView;
  private View searchLayoutView;
  private View messageLayoutView;
  private View regLayoutView;
  private View todayRegLayoutView;
  private View helpLayoutView;
  private View recomServiceMoreView;
  /**
   * One field per numbered image tile in the recomservice group, one to five. Only the tiles
   * themselves take taps; the rows and columns that are bound around them get no listener.
   */
  private View recomServiceOneView;
  private View recomServiceTwoView;
  private View recomServiceThreeView;
  private View recomServiceFourView;
  private View recomServiceFiveView;
  /**
   * Five entries where the whole layout is the tap target. The icon and caption bound next to each
   * one are plain fields with no listener.
   */
  private View regCallLayoutView;
  private View reportCheckLayoutView;
  private View cardManageLayoutView;
  private View triageLayoutView;
  private View healthManageLayoutView;
  private View findOrgView;
  private View findDoctorView;
  /**
   * For the five healthy-service entries the images themselves are clickable, not their service
   * layouts. The function entries just before work the other way round, with the layout as the tap
   * target.
   */
  private View healthyOneServiceView;
  private View healthyTwoServiceView;
  private View healthyThreeServiceView;
  private View healthyFourServiceView;
  private View healthyFiveServiceView;
  /**
   * The two onlyduo images are wired separately from the five recomservice tiles. Each group
   * reports its own view to onViewClicked, and the layout must contain all seven ids.
   */
  private View recomServiceOnlyDuoOneView;
  private View recomServiceOnlyDuoTwoView;
  /**
   * Four commend layouts. Each has an image and a text that are bound without listeners, so the
   * layout alone takes taps for its entry.
   */
  private View commendOneLayoutView;
  private View commendTwoLayoutView;
  private View commendThreeLayoutView;
  private View commendFourLayoutView;
  /**
   * The tap targets for the two post cards. None of the many views bound inside either card gets a
   * listener of its own.
   */
  private View fristPostLayoutView;
  private View secondPostLayoutView;
  /**
   * The bottom prompt layout of the post list. The news section's prompt layout has no counterpart
   * here; in that section the news list layout is the clickable one.
   */
  private View bottomPropmtLayoutView;
  private View newsListLayoutView;
  /**
   * The suspend icon and its close image have separate listeners. onViewClicked therefore receives
   * a different view for each and can tell them apart.
   */
  private View suspendIconCloseView;
  private View suspendIconView;

  /**
   * Needs a root view whose hierarchy contains every id used here. All lookups use the required
   * finders, so the first missing id or wrong type throws IllegalStateException. The constructor
   * then stops: fields and listeners set before that point stay in place, and no binding object
   * exists to undo them. The annotation marks it for the main thread, where view lookups and
   * listener registration belong.
   */
  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    // Stored before any lookup so unbind can find the fragment later. The listeners installed
    // below do not read this field; they capture the final parameter directly, so clearing the
    // field does not stop them.
    this.target = target;

    // A scratch variable reused for every clickable id. It holds the View before the cast, so the
    // same object can be cast into the fragment field, copied into a private field and given a
    // listener.
    View view;
    // The description names both the field and the handler method. Butter Knife puts it into the
    // exception message when the id is not found under source, so a missing view reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.servicemain_iv_qrcode, "field 'servicemainIvQrcode' and method 'onViewClicked'");
    // castView checks the found view against ImageView and stores it on the fragment. If the
    // layout declares a different class at this id, it throws IllegalStateException that names the
    // field, instead of a ClassCastException coming up later in fragment code.
    target.servicemainIvQrcode = Utils.castView(view, R.id.servicemain_iv_qrcode, "field 'servicemainIvQrcode'", ImageView.class);
    // Kept here as a plain View because unbind needs it after the fragment's typed field has been
    // set to null.
    qrcodeView = view;
    // DebouncingOnClickListener keeps one enabled flag shared by all its instances. A tap clears
    // the flag, posts a reset to the main thread and then calls doClick. Any tap on any of these
    // views before that reset runs is ignored. For example, tapping the qrcode and then the search
    // layout in the same main-loop pass runs only the qrcode handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same fragment method with the tapped view. The 36
        // targets have to be told apart inside onViewClicked. p0 is the view the listener was set
        // on, the same object stored in qrcodeView.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, for views that need no raw
    // reference. The search icon gets no listener; only the layout bound next does.
    target.servicemainIvSearch = Utils.findRequiredViewAsType(source, R.id.servicemain_iv_search, "field 'servicemainIvSearch'", ImageView.class);
    // The real tap target for search. Its field name carries an Iv prefix, but it is cast to
    // RelativeLayout. The class argument decides the type, not the name, so the layout must
    // declare a RelativeLayout or a subclass at this id.
    view = Utils.findRequiredView(source, R.id.servicemain_iv_searchlayout, "field 'servicemainIvSearchlayout' and method 'onViewClicked'");
    target.servicemainIvSearchlayout = Utils.castView(view, R.id.servicemain_iv_searchlayout, "field 'servicemainIvSearchlayout'", RelativeLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message icon, bound for the fragment's own use. It has no listener of its own.
    target.servicemainMessageimg = Utils.findRequiredViewAsType(source, R.id.servicemain_messageimg, "field 'servicemainMessageimg'", ImageView.class);
    // The number text is bound as TextView. If the layout changes this id to another view class,
    // the cast fails while the fragment's view is being bound, not later when the count is set.
    target.servicemainMessageimgnumber = Utils.findRequiredViewAsType(source, R.id.servicemain_messageimgnumber, "field 'servicemainMessageimgnumber'", TextView.class);
    // Taps for the message area land on this RelativeLayout. It is stored as messageLayoutView so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.servicemain_rl_messagelayout, "field 'servicemainRlMessagelayout' and method 'onViewClicked'");
    target.servicemainRlMessagelayout = Utils.castView(view, R.id.servicemain_rl_messagelayout, "field 'servicemainRlMessagelayout'", RelativeLayout.class);
    messageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header row container, bound only as a field the fragment can reach. It gets no listener.
    target.servicemainRlToplayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_toplayout, "field 'servicemainRlToplayout'", RelativeLayout.class);
    // The top banner is cast to the Banner class from the youth banner library. A plain ImageView
    // at this id would fail here with IllegalStateException.
    target.servicemainCvServicemaintopad = Utils.findRequiredViewAsType(source, R.id.servicemain_cv_servicemaintopad, "field 'servicemainCvServicemaintopad'", Banner.class);
    // The icon for the reg entry. The clickable part is the reg layout bound next.
    target.servicemainRlRegimg = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_regimg, "field 'servicemainRlRegimg'", ImageView.class);
    // Same three steps as the header views: required lookup, cast to RelativeLayout, then a
    // private copy in regLayoutView before the listener is set.
    view = Utils.findRequiredView(source, R.id.servicemain_rl_reglayout, "field 'servicemainRlReglayout' and method 'onViewClicked'");
    target.servicemainRlReglayout = Utils.castView(view, R.id.servicemain_rl_reglayout, "field 'servicemainRlReglayout'", RelativeLayout.class);
    regLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The today-reg icon; a plain field with no listener.
    target.servicemainRlTodayregimg = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_todayregimg, "field 'servicemainRlTodayregimg'", ImageView.class);
    // Its listener shares the debounce flag with the reg entry. Two fast taps across both entries
    // in one main-loop pass produce a single onViewClicked call.
    view = Utils.findRequiredView(source, R.id.servicemain_rl_todayreglayout, "field 'servicemainRlTodayreglayout' and method 'onViewClicked'");
    target.servicemainRlTodayreglayout = Utils.castView(view, R.id.servicemain_rl_todayreglayout, "field 'servicemainRlTodayreglayout'", RelativeLayout.class);
    todayRegLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The help icon, bound like the other header icons without a listener.
    target.servicemainRlHelpimg = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_helpimg, "field 'servicemainRlHelpimg'", ImageView.class);
    // The help layout is the sixth clickable view, after qrcode, search, message, reg and
    // today-reg. It is the last one before the announcement area.
    view = Utils.findRequiredView(source, R.id.servicemain_rl_helplayout, "field 'servicemainRlHelplayout' and method 'onViewClicked'");
    target.servicemainRlHelplayout = Utils.castView(view, R.id.servicemain_rl_helplayout, "field 'servicemainRlHelplayout'", RelativeLayout.class);
    helpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Containers for the main service area, and for the banner plus that area. Neither is
    // clickable; their classes follow the LinearLayout and RelativeLayout arguments.
    target.servicemainLlMainservicelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_ll_mainservicelayout, "field 'servicemainLlMainservicelayout'", LinearLayout.class);
    target.servicemainRlTopadandmainservicelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_topadandmainservicelayout, "field 'servicemainRlTopadandmainservicelayout'", RelativeLayout.class);
    target.servicemainIvAnnouceimg = Utils.findRequiredViewAsType(source, R.id.servicemain_iv_annouceimg, "field 'servicemainIvAnnouceimg'", ImageView.class);
    // Bound with findRequiredView alone and no cast. Any View subclass at this id passes; only its
    // presence is checked.
    target.servicemainVAnnouceline = Utils.findRequiredView(source, R.id.servicemain_v_annouceline, "field 'servicemainVAnnouceline'");
    // The scrolling announcement uses MarqueeView from the sunsky marquee library, and its type is
    // checked here. Feeding it text is up to the fragment.
    target.servicemainCvAnnouce = Utils.findRequiredViewAsType(source, R.id.servicemain_cv_annouce, "field 'servicemainCvAnnouce'", MarqueeView.class);
    target.servicemainRlAnnoucelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_annoucelayout, "field 'servicemainRlAnnoucelayout'", RelativeLayout.class);
    // The title image and title text of the recomservice header. Only the "more" text after them
    // is wired for taps.
    target.servicemainIvRecomservicetitleimg = Utils.findRequiredViewAsType(source, R.id.servicemain_iv_recomservicetitleimg, "field 'servicemainIvRecomservicetitleimg'", ImageView.class);
    target.servicemainTvRecomservicetitle = Utils.findRequiredViewAsType(source, R.id.servicemain_tv_recomservicetitle, "field 'servicemainTvRecomservicetitle'", TextView.class);
    // A TextView used as a tap target. The cast uses TextView, and the copy in
    // recomServiceMoreView lets unbind detach it even though it is not a layout like the header
    // targets.
    view = Utils.findRequiredView(source, R.id.servicemain_tv_recomservicemore, "field 'servicemainTvRecomservicemore' and method 'onViewClicked'");
    target.servicemainTvRecomservicemore = Utils.castView(view, R.id.servicemain_tv_recomservicemore, "field 'servicemainTvRecomservicemore'", TextView.class);
    recomServiceMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The moreimg image is bound but gets no listener; only the more text does.
    target.servicemainIvRecomservicemoreimg = Utils.findRequiredViewAsType(source, R.id.servicemain_iv_recomservicemoreimg, "field 'servicemainIvRecomservicemoreimg'", ImageView.class);
    // The recomservice title layout, cast to RelativeLayout and kept only as a field.
    target.servicemainRlRecomservicetitlelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_recomservicetitlelayout, "field 'servicemainRlRecomservicetitlelayout'", RelativeLayout.class);
    // The first recomservice tile is an ImageView that is clickable itself. In the header, by
    // contrast, the layout around each icon takes the taps.
    view = Utils.findRequiredView(source, R.id.servicemain_iv_recomserviceone, "field 'servicemainIvRecomserviceone' and method 'onViewClicked'");
    target.servicemainIvRecomserviceone = Utils.castView(view, R.id.servicemain_iv_recomserviceone, "field 'servicemainIvRecomserviceone'", ImageView.class);
    recomServiceOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The left column of the first recomservice row. It is only a container, so it gets a cast to
    // LinearLayout and nothing more.
    target.servicemainLlRecomservicefristleftlayout = Utils.findRequiredViewAsType(source, R.id.servicemain_ll_recomservicefristleftlayout, "field 'servicemainLlRecomservicefristleftlayout'", LinearLayout.class);
    // Tile two follows the same steps as tile one. Each tile has its own private field, so unbind
    // can detach all five separately.
    view = Utils.findRequiredView(source, R.id.servicemain_iv_recomservicetwo, "field 'servicemainIvRecomservicetwo' and method 'onViewClicked'");
    target.servicemainIvRecomservicetwo = Utils.castView(view, R.id.servicemain_iv_recomservicetwo, "field 'servicemainIvRecomservicetwo'", ImageView.class);
    recomServiceTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tile three is wired the same way. It is stored before its listener is set, which keeps the
    // stored field and the listener in step if a later lookup throws.
    view = Utils.findRequiredView(source, R.id.servicemain_iv_recomservicethree, "field 'servicemainIvRecomservicethree' and method 'onViewClicked'");
    target.servicemainIvRecomservicethree = Utils.castView(view, R.id.servicemain_iv_recomservicethree, "field 'servicemainIvRecomservicethree'", ImageView.class);
    recomServiceThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right column and the whole first row, both LinearLayout containers without listeners.
    target.servicemainLlRecomservicefristrightlayout = Utils.findRequiredViewAsType(source, R.id.servicemain_ll_recomservicefristrightlayout, "field 'servicemainLlRecomservicefristrightlayout'", LinearLayout.class);
    target.servicemainLlRecomservicefristlayout = Utils.findRequiredViewAsType(source, R.id.servicemain_ll_recomservicefristlayout, "field 'servicemainLlRecomservicefristlayout'", LinearLayout.class);
    // Tile four starts the second row. Its id must exist even if the fragment never shows that
    // row, because the lookup is required.
    view = Utils.findRequiredView(source, R.id.servicemain_iv_recomservicefour, "field 'servicemainIvRecomservicefour' and method 'onViewClicked'");
    target.servicemainIvRecomservicefour = Utils.castView(view, R.id.servicemain_iv_recomservicefour, "field 'servicemainIvRecomservicefour'", ImageView.class);
    recomServiceFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tile five, the last of the recomservice tiles, wired like the others.
    view = Utils.findRequiredView(source, R.id.servicemain_iv_recomservicefive, "field 'servicemainIvRecomservicefive' and method 'onViewClicked'");
    target.servicemainIvRecomservicefive = Utils.castView(view, R.id.servicemain_iv_recomservicefive, "field 'servicemainIvRecomservicefive'", ImageView.class);
    recomServiceFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second row and the recomservice container as a whole, bound for the fragment's use with
    // no listeners.
    target.servicemainLlRecomservicesecondlayout = Utils.findRequiredViewAsType(source, R.id.servicemain_ll_recomservicesecondlayout, "field 'servicemainLlRecomservicesecondlayout'", LinearLayout.class);
    target.servicemainLlRecomservicelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_ll_recomservicelayout, "field 'servicemainLlRecomservicelayout'", LinearLayout.class);
    // The reg-call entry: its image and caption are plain fields, and the RelativeLayout bound
    // next takes taps for the whole entry.
    target.servicemainIvRegcallimg = Utils.findRequiredViewAsType(source, R.id.servicemain_iv_regcallimg, "field 'servicemainIvRegcallimg'", ImageView.class);
    target.servicemainTvRegcall = Utils.findRequiredViewAsType(source, R.id.servicemain_tv_regcall, "field 'servicemainTvRegcall'", TextView.class);
    // The thirteenth clickable view. Order matters only for which failure shows first when several
    // ids are missing, since the constructor stops at the first exception.
    view = Utils.findRequiredView(source, R.id.servicemain_rl_regcalllayout, "field 'servicemainRlRegcalllayout' and method 'onViewClicked'");
    target.servicemainRlRegcalllayout = Utils.castView(view, R.id.servicemain_rl_regcalllayout, "field 'servicemainRlRegcalllayout'", RelativeLayout.class);
    regCallLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The report-check entry has the same shape as reg-call: an icon, a caption and a clickable
    // RelativeLayout.
    target.servicemainIvReportcheckimg = Utils.findRequiredViewAsType(source, R.id.servicemain_iv_reportcheckimg, "field 'servicemainIvReportcheckimg'", ImageView.class);
    target.servicemainTvReportcheck = Utils.findRequiredViewAsType(source, R.id.servicemain_tv_reportcheck, "field 'servicemainTvReportcheck'", TextView.class);
    // Its layout is stored in reportCheckLayoutView, and the listener is installed once the cast
    // succeeds.
    view = Utils.findRequiredView(source, R.id.servicemain_rl_reportchecklayout, "field 'servicemainRlReportchecklayout' and method 'onViewClicked'");
    target.servicemainRlReportchecklayout = Utils.castView(view, R.id.servicemain_rl_reportchecklayout, "field 'servicemainRlReportchecklayout'", RelativeLayout.class);
    reportCheckLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The card-manage entry has the same shape. The caption must stay a TextView in the layout for
    // its cast to pass.
    target.servicemainIvCardmanageimg = Utils.findRequiredViewAsType(source, R.id.servicemain_iv_cardmanageimg, "field 'servicemainIvCardmanageimg'", ImageView.class);
    target.servicemainTvCardmanage = Utils.findRequiredViewAsType(source, R.id.servicemain_tv_cardmanage, "field 'servicemainTvCardmanage'", TextView.class);
    // The card-manage layout gets a listener, and its private copy is kept for unbind.
    view = Utils.findRequiredView(source, R.id.servicemain_rl_cardmanagelayout, "field 'servicemainRlCardmanagelayout' and method 'onViewClicked'");
    target.servicemainRlCardmanagelayout = Utils.castView(view, R.id.servicemain_rl_cardmanagelayout, "field 'servicemainRlCardmanagelayout'", RelativeLayout.class);
    cardManageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The triage entry, again an icon and a caption bound as plain fields.
    target.servicemainIvTriageimg = Utils.findRequiredViewAsType(source, R.id.servicemain_iv_triageimg, "field 'servicemainIvTriageimg'", ImageView.class);
    target.servicemainTvTriage = Utils.findRequiredViewAsType(source, R.id.servicemain_tv_triage, "field 'servicemainTvTriage'", TextView.class);
    // The triage layout is clickable and is stored in triageLayoutView.
    view = Utils.findRequiredView(source, R.id.servicemain_rl_triagelayout, "field 'servicemainRlTriagelayout' and method 'onViewClicked'");
    target.servicemainRlTriagelayout = Utils.castView(view, R.id.servicemain_rl_triagelayout, "field 'servicemainRlTriagelayout'", RelativeLayout.class);
    triageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The health-manage entry is the fifth and last of the function entries.
    target.servicemainIvHealthmanageimg = Utils.findRequiredViewAsType(source, R.id.servicemain_iv_healthmanageimg, "field 'servicemainIvHealthmanageimg'", ImageView.class);
    target.servicemainTvHealthmanage = Utils.findRequiredViewAsType(source, R.id.servicemain_tv_healthmanage, "field 'servicemainTvHealthmanage'", TextView.class);
    // The health-manage layout is the last of the five function layouts to get a listener.
    view = Utils.findRequiredView(source, R.id.servicemain_rl_healthmanagelayout, "field 'servicemainRlHealthmanagelayout' and method 'onViewClicked'");
    target.servicemainRlHealthmanagelayout = Utils.castView(view, R.id.servicemain_rl_healthmanagelayout, "field 'servicemainRlHealthmanagelayout'", RelativeLayout.class);
    healthManageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container of the five function entries; it is not clickable.
    target.servicemainLlServicefunctionlayout = Utils.findRequiredViewAsType(source, R.id.servicemain_ll_servicefunctionlayout, "field 'servicemainLlServicefunctionlayout'", LinearLayout.class);
    // The find-org image is clicked directly, and its listener calls onViewClicked like the rest.
    view = Utils.findRequiredView(source, R.id.servicemain_iv_findorg, "field 'servicemainIvFindorg' and method 'onViewClicked'");
    target.servicemainIvFindorg = Utils.castView(view, R.id.servicemain_iv_findorg, "field 'servicemainIvFindorg'", ImageView.class);
    findOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The find-doctor image is wired the same way and stored in findDoctorView.
    view = Utils.findRequiredView(source, R.id.servicemain_iv_finddoctor, "field 'servicemainIvFinddoctor' and method 'onViewClicked'");
    target.servicemainIvFinddoctor = Utils.castView(view, R.id.servicemain_iv_finddoctor, "field 'servicemainIvFinddoctor'", ImageView.class);
    findDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The find-images container. After it comes a second banner, which must also be the youth
    // Banner class for its cast to pass.
    target.servicemainLlFindlayout = Utils.findRequiredViewAsType(source, R.id.servicemain_ll_findlayout, "field 'servicemainLlFindlayout'", LinearLayout.class);
    target.servicemainCvServicemainspecialad = Utils.findRequiredViewAsType(source, R.id.servicemain_cv_servicemainspecialad, "field 'servicemainCvServicemainspecialad'", Banner.class);
    // The first healthy-service image is clickable itself. The service layout bound after it has
    // no listener.
    view = Utils.findRequiredView(source, R.id.servicemain_iv_healthyoneserviceimg, "field 'servicemainIvHealthyoneserviceimg' and method 'onViewClicked'");
    target.servicemainIvHealthyoneserviceimg = Utils.castView(view, R.id.servicemain_iv_healthyoneserviceimg, "field 'servicemainIvHealthyoneserviceimg'", ImageView.class);
    healthyOneServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The service layout for the first healthy item, a plain RelativeLayout field.
    target.servicemainRlHealthyoneservicelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_healthyoneservicelayout, "field 'servicemainRlHealthyoneservicelayout'", RelativeLayout.class);
    // The left column of the healthy-service area. The columns are LinearLayout, while each
    // service cell is a RelativeLayout.
    target.servicemainLlMainserviceleftlayout = Utils.findRequiredViewAsType(source, R.id.servicemain_ll_mainserviceleftlayout, "field 'servicemainLlMainserviceleftlayout'", LinearLayout.class);
    // Healthy images two and three are wired like image one, each with its own stored reference.
    view = Utils.findRequiredView(source, R.id.servicemain_iv_healthytwoserviceimg, "field 'servicemainIvHealthytwoserviceimg' and method 'onViewClicked'");
    target.servicemainIvHealthytwoserviceimg = Utils.castView(view, R.id.servicemain_iv_healthytwoserviceimg, "field 'servicemainIvHealthytwoserviceimg'", ImageView.class);
    healthyTwoServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.servicemainRlHealthytwoservicelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_healthytwoservicelayout, "field 'servicemainRlHealthytwoservicelayout'", RelativeLayout.class);
    // Healthy image three gets its listener before its service layout is bound.
    view = Utils.findRequiredView(source, R.id.servicemain_iv_healthythreeserviceimg, "field 'servicemainIvHealthythreeserviceimg' and method 'onViewClicked'");
    target.servicemainIvHealthythreeserviceimg = Utils.castView(view, R.id.servicemain_iv_healthythreeserviceimg, "field 'servicemainIvHealthythreeserviceimg'", ImageView.class);
    healthyThreeServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.servicemainRlHealthythreeservicelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_healthythreeservicelayout, "field 'servicemainRlHealthythreeservicelayout'", RelativeLayout.class);
    // The middle column container, with no listener.
    target.servicemainLlMainservicemiddlelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_ll_mainservicemiddlelayout, "field 'servicemainLlMainservicemiddlelayout'", LinearLayout.class);
    // Healthy images four and five are the last clickable images of this group.
    view = Utils.findRequiredView(source, R.id.servicemain_iv_healthyfourserviceimg, "field 'servicemainIvHealthyfourserviceimg' and method 'onViewClicked'");
    target.servicemainIvHealthyfourserviceimg = Utils.castView(view, R.id.servicemain_iv_healthyfourserviceimg, "field 'servicemainIvHealthyfourserviceimg'", ImageView.class);
    healthyFourServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.servicemainRlHealthyfourservicelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_healthyfourservicelayout, "field 'servicemainRlHealthyfourservicelayout'", RelativeLayout.class);
    // Healthy image five; its stored reference is released last among the healthy group during
    // unbind.
    view = Utils.findRequiredView(source, R.id.servicemain_iv_healthyfiveserviceimg, "field 'servicemainIvHealthyfiveserviceimg' and method 'onViewClicked'");
    target.servicemainIvHealthyfiveserviceimg = Utils.castView(view, R.id.servicemain_iv_healthyfiveserviceimg, "field 'servicemainIvHealthyfiveserviceimg'", ImageView.class);
    healthyFiveServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.servicemainRlHealthyfiveservicelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_healthyfiveservicelayout, "field 'servicemainRlHealthyfiveservicelayout'", RelativeLayout.class);
    // The right column and the healthy-service container as a whole, both structural with no
    // listeners.
    target.servicemainLlMainservicerightlayout = Utils.findRequiredViewAsType(source, R.id.servicemain_ll_mainservicerightlayout, "field 'servicemainLlMainservicerightlayout'", LinearLayout.class);
    target.servicemainLlHealthyservicelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_ll_healthyservicelayout, "field 'servicemainLlHealthyservicelayout'", LinearLayout.class);
    // The first onlyduo image, wired to onViewClicked separately from the recomservice tiles.
    view = Utils.findRequiredView(source, R.id.servicemain_iv_recomserviceonlyduoone, "field 'servicemainIvRecomserviceonlyduoone' and method 'onViewClicked'");
    target.servicemainIvRecomserviceonlyduoone = Utils.castView(view, R.id.servicemain_iv_recomserviceonlyduoone, "field 'servicemainIvRecomserviceonlyduoone'", ImageView.class);
    recomServiceOnlyDuoOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second onlyduo image, stored in recomServiceOnlyDuoTwoView.
    view = Utils.findRequiredView(source, R.id.servicemain_iv_recomserviceonlyduotwo, "field 'servicemainIvRecomserviceonlyduotwo' and method 'onViewClicked'");
    target.servicemainIvRecomserviceonlyduotwo = Utils.castView(view, R.id.servicemain_iv_recomserviceonlyduotwo, "field 'servicemainIvRecomserviceonlyduotwo'", ImageView.class);
    recomServiceOnlyDuoTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container of the onlyduo pair; it gets no listener.
    target.servicemainLlRecomserviceonlyduolayout = Utils.findRequiredViewAsType(source, R.id.servicemain_ll_recomserviceonlyduolayout, "field 'servicemainLlRecomserviceonlyduolayout'", LinearLayout.class);
    // The channel tabs use the design support TabLayout. Only the reference is stored; no
    // tab-selection listener is installed here.
    target.servicemainCvMedicalcirclechanneltab = Utils.findRequiredViewAsType(source, R.id.servicemain_cv_medicalcirclechanneltab, "field 'servicemainCvMedicalcirclechanneltab'", TabLayout.class);
    target.servicemainLlMedicalcirclechannellayout = Utils.findRequiredViewAsType(source, R.id.servicemain_ll_medicalcirclechannellayout, "field 'servicemainLlMedicalcirclechannellayout'", LinearLayout.class);
    // The first commend entry: its image and text are plain fields, and the RelativeLayout after
    // them takes the taps.
    target.servicemainRlCommendoneimg = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_commendoneimg, "field 'servicemainRlCommendoneimg'", ImageView.class);
    target.servicemainRlCommendonetxt = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_commendonetxt, "field 'servicemainRlCommendonetxt'", TextView.class);
    // The commend-one layout is clickable and stored in commendOneLayoutView.
    view = Utils.findRequiredView(source, R.id.servicemain_rl_commendonelayout, "field 'servicemainRlCommendonelayout' and method 'onViewClicked'");
    target.servicemainRlCommendonelayout = Utils.castView(view, R.id.servicemain_rl_commendonelayout, "field 'servicemainRlCommendonelayout'", RelativeLayout.class);
    commendOneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second commend entry has the same image-and-text pair.
    target.servicemainRlCommendtwoimg = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_commendtwoimg, "field 'servicemainRlCommendtwoimg'", ImageView.class);
    target.servicemainRlCommendtwotxt = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_commendtwotxt, "field 'servicemainRlCommendtwotxt'", TextView.class);
    // The commend-two layout gets its listener and private copy.
    view = Utils.findRequiredView(source, R.id.servicemain_rl_commendtwolayout, "field 'servicemainRlCommendtwolayout' and method 'onViewClicked'");
    target.servicemainRlCommendtwolayout = Utils.castView(view, R.id.servicemain_rl_commendtwolayout, "field 'servicemainRlCommendtwolayout'", RelativeLayout.class);
    commendTwoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Despite the Rl prefix, the left commend container is cast to LinearLayout. The class
    // argument, not the name, decides what the layout must declare.
    target.servicemainRlCommendleftlayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_commendleftlayout, "field 'servicemainRlCommendleftlayout'", LinearLayout.class);
    // The third commend entry starts the right-hand group.
    target.servicemainRlCommendthreeimg = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_commendthreeimg, "field 'servicemainRlCommendthreeimg'", ImageView.class);
    target.servicemainRlCommendthreetxt = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_commendthreetxt, "field 'servicemainRlCommendthreetxt'", TextView.class);
    // The commend-three layout is clickable like the first two.
    view = Utils.findRequiredView(source, R.id.servicemain_rl_commendthreelayout, "field 'servicemainRlCommendthreelayout' and method 'onViewClicked'");
    target.servicemainRlCommendthreelayout = Utils.castView(view, R.id.servicemain_rl_commendthreelayout, "field 'servicemainRlCommendthreelayout'", RelativeLayout.class);
    commendThreeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fourth commend entry's image and text.
    target.servicemainRlCommendfourimg = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_commendfourimg, "field 'servicemainRlCommendfourimg'", ImageView.class);
    target.servicemainRlCommendfourtxt = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_commendfourtxt, "field 'servicemainRlCommendfourtxt'", TextView.class);
    // The commend-four layout is the last commend tap target.
    view = Utils.findRequiredView(source, R.id.servicemain_rl_commendfourlayout, "field 'servicemainRlCommendfourlayout' and method 'onViewClicked'");
    target.servicemainRlCommendfourlayout = Utils.castView(view, R.id.servicemain_rl_commendfourlayout, "field 'servicemainRlCommendfourlayout'", RelativeLayout.class);
    commendFourLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right commend container is also cast to LinearLayout even though its name says Rl.
    target.servicemainRlCommendrightlayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_commendrightlayout, "field 'servicemainRlCommendrightlayout'", LinearLayout.class);
    // The video list is a support RecyclerView. No adapter or item listener is set here.
    target.servicemainCvVediorecyclerview = Utils.findRequiredViewAsType(source, R.id.servicemain_cv_vediorecyclerview, "field 'servicemainCvVediorecyclerview'", RecyclerView.class);
    // This begins the first post card. It has three title images (essence, recom, hot), name
    // areas, picture layouts, labels, two product slots and a bottom stats bar, all bound as plain
    // fields. Only the outer card layout gets a listener.
    target.servicemainIvFristposttitleessenceimg = Utils.findRequiredViewAsType(source, R.id.servicemain_iv_fristposttitleessenceimg, "field 'servicemainIvFristposttitleessenceimg'", ImageView.class);
    target.servicemainIvFristposttitlerecomimg = Utils.findRequiredViewAsType(source, R.id.servicemain_iv_fristposttitlerecomimg, "field 'servicemainIvFristposttitlerecomimg'", ImageView.class);
    target.servicemainIvFristposttitlehotimg = Utils.findRequiredViewAsType(source, R.id.servicemain_iv_fristposttitlehotimg, "field 'servicemainIvFristposttitlehotimg'", ImageView.class);
    target.servicemainRlFristposttitleimglayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristposttitleimglayout, "field 'servicemainRlFristposttitleimglayout'", RelativeLayout.class);
    target.servicemainTvFristposttitle = Utils.findRequiredViewAsType(source, R.id.servicemain_tv_fristposttitle, "field 'servicemainTvFristposttitle'", TextView.class);
    target.servicemainRlFristposttitlelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristposttitlelayout, "field 'servicemainRlFristposttitlelayout'", RelativeLayout.class);
    // The post picture is a RoundedImageView from the makeramen library. An ordinary ImageView in
    // the layout would fail this cast.
    target.servicemainIvFristpostimg = Utils.findRequiredViewAsType(source, R.id.servicemain_iv_fristpostimg, "field 'servicemainIvFristpostimg'", RoundedImageView.class);
    target.servicemainIvFristpostbgimg = Utils.findRequiredViewAsType(source, R.id.servicemain_iv_fristpostbgimg, "field 'servicemainIvFristpostbgimg'", ImageView.class);
    // Two name areas are bound: a user-mode one, and a doctor-mode one with an extra level text.
    // Both ids must be present whichever one the fragment shows.
    target.servicemainTvFristusermodepostname = Utils.findRequiredViewAsType(source, R.id.servicemain_tv_fristusermodepostname, "field 'servicemainTvFristusermodepostname'", TextView.class);
    target.servicemainRlFristusermodenamelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristusermodenamelayout, "field 'servicemainRlFristusermodenamelayout'", RelativeLayout.class);
    target.servicemainTvFristdoctormodepostname = Utils.findRequiredViewAsType(source, R.id.servicemain_tv_fristdoctormodepostname, "field 'servicemainTvFristdoctormodepostname'", TextView.class);
    target.servicemainTvFristdoctormodepostlevel = Utils.findRequiredViewAsType(source, R.id.servicemain_tv_fristdoctormodepostlevel, "field 'servicemainTvFristdoctormodepostlevel'", TextView.class);
    target.servicemainRlFristdoctormodenamelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristdoctormodenamelayout, "field 'servicemainRlFristdoctormodenamelayout'", RelativeLayout.class);
    target.servicemainRlFristpostnamelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristpostnamelayout, "field 'servicemainRlFristpostnamelayout'", RelativeLayout.class);
    // The usercode, time and content texts are all TextViews and must stay TextViews in the
    // layout.
    target.servicemainTvFristpostusercode = Utils.findRequiredViewAsType(source, R.id.servicemain_tv_fristpostusercode, "field 'servicemainTvFristpostusercode'", TextView.class);
    target.servicemainTvFristposttime = Utils.findRequiredViewAsType(source, R.id.servicemain_tv_fristposttime, "field 'servicemainTvFristposttime'", TextView.class);
    target.servicemainTvFristpostecontent = Utils.findRequiredViewAsType(source, R.id.servicemain_tv_fristpostecontent, "field 'servicemainTvFristpostecontent'", TextView.class);
    // The three post pictures are ImageViews even though the fields use the Rl prefix.
    target.servicemainRlFristpostimgone = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristpostimgone, "field 'servicemainRlFristpostimgone'", ImageView.class);
    target.servicemainRlFristpostimgtwo = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristpostimgtwo, "field 'servicemainRlFristpostimgtwo'", ImageView.class);
    target.servicemainRlFristpostimgthree = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristpostimgthree, "field 'servicemainRlFristpostimgthree'", ImageView.class);
    target.servicemainRlFristpostimglayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristpostimglayout, "field 'servicemainRlFristpostimglayout'", RelativeLayout.class);
    // The threepic, singlepic and bigpic layouts each come with their own content or picture
    // fields bound nearby. Together with posttypelayout, all of them are required lookups.
    target.servicemainRlFristthreepicposttypelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristthreepicposttypelayout, "field 'servicemainRlFristthreepicposttypelayout'", RelativeLayout.class);
    target.servicemainTvFristsinglepostecontent = Utils.findRequiredViewAsType(source, R.id.servicemain_tv_fristsinglepostecontent, "field 'servicemainTvFristsinglepostecontent'", TextView.class);
    target.servicemainRlFristsinglepostimgone = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristsinglepostimgone, "field 'servicemainRlFristsinglepostimgone'", ImageView.class);
    target.servicemainRlFristsinglepicposttypelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristsinglepicposttypelayout, "field 'servicemainRlFristsinglepicposttypelayout'", RelativeLayout.class);
    // The field name reads biglepostimgone as it stands; it is bound as an ImageView.
    target.servicemainRlFristbiglepostimgone = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristbiglepostimgone, "field 'servicemainRlFristbiglepostimgone'", ImageView.class);
    target.servicemainRlFristbigpicposttypelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristbigpicposttypelayout, "field 'servicemainRlFristbigpicposttypelayout'", RelativeLayout.class);
    target.servicemainRlFristposttypelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristposttypelayout, "field 'servicemainRlFristposttypelayout'", RelativeLayout.class);
    // Labels use TagContainerLayout from the androidtagview library, which is checked here. The
    // labellayout around them follows as a RelativeLayout.
    target.servicemainRlFristpostlabel = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristpostlabel, "field 'servicemainRlFristpostlabel'", TagContainerLayout.class);
    target.servicemainRlFristpostlabellayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristpostlabellayout, "field 'servicemainRlFristpostlabellayout'", RelativeLayout.class);
    // The first of two product slots. Each slot has an image, a txt text, a money text and a go
    // text.
    target.servicemainRlFristpostproductoneimg = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristpostproductoneimg, "field 'servicemainRlFristpostproductoneimg'", ImageView.class);
    target.servicemainRlFristpostproductonetxt = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristpostproductonetxt, "field 'servicemainRlFristpostproductonetxt'", TextView.class);
    target.servicemainRlFristpostproductonemoney = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristpostproductonemoney, "field 'servicemainRlFristpostproductonemoney'", TextView.class);
    // The go text is bound as a TextView with no listener. No tap on it reaches onViewClicked
    // through this binding.
    target.servicemainRlFristpostproductonego = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristpostproductonego, "field 'servicemainRlFristpostproductonego'", TextView.class);
    target.servicemainRlFristpostproductonelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristpostproductonelayout, "field 'servicemainRlFristpostproductonelayout'", RelativeLayout.class);
    target.servicemainRlFristpostproducttwoimg = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristpostproducttwoimg, "field 'servicemainRlFristpostproducttwoimg'", ImageView.class);
    target.servicemainRlFristpostproducttwotxt = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristpostproducttwotxt, "field 'servicemainRlFristpostproducttwotxt'", TextView.class);
    target.servicemainRlFristpostproducttwomoney = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristpostproducttwomoney, "field 'servicemainRlFristpostproducttwomoney'", TextView.class);
    target.servicemainRlFristpostproducttwogo = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristpostproducttwogo, "field 'servicemainRlFristpostproducttwogo'", TextView.class);
    target.servicemainRlFristpostproducttwolayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristpostproducttwolayout, "field 'servicemainRlFristpostproducttwolayout'", RelativeLayout.class);
    // The product container is cast to LinearLayout, while the two slots inside the group are
    // RelativeLayouts.
    target.servicemainRlFristpostproductlayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristpostproductlayout, "field 'servicemainRlFristpostproductlayout'", LinearLayout.class);
    // The label line is checked for presence only, with no cast, like the announcement line.
    target.servicemainRlFristpostlabelline = Utils.findRequiredView(source, R.id.servicemain_rl_fristpostlabelline, "field 'servicemainRlFristpostlabelline'");
    // The bottom bar of the first card: an image, a post name, and three icon-plus-count pairs for
    // visit, reply and ups. The counts are TextViews.
    target.servicemainRlFristpostbottomimg = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristpostbottomimg, "field 'servicemainRlFristpostbottomimg'", ImageView.class);
    target.servicemainRlFristpostbottompostname = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristpostbottompostname, "field 'servicemainRlFristpostbottompostname'", TextView.class);
    target.servicemainRlFristpostbottomvisitcountimg = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristpostbottomvisitcountimg, "field 'servicemainRlFristpostbottomvisitcountimg'", ImageView.class);
    target.servicemainRlFristpostbottomvisitcount = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristpostbottomvisitcount, "field 'servicemainRlFristpostbottomvisitcount'", TextView.class);
    target.servicemainRlFristpostbottomreplycountimg = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristpostbottomreplycountimg, "field 'servicemainRlFristpostbottomreplycountimg'", ImageView.class);
    target.servicemainRlFristpostbottomreplycount = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristpostbottomreplycount, "field 'servicemainRlFristpostbottomreplycount'", TextView.class);
    target.servicemainRlFristpostbottomupscountimg = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristpostbottomupscountimg, "field 'servicemainRlFristpostbottomupscountimg'", ImageView.class);
    target.servicemainRlFristpostbottomupscount = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristpostbottomupscount, "field 'servicemainRlFristpostbottomupscount'", TextView.class);
    target.servicemainRlFristpostbottomlayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_fristpostbottomlayout, "field 'servicemainRlFristpostbottomlayout'", RelativeLayout.class);
    // The whole first card is the tap target. It is bound after all its inner views, and its
    // listener passes this card layout to onViewClicked.
    view = Utils.findRequiredView(source, R.id.servicemain_rl_fristpostlayout, "field 'servicemainRlFristpostlayout' and method 'onViewClicked'");
    target.servicemainRlFristpostlayout = Utils.castView(view, R.id.servicemain_rl_fristpostlayout, "field 'servicemainRlFristpostlayout'", RelativeLayout.class);
    fristPostLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second post card repeats the first card's fields one for one under second names. A view
    // added to one card needs its own lookup here and its own null in unbind.
    target.servicemainIvSecondposttitleessenceimg = Utils.findRequiredViewAsType(source, R.id.servicemain_iv_secondposttitleessenceimg, "field 'servicemainIvSecondposttitleessenceimg'", ImageView.class);
    target.servicemainIvSecondposttitlerecomimg = Utils.findRequiredViewAsType(source, R.id.servicemain_iv_secondposttitlerecomimg, "field 'servicemainIvSecondposttitlerecomimg'", ImageView.class);
    target.servicemainIvSecondposttitlehotimg = Utils.findRequiredViewAsType(source, R.id.servicemain_iv_secondposttitlehotimg, "field 'servicemainIvSecondposttitlehotimg'", ImageView.class);
    target.servicemainRlSecondposttitleimglayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondposttitleimglayout, "field 'servicemainRlSecondposttitleimglayout'", RelativeLayout.class);
    target.servicemainTvSecondposttitle = Utils.findRequiredViewAsType(source, R.id.servicemain_tv_secondposttitle, "field 'servicemainTvSecondposttitle'", TextView.class);
    target.servicemainRlSecondposttitlelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondposttitlelayout, "field 'servicemainRlSecondposttitlelayout'", RelativeLayout.class);
    // The second card's picture is also a RoundedImageView.
    target.servicemainIvSecondpostimg = Utils.findRequiredViewAsType(source, R.id.servicemain_iv_secondpostimg, "field 'servicemainIvSecondpostimg'", RoundedImageView.class);
    target.servicemainIvSecondpostbgimg = Utils.findRequiredViewAsType(source, R.id.servicemain_iv_secondpostbgimg, "field 'servicemainIvSecondpostbgimg'", ImageView.class);
    target.servicemainTvSecondusermodepostname = Utils.findRequiredViewAsType(source, R.id.servicemain_tv_secondusermodepostname, "field 'servicemainTvSecondusermodepostname'", TextView.class);
    target.servicemainRlSecondusermodenamelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondusermodenamelayout, "field 'servicemainRlSecondusermodenamelayout'", RelativeLayout.class);
    // The doctor-mode name and level for the second card, required like the user-mode name.
    target.servicemainTvSeconddoctormodepostname = Utils.findRequiredViewAsType(source, R.id.servicemain_tv_seconddoctormodepostname, "field 'servicemainTvSeconddoctormodepostname'", TextView.class);
    target.servicemainTvSeconddoctormodepostlevel = Utils.findRequiredViewAsType(source, R.id.servicemain_tv_seconddoctormodepostlevel, "field 'servicemainTvSeconddoctormodepostlevel'", TextView.class);
    target.servicemainRlSeconddoctormodenamelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_seconddoctormodenamelayout, "field 'servicemainRlSeconddoctormodenamelayout'", RelativeLayout.class);
    target.servicemainRlSecondpostnamelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondpostnamelayout, "field 'servicemainRlSecondpostnamelayout'", RelativeLayout.class);
    target.servicemainTvSecondpostusercode = Utils.findRequiredViewAsType(source, R.id.servicemain_tv_secondpostusercode, "field 'servicemainTvSecondpostusercode'", TextView.class);
    target.servicemainTvSecondposttime = Utils.findRequiredViewAsType(source, R.id.servicemain_tv_secondposttime, "field 'servicemainTvSecondposttime'", TextView.class);
    target.servicemainTvSecondpostecontent = Utils.findRequiredViewAsType(source, R.id.servicemain_tv_secondpostecontent, "field 'servicemainTvSecondpostecontent'", TextView.class);
    target.servicemainRlSecondpostimgone = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondpostimgone, "field 'servicemainRlSecondpostimgone'", ImageView.class);
    target.servicemainRlSecondpostimgtwo = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondpostimgtwo, "field 'servicemainRlSecondpostimgtwo'", ImageView.class);
    target.servicemainRlSecondpostimgthree = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondpostimgthree, "field 'servicemainRlSecondpostimgthree'", ImageView.class);
    target.servicemainRlSecondpostimglayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondpostimglayout, "field 'servicemainRlSecondpostimglayout'", RelativeLayout.class);
    // The three type layouts for the second card, matching the first card's set.
    target.servicemainRlSecondthreepicposttypelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondthreepicposttypelayout, "field 'servicemainRlSecondthreepicposttypelayout'", RelativeLayout.class);
    target.servicemainTvSecondsinglepostecontent = Utils.findRequiredViewAsType(source, R.id.servicemain_tv_secondsinglepostecontent, "field 'servicemainTvSecondsinglepostecontent'", TextView.class);
    target.servicemainRlSecondsinglepostimgone = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondsinglepostimgone, "field 'servicemainRlSecondsinglepostimgone'", ImageView.class);
    target.servicemainRlSecondsinglepicposttypelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondsinglepicposttypelayout, "field 'servicemainRlSecondsinglepicposttypelayout'", RelativeLayout.class);
    target.servicemainRlSecondbiglepostimgone = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondbiglepostimgone, "field 'servicemainRlSecondbiglepostimgone'", ImageView.class);
    target.servicemainRlSecondbigpicposttypelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondbigpicposttypelayout, "field 'servicemainRlSecondbigpicposttypelayout'", RelativeLayout.class);
    target.servicemainRlSecondposttypelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondposttypelayout, "field 'servicemainRlSecondposttypelayout'", RelativeLayout.class);
    // The second card's labels use TagContainerLayout as well.
    target.servicemainRlSecondpostlabel = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondpostlabel, "field 'servicemainRlSecondpostlabel'", TagContainerLayout.class);
    target.servicemainRlSecondpostlabellayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondpostlabellayout, "field 'servicemainRlSecondpostlabellayout'", RelativeLayout.class);
    // The second card's product slots mirror the first card's, and their go texts get no listener
    // either.
    target.servicemainRlSecondpostproductoneimg = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondpostproductoneimg, "field 'servicemainRlSecondpostproductoneimg'", ImageView.class);
    target.servicemainRlSecondpostproductonetxt = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondpostproductonetxt, "field 'servicemainRlSecondpostproductonetxt'", TextView.class);
    target.servicemainRlSecondpostproductonemoney = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondpostproductonemoney, "field 'servicemainRlSecondpostproductonemoney'", TextView.class);
    target.servicemainRlSecondpostproductonego = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondpostproductonego, "field 'servicemainRlSecondpostproductonego'", TextView.class);
    target.servicemainRlSecondpostproductonelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondpostproductonelayout, "field 'servicemainRlSecondpostproductonelayout'", RelativeLayout.class);
    target.servicemainRlSecondpostproducttwoimg = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondpostproducttwoimg, "field 'servicemainRlSecondpostproducttwoimg'", ImageView.class);
    target.servicemainRlSecondpostproducttwotxt = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondpostproducttwotxt, "field 'servicemainRlSecondpostproducttwotxt'", TextView.class);
    target.servicemainRlSecondpostproducttwomoney = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondpostproducttwomoney, "field 'servicemainRlSecondpostproducttwomoney'", TextView.class);
    target.servicemainRlSecondpostproducttwogo = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondpostproducttwogo, "field 'servicemainRlSecondpostproducttwogo'", TextView.class);
    target.servicemainRlSecondpostproducttwolayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondpostproducttwolayout, "field 'servicemainRlSecondpostproducttwolayout'", RelativeLayout.class);
    target.servicemainRlSecondpostproductlayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondpostproductlayout, "field 'servicemainRlSecondpostproductlayout'", LinearLayout.class);
    // A presence-only lookup for the second card's label line.
    target.servicemainRlSecondpostlabelline = Utils.findRequiredView(source, R.id.servicemain_rl_secondpostlabelline, "field 'servicemainRlSecondpostlabelline'");
    target.servicemainRlSecondpostbottomimg = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondpostbottomimg, "field 'servicemainRlSecondpostbottomimg'", ImageView.class);
    target.servicemainRlSecondpostbottompostname = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondpostbottompostname, "field 'servicemainRlSecondpostbottompostname'", TextView.class);
    // The visit, reply and ups icons and counts for the second card's bottom bar.
    target.servicemainRlSecondpostbottomvisitcountimg = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondpostbottomvisitcountimg, "field 'servicemainRlSecondpostbottomvisitcountimg'", ImageView.class);
    target.servicemainRlSecondpostbottomvisitcount = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondpostbottomvisitcount, "field 'servicemainRlSecondpostbottomvisitcount'", TextView.class);
    target.servicemainRlSecondpostbottomreplycountimg = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondpostbottomreplycountimg, "field 'servicemainRlSecondpostbottomreplycountimg'", ImageView.class);
    target.servicemainRlSecondpostbottomreplycount = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondpostbottomreplycount, "field 'servicemainRlSecondpostbottomreplycount'", TextView.class);
    target.servicemainRlSecondpostbottomupscountimg = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondpostbottomupscountimg, "field 'servicemainRlSecondpostbottomupscountimg'", ImageView.class);
    target.servicemainRlSecondpostbottomupscount = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondpostbottomupscount, "field 'servicemainRlSecondpostbottomupscount'", TextView.class);
    target.servicemainRlSecondpostbottomlayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_secondpostbottomlayout, "field 'servicemainRlSecondpostbottomlayout'", RelativeLayout.class);
    // The second card's outer layout is the only clickable view in that card.
    view = Utils.findRequiredView(source, R.id.servicemain_rl_secondpostlayout, "field 'servicemainRlSecondpostlayout' and method 'onViewClicked'");
    target.servicemainRlSecondpostlayout = Utils.castView(view, R.id.servicemain_rl_secondpostlayout, "field 'servicemainRlSecondpostlayout'", RelativeLayout.class);
    secondPostLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The doctor list is a RecyclerView, bound without an adapter or listeners.
    target.servicemainCvDoctorrecyclerview = Utils.findRequiredViewAsType(source, R.id.servicemain_cv_doctorrecyclerview, "field 'servicemainCvDoctorrecyclerview'", RecyclerView.class);
    // The post list uses the app's ListViewExtend class. The cast requires the layout to declare
    // that class or a subclass of it.
    target.servicemainCvPostlistview = Utils.findRequiredViewAsType(source, R.id.servicemain_cv_postlistview, "field 'servicemainCvPostlistview'", ListViewExtend.class);
    // Bound as a TextView even though the name says Iv. For this binding it is text, not an image.
    target.servicemainIvBottompropmt = Utils.findRequiredViewAsType(source, R.id.servicemain_iv_bottompropmt, "field 'servicemainIvBottompropmt'", TextView.class);
    // This RelativeLayout takes the taps for the post list's bottom prompt, and its listener is
    // stored in bottomPropmtLayoutView.
    view = Utils.findRequiredView(source, R.id.servicemain_iv_bottompropmtlayout, "field 'servicemainIvBottompropmtlayout' and method 'onViewClicked'");
    target.servicemainIvBottompropmtlayout = Utils.castView(view, R.id.servicemain_iv_bottompropmtlayout, "field 'servicemainIvBottompropmtlayout'", RelativeLayout.class);
    bottomPropmtLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container of the recommend section, with no listener.
    target.servicemainLlMedicalcirclerecommendlayout = Utils.findRequiredViewAsType(source, R.id.servicemain_ll_medicalcirclerecommendlayout, "field 'servicemainLlMedicalcirclerecommendlayout'", LinearLayout.class);
    // The news list is another RecyclerView; this binding sets nothing on it.
    target.servicemainCvNewslistview = Utils.findRequiredViewAsType(source, R.id.servicemain_cv_newslistview, "field 'servicemainCvNewslistview'", RecyclerView.class);
    // The news prompt text and its layout are bound without listeners. In the news section the tap
    // target is the whole news list layout bound next.
    target.servicemainIvNewsbottompropmt = Utils.findRequiredViewAsType(source, R.id.servicemain_iv_newsbottompropmt, "field 'servicemainIvNewsbottompropmt'", TextView.class);
    target.servicemainIvNewsbottompropmtlayout = Utils.findRequiredViewAsType(source, R.id.servicemain_iv_newsbottompropmtlayout, "field 'servicemainIvNewsbottompropmtlayout'", RelativeLayout.class);
    // A LinearLayout used as a tap target. Any tap on it reaches onViewClicked with this layout as
    // the argument.
    view = Utils.findRequiredView(source, R.id.servicemain_ll_newslistlayout, "field 'servicemainLlNewslistlayout' and method 'onViewClicked'");
    target.servicemainLlNewslistlayout = Utils.castView(view, R.id.servicemain_ll_newslistlayout, "field 'servicemainLlNewslistlayout'", LinearLayout.class);
    newsListLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The home page container, a LinearLayout with no listener.
    target.servicemainLlHomepagelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_ll_homepagelayout, "field 'servicemainLlHomepagelayout'", LinearLayout.class);
    // The scroll view is the app's ScrollViewExtend class, so a plain ScrollView at this id would
    // fail the cast.
    target.servicemainCvHomepagescrolllayout = Utils.findRequiredViewAsType(source, R.id.servicemain_cv_homepagescrolllayout, "field 'servicemainCvHomepagescrolllayout'", ScrollViewExtend.class);
    // The close image of the suspend icon is clickable and keeps its own stored reference.
    view = Utils.findRequiredView(source, R.id.servicemain_iv_suspendiconcloseimg, "field 'servicemainIvSuspendiconcloseimg' and method 'onViewClicked'");
    target.servicemainIvSuspendiconcloseimg = Utils.castView(view, R.id.servicemain_iv_suspendiconcloseimg, "field 'servicemainIvSuspendiconcloseimg'", ImageView.class);
    suspendIconCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The suspend icon is the last clickable view. Once it is bound, all 36 listeners are
    // installed.
    view = Utils.findRequiredView(source, R.id.servicemain_iv_suspendiconimg, "field 'servicemainIvSuspendiconimg' and method 'onViewClicked'");
    target.servicemainIvSuspendiconimg = Utils.castView(view, R.id.servicemain_iv_suspendiconimg, "field 'servicemainIvSuspendiconimg'", ImageView.class);
    suspendIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three lookups are containers with no listeners. If any of them is missing, the
    // constructor throws after every listener has already been set.
    target.servicemainRlSuspendiconlayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_suspendiconlayout, "field 'servicemainRlSuspendiconlayout'", RelativeLayout.class);
    target.servicemainRlHomepagemainlayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_homepagemainlayout, "field 'servicemainRlHomepagemainlayout'", RelativeLayout.class);
    target.servicemainRlMiddlelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_rl_middlelayout, "field 'servicemainRlMiddlelayout'", RelativeLayout.class);
  }

  /**
   * Releases the binding once. It marks itself cleared, nulls every view field it set on the
   * fragment, then detaches and drops each stored listener. The CallSuper annotation requires any
   * overriding subclass to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local because the field is cleared right away, but the fragment is still
    // needed for the nulling that follows.
    ServiceFragment target = this.target;
    // A second call finds null here and throws, so unbinding twice fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field work, which also drops this binding's own reference to the
    // fragment.
    this.target = null;

    // Nulling the fragment's fields removes its references to the bound views. After this,
    // fragment code that reads these fields gets null.
    target.servicemainIvQrcode = null;
    target.servicemainIvSearch = null;
    target.servicemainIvSearchlayout = null;
    target.servicemainMessageimg = null;
    target.servicemainMessageimgnumber = null;
    target.servicemainRlMessagelayout = null;
    target.servicemainRlToplayout = null;
    target.servicemainCvServicemaintopad = null;
    target.servicemainRlRegimg = null;
    target.servicemainRlReglayout = null;
    target.servicemainRlTodayregimg = null;
    target.servicemainRlTodayreglayout = null;
    target.servicemainRlHelpimg = null;
    target.servicemainRlHelplayout = null;
    target.servicemainLlMainservicelayout = null;
    target.servicemainRlTopadandmainservicelayout = null;
    target.servicemainIvAnnouceimg = null;
    // The uncast line view is nulled like the typed fields.
    target.servicemainVAnnouceline = null;
    target.servicemainCvAnnouce = null;
    target.servicemainRlAnnoucelayout = null;
    target.servicemainIvRecomservicetitleimg = null;
    target.servicemainTvRecomservicetitle = null;
    // The more text is nulled on the fragment here. The private recomServiceMoreView copy still
    // refers to it until the listener section.
    target.servicemainTvRecomservicemore = null;
    target.servicemainIvRecomservicemoreimg = null;
    target.servicemainRlRecomservicetitlelayout = null;
    target.servicemainIvRecomserviceone = null;
    target.servicemainLlRecomservicefristleftlayout = null;
    target.servicemainIvRecomservicetwo = null;
    target.servicemainIvRecomservicethree = null;
    target.servicemainLlRecomservicefristrightlayout = null;
    target.servicemainLlRecomservicefristlayout = null;
    target.servicemainIvRecomservicefour = null;
    target.servicemainIvRecomservicefive = null;
    target.servicemainLlRecomservicesecondlayout = null;
    target.servicemainLlRecomservicelayout = null;
    target.servicemainIvRegcallimg = null;
    target.servicemainTvRegcall = null;
    target.servicemainRlRegcalllayout = null;
    target.servicemainIvReportcheckimg = null;
    target.servicemainTvReportcheck = null;
    target.servicemainRlReportchecklayout = null;
    target.servicemainIvCardmanageimg = null;
    target.servicemainTvCardmanage = null;
    target.servicemainRlCardmanagelayout = null;
    target.servicemainIvTriageimg = null;
    target.servicemainTvTriage = null;
    target.servicemainRlTriagelayout = null;
    target.servicemainIvHealthmanageimg = null;
    target.servicemainTvHealthmanage = null;
    target.servicemainRlHealthmanagelayout = null;
    target.servicemainLlServicefunctionlayout = null;
    // The find images lose their fragment references here; findOrgView and findDoctorView still
    // hold them for the listener step.
    target.servicemainIvFindorg = null;
    target.servicemainIvFinddoctor = null;
    target.servicemainLlFindlayout = null;
    target.servicemainCvServicemainspecialad = null;
    target.servicemainIvHealthyoneserviceimg = null;
    target.servicemainRlHealthyoneservicelayout = null;
    target.servicemainLlMainserviceleftlayout = null;
    target.servicemainIvHealthytwoserviceimg = null;
    target.servicemainRlHealthytwoservicelayout = null;
    target.servicemainIvHealthythreeserviceimg = null;
    target.servicemainRlHealthythreeservicelayout = null;
    target.servicemainLlMainservicemiddlelayout = null;
    target.servicemainIvHealthyfourserviceimg = null;
    target.servicemainRlHealthyfourservicelayout = null;
    target.servicemainIvHealthyfiveserviceimg = null;
    target.servicemainRlHealthyfiveservicelayout = null;
    target.servicemainLlMainservicerightlayout = null;
    target.servicemainLlHealthyservicelayout = null;
    target.servicemainIvRecomserviceonlyduoone = null;
    target.servicemainIvRecomserviceonlyduotwo = null;
    target.servicemainLlRecomserviceonlyduolayout = null;
    // The tab and channel container references are dropped. No listener was set on them, so this
    // nulling is all they need.
    target.servicemainCvMedicalcirclechanneltab = null;
    target.servicemainLlMedicalcirclechannellayout = null;
    target.servicemainRlCommendoneimg = null;
    target.servicemainRlCommendonetxt = null;
    target.servicemainRlCommendonelayout = null;
    target.servicemainRlCommendtwoimg = null;
    target.servicemainRlCommendtwotxt = null;
    target.servicemainRlCommendtwolayout = null;
    target.servicemainRlCommendleftlayout = null;
    target.servicemainRlCommendthreeimg = null;
    target.servicemainRlCommendthreetxt = null;
    target.servicemainRlCommendthreelayout = null;
    target.servicemainRlCommendfourimg = null;
    target.servicemainRlCommendfourtxt = null;
    target.servicemainRlCommendfourlayout = null;
    target.servicemainRlCommendrightlayout = null;
    target.servicemainCvVediorecyclerview = null;
    target.servicemainIvFristposttitleessenceimg = null;
    target.servicemainIvFristposttitlerecomimg = null;
    target.servicemainIvFristposttitlehotimg = null;
    target.servicemainRlFristposttitleimglayout = null;
    target.servicemainTvFristposttitle = null;
    target.servicemainRlFristposttitlelayout = null;
    target.servicemainIvFristpostimg = null;
    target.servicemainIvFristpostbgimg = null;
    target.servicemainTvFristusermodepostname = null;
    target.servicemainRlFristusermodenamelayout = null;
    target.servicemainTvFristdoctormodepostname = null;
    target.servicemainTvFristdoctormodepostlevel = null;
    target.servicemainRlFristdoctormodenamelayout = null;
    target.servicemainRlFristpostnamelayout = null;
    target.servicemainTvFristpostusercode = null;
    target.servicemainTvFristposttime = null;
    target.servicemainTvFristpostecontent = null;
    target.servicemainRlFristpostimgone = null;
    target.servicemainRlFristpostimgtwo = null;
    target.servicemainRlFristpostimgthree = null;
    target.servicemainRlFristpostimglayout = null;
    target.servicemainRlFristthreepicposttypelayout = null;
    target.servicemainTvFristsinglepostecontent = null;
    target.servicemainRlFristsinglepostimgone = null;
    target.servicemainRlFristsinglepicposttypelayout = null;
    target.servicemainRlFristbiglepostimgone = null;
    target.servicemainRlFristbigpicposttypelayout = null;
    target.servicemainRlFristposttypelayout = null;
    target.servicemainRlFristpostlabel = null;
    target.servicemainRlFristpostlabellayout = null;
    target.servicemainRlFristpostproductoneimg = null;
    target.servicemainRlFristpostproductonetxt = null;
    target.servicemainRlFristpostproductonemoney = null;
    target.servicemainRlFristpostproductonego = null;
    target.servicemainRlFristpostproductonelayout = null;
    target.servicemainRlFristpostproducttwoimg = null;
    target.servicemainRlFristpostproducttwotxt = null;
    target.servicemainRlFristpostproducttwomoney = null;
    target.servicemainRlFristpostproducttwogo = null;
    target.servicemainRlFristpostproducttwolayout = null;
    target.servicemainRlFristpostproductlayout = null;
    target.servicemainRlFristpostlabelline = null;
    target.servicemainRlFristpostbottomimg = null;
    target.servicemainRlFristpostbottompostname = null;
    target.servicemainRlFristpostbottomvisitcountimg = null;
    target.servicemainRlFristpostbottomvisitcount = null;
    target.servicemainRlFristpostbottomreplycountimg = null;
    target.servicemainRlFristpostbottomreplycount = null;
    target.servicemainRlFristpostbottomupscountimg = null;
    target.servicemainRlFristpostbottomupscount = null;
    target.servicemainRlFristpostbottomlayout = null;
    // The first card's outer layout loses its fragment reference here, while fristPostLayoutView
    // keeps it for the listener step.
    target.servicemainRlFristpostlayout = null;
    target.servicemainIvSecondposttitleessenceimg = null;
    target.servicemainIvSecondposttitlerecomimg = null;
    target.servicemainIvSecondposttitlehotimg = null;
    target.servicemainRlSecondposttitleimglayout = null;
    target.servicemainTvSecondposttitle = null;
    target.servicemainRlSecondposttitlelayout = null;
    target.servicemainIvSecondpostimg = null;
    target.servicemainIvSecondpostbgimg = null;
    target.servicemainTvSecondusermodepostname = null;
    target.servicemainRlSecondusermodenamelayout = null;
    target.servicemainTvSeconddoctormodepostname = null;
    target.servicemainTvSeconddoctormodepostlevel = null;
    target.servicemainRlSeconddoctormodenamelayout = null;
    target.servicemainRlSecondpostnamelayout = null;
    target.servicemainTvSecondpostusercode = null;
    target.servicemainTvSecondposttime = null;
    target.servicemainTvSecondpostecontent = null;
    target.servicemainRlSecondpostimgone = null;
    target.servicemainRlSecondpostimgtwo = null;
    target.servicemainRlSecondpostimgthree = null;
    target.servicemainRlSecondpostimglayout = null;
    target.servicemainRlSecondthreepicposttypelayout = null;
    target.servicemainTvSecondsinglepostecontent = null;
    target.servicemainRlSecondsinglepostimgone = null;
    target.servicemainRlSecondsinglepicposttypelayout = null;
    target.servicemainRlSecondbiglepostimgone = null;
    target.servicemainRlSecondbigpicposttypelayout = null;
    target.servicemainRlSecondposttypelayout = null;
    target.servicemainRlSecondpostlabel = null;
    target.servicemainRlSecondpostlabellayout = null;
    target.servicemainRlSecondpostproductoneimg = null;
    target.servicemainRlSecondpostproductonetxt = null;
    target.servicemainRlSecondpostproductonemoney = null;
    target.servicemainRlSecondpostproductonego = null;
    target.servicemainRlSecondpostproductonelayout = null;
    target.servicemainRlSecondpostproducttwoimg = null;
    target.servicemainRlSecondpostproducttwotxt = null;
    target.servicemainRlSecondpostproducttwomoney = null;
    target.servicemainRlSecondpostproducttwogo = null;
    target.servicemainRlSecondpostproducttwolayout = null;
    target.servicemainRlSecondpostproductlayout = null;
    target.servicemainRlSecondpostlabelline = null;
    target.servicemainRlSecondpostbottomimg = null;
    target.servicemainRlSecondpostbottompostname = null;
    target.servicemainRlSecondpostbottomvisitcountimg = null;
    target.servicemainRlSecondpostbottomvisitcount = null;
    target.servicemainRlSecondpostbottomreplycountimg = null;
    target.servicemainRlSecondpostbottomreplycount = null;
    target.servicemainRlSecondpostbottomupscountimg = null;
    target.servicemainRlSecondpostbottomupscount = null;
    target.servicemainRlSecondpostbottomlayout = null;
    // The second card's outer layout is cleared on the fragment; its listener is removed further
    // on through secondPostLayoutView.
    target.servicemainRlSecondpostlayout = null;
    target.servicemainCvDoctorrecyclerview = null;
    target.servicemainCvPostlistview = null;
    target.servicemainIvBottompropmt = null;
    target.servicemainIvBottompropmtlayout = null;
    target.servicemainLlMedicalcirclerecommendlayout = null;
    target.servicemainCvNewslistview = null;
    target.servicemainIvNewsbottompropmt = null;
    target.servicemainIvNewsbottompropmtlayout = null;
    target.servicemainLlNewslistlayout = null;
    target.servicemainLlHomepagelayout = null;
    // The custom scroll view reference is dropped like the others. This binding never set a
    // listener on it.
    target.servicemainCvHomepagescrolllayout = null;
    target.servicemainIvSuspendiconcloseimg = null;
    target.servicemainIvSuspendiconimg = null;
    target.servicemainRlSuspendiconlayout = null;
    target.servicemainRlHomepagemainlayout = null;
    // The last fragment field. From here on only the binding's own view references remain.
    target.servicemainRlMiddlelayout = null;

    // Each clickable view has its listener removed before the reference is dropped. The anonymous
    // listeners captured the fragment itself. Left attached, they would keep the fragment
    // reachable from the views and keep sending taps to it after its fields became null.
    qrcodeView.setOnClickListener(null);
    qrcodeView = null;
    // The search layout's listener goes the same way, detached through the private copy because
    // the fragment field is already null.
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    messageLayoutView.setOnClickListener(null);
    messageLayoutView = null;
    regLayoutView.setOnClickListener(null);
    regLayoutView = null;
    todayRegLayoutView.setOnClickListener(null);
    todayRegLayoutView = null;
    helpLayoutView.setOnClickListener(null);
    helpLayoutView = null;
    recomServiceMoreView.setOnClickListener(null);
    recomServiceMoreView = null;
    // The five recomservice tiles are released in order. Each needs its own call because each got
    // its own listener instance.
    recomServiceOneView.setOnClickListener(null);
    recomServiceOneView = null;
    recomServiceTwoView.setOnClickListener(null);
    recomServiceTwoView = null;
    recomServiceThreeView.setOnClickListener(null);
    recomServiceThreeView = null;
    recomServiceFourView.setOnClickListener(null);
    recomServiceFourView = null;
    recomServiceFiveView.setOnClickListener(null);
    recomServiceFiveView = null;
    // The five function layouts, from reg-call to health-manage, are detached next.
    regCallLayoutView.setOnClickListener(null);
    regCallLayoutView = null;
    reportCheckLayoutView.setOnClickListener(null);
    reportCheckLayoutView = null;
    cardManageLayoutView.setOnClickListener(null);
    cardManageLayoutView = null;
    triageLayoutView.setOnClickListener(null);
    triageLayoutView = null;
    healthManageLayoutView.setOnClickListener(null);
    healthManageLayoutView = null;
    findOrgView.setOnClickListener(null);
    findOrgView = null;
    findDoctorView.setOnClickListener(null);
    findDoctorView = null;
    // The healthy-service images are released. Their service layouts never had listeners, so they
    // need no step here.
    healthyOneServiceView.setOnClickListener(null);
    healthyOneServiceView = null;
    healthyTwoServiceView.setOnClickListener(null);
    healthyTwoServiceView = null;
    healthyThreeServiceView.setOnClickListener(null);
    healthyThreeServiceView = null;
    healthyFourServiceView.setOnClickListener(null);
    healthyFourServiceView = null;
    healthyFiveServiceView.setOnClickListener(null);
    healthyFiveServiceView = null;
    recomServiceOnlyDuoOneView.setOnClickListener(null);
    recomServiceOnlyDuoOneView = null;
    recomServiceOnlyDuoTwoView.setOnClickListener(null);
    recomServiceOnlyDuoTwoView = null;
    // The four commend layouts are detached one by one.
    commendOneLayoutView.setOnClickListener(null);
    commendOneLayoutView = null;
    commendTwoLayoutView.setOnClickListener(null);
    commendTwoLayoutView = null;
    commendThreeLayoutView.setOnClickListener(null);
    commendThreeLayoutView = null;
    commendFourLayoutView.setOnClickListener(null);
    commendFourLayoutView = null;
    // The two post cards lose their listeners. The views inside the cards never had any, so
    // nothing more is needed for them.
    fristPostLayoutView.setOnClickListener(null);
    fristPostLayoutView = null;
    secondPostLayoutView.setOnClickListener(null);
    secondPostLayoutView = null;
    bottomPropmtLayoutView.setOnClickListener(null);
    bottomPropmtLayoutView = null;
    // The news list layout is detached. The news prompt layout needs no step because it never got
    // a listener.
    newsListLayoutView.setOnClickListener(null);
    newsListLayoutView = null;
    suspendIconCloseView.setOnClickListener(null);
    suspendIconCloseView = null;
    // The suspend icon is the last of the 36 stored views to be detached.
    suspendIconView.setOnClickListener(null);
    // After this the binding holds no views and no fragment, and a new binding is needed to wire
    // the fragment again.
    suspendIconView = null;
  }
}
