/*
 * Connects a DoctorDetailsActivity to the views of its layout. The constructor looks up each view
 * by resource id, casts it to the declared widget type and stores it in a field of the activity.
 * Sixteen of those views also get a click listener, and every listener calls the one method
 * target.onViewClicked, so the activity has to tell clicks apart by the View it receives. The
 * binding keeps its own references to those sixteen views because unbind first nulls all of the
 * activity's fields and still needs the views to detach the listeners. The expected order is one
 * construction after the layout is in place, then any number of clicks, then exactly one unbind; a
 * second unbind throws.
 */
package com.garvevo.Regionalization.doctor;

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
import com.garvevo.views.CircleImageView;
import com.garvevo.views.VerticalTextview;

/**
 * Implements ButterKnife's Unbinder, so the activity can release every view reference and listener
 * through a single unbind call. One instance serves one activity instance.
 */
public class DoctorDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Unbind uses null here as its marker that the
     * bindings were already cleared.
     */
    private DoctorDetailsActivity target;

    /**
     * Each of these sixteen fields holds a view that got a click listener, so unbind can still
     * remove that listener after the matching activity field has been set to null. Views that are
     * only displayed need no entry here.
     */
    private View doctorDetailsIvBackView;
    private View doctorDetailsLlEvaluteMoreView;
    private View doctorDetailsLlDocrticleMoreView;
    private View doctorDetailsLlDocrticleT1View;
    private View doctorDetailsLlDocrticleT2View;
    private View doctorDetailsLlDocrticleT3View;
    private View doctoDetailsLlDdocphoneiconView;
    private View doctorDetailsLlDocgraphicView;
    private View doctorDetailsLlDocreferralView;
    private View doctorDetailsLlDocconsuliconView;
    private View doctorDetailsLlDocfrreeiconView;
    private View doctorDetailsLlIndexregiconView;
    private View doctorDetailsLlDoccheckiconView;
    private View doctorDetailsLlYyymzView;
    private View doctorDetailsIvSummaryUpView;
    private View doctorDetailsRlAttentionlayoutView;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity has set
     * its content view. Before that, the first lookup (the back button) finds nothing and the
     * constructor throws.
     */
    @UiThread
    public DoctorDetailsActivity_ViewBinding(DoctorDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every view under source in a fixed order and writes it into the activity. Every
     * lookup is required: a missing id, or a view of another class, makes ButterKnife throw an
     * IllegalStateException whose message includes the quoted description. Fields bound before the
     * failing one stay assigned. Views and listeners are touched here, so the call belongs on the
     * main thread.
     */
    @UiThread
    public DoctorDetailsActivity_ViewBinding(final DoctorDetailsActivity target, View source) {
        // Stored before any lookup so that unbind can reach the activity. If a later lookup
        // throws, this reference is already set.
        this.target = target;

        // Reused for every clickable view. It holds the untyped View between the lookup and the
        // cast, so the same object can also be kept in this binding's own field for unbind.
        View view;
        // Each clickable view takes three steps: find the untyped view, cast it into the activity
        // field, and keep it here for unbind. The description string names both the field and the
        // method, and it is used only in the error message.
        view = Utils.findRequiredView(source, R.id.doctor_details_iv_back, "field 'doctorDetailsIvBack' and method 'onViewClicked'");
        target.doctorDetailsIvBack = Utils.castView(view, R.id.doctor_details_iv_back, "field 'doctorDetailsIvBack'", ImageView.class);
        doctorDetailsIvBackView = view;
        // DebouncingOnClickListener ignores a click that arrives too soon after a previous one and
        // otherwise calls doClick. The anonymous class captures the final target parameter, which
        // is why that parameter is final and why unbind must clear the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, here the back ImageView. onViewClicked must branch on
                // its id, since all sixteen listeners call this same method.
                target.onViewClicked(p0);
            }
        });
        // Display-only views go through findRequiredViewAsType, which does the lookup and the cast
        // in one call. It keeps no extra reference, because no listener needs removing later.
        target.doctorDetailsLlEvaluatelistview = Utils.findRequiredViewAsType(source, R.id.doctor_details_ll_evaluatelistview, "field 'doctorDetailsLlEvaluatelistview'", LinearLayout.class);
        // Although the id contains cv, the expected class is ListView. castView throws if the
        // layout places any other widget at this id.
        target.doctorDetailscvEvaluatePostlistview = Utils.findRequiredViewAsType(source, R.id.doctor_details_cv_evaluatelistview, "field 'doctorDetailscvEvaluatePostlistview'", ListView.class);
        view = Utils.findRequiredView(source, R.id.doctor_details_ll_evalute_more, "field 'doctorDetailsLlEvaluteMore' and method 'onViewClicked'");
        target.doctorDetailsLlEvaluteMore = Utils.castView(view, R.id.doctor_details_ll_evalute_more, "field 'doctorDetailsLlEvaluteMore'", LinearLayout.class);
        doctorDetailsLlEvaluteMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound for display only with no listener, unlike the more container bound right after it.
        target.doctorDetailsLlDdocrticleTtite = Utils.findRequiredViewAsType(source, R.id.doctor_details_ll_docrticle_ttite, "field 'doctorDetailsLlDdocrticleTtite'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.doctor_details_ll_docrticle_more, "field 'doctorDetailsLlDocrticleMore' and method 'onViewClicked'");
        target.doctorDetailsLlDocrticleMore = Utils.castView(view, R.id.doctor_details_ll_docrticle_more, "field 'doctorDetailsLlDocrticleMore'", LinearLayout.class);
        doctorDetailsLlDocrticleMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Three article slots, T1 to T3, repeat one pattern: a clickable LinearLayout followed by
        // six TextViews for title, abstract, time, articleeye, articledialogue and articlethump.
        // Adding a slot means a new View field, a block like this, and matching null assignments
        // and listener removal in unbind.
        view = Utils.findRequiredView(source, R.id.doctor_details_ll_docrticle_t1, "field 'doctorDetailsLlDocrticleT1' and method 'onViewClicked'");
        target.doctorDetailsLlDocrticleT1 = Utils.castView(view, R.id.doctor_details_ll_docrticle_t1, "field 'doctorDetailsLlDocrticleT1'", LinearLayout.class);
        doctorDetailsLlDocrticleT1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.doctorDetailsLlDocrticleT1Title = Utils.findRequiredViewAsType(source, R.id.doctor_details_ll_docrticle_t1_title, "field 'doctorDetailsLlDocrticleT1Title'", TextView.class);
        target.doctorDetailsLlDocrticleT1Abstract = Utils.findRequiredViewAsType(source, R.id.doctor_details_ll_docrticle_t1_abstract, "field 'doctorDetailsLlDocrticleT1Abstract'", TextView.class);
        target.doctorDetailsTTvDocrticleT1Time = Utils.findRequiredViewAsType(source, R.id.doctor_details_tv_docrticle_t1_time, "field 'doctorDetailsTTvDocrticleT1Time'", TextView.class);
        target.doctorDetailsTTvDocrticleT1Articleeye = Utils.findRequiredViewAsType(source, R.id.doctor_details_tv_docrticle_t1_articleeye, "field 'doctorDetailsTTvDocrticleT1Articleeye'", TextView.class);
        target.doctorDetailsTTvDocrticleT1Articledialogue = Utils.findRequiredViewAsType(source, R.id.doctor_details_tv_docrticle_t1_articledialogue, "field 'doctorDetailsTTvDocrticleT1Articledialogue'", TextView.class);
        target.doctorDetailsTTvDocrticleT1Articlethump = Utils.findRequiredViewAsType(source, R.id.doctor_details_tv_docrticle_t1_articlethump, "field 'doctorDetailsTTvDocrticleT1Articlethump'", TextView.class);
        // Same pattern as slot T1. A click on the T2 container reaches onViewClicked with this
        // LinearLayout as its argument.
        view = Utils.findRequiredView(source, R.id.doctor_details_ll_docrticle_t2, "field 'doctorDetailsLlDocrticleT2' and method 'onViewClicked'");
        target.doctorDetailsLlDocrticleT2 = Utils.castView(view, R.id.doctor_details_ll_docrticle_t2, "field 'doctorDetailsLlDocrticleT2'", LinearLayout.class);
        doctorDetailsLlDocrticleT2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.doctorDetailsLlDocrticleT2Title = Utils.findRequiredViewAsType(source, R.id.doctor_details_ll_docrticle_t2_title, "field 'doctorDetailsLlDocrticleT2Title'", TextView.class);
        target.doctorDetailsLlDocrticleT2Abstract = Utils.findRequiredViewAsType(source, R.id.doctor_details_ll_docrticle_t2_abstract, "field 'doctorDetailsLlDocrticleT2Abstract'", TextView.class);
        target.doctorDetailsTTvDocrticleT2Time = Utils.findRequiredViewAsType(source, R.id.doctor_details_tv_docrticle_t2_time, "field 'doctorDetailsTTvDocrticleT2Time'", TextView.class);
        target.doctorDetailsTTvDocrticleT2Articleeye = Utils.findRequiredViewAsType(source, R.id.doctor_details_tv_docrticle_t2_articleeye, "field 'doctorDetailsTTvDocrticleT2Articleeye'", TextView.class);
        target.doctorDetailsTTvDocrticleT2Articledialogue = Utils.findRequiredViewAsType(source, R.id.doctor_details_tv_docrticle_t2_articledialogue, "field 'doctorDetailsTTvDocrticleT2Articledialogue'", TextView.class);
        target.doctorDetailsTTvDocrticleT2Articlethump = Utils.findRequiredViewAsType(source, R.id.doctor_details_tv_docrticle_t2_articlethump, "field 'doctorDetailsTTvDocrticleT2Articlethump'", TextView.class);
        // Last article slot. Its ids and fields differ from T1 and T2 only in the digit.
        view = Utils.findRequiredView(source, R.id.doctor_details_ll_docrticle_t3, "field 'doctorDetailsLlDocrticleT3' and method 'onViewClicked'");
        target.doctorDetailsLlDocrticleT3 = Utils.castView(view, R.id.doctor_details_ll_docrticle_t3, "field 'doctorDetailsLlDocrticleT3'", LinearLayout.class);
        doctorDetailsLlDocrticleT3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.doctorDetailsLlDocrticleT3Title = Utils.findRequiredViewAsType(source, R.id.doctor_details_ll_docrticle_t3_title, "field 'doctorDetailsLlDocrticleT3Title'", TextView.class);
        target.doctorDetailsLlDocrticleT3Abstract = Utils.findRequiredViewAsType(source, R.id.doctor_details_ll_docrticle_t3_abstract, "field 'doctorDetailsLlDocrticleT3Abstract'", TextView.class);
        target.doctorDetailsTTvDocrticleT3Time = Utils.findRequiredViewAsType(source, R.id.doctor_details_tv_docrticle_t3_time, "field 'doctorDetailsTTvDocrticleT3Time'", TextView.class);
        target.doctorDetailsTTvDocrticleT3Articleeye = Utils.findRequiredViewAsType(source, R.id.doctor_details_tv_docrticle_t3_articleeye, "field 'doctorDetailsTTvDocrticleT3Articleeye'", TextView.class);
        target.doctorDetailsTTvDocrticleT3Articledialogue = Utils.findRequiredViewAsType(source, R.id.doctor_details_tv_docrticle_t3_articledialogue, "field 'doctorDetailsTTvDocrticleT3Articledialogue'", TextView.class);
        target.doctorDetailsTTvDocrticleT3Articlethump = Utils.findRequiredViewAsType(source, R.id.doctor_details_tv_docrticle_t3_articlethump, "field 'doctorDetailsTTvDocrticleT3Articlethump'", TextView.class);
        // From here through the yymz block, eight LinearLayouts are bound in a row. Each one gets
        // its own stored View and its own debouncing listener.
        view = Utils.findRequiredView(source, R.id.doctor_details_ll_docphoneicon, "field 'doctoDetailsLlDdocphoneicon' and method 'onViewClicked'");
        target.doctoDetailsLlDdocphoneicon = Utils.castView(view, R.id.doctor_details_ll_docphoneicon, "field 'doctoDetailsLlDdocphoneicon'", LinearLayout.class);
        doctoDetailsLlDdocphoneiconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Second of the eight clickable rows, bound the same way.
        view = Utils.findRequiredView(source, R.id.doctor_details_ll_docgraphic, "field 'doctorDetailsLlDocgraphic' and method 'onViewClicked'");
        target.doctorDetailsLlDocgraphic = Utils.castView(view, R.id.doctor_details_ll_docgraphic, "field 'doctorDetailsLlDocgraphic'", LinearLayout.class);
        doctorDetailsLlDocgraphicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.doctor_details_ll_docreferral, "field 'doctorDetailsLlDocreferral' and method 'onViewClicked'");
        target.doctorDetailsLlDocreferral = Utils.castView(view, R.id.doctor_details_ll_docreferral, "field 'doctorDetailsLlDocreferral'", LinearLayout.class);
        doctorDetailsLlDocreferralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.doctor_details_ll_docconsulicon, "field 'doctorDetailsLlDocconsulicon' and method 'onViewClicked'");
        target.doctorDetailsLlDocconsulicon = Utils.castView(view, R.id.doctor_details_ll_docconsulicon, "field 'doctorDetailsLlDocconsulicon'", LinearLayout.class);
        doctorDetailsLlDocconsuliconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.doctor_details_ll_docfrreeicon, "field 'doctorDetailsLlDocfrreeicon' and method 'onViewClicked'");
        target.doctorDetailsLlDocfrreeicon = Utils.castView(view, R.id.doctor_details_ll_docfrreeicon, "field 'doctorDetailsLlDocfrreeicon'", LinearLayout.class);
        doctorDetailsLlDocfrreeiconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Clickable row whose number text, doctorDetailsLlIndexregiconNumber, is bound further
        // down as a plain TextView.
        view = Utils.findRequiredView(source, R.id.doctor_details_ll_indexregicon, "field 'doctorDetailsLlIndexregicon' and method 'onViewClicked'");
        target.doctorDetailsLlIndexregicon = Utils.castView(view, R.id.doctor_details_ll_indexregicon, "field 'doctorDetailsLlIndexregicon'", LinearLayout.class);
        doctorDetailsLlIndexregiconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.doctor_details_ll_doccheckicon, "field 'doctorDetailsLlDoccheckicon' and method 'onViewClicked'");
        target.doctorDetailsLlDoccheckicon = Utils.castView(view, R.id.doctor_details_ll_doccheckicon, "field 'doctorDetailsLlDoccheckicon'", LinearLayout.class);
        doctorDetailsLlDoccheckiconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last of the eight clickable rows. Its icon is bound below as doctorDetailsivYyymz.
        view = Utils.findRequiredView(source, R.id.doctor_details_ll_yymz, "field 'doctorDetailsLlYyymz' and method 'onViewClicked'");
        target.doctorDetailsLlYyymz = Utils.castView(view, R.id.doctor_details_ll_yymz, "field 'doctorDetailsLlYyymz'", LinearLayout.class);
        doctorDetailsLlYyymzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These eight ImageViews follow the same order as the eight clickable containers above.
        // They get no listeners and no stored View, so unbind only nulls their activity fields.
        target.doctoDetailsivDdocphoneicon = Utils.findRequiredViewAsType(source, R.id.doctor_details_iv_docphoneicon, "field 'doctoDetailsivDdocphoneicon'", ImageView.class);
        target.doctorDetailsivDocgraphic = Utils.findRequiredViewAsType(source, R.id.doctor_details_iv_docgraphic, "field 'doctorDetailsivDocgraphic'", ImageView.class);
        target.doctorDetailsivDocreferral = Utils.findRequiredViewAsType(source, R.id.doctor_details_iv_docreferral, "field 'doctorDetailsivDocreferral'", ImageView.class);
        target.doctorDetailsivDocconsulicon = Utils.findRequiredViewAsType(source, R.id.doctor_details_iv_docconsulicon, "field 'doctorDetailsivDocconsulicon'", ImageView.class);
        target.doctorDetailsivDocfrreeicon = Utils.findRequiredViewAsType(source, R.id.doctor_details_iv_docfrreeicon, "field 'doctorDetailsivDocfrreeicon'", ImageView.class);
        target.doctorDetailsivIndexregicon = Utils.findRequiredViewAsType(source, R.id.doctor_details_iv_indexregicon, "field 'doctorDetailsivIndexregicon'", ImageView.class);
        target.doctorDetailsivDoccheckicon = Utils.findRequiredViewAsType(source, R.id.doctor_details_iv_doccheckicon, "field 'doctorDetailsivDoccheckicon'", ImageView.class);
        target.doctorDetailsivYyymz = Utils.findRequiredViewAsType(source, R.id.doctor_details_iv_yymz, "field 'doctorDetailsivYyymz'", ImageView.class);
        // A TextView despite the ll in its id, bound for display only.
        target.doctorDetailsLlIndexregiconNumber = Utils.findRequiredViewAsType(source, R.id.doctor_details_ll_indexregicon_number, "field 'doctorDetailsLlIndexregiconNumber'", TextView.class);
        target.doctorDetailsTvSummaryText = Utils.findRequiredViewAsType(source, R.id.doctor_details_tv_summary_text, "field 'doctorDetailsTvSummaryText'", TextView.class);
        // Besides the back button, this is the only ImageView that receives a click listener. Of
        // the sixteen clickable views, two are ImageViews, thirteen are LinearLayouts and one is a
        // RelativeLayout.
        view = Utils.findRequiredView(source, R.id.doctor_details_iv_summary_up, "field 'doctorDetailsIvSummaryUp' and method 'onViewClicked'");
        target.doctorDetailsIvSummaryUp = Utils.castView(view, R.id.doctor_details_iv_summary_up, "field 'doctorDetailsIvSummaryUp'", ImageView.class);
        doctorDetailsIvSummaryUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // VerticalTextview is the app's own view class, and castView checks against it. A plain
        // TextView at this id in the layout makes this lookup throw.
        target.doctorDetailsTvDocnoticeText = Utils.findRequiredViewAsType(source, R.id.doctor_details_tv_docnotice_text, "field 'doctorDetailsTvDocnoticeText'", VerticalTextview.class);
        // Three display-only TextViews are bound in sequence here, none with a listener.
        target.doctorDetailsTvMedicaleffect = Utils.findRequiredViewAsType(source, R.id.doctor_details_tv_medicaleffect, "field 'doctorDetailsTvMedicaleffect'", TextView.class);
        target.doctorDetailsTvServiceattitude = Utils.findRequiredViewAsType(source, R.id.doctor_details_tv_serviceattitude, "field 'doctorDetailsTvServiceattitude'", TextView.class);
        target.doctorDetailsTvSatisfaction = Utils.findRequiredViewAsType(source, R.id.doctor_details_tv_satisfaction, "field 'doctorDetailsTvSatisfaction'", TextView.class);
        // The only RelativeLayout with a listener. The listener sits on this layout, not on the
        // text and image bound right after it.
        view = Utils.findRequiredView(source, R.id.doctor_details_rl_attentionlayout, "field 'doctorDetailsRlAttentionlayout' and method 'onViewClicked'");
        target.doctorDetailsRlAttentionlayout = Utils.castView(view, R.id.doctor_details_rl_attentionlayout, "field 'doctorDetailsRlAttentionlayout'", RelativeLayout.class);
        doctorDetailsRlAttentionlayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.doctorDetailsTvAttentiontext = Utils.findRequiredViewAsType(source, R.id.doctor_details_tv_attentiontext, "field 'doctorDetailsTvAttentiontext'", TextView.class);
        target.doctorDetailsIvAttention = Utils.findRequiredViewAsType(source, R.id.doctor_details_iv_attention, "field 'doctorDetailsIvAttention'", ImageView.class);
        target.doctorDetailsTvDochosicontext = Utils.findRequiredViewAsType(source, R.id.doctor_details_tv_dochosicontext, "field 'doctorDetailsTvDochosicontext'", TextView.class);
        target.doctorDetailsTvUsernameZw = Utils.findRequiredViewAsType(source, R.id.doctor_details_tv_username_zw, "field 'doctorDetailsTvUsernameZw'", TextView.class);
        target.doctorDetailsTvUsername = Utils.findRequiredViewAsType(source, R.id.doctor_details_tv_username, "field 'doctorDetailsTvUsername'", TextView.class);
        // Last lookup. castView accepts any instance of CircleImageView, including subclasses.
        // Once it returns, all 57 activity fields are set.
        target.doctorDetailsIvUserimg = Utils.findRequiredViewAsType(source, R.id.doctor_details_iv_userimg, "field 'doctorDetailsIvUserimg'", CircleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local because this.target is cleared next, and the remaining statements
        // still need the activity.
        DoctorDetailsActivity target = this.target;
        // A second call finds null here and throws, so unbind must run exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any field is touched. If a later statement threw, another call would
        // report the bindings as cleared instead of running again.
        this.target = null;

        // Nulls the 57 view fields in the activity, in the order they were bound. After unbind the
        // activity must not use these fields, since any access now gets null instead of a view.
        target.doctorDetailsIvBack = null;
        target.doctorDetailsLlEvaluatelistview = null;
        target.doctorDetailscvEvaluatePostlistview = null;
        target.doctorDetailsLlEvaluteMore = null;
        target.doctorDetailsLlDdocrticleTtite = null;
        target.doctorDetailsLlDocrticleMore = null;
        target.doctorDetailsLlDocrticleT1 = null;
        target.doctorDetailsLlDocrticleT1Title = null;
        target.doctorDetailsLlDocrticleT1Abstract = null;
        target.doctorDetailsTTvDocrticleT1Time = null;
        target.doctorDetailsTTvDocrticleT1Articleeye = null;
        target.doctorDetailsTTvDocrticleT1Articledialogue = null;
        target.doctorDetailsTTvDocrticleT1Articlethump = null;
        target.doctorDetailsLlDocrticleT2 = null;
        target.doctorDetailsLlDocrticleT2Title = null;
        target.doctorDetailsLlDocrticleT2Abstract = null;
        target.doctorDetailsTTvDocrticleT2Time = null;
        target.doctorDetailsTTvDocrticleT2Articleeye = null;
        target.doctorDetailsTTvDocrticleT2Articledialogue = null;
        target.doctorDetailsTTvDocrticleT2Articlethump = null;
        target.doctorDetailsLlDocrticleT3 = null;
        target.doctorDetailsLlDocrticleT3Title = null;
        target.doctorDetailsLlDocrticleT3Abstract = null;
        target.doctorDetailsTTvDocrticleT3Time = null;
        target.doctorDetailsTTvDocrticleT3Articleeye = null;
        target.doctorDetailsTTvDocrticleT3Articledialogue = null;
        target.doctorDetailsTTvDocrticleT3Articlethump = null;
        target.doctoDetailsLlDdocphoneicon = null;
        target.doctorDetailsLlDocgraphic = null;
        target.doctorDetailsLlDocreferral = null;
        target.doctorDetailsLlDocconsulicon = null;
        target.doctorDetailsLlDocfrreeicon = null;
        target.doctorDetailsLlIndexregicon = null;
        target.doctorDetailsLlDoccheckicon = null;
        target.doctorDetailsLlYyymz = null;
        target.doctoDetailsivDdocphoneicon = null;
        target.doctorDetailsivDocgraphic = null;
        target.doctorDetailsivDocreferral = null;
        target.doctorDetailsivDocconsulicon = null;
        target.doctorDetailsivDocfrreeicon = null;
        target.doctorDetailsivIndexregicon = null;
        target.doctorDetailsivDoccheckicon = null;
        target.doctorDetailsivYyymz = null;
        target.doctorDetailsLlIndexregiconNumber = null;
        target.doctorDetailsTvSummaryText = null;
        target.doctorDetailsIvSummaryUp = null;
        target.doctorDetailsTvDocnoticeText = null;
        target.doctorDetailsTvMedicaleffect = null;
        target.doctorDetailsTvServiceattitude = null;
        target.doctorDetailsTvSatisfaction = null;
        target.doctorDetailsRlAttentionlayout = null;
        target.doctorDetailsTvAttentiontext = null;
        target.doctorDetailsIvAttention = null;
        target.doctorDetailsTvDochosicontext = null;
        target.doctorDetailsTvUsernameZw = null;
        target.doctorDetailsTvUsername = null;
        target.doctorDetailsIvUserimg = null;

        // Removing each listener drops the reference from the view to the anonymous listener, and
        // through it to the activity. This means a view that outlives the activity does not keep
        // it reachable. The stored Views are needed here because the activity fields were nulled
        // above.
        doctorDetailsIvBackView.setOnClickListener(null);
        doctorDetailsIvBackView = null;
        doctorDetailsLlEvaluteMoreView.setOnClickListener(null);
        doctorDetailsLlEvaluteMoreView = null;
        doctorDetailsLlDocrticleMoreView.setOnClickListener(null);
        doctorDetailsLlDocrticleMoreView = null;
        doctorDetailsLlDocrticleT1View.setOnClickListener(null);
        doctorDetailsLlDocrticleT1View = null;
        doctorDetailsLlDocrticleT2View.setOnClickListener(null);
        doctorDetailsLlDocrticleT2View = null;
        doctorDetailsLlDocrticleT3View.setOnClickListener(null);
        doctorDetailsLlDocrticleT3View = null;
        doctoDetailsLlDdocphoneiconView.setOnClickListener(null);
        doctoDetailsLlDdocphoneiconView = null;
        doctorDetailsLlDocgraphicView.setOnClickListener(null);
        doctorDetailsLlDocgraphicView = null;
        doctorDetailsLlDocreferralView.setOnClickListener(null);
        doctorDetailsLlDocreferralView = null;
        doctorDetailsLlDocconsuliconView.setOnClickListener(null);
        doctorDetailsLlDocconsuliconView = null;
        doctorDetailsLlDocfrreeiconView.setOnClickListener(null);
        doctorDetailsLlDocfrreeiconView = null;
        doctorDetailsLlIndexregiconView.setOnClickListener(null);
        doctorDetailsLlIndexregiconView = null;
        doctorDetailsLlDoccheckiconView.setOnClickListener(null);
        doctorDetailsLlDoccheckiconView = null;
        doctorDetailsLlYyymzView.setOnClickListener(null);
        doctorDetailsLlYyymzView = null;
        doctorDetailsIvSummaryUpView.setOnClickListener(null);
        doctorDetailsIvSummaryUpView = null;
        // Last of the sixteen. Any view given a listener in the constructor needs a pair of lines
        // here too, or its listener keeps the activity reachable from that view.
        doctorDetailsRlAttentionlayoutView.setOnClickListener(null);
        doctorDetailsRlAttentionlayoutView = null;
    }
}
