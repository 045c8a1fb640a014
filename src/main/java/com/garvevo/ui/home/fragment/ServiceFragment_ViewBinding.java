/*
 * Connects the fragment's layout to a ServiceFragment: the constructor looks up each required view
 * under a root view, casts it, and stores it in a field of the target. Eighteen of those views
 * also get a debouncing click listener, and every one of those listeners calls the same
 * target.onViewClicked. The clickable views are also kept in private fields here, so that unbind
 * can later detach their listeners. The call order is fixed: construct once with a fully inflated
 * root, then call unbind exactly once when the views are no longer used. A second unbind throws.
 */
package com.garvevo.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.ui.advertisement.ServiceMainSpecialAdView;
import com.garvevo.ui.advertisement.ServiceMainTopAdView;
import com.garvevo.views.ScrollViewExtend;
import com.sunsky.marqueeview.MarqueeView;

/**
 * Holds the link between one ServiceFragment and one inflated view tree. After unbind it holds
 * nothing and cannot be reused, so a fresh view tree needs a new instance.
 */
public class ServiceFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind. unbind uses null here as its "already cleared"
     * marker, which is why it must be the first field cleared.
     */
    private ServiceFragment target;

    /**
     * Each of these fields keeps one clickable view from construction until unbind. This is the
     * only way unbind can reach those views to remove their listeners, because the target's own
     * fields are nulled first. The name is just an identifier; only the pairing between the
     * constructor and unbind matters.
     */
    private View view2131299990;
    private View view2131299996;
    private View view2131300003;
    private View view2131299938;
    private View view2131299930;
    private View view2131299957;
    private View view2131299944;
    private View view2131299948;
    private View view2131299946;
    private View view2131299942;
    private View view2131299940;
    private View view2131299951;
    private View view2131299933;
    private View view2131299997;
    private View view2131299966;
    private View view2131299970;
    private View view2131299973;
    private View view2131299974;

    /**
     * Must run on the UI thread, since it attaches listeners to live views. If any required view
     * is missing, or has the wrong type, the library lookup throws IllegalStateException. That
     * leaves the target partly bound and this object without a usable state.
     */
    @UiThread
    public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
        this.target = target;

        // Scratch variable reused for every view that needs both a field and a click listener. It
        // is rebound before each use, so no value carries from one block to the next.
        View view;
        // findRequiredViewAsType searches source for the id and casts the result to the given
        // class. The quoted description only feeds the exception message when the view is absent
        // or of another type.
        target.servicemainServicemaintopad = Utils.findRequiredViewAsType(source, R.id.servicemain_servicemaintopad, "field 'servicemainServicemaintopad'", ServiceMainTopAdView.class);
        target.servicemainQuickaskimg = Utils.findRequiredViewAsType(source, R.id.servicemain_quickaskimg, "field 'servicemainQuickaskimg'", ImageView.class);
        target.servicemainQuickaskheading = Utils.findRequiredViewAsType(source, R.id.servicemain_quickaskheading, "field 'servicemainQuickaskheading'", TextView.class);
        target.servicemainQuickaskcontent = Utils.findRequiredViewAsType(source, R.id.servicemain_quickaskcontent, "field 'servicemainQuickaskcontent'", TextView.class);
        target.servicemainQuickaskcontentlayout = Utils.findRequiredViewAsType(source, R.id.servicemain_quickaskcontentlayout, "field 'servicemainQuickaskcontentlayout'", RelativeLayout.class);
        target.servicemainQuickasksign = Utils.findRequiredViewAsType(source, R.id.servicemain_quickasksign, "field 'servicemainQuickasksign'", ImageView.class);
        // Clickable views take two steps instead of one. The plain View is found first because the
        // listener and the stored field need it, and the cast for the target field comes after.
        // The description names both the field and the method so that a failure message shows both
        // uses.
        view = Utils.findRequiredView(source, R.id.servicemain_quickasklayout, "field 'servicemainQuickasklayout' and method 'onViewClicked'");
        // castView checks the found view against RelativeLayout here. A layout change that swaps
        // this element's type fails at bind time rather than at first use.
        target.servicemainQuickasklayout = Utils.castView(view, R.id.servicemain_quickasklayout, "field 'servicemainQuickasklayout'", RelativeLayout.class);
        // Stored before the listener is set, so this field and the listener both belong to the
        // same view object that unbind will later clear.
        view2131299990 = view;
        // DebouncingOnClickListener forwards to doClick and drops rapid repeat taps, so a double
        // tap on this layout reaches onViewClicked once. The other seventeen listeners work the
        // same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view itself. Because all eighteen views share this one
                // handler, onViewClicked can only tell them apart through this argument, for
                // example by its id.
                target.onViewClicked(p0);
            }
        });
        // The heading, content, image and image container of this entry are bound for display
        // only. Taps land on the enclosing layout bound just after them.
        target.servicemainRegheading = Utils.findRequiredViewAsType(source, R.id.servicemain_regheading, "field 'servicemainRegheading'", TextView.class);
        target.servicemainRegcontent = Utils.findRequiredViewAsType(source, R.id.servicemain_regcontent, "field 'servicemainRegcontent'", TextView.class);
        target.servicemainRegimg = Utils.findRequiredViewAsType(source, R.id.servicemain_regimg, "field 'servicemainRegimg'", ImageView.class);
        target.servicemainRegimglayout = Utils.findRequiredViewAsType(source, R.id.servicemain_regimglayout, "field 'servicemainRegimglayout'", RelativeLayout.class);
        // Same find, cast, store and listen pattern as the block above, for the next clickable
        // layout. Keep the view field and the listener pointing at the same view.
        view = Utils.findRequiredView(source, R.id.servicemain_reglayout, "field 'servicemainReglayout' and method 'onViewClicked'");
        target.servicemainReglayout = Utils.castView(view, R.id.servicemain_reglayout, "field 'servicemainReglayout'", RelativeLayout.class);
        view2131299996 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only children of the next entry. Their only failure mode is a missing id or a
        // type mismatch at bind time.
        target.servicemainTodayregheading = Utils.findRequiredViewAsType(source, R.id.servicemain_todayregheading, "field 'servicemainTodayregheading'", TextView.class);
        target.servicemainTodayregcontent = Utils.findRequiredViewAsType(source, R.id.servicemain_todayregcontent, "field 'servicemainTodayregcontent'", TextView.class);
        target.servicemainTodayregimg = Utils.findRequiredViewAsType(source, R.id.servicemain_todayregimg, "field 'servicemainTodayregimg'", ImageView.class);
        target.servicemainTodayregimglayout = Utils.findRequiredViewAsType(source, R.id.servicemain_todayregimglayout, "field 'servicemainTodayregimglayout'", RelativeLayout.class);
        // The third clickable layout in this group. Its listener goes to the same shared handler,
        // so a new branch for it would live in onViewClicked, not here.
        view = Utils.findRequiredView(source, R.id.servicemain_todayreglayout, "field 'servicemainTodayreglayout' and method 'onViewClicked'");
        target.servicemainTodayreglayout = Utils.castView(view, R.id.servicemain_todayreglayout, "field 'servicemainTodayreglayout'", RelativeLayout.class);
        view2131300003 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only children of the next entry. As above, only the enclosing layout below
        // receives clicks.
        target.servicemainConsultheading = Utils.findRequiredViewAsType(source, R.id.servicemain_consultheading, "field 'servicemainConsultheading'", TextView.class);
        target.servicemainConsultcontent = Utils.findRequiredViewAsType(source, R.id.servicemain_consultcontent, "field 'servicemainConsultcontent'", TextView.class);
        target.servicemainConsultimg = Utils.findRequiredViewAsType(source, R.id.servicemain_consultimg, "field 'servicemainConsultimg'", ImageView.class);
        target.servicemainConsultimglayout = Utils.findRequiredViewAsType(source, R.id.servicemain_consultimglayout, "field 'servicemainConsultimglayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.servicemain_consultlayout, "field 'servicemainConsultlayout' and method 'onViewClicked'");
        target.servicemainConsultlayout = Utils.castView(view, R.id.servicemain_consultlayout, "field 'servicemainConsultlayout'", RelativeLayout.class);
        view2131299938 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a LinearLayout, not a RelativeLayout like its neighbours. Changing its type in
        // the layout file requires changing the type in the field as well.
        target.servicemainMainservicelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_mainservicelayout, "field 'servicemainMainservicelayout'", LinearLayout.class);
        // Here the clickable element is an ImageView instead of a container. The same shared
        // handler receives it, with the image as p0.
        view = Utils.findRequiredView(source, R.id.servicemain_annouceimg, "field 'servicemainAnnouceimg' and method 'onViewClicked'");
        target.servicemainAnnouceimg = Utils.castView(view, R.id.servicemain_annouceimg, "field 'servicemainAnnouceimg'", ImageView.class);
        view2131299930 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredView does no cast, so this field accepts any View subtype. Only its presence
        // in the layout is checked.
        target.servicemainAnnouceline = Utils.findRequiredView(source, R.id.servicemain_annouceline, "field 'servicemainAnnouceline'");
        // The marquee widget comes from an external library. Binding only checks that the id
        // exists and that the element is that class.
        target.servicemainAnnouce = Utils.findRequiredViewAsType(source, R.id.servicemain_annouce, "field 'servicemainAnnouce'", MarqueeView.class);
        target.servicemainAnnoucelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_annoucelayout, "field 'servicemainAnnoucelayout'", RelativeLayout.class);
        // The image and title are display-only. Of this header group, only the "more" text view
        // below is clickable.
        target.servicemainHealthyserviceimg = Utils.findRequiredViewAsType(source, R.id.servicemain_healthyserviceimg, "field 'servicemainHealthyserviceimg'", ImageView.class);
        target.servicemainHealthyservicetitle = Utils.findRequiredViewAsType(source, R.id.servicemain_healthyservicetitle, "field 'servicemainHealthyservicetitle'", TextView.class);
        // A TextView acting as a click target. Its listener behaves exactly like those on the
        // layouts.
        view = Utils.findRequiredView(source, R.id.servicemain_healthyservicemore, "field 'servicemainHealthyservicemore' and method 'onViewClicked'");
        target.servicemainHealthyservicemore = Utils.castView(view, R.id.servicemain_healthyservicemore, "field 'servicemainHealthyservicemore'", TextView.class);
        view2131299957 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.servicemainHealthyservicesign = Utils.findRequiredViewAsType(source, R.id.servicemain_healthyservicesign, "field 'servicemainHealthyservicesign'", ImageView.class);
        target.servicemainHealthyservicetitlelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_healthyservicetitlelayout, "field 'servicemainHealthyservicetitlelayout'", RelativeLayout.class);
        // The five numbered entries that follow each pair a display-only image with a clickable
        // container. That container is the p0 that onViewClicked receives.
        target.servicemainDefineoneserviceimg = Utils.findRequiredViewAsType(source, R.id.servicemain_defineoneserviceimg, "field 'servicemainDefineoneserviceimg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.servicemain_defineoneservicelayout, "field 'servicemainDefineoneservicelayout' and method 'onViewClicked'");
        target.servicemainDefineoneservicelayout = Utils.castView(view, R.id.servicemain_defineoneservicelayout, "field 'servicemainDefineoneservicelayout'", RelativeLayout.class);
        view2131299944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The second numbered entry, following the same image-then-clickable-container pattern as
        // the first.
        target.servicemainDefinetwoserviceimg = Utils.findRequiredViewAsType(source, R.id.servicemain_definetwoserviceimg, "field 'servicemainDefinetwoserviceimg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.servicemain_definetwoservicelayout, "field 'servicemainDefinetwoservicelayout' and method 'onViewClicked'");
        target.servicemainDefinetwoservicelayout = Utils.castView(view, R.id.servicemain_definetwoservicelayout, "field 'servicemainDefinetwoservicelayout'", RelativeLayout.class);
        view2131299948 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound between the second and third numbered entries as a LinearLayout. It has no
        // listener, so taps on its empty space go nowhere here.
        target.servicemainMainserviceleftlayout = Utils.findRequiredViewAsType(source, R.id.servicemain_mainserviceleftlayout, "field 'servicemainMainserviceleftlayout'", LinearLayout.class);
        // The third numbered entry. Its container gets its own listener field, which unbind
        // releases.
        target.servicemainDefinethreeserviceimg = Utils.findRequiredViewAsType(source, R.id.servicemain_definethreeserviceimg, "field 'servicemainDefinethreeserviceimg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.servicemain_definethreeservicelayout, "field 'servicemainDefinethreeservicelayout' and method 'onViewClicked'");
        target.servicemainDefinethreeservicelayout = Utils.castView(view, R.id.servicemain_definethreeservicelayout, "field 'servicemainDefinethreeservicelayout'", RelativeLayout.class);
        view2131299946 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The fourth numbered entry, bound the same way. Each entry's container holds its own
        // listener, and all of them share one handler.
        target.servicemainDefinefourserviceimg = Utils.findRequiredViewAsType(source, R.id.servicemain_definefourserviceimg, "field 'servicemainDefinefourserviceimg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.servicemain_definefourservicelayout, "field 'servicemainDefinefourservicelayout' and method 'onViewClicked'");
        target.servicemainDefinefourservicelayout = Utils.castView(view, R.id.servicemain_definefourservicelayout, "field 'servicemainDefinefourservicelayout'", RelativeLayout.class);
        view2131299942 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The fifth numbered entry, which completes the numbered group. Its container is the last
        // one registered in this group.
        target.servicemainDefinefiveserviceimg = Utils.findRequiredViewAsType(source, R.id.servicemain_definefiveserviceimg, "field 'servicemainDefinefiveserviceimg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.servicemain_definefiveservicelayout, "field 'servicemainDefinefiveservicelayout' and method 'onViewClicked'");
        target.servicemainDefinefiveservicelayout = Utils.castView(view, R.id.servicemain_definefiveservicelayout, "field 'servicemainDefinefiveservicelayout'", RelativeLayout.class);
        view2131299940 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This LinearLayout and the one bound next are containers only. Neither has a listener.
        target.servicemainMainservicerightlayout = Utils.findRequiredViewAsType(source, R.id.servicemain_mainservicerightlayout, "field 'servicemainMainservicerightlayout'", LinearLayout.class);
        target.servicemainHealthyservicelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_healthyservicelayout, "field 'servicemainHealthyservicelayout'", LinearLayout.class);
        // A custom ad view type. The cast here fails if the layout declares a different class for
        // this id.
        target.servicemainMiddleadview = Utils.findRequiredViewAsType(source, R.id.servicemain_middleadview, "field 'servicemainMiddleadview'", ServiceMainSpecialAdView.class);
        // The image and title are display-only, and the "more" text view below is the click
        // target, the same layout pattern as the earlier header.
        target.servicemainHealthyinfomationimg = Utils.findRequiredViewAsType(source, R.id.servicemain_healthyinfomationimg, "field 'servicemainHealthyinfomationimg'", ImageView.class);
        target.servicemainHealthyinfomationtitle = Utils.findRequiredViewAsType(source, R.id.servicemain_healthyinfomationtitle, "field 'servicemainHealthyinfomationtitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.servicemain_healthyinfomationmore, "field 'servicemainHealthyinfomationmore' and method 'onViewClicked'");
        target.servicemainHealthyinfomationmore = Utils.castView(view, R.id.servicemain_healthyinfomationmore, "field 'servicemainHealthyinfomationmore'", TextView.class);
        view2131299951 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The children and container of this header are display-only.
        target.servicemainHealthyinfomationtitlesign = Utils.findRequiredViewAsType(source, R.id.servicemain_healthyinfomationtitlesign, "field 'servicemainHealthyinfomationtitlesign'", ImageView.class);
        target.servicemainHealthyinfomationtitlelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_healthyinfomationtitlelayout, "field 'servicemainHealthyinfomationtitlelayout'", RelativeLayout.class);
        // Only the ListView widget is bound. Its adapter and item clicks, if any, are not set
        // here.
        target.servicemainHealthyinfomationlistview = Utils.findRequiredViewAsType(source, R.id.servicemain_healthyinfomationlistview, "field 'servicemainHealthyinfomationlistview'", ListView.class);
        target.servicemainMiddlelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_middlelayout, "field 'servicemainMiddlelayout'", LinearLayout.class);
        // A custom scroll view type from the app's views package. The binding requires that exact
        // class, or a subclass of it.
        target.servicemainMiddlescrolllayout = Utils.findRequiredViewAsType(source, R.id.servicemain_middlescrolllayout, "field 'servicemainMiddlescrolllayout'", ScrollViewExtend.class);
        // Both this image and the search image below are direct click targets. Each gets its own
        // stored field for unbind.
        view = Utils.findRequiredView(source, R.id.servicemain_code, "field 'servicemainCode' and method 'onViewClicked'");
        target.servicemainCode = Utils.castView(view, R.id.servicemain_code, "field 'servicemainCode'", ImageView.class);
        view2131299933 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.servicemain_search, "field 'servicemainSearch' and method 'onViewClicked'");
        target.servicemainSearch = Utils.castView(view, R.id.servicemain_search, "field 'servicemainSearch'", ImageView.class);
        view2131299997 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The image and number text are display-only. Taps on this area are received by the
        // enclosing layout bound next.
        target.servicemainMessageimg = Utils.findRequiredViewAsType(source, R.id.servicemain_messageimg, "field 'servicemainMessageimg'", ImageView.class);
        target.servicemainMessageimgnumber = Utils.findRequiredViewAsType(source, R.id.servicemain_messageimgnumber, "field 'servicemainMessageimgnumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.servicemain_messagelayout, "field 'servicemainMessagelayout' and method 'onViewClicked'");
        target.servicemainMessagelayout = Utils.castView(view, R.id.servicemain_messagelayout, "field 'servicemainMessagelayout'", RelativeLayout.class);
        view2131299966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A container with no listener.
        target.servicemainToplayout = Utils.findRequiredViewAsType(source, R.id.servicemain_toplayout, "field 'servicemainToplayout'", RelativeLayout.class);
        // The background container is itself clickable. A tap outside the inner content that
        // reaches this view goes to the shared handler with the background view as p0.
        view = Utils.findRequiredView(source, R.id.servicemain_popwindowbglayout, "field 'servicemainPopwindowbglayout' and method 'onViewClicked'");
        target.servicemainPopwindowbglayout = Utils.castView(view, R.id.servicemain_popwindowbglayout, "field 'servicemainPopwindowbglayout'", RelativeLayout.class);
        view2131299970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title, prompt rows and their containers are display-only. Only the two text views
        // bound further down take clicks.
        target.servicemainPopwindowtitleimg = Utils.findRequiredViewAsType(source, R.id.servicemain_popwindowtitleimg, "field 'servicemainPopwindowtitleimg'", ImageView.class);
        target.servicemainPopwindowtitle = Utils.findRequiredViewAsType(source, R.id.servicemain_popwindowtitle, "field 'servicemainPopwindowtitle'", TextView.class);
        target.servicemainPopwindowtitlelayout = Utils.findRequiredViewAsType(source, R.id.servicemain_popwindowtitlelayout, "field 'servicemainPopwindowtitlelayout'", RelativeLayout.class);
        // The first prompt row: image, text and container, all without listeners.
        target.servicemainPopwindowpromptgoonimg = Utils.findRequiredViewAsType(source, R.id.servicemain_popwindowpromptgoonimg, "field 'servicemainPopwindowpromptgoonimg'", ImageView.class);
        target.servicemainPopwindowpromptgoon = Utils.findRequiredViewAsType(source, R.id.servicemain_popwindowpromptgoon, "field 'servicemainPopwindowpromptgoon'", TextView.class);
        target.servicemainPopwindowpromptgoonlayout = Utils.findRequiredViewAsType(source, R.id.servicemain_popwindowpromptgoonlayout, "field 'servicemainPopwindowpromptgoonlayout'", RelativeLayout.class);
        // The second prompt row, bound the same way as the first.
        target.servicemainPopwindowpromptgonewimg = Utils.findRequiredViewAsType(source, R.id.servicemain_popwindowpromptgonewimg, "field 'servicemainPopwindowpromptgonewimg'", ImageView.class);
        target.servicemainPopwindowpromptgonew = Utils.findRequiredViewAsType(source, R.id.servicemain_popwindowpromptgonew, "field 'servicemainPopwindowpromptgonew'", TextView.class);
        target.servicemainPopwindowpromptgonewlayout = Utils.findRequiredViewAsType(source, R.id.servicemain_popwindowpromptgonewlayout, "field 'servicemainPopwindowpromptgonewlayout'", RelativeLayout.class);
        target.servicemainPopwindowpromptlayout = Utils.findRequiredViewAsType(source, R.id.servicemain_popwindowpromptlayout, "field 'servicemainPopwindowpromptlayout'", RelativeLayout.class);
        // The first of two text-view buttons. Each has its own stored field and listener, and both
        // reach the same handler.
        view = Utils.findRequiredView(source, R.id.servicemain_popwindowgonew, "field 'servicemainPopwindowgonew' and method 'onViewClicked'");
        target.servicemainPopwindowgonew = Utils.castView(view, R.id.servicemain_popwindowgonew, "field 'servicemainPopwindowgonew'", TextView.class);
        view2131299973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The second text-view button. It is the last view registered for clicks, and the last one
        // released in unbind.
        view = Utils.findRequiredView(source, R.id.servicemain_popwindowgoon, "field 'servicemainPopwindowgoon' and method 'onViewClicked'");
        target.servicemainPopwindowgoon = Utils.castView(view, R.id.servicemain_popwindowgoon, "field 'servicemainPopwindowgoon'", TextView.class);
        view2131299974 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last three lookups are containers only. A failure here still leaves every earlier
        // field and listener in place.
        target.servicemainPopwindowbuttonlayout = Utils.findRequiredViewAsType(source, R.id.servicemain_popwindowbuttonlayout, "field 'servicemainPopwindowbuttonlayout'", LinearLayout.class);
        target.servicemainPopwindowcontentbglayout = Utils.findRequiredViewAsType(source, R.id.servicemain_popwindowcontentbglayout, "field 'servicemainPopwindowcontentbglayout'", LinearLayout.class);
        target.servicemainPopwindowlayout = Utils.findRequiredViewAsType(source, R.id.servicemain_popwindowlayout, "field 'servicemainPopwindowlayout'", RelativeLayout.class);
    }

    /**
     * Releases the view tree from the fragment. CallSuper means any subclass that overrides this
     * must still call it, or its fields and listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first, because the field is cleared before the views are
        // nulled through it.
        ServiceFragment target = this.target;
        // A second call finds the field already null and throws. Callers must therefore call
        // unbind exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before anything else, so even if a later step throws, a repeated
        // call fails fast instead of clearing twice.
        this.target = null;

        // From here on, the fragment's view fields are set to null, so it stops referencing the
        // discarded view tree. Fragment code that reads any of them after unbind gets a
        // NullPointerException.
        target.servicemainServicemaintopad = null;
        target.servicemainQuickaskimg = null;
        target.servicemainQuickaskheading = null;
        target.servicemainQuickaskcontent = null;
        target.servicemainQuickaskcontentlayout = null;
        target.servicemainQuickasksign = null;
        target.servicemainQuickasklayout = null;
        target.servicemainRegheading = null;
        target.servicemainRegcontent = null;
        target.servicemainRegimg = null;
        target.servicemainRegimglayout = null;
        target.servicemainReglayout = null;
        target.servicemainTodayregheading = null;
        target.servicemainTodayregcontent = null;
        target.servicemainTodayregimg = null;
        target.servicemainTodayregimglayout = null;
        target.servicemainTodayreglayout = null;
        target.servicemainConsultheading = null;
        target.servicemainConsultcontent = null;
        target.servicemainConsultimg = null;
        target.servicemainConsultimglayout = null;
        target.servicemainConsultlayout = null;
        // Containers and display-only views are nulled here in the same pass as the clickable
        // ones. Their listeners are removed separately further down.
        target.servicemainMainservicelayout = null;
        target.servicemainAnnouceimg = null;
        target.servicemainAnnouceline = null;
        target.servicemainAnnouce = null;
        target.servicemainAnnoucelayout = null;
        target.servicemainHealthyserviceimg = null;
        target.servicemainHealthyservicetitle = null;
        target.servicemainHealthyservicemore = null;
        target.servicemainHealthyservicesign = null;
        target.servicemainHealthyservicetitlelayout = null;
        target.servicemainDefineoneserviceimg = null;
        target.servicemainDefineoneservicelayout = null;
        target.servicemainDefinetwoserviceimg = null;
        target.servicemainDefinetwoservicelayout = null;
        target.servicemainMainserviceleftlayout = null;
        target.servicemainDefinethreeserviceimg = null;
        target.servicemainDefinethreeservicelayout = null;
        target.servicemainDefinefourserviceimg = null;
        target.servicemainDefinefourservicelayout = null;
        target.servicemainDefinefiveserviceimg = null;
        target.servicemainDefinefiveservicelayout = null;
        target.servicemainMainservicerightlayout = null;
        target.servicemainHealthyservicelayout = null;
        target.servicemainMiddleadview = null;
        target.servicemainHealthyinfomationimg = null;
        target.servicemainHealthyinfomationtitle = null;
        target.servicemainHealthyinfomationmore = null;
        target.servicemainHealthyinfomationtitlesign = null;
        target.servicemainHealthyinfomationtitlelayout = null;
        target.servicemainHealthyinfomationlistview = null;
        target.servicemainMiddlelayout = null;
        target.servicemainMiddlescrolllayout = null;
        // Clickable fields such as this one are nulled on the target, but their listeners survive
        // until the stored views below are cleared.
        target.servicemainCode = null;
        target.servicemainSearch = null;
        target.servicemainMessageimg = null;
        target.servicemainMessageimgnumber = null;
        target.servicemainMessagelayout = null;
        target.servicemainToplayout = null;
        target.servicemainPopwindowbglayout = null;
        target.servicemainPopwindowtitleimg = null;
        target.servicemainPopwindowtitle = null;
        target.servicemainPopwindowtitlelayout = null;
        target.servicemainPopwindowpromptgoonimg = null;
        target.servicemainPopwindowpromptgoon = null;
        target.servicemainPopwindowpromptgoonlayout = null;
        target.servicemainPopwindowpromptgonewimg = null;
        target.servicemainPopwindowpromptgonew = null;
        target.servicemainPopwindowpromptgonewlayout = null;
        target.servicemainPopwindowpromptlayout = null;
        target.servicemainPopwindowgonew = null;
        target.servicemainPopwindowgoon = null;
        target.servicemainPopwindowbuttonlayout = null;
        target.servicemainPopwindowcontentbglayout = null;
        // Every field on the target is now null. From here on, only this object's own view fields
        // still reach the clickable views.
        target.servicemainPopwindowlayout = null;

        // Passing null removes the listener, which drops the anonymous class's captured reference
        // to the fragment. The stored field is then nulled, so this object no longer holds the
        // view either.
        view2131299990.setOnClickListener(null);
        view2131299990 = null;
        view2131299996.setOnClickListener(null);
        view2131299996 = null;
        view2131300003.setOnClickListener(null);
        view2131300003 = null;
        view2131299938.setOnClickListener(null);
        view2131299938 = null;
        view2131299930.setOnClickListener(null);
        view2131299930 = null;
        view2131299957.setOnClickListener(null);
        view2131299957 = null;
        view2131299944.setOnClickListener(null);
        view2131299944 = null;
        view2131299948.setOnClickListener(null);
        view2131299948 = null;
        // Each pair follows the same pattern: detach first, then forget the view. Reversing the
        // order would leave nothing to call setOnClickListener on.
        view2131299946.setOnClickListener(null);
        view2131299946 = null;
        view2131299942.setOnClickListener(null);
        view2131299942 = null;
        view2131299940.setOnClickListener(null);
        view2131299940 = null;
        view2131299951.setOnClickListener(null);
        view2131299951 = null;
        view2131299933.setOnClickListener(null);
        view2131299933 = null;
        view2131299997.setOnClickListener(null);
        view2131299997 = null;
        view2131299966.setOnClickListener(null);
        view2131299966 = null;
        view2131299970.setOnClickListener(null);
        view2131299970 = null;
        view2131299973.setOnClickListener(null);
        view2131299973 = null;
        // The last clickable view is released. After this, a tap on any of these views no longer
        // reaches onViewClicked.
        view2131299974.setOnClickListener(null);
        view2131299974 = null;
    }
}
